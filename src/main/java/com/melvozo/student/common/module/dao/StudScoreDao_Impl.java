/*
 * Implements StudScoreDao against a RoomDatabase given at construction. An insertion adapter binds
 * the nine StudScore fields into an INSERT OR REPLACE, and a shared statement deletes every row.
 * query maps the first row of the table onto a new StudScore, or returns null when the table is
 * empty. insert and del each run in their own transaction, which commits only after the statement
 * succeeds.
 */
package com.melvozo.student.common.module.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.melvozo.student.common.module.bean.StudScore;

public class StudScoreDao_Impl implements StudScoreDao {
  private final RoomDatabase db;

  /**
   * This adapter is built once in the constructor and reused for every insert.
   */
  private final EntityInsertionAdapter insertionAdapterOfStudScore;

  /**
   * The compiled DELETE is shared across calls. Each del acquires it and must release it again.
   */
  private final SharedSQLiteStatement preparedStmtOfDel;

  public StudScoreDao_Impl(RoomDatabase db) {
    this.db = db;
    this.insertionAdapterOfStudScore = new EntityInsertionAdapter<StudScore>(db) {
      @Override
      public String createQuery() {
        // The nine placeholders follow this column list, so descr is 1 and type_id is 9. The bind
        // indices below must stay in that order.
        return "INSERT OR REPLACE INTO `StudScore`(`descr`,`edit_type`,`id`,`precedence`,`score`,`stu_id`,`title`,`type`,`type_id`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StudScore value) {
        // descr and title are the only String fields, so they are the only ones checked for null
        // before binding. The rest are primitives bound as longs.
        if (value.getDescr() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDescr());
        }
        stmt.bindLong(2, value.getEdit_type());
        stmt.bindLong(3, value.getId());
        stmt.bindLong(4, value.getPrecedence());
        stmt.bindLong(5, value.getScore());
        stmt.bindLong(6, value.getStu_id());
        if (value.getTitle() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTitle());
        }
        stmt.bindLong(8, value.getType());
        stmt.bindLong(9, value.getType_id());
      }
    };
    this.preparedStmtOfDel = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        String _query = "DELETE FROM StudScore";
        return _query;
      }
    };
  }

  @Override
  public void insert(StudScore bean) {
    this.db.beginTransaction();
    try {
      insertionAdapterOfStudScore.insert(bean);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public void del() {
    // The statement is acquired before the transaction opens and released only after
    // endTransaction, so it returns for reuse even if the delete throws.
    SupportSQLiteStatement _stmt = preparedStmtOfDel.acquire();
    this.db.beginTransaction();
    try {
      // The count of deleted rows returned here is not used.
      _stmt.executeUpdateDelete();
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
      preparedStmtOfDel.release(_stmt);
    }
  }

  @Override
  public StudScore query() {
    final String _sql = "select * from StudScore";
    // Zero argument slots are requested because this query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = this.db.query(_statement);
    try {
      final int _cursorIndexOfDescr = _cursor.getColumnIndexOrThrow("descr");
      final int _cursorIndexOfEditType = _cursor.getColumnIndexOrThrow("edit_type");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfPrecedence = _cursor.getColumnIndexOrThrow("precedence");
      final int _cursorIndexOfScore = _cursor.getColumnIndexOrThrow("score");
      final int _cursorIndexOfStuId = _cursor.getColumnIndexOrThrow("stu_id");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfTypeId = _cursor.getColumnIndexOrThrow("type_id");
      final StudScore _result;
      // Without an ORDER BY, SQL does not fix which row is first when the table holds several. An
      // empty table yields null.
      if(_cursor.moveToFirst()) {
        _result = new StudScore();
        _result.setDescr(_cursor.getString(_cursorIndexOfDescr));
        _result.setEdit_type(_cursor.getInt(_cursorIndexOfEditType));
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setPrecedence(_cursor.getInt(_cursorIndexOfPrecedence));
        _result.setScore(_cursor.getInt(_cursorIndexOfScore));
        _result.setStu_id(_cursor.getInt(_cursorIndexOfStuId));
        _result.setTitle(_cursor.getString(_cursorIndexOfTitle));
        _result.setType(_cursor.getInt(_cursorIndexOfType));
        _result.setType_id(_cursor.getInt(_cursorIndexOfTypeId));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled statement released on every path, including when a
      // column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }
}
