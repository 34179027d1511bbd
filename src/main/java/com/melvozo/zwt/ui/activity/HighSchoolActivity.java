/*
 * Shows a searchable list of high schools, grouped by initial letter, for the province, city and
 * area passed in the launching intent, and returns the school the user taps. init binds the views,
 * makes the phone number in the hint tappable, wires up the side bar, list and search box, and
 * then requests the schools. A successful response refills the shared highSchoolList in place,
 * gives each entry an upper-case initial from the pinyin of its name, sorts the list and hands it
 * to the adapter. Typing re-filters that full list, and touching a side-bar letter jumps to that
 * letter's section. A tap stores the school, posts it on the event bus and closes the area-picking
 * screens.
 */
package com.melvozo.zwt.ui.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.welritro.tools.JsonUtils;
import com.melvozo.student.common.ui.edittext.ClearEditText;
import com.melvozo.zwt.Application;
import com.melvozo.zwt.R;
import com.melvozo.zwt.com.HttpResponse;
import com.melvozo.zwt.even.HighSchoolEven;
import com.melvozo.zwt.ui.adapter.HighSchoolIndexAdapter;
import com.melvozo.zwt.ui.basics.BaseBarActivity;
import com.melvozo.zwt.ui.entity.HighSchool;
import com.melvozo.zwt.ui.m.ReqOther;
import com.melvozo.zwt.ui.util.DialogTwoBtn;
import com.melvozo.zwt.ui.util.HighSchoolPinyinComparator;
import com.melvozo.zwt.ui.util.NoDoubleClickListenerUtil;
import com.melvozo.zwt.ui.util.QToast;
import com.melvozo.zwt.ui.util.SideBar;

