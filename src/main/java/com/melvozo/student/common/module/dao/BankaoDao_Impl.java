/*
 * Implements BankaoDao over a RoomDatabase by binding SQL statements by hand and mapping cursor
 * rows to Bankao objects. The constructor prepares a reusable insert adapter and a shared delete
 * statement once. insert and deleteAll each run inside a transaction, while both reads build a
 * fresh query, copy every row into a new list, then free the cursor and statement. Column names
 * and bind positions here must stay in step with the Bankao table, since a renamed column makes
 * getColumnIndexOrThrow fail at runtime.
 */
package com.melvozo.student.common.module.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.melvozo.student.common.module.bean.Bankao;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public class BankaoDao_Impl implements BankaoDao {
  private final RoomDatabase __db;

  // Built once and reused for each insert call; it compiles the INSERT OR REPLACE statement and
  // binds one Bankao per row.
  private final EntityInsertionAdapter __insertionAdapterOfBankao;

  // One compiled DELETE reused across deleteAll calls; acquire and release must be paired so the
  // next call can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public BankaoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBankao = new EntityInsertionAdapter<Bankao>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that clashes with an existing one on a unique or primary key
        // overwrites it instead of failing the batch.
        return "INSERT OR REPLACE INTO `Bankao`(`id`,`img_url`,`intro`,`isAd`,`is_collectioned`,`title`,`type`,`video_url`,`http_link`,`create_timeCN`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Bankao value) {
        // Placeholders are numbered from 1 in the column order of the query above, so position 1
        // is id and 10 is create_timeCN. A String getter returning null is bound as SQL NULL
        // rather than passed to bindString.
        stmt.bindLong(1, value.getId());
        if (value.getImg_url() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getImg_url());
        }
        if (value.getIntro() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIntro());
        }
        stmt.bindLong(4, value.getIsAd());
        stmt.bindLong(5, value.getIs_collectioned());
        if (value.getTitle() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTitle());
        }
        stmt.bindLong(7, value.getType());
        if (value.getVideo_url() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getVideo_url());
        }
        if (value.getHttp_link() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getHttp_link());
        }
        if (value.getCreate_timeCN() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCreate_timeCN());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Bankao WHERE type=?";
        return _query;
      }
    };
  }

  @Override
  public void insert(List<Bankao> bankaos) {
    // Wrapping the whole list in one transaction makes the batch all-or-nothing. If any row
    // throws, endTransaction runs without setTransactionSuccessful and every row of the call is
    // rolled back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfBankao.insert(bankaos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(String type) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // A null type binds NULL, and since type=NULL is never true in SQL, the delete then removes
      // no rows.
      if (type == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, type);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends, even when the delete throws, so the shared statement
      // is free for the next call.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<Bankao> getBankaoCache(String type) {
    final String _sql = "SELECT * FROM Bankao WHERE type=? ORDER BY id DESC";
    // The 1 is the number of arguments bound below; the pooled query object goes back through
    // release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once before the loop; a missing column throws
      // IllegalArgumentException instead of reading wrong data.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfImgUrl = _cursor.getColumnIndexOrThrow("img_url");
      final int _cursorIndexOfIntro = _cursor.getColumnIndexOrThrow("intro");
      final int _cursorIndexOfIsAd = _cursor.getColumnIndexOrThrow("isAd");
      final int _cursorIndexOfIsCollectioned = _cursor.getColumnIndexOrThrow("is_collectioned");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfVideoUrl = _cursor.getColumnIndexOrThrow("video_url");
      final int _cursorIndexOfHttpLink = _cursor.getColumnIndexOrThrow("http_link");
      final int _cursorIndexOfCreateTimeCN = _cursor.getColumnIndexOrThrow("create_timeCN");
      // Presized to the row count; with no matching rows the method returns an empty list, never
      // null.
      final List<Bankao> _result = new ArrayList<Bankao>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Bankao _item;
        _item = new Bankao();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        // Cursor.getString yields null for a NULL column, so absent text comes back as null fields
        // on the Bankao.
        _item.setImg_url(_cursor.getString(_cursorIndexOfImgUrl));
        _item.setIntro(_cursor.getString(_cursorIndexOfIntro));
        _item.setIsAd(_cursor.getInt(_cursorIndexOfIsAd));
        _item.setIs_collectioned(_cursor.getInt(_cursorIndexOfIsCollectioned));
        _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
        _item.setType(_cursor.getInt(_cursorIndexOfType));
        _item.setVideo_url(_cursor.getString(_cursorIndexOfVideoUrl));
        _item.setHttp_link(_cursor.getString(_cursorIndexOfHttpLink));
        _item.setCreate_timeCN(_cursor.getString(_cursorIndexOfCreateTimeCN));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor before releasing the statement, both in finally, frees them even if
      // mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Bankao> getBankaoCache() {
    // Without ORDER BY, SQLite returns rows in no guaranteed order, unlike the type-filtered read
    // above.
    final String _sql = "SELECT * FROM Bankao";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfImgUrl = _cursor.getColumnIndexOrThrow("img_url");
      final int _cursorIndexOfIntro = _cursor.getColumnIndexOrThrow("intro");
      final int _cursorIndexOfIsAd = _cursor.getColumnIndexOrThrow("isAd");
      final int _cursorIndexOfIsCollectioned = _cursor.getColumnIndexOrThrow("is_collectioned");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfVideoUrl = _cursor.getColumnIndexOrThrow("video_url");
      final int _cursorIndexOfHttpLink = _cursor.getColumnIndexOrThrow("http_link");
      final int _cursorIndexOfCreateTimeCN = _cursor.getColumnIndexOrThrow("create_timeCN");
      final List<Bankao> _result = new ArrayList<Bankao>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Bankao _item;
        _item = new Bankao();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setImg_url(_cursor.getString(_cursorIndexOfImgUrl));
        _item.setIntro(_cursor.getString(_cursorIndexOfIntro));
        _item.setIsAd(_cursor.getInt(_cursorIndexOfIsAd));
        _item.setIs_collectioned(_cursor.getInt(_cursorIndexOfIsCollectioned));
        _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
        _item.setType(_cursor.getInt(_cursorIndexOfType));
        _item.setVideo_url(_cursor.getString(_cursorIndexOfVideoUrl));
        _item.setHttp_link(_cursor.getString(_cursorIndexOfHttpLink));
        _item.setCreate_timeCN(_cursor.getString(_cursorIndexOfCreateTimeCN));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
