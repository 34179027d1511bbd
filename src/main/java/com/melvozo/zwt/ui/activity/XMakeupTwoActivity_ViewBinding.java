/*
 * Connects an XMakeupTwoActivity to its layout. The constructor finds each required view and
 * assigns it to the activity's field. It routes btn_result taps to onClick and the four
 * radioButton taps to onChecked. Each view given a listener is also kept in one of this object's
 * view fields, which unbind uses to remove those listeners after clearing the activity fields. The
 * lookups throw if the layout lacks any id, and unbind may be called only once.
 */
package com.melvozo.zwt.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvozo.student.common.ui.edittext.ClearEditText;
import com.melvozo.zwt.R;

public class XMakeupTwoActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null value means the bindings are already
     * gone.
     */
    private XMakeupTwoActivity target;

    private View view2131296350;

    private View view2131296794;

    private View view2131296800;

    private View view2131296807;

    private View view2131296814;

    /**
     * Uses the window's decor view as the search root, so the content view must already be in
     * place.
     */
    @UiThread
    public XMakeupTwoActivity_ViewBinding(XMakeupTwoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public XMakeupTwoActivity_ViewBinding(final XMakeupTwoActivity target, View source) {
        this.target = target;

        View view;
        // The description string is included in the exception thrown when the id is missing or the
        // view has the wrong type.
        view = Utils.findRequiredView(source, R.id.btn_result, "field 'btn_result' and method 'onClick'");
        target.btn_result = Utils.castView(view, R.id.btn_result, "field 'btn_result'", TextView.class);
        view2131296350 = view;
        // The debouncing listener ignores a tap that arrives in the same frame as another
        // debounced tap. Otherwise it passes the clicked view to onClick, whose switch relies on
        // that view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // makeup_name gets no listener, so it has no matching view field here, and unbind only
        // nulls it.
        target.makeup_name = Utils.findRequiredViewAsType(source, R.id.makeup_name, "field 'makeup_name'", ClearEditText.class);
        // All four subject buttons share onChecked, which receives the tapped view and checks it.
        view = Utils.findRequiredView(source, R.id.radioButton1, "field 'radioButton1' and method 'onChecked'");
        target.radioButton1 = Utils.castView(view, R.id.radioButton1, "field 'radioButton1'", CheckedTextView.class);
        view2131296794 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChecked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.radioButton2, "field 'radioButton2' and method 'onChecked'");
        target.radioButton2 = Utils.castView(view, R.id.radioButton2, "field 'radioButton2'", CheckedTextView.class);
        view2131296800 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChecked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.radioButton3, "field 'radioButton3' and method 'onChecked'");
        target.radioButton3 = Utils.castView(view, R.id.radioButton3, "field 'radioButton3'", CheckedTextView.class);
        view2131296807 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChecked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.radioButton4, "field 'radioButton4' and method 'onChecked'");
        target.radioButton4 = Utils.castView(view, R.id.radioButton4, "field 'radioButton4'", CheckedTextView.class);
        view2131296814 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChecked(p0);
            }
        });
    }

    /**
     * Nulls the activity's fields, then removes each stored listener and drops the view reference.
     */
    @Override
    @CallSuper
    public void unbind() {
        XMakeupTwoActivity target = this.target;
        // Reading target before clearing it lets a repeated call be detected and rejected with an
        // exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btn_result = null;
        target.makeup_name = null;
        target.radioButton1 = null;
        target.radioButton2 = null;
        target.radioButton3 = null;
        target.radioButton4 = null;

        view2131296350.setOnClickListener(null);
        view2131296350 = null;
        view2131296794.setOnClickListener(null);
        view2131296794 = null;
        view2131296800.setOnClickListener(null);
        view2131296800 = null;
        view2131296807.setOnClickListener(null);
        view2131296807 = null;
        view2131296814.setOnClickListener(null);
        view2131296814 = null;
    }
}
