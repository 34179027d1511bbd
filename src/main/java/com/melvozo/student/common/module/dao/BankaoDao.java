/*
 * Declares the Room operations on the Bankao table: a batch insert that replaces rows on conflict,
 * a delete by type, and two reads. One read is filtered by type with the highest id first, and the
 * other returns every row.
 */
package com.melvozo.student.common.module.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.melvozo.student.common.module.bean.Bankao;

import java.util.List;

@Dao
public interface BankaoDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insert(List<Bankao> bankaos);


    @Query("DELETE FROM Bankao WHERE type=:type")
    public void deleteAll(String type);

    @Query("SELECT * FROM Bankao WHERE type=:type ORDER BY id DESC")
    public List<Bankao> getBankaoCache(String type);

    @Query("SELECT * FROM Bankao")
    public List<Bankao> getBankaoCache();


}
