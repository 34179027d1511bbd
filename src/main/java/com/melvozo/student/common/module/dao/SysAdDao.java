/*
 * Declares Room access to SysAd rows. insertSysAd stores a whole list and replaces any row that
 * conflicts on a key. getAdByType returns every row whose type column equals the given string.
 */
package com.melvozo.student.common.module.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.melvozo.student.common.module.bean.SysAd;

import java.util.List;

@Dao
public interface SysAdDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertSysAd(List<SysAd> beans);

    /**
     * An empty table or an unmatched type gives a list with no elements. A null type binds NULL,
     * which `type=NULL` never matches.
     */
    @Query("SELECT * FROM SysAd WHERE type=:type")
    List<SysAd> getAdByType(String type);
}