import io.rong.eventbus.EventBus;
import io.rong.imkit.tools.CharacterParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class HighSchoolActivity extends BaseBarActivity implements SideBar.OnTouchingLetterChangedListener, AdapterView.OnItemClickListener, TextWatcher {

    @Override
    public int bindLayoutId() {
        return R.layout.activity_high_school;
    }

    /**
     * Set by ButterKnife.bind in init; unbinding it sets all the bound view fields back to null.
     */
    private Unbinder mUnbinder = null;
    @BindView(R.id.clearEditText)
    ClearEditText mClearEditText;

    @BindView(R.id.stickListHeadersListView)
    StickyListHeadersListView mStickListHeadersListView;

    @BindView(R.id.dialog)
    TextView mDialog;/*选中字母提示*/


    @BindView(R.id.sideBar)
    SideBar mSideBar;/*侧边栏*/

    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;

    @BindView(R.id.tv_attention)
    TextView tv_attention;

    private CharacterParser characterParser;
    private HighSchoolPinyinComparator pinyinComparator;

    private HighSchoolIndexAdapter highSchoolAdapter;

    /**
     * Cleared and refilled in place on each successful response, never reassigned, so the adapter
     * and filterData keep reading the same instance.
     */
    private List<HighSchool> highSchoolList = new ArrayList<>();

    public static final String PHONE = "000-00000000";
    /**
     * Hint text; init finds PHONE inside it and makes only that part tappable.
     */
    public static final String TEXT = "找不到我的学校？点击“返回”换个“区”试试，您也可以联系客服“" + PHONE + "”";

    @Override
    public void init() {
        // Must run first, because every later step in init uses a bound view.
        mUnbinder = ButterKnife.bind(this);
        setTitle(R.string.title_highschool);

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(TEXT);
        // TEXT is built by concatenating PHONE, so indexOf always finds it; end is exclusive, so a
        // match at index 30 with length 12 spans characters 30 to 41.
        int start = TEXT.indexOf(PHONE);
        int end = start + PHONE.length();
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                showDialDialog();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
            }
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the span is drawn but taps never reach its onClick.
        tv_attention.setMovementMethod(LinkMovementMethod.getInstance());
        tv_attention.setText(spannableStringBuilder);

        characterParser = CharacterParser.getInstance();
        pinyinComparator = new HighSchoolPinyinComparator();
        // The side bar shows the letter being touched in this overlay view.
        mSideBar.setTextView(mDialog);
        mSideBar.setOnTouchingLetterChangedListener(this);
        mStickListHeadersListView.setDivider(new ColorDrawable(getResources().getColor(R.color.c_line)));
        mStickListHeadersListView.setOnItemClickListener(this);
        // The adapter starts with the empty list instance that the response later fills.
        highSchoolAdapter = new HighSchoolIndexAdapter(highSchoolList);
        mStickListHeadersListView.setAdapter(highSchoolAdapter);
        mClearEditText.addTextChangedListener(this);
        // The request starts last, so the adapter and listeners already exist when the response
        // arrives.
        getSchoolData();
    }

    int query_floor = 1;
    boolean query_more = false;

    /**
     * Reads the province, city and area extras, which are null when absent, and requests the
     * matching schools; the progress bar stays visible until a callback hides it.
     */
    private void getSchoolData() {
        Intent intent = getIntent();
        String province = intent.getStringExtra("province");
        String city = intent.getStringExtra("city");
        String area = intent.getStringExtra("area");
        ReqOther.SINGLETON.getInstance().getSchoolData(province, city, area, new HttpResponse() {
            @Override
            public void onSuccess(boolean is_success, String data, int total, String msg) {
                if (is_success) {
                    // The response data is parsed as a JSON array of HighSchool.
                    List<HighSchool> schools = JsonUtils.toList(data.toString(), HighSchool.class);
                    highSchoolList.clear();
                    highSchoolList.addAll(schools);
                    for (HighSchool highSchool : highSchoolList) {
                        String pinyin = characterParser.getSelling(highSchool.getSchool_name());
                        // The sort letter is the first character of the name's pinyin,
                        // upper-cased, so a pinyin beginning with "b" gives "B".
                        String sortString = pinyin.substring(0, 1).toUpperCase();
                        highSchool.setSortLetter(sortString);
                    }
                    // Sorting happens after every entry has its letter, so the adapter receives
                    // the list already in order.
                    Collections.sort(highSchoolList, pinyinComparator);
                    // The progress bar is hidden on success, and on failure with a message.
                    mProgressBar.setVisibility(View.GONE);
                    highSchoolAdapter.updateList(highSchoolList);
                }
            }

            @Override
            public void onFailure(String error) {
                // A transport failure hides the spinner and shows a network or service error
                // toast.
                mProgressBar.setVisibility(View.GONE);
                QToast.toast(HighSchoolActivity.this, R.string.net_error_or_service_exception);
            }
        });
    }

    /**
     * An empty query restores the full list; otherwise an entry is kept when its school name
     * contains the query or the name's pinyin starts with it.
     */
    private void filterData(String filterStr) {
        List<HighSchool> filterDateList = new ArrayList<>();
        if (TextUtils.isEmpty(filterStr)) {
            // The full list is used itself, not copied, so the sort below reorders highSchoolList
            // in place.
            filterDateList = highSchoolList;
        } else {
            filterDateList.clear();
            for (HighSchool highSchool : highSchoolList) {
                String name = highSchool.getSchool_name();
                // Both tests are case-sensitive, so the query must match the name, or the case
                // that getSelling returns, exactly.
                if (name.indexOf(filterStr.toString()) != -1 || characterParser.getSelling(name).startsWith(filterStr.toString())) {
                    filterDateList.add(highSchool);
                }
            }
        }
        // 根据a-z进行排序
        Collections.sort(filterDateList, pinyinComparator);
        // Only the adapter gets the filtered result; highSchoolList stays complete for the next
        // query.
        highSchoolAdapter.updateList(filterDateList);
    }

    @Override
    public void onTouchingLetterChanged(String s) {
        // The adapter returns -1 when no entry falls under the touched letter, and in that case
        // the list is not moved.
        int position = highSchoolAdapter.getPositionForSection(s.charAt(0));
        if (position != -1) {
            mStickListHeadersListView.setSelection(position);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Taps that come too soon after the previous one are ignored, so the school is not stored
        // and posted twice.
        if (NoDoubleClickListenerUtil.isNotFastClick()) {
            HighSchool highSchool = (HighSchool) highSchoolAdapter.getItem(position);
            // The school is saved under "highschool" in the application-wide area map and also
            // posted as a HighSchoolEven event.
            Application.getInstance().areaMap.put("highschool", highSchool);
            EventBus.getDefault().post(new HighSchoolEven(highSchool));
            this.onFinish();
            // After this screen closes, the application closes the other area-picking activities.
            Application.getInstance().finishAllAreaActivity();

        }
    }

    /**
     * Asks for confirmation before dialling PHONE; the left button only closes the dialog.
     */
    private void showDialDialog() {
        final DialogTwoBtn dialog = new DialogTwoBtn(this, R.style.MyDialogStyleTop2);
        dialog.show();
        dialog.setTipsVisible(false);
        dialog.setMessage("是否拨打电话\n" + PHONE);
        dialog.setLeft_Ocl(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setRight_Ocl(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + PHONE));
                startActivity(intent);
                dialog.dismiss();
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Every edit re-filters the full list with the whole current text.
        filterData(s.toString());
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Copies all extras from data when it is non-null, so province, city and area pass through;
     * the result comes back to the caller under request code 0.
     */
    public static void start(HighSchoolActivity context, Intent data) {
        Intent intent = new Intent(context, HighSchoolActivity.class);
        if (data != null) {
            intent.putExtras(data);
        }
        context.startActivityForResult(intent, 0);
    }

}
