/*
 * Defines the app's SQLite schema through Room and hands out the data-access objects that read and
 * write it. createOpenHelper wires a RoomOpenHelper delegate whose createAllTables, dropAllTables
 * and validateMigration all describe the same nine tables, then lets the configured factory build
 * the helper that opens the file. createInvalidationTracker names those nine tables so change
 * notifications cover them, and clearAllTables empties them inside one transaction. Each DAO
 * getter builds its implementation on first call and returns that same instance afterwards, and
 * every getter locks on this database object.
 */
package com.melvozo.student.common.module.dao;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Concrete database behind the abstract RoomUtils. Besides the schema callbacks, it owns one
 * cached instance per DAO type, each created lazily and bound to this database.
 */
public class RoomUtils_Impl extends RoomUtils {
    /**
     * Cached DAO, null until configureDao first runs. It is volatile so a thread reading it
     * outside the synchronized block sees a fully constructed instance rather than a half-built
     * one.
     */
    private volatile ConfigureDao _configureDao;

    /**
     * Same lazy, volatile cache as _configureDao, filled by schoolDao.
     */
    private volatile RecomSchoolDao _recomSchoolDao;

    /**
     * Same lazy, volatile cache, filled by schoolDetailDao.
     */
    private volatile SchoolDetailDao _schoolDetailDao;

    /**
     * Same lazy, volatile cache, filled by sysAdDao.
     */
    private volatile SysAdDao _sysAdDao;

    /**
     * Same lazy, volatile cache, filled by userDao.
     */
    private volatile UserDao _userDao;

    /**
     * Same lazy, volatile cache, filled by studScoreDao.
     */
    private volatile StudScoreDao _studScoreDao;

    /**
     * Same lazy, volatile cache, filled by functionItemDao.
     */
    private volatile FunctionItemDao _functionItemDao;

    /**
     * Same lazy, volatile cache, filled by bankaoDao.
     */
    private volatile BankaoDao _bankaoDao;

    /**
     * Same lazy, volatile cache, filled by expertDao.
     */
    private volatile ExpertDao _expertDao;

