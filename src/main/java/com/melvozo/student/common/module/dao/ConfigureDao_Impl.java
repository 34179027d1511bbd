/*
 * Implements ConfigureDao over a RoomDatabase, treating the Configure table as a key-to-value
 * store. insert and delete each run in their own transaction, using statements prepared once in
 * the constructor. query maps the first matching row to a Configure or returns null.
 */
package com.melvozo.student.common.module.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.melvozo.student.common.module.bean.tab.Configure;

@SuppressWarnings({"unchecked", "deprecation"})
public class ConfigureDao_Impl implements ConfigureDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfConfigure;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public ConfigureDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfConfigure = new EntityInsertionAdapter<Configure>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an _id of 0 into NULL. If _id is the integer primary key, an object whose
        // _id was never set gets a fresh rowid from SQLite, while a nonzero _id can replace the
        // row with that id.
        return "INSERT OR REPLACE INTO `Configure`(`_id`,`key`,`value`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Configure value) {
        stmt.bindLong(1, value.get_id());
        if (value.getKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getKey());
        }
        if (value.getValue() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getValue());
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Configure WHERE `key`=?";
        return _query;
      }
    };
  }

  @Override
  public void insert(Configure configure) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfConfigure.insert(configure);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(String key) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      // A null key binds NULL, and `key`=NULL matches no row, so nothing is deleted.
      if (key == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, key);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public Configure query(String key) {
    final String _sql = "SELECT * FROM Configure WHERE `key`=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOf_id = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfKey = _cursor.getColumnIndexOrThrow("key");
      final int _cursorIndexOfValue = _cursor.getColumnIndexOrThrow("value");
      final Configure _result;
      // Only the first row is mapped; if several rows share the key the rest are ignored. With no
      // match the method returns null, so callers must check for it.
      if(_cursor.moveToFirst()) {
        _result = new Configure();
        _result.set_id(_cursor.getInt(_cursorIndexOf_id));
        _result.setKey(_cursor.getString(_cursorIndexOfKey));
        _result.setValue(_cursor.getString(_cursorIndexOfValue));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closed and released in finally so an exception while mapping does not leak the cursor or
      // the pooled statement.
      _cursor.close();
      _statement.release();
    }
  }
}
