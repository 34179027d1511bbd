/*
 * Declares Room access to school detail data: an insert that replaces a row with the same key, and
 * a lookup of one row by id.
 */
package com.melvozo.student.common.module.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import com.melvozo.student.common.module.bean.SchoolDetail;

import static android.arch.persistence.room.OnConflictStrategy.REPLACE;

/**
 * 存放学校详情页的数据
 */
@Dao
public interface SchoolDetailDao {

    @Insert(onConflict = REPLACE)
    void insertColleges(SchoolDetail schoolDetail);

    /**
     * The String argument is bound to :school_id; if no row matches, Room returns null.
     */
    @Query("SELECT * FROM SchoolDetail WHERE id=:school_id")
    SchoolDetail querySchoolById(String school_id);


}