    /**
     * Builds the helper Room uses for every connection. The identity hash handed to RoomOpenHelper
     * and the one written into room_master_table must be the same string, or opening an existing
     * file throws.
     */
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Schema version is 1. RoomOpenHelper calls createAllTables and then onCreate on a new
        // file, and runs migrations followed by validateMigration on an upgrade. On each open it
        // compares the stored hash with the identity or legacy hash passed after this delegate,
        // and only then calls onOpen.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Every table uses IF NOT EXISTS, so running this on a file that already has a
                // table does not fail. The column types and NOT NULL flags here must agree with
                // the expected TableInfo in validateMigration, or a migrated database will fail
                // that check.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `User` (`area` TEXT, `area_name` TEXT, `city` TEXT, `city_name` TEXT, `gaokaofen` INTEGER NOT NULL, `id` INTEGER NOT NULL, `login_number` INTEGER NOT NULL, `login_time` INTEGER NOT NULL, `name` TEXT, `noticeRealPath` TEXT, `notice_book_time` INTEGER NOT NULL, `notice_book_url` TEXT, `password` TEXT, `pic` TEXT, `picRealPath` TEXT, `province` TEXT, `province_name` TEXT, `baominghao` TEXT, `highschool_name` TEXT, `ticketno` TEXT, `address` TEXT, `reg_time` INTEGER NOT NULL, `sex` TEXT, `status` INTEGER NOT NULL, `subject` TEXT, `telphone` TEXT, `tonken` TEXT, `total` INTEGER NOT NULL, `nick_name` TEXT, `years` INTEGER NOT NULL, `yugufen` INTEGER NOT NULL, `type` INTEGER NOT NULL, `luquSchoolPicRealPath` TEXT, `student_code` TEXT, `app_showname` TEXT, `account_id` INTEGER NOT NULL, `highschool_id` INTEGER NOT NULL, `area_code` TEXT, `integral` INTEGER NOT NULL, `target_abroad` TEXT, PRIMARY KEY(`id`))");
                // StudScore rows are keyed on a caller-supplied id. Inserting the same id twice
                // hits the primary key constraint unless the DAO picks a conflict strategy.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `StudScore` (`descr` TEXT, `edit_type` INTEGER NOT NULL, `id` INTEGER NOT NULL, `precedence` INTEGER NOT NULL, `score` INTEGER NOT NULL, `stu_id` INTEGER NOT NULL, `title` TEXT, `type` INTEGER NOT NULL, `type_id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // Here the primary key is the autoincremented `key` column, not `id`, so one
                // school id can appear in several rows. AUTOINCREMENT also keeps a deleted key
                // from being handed out again.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `RecomSchool` (`key` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `logoRealPath` TEXT, `school_name` TEXT)");
                // `order` is an SQL keyword. The backquotes are what let it serve as a column
                // name, and any raw query on this table must quote it the same way.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `SchoolDetail` (`address` TEXT, `area` TEXT, `attns` INTEGER NOT NULL, `balance` INTEGER NOT NULL, `city` TEXT, `code` TEXT, `coverRealPath` TEXT, `danzhao` INTEGER NOT NULL, `degree` INTEGER NOT NULL, `fees_bonuses` TEXT, `front_cover` TEXT, `graduates_employment` TEXT, `has_jz` INTEGER NOT NULL, `id` INTEGER NOT NULL, `is_att` INTEGER NOT NULL, `is_dz` INTEGER NOT NULL, `is_join_metting` INTEGER NOT NULL, `is_reg` INTEGER NOT NULL, `level` INTEGER NOT NULL, `logo` TEXT, `logoRealPath` TEXT, `order` INTEGER NOT NULL, `province` TEXT, `province_name` TEXT, `recruit_type` INTEGER NOT NULL, `regis` INTEGER NOT NULL, `remark` TEXT, `rownum` INTEGER NOT NULL, `school_name` TEXT, `school_rank` TEXT, `share_url` TEXT, `status` INTEGER NOT NULL, `stipend` INTEGER NOT NULL, `tag` TEXT, `total` INTEGER NOT NULL, `type` INTEGER NOT NULL, `videoImageRealPath` TEXT, `web_level` INTEGER NOT NULL, `web_rank` INTEGER NOT NULL, `video_url` TEXT, PRIMARY KEY(`id`))");
                // item_id and create_time are INTEGER without NOT NULL, so they accept null,
                // unlike the other integer columns of this table. validateMigration expects the
                // same nullability for both.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `SysAd` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `status` INTEGER NOT NULL, `show_order` TEXT, `name` TEXT, `title` TEXT, `img_url` TEXT, `imageRealPath` TEXT, `position` TEXT, `item_id` INTEGER, `link_url` TEXT, `type` TEXT, `type_name` TEXT, `summary` TEXT, `create_time` INTEGER, `province` TEXT, `binner_type` INTEGER NOT NULL, `binner_id` INTEGER NOT NULL, `goods_code` TEXT, `pay_way` TEXT, `channel` INTEGER NOT NULL, `url_type` INTEGER NOT NULL, `jump_type` INTEGER NOT NULL, `jump_target` TEXT, `target_name` TEXT)");
                // The id is assigned by SQLite on insert when the row supplies none.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `FunctionItem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `item_name` TEXT, `item_type` TEXT, `level` TEXT, `need_pay` TEXT, `pic` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Bankao` (`id` INTEGER NOT NULL, `img_url` TEXT, `intro` TEXT, `isAd` INTEGER NOT NULL, `is_collectioned` INTEGER NOT NULL, `title` TEXT, `type` INTEGER NOT NULL, `video_url` TEXT, `http_link` TEXT, `create_timeCN` TEXT, PRIMARY KEY(`id`))");
                // Only _id is unique, so the schema does not stop two rows from carrying the same
                // `key` text; any one-value-per-key rule has to come from the DAO.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Configure` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `key` TEXT, `value` TEXT)");
                // The last entity table. It also appears in dropAllTables, validateMigration, the
                // invalidation tracker and clearAllTables, and all five lists must stay in step.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `QuestionItem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `question_type` TEXT, `question_typename` TEXT)");
                // Bookkeeping table that RoomOpenHelper reads on each open to compare the stored
                // schema hash with the expected one.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on the fixed row id 42 rewrites the same row each time the
                // schema is created, instead of adding a second one. The quoted string is the
                // identity hash also passed to RoomOpenHelper.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"2d6ab70c5c5ec5af9ef49ef4d8d95f57\")");
            }

            // RoomOpenHelper calls this when no migration covers a version change and destructive
            // fallback is allowed, then runs createAllTables. room_master_table is not dropped
            // here; the next createAllTables replaces its row.
            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // No table declares a foreign key, so the drop order does not matter.
                _db.execSQL("DROP TABLE IF EXISTS `User`");
                _db.execSQL("DROP TABLE IF EXISTS `StudScore`");
                _db.execSQL("DROP TABLE IF EXISTS `RecomSchool`");
                _db.execSQL("DROP TABLE IF EXISTS `SchoolDetail`");
                _db.execSQL("DROP TABLE IF EXISTS `SysAd`");
                _db.execSQL("DROP TABLE IF EXISTS `FunctionItem`");
                _db.execSQL("DROP TABLE IF EXISTS `Bankao`");
                _db.execSQL("DROP TABLE IF EXISTS `Configure`");
                _db.execSQL("DROP TABLE IF EXISTS `QuestionItem`");
            }

            // Runs after createAllTables on a freshly created file and forwards to each callback
            // added on the builder. mCallbacks is null when none were added, hence the check.
            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    // Index loop with the size read once, so callbacks run in the order they were
                    // registered.
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            // Runs on every open, after RoomOpenHelper has checked the stored identity hash.
            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // Keeps the open connection on the database object, so RoomDatabase methods such
                // as isOpen see it from here on.
                mDatabase = _db;
                // Prepares the invalidation tracker on this connection before the user callbacks
                // run. Writes made from then on are recorded for observers.
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            // Runs after migrations finish. For each table, in turn, it builds the expected column
            // map, reads the actual shape with TableInfo.read and throws IllegalStateException on
            // the first mismatch. A mismatch is a table whose columns, foreign keys or indices
            // differ, and the message prints both shapes.
            @Override
            protected void validateMigration(SupportSQLiteDatabase _db) {
                // Capacity 40 matches the 40 User columns listed below. In TableInfo.Column the
                // third argument is the NOT NULL flag and the fourth the column's position in the
                // primary key, 0 meaning not part of it; only id has 1 here.
                final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(40);
                _columnsUser.put("area", new TableInfo.Column("area", "TEXT", false, 0));
                _columnsUser.put("area_name", new TableInfo.Column("area_name", "TEXT", false, 0));
                _columnsUser.put("city", new TableInfo.Column("city", "TEXT", false, 0));
                _columnsUser.put("city_name", new TableInfo.Column("city_name", "TEXT", false, 0));
                // gaokaofen is expected NOT NULL because the CREATE statement declares it INTEGER
                // NOT NULL. If a migration added it as plain INTEGER, TableInfo.read would report
                // notNull false, equals would fail and the exception below would list both
                // versions.
                _columnsUser.put("gaokaofen", new TableInfo.Column("gaokaofen", "INTEGER", true, 0));
                // The primary key position 1 matches PRIMARY KEY(`id`) in the CREATE statement.
                // User rows are keyed on a caller-supplied id.
                _columnsUser.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsUser.put("login_number", new TableInfo.Column("login_number", "INTEGER", true, 0));
                _columnsUser.put("login_time", new TableInfo.Column("login_time", "INTEGER", true, 0));
                _columnsUser.put("name", new TableInfo.Column("name", "TEXT", false, 0));
                _columnsUser.put("noticeRealPath", new TableInfo.Column("noticeRealPath", "TEXT", false, 0));
                _columnsUser.put("notice_book_time", new TableInfo.Column("notice_book_time", "INTEGER", true, 0));
                _columnsUser.put("notice_book_url", new TableInfo.Column("notice_book_url", "TEXT", false, 0));
                _columnsUser.put("password", new TableInfo.Column("password", "TEXT", false, 0));
                _columnsUser.put("pic", new TableInfo.Column("pic", "TEXT", false, 0));
                _columnsUser.put("picRealPath", new TableInfo.Column("picRealPath", "TEXT", false, 0));
                _columnsUser.put("province", new TableInfo.Column("province", "TEXT", false, 0));
                _columnsUser.put("province_name", new TableInfo.Column("province_name", "TEXT", false, 0));
                _columnsUser.put("baominghao", new TableInfo.Column("baominghao", "TEXT", false, 0));
                _columnsUser.put("highschool_name", new TableInfo.Column("highschool_name", "TEXT", false, 0));
                _columnsUser.put("ticketno", new TableInfo.Column("ticketno", "TEXT", false, 0));
                _columnsUser.put("address", new TableInfo.Column("address", "TEXT", false, 0));
                _columnsUser.put("reg_time", new TableInfo.Column("reg_time", "INTEGER", true, 0));
                _columnsUser.put("sex", new TableInfo.Column("sex", "TEXT", false, 0));
                _columnsUser.put("status", new TableInfo.Column("status", "INTEGER", true, 0));
                _columnsUser.put("subject", new TableInfo.Column("subject", "TEXT", false, 0));
                _columnsUser.put("telphone", new TableInfo.Column("telphone", "TEXT", false, 0));
                _columnsUser.put("tonken", new TableInfo.Column("tonken", "TEXT", false, 0));
                _columnsUser.put("total", new TableInfo.Column("total", "INTEGER", true, 0));
                _columnsUser.put("nick_name", new TableInfo.Column("nick_name", "TEXT", false, 0));
                _columnsUser.put("years", new TableInfo.Column("years", "INTEGER", true, 0));
                _columnsUser.put("yugufen", new TableInfo.Column("yugufen", "INTEGER", true, 0));
                _columnsUser.put("type", new TableInfo.Column("type", "INTEGER", true, 0));
                _columnsUser.put("luquSchoolPicRealPath", new TableInfo.Column("luquSchoolPicRealPath", "TEXT", false, 0));
                _columnsUser.put("student_code", new TableInfo.Column("student_code", "TEXT", false, 0));
                _columnsUser.put("app_showname", new TableInfo.Column("app_showname", "TEXT", false, 0));
                _columnsUser.put("account_id", new TableInfo.Column("account_id", "INTEGER", true, 0));
                _columnsUser.put("highschool_id", new TableInfo.Column("highschool_id", "INTEGER", true, 0));
                _columnsUser.put("area_code", new TableInfo.Column("area_code", "TEXT", false, 0));
                _columnsUser.put("integral", new TableInfo.Column("integral", "INTEGER", true, 0));
                _columnsUser.put("target_abroad", new TableInfo.Column("target_abroad", "TEXT", false, 0));
                // Empty sets because no table declares foreign keys or indices. Adding an index to
                // a table means adding it both to the schema the database ends up with and to this
                // expected set.
                final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoUser = new TableInfo("User", _columnsUser, _foreignKeysUser, _indicesUser);
                final TableInfo _existingUser = TableInfo.read(_db, "User");
                // Columns are compared as a map keyed by name, so the order of the put calls above
                // does not affect the result.
                if (!_infoUser.equals(_existingUser)) {
                    // Only the first mismatching table is reported, because the exception stops
                    // the remaining checks.
                    throw new IllegalStateException("Migration didn't properly handle User(com.melvozo.student.common.module.bean.User).\n"
                            + " Expected:\n" + _infoUser + "\n"
                            + " Found:\n" + _existingUser);
                }
                // Capacity 9 matches the nine StudScore columns.
                final HashMap<String, TableInfo.Column> _columnsStudScore = new HashMap<String, TableInfo.Column>(9);
                _columnsStudScore.put("descr", new TableInfo.Column("descr", "TEXT", false, 0));
                _columnsStudScore.put("edit_type", new TableInfo.Column("edit_type", "INTEGER", true, 0));
                // id is the only primary key column, matching PRIMARY KEY(`id`) in the CREATE
                // statement.
                _columnsStudScore.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsStudScore.put("precedence", new TableInfo.Column("precedence", "INTEGER", true, 0));
                _columnsStudScore.put("score", new TableInfo.Column("score", "INTEGER", true, 0));
                _columnsStudScore.put("stu_id", new TableInfo.Column("stu_id", "INTEGER", true, 0));
                _columnsStudScore.put("title", new TableInfo.Column("title", "TEXT", false, 0));
                _columnsStudScore.put("type", new TableInfo.Column("type", "INTEGER", true, 0));
                _columnsStudScore.put("type_id", new TableInfo.Column("type_id", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysStudScore = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesStudScore = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoStudScore = new TableInfo("StudScore", _columnsStudScore, _foreignKeysStudScore, _indicesStudScore);
                final TableInfo _existingStudScore = TableInfo.read(_db, "StudScore");
                if (!_infoStudScore.equals(_existingStudScore)) {
                    throw new IllegalStateException("Migration didn't properly handle StudScore(com.melvozo.student.common.module.bean.StudScore).\n"
                            + " Expected:\n" + _infoStudScore + "\n"
                            + " Found:\n" + _existingStudScore);
                }
                // Capacity 4 matches the four RecomSchool columns.
                final HashMap<String, TableInfo.Column> _columnsRecomSchool = new HashMap<String, TableInfo.Column>(4);
                // `key` carries primary key position 1 and `id` position 0, mirroring the
                // AUTOINCREMENT key in the CREATE statement.
                _columnsRecomSchool.put("key", new TableInfo.Column("key", "INTEGER", true, 1));
                _columnsRecomSchool.put("id", new TableInfo.Column("id", "INTEGER", true, 0));
                _columnsRecomSchool.put("logoRealPath", new TableInfo.Column("logoRealPath", "TEXT", false, 0));
                _columnsRecomSchool.put("school_name", new TableInfo.Column("school_name", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysRecomSchool = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesRecomSchool = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoRecomSchool = new TableInfo("RecomSchool", _columnsRecomSchool, _foreignKeysRecomSchool, _indicesRecomSchool);
                final TableInfo _existingRecomSchool = TableInfo.read(_db, "RecomSchool");
                if (!_infoRecomSchool.equals(_existingRecomSchool)) {
                    throw new IllegalStateException("Migration didn't properly handle RecomSchool(com.melvozo.student.common.module.bean.RecomSchool).\n"
                            + " Expected:\n" + _infoRecomSchool + "\n"
                            + " Found:\n" + _existingRecomSchool);
                }
                // Capacity 40 matches the forty SchoolDetail columns.
                final HashMap<String, TableInfo.Column> _columnsSchoolDetail = new HashMap<String, TableInfo.Column>(40);
                _columnsSchoolDetail.put("address", new TableInfo.Column("address", "TEXT", false, 0));
                _columnsSchoolDetail.put("area", new TableInfo.Column("area", "TEXT", false, 0));
                _columnsSchoolDetail.put("attns", new TableInfo.Column("attns", "INTEGER", true, 0));
                _columnsSchoolDetail.put("balance", new TableInfo.Column("balance", "INTEGER", true, 0));
                _columnsSchoolDetail.put("city", new TableInfo.Column("city", "TEXT", false, 0));
                _columnsSchoolDetail.put("code", new TableInfo.Column("code", "TEXT", false, 0));
                _columnsSchoolDetail.put("coverRealPath", new TableInfo.Column("coverRealPath", "TEXT", false, 0));
                _columnsSchoolDetail.put("danzhao", new TableInfo.Column("danzhao", "INTEGER", true, 0));
                _columnsSchoolDetail.put("degree", new TableInfo.Column("degree", "INTEGER", true, 0));
                _columnsSchoolDetail.put("fees_bonuses", new TableInfo.Column("fees_bonuses", "TEXT", false, 0));
                _columnsSchoolDetail.put("front_cover", new TableInfo.Column("front_cover", "TEXT", false, 0));
                _columnsSchoolDetail.put("graduates_employment", new TableInfo.Column("graduates_employment", "TEXT", false, 0));
                _columnsSchoolDetail.put("has_jz", new TableInfo.Column("has_jz", "INTEGER", true, 0));
                // id is the primary key here too, so SchoolDetail holds one row per school id.
                _columnsSchoolDetail.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsSchoolDetail.put("is_att", new TableInfo.Column("is_att", "INTEGER", true, 0));
                _columnsSchoolDetail.put("is_dz", new TableInfo.Column("is_dz", "INTEGER", true, 0));
                _columnsSchoolDetail.put("is_join_metting", new TableInfo.Column("is_join_metting", "INTEGER", true, 0));
                _columnsSchoolDetail.put("is_reg", new TableInfo.Column("is_reg", "INTEGER", true, 0));
                _columnsSchoolDetail.put("level", new TableInfo.Column("level", "INTEGER", true, 0));
                _columnsSchoolDetail.put("logo", new TableInfo.Column("logo", "TEXT", false, 0));
                _columnsSchoolDetail.put("logoRealPath", new TableInfo.Column("logoRealPath", "TEXT", false, 0));
                // The map key is the bare name `order`; only SQL text needs the backquotes.
                _columnsSchoolDetail.put("order", new TableInfo.Column("order", "INTEGER", true, 0));
                _columnsSchoolDetail.put("province", new TableInfo.Column("province", "TEXT", false, 0));
                _columnsSchoolDetail.put("province_name", new TableInfo.Column("province_name", "TEXT", false, 0));
                _columnsSchoolDetail.put("recruit_type", new TableInfo.Column("recruit_type", "INTEGER", true, 0));
                _columnsSchoolDetail.put("regis", new TableInfo.Column("regis", "INTEGER", true, 0));
                _columnsSchoolDetail.put("remark", new TableInfo.Column("remark", "TEXT", false, 0));
                _columnsSchoolDetail.put("rownum", new TableInfo.Column("rownum", "INTEGER", true, 0));
                _columnsSchoolDetail.put("school_name", new TableInfo.Column("school_name", "TEXT", false, 0));
                _columnsSchoolDetail.put("school_rank", new TableInfo.Column("school_rank", "TEXT", false, 0));
                _columnsSchoolDetail.put("share_url", new TableInfo.Column("share_url", "TEXT", false, 0));
                _columnsSchoolDetail.put("status", new TableInfo.Column("status", "INTEGER", true, 0));
                _columnsSchoolDetail.put("stipend", new TableInfo.Column("stipend", "INTEGER", true, 0));
                _columnsSchoolDetail.put("tag", new TableInfo.Column("tag", "TEXT", false, 0));
                _columnsSchoolDetail.put("total", new TableInfo.Column("total", "INTEGER", true, 0));
                _columnsSchoolDetail.put("type", new TableInfo.Column("type", "INTEGER", true, 0));
                _columnsSchoolDetail.put("videoImageRealPath", new TableInfo.Column("videoImageRealPath", "TEXT", false, 0));
                _columnsSchoolDetail.put("web_level", new TableInfo.Column("web_level", "INTEGER", true, 0));
                _columnsSchoolDetail.put("web_rank", new TableInfo.Column("web_rank", "INTEGER", true, 0));
                _columnsSchoolDetail.put("video_url", new TableInfo.Column("video_url", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSchoolDetail = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSchoolDetail = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSchoolDetail = new TableInfo("SchoolDetail", _columnsSchoolDetail, _foreignKeysSchoolDetail, _indicesSchoolDetail);
                final TableInfo _existingSchoolDetail = TableInfo.read(_db, "SchoolDetail");
                if (!_infoSchoolDetail.equals(_existingSchoolDetail)) {
                    throw new IllegalStateException("Migration didn't properly handle SchoolDetail(com.melvozo.student.common.module.bean.SchoolDetail).\n"
                            + " Expected:\n" + _infoSchoolDetail + "\n"
                            + " Found:\n" + _existingSchoolDetail);
                }
                // Capacity 24 matches the twenty-four SysAd columns.
                final HashMap<String, TableInfo.Column> _columnsSysAd = new HashMap<String, TableInfo.Column>(24);
                // _id is the autoincremented primary key, so nothing in the schema makes the other
                // columns unique.
                _columnsSysAd.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1));
                _columnsSysAd.put("status", new TableInfo.Column("status", "INTEGER", true, 0));
                _columnsSysAd.put("show_order", new TableInfo.Column("show_order", "TEXT", false, 0));
                _columnsSysAd.put("name", new TableInfo.Column("name", "TEXT", false, 0));
                _columnsSysAd.put("title", new TableInfo.Column("title", "TEXT", false, 0));
                _columnsSysAd.put("img_url", new TableInfo.Column("img_url", "TEXT", false, 0));
                _columnsSysAd.put("imageRealPath", new TableInfo.Column("imageRealPath", "TEXT", false, 0));
                _columnsSysAd.put("position", new TableInfo.Column("position", "TEXT", false, 0));
                // The NOT NULL flag is false here, matching the nullable item_id in the CREATE
                // statement.
                _columnsSysAd.put("item_id", new TableInfo.Column("item_id", "INTEGER", false, 0));
                _columnsSysAd.put("link_url", new TableInfo.Column("link_url", "TEXT", false, 0));
                _columnsSysAd.put("type", new TableInfo.Column("type", "TEXT", false, 0));
                _columnsSysAd.put("type_name", new TableInfo.Column("type_name", "TEXT", false, 0));
                _columnsSysAd.put("summary", new TableInfo.Column("summary", "TEXT", false, 0));
                // The NOT NULL flag is false here as well, matching create_time in the CREATE
                // statement.
                _columnsSysAd.put("create_time", new TableInfo.Column("create_time", "INTEGER", false, 0));
                _columnsSysAd.put("province", new TableInfo.Column("province", "TEXT", false, 0));
                _columnsSysAd.put("binner_type", new TableInfo.Column("binner_type", "INTEGER", true, 0));
                _columnsSysAd.put("binner_id", new TableInfo.Column("binner_id", "INTEGER", true, 0));
                _columnsSysAd.put("goods_code", new TableInfo.Column("goods_code", "TEXT", false, 0));
                _columnsSysAd.put("pay_way", new TableInfo.Column("pay_way", "TEXT", false, 0));
                _columnsSysAd.put("channel", new TableInfo.Column("channel", "INTEGER", true, 0));
                _columnsSysAd.put("url_type", new TableInfo.Column("url_type", "INTEGER", true, 0));
                _columnsSysAd.put("jump_type", new TableInfo.Column("jump_type", "INTEGER", true, 0));
                _columnsSysAd.put("jump_target", new TableInfo.Column("jump_target", "TEXT", false, 0));
                _columnsSysAd.put("target_name", new TableInfo.Column("target_name", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSysAd = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSysAd = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSysAd = new TableInfo("SysAd", _columnsSysAd, _foreignKeysSysAd, _indicesSysAd);
                final TableInfo _existingSysAd = TableInfo.read(_db, "SysAd");
                if (!_infoSysAd.equals(_existingSysAd)) {
                    throw new IllegalStateException("Migration didn't properly handle SysAd(com.melvozo.student.common.module.bean.SysAd).\n"
                            + " Expected:\n" + _infoSysAd + "\n"
                            + " Found:\n" + _existingSysAd);
                }
                // Capacity 6 matches the six FunctionItem columns.
                final HashMap<String, TableInfo.Column> _columnsFunctionItem = new HashMap<String, TableInfo.Column>(6);
                _columnsFunctionItem.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsFunctionItem.put("item_name", new TableInfo.Column("item_name", "TEXT", false, 0));
                _columnsFunctionItem.put("item_type", new TableInfo.Column("item_type", "TEXT", false, 0));
                _columnsFunctionItem.put("level", new TableInfo.Column("level", "TEXT", false, 0));
                _columnsFunctionItem.put("need_pay", new TableInfo.Column("need_pay", "TEXT", false, 0));
                _columnsFunctionItem.put("pic", new TableInfo.Column("pic", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysFunctionItem = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesFunctionItem = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoFunctionItem = new TableInfo("FunctionItem", _columnsFunctionItem, _foreignKeysFunctionItem, _indicesFunctionItem);
                final TableInfo _existingFunctionItem = TableInfo.read(_db, "FunctionItem");
                if (!_infoFunctionItem.equals(_existingFunctionItem)) {
                    throw new IllegalStateException("Migration didn't properly handle FunctionItem(com.melvozo.student.common.module.bean.FunctionItem).\n"
                            + " Expected:\n" + _infoFunctionItem + "\n"
                            + " Found:\n" + _existingFunctionItem);
                }
                // Capacity 10 matches the ten Bankao columns, with id as the primary key.
                final HashMap<String, TableInfo.Column> _columnsBankao = new HashMap<String, TableInfo.Column>(10);
                _columnsBankao.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsBankao.put("img_url", new TableInfo.Column("img_url", "TEXT", false, 0));
                _columnsBankao.put("intro", new TableInfo.Column("intro", "TEXT", false, 0));
                _columnsBankao.put("isAd", new TableInfo.Column("isAd", "INTEGER", true, 0));
                _columnsBankao.put("is_collectioned", new TableInfo.Column("is_collectioned", "INTEGER", true, 0));
                _columnsBankao.put("title", new TableInfo.Column("title", "TEXT", false, 0));
                _columnsBankao.put("type", new TableInfo.Column("type", "INTEGER", true, 0));
                _columnsBankao.put("video_url", new TableInfo.Column("video_url", "TEXT", false, 0));
                _columnsBankao.put("http_link", new TableInfo.Column("http_link", "TEXT", false, 0));
                _columnsBankao.put("create_timeCN", new TableInfo.Column("create_timeCN", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysBankao = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesBankao = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoBankao = new TableInfo("Bankao", _columnsBankao, _foreignKeysBankao, _indicesBankao);
                final TableInfo _existingBankao = TableInfo.read(_db, "Bankao");
                if (!_infoBankao.equals(_existingBankao)) {
                    throw new IllegalStateException("Migration didn't properly handle Bankao(com.melvozo.student.common.module.bean.Bankao).\n"
                            + " Expected:\n" + _infoBankao + "\n"
                            + " Found:\n" + _existingBankao);
                }
                // Capacity 3 matches the three Configure columns.
                final HashMap<String, TableInfo.Column> _columnsConfigure = new HashMap<String, TableInfo.Column>(3);
                _columnsConfigure.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1));
                _columnsConfigure.put("key", new TableInfo.Column("key", "TEXT", false, 0));
                _columnsConfigure.put("value", new TableInfo.Column("value", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysConfigure = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesConfigure = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoConfigure = new TableInfo("Configure", _columnsConfigure, _foreignKeysConfigure, _indicesConfigure);
                final TableInfo _existingConfigure = TableInfo.read(_db, "Configure");
                if (!_infoConfigure.equals(_existingConfigure)) {
                    // The message names the bean by its package, which for Configure is bean.tab
                    // rather than bean.
                    throw new IllegalStateException("Migration didn't properly handle Configure(com.melvozo.student.common.module.bean.tab.Configure).\n"
                            + " Expected:\n" + _infoConfigure + "\n"
                            + " Found:\n" + _existingConfigure);
                }
                // Capacity 3 matches the three QuestionItem columns.
                final HashMap<String, TableInfo.Column> _columnsQuestionItem = new HashMap<String, TableInfo.Column>(3);
                _columnsQuestionItem.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsQuestionItem.put("question_type", new TableInfo.Column("question_type", "TEXT", false, 0));
                _columnsQuestionItem.put("question_typename", new TableInfo.Column("question_typename", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysQuestionItem = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesQuestionItem = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoQuestionItem = new TableInfo("QuestionItem", _columnsQuestionItem, _foreignKeysQuestionItem, _indicesQuestionItem);
                final TableInfo _existingQuestionItem = TableInfo.read(_db, "QuestionItem");
                // The last check. Returning without an exception means all nine tables matched
                // their expected shape.
                if (!_infoQuestionItem.equals(_existingQuestionItem)) {
                    throw new IllegalStateException("Migration didn't properly handle QuestionItem(com.melvozo.student.common.module.bean.QuestionItem).\n"
                            + " Expected:\n" + _infoQuestionItem + "\n"
                            + " Found:\n" + _existingQuestionItem);
                }
            }
        }, "2d6ab70c5c5ec5af9ef49ef4d8d95f57", "9db8a8a968d60f0cb127f2a7d0e4f42d");
        // Only the context, file name and open callback are set. A null configuration.name gives
        // an in-memory database.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // The factory from the builder chooses the SQLite implementation. The file is opened
        // later, on the first request for a readable or writable database, and that is when the
        // delegate above runs.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    /**
     * Lists the tables whose changes are tracked for observers.
     */
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Names must match the CREATE statements exactly. A table left out here would never notify
        // observers when it changes.
        return new InvalidationTracker(this, "User","StudScore","RecomSchool","SchoolDetail","SysAd","FunctionItem","Bankao","Configure","QuestionItem");
    }

    /**
     * Deletes every row of the nine tables, then checkpoints and compacts the file.
     */
    @Override
    public void clearAllTables() {
        // Throws on the main thread unless the builder allowed main-thread queries, since the
        // deletes and VACUUM block.
        super.assertNotMainThread();
        // Getting the writable database may open the file first, so onCreate or onOpen can run as
        // part of this call.
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Going through RoomDatabase.beginTransaction syncs the invalidation tracker before
            // the writes. All nine deletes then commit together or not at all.
            super.beginTransaction();
            // A DELETE without WHERE removes every row but keeps the table and its AUTOINCREMENT
            // counter. After clearing, the next RecomSchool key continues from the last one used
            // rather than restarting at 1.
            _db.execSQL("DELETE FROM `User`");
            _db.execSQL("DELETE FROM `StudScore`");
            _db.execSQL("DELETE FROM `RecomSchool`");
            _db.execSQL("DELETE FROM `SchoolDetail`");
            _db.execSQL("DELETE FROM `SysAd`");
            _db.execSQL("DELETE FROM `FunctionItem`");
            _db.execSQL("DELETE FROM `Bankao`");
            _db.execSQL("DELETE FROM `Configure`");
            _db.execSQL("DELETE FROM `QuestionItem`");
            // Without this mark, endTransaction rolls back, so an exception in any delete leaves
            // all tables as they were.
            super.setTransactionSuccessful();
        } finally {
            // Ends the transaction and, once no transaction is left open, lets the invalidation
            // tracker refresh so observers learn the tables were emptied. The steps below sit in
            // finally, so they also follow a rolled-back clear.
            super.endTransaction();
            // Forces a full write-ahead-log checkpoint so the deleted pages reach the main file.
            // The returned cursor is closed at once because only the side effect is wanted.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped when this call was nested
            // in an outer transaction. Otherwise it rebuilds the file and gives the freed space
            // back.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Returns the single ConfigureDao for this database, creating it on first use.
     */
    @Override
    public ConfigureDao configureDao() {
        // Fast path without locking once the DAO exists; the volatile read makes this check
        // reliable across threads.
        if (_configureDao != null) {
            return _configureDao;
        } else {
            // All DAO getters lock on this same object, so two threads creating different DAOs at
            // once wait for each other, but only on first use.
            synchronized(this) {
                // Checked again under the lock because another thread may have created the DAO
                // between the first check and taking the lock. Without this, two instances could
                // be built and callers could hold different ones.
                if(_configureDao == null) {
                    _configureDao = new ConfigureDao_Impl(this);
                }
                return _configureDao;
            }
        }
    }

    /**
     * Despite its name, this getter returns the RecomSchoolDao. The name comes from the RoomUtils
     * method it overrides.
     */
    @Override
    public RecomSchoolDao schoolDao() {
        if (_recomSchoolDao != null) {
            return _recomSchoolDao;
        } else {
            synchronized(this) {
                // Same second check under the lock as in configureDao.
                if(_recomSchoolDao == null) {
                    _recomSchoolDao = new RecomSchoolDao_Impl(this);
                }
                return _recomSchoolDao;
            }
        }
    }

    /**
     * Returns the single SchoolDetailDao, built on first call with the same double-checked
     * locking.
     */
    @Override
    public SchoolDetailDao schoolDetailDao() {
        if (_schoolDetailDao != null) {
            return _schoolDetailDao;
        } else {
            synchronized(this) {
                if(_schoolDetailDao == null) {
                    _schoolDetailDao = new SchoolDetailDao_Impl(this);
                }
                return _schoolDetailDao;
            }
        }
    }

    /**
     * Returns the single SysAdDao, built on first call with the same double-checked locking.
     */
    @Override
    public SysAdDao sysAdDao() {
        if (_sysAdDao != null) {
            return _sysAdDao;
        } else {
            synchronized(this) {
                if(_sysAdDao == null) {
                    _sysAdDao = new SysAdDao_Impl(this);
                }
                return _sysAdDao;
            }
        }
    }

    /**
     * Returns the single UserDao, built on first call with the same double-checked locking.
     */
    @Override
    public UserDao userDao() {
        if (_userDao != null) {
            return _userDao;
        } else {
            synchronized(this) {
                if(_userDao == null) {
                    _userDao = new UserDao_Impl(this);
                }
                return _userDao;
            }
        }
    }

    /**
     * Returns the single StudScoreDao, built on first call with the same double-checked locking.
     */
    @Override
    public StudScoreDao studScoreDao() {
        if (_studScoreDao != null) {
            return _studScoreDao;
        } else {
            synchronized(this) {
                if(_studScoreDao == null) {
                    _studScoreDao = new StudScoreDao_Impl(this);
                }
                return _studScoreDao;
            }
        }
    }

    /**
     * Returns the single FunctionItemDao, built on first call with the same double-checked
     * locking.
     */
    @Override
    public FunctionItemDao functionItemDao() {
        if (_functionItemDao != null) {
            return _functionItemDao;
        } else {
            synchronized(this) {
                if(_functionItemDao == null) {
                    _functionItemDao = new FunctionItemDao_Impl(this);
                }
                return _functionItemDao;
            }
        }
    }

    /**
     * Returns the single BankaoDao, built on first call with the same double-checked locking.
     */
    @Override
    public BankaoDao bankaoDao() {
        if (_bankaoDao != null) {
            return _bankaoDao;
        } else {
            synchronized(this) {
                if(_bankaoDao == null) {
                    _bankaoDao = new BankaoDao_Impl(this);
                }
                return _bankaoDao;
            }
        }
    }

    /**
     * Returns the single ExpertDao, built on first call with the same double-checked locking.
     */
    @Override
    public ExpertDao expertDao() {
        if (_expertDao != null) {
            return _expertDao;
        } else {
            synchronized(this) {
                if(_expertDao == null) {
                    // The implementation receives this database, so its queries run on the helper
                    // and transactions managed here.
                    _expertDao = new ExpertDao_Impl(this);
                }
                return _expertDao;
            }
        }
    }
}
