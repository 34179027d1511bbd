/*
 * A popup that drops down a list of related questions, three quarters of the screen high and full
 * width, with the current keyword in each title colored red. The caller fills it page by page with
 * clear and addAll, passing each time the keyword and the server total. addAll uses them to store
 * the keyword and set the list footer to Idle or TheEnd. Picking a row closes the popup and
 * reports the question, and scrolling to the end asks the caller for the next page of the same
 * keyword.
 */
package com.melvozo.zwt.ui.activity;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melvozo.student.common.ui.listview.AutoLoadListView;
import com.melvozo.student.common.ui.listview.LoadingFooter;
import com.melvozo.zwt.R;
import com.melvozo.zwt.develop.helper.BaseAdapterHelper;
import com.melvozo.zwt.develop.helper.QuickAdapter;
import com.melvozo.zwt.ui.entity.CollegeQuestion;

import java.util.List;

/**
 * @des：弹出关联关键字View
 */
public class QuestionKeywordWindow extends PopupWindow {

    private Context context;

    /**
     * Caller callbacks: onSelect gets the picked question after the popup closes, and onLoadMore
     * gets the keyword of the last addAll.
     */
    public interface onSelectListener {

        void onSelect(CollegeQuestion collegeQuestion);

        void onLoadMore(String keyword);
    }

    private QuickAdapter<CollegeQuestion> adapter = null;
    private onSelectListener listener = null;
    /**
     * Set by addAll and used both to color titles and in load-more requests; empty until the first
     * addAll.
     */
    private String keyword = "";
    private AutoLoadListView listView = null;

    public QuestionKeywordWindow(Context context, onSelectListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        adapter = new QuickAdapter<CollegeQuestion>(context, R.layout.view_text_pad15) {
            @Override
            protected void convert(BaseAdapterHelper helper, CollegeQuestion item, int position) {
                // The item layout's root view itself is the TextView.
                TextView textView = (TextView) helper.getView();
                textView.setText(makeKeyword(item.getTitle()));
            }
        };

        listView = (AutoLoadListView) View.inflate(context, R.layout.view_autolistview, null);
        //设置弹出窗体的View
        this.setContentView(listView);
        //设置弹出窗体的高
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Example: a 1920-pixel-high screen gives a 1440-pixel window.
        this.setHeight(dm.heightPixels * 3 / 4);
        //设置弹出窗体的宽
        this.setWidth(dm.widthPixels);
        //点击窗体外部可关闭
        this.setOutsideTouchable(true);
        //设置弹出窗体动画效果
        this.setAnimationStyle(R.style.umeng_socialize_popup_dialog);

        BitmapDrawable dw = new BitmapDrawable();
        //设置弹出窗体的背景
        this.setBackgroundDrawable(dw);


        listView.setAdapter(adapter);
        listView.setOnItemClickListener(onItemClickListener);
        listView.setOnLoadNextListener(onLoadNextListener);
    }

    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The popup closes before the listener is told, so the listener may reopen or replace
            // it.
            dismiss();
            if (listener != null) {
                listener.onSelect(adapter.getItem(position));
            }
        }
    };

    AutoLoadListView.OnLoadNextListener onLoadNextListener = new AutoLoadListView.OnLoadNextListener() {
        @Override
        public void onLoadNext() {
            // Passes the stored keyword so the caller fetches the next page of the same search.
            if (listener != null) {
                listener.onLoadMore(keyword);
            }
        }

        @Override
        public void onFooterClick() {

        }
    };

    /**
     * 模糊查询部分染色
     */
    private SpannableString makeKeyword(String source) {
        // Colors only the first, case-sensitive match. Example: "高考志愿填报" with keyword "志愿" has
        // index 2, so characters 2 to 4 turn red.
        int index = source.indexOf(keyword);
        if (index == -1) {
            return new SpannableString(source);
        }
        SpannableString ss = new SpannableString(source);
        ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context,
                R.color.red)), index, index + keyword
                .length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    /**
     * Callers clear before the first page of a new keyword so old rows don't stay.
     */
    public void clear() {
        adapter.clear();
    }

    public int getCount() {
        return adapter.getCount();
    }

    /**
     * The keyword is stored before rows are added so the new rows render with it.
     */
    public void addAll(List<CollegeQuestion> list, String keyword, int total) {
        this.keyword = keyword;
        adapter.addAll(list);

        // Example: total 12, a first page of 10 leaves Idle, and a second page of 2 reaches 12 and
        // sets TheEnd.
        if (list.size() == 0 || adapter.getCount() >= total) {
            listView.setState(LoadingFooter.State.TheEnd);
        } else {
            listView.setState(LoadingFooter.State.Idle);
        }
    }

    @Override
    public void showAsDropDown(View anchor) {
        // Plain pass-through to PopupWindow.
        super.showAsDropDown(anchor);
    }
}
