/*
 * Room DAO for the User table: it replaces or inserts a user, looks one up by id or phone, returns
 * a single row, or deletes every row.
 */
package com.melvozo.student.common.module.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.melvozo.student.common.module.bean.User;

@Dao
public interface UserDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insert(User user);

    @Query("SELECT * FROM User WHERE id=:accountId")
    User queryById(String accountId);

    /**
     * Selects every row but returns a single User; with no rows the result is null.
     */
    @Query("select * from User")
    User query();


    @Query("DELETE FROM User")
    void del();

    @Query("SELECT * FROM User WHERE telphone=:phone")
    User queryByPhone(String phone);
}
