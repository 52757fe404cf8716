// Stand-in for LiteOrm (com.litesuits.orm), which no registry serves: a WHERE clause with its
// values kept apart as parameters.
package com.litesuits.orm.db.assit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WhereBuilder {
    private final Class<?> tableClass;
    private String where;
    private final List<Object> args = new ArrayList<>();

    public WhereBuilder(Class<?> tableClass) {
        this.tableClass = tableClass;
    }

    public Class<?> getTableClass() {
        return tableClass;
    }

    /** Appends whereString (with ? holders for values), joined by connect when a clause exists. */
    public WhereBuilder append(String connect, String whereString, Object... values) {
        if (where == null || where.isEmpty()) {
            where = whereString;
        } else {
            where += (connect != null ? connect : " AND ") + whereString;
        }
        if (values != null) args.addAll(Arrays.asList(values));
        return this;
    }

    public WhereBuilder where(String whereString, Object... values) {
        where = null;
        args.clear();
        return append(null, whereString, values);
    }

    public WhereBuilder equals(String column, Object value) {
        return append(null, column + "=?", value);
    }

    public WhereBuilder andEquals(String column, Object value) {
        return append(" AND ", column + "=?", value);
    }

    public String createWhereString() {
        return where;
    }

    public String[] transToStringArray() {
        String[] a = new String[args.size()];
        for (int i = 0; i < a.length; i++) {
            Object v = args.get(i);
            a[i] = v instanceof Boolean ? (((Boolean) v) ? "1" : "0") : String.valueOf(v);
        }
        return a;
    }
}
