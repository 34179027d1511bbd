/*
 * Saves and loads SchoolDetail rows in a Room database that is passed in at construction. The
 * constructor builds a single insertion adapter and keeps it. Its statement is an INSERT OR
 * REPLACE over forty columns, and its bind step copies the entity's getters into those columns by
 * position. insertColleges runs that adapter inside a transaction. querySchoolById runs a
 * one-argument SELECT and copies the first matching row back through the setters. The column list
 * in the INSERT text, the bind indices and the column names read in the query must all change
 * together.
 */
package com.melvozo.student.common.module.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.melvozo.student.common.module.bean.SchoolDetail;

public class SchoolDetailDao_Impl implements SchoolDetailDao {
  /**
   * This database is shared by the insertion adapter and by both methods, and every transaction
   * and query runs against it.
   */
  private final RoomDatabase db;

  /**
   * The adapter is created once and reused on every insert. It is declared raw, so its type
   * argument comes only from the anonymous subclass assigned in the constructor.
   */
  private final EntityInsertionAdapter insertionAdapterOfSchoolDetail;

  public SchoolDetailDao_Impl(RoomDatabase db) {
    this.db = db;
    // createQuery supplies the SQL and bind fills one entity into it. Both are used each time
    // insertionAdapterOfSchoolDetail.insert is called.
    this.insertionAdapterOfSchoolDetail = new EntityInsertionAdapter<SchoolDetail>(db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that if the new row clashes with an existing row on a primary key or
        // unique column, SQLite deletes the old row and stores this one instead of failing. The
        // forty placeholders are numbered by position in this column list, so `address` is 1, `id`
        // is 14 and `video_url` is 40.
        return "INSERT OR REPLACE INTO `SchoolDetail`(`address`,`area`,`attns`,`balance`,`city`,`code`,`coverRealPath`,`danzhao`,`degree`,`fees_bonuses`,`front_cover`,`graduates_employment`,`has_jz`,`id`,`is_att`,`is_dz`,`is_join_metting`,`is_reg`,`level`,`logo`,`logoRealPath`,`order`,`province`,`province_name`,`recruit_type`,`regis`,`remark`,`rownum`,`school_name`,`school_rank`,`share_url`,`status`,`stipend`,`tag`,`total`,`type`,`videoImageRealPath`,`web_level`,`web_rank`,`video_url`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SchoolDetail value) {
        // A null String cannot be passed to bindString, so each String field is checked first and
        // stored as SQL NULL when it is null.
        if (value.getAddress() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAddress());
        }
        if (value.getArea() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getArea());
        }
        // Int fields are primitives and cannot be null, so they are widened to long and bound
        // directly with no null check.
        stmt.bindLong(3, value.getAttns());
        stmt.bindLong(4, value.getBalance());
        if (value.getCity() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCity());
        }
        if (value.getCode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCode());
        }
        if (value.getCoverRealPath() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCoverRealPath());
        }
        stmt.bindLong(8, value.getDanzhao());
        stmt.bindLong(9, value.getDegree());
        if (value.getFees_bonuses() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getFees_bonuses());
        }
        if (value.getFront_cover() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getFront_cover());
        }
        if (value.getGraduates_employment() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getGraduates_employment());
        }
        stmt.bindLong(13, value.getHas_jz());
        // The id is bound as a long, and querySchoolById reads it back with getInt.
        stmt.bindLong(14, value.getId());
        final int _tmp;
        // SQLite has no boolean type, so is_att is stored as 1 for true and 0 for false.
        // querySchoolById turns any nonzero value back into true.
        _tmp = value.isIs_att() ? 1 : 0;
        stmt.bindLong(15, _tmp);
        stmt.bindLong(16, value.getIs_dz());
        stmt.bindLong(17, value.getIs_join_metting());
        final int _tmp_1;
        // is_reg uses the same 1/0 encoding as is_att at index 15.
        _tmp_1 = value.isIs_reg() ? 1 : 0;
        stmt.bindLong(18, _tmp_1);
        stmt.bindLong(19, value.getLevel());
        if (value.getLogo() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getLogo());
        }
        if (value.getLogoRealPath() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getLogoRealPath());
        }
        stmt.bindLong(22, value.getOrder());
        if (value.getProvince() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getProvince());
        }
        if (value.getProvince_name() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getProvince_name());
        }
        stmt.bindLong(25, value.getRecruit_type());
        stmt.bindLong(26, value.getRegis());
        if (value.getRemark() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getRemark());
        }
        stmt.bindLong(28, value.getRownum());
        if (value.getSchool_name() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getSchool_name());
        }
        if (value.getSchool_rank() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getSchool_rank());
        }
        if (value.getShare_url() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getShare_url());
        }
        stmt.bindLong(32, value.getStatus());
        stmt.bindLong(33, value.getStipend());
        if (value.getTag() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getTag());
        }
        stmt.bindLong(35, value.getTotal());
        stmt.bindLong(36, value.getType());
        if (value.getVideoImageRealPath() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getVideoImageRealPath());
        }
        stmt.bindLong(38, value.getWeb_level());
        stmt.bindLong(39, value.getWeb_rank());
        // video_url comes after web_rank in the column list, so it is bound last, at 40. Moving it
        // in the list means renumbering this bind.
        if (value.getVideo_url() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getVideo_url());
        }
      }
    };
  }

  @Override
  public void insertColleges(SchoolDetail bean) {
    // Wrapping the insert in a transaction means it is committed only when
    // setTransactionSuccessful has been reached. If insert throws, the finally block ends the
    // transaction without that mark and the write is rolled back.
    this.db.beginTransaction();
    try {
      insertionAdapterOfSchoolDetail.insert(bean);
      this.db.setTransactionSuccessful();
    } finally {
      // endTransaction must run on every path, or the transaction stays open on this database.
      this.db.endTransaction();
    }
  }

  @Override
  public SchoolDetail querySchoolById(String id) {
    final String _sql = "SELECT * FROM SchoolDetail WHERE id=?";
    // The statement is taken from Room's pool with one argument slot, and it must be released
    // after use, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL. In SQL, `id=NULL` is never true, so the cursor comes back empty and
    // the method returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final Cursor _cursor = this.db.query(_statement);
    try {
      // Columns are looked up by name, so the mapping does not depend on the order in which SELECT
      // * returns them. getColumnIndexOrThrow throws if the table lacks any of these columns.
      final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
      final int _cursorIndexOfArea = _cursor.getColumnIndexOrThrow("area");
      final int _cursorIndexOfAttns = _cursor.getColumnIndexOrThrow("attns");
      final int _cursorIndexOfBalance = _cursor.getColumnIndexOrThrow("balance");
      final int _cursorIndexOfCity = _cursor.getColumnIndexOrThrow("city");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfCoverRealPath = _cursor.getColumnIndexOrThrow("coverRealPath");
      final int _cursorIndexOfDanzhao = _cursor.getColumnIndexOrThrow("danzhao");
      final int _cursorIndexOfDegree = _cursor.getColumnIndexOrThrow("degree");
      final int _cursorIndexOfFeesBonuses = _cursor.getColumnIndexOrThrow("fees_bonuses");
      final int _cursorIndexOfFrontCover = _cursor.getColumnIndexOrThrow("front_cover");
      final int _cursorIndexOfGraduatesEmployment = _cursor.getColumnIndexOrThrow("graduates_employment");
      final int _cursorIndexOfHasJz = _cursor.getColumnIndexOrThrow("has_jz");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfIsAtt = _cursor.getColumnIndexOrThrow("is_att");
      final int _cursorIndexOfIsDz = _cursor.getColumnIndexOrThrow("is_dz");
      final int _cursorIndexOfIsJoinMetting = _cursor.getColumnIndexOrThrow("is_join_metting");
      final int _cursorIndexOfIsReg = _cursor.getColumnIndexOrThrow("is_reg");
      final int _cursorIndexOfLevel = _cursor.getColumnIndexOrThrow("level");
      final int _cursorIndexOfLogo = _cursor.getColumnIndexOrThrow("logo");
      final int _cursorIndexOfLogoRealPath = _cursor.getColumnIndexOrThrow("logoRealPath");
      final int _cursorIndexOfOrder = _cursor.getColumnIndexOrThrow("order");
      final int _cursorIndexOfProvince = _cursor.getColumnIndexOrThrow("province");
      final int _cursorIndexOfProvinceName = _cursor.getColumnIndexOrThrow("province_name");
      final int _cursorIndexOfRecruitType = _cursor.getColumnIndexOrThrow("recruit_type");
      final int _cursorIndexOfRegis = _cursor.getColumnIndexOrThrow("regis");
      final int _cursorIndexOfRemark = _cursor.getColumnIndexOrThrow("remark");
      final int _cursorIndexOfRownum = _cursor.getColumnIndexOrThrow("rownum");
      final int _cursorIndexOfSchoolName = _cursor.getColumnIndexOrThrow("school_name");
      final int _cursorIndexOfSchoolRank = _cursor.getColumnIndexOrThrow("school_rank");
      final int _cursorIndexOfShareUrl = _cursor.getColumnIndexOrThrow("share_url");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfStipend = _cursor.getColumnIndexOrThrow("stipend");
      final int _cursorIndexOfTag = _cursor.getColumnIndexOrThrow("tag");
      final int _cursorIndexOfTotal = _cursor.getColumnIndexOrThrow("total");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfVideoImageRealPath = _cursor.getColumnIndexOrThrow("videoImageRealPath");
      final int _cursorIndexOfWebLevel = _cursor.getColumnIndexOrThrow("web_level");
      final int _cursorIndexOfWebRank = _cursor.getColumnIndexOrThrow("web_rank");
      final int _cursorIndexOfVideoUrl = _cursor.getColumnIndexOrThrow("video_url");
      final SchoolDetail _result;
      // Only the first row is mapped, and any further matching rows are ignored. With no match,
      // moveToFirst is false and the result is null.
      if(_cursor.moveToFirst()) {
        _result = new SchoolDetail();
        _result.setAddress(_cursor.getString(_cursorIndexOfAddress));
        _result.setArea(_cursor.getString(_cursorIndexOfArea));
        _result.setAttns(_cursor.getInt(_cursorIndexOfAttns));
        _result.setBalance(_cursor.getInt(_cursorIndexOfBalance));
        _result.setCity(_cursor.getString(_cursorIndexOfCity));
        _result.setCode(_cursor.getString(_cursorIndexOfCode));
        _result.setCoverRealPath(_cursor.getString(_cursorIndexOfCoverRealPath));
        _result.setDanzhao(_cursor.getInt(_cursorIndexOfDanzhao));
        _result.setDegree(_cursor.getInt(_cursorIndexOfDegree));
        _result.setFees_bonuses(_cursor.getString(_cursorIndexOfFeesBonuses));
        _result.setFront_cover(_cursor.getString(_cursorIndexOfFrontCover));
        _result.setGraduates_employment(_cursor.getString(_cursorIndexOfGraduatesEmployment));
        _result.setHas_jz(_cursor.getInt(_cursorIndexOfHasJz));
        // Integer columns are read with getInt into the int setters, the reverse of the bindLong
        // calls in the adapter.
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsAtt);
        // Any nonzero value counts as true. For example, 1 gives true and 0 gives false.
        _result.setIs_att(_tmp != 0);
        _result.setIs_dz(_cursor.getInt(_cursorIndexOfIsDz));
        _result.setIs_join_metting(_cursor.getInt(_cursorIndexOfIsJoinMetting));
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsReg);
        // is_reg is decoded the same way as is_att, with nonzero meaning true.
        _result.setIs_reg(_tmp_1 != 0);
        _result.setLevel(_cursor.getInt(_cursorIndexOfLevel));
        _result.setLogo(_cursor.getString(_cursorIndexOfLogo));
        _result.setLogoRealPath(_cursor.getString(_cursorIndexOfLogoRealPath));
        _result.setOrder(_cursor.getInt(_cursorIndexOfOrder));
        _result.setProvince(_cursor.getString(_cursorIndexOfProvince));
        _result.setProvince_name(_cursor.getString(_cursorIndexOfProvinceName));
        _result.setRecruit_type(_cursor.getInt(_cursorIndexOfRecruitType));
        _result.setRegis(_cursor.getInt(_cursorIndexOfRegis));
        _result.setRemark(_cursor.getString(_cursorIndexOfRemark));
        _result.setRownum(_cursor.getInt(_cursorIndexOfRownum));
        _result.setSchool_name(_cursor.getString(_cursorIndexOfSchoolName));
        _result.setSchool_rank(_cursor.getString(_cursorIndexOfSchoolRank));
        _result.setShare_url(_cursor.getString(_cursorIndexOfShareUrl));
        _result.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        _result.setStipend(_cursor.getInt(_cursorIndexOfStipend));
        _result.setTag(_cursor.getString(_cursorIndexOfTag));
        _result.setTotal(_cursor.getInt(_cursorIndexOfTotal));
        _result.setType(_cursor.getInt(_cursorIndexOfType));
        _result.setVideoImageRealPath(_cursor.getString(_cursorIndexOfVideoImageRealPath));
        _result.setWeb_level(_cursor.getInt(_cursorIndexOfWebLevel));
        _result.setWeb_rank(_cursor.getInt(_cursorIndexOfWebRank));
        // video_url is the last of the forty columns copied back.
        _result.setVideo_url(_cursor.getString(_cursorIndexOfVideoUrl));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the statement returned to the pool even if a lookup or setter
      // throws, so neither is leaked.
      _cursor.close();
      _statement.release();
    }
  }
}
