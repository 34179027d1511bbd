/*
 * Lets the user pick a region one level at a time, where each instance of this screen shows one
 * level. An instance loads its level's areas with `getArea`, using `query_floor` and the area code
 * of the parent picked on the previous screen. It sorts them by the first letter of their pinyin
 * and shows them in a sticky-header list, with a side letter bar and a text filter. Tapping a row
 * does one of three things: returns the pick to the caller, starts another instance for the next
 * level, or, at the third level, posts an `AreaEven` and moves on or closes the chain. Every
 * instance adds itself to the application's area stack so the whole chain can be finished
 * together. The choices made so far are kept in `Application.areaMap`.
 */
package com.melvozo.zwt.ui.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.welritro.abstracts.TRunnable;
import com.welritro.tools.JsonUtils;
import com.melvozo.student.common.ui.edittext.ClearEditText;
import com.melvozo.zwt.Application;
import com.melvozo.zwt.R;
import com.melvozo.zwt.com.HttpResponse;
import com.melvozo.zwt.even.AreaEven;
import com.melvozo.zwt.ui.adapter.CityIndexAdapter;
import com.melvozo.zwt.ui.basics.BaseBarActivity;
import com.melvozo.zwt.ui.entity.City;
import com.melvozo.zwt.ui.m.ReqOther;
import com.melvozo.zwt.ui.util.AppLoggerUtils;
import com.melvozo.zwt.ui.util.PinyinComparator;
import com.melvozo.zwt.ui.util.SideBar;

import io.rong.eventbus.EventBus;
import io.rong.imkit.tools.CharacterParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * The activity itself handles side-bar letter jumps, row taps and every change to the search text.
 */
public class AreaActivity extends BaseBarActivity implements SideBar.OnTouchingLetterChangedListener, AdapterView.OnItemClickListener, TextWatcher {

    @BindView(R.id.clearEditText)
    ClearEditText mClearEditText;
    @BindView(R.id.stickListHeadersListView)
    StickyListHeadersListView mStickListHeadersListView;
    @BindView(R.id.dialog)
    TextView mDialog;
    @BindView(R.id.sideBar)
    SideBar mSideBar;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;

    /**
     * Starts out backed by `cities`; `updateList` later swaps in either the full list or a
     * filtered one.
     */
    private CityIndexAdapter cityAdapter;

    private CharacterParser characterParser;
    private PinyinComparator pinyinComparator;
    private int type;

    /**
     * The full, sorted list for this level. `filterData` always filters from here, so clearing the
     * search text brings every row back.
     */
    private List<City> cities = new ArrayList<>();
    /**
     * The level shown: 1 lists provinces, 2 cities, 3 districts. `onItemClick` passes this value
     * plus one to the next instance.
     */
    int query_floor = 1;
    /**
     * When true, a pick opens the next level. When false at level 1, the pick is returned at once
     * through `setResult`.
     */
    boolean query_more = false;
    /**
     * Passed down through every level. At level 3, "register" or "setting" leads on to
     * `HighSchoolActivity` instead of closing the chain.
     */
    private String from_where;
    private Unbinder bind = null;

    @Override
    public void init() {
        // Must run before any `@BindView` field below is touched, because those fields are null
        // until then.
        bind = ButterKnife.bind(this);
        setTitle(R.string.title_area);
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();
        mSideBar.setTextView(mDialog);
        mSideBar.setOnTouchingLetterChangedListener(this);
        mStickListHeadersListView.setDivider(new ColorDrawable(getResources().getColor(R.color.c_line)));
        mStickListHeadersListView.setOnItemClickListener(this);
        cityAdapter = new CityIndexAdapter(cities);
        mStickListHeadersListView.setAdapter(cityAdapter);
        mClearEditText.addTextChangedListener(this);
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();

        // Lets `finishAllAreaActivity` close every level of the chain at once, including this one.
        Application.getInstance().getAreaListStack().add(this);

        Intent intent = getIntent();
        // Missing extras mean a province list with a single, direct pick.
        query_floor = intent.getIntExtra("query_floor", 1);
        query_more = intent.getBooleanExtra("query_more", false);
        from_where = intent.getStringExtra("from_where");
        getCityData();
    }

    private void getCityData() {


        AppLoggerUtils.e("" + query_floor);


        // The item picked on the previous screen. It is absent at the top level, so an empty area
        // code is sent there.
        City city = getIntent().getParcelableExtra("city");

        // On failure nothing happens, and the progress bar stays visible.
        ReqOther.SINGLETON.getInstance().getArea(query_floor, null == city ? "" : city.getArea_code(), new HttpResponse() {
            @Override
            public void onSuccess(boolean isSucceed, String data, int total, String msg) {
                if (isSucceed) {
                    // The list is cleared and refilled rather than replaced, so the adapter's
                    // reference to `cities` stays valid.
                    List<City> list = JsonUtils.toList(data, City.class);
                    cities.clear();
                    cities.addAll(list);
                    //排序
                    for (City c : cities) {
                        String pinyin = characterParser.getSelling(c.getArea_name());
                        // The sort letter is the first pinyin character, upper-cased. If the
                        // pinyin is "guangdong", the letter is "G".
                        String sortString = pinyin.substring(0, 1).toUpperCase();
                        c.setSortLetter(sortString);
                    }
                    // Sorting by that letter keeps rows with the same letter together under one
                    // sticky header, which is what the side bar jumps to.
                    Collections.sort(cities, pinyinComparator);
                    mProgressBar.setVisibility(View.GONE);
                    cityAdapter.updateList(cities);
                    // An empty level means the parent picked on the previous screen was the last
                    // level, so that parent is the final choice.
                    if (list == null || list.size() == 0) {
                        //区域选择完毕后
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                // This is the parent passed in, not a row of this list. It is
                                // stored as "city" and posted together with
                                // `Application.cur_area_action`.
                                City city = getIntent().getParcelableExtra("city");
                                Application.areaMap.put("city", city);
                                EventBus.getDefault().post(new AreaEven(city, Application.cur_area_action));
                                Application.finishAllAreaActivity();
                            }
                        }, 200);

                    }
                }
            }

