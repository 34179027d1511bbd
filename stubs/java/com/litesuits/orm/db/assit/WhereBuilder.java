// Stand-in for LiteOrm (not available from a registry): the WHERE of a DELETE on one entity's table, values bound as ? parameters.
package com.litesuits.orm.db.assit;

public class WhereBuilder {
    private final Class<?> clazz;
    private String where;
    private Object[] whereArgs;

    private WhereBuilder(Class<?> clazz) {
        this.clazz = clazz;
    }

    public static WhereBuilder create(Class<?> clazz) {
        return new WhereBuilder(clazz);
    }

    public WhereBuilder in(String column, Object[] values) {
        StringBuilder sb = new StringBuilder(column).append(" IN (");
        for (int i = 0; i < values.length; i++) {
            sb.append(i == 0 ? "?" : ",?");
        }
        where = sb.append(")").toString();
        whereArgs = values;
        return this;
    }

    public Class<?> getTableClass() {
        return clazz;
    }

    public String getWhere() {
        return where;
    }

    public Object[] getWhereArgs() {
        return whereArgs;
    }
}
