/*
 * Stores and reads User records in a User table through a Room database handle. Writes go through
 * insert, which binds forty User properties into one INSERT OR REPLACE statement inside a
 * transaction, and del empties the whole table in the same way. Each of the three read methods
 * runs a SELECT, looks up every column by name and copies the first matching row into a new User,
 * or returns null when nothing matches. All methods share one database handle and the two
 * statement holders built in the constructor. Each read borrows a pooled query object and hands it
 * back when done.
 */
package com.melvozo.student.common.module.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.melvozo.student.common.module.bean.User;

/**
 * Implements UserDao against a single RoomDatabase. The only state kept between calls is the
 * database handle and the two reusable statement holders, so every call to one instance works
 * through the same objects.
 */
public class UserDao_Impl implements UserDao {
    /**
     * Used by every method for transactions and queries. It is also passed to both statement
     * holders, so their SQL is compiled against the same database.
     */
    private final RoomDatabase __db;
    /**
     * Built once per DAO. It owns the INSERT OR REPLACE text and the order in which values are
     * bound, and insert is its only user here.
     */
    private final EntityInsertionAdapter __insertionAdapterOfUser;
    /**
     * Holder for the DELETE statement. acquire lends out a compiled statement and release must
     * hand it back, which del does in its finally block.
     */
    private final SharedSQLiteStatement __preparedStmtOfDel;

