// Stand-in for LiteOrm (com.litesuits.orm), which no registry serves: stores objects of classes
// annotated with @Table in SQLite (android.database.sqlite), one table per class, created (and
// widened by new columns) on first use. Values always go in as parameters.
package com.litesuits.orm;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.Default;
import com.litesuits.orm.db.annotation.Ignore;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;
import com.litesuits.orm.db.enums.AssignType;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class LiteOrm {
    private final SQLiteOpenHelper helper;
    private final Map<Class<?>, Entity> entities = new HashMap<>();

    private LiteOrm(Context context, String dbName) {
        helper = new SQLiteOpenHelper(context.getApplicationContext() != null ? context.getApplicationContext() : context,
                dbName, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static LiteOrm newSingleInstance(Context context, String dbName) {
        return new LiteOrm(context, dbName);
    }

    public SQLiteDatabase getWritableDatabase() {
        return helper.getWritableDatabase();
    }

    // ---------------------------------------------------------------- writes

    /** Inserts the object, or replaces the row that has its primary key. Returns the row id. */
    public synchronized long save(Object entity) {
        if (entity == null) return -1;
        return write(entity, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public synchronized int save(Collection<?> collection) {
        int n = 0;
        if (collection == null) return 0;
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            for (Object o : collection) {
                if (o != null && write(o, SQLiteDatabase.CONFLICT_REPLACE) != -1) n++;
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return n;
    }

    public synchronized long insert(Object entity) {
        if (entity == null) return -1;
        return write(entity, SQLiteDatabase.CONFLICT_NONE);
    }

    public synchronized int insert(Collection<?> collection) {
        int n = 0;
        if (collection == null) return 0;
        for (Object o : collection) {
            if (o != null && write(o, SQLiteDatabase.CONFLICT_NONE) != -1) n++;
        }
        return n;
    }

    /** Updates the row that has the object's primary key. Returns the number of rows changed. */
    public synchronized int update(Object entity) {
        if (entity == null) return 0;
        Entity e = entity(entity.getClass());
        // In this stub, a class without @PrimaryKey is still accepted: updating or deleting one of
        // its objects just returns 0 here, whereas LiteOrm throws an exception asking for a
        // primary key to be set.
        if (e.key == null) return 0;
        ContentValues values = e.values(entity, true);
        return getWritableDatabase().update(e.table, values, e.keyColumn + "=?", new String[]{e.keyValue(entity)});
    }

    public synchronized int update(Collection<?> collection) {
        int n = 0;
        if (collection == null) return 0;
        for (Object o : collection) n += update(o);
        return n;
    }

    public synchronized int delete(Object entity) {
        if (entity == null) return 0;
        if (entity instanceof Collection) {
            int n = 0;
            for (Object o : (Collection<?>) entity) n += delete(o);
            return n;
        }
        Entity e = entity(entity.getClass());
        if (e.key == null) return 0;
        return getWritableDatabase().delete(e.table, e.keyColumn + "=?", new String[]{e.keyValue(entity)});
    }

    /** Deletes every row of the class's table. */
    public synchronized int delete(Class<?> claxx) {
        Entity e = entity(claxx);
        return getWritableDatabase().delete(e.table, null, null);
    }

    public synchronized int deleteAll(Class<?> claxx) {
        return delete(claxx);
    }

    public synchronized int delete(WhereBuilder where) {
        Entity e = entity(where.getTableClass());
        String clause = where.createWhereString();
        return getWritableDatabase().delete(e.table, clause, clause == null ? null : where.transToStringArray());
    }

    // ---------------------------------------------------------------- reads

    public synchronized <T> ArrayList<T> query(Class<T> claxx) {
        return query(new QueryBuilder<>(claxx));
    }

    public synchronized <T> ArrayList<T> query(QueryBuilder<T> qb) {
        Entity e = entity(qb.getQueryClass());
        WhereBuilder where = qb.getwhereBuilder();
        String clause = where.createWhereString();
        ArrayList<T> list = new ArrayList<>();
        Cursor c = getWritableDatabase().query(e.table, null, clause, clause == null ? null : where.transToStringArray(),
                null, null, qb.getOrderBy(), qb.getLimit());
        try {
            while (c.moveToNext()) {
                list.add(e.read(c, qb.getQueryClass()));
            }
        } finally {
            c.close();
        }
        return list;
    }

    public synchronized void close() {
        helper.close();
    }

    // ---------------------------------------------------------------- mapping

    private long write(Object entity, int conflict) {
        Entity e = entity(entity.getClass());
        boolean auto = e.key != null && e.auto && e.isUnset(entity);
        ContentValues values = e.values(entity, !auto);
        long rowId = getWritableDatabase().insertWithOnConflict(e.table, null, values, conflict);
        if (auto && rowId != -1) e.setKey(entity, rowId);
        return rowId;
    }

    private Entity entity(Class<?> claxx) {
        Entity e = entities.get(claxx);
        if (e == null) {
            e = new Entity(claxx);
            e.create(getWritableDatabase());
            entities.put(claxx, e);
        }
        return e;
    }

    private static final class Entity {
        final String table;
        final List<Field> fields = new ArrayList<>();
        final List<String> columns = new ArrayList<>();
        Field key;
        String keyColumn;
        boolean auto;

        Entity(Class<?> claxx) {
            Table t = claxx.getAnnotation(Table.class);
            table = t != null ? t.value() : claxx.getName().replace('.', '_');
            for (Class<?> c = claxx; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    int m = f.getModifiers();
                    if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic()
                            || f.getAnnotation(Ignore.class) != null) continue;
                    if (!storable(f.getType())) continue;
                    f.setAccessible(true);
                    Column col = f.getAnnotation(Column.class);
                    String name = col != null ? col.value() : f.getName();
                    if (columns.contains(name)) continue;
                    PrimaryKey pk = f.getAnnotation(PrimaryKey.class);
                    if (pk != null && key == null) {
                        key = f;
                        keyColumn = name;
                        auto = pk.value() == AssignType.AUTO_INCREMENT;
                    }
                    fields.add(f);
                    columns.add(name);
                }
            }
        }

        static boolean storable(Class<?> t) {
            return t.isPrimitive() || t == String.class || Number.class.isAssignableFrom(t) || t == Boolean.class
                    || t == Character.class || t == byte[].class || Serializable.class.isAssignableFrom(t);
        }

        static String sqlType(Class<?> t) {
            if (t == String.class || t == char.class || t == Character.class) return "TEXT";
            if (t == float.class || t == double.class || t == Float.class || t == Double.class) return "REAL";
            if (t.isPrimitive() || t == Integer.class || t == Long.class || t == Short.class || t == Byte.class
                    || t == Boolean.class) return "INTEGER";
            return "BLOB";
        }

        void create(SQLiteDatabase db) {
            StringBuilder sb = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table).append(" (");
            for (int i = 0; i < fields.size(); i++) {
                if (i > 0) sb.append(", ");
                sb.append(definition(i));
            }
            db.execSQL(sb.append(")").toString());
            Set<String> present = new HashSet<>();
            Cursor c = db.rawQuery("PRAGMA table_info(" + table + ")", null);
            try {
                while (c.moveToNext()) present.add(c.getString(c.getColumnIndex("name")));
            } finally {
                c.close();
            }
            for (int i = 0; i < fields.size(); i++) {
                if (!present.contains(columns.get(i)) && fields.get(i) != key) {
                    db.execSQL("ALTER TABLE " + table + " ADD COLUMN " + definition(i));
                }
            }
        }

        private String definition(int i) {
            Field f = fields.get(i);
            String def = columns.get(i) + " " + sqlType(f.getType());
            if (f == key) {
                def += auto ? " PRIMARY KEY AUTOINCREMENT" : " PRIMARY KEY";
            }
            Default d = f.getAnnotation(Default.class);
            if (d != null && f != key) {
                def += " DEFAULT '" + d.value().replace("'", "''") + "'";
            }
            return def;
        }

        boolean isUnset(Object o) {
            try {
                Object v = key.get(o);
                return v == null || (v instanceof Number && ((Number) v).longValue() == 0);
            } catch (IllegalAccessException e) {
                return true;
            }
        }

        String keyValue(Object o) {
            try {
                return String.valueOf(key.get(o));
            } catch (IllegalAccessException e) {
                return null;
            }
        }

        void setKey(Object o, long id) {
            try {
                Class<?> t = key.getType();
                if (t == int.class || t == Integer.class) key.set(o, (int) id);
                else if (t == long.class || t == Long.class) key.set(o, id);
                else if (t == String.class) key.set(o, String.valueOf(id));
            } catch (IllegalAccessException ignored) {
            }
        }

        ContentValues values(Object o, boolean withKey) {
            ContentValues cv = new ContentValues();
            for (int i = 0; i < fields.size(); i++) {
                Field f = fields.get(i);
                if (f == key && !withKey) continue;
                String col = columns.get(i);
                Object v;
                try {
                    v = f.get(o);
                } catch (IllegalAccessException e) {
                    continue;
                }
                if (v == null) {
                    cv.putNull(col);
                } else if (v instanceof String) cv.put(col, (String) v);
                else if (v instanceof Integer || v instanceof Short || v instanceof Byte) cv.put(col, ((Number) v).intValue());
                else if (v instanceof Long) cv.put(col, (Long) v);
                else if (v instanceof Float || v instanceof Double) cv.put(col, ((Number) v).doubleValue());
                else if (v instanceof Boolean) cv.put(col, ((Boolean) v) ? 1 : 0);
                else if (v instanceof Character) cv.put(col, v.toString());
                else if (v instanceof byte[]) cv.put(col, (byte[]) v);
                else cv.put(col, serialize(v));
            }
            return cv;
        }

        /** Like LiteOrm's ClassUtil: the no-argument constructor, else the first one with default arguments. */
        @SuppressWarnings("unchecked")
        private <T> T newInstance(Class<T> claxx) throws Exception {
            java.lang.reflect.Constructor<?>[] ctors = claxx.getDeclaredConstructors();
            java.lang.reflect.Constructor<?> pick = ctors[0];
            for (java.lang.reflect.Constructor<?> ctor : ctors) {
                if (ctor.getParameterCount() == 0) pick = ctor;
            }
            Class<?>[] types = pick.getParameterTypes();
            Object[] args = new Object[types.length];
            for (int i = 0; i < types.length; i++) {
                Class<?> t = types[i];
                if (t == boolean.class) args[i] = false;
                else if (t == char.class) args[i] = (char) 0;
                else if (t == byte.class) args[i] = (byte) 0;
                else if (t == short.class) args[i] = (short) 0;
                else if (t == int.class) args[i] = 0;
                else if (t == long.class) args[i] = 0L;
                else if (t == float.class) args[i] = 0f;
                else if (t == double.class) args[i] = 0d;
            }
            pick.setAccessible(true);
            return (T) pick.newInstance(args);
        }

        <T> T read(Cursor c, Class<T> claxx) {
            T o;
            try {
                o = newInstance(claxx);
            } catch (Exception e) {
                throw new IllegalStateException("LiteOrm needs a no-argument constructor in " + claxx.getName(), e);
            }
            for (int i = 0; i < fields.size(); i++) {
                int idx = c.getColumnIndex(columns.get(i));
                if (idx < 0 || c.isNull(idx)) continue;
                Field f = fields.get(i);
                Class<?> t = f.getType();
                try {
                    if (t == String.class) f.set(o, c.getString(idx));
                    else if (t == int.class || t == Integer.class) f.set(o, c.getInt(idx));
                    else if (t == long.class || t == Long.class) f.set(o, c.getLong(idx));
                    else if (t == short.class || t == Short.class) f.set(o, c.getShort(idx));
                    else if (t == byte.class || t == Byte.class) f.set(o, (byte) c.getInt(idx));
                    else if (t == float.class || t == Float.class) f.set(o, c.getFloat(idx));
                    else if (t == double.class || t == Double.class) f.set(o, c.getDouble(idx));
                    else if (t == boolean.class || t == Boolean.class) f.set(o, c.getInt(idx) != 0);
                    else if (t == char.class || t == Character.class) {
                        String s = c.getString(idx);
                        if (s != null && !s.isEmpty()) f.set(o, s.charAt(0));
                    } else if (t == byte[].class) f.set(o, c.getBlob(idx));
                    else f.set(o, deserialize(c.getBlob(idx)));
                } catch (Exception ignored) {
                    // A value that no longer fits the field's type is left at the field's default.
                }
            }
            return o;
        }

        static byte[] serialize(Object v) {
            try {
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                ObjectOutputStream oos = new ObjectOutputStream(bos);
                oos.writeObject(v);
                oos.close();
                return bos.toByteArray();
            } catch (Exception e) {
                return null;
            }
        }

        static Object deserialize(byte[] b) throws Exception {
            if (b == null) return null;
            ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(b));
            try {
                return ois.readObject();
            } finally {
                ois.close();
            }
        }
    }
}
