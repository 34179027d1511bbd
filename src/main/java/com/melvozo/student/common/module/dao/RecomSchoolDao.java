/*
 * Declares Room access to recommended schools: a bulk insert that replaces rows whose key matches,
 * and a read returning every stored row with no filter or ordering.
 */
package com.melvozo.student.common.module.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import com.melvozo.student.common.module.bean.RecomSchool;

import java.util.List;

import static android.arch.persistence.room.OnConflictStrategy.REPLACE;

/**
 * 推荐学校
 */
@Dao
public interface RecomSchoolDao {

    @Insert(onConflict = REPLACE)
    void insertColleges(List<RecomSchool> AllColleges);

    @Query("SELECT * FROM RecomSchool")
    List<RecomSchool> getRecommendedColleges();

}
