/*
 * Writes, wipes and reads FunctionItem rows through the Room database given to the constructor,
 * which builds a reusable insert adapter and a shared delete statement once. insert and del run
 * inside their own transactions. getIndexFunctions runs a plain SELECT and copies the six columns
 * of each row into a new FunctionItem. No state is shared beyond the database, so a full refresh
 * is del followed by insert.
 */
package com.melvozo.student.common.module.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.melvozo.student.common.module.bean.FunctionItem;

import java.util.ArrayList;
import java.util.List;

public class FunctionItemDao_Impl implements FunctionItemDao {
  private final RoomDatabase __db;

  /**
   * Holds the insert-or-replace statement and binds each FunctionItem of a list into it in turn.
   */
  private final EntityInsertionAdapter __insertionAdapterOfFunctionItem;

  private final SharedSQLiteStatement __preparedStmtOfDel;

  public FunctionItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFunctionItem = new EntityInsertionAdapter<FunctionItem>(__db) {
      @Override
      public String createQuery() {
        // With nullif, an id of 0 is stored as NULL, so SQLite can assign a key when id is an
        // integer primary key. A nonzero id such as 3 overwrites any existing row 3.
        return "INSERT OR REPLACE INTO `FunctionItem`(`id`,`item_name`,`item_type`,`level`,`need_pay`,`pic`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FunctionItem value) {
        // The id is always bound as a number. The five string fields after it each bind SQL NULL
        // when absent, because bindString does not accept null.
        stmt.bindLong(1, value.getId());
        if (value.getItem_name() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getItem_name());
        }
        if (value.getItem_type() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getItem_type());
        }
        if (value.getLevel() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLevel());
        }
        if (value.getNeed_pay() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getNeed_pay());
        }
        if (value.getPic() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPic());
        }
      }
    };
    this.__preparedStmtOfDel = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM FunctionItem";
        return _query;
      }
    };
  }

  @Override
  public void insert(List<FunctionItem> functions) {
    // One transaction covers the whole list: an exception skips setTransactionSuccessful, so
    // endTransaction rolls back every row of that call.
    __db.beginTransaction();
    try {
      __insertionAdapterOfFunctionItem.insert(functions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void del() {
    // The shared statement is acquired before the transaction and released in finally after
    // endTransaction, so it goes back to the pool even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDel.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDel.release(_stmt);
    }
  }

  @Override
  public List<FunctionItem> getIndexFunctions() {
    final String _sql = "SELECT * FROM FunctionItem";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Each getColumnIndexOrThrow throws if that column is absent from the result. The lookups
      // happen once, outside the row loop.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfItemName = _cursor.getColumnIndexOrThrow("item_name");
      final int _cursorIndexOfItemType = _cursor.getColumnIndexOrThrow("item_type");
      final int _cursorIndexOfLevel = _cursor.getColumnIndexOrThrow("level");
      final int _cursorIndexOfNeedPay = _cursor.getColumnIndexOrThrow("need_pay");
      final int _cursorIndexOfPic = _cursor.getColumnIndexOrThrow("pic");
      // The list is pre-sized from the row count; an empty table returns an empty list.
      final List<FunctionItem> _result = new ArrayList<FunctionItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FunctionItem _item;
        _item = new FunctionItem();
        // Every column is copied as stored, so a NULL text column leaves the matching field null.
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setItem_name(_cursor.getString(_cursorIndexOfItemName));
        _item.setItem_type(_cursor.getString(_cursorIndexOfItemType));
        _item.setLevel(_cursor.getString(_cursorIndexOfLevel));
        _item.setNeed_pay(_cursor.getString(_cursorIndexOfNeedPay));
        _item.setPic(_cursor.getString(_cursorIndexOfPic));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query returned to its pool in finally, even when mapping
      // fails.
      _cursor.close();
      _statement.release();
    }
  }
}
