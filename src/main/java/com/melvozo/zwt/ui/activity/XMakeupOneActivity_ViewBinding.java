/*
 * Binds XMakeupOneActivity's fields and click handlers to its layout views, in the form
 * ButterKnife.bind(this) uses. The one-argument constructor uses the window's decor view as the
 * root for lookups. The two-argument one finds each required view, assigns the activity fields and
 * sends clicks on the result button and the school text to target.onClick, which branches on view
 * id. unbind reverses all of this and can run only once.
 */
package com.melvozo.zwt.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvozo.student.common.ui.edittext.ClearEditText;
import com.melvozo.zwt.R;
import com.melvozo.zwt.ui.util.ResizeLinearLayout;

public class XMakeupOneActivity_ViewBinding implements Unbinder {
    private XMakeupOneActivity target;

    /**
     * These keep the two clickable views so that unbind can detach their listeners after the
     * activity fields are nulled.
     */
    private View view2131296350;
    private View view2131296676;

    @UiThread
    public XMakeupOneActivity_ViewBinding(XMakeupOneActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public XMakeupOneActivity_ViewBinding(final XMakeupOneActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing from the layout, and the description text
        // goes into that error message.
        view = Utils.findRequiredView(source, R.id.btn_result, "field 'btn_result' and method 'onClick'");
        target.btn_result = Utils.castView(view, R.id.btn_result, "field 'btn_result'", TextView.class);
        view2131296350 = view;
        // DebouncingOnClickListener drops clicks that come right after one it has already passed
        // on. This is separate from the 600 ms delay inside the activity's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onClick(clickView);
            }
        });
        view = Utils.findRequiredView(source, R.id.makeup_midschool, "field 'makeupMidschool' and method 'onClick'");
        target.makeupMidschool = Utils.castView(view, R.id.makeup_midschool, "field 'makeupMidschool'", TextView.class);
        view2131296676 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onClick(clickView);
            }
        });
        target.makeupName = Utils.findRequiredViewAsType(source, R.id.makeup_name, "field 'makeupName'", ClearEditText.class);
        target.root_view = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'root_view'", ResizeLinearLayout.class);
        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        XMakeupOneActivity target = this.target;
        // A second unbind throws, because target was set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btn_result = null;
        target.makeupMidschool = null;
        target.makeupName = null;
        target.root_view = null;
        target.linearLayout = null;

        view2131296350.setOnClickListener(null);
        view2131296350 = null;
        view2131296676.setOnClickListener(null);
        view2131296676 = null;
    }
}
