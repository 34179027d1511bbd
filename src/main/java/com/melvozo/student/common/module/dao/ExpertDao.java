/*
 * Declares Room operations on the QuestionItem table: a batch insert that replaces clashing rows,
 * a delete of every row, and a read of all rows in no set order.
 */
package com.melvozo.student.common.module.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.melvozo.student.common.module.bean.QuestionItem;

import java.util.List;

@Dao
public interface ExpertDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insert(List<QuestionItem> dynamicFollowModels);


    @Query("DELETE FROM QuestionItem")
    public void del();


    @Query("SELECT * FROM QuestionItem ")
    public List<QuestionItem> getQuestionItem();


}