            @Override
            public void onFailure(String error) {

            }
        });

    }


    @Override
    public void onTouchingLetterChanged(String s) {
        //该字母首次出现的位置
        int position = cityAdapter.getPositionForSection(s.charAt(0));
        if (position != -1) {
            mStickListHeadersListView.setSelection(position);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {

        {
            // Disabling the row blocks a second tap from opening the next level twice. It is
            // enabled again after 1000 ms.
            view.setEnabled(false);
            City city = (City) cityAdapter.getItem(position);

            Intent intent = new Intent();
            // Any other combination of `query_floor` and `query_more`, for example level 2 with
            // `query_more` false, does nothing except the brief disabling of the row.
            if (query_floor == 1 && query_more == false) {

                //返回终点
                intent.putExtra("city", city);
                setResult(RESULT_OK, intent);
                onFinish();

            } else if (query_floor == 1 && query_more == true) {
                //修改数据，进入市选择
                intent.putExtra("query_floor", query_floor + 1);
                intent.putExtra("city", city);
                intent.putExtra("query_more", true);
                if (from_where != null) {
                    intent.putExtra("from_where", from_where);
                }
                intent.setClass(this, AreaActivity.class);
                // Saved so the level-3 step can read the province code later.
                Application.areaMap.put("province", city);
                startActivityForResult(intent, 0);


            } else if (query_floor == 2 && query_more == true) {
                //修改数据，进入区县选择
                intent.putExtra("query_floor", query_floor + 1);
                intent.putExtra("city", city);
                intent.putExtra("query_more", true);
                if (from_where != null) {
                    intent.putExtra("from_where", from_where);
                }
                // Saved so the level-3 step can read the city code later.
                Application.areaMap.put("city", city);
                intent.setClass(this, AreaActivity.class);
                startActivityForResult(intent, 0);

            } else if (query_floor == 3 && query_more == true) {
                // 该列表显示的是区县信息
                // 修改数据，进入高中选择
                intent.putExtra("query_floor", query_floor + 1);
                intent.putExtra("city", city);
                // The district is saved and the event is posted before branching, so listeners
                // receive the district on both paths.
                Application.areaMap.put("area", city);
                EventBus.getDefault().post(new AreaEven(city, Application.cur_area_action));
                if ("register".equals(from_where) || "setting".equals(from_where)) {
                    Intent i = new Intent();
                    // This requires that the "province" and "city" entries were put into `areaMap`
                    // by the earlier levels of this same chain.
                    i.putExtra("province", Application.areaMap.get("province").getArea_code());     //省份
                    i.putExtra("city", Application.areaMap.get("city").getArea_code());           //市
                    i.putExtra("area", Application.areaMap.get("area").getArea_code());             //区县
                    i.setClass(this, HighSchoolActivity.class);
                    startActivity(i);
                } else {
                    // Callers that are not "register" or "setting" end here, and every area screen
                    // is closed.
                    Application.getInstance().finishAllAreaActivity();
                }
            }
            view.postDelayed(new TRunnable<View>(view) {
                @Override
                public void run(View row) {
                    // Skips the re-enable if the `TRunnable` gives no row.
                    if (row != null) {
                        row.setEnabled(true);
                    }
                }
            }, 1000);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Filters again on every keystroke.
        filterData(s.toString());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    private void filterData(String filterStr) {

        List<City> filterDateList = new ArrayList<City>();

        if (TextUtils.isEmpty(filterStr)) {
            // This is the same list object as `cities`, so the sort below reorders the full list
            // in place.
            filterDateList = cities;
        } else {
            filterDateList.clear();
            for (City sortModel : cities) {
                String name = sortModel.getArea_name();
                // A row matches if its name contains the text or its pinyin starts with it, and
                // both checks are case-sensitive. For example, "京" matches "北京" through `indexOf`.
                if (name.indexOf(filterStr.toString()) != -1
                        || characterParser.getSelling(name).startsWith(
                        filterStr.toString())) {
                    filterDateList.add(sortModel);
                }
            }
        }

        // 根据a-z进行排序
        Collections.sort(filterDateList, pinyinComparator);
        cityAdapter.updateList(filterDateList);
    }

    @Override
    public int bindLayoutId() {
        // The layout must contain the five ids that `AreaActivity_ViewBinding` looks up.
        return R.layout.activity_area;
    }

}
