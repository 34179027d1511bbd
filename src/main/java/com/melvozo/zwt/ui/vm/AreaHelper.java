/*
 * Helper for the area screen. When init runs fetch, it creates a pinyin character parser and
 * comparator. It also reads query_floor, query_more and from_where from the launching intent,
 * falling back to 1 and false for the first two when those extras are absent.
 */
package com.melvozo.zwt.ui.vm;

import android.app.Activity;
import android.content.Intent;

import com.melvozo.zwt.databinding.ActivityAreaBinding;
import com.melvozo.zwt.ui.adapter.CityIndexAdapter;
import com.melvozo.zwt.ui.entity.City;
import com.melvozo.zwt.ui.util.PinyinComparator;

import io.rong.imkit.tools.CharacterParser;

import java.util.ArrayList;
import java.util.List;

public class AreaHelper extends BaseHelper<ActivityAreaBinding> {
    private List<City> cities = new ArrayList<City>();
    private CharacterParser characterParser;
    private CityIndexAdapter cityAdapter;
    private PinyinComparator pinyinComparator;
    /**
     * These defaults match the intent fallbacks in fetch, so the values are the same before and
     * after fetch when no extras were passed.
     */
    int query_floor = 1;
    boolean query_more = false;
    private String from_where;
    private int type;

    @Override
    public void fetch(Activity activity, ActivityAreaBinding binding) {
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();

        Intent intent = activity.getIntent();
        query_floor = intent.getIntExtra("query_floor", 1);
        query_more = intent.getBooleanExtra("query_more", false);
        // getStringExtra gives null when the extra is missing, so from_where may be null.
        from_where = intent.getStringExtra("from_where");

    }

}
