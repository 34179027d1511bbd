/*
 * Stores, clears and reads QuestionItem rows through the Room database given to the constructor.
 * The constructor builds one reusable insert adapter and one shared delete statement. insert and
 * del each run their statement inside a transaction, while getQuestionItem runs a plain query and
 * maps each cursor row back to a QuestionItem. The three methods share only the database, so
 * callers pick the order, for example calling del before insert to replace the whole table.
 */
package com.melvozo.student.common.module.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.melvozo.student.common.module.bean.QuestionItem;

import java.util.ArrayList;
import java.util.List;

public class ExpertDao_Impl implements ExpertDao {
  private final RoomDatabase __db;

  /**
   * Binds one QuestionItem at a time into the insert-or-replace statement, and is reused for every
   * element of the list passed to insert.
   */
  private final EntityInsertionAdapter __insertionAdapterOfQuestionItem;

  private final SharedSQLiteStatement __preparedStmtOfDel;

  public ExpertDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfQuestionItem = new EntityInsertionAdapter<QuestionItem>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so an item with id 0 gets a key chosen by SQLite when
        // id is an integer primary key. An item with id 7 that already exists replaces the stored
        // row 7.
        return "INSERT OR REPLACE INTO `QuestionItem`(`id`,`question_type`,`question_typename`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QuestionItem value) {
        stmt.bindLong(1, value.getId());
        // Null strings are bound as SQL NULL because bindString does not accept null.
        if (value.getQuestion_type() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getQuestion_type());
        }
        if (value.getQuestion_typename() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getQuestion_typename());
        }
      }
    };
    this.__preparedStmtOfDel = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM QuestionItem";
        return _query;
      }
    };
  }

  @Override
  public void insert(List<QuestionItem> function) {
    // The whole list shares one transaction: if any row throws, endTransaction runs without
    // setTransactionSuccessful, and none of the list is kept.
    __db.beginTransaction();
    try {
      __insertionAdapterOfQuestionItem.insert(function);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void del() {
    // The statement is taken from the shared pool and handed back in finally after the transaction
    // ends, so a failed delete still returns it.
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
  public List<QuestionItem> getQuestionItem() {
    final String _sql = "SELECT * FROM QuestionItem ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // getColumnIndexOrThrow throws if the result lacks a mapped column; the indexes are looked
      // up once rather than for each row.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfQuestionType = _cursor.getColumnIndexOrThrow("question_type");
      final int _cursorIndexOfQuestionTypename = _cursor.getColumnIndexOrThrow("question_typename");
      // The list is sized to the row count, so an empty table yields an empty list rather than
      // null.
      final List<QuestionItem> _result = new ArrayList<QuestionItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final QuestionItem _item;
        _item = new QuestionItem();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setQuestion_type(_cursor.getString(_cursorIndexOfQuestionType));
        _item.setQuestion_typename(_cursor.getString(_cursorIndexOfQuestionTypename));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released back to its pool whether mapping finishes or
      // throws.
      _cursor.close();
      _statement.release();
    }
  }
}
