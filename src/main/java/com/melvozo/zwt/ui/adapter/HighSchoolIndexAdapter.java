/*
 * Supplies LetterIndexAdapter with each HighSchool's school name as the row text and its sort
 * letter for grouping and section lookup.
 */
package com.melvozo.zwt.ui.adapter;

import com.melvozo.zwt.ui.entity.HighSchool;

import java.util.List;

/**
 * 高中列表，按拼音首字母分组显示悬停标题
 */
public class HighSchoolIndexAdapter extends LetterIndexAdapter<HighSchool> {

    public HighSchoolIndexAdapter(List<HighSchool> list) {
        super(list);
    }

    @Override
    protected String nameOf(HighSchool item) {
        return item.getSchool_name();
    }

    @Override
    protected String letterOf(HighSchool item) {
        return item.getSortLetter();
    }
}
