/*
 * Declares the Room operations for FunctionItem rows: a bulk insert that replaces any row with a
 * matching key, a delete of the whole table, and a read of every stored row.
 */
package com.melvozo.student.common.module.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import com.melvozo.student.common.module.bean.FunctionItem;

import java.util.List;

import static android.arch.persistence.room.OnConflictStrategy.REPLACE;

@Dao
public interface FunctionItemDao {


    @Insert(onConflict = REPLACE)
    void insert(List<FunctionItem> functions);

    @Query("DELETE FROM FunctionItem")
    void del();


    /**
     * 获取首页模块信息
     */
    @Query("SELECT * FROM FunctionItem")
    List<FunctionItem> getIndexFunctions();

}
