// Stand-in for LiteOrm (not available from a registry): a small ORM over the platform SQLite; a table per @Table entity, created (and given new columns) on first use from the entity's fields, values bound as parameters.
package com.litesuits.orm;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.litesuits.orm.db.DataBaseConfig;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.SQLiteHelper;
import com.litesuits.orm.db.assit.WhereBuilder;
import com.litesuits.orm.db.enums.AssignType;
import com.litesuits.orm.db.model.ConflictAlgorithm;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class LiteOrm {
    private static final String TAG = "LiteOrm";
    private final SQLiteHelper helper;
    private final Map<Class<?>, EntityTable> tables = new HashMap<>();
    private boolean debugged;

    private LiteOrm(DataBaseConfig config) {
        helper = new SQLiteHelper(config.context, config.dbName, config.dbVersion, config.onUpdateListener);
        debugged = config.debugged;
    }

    public static LiteOrm newSingleInstance(DataBaseConfig config) {
        return new LiteOrm(config);
    }

    public void setDebugged(boolean debugged) {
        this.debugged = debugged;
    }

    /** Inserts the row, or replaces the row with the same key. Returns the row id, -1 on failure. */
    public long save(Object entity) {
        EntityTable table = table(entity.getClass());
        ContentValues values = table.values(entity);
        boolean assign = table.dbAssignsKey(entity);
        if (assign) values.remove(table.keyColumn);
        log("save " + table.name + " " + values);
        long rowId = helper.getWritableDatabase().insertWithOnConflict(table.name, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        if (assign && rowId != -1) table.setKey(entity, rowId);
        return rowId;
    }

    public int save(Collection<?> collection) {
        SQLiteDatabase db = helper.getWritableDatabase();
        int count = 0;
        db.beginTransaction();
        try {
            for (Object o : collection) {
                if (save(o) != -1) count++;
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return count;
    }

    public int update(Object entity, ConflictAlgorithm conflict) {
        return update(entity, conflict == null ? SQLiteDatabase.CONFLICT_NONE : conflict.sqlite);
    }

    public int update(Collection<?> collection) {
        SQLiteDatabase db = helper.getWritableDatabase();
        int count = 0;
        db.beginTransaction();
        try {
            for (Object o : collection) {
                count += update(o, SQLiteDatabase.CONFLICT_NONE);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return count;
    }

    private int update(Object entity, int conflict) {
        EntityTable table = table(entity.getClass());
        if (table.key == null) throw new IllegalArgumentException(table.name + " has no primary key to update by");
        ContentValues values = table.values(entity);
        String key = String.valueOf(values.get(table.keyColumn));
        values.remove(table.keyColumn);
        log("update " + table.name + " " + values + " where " + table.keyColumn + "=" + key);
        return helper.getWritableDatabase().updateWithOnConflict(table.name, values, table.keyColumn + "=?", new String[]{key}, conflict);
    }

    public <T> ArrayList<T> query(Class<T> clazz) {
        return query(new QueryBuilder<>(clazz));
    }

    public <T> ArrayList<T> query(QueryBuilder<T> builder) {
        EntityTable table = table(builder.getQueryClass());
        StringBuilder sql = new StringBuilder("SELECT * FROM ").append(table.name);
        if (builder.getWhere() != null) sql.append(" WHERE ").append(builder.getWhere());
        if (builder.getLimit() != null) sql.append(" LIMIT ").append(builder.getLimit());
        String[] args = strings(builder.getWhereArgs());
        log(sql + " " + (args == null ? "" : java.util.Arrays.toString(args)));
        ArrayList<T> list = new ArrayList<>();
        Cursor cursor = helper.getReadableDatabase().rawQuery(sql.toString(), args);
        try {
            while (cursor.moveToNext()) {
                list.add(table.read(cursor, builder.getQueryClass()));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    public int deleteAll(Class<?> clazz) {
        EntityTable table = table(clazz);
        log("delete all " + table.name);
        return helper.getWritableDatabase().delete(table.name, "1", null);
    }

    public int delete(WhereBuilder where) {
        EntityTable table = table(where.getTableClass());
        String[] args = strings(where.getWhereArgs());
        log("delete " + table.name + " where " + where.getWhere() + " " + java.util.Arrays.toString(args));
        return helper.getWritableDatabase().delete(table.name, where.getWhere(), args);
    }

    private static String[] strings(Object[] args) {
        if (args == null) return null;
        String[] s = new String[args.length];
        for (int i = 0; i < args.length; i++) {
            s[i] = args[i] == null ? null : String.valueOf(args[i]);
        }
        return s;
    }

    private void log(String msg) {
        if (debugged) Log.d(TAG, msg);
    }

    /** The table of an entity class, created (or given its missing columns) the first time it is used. */
    private synchronized EntityTable table(Class<?> clazz) {
        EntityTable table = tables.get(clazz);
        if (table == null) {
            table = new EntityTable(clazz);
            SQLiteDatabase db = helper.getWritableDatabase();
            Set<String> existing = new HashSet<>();
            Cursor c = db.rawQuery("PRAGMA table_info(" + table.name + ")", null);
            try {
                while (c.moveToNext()) existing.add(c.getString(c.getColumnIndex("name")));
            } finally {
                c.close();
            }
            if (existing.isEmpty()) {
                StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table.name).append(" (");
                String sep = "";
                for (Field f : table.columns.values()) {
                    sql.append(sep).append(table.definition(f));
                    sep = ", ";
                }
                log(sql.append(")").toString());
                db.execSQL(sql.toString());
            } else {
                for (Field f : table.columns.values()) {
                    if (!existing.contains(f.getName())) {
                        String sql = "ALTER TABLE " + table.name + " ADD COLUMN " + f.getName() + " " + EntityTable.sqlType(f.getType());
                        log(sql);
                        db.execSQL(sql);
                    }
                }
            }
            tables.put(clazz, table);
        }
        return table;
    }

    private static class EntityTable {
        final String name;
        final Map<String, Field> columns = new LinkedHashMap<>();
        Field key;
        String keyColumn;
        AssignType assignType = AssignType.AUTO_INCREMENT;

        EntityTable(Class<?> clazz) {
            Table t = clazz.getAnnotation(Table.class);
            name = t != null ? t.value() : clazz.getSimpleName();
            Field fallbackKey = null;
            for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    int mod = f.getModifiers();
                    if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic() || columns.containsKey(f.getName())) continue;
                    f.setAccessible(true);
                    // In this stub every column is named after its field; LiteOrm itself also lets
                    // a @Column annotation give a field a different column name.
                    columns.put(f.getName(), f);
                    PrimaryKey pk = f.getAnnotation(PrimaryKey.class);
                    if (pk != null && key == null) {
                        key = f;
                        assignType = pk.value();
                    } else if (fallbackKey == null && ("_id".equals(f.getName()) || "id".equals(f.getName()))) {
                        fallbackKey = f;
                    }
                }
            }
            // Without @PrimaryKey a field named _id or id is the key, numbered by the database when 0.
            if (key == null) key = fallbackKey;
            if (key != null) keyColumn = key.getName();
        }

        static String sqlType(Class<?> type) {
            if (type == int.class || type == long.class || type == short.class || type == byte.class || type == boolean.class
                    || type == Integer.class || type == Long.class || type == Short.class || type == Byte.class || type == Boolean.class) {
                return "INTEGER";
            }
            if (type == float.class || type == double.class || type == Float.class || type == Double.class) return "REAL";
            if (type == byte[].class) return "BLOB";
            return "TEXT";
        }

        String definition(Field f) {
            StringBuilder sb = new StringBuilder(f.getName()).append(' ').append(sqlType(f.getType()));
            if (f == key) {
                sb.append(" PRIMARY KEY");
                if (assignType == AssignType.AUTO_INCREMENT && sqlType(f.getType()).equals("INTEGER")) sb.append(" AUTOINCREMENT");
            }
            return sb.toString();
        }

        /** True when the key is left for the database to number: auto-increment and still 0 or null. */
        boolean dbAssignsKey(Object entity) {
            if (key == null || assignType != AssignType.AUTO_INCREMENT) return false;
            try {
                Object v = key.get(entity);
                return v == null || (v instanceof Number && ((Number) v).longValue() == 0);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }

        void setKey(Object entity, long rowId) {
            try {
                Class<?> type = key.getType();
                if (type == int.class || type == Integer.class) key.set(entity, (int) rowId);
                else if (type == long.class || type == Long.class) key.set(entity, rowId);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }

        ContentValues values(Object entity) {
            ContentValues cv = new ContentValues();
            try {
                for (Map.Entry<String, Field> e : columns.entrySet()) {
                    Object v = e.getValue().get(entity);
                    String col = e.getKey();
                    if (v == null) cv.putNull(col);
                    else if (v instanceof Integer || v instanceof Short || v instanceof Byte) cv.put(col, ((Number) v).intValue());
                    else if (v instanceof Long) cv.put(col, (Long) v);
                    else if (v instanceof Boolean) cv.put(col, (Boolean) v ? 1 : 0);
                    else if (v instanceof Float || v instanceof Double) cv.put(col, ((Number) v).doubleValue());
                    else if (v instanceof byte[]) cv.put(col, (byte[]) v);
                    else if (v instanceof String || v instanceof Character) cv.put(col, v.toString());
                    else if (v instanceof Enum) cv.put(col, ((Enum<?>) v).name());
                    else cv.put(col, JSON.toJSONString(v));
                }
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
            return cv;
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        <T> T read(Cursor cursor, Class<T> clazz) {
            try {
                Constructor<T> ctor = clazz.getDeclaredConstructor();
                ctor.setAccessible(true);
                T entity = ctor.newInstance();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    Field f = columns.get(cursor.getColumnName(i));
                    if (f == null) continue;
                    Class<?> t = f.getType();
                    if (cursor.isNull(i)) {
                        if (!t.isPrimitive()) f.set(entity, null);
                    } else if (t == int.class || t == Integer.class) f.set(entity, cursor.getInt(i));
                    else if (t == long.class || t == Long.class) f.set(entity, cursor.getLong(i));
                    else if (t == short.class || t == Short.class) f.set(entity, cursor.getShort(i));
                    else if (t == byte.class || t == Byte.class) f.set(entity, (byte) cursor.getInt(i));
                    else if (t == boolean.class || t == Boolean.class) f.set(entity, cursor.getInt(i) != 0);
                    else if (t == float.class || t == Float.class) f.set(entity, cursor.getFloat(i));
                    else if (t == double.class || t == Double.class) f.set(entity, cursor.getDouble(i));
                    else if (t == byte[].class) f.set(entity, cursor.getBlob(i));
                    else if (t == String.class) f.set(entity, cursor.getString(i));
                    else if (t == char.class || t == Character.class) f.set(entity, cursor.getString(i).charAt(0));
                    else if (t.isEnum()) f.set(entity, Enum.valueOf((Class) t, cursor.getString(i)));
                    else f.set(entity, JSON.parseObject(cursor.getString(i), f.getGenericType()));
                }
                return entity;
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