    /**
     * Nothing runs against the database here. Each holder supplies its SQL through createQuery
     * when a statement is needed.
     */
    public UserDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // The anonymous adapter supplies both the SQL text and the way a User maps onto its
        // placeholders.
        this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
            // The column list and the forty placeholders must stay in step with bind, because
            // placeholder n gets the value bound at index n: area is 1, id is 6 and target_abroad
            // is 40. OR REPLACE means that a row clashing with the new one on a unique or primary
            // key constraint is deleted and the new row takes its place. So inserting a User whose
            // key already exists overwrites that row instead of failing.
            public String createQuery() {
                return "INSERT OR REPLACE INTO `User`(`area`,`area_name`,`city`,`city_name`,`gaokaofen`,`id`,`login_number`,`login_time`,`name`,`noticeRealPath`,`notice_book_time`,`notice_book_url`,`password`,`pic`,`picRealPath`,`province`,`province_name`,`baominghao`,`highschool_name`,`ticketno`,`address`,`reg_time`,`sex`,`status`,`subject`,`telphone`,`tonken`,`total`,`nick_name`,`years`,`yugufen`,`type`,`luquSchoolPicRealPath`,`student_code`,`app_showname`,`account_id`,`highschool_id`,`area_code`,`integral`,`target_abroad`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Fills the placeholders one by one from the User's getters. Each text field is
            // checked for null first, so a missing value is stored as SQL NULL through bindNull
            // instead of being passed to bindString.
            public void bind(SupportSQLiteStatement stmt, User value) {
                if (value.getArea() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getArea());
                }
                if (value.getArea_name() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getArea_name());
                }
                if (value.getCity() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getCity());
                }
                if (value.getCity_name() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getCity_name());
                }
                // Numeric fields are bound directly with bindLong and have no null branch, so they
                // are always stored as numbers. gaokaofen sits at index 5 and id at 6, matching
                // the fifth and sixth names in the column list.
                stmt.bindLong(5, value.getGaokaofen());
                stmt.bindLong(6, value.getId());
                stmt.bindLong(7, value.getLogin_number());
                stmt.bindLong(8, value.getLogin_time());
                if (value.getName() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getName());
                }
                if (value.getNoticeRealPath() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getNoticeRealPath());
                }
                // notice_book_time is the eleventh column, so it binds at 11, between
                // noticeRealPath at 10 and notice_book_url at 12. Moving a line here without
                // moving its column name would shift every later value into the wrong column.
                stmt.bindLong(11, value.getNotice_book_time());
                if (value.getNotice_book_url() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getNotice_book_url());
                }
                if (value.getPassword() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getPassword());
                }
                if (value.getPic() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getPic());
                }
                if (value.getPicRealPath() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getPicRealPath());
                }
                if (value.getProvince() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getProvince());
                }
                if (value.getProvince_name() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getProvince_name());
                }
                if (value.getBaominghao() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getBaominghao());
                }
                if (value.getHighschool_name() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getHighschool_name());
                }
                if (value.getTicketno() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getTicketno());
                }
                if (value.getAddress() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getAddress());
                }
                // reg_time at 22, status at 24 and total at 28 are mixed in among the text
                // columns. Each index is tied to the position in the column list, not to a running
                // count of one kind of field.
                stmt.bindLong(22, value.getReg_time());
                if (value.getSex() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getSex());
                }
                stmt.bindLong(24, value.getStatus());
                if (value.getSubject() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value.getSubject());
                }
                if (value.getTelphone() == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, value.getTelphone());
                }
                if (value.getTonken() == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, value.getTonken());
                }
                stmt.bindLong(28, value.getTotal());
                if (value.getNick_name() == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindString(29, value.getNick_name());
                }
                // Indices 30 to 32 are three numeric columns in a row: years, yugufen and type.
                stmt.bindLong(30, value.getYears());
                stmt.bindLong(31, value.getYugufen());
                stmt.bindLong(32, value.getType());
                if (value.getLuquSchoolPicRealPath() == null) {
                    stmt.bindNull(33);
                } else {
                    stmt.bindString(33, value.getLuquSchoolPicRealPath());
                }
                if (value.getStudent_code() == null) {
                    stmt.bindNull(34);
                } else {
                    stmt.bindString(34, value.getStudent_code());
                }
                if (value.getApp_showname() == null) {
                    stmt.bindNull(35);
                } else {
                    stmt.bindString(35, value.getApp_showname());
                }
                // account_id at 36 and highschool_id at 37 are numeric and are bound without a
                // null check, unlike area_code at 38.
                stmt.bindLong(36, value.getAccount_id());
                stmt.bindLong(37, value.getHighschool_id());
                if (value.getArea_code() == null) {
                    stmt.bindNull(38);
                } else {
                    stmt.bindString(38, value.getArea_code());
                }
                stmt.bindLong(39, value.getIntegral());
                // target_abroad closes the list at index 40, the last of the forty placeholders.
                // Adding a column means extending the column list, the placeholder list and this
                // method together.
                if (value.getTarget_abroad() == null) {
                    stmt.bindNull(40);
                } else {
                    stmt.bindString(40, value.getTarget_abroad());
                }
            }
        };
        // The delete statement has no bound arguments, so the same compiled statement can be
        // reused on every del call with nothing to rebind.
        this.__preparedStmtOfDel = new SharedSQLiteStatement(__db) {
            public String createQuery() {
                // There is no WHERE clause, so every row of User is removed.
                return "DELETE FROM User";
            }
        };
    }

    /**
     * Adds one User row or overwrites an existing one. The adapter acquires its statement, calls
     * bind with this user, executes it and releases the statement. Because all of this runs inside
     * a transaction, an exception thrown during bind or execution leaves the table as it was.
     */
    public void insert(User user) {
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfUser.insert(user);
            // Marks the work for commit. If insert threw, this line is skipped and endTransaction
            // rolls the work back.
            this.__db.setTransactionSuccessful();
        } finally {
            // Runs even on failure, so the transaction opened above is always closed.
            // endTransaction commits only when setTransactionSuccessful was reached.
            this.__db.endTransaction();
        }
    }

    /**
     * Removes all users. The row count that executeUpdateDelete returns is discarded, so callers
     * cannot tell how many rows went.
     */
    public void del() {
        // The statement is acquired before the transaction starts, so it must be released on every
        // path. That is why release sits in the same finally block as endTransaction.
        SupportSQLiteStatement _stmt = this.__preparedStmtOfDel.acquire();
        this.__db.beginTransaction();
        try {
            // An empty table is not an error; the statement simply affects zero rows.
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // Handed back after the transaction ends. After this line _stmt must not be used,
            // because the holder may lend it to the next caller.
            this.__preparedStmtOfDel.release(_stmt);
        }
    }

    /**
     * Finds the user whose id column equals the given string and maps the first matching row, or
     * returns null. A null id binds SQL NULL, and since id = NULL is never true in SQL, that call
     * finds no row and returns null.
     */
    public User queryById(String id) {
        User _result;
        // Borrows a pooled query object with one argument slot. It must be given back with
        // release, which happens in the finally block below.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM User WHERE id=?", 1);
        if (id == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, id);
        }
        // The query runs outside any transaction. The cursor holds the results until it is closed.
        Cursor _cursor = this.__db.query(_statement);
        try {
            // Column positions are looked up by name once, before any row is read, so the mapping
            // does not depend on the order in which SELECT * returns columns. If any of the forty
            // names is missing from the result, getColumnIndexOrThrow throws, and the finally
            // block still closes the cursor.
            int _cursorIndexOfArea = _cursor.getColumnIndexOrThrow("area");
            int _cursorIndexOfArea_name = _cursor.getColumnIndexOrThrow("area_name");
            int _cursorIndexOfCity = _cursor.getColumnIndexOrThrow("city");
            int _cursorIndexOfCity_name = _cursor.getColumnIndexOrThrow("city_name");
            int _cursorIndexOfGaokaofen = _cursor.getColumnIndexOrThrow("gaokaofen");
            int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            int _cursorIndexOfLoginNumber = _cursor.getColumnIndexOrThrow("login_number");
            int _cursorIndexOfLoginTime = _cursor.getColumnIndexOrThrow("login_time");
            int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            int _cursorIndexOfNoticeRealPath = _cursor.getColumnIndexOrThrow("noticeRealPath");
            int _cursorIndexOfNoticeBookTime = _cursor.getColumnIndexOrThrow("notice_book_time");
            int _cursorIndexOfNoticeBookUrl = _cursor.getColumnIndexOrThrow("notice_book_url");
            int _cursorIndexOfPassword = _cursor.getColumnIndexOrThrow("password");
            int _cursorIndexOfPic = _cursor.getColumnIndexOrThrow("pic");
            int _cursorIndexOfPicRealPath = _cursor.getColumnIndexOrThrow("picRealPath");
            int _cursorIndexOfProvince = _cursor.getColumnIndexOrThrow("province");
            int _cursorIndexOfProvinceName = _cursor.getColumnIndexOrThrow("province_name");
            int _cursorIndexOfBaominghao = _cursor.getColumnIndexOrThrow("baominghao");
            int _cursorIndexOfHighschoolName = _cursor.getColumnIndexOrThrow("highschool_name");
            int _cursorIndexOfTicketno = _cursor.getColumnIndexOrThrow("ticketno");
            int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
            int _cursorIndexOfRegTime = _cursor.getColumnIndexOrThrow("reg_time");
            int _cursorIndexOfSex = _cursor.getColumnIndexOrThrow("sex");
            int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
            int _cursorIndexOfSubject = _cursor.getColumnIndexOrThrow("subject");
            int _cursorIndexOfTelphone = _cursor.getColumnIndexOrThrow("telphone");
            int _cursorIndexOfTonken = _cursor.getColumnIndexOrThrow("tonken");
            int _cursorIndexOfTotal = _cursor.getColumnIndexOrThrow("total");
            int _cursorIndexOfNickName = _cursor.getColumnIndexOrThrow("nick_name");
            int _cursorIndexOfYears = _cursor.getColumnIndexOrThrow("years");
            int _cursorIndexOfYugufen = _cursor.getColumnIndexOrThrow("yugufen");
            int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
            int _cursorIndexOfLuquSchoolPicRealPath = _cursor.getColumnIndexOrThrow("luquSchoolPicRealPath");
            int _cursorIndexOfStudentCode = _cursor.getColumnIndexOrThrow("student_code");
            int _cursorIndexOfAppShowname = _cursor.getColumnIndexOrThrow("app_showname");
            int _cursorIndexOfAccountId = _cursor.getColumnIndexOrThrow("account_id");
            int _cursorIndexOfHighschoolId = _cursor.getColumnIndexOrThrow("highschool_id");
            int _cursorIndexOfAreaCode = _cursor.getColumnIndexOrThrow("area_code");
            int _cursorIndexOfIntegral = _cursor.getColumnIndexOrThrow("integral");
            int _cursorIndexOfTargetAbroad = _cursor.getColumnIndexOrThrow("target_abroad");
            // Only the first row is used; if several rows share this id, the rest are ignored.
            // moveToFirst returns false on an empty result, which leads to the null branch.
            if (_cursor.moveToFirst()) {
                // Each column is copied through its setter with the cursor getter for that kind of
                // field: getString for text, getInt for the counts and ids, and getLong for
                // login_time, notice_book_time and reg_time.
                _result = new User();
                _result.setArea(_cursor.getString(_cursorIndexOfArea));
                _result.setArea_name(_cursor.getString(_cursorIndexOfArea_name));
                _result.setCity(_cursor.getString(_cursorIndexOfCity));
                _result.setCity_name(_cursor.getString(_cursorIndexOfCity_name));
                _result.setGaokaofen(_cursor.getInt(_cursorIndexOfGaokaofen));
                _result.setId(_cursor.getInt(_cursorIndexOfId));
                _result.setLogin_number(_cursor.getInt(_cursorIndexOfLoginNumber));
                // login_time is read with getLong, so it keeps a full 64-bit value, while the
                // numeric fields around it go through getInt.
                _result.setLogin_time(_cursor.getLong(_cursorIndexOfLoginTime));
                _result.setName(_cursor.getString(_cursorIndexOfName));
                _result.setNoticeRealPath(_cursor.getString(_cursorIndexOfNoticeRealPath));
                _result.setNotice_book_time(_cursor.getLong(_cursorIndexOfNoticeBookTime));
                _result.setNotice_book_url(_cursor.getString(_cursorIndexOfNoticeBookUrl));
                _result.setPassword(_cursor.getString(_cursorIndexOfPassword));
                _result.setPic(_cursor.getString(_cursorIndexOfPic));
                _result.setPicRealPath(_cursor.getString(_cursorIndexOfPicRealPath));
                _result.setProvince(_cursor.getString(_cursorIndexOfProvince));
                _result.setProvince_name(_cursor.getString(_cursorIndexOfProvinceName));
                _result.setBaominghao(_cursor.getString(_cursorIndexOfBaominghao));
                _result.setHighschool_name(_cursor.getString(_cursorIndexOfHighschoolName));
                _result.setTicketno(_cursor.getString(_cursorIndexOfTicketno));
                _result.setAddress(_cursor.getString(_cursorIndexOfAddress));
                _result.setReg_time(_cursor.getLong(_cursorIndexOfRegTime));
                _result.setSex(_cursor.getString(_cursorIndexOfSex));
                _result.setStatus(_cursor.getInt(_cursorIndexOfStatus));
                _result.setSubject(_cursor.getString(_cursorIndexOfSubject));
                _result.setTelphone(_cursor.getString(_cursorIndexOfTelphone));
                _result.setTonken(_cursor.getString(_cursorIndexOfTonken));
                _result.setTotal(_cursor.getInt(_cursorIndexOfTotal));
                _result.setNick_name(_cursor.getString(_cursorIndexOfNickName));
                _result.setYears(_cursor.getInt(_cursorIndexOfYears));
                _result.setYugufen(_cursor.getInt(_cursorIndexOfYugufen));
                _result.setType(_cursor.getInt(_cursorIndexOfType));
                _result.setLuquSchoolPicRealPath(_cursor.getString(_cursorIndexOfLuquSchoolPicRealPath));
                _result.setStudent_code(_cursor.getString(_cursorIndexOfStudentCode));
                _result.setApp_showname(_cursor.getString(_cursorIndexOfAppShowname));
                _result.setAccount_id(_cursor.getInt(_cursorIndexOfAccountId));
                _result.setHighschool_id(_cursor.getInt(_cursorIndexOfHighschoolId));
                _result.setArea_code(_cursor.getString(_cursorIndexOfAreaCode));
                _result.setIntegral(_cursor.getInt(_cursorIndexOfIntegral));
                _result.setTarget_abroad(_cursor.getString(_cursorIndexOfTargetAbroad));
            } else {
                // No matching row, so callers must handle a null User.
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed before the query object is released. Both steps run on success,
            // on a null result and when an exception is thrown.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Same lookup and mapping as queryById, but matched against the telphone column. With a null
     * phone the comparison telphone = NULL is never true, so the result is null. If two rows share
     * the same phone value, only the first row the cursor yields is returned.
     */
    public User queryByPhone(String phone) {
        User _result;
        // One argument slot for the telphone value; the object is released in the finally block.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM User WHERE telphone=?", 1);
        if (phone == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, phone);
        }
        Cursor _cursor = this.__db.query(_statement);
        try {
            // Same lookups by column name as in queryById. If a column is renamed or added, this
            // block, the one in queryById and the one in query must all change together.
            int _cursorIndexOfArea = _cursor.getColumnIndexOrThrow("area");
            int _cursorIndexOfArea_name = _cursor.getColumnIndexOrThrow("area_name");
            int _cursorIndexOfCity = _cursor.getColumnIndexOrThrow("city");
            int _cursorIndexOfCity_name = _cursor.getColumnIndexOrThrow("city_name");
            int _cursorIndexOfGaokaofen = _cursor.getColumnIndexOrThrow("gaokaofen");
            int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            int _cursorIndexOfLoginNumber = _cursor.getColumnIndexOrThrow("login_number");
            int _cursorIndexOfLoginTime = _cursor.getColumnIndexOrThrow("login_time");
            int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            int _cursorIndexOfNoticeRealPath = _cursor.getColumnIndexOrThrow("noticeRealPath");
            int _cursorIndexOfNoticeBookTime = _cursor.getColumnIndexOrThrow("notice_book_time");
            int _cursorIndexOfNoticeBookUrl = _cursor.getColumnIndexOrThrow("notice_book_url");
            int _cursorIndexOfPassword = _cursor.getColumnIndexOrThrow("password");
            int _cursorIndexOfPic = _cursor.getColumnIndexOrThrow("pic");
            int _cursorIndexOfPicRealPath = _cursor.getColumnIndexOrThrow("picRealPath");
            int _cursorIndexOfProvince = _cursor.getColumnIndexOrThrow("province");
            int _cursorIndexOfProvinceName = _cursor.getColumnIndexOrThrow("province_name");
            int _cursorIndexOfBaominghao = _cursor.getColumnIndexOrThrow("baominghao");
            int _cursorIndexOfHighschoolName = _cursor.getColumnIndexOrThrow("highschool_name");
            int _cursorIndexOfTicketno = _cursor.getColumnIndexOrThrow("ticketno");
            int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
            int _cursorIndexOfRegTime = _cursor.getColumnIndexOrThrow("reg_time");
            int _cursorIndexOfSex = _cursor.getColumnIndexOrThrow("sex");
            int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
            int _cursorIndexOfSubject = _cursor.getColumnIndexOrThrow("subject");
            int _cursorIndexOfTelphone = _cursor.getColumnIndexOrThrow("telphone");
            int _cursorIndexOfTonken = _cursor.getColumnIndexOrThrow("tonken");
            int _cursorIndexOfTotal = _cursor.getColumnIndexOrThrow("total");
            int _cursorIndexOfNickName = _cursor.getColumnIndexOrThrow("nick_name");
            int _cursorIndexOfYears = _cursor.getColumnIndexOrThrow("years");
            int _cursorIndexOfYugufen = _cursor.getColumnIndexOrThrow("yugufen");
            int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
            int _cursorIndexOfLuquSchoolPicRealPath = _cursor.getColumnIndexOrThrow("luquSchoolPicRealPath");
            int _cursorIndexOfStudentCode = _cursor.getColumnIndexOrThrow("student_code");
            int _cursorIndexOfAppShowname = _cursor.getColumnIndexOrThrow("app_showname");
            int _cursorIndexOfAccountId = _cursor.getColumnIndexOrThrow("account_id");
            int _cursorIndexOfHighschoolId = _cursor.getColumnIndexOrThrow("highschool_id");
            int _cursorIndexOfAreaCode = _cursor.getColumnIndexOrThrow("area_code");
            int _cursorIndexOfIntegral = _cursor.getColumnIndexOrThrow("integral");
            int _cursorIndexOfTargetAbroad = _cursor.getColumnIndexOrThrow("target_abroad");
            // Field for field the same mapping as in queryById; an empty result gives null.
            if (_cursor.moveToFirst()) {
                _result = new User();
                _result.setArea(_cursor.getString(_cursorIndexOfArea));
                _result.setArea_name(_cursor.getString(_cursorIndexOfArea_name));
                _result.setCity(_cursor.getString(_cursorIndexOfCity));
                _result.setCity_name(_cursor.getString(_cursorIndexOfCity_name));
                _result.setGaokaofen(_cursor.getInt(_cursorIndexOfGaokaofen));
                _result.setId(_cursor.getInt(_cursorIndexOfId));
                _result.setLogin_number(_cursor.getInt(_cursorIndexOfLoginNumber));
                _result.setLogin_time(_cursor.getLong(_cursorIndexOfLoginTime));
                _result.setName(_cursor.getString(_cursorIndexOfName));
                _result.setNoticeRealPath(_cursor.getString(_cursorIndexOfNoticeRealPath));
                _result.setNotice_book_time(_cursor.getLong(_cursorIndexOfNoticeBookTime));
                _result.setNotice_book_url(_cursor.getString(_cursorIndexOfNoticeBookUrl));
                _result.setPassword(_cursor.getString(_cursorIndexOfPassword));
                _result.setPic(_cursor.getString(_cursorIndexOfPic));
                _result.setPicRealPath(_cursor.getString(_cursorIndexOfPicRealPath));
                _result.setProvince(_cursor.getString(_cursorIndexOfProvince));
                _result.setProvince_name(_cursor.getString(_cursorIndexOfProvinceName));
                _result.setBaominghao(_cursor.getString(_cursorIndexOfBaominghao));
                _result.setHighschool_name(_cursor.getString(_cursorIndexOfHighschoolName));
                _result.setTicketno(_cursor.getString(_cursorIndexOfTicketno));
                _result.setAddress(_cursor.getString(_cursorIndexOfAddress));
                _result.setReg_time(_cursor.getLong(_cursorIndexOfRegTime));
                _result.setSex(_cursor.getString(_cursorIndexOfSex));
                _result.setStatus(_cursor.getInt(_cursorIndexOfStatus));
                _result.setSubject(_cursor.getString(_cursorIndexOfSubject));
                _result.setTelphone(_cursor.getString(_cursorIndexOfTelphone));
                _result.setTonken(_cursor.getString(_cursorIndexOfTonken));
                _result.setTotal(_cursor.getInt(_cursorIndexOfTotal));
                _result.setNick_name(_cursor.getString(_cursorIndexOfNickName));
                _result.setYears(_cursor.getInt(_cursorIndexOfYears));
                _result.setYugufen(_cursor.getInt(_cursorIndexOfYugufen));
                _result.setType(_cursor.getInt(_cursorIndexOfType));
                _result.setLuquSchoolPicRealPath(_cursor.getString(_cursorIndexOfLuquSchoolPicRealPath));
                _result.setStudent_code(_cursor.getString(_cursorIndexOfStudentCode));
                _result.setApp_showname(_cursor.getString(_cursorIndexOfAppShowname));
                _result.setAccount_id(_cursor.getInt(_cursorIndexOfAccountId));
                _result.setHighschool_id(_cursor.getInt(_cursorIndexOfHighschoolId));
                _result.setArea_code(_cursor.getString(_cursorIndexOfAreaCode));
                _result.setIntegral(_cursor.getInt(_cursorIndexOfIntegral));
                _result.setTarget_abroad(_cursor.getString(_cursorIndexOfTargetAbroad));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            // Hands the pooled query object back only after the cursor is closed.
            _statement.release();
        }
    }

    /**
     * Returns the first row of the whole User table, or null when the table is empty, for example
     * right after del. There is no WHERE or ORDER BY, so when several rows exist SQLite decides
     * which comes first. The result is therefore predictable only when the table holds at most one
     * row.
     */
    public User query() {
        User _result;
        // Zero argument slots, so nothing is bound before the query runs.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from User", 0);
        // Runs without a transaction, like the other two reads.
        Cursor _cursor = this.__db.query(_statement);
        try {
            // Same lookups by column name. A table missing any of these columns makes this throw
            // before any row is read.
            int _cursorIndexOfArea = _cursor.getColumnIndexOrThrow("area");
            int _cursorIndexOfArea_name = _cursor.getColumnIndexOrThrow("area_name");
            int _cursorIndexOfCity = _cursor.getColumnIndexOrThrow("city");
            int _cursorIndexOfCity_name = _cursor.getColumnIndexOrThrow("city_name");
            int _cursorIndexOfGaokaofen = _cursor.getColumnIndexOrThrow("gaokaofen");
            int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            int _cursorIndexOfLoginNumber = _cursor.getColumnIndexOrThrow("login_number");
            int _cursorIndexOfLoginTime = _cursor.getColumnIndexOrThrow("login_time");
            int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            int _cursorIndexOfNoticeRealPath = _cursor.getColumnIndexOrThrow("noticeRealPath");
            int _cursorIndexOfNoticeBookTime = _cursor.getColumnIndexOrThrow("notice_book_time");
            int _cursorIndexOfNoticeBookUrl = _cursor.getColumnIndexOrThrow("notice_book_url");
            int _cursorIndexOfPassword = _cursor.getColumnIndexOrThrow("password");
            int _cursorIndexOfPic = _cursor.getColumnIndexOrThrow("pic");
            int _cursorIndexOfPicRealPath = _cursor.getColumnIndexOrThrow("picRealPath");
            int _cursorIndexOfProvince = _cursor.getColumnIndexOrThrow("province");
            int _cursorIndexOfProvinceName = _cursor.getColumnIndexOrThrow("province_name");
            int _cursorIndexOfBaominghao = _cursor.getColumnIndexOrThrow("baominghao");
            int _cursorIndexOfHighschoolName = _cursor.getColumnIndexOrThrow("highschool_name");
            int _cursorIndexOfTicketno = _cursor.getColumnIndexOrThrow("ticketno");
            int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
            int _cursorIndexOfRegTime = _cursor.getColumnIndexOrThrow("reg_time");
            int _cursorIndexOfSex = _cursor.getColumnIndexOrThrow("sex");
            int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
            int _cursorIndexOfSubject = _cursor.getColumnIndexOrThrow("subject");
            int _cursorIndexOfTelphone = _cursor.getColumnIndexOrThrow("telphone");
            int _cursorIndexOfTonken = _cursor.getColumnIndexOrThrow("tonken");
            int _cursorIndexOfTotal = _cursor.getColumnIndexOrThrow("total");
            int _cursorIndexOfNickName = _cursor.getColumnIndexOrThrow("nick_name");
            int _cursorIndexOfYears = _cursor.getColumnIndexOrThrow("years");
            int _cursorIndexOfYugufen = _cursor.getColumnIndexOrThrow("yugufen");
            int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
            int _cursorIndexOfLuquSchoolPicRealPath = _cursor.getColumnIndexOrThrow("luquSchoolPicRealPath");
            int _cursorIndexOfStudentCode = _cursor.getColumnIndexOrThrow("student_code");
            int _cursorIndexOfAppShowname = _cursor.getColumnIndexOrThrow("app_showname");
            int _cursorIndexOfAccountId = _cursor.getColumnIndexOrThrow("account_id");
            int _cursorIndexOfHighschoolId = _cursor.getColumnIndexOrThrow("highschool_id");
            int _cursorIndexOfAreaCode = _cursor.getColumnIndexOrThrow("area_code");
            int _cursorIndexOfIntegral = _cursor.getColumnIndexOrThrow("integral");
            int _cursorIndexOfTargetAbroad = _cursor.getColumnIndexOrThrow("target_abroad");
            // Reads only the first row; later rows are never visited.
            if (_cursor.moveToFirst()) {
                _result = new User();
                _result.setArea(_cursor.getString(_cursorIndexOfArea));
                _result.setArea_name(_cursor.getString(_cursorIndexOfArea_name));
                _result.setCity(_cursor.getString(_cursorIndexOfCity));
                _result.setCity_name(_cursor.getString(_cursorIndexOfCity_name));
                _result.setGaokaofen(_cursor.getInt(_cursorIndexOfGaokaofen));
                _result.setId(_cursor.getInt(_cursorIndexOfId));
                _result.setLogin_number(_cursor.getInt(_cursorIndexOfLoginNumber));
                _result.setLogin_time(_cursor.getLong(_cursorIndexOfLoginTime));
                _result.setName(_cursor.getString(_cursorIndexOfName));
                _result.setNoticeRealPath(_cursor.getString(_cursorIndexOfNoticeRealPath));
                _result.setNotice_book_time(_cursor.getLong(_cursorIndexOfNoticeBookTime));
                _result.setNotice_book_url(_cursor.getString(_cursorIndexOfNoticeBookUrl));
                _result.setPassword(_cursor.getString(_cursorIndexOfPassword));
                _result.setPic(_cursor.getString(_cursorIndexOfPic));
                _result.setPicRealPath(_cursor.getString(_cursorIndexOfPicRealPath));
                _result.setProvince(_cursor.getString(_cursorIndexOfProvince));
                _result.setProvince_name(_cursor.getString(_cursorIndexOfProvinceName));
                _result.setBaominghao(_cursor.getString(_cursorIndexOfBaominghao));
                _result.setHighschool_name(_cursor.getString(_cursorIndexOfHighschoolName));
                _result.setTicketno(_cursor.getString(_cursorIndexOfTicketno));
                _result.setAddress(_cursor.getString(_cursorIndexOfAddress));
                _result.setReg_time(_cursor.getLong(_cursorIndexOfRegTime));
                _result.setSex(_cursor.getString(_cursorIndexOfSex));
                _result.setStatus(_cursor.getInt(_cursorIndexOfStatus));
                _result.setSubject(_cursor.getString(_cursorIndexOfSubject));
                _result.setTelphone(_cursor.getString(_cursorIndexOfTelphone));
                _result.setTonken(_cursor.getString(_cursorIndexOfTonken));
                _result.setTotal(_cursor.getInt(_cursorIndexOfTotal));
                _result.setNick_name(_cursor.getString(_cursorIndexOfNickName));
                _result.setYears(_cursor.getInt(_cursorIndexOfYears));
                _result.setYugufen(_cursor.getInt(_cursorIndexOfYugufen));
                _result.setType(_cursor.getInt(_cursorIndexOfType));
                _result.setLuquSchoolPicRealPath(_cursor.getString(_cursorIndexOfLuquSchoolPicRealPath));
                _result.setStudent_code(_cursor.getString(_cursorIndexOfStudentCode));
                _result.setApp_showname(_cursor.getString(_cursorIndexOfAppShowname));
                _result.setAccount_id(_cursor.getInt(_cursorIndexOfAccountId));
                _result.setHighschool_id(_cursor.getInt(_cursorIndexOfHighschoolId));
                _result.setArea_code(_cursor.getString(_cursorIndexOfAreaCode));
                _result.setIntegral(_cursor.getInt(_cursorIndexOfIntegral));
                _result.setTarget_abroad(_cursor.getString(_cursorIndexOfTargetAbroad));
            } else {
                _result = null;
            }
            // Returned from inside the try block, so the finally block still closes the cursor and
            // releases the query object before the caller gets the User.
            return _result;
        } finally {
            // Runs on every path out of the try block, including when getColumnIndexOrThrow
            // throws.
            _cursor.close();
            _statement.release();
        }
    }
}
