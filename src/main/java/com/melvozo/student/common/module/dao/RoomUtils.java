/*
 * Declares the shared Room database over nine entity tables, kept in one file and reached through
 * a single instance held by a Singleton. Callers get each table through the abstract DAO getters,
 * which Room implements in generated code. The instance is built with the context from
 * ContextUtils, so that context has to be available before the first getInstance call.
 */
package com.melvozo.student.common.module.dao;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;

import com.melvozo.student.common.module.bean.Bankao;
import com.melvozo.student.common.module.bean.FunctionItem;
import com.melvozo.student.common.module.bean.QuestionItem;
import com.melvozo.student.common.module.bean.RecomSchool;
import com.melvozo.student.common.module.bean.SchoolDetail;
import com.melvozo.student.common.module.bean.StudScore;
import com.melvozo.student.common.module.bean.SysAd;
import com.melvozo.student.common.module.bean.User;
import com.melvozo.student.common.module.bean.tab.Configure;
import com.melvozo.student.common.utils.ContextUtils;
import com.melvozo.student.common.utils.Singleton;

/**
 * 公共库的 Room 数据库
 */
@Database(entities = {User.class, StudScore.class, RecomSchool.class, SchoolDetail.class, SysAd.class,
        FunctionItem.class, Bankao.class, Configure.class, QuestionItem.class}, version = 1, exportSchema = false)
public abstract class RoomUtils extends RoomDatabase {

    // Name of the database file. Changing any entity listed in @Database above needs the version
    // raised and a migration, because Room checks the stored schema when it opens the file.
    private static final String DB_NAME = "student_common.db";

    // The database is built inside create(); allowMainThreadQueries turns off Room's check that
    // would otherwise throw when a query runs on the main thread.
    private static final Singleton<RoomUtils> SINGLETON = new Singleton<RoomUtils>() {
        @Override
        protected RoomUtils create() {
            // UserCache.queryLocal 和缓存读取可能在主线程执行
            return Room.databaseBuilder(ContextUtils.getInstance().getContext(), RoomUtils.class, DB_NAME)
                    .allowMainThreadQueries()
                    .build();
        }
    };

    public static RoomUtils getInstance() {
        return SINGLETON.get();
    }

    // Each getter returns a DAO that Room implements; they all share this one database instance.
    public abstract ConfigureDao configureDao();

    public abstract RecomSchoolDao schoolDao();

    public abstract SchoolDetailDao schoolDetailDao();

    public abstract SysAdDao sysAdDao();

    public abstract UserDao userDao();

    public abstract StudScoreDao studScoreDao();

    public abstract FunctionItemDao functionItemDao();

    public abstract BankaoDao bankaoDao();

    public abstract ExpertDao expertDao();
}
