package com.tellelia.utils.db;

import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.tellelia.utils.db2.DbManager;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Saves and reads beans in the app's database (see DbManager). Arguments that may be one bean or
 * a collection of beans take either.
 */
public class DbHelper {

    public static LiteOrm getLiteOrm() {
        return DbManager.getLiteOrm();
    }

    // ---------------------------------------------------------------- writes

    /**
     * Inserts, or replaces the row with the same primary key.
     */
    public static void save(Object bean) {
        if (bean instanceof Collection) {
            getLiteOrm().save((Collection<?>) bean);
        } else if (bean != null) {
            getLiteOrm().save(bean);
        }
    }

    public static void saveAll(Collection<?> beans) {
        save(beans);
    }

    public static void insert(Object bean) {
        if (bean instanceof Collection) {
            getLiteOrm().insert((Collection<?>) bean);
        } else if (bean != null) {
            getLiteOrm().insert(bean);
        }
    }

    public static void insertAll(Collection<?> beans) {
        insert(beans);
    }

    /**
     * Deletes the row of a bean, or the rows of a collection of beans.
     */
    public static void delete(Object bean) {
        if (bean instanceof Collection) {
            getLiteOrm().delete((Collection<?>) bean);
        } else if (bean != null) {
            getLiteOrm().delete(bean);
        }
    }

    /**
     * Deletes every row of a class, or the rows of a collection of beans.
     */
    public static void deleteAll(Object target) {
        if (target instanceof Class) {
            getLiteOrm().deleteAll((Class<?>) target);
        } else {
            delete(target);
        }
    }

    public static void deleteList(Collection<?> beans) {
        delete(beans);
    }

    public static void clearAll(Collection<?> beans) {
        delete(beans);
    }

    // ---------------------------------------------------------------- reads

    /**
     * Every row of the class. The element type follows the caller's list (List<Object> too).
     */
    @SuppressWarnings("unchecked")
    public static <T> ArrayList<T> query(Class<? extends T> claxx) {
        return (ArrayList<T>) getLiteOrm().query(claxx);
    }

    public static <T> ArrayList<T> queryAll(Class<? extends T> claxx) {
        return DbHelper.<T>query(claxx);
    }

    public static <T> ArrayList<T> findAll(Class<? extends T> claxx) {
        return DbHelper.<T>query(claxx);
    }

    public static <T> ArrayList<T> loadAll(Class<? extends T> claxx) {
        return DbHelper.<T>query(claxx);
    }

    /**
     * The rows whose column equals one of the values.
     */
    @SuppressWarnings("unchecked")
    public static <T> ArrayList<T> query(Class<? extends T> claxx, String column, String[] values) {
        if (values == null || values.length == 0) {
            return new ArrayList<>();
        }
        StringBuilder where = new StringBuilder(column).append(" IN (");
        for (int i = 0; i < values.length; i++) {
            where.append(i == 0 ? "?" : ",?");
        }
        where.append(")");
        return (ArrayList<T>) getLiteOrm().query(new QueryBuilder<>(claxx).where(where.toString(), (Object[]) values));
    }

    public static <T> ArrayList<T> queryByColumn(Class<? extends T> claxx, String column, String[] values) {
        return DbHelper.<T>query(claxx, column, values);
    }

    public static <T> ArrayList<T> queryByField(Class<? extends T> claxx, String column, String[] values) {
        return DbHelper.<T>query(claxx, column, values);
    }
}
