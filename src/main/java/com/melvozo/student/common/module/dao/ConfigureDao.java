/*
 * Declares Room access to Configure rows by key: an insert that replaces on conflict, a delete of
 * the rows with a given key, and a lookup that returns one row or null.
 */
package com.melvozo.student.common.module.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.melvozo.student.common.module.bean.tab.Configure;

@Dao
public interface ConfigureDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insert(Configure configure);


    @Query("DELETE FROM Configure WHERE `key`=:key")
    public void delete(String key);

    @Query("SELECT * FROM Configure WHERE `key`=:key")
    public Configure query(String key);

}
