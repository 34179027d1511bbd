/*
 * Saves and loads RecomSchool rows through the Room database given to the constructor. The
 * constructor builds a single insert adapter; insertColleges runs it over a list inside one
 * transaction. getRecommendedColleges reads the whole table and rebuilds one RecomSchool per row.
 * There is no delete here, so repeated inserts of new rows grow the table.
 */
package com.melvozo.student.common.module.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.melvozo.student.common.module.bean.RecomSchool;

import java.util.ArrayList;
import java.util.List;

public class RecomSchoolDao_Impl implements RecomSchoolDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfRecomSchool;

  public RecomSchoolDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecomSchool = new EntityInsertionAdapter<RecomSchool>(__db) {
      @Override
      public String createQuery() {
        // key, not id, goes through nullif. A key of 0 becomes NULL, so SQLite picks a key when
        // the column is an integer primary key, and the school is added as a new row even if its
        // id is already stored. A key of 5 replaces the existing row 5.
        return "INSERT OR REPLACE INTO `RecomSchool`(`key`,`id`,`logoRealPath`,`school_name`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecomSchool value) {
        // key and id are bound as numbers. The two strings after them bind SQL NULL when missing,
        // because bindString does not accept null.
        stmt.bindLong(1, value.getKey());
        stmt.bindLong(2, value.getId());
        if (value.getLogoRealPath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLogoRealPath());
        }
        if (value.getSchool_name() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSchool_name());
        }
      }
    };
  }

  @Override
  public void insertColleges(List<RecomSchool> AllColleges) {
    // Either the whole list is kept or, if any insert throws, none of it is, since
    // setTransactionSuccessful is then skipped.
    __db.beginTransaction();
    try {
      __insertionAdapterOfRecomSchool.insert(AllColleges);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<RecomSchool> getRecommendedColleges() {
    final String _sql = "SELECT * FROM RecomSchool";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // getColumnIndexOrThrow throws if a column is missing; the indexes are resolved once before
      // the loop.
      final int _cursorIndexOfKey = _cursor.getColumnIndexOrThrow("key");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfLogoRealPath = _cursor.getColumnIndexOrThrow("logoRealPath");
      final int _cursorIndexOfSchoolName = _cursor.getColumnIndexOrThrow("school_name");
      // Capacity comes from the row count, so an empty table returns an empty list; the cursor and
      // query are released in finally.
      final List<RecomSchool> _result = new ArrayList<RecomSchool>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RecomSchool _item;
        _item = new RecomSchool();
        _item.setKey(_cursor.getInt(_cursorIndexOfKey));
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setLogoRealPath(_cursor.getString(_cursorIndexOfLogoRealPath));
        _item.setSchool_name(_cursor.getString(_cursorIndexOfSchoolName));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
