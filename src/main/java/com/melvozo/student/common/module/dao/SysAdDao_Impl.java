/*
 * Stores and reads SysAd rows through Room. The constructor builds an insertion adapter whose SQL
 * text and bind step map each SysAd field to a numbered column position. insertSysAd runs that
 * adapter over a list inside one transaction. getAdByType selects rows by type and rebuilds SysAd
 * objects column by column. The column list in the INSERT text, the bind indexes and the column
 * names read from the cursor must stay in step, so a new field has to be added in all three
 * places.
 */
package com.melvozo.student.common.module.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.melvozo.student.common.module.bean.SysAd;

import java.util.ArrayList;
import java.util.List;

public class SysAdDao_Impl implements SysAdDao {
  /**
   * Database that every statement and transaction here runs against; the insertion adapter is
   * built on the same instance.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused for every insert; it compiles the SQL from
   * createQuery and calls bind for each entity.
   */
  private final EntityInsertionAdapter __insertionAdapterOfSysAd;

  public SysAdDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSysAd = new EntityInsertionAdapter<SysAd>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE makes a row whose key clashes with an existing row replace that row
        // instead of failing. nullif(?, 0) writes an _id of 0 as NULL rather than as the key value
        // 0.
        return "INSERT OR REPLACE INTO `SysAd`(`_id`,`status`,`show_order`,`name`,`title`,`img_url`,`imageRealPath`,`position`,`item_id`,`link_url`,`type`,`type_name`,`summary`,`create_time`,`province`,`binner_type`,`binner_id`,`goods_code`,`pay_way`,`channel`,`url_type`,`jump_type`,`jump_target`,`target_name`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SysAd value) {
        // Bind positions 1 to 24 follow the column list in createQuery, so position 9 is item_id
        // and 24 is target_name; _id and status are bound with no null branch.
        stmt.bindLong(1, value.get_id());
        stmt.bindLong(2, value.getStatus());
        // Each nullable field needs its own branch because bindString and bindLong take a value,
        // not null; a null show_order leaves position 3 as SQL NULL.
        if (value.getShow_order() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getShow_order());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTitle());
        }
        if (value.getImg_url() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImg_url());
        }
        if (value.getImageRealPath() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getImageRealPath());
        }
        if (value.getPosition() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPosition());
        }
        // item_id is bound as a long when set; when it is null it is stored as NULL, and
        // getAdByType reads it back as null rather than 0.
        if (value.getItem_id() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getItem_id());
        }
        if (value.getLink_url() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLink_url());
        }
        if (value.getType() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getType());
        }
        if (value.getType_name() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getType_name());
        }
        if (value.getSummary() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getSummary());
        }
        // create_time follows the same pattern as item_id but is read back as a Long.
        if (value.getCreate_time() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getCreate_time());
        }
        if (value.getProvince() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getProvince());
        }
        // binner_type and binner_id are written directly with no null branch.
        stmt.bindLong(16, value.getBinner_type());
        stmt.bindLong(17, value.getBinner_id());
        if (value.getGoods_code() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getGoods_code());
        }
        if (value.getPay_way() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getPay_way());
        }
        // channel, url_type and jump_type are also written directly with no null branch.
        stmt.bindLong(20, value.getChannel());
        stmt.bindLong(21, value.getUrl_type());
        stmt.bindLong(22, value.getJump_type());
        if (value.getJump_target() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getJump_target());
        }
        if (value.getTarget_name() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getTarget_name());
        }
      }
    };
  }

  @Override
  public void insertSysAd(List<SysAd> sysAds) {
    // One transaction covers the whole list, so either every entity is written or none is. If
    // insert throws, setTransactionSuccessful is skipped and endTransaction rolls back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSysAd.insert(sysAds);
      __db.setTransactionSuccessful();
    } finally {
      // Called in finally so the transaction is closed on both the success path and the exception
      // path.
      __db.endTransaction();
    }
  }

  @Override
  public List<SysAd> getAdByType(String type) {
    // Plain equality on type: when type is null, the bound NULL makes `type = NULL` unknown for
    // every row, so the result is an empty list.
    final String _sql = "SELECT * FROM SysAd WHERE type=?";
    // Takes a statement from Room's pool sized for one argument; it is handed back by release in
    // the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // IllegalArgumentException if a column is absent from the result.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfShowOrder = _cursor.getColumnIndexOrThrow("show_order");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfImgUrl = _cursor.getColumnIndexOrThrow("img_url");
      final int _cursorIndexOfImageRealPath = _cursor.getColumnIndexOrThrow("imageRealPath");
      final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
      final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("item_id");
      final int _cursorIndexOfLinkUrl = _cursor.getColumnIndexOrThrow("link_url");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfTypeName = _cursor.getColumnIndexOrThrow("type_name");
      final int _cursorIndexOfSummary = _cursor.getColumnIndexOrThrow("summary");
      final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("create_time");
      final int _cursorIndexOfProvince = _cursor.getColumnIndexOrThrow("province");
      final int _cursorIndexOfBinnerType = _cursor.getColumnIndexOrThrow("binner_type");
      final int _cursorIndexOfBinnerId = _cursor.getColumnIndexOrThrow("binner_id");
      final int _cursorIndexOfGoodsCode = _cursor.getColumnIndexOrThrow("goods_code");
      final int _cursorIndexOfPayWay = _cursor.getColumnIndexOrThrow("pay_way");
      final int _cursorIndexOfChannel = _cursor.getColumnIndexOrThrow("channel");
      final int _cursorIndexOfUrlType = _cursor.getColumnIndexOrThrow("url_type");
      final int _cursorIndexOfJumpType = _cursor.getColumnIndexOrThrow("jump_type");
      final int _cursorIndexOfJumpTarget = _cursor.getColumnIndexOrThrow("jump_target");
      final int _cursorIndexOfTargetName = _cursor.getColumnIndexOrThrow("target_name");
      // Capacity is set to the row count. When no row matches, an empty list is returned, never
      // null.
      final List<SysAd> _result = new ArrayList<SysAd>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SysAd _item;
        _item = new SysAd();
        _item.set_id(_cursor.getInt(_cursorIndexOfId));
        _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        _item.setShow_order(_cursor.getString(_cursorIndexOfShowOrder));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
        _item.setImg_url(_cursor.getString(_cursorIndexOfImgUrl));
        _item.setImageRealPath(_cursor.getString(_cursorIndexOfImageRealPath));
        _item.setPosition(_cursor.getString(_cursorIndexOfPosition));
        final Integer _tmpItem_id;
        // The isNull check is needed because getInt cannot return null; it keeps a stored NULL
        // item_id as null on the entity.
        if (_cursor.isNull(_cursorIndexOfItemId)) {
          _tmpItem_id = null;
        } else {
          _tmpItem_id = _cursor.getInt(_cursorIndexOfItemId);
        }
        _item.setItem_id(_tmpItem_id);
        _item.setLink_url(_cursor.getString(_cursorIndexOfLinkUrl));
        _item.setType(_cursor.getString(_cursorIndexOfType));
        _item.setType_name(_cursor.getString(_cursorIndexOfTypeName));
        _item.setSummary(_cursor.getString(_cursorIndexOfSummary));
        final Long _tmpCreate_time;
        // Same handling for create_time, read as a Long so that a NULL stays null.
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreate_time = null;
        } else {
          _tmpCreate_time = _cursor.getLong(_cursorIndexOfCreateTime);
        }
        _item.setCreate_time(_tmpCreate_time);
        _item.setProvince(_cursor.getString(_cursorIndexOfProvince));
        // The remaining int columns are read with getInt directly, with no null check.
        _item.setBinner_type(_cursor.getInt(_cursorIndexOfBinnerType));
        _item.setBinner_id(_cursor.getInt(_cursorIndexOfBinnerId));
        _item.setGoods_code(_cursor.getString(_cursorIndexOfGoodsCode));
        _item.setPay_way(_cursor.getString(_cursorIndexOfPayWay));
        _item.setChannel(_cursor.getInt(_cursorIndexOfChannel));
        _item.setUrl_type(_cursor.getInt(_cursorIndexOfUrlType));
        _item.setJump_type(_cursor.getInt(_cursorIndexOfJumpType));
        _item.setJump_target(_cursor.getString(_cursorIndexOfJumpTarget));
        _item.setTarget_name(_cursor.getString(_cursorIndexOfTargetName));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled statement released even if building an entity throws.
      _cursor.close();
      _statement.release();
    }
  }
}
