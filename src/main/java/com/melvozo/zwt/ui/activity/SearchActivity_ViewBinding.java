/*
 * Connects SearchActivity's view fields to its layout. Thirteen views are looked up by id, several
 * as custom list, refresh and edit-text types. Three containers, the left and right header
 * containers and llClear, get click listeners that forward to SearchActivity.onClick. The
 * constructor does every lookup from one source view, and unbind clears the fields and listeners
 * and may be called only once.
 */
package com.melvozo.zwt.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvozo.student.common.ui.AutoSwipeRefreshLayout;
import com.melvozo.student.common.ui.edittext.ClearEditText;
import com.melvozo.student.common.ui.listview.AutoLoadListView;
import com.melvozo.zwt.R;

public class SearchActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind, which treats null as a repeated call.
     */
    private SearchActivity target;

    /**
     * The three click-only views. The activity keeps no field for them, so these are the only
     * references unbind can use to detach the listeners.
     */
    private View view2131296536;
    private View view2131296539;
    private View view2131296649;

    /**
     * Takes views from the activity's decor view, so the activity's content must already be set.
     */
    @UiThread
    public SearchActivity_ViewBinding(SearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchActivity_ViewBinding(final SearchActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with an error quoting the field name when the id is absent or
        // the view is not of the given class. For example, search_refreshlayout must be an
        // AutoSwipeRefreshLayout.
        target.hintView = Utils.findRequiredViewAsType(source, R.id.search_hot_college_hint, "field 'hintView'", TextView.class);
        target.hotCollegeLayout = Utils.findRequiredViewAsType(source, R.id.search_hot_college_layout, "field 'hotCollegeLayout'", LinearLayout.class);
        target.editText = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'editText'", ClearEditText.class);
        target.rightTextView = Utils.findRequiredViewAsType(source, R.id.headbar_right_text, "field 'rightTextView'", TextView.class);
        target.rightImageView = Utils.findRequiredViewAsType(source, R.id.headbar_right_img, "field 'rightImageView'", ImageView.class);
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.search_radiogroup, "field 'radioGroup'", RadioGroup.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.search_refreshlayout, "field 'refreshLayout'", AutoSwipeRefreshLayout.class);
        // hotCollegeListView is bound to the id search_listview, so that id must stay in the
        // layout for this field.
        target.hotCollegeListView = Utils.findRequiredViewAsType(source, R.id.search_listview, "field 'hotCollegeListView'", AutoLoadListView.class);
        target.historyLayout = Utils.findRequiredViewAsType(source, R.id.search_history_layout, "field 'historyLayout'", LinearLayout.class);
        target.historyListView = Utils.findRequiredViewAsType(source, R.id.history_listview, "field 'historyListView'", ListView.class);
        target.schoolListView = Utils.findRequiredViewAsType(source, R.id.search_school_listview, "field 'schoolListView'", AutoLoadListView.class);
        target.majorListView = Utils.findRequiredViewAsType(source, R.id.search_major_listview, "field 'majorListView'", AutoLoadListView.class);
        target.resultSchoolListView = Utils.findRequiredViewAsType(source, R.id.search_result_school_listview, "field 'resultSchoolListView'", AutoLoadListView.class);
        // Only a listener is attached here; the description names just the method because no field
        // receives this view.
        view = Utils.findRequiredView(source, R.id.headbar_left_btn_container, "method 'onClick'");
        view2131296536 = view;
        // All three listeners pass the clicked view to the same onClick, so onClick can tell them
        // apart by id. Debouncing drops a click that follows another too quickly.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.headbar_right_btn_container, "method 'onClick'");
        view2131296539 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llClear, "method 'onClick'");
        view2131296649 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchActivity target = this.target;
        // Guards against a second unbind, since target is nulled below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.hintView = null;
        target.hotCollegeLayout = null;
        target.editText = null;
        target.rightTextView = null;
        target.rightImageView = null;
        target.radioGroup = null;
        target.refreshLayout = null;
        target.hotCollegeListView = null;
        target.historyLayout = null;
        target.historyListView = null;
        target.schoolListView = null;
        target.majorListView = null;
        target.resultSchoolListView = null;

        // Removing the listeners releases the anonymous classes that capture the final target
        // parameter.
        view2131296536.setOnClickListener(null);
        view2131296536 = null;
        view2131296539.setOnClickListener(null);
        view2131296539 = null;
        view2131296649.setOnClickListener(null);
        view2131296649 = null;
    }
}
