/*
 * Supplies LetterIndexAdapter with each City's area name as the row text and its sort letter for
 * grouping.
 */
package com.melvozo.zwt.ui.adapter;

import com.melvozo.zwt.ui.entity.City;

import java.util.List;

/**
 * 地区列表，按拼音首字母分组显示悬停标题
 */
public class CityIndexAdapter extends LetterIndexAdapter<City> {

    public CityIndexAdapter(List<City> list) {
        super(list);
    }

    @Override
    protected String nameOf(City item) {
        return item.getArea_name();
    }

    @Override
    protected String letterOf(City item) {
        return item.getSortLetter();
    }
}
