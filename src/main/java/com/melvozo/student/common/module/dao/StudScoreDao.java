/*
 * Declares Room operations on the StudScore table: an insert that replaces conflicting rows, a
 * query returning one StudScore, and a delete that empties the whole table.
 */
package com.melvozo.student.common.module.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.melvozo.student.common.module.bean.StudScore;

@Dao
public interface StudScoreDao {

    /**
     * REPLACE makes an insert that clashes on a key overwrite the existing row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(StudScore bean);

    /**
     * The query has no WHERE clause and returns a single object, so at most one row of the table
     * comes back.
     */
    @Query("select * from StudScore")
    StudScore query();

    @Query("DELETE FROM StudScore")
    void del();

}
