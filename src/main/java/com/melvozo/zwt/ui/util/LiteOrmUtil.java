/*
 * Static access to one LiteOrm database for saving, querying, updating and deleting entity
 * objects. createDb must run first, because it opens the single instance and stores it in liteOrm,
 * which every other method uses directly. The query helpers build a where clause from a column
 * name and an argument array. update also refreshes the shared user cache when the bean is a User.
 */
package com.melvozo.zwt.ui.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.DataBaseConfig;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.SQLiteHelper;
import com.litesuits.orm.db.assit.WhereBuilder;
import com.litesuits.orm.db.model.ConflictAlgorithm;
import com.melvozo.student.common.utils.JsonUtils;
import com.melvozo.student.common.utils.UserCache;
import com.melvozo.zwt.ui.entity.Teacher;
import com.melvozo.zwt.ui.entity.User;

import java.util.ArrayList;
import java.util.List;

public class LiteOrmUtil {

    public static LiteOrm liteOrm;
    private static final int DATA_VERSION = 2;
    public static String DB_NAME;

    public static void createDb(Context context) {
        // Concatenation gives the file name "qxb_.db".
        DB_NAME = "qxb_" + ".db";
        DataBaseConfig config = new DataBaseConfig(context, DB_NAME, false, DATA_VERSION, new SQLiteHelper.OnUpdateListener() {
            @Override
            public void onUpdate(SQLiteDatabase sqLiteDatabase, int i, int i1) {

            }
        });
        liteOrm = LiteOrm.newSingleInstance(config);
        liteOrm.setDebugged(true);
    }

    /**
     * Returns the first row whose column equals val[0], or null when no row matches or the result
     * is null.
     */
    public static <T> T queryFirst(Class<T> clazz, String name, String[] val) {
        ArrayList<T> ts = liteOrm.query(new QueryBuilder<>(clazz).where(name + "=?", val));
        if (ts != null && ts.size() > 0) {
            return ts.get(0);
        }
        return null;

    }

    //单独保存特定的Teacher
    public static void saveChatTeacher(Teacher teacher) {
        // Deleting every row with this phone first keeps at most one stored Teacher per phone.
        deleteWhere(Teacher.class, "phone", new String[]{teacher.getPhone()});
        save(teacher);
    }

    public static LiteOrm getLiteOrm() {
        return liteOrm;
    }

    public static <T> void save(T bean) {
        liteOrm.save(bean);
    }

    //保存多个数据
    public static <T> void saveAll(List<T> list) {
        liteOrm.save(list);
    }

    //查询所有数据
    public static <T> List<T> getQueryAll(Class<T> clazz) {
        return liteOrm.query(clazz);
    }

    //表名，约束列，处理内容
    public static <T> List<T> getQueryWhereLike(Class<T> ts, String name, String[] name2) {
        // LIKE ? adds no wildcards, so the caller must include them, as in {"%abc%"}.
        QueryBuilder<T> queryBuilder = new QueryBuilder<>(ts)
                .where(name + "" + " LIKE ?", name2);
        return liteOrm.query(queryBuilder);
    }

    public static <T> List<T> getQueryByWhere(Class<T> ts, String name, String[] name2) {
        return liteOrm.query(new QueryBuilder<>(ts).where(name + "=?", name2));
    }

    /**
     * index is the starting offset and length the number of rows passed to limit.
     */
    public static <T> List<T> getQueryByWhereLength(Class<T> clazz, String name, String[] name2, int index, int length) {
        return liteOrm.query(new QueryBuilder<>(clazz)
                .where(name + "=?", name2)
                .limit(index, length));
    }

    public static <T> void deleteAll(Class<T> clazz) {
        liteOrm.deleteAll(clazz);
    }

    public static <T> int deleteWhere(Class<T> clazz, String name, String[] name2) {
        // Matches rows whose column value is in name2, so several values are deleted in one call;
        // returns LiteOrm's count of deleted rows.
        return liteOrm.delete(WhereBuilder.create(clazz).in(name, name2));
    }

    public static <T> void update(T bean) {

        // Replace resolves a constraint conflict by replacing the existing row.
        liteOrm.update(bean, ConflictAlgorithm.Replace);
        // Only User beans are converted through JsonUtils into the common module's User type and
        // pushed to UserCache, so the cache follows the database.
        if (bean instanceof User) {
            //转换成正式的
            com.melvozo.student.common.module.bean.User suser = JsonUtils.getInstance().convert(bean,
                    com.melvozo.student.common.module.bean.User.class);
            //更新缓存
            UserCache.getInstance().updateCache(suser);
        }
    }

    public static <T> void updateALL(List<T> list) {
        liteOrm.update(list);
    }
}
