/*
 * Connects an XMakeupThreeActivity to its layout. The constructor finds each required view and
 * stores it in the activity's fields. It routes btn_result taps to the activity's onClick and
 * radioButton31 to radioButton34 taps to its onChecked. Each view that gets a listener is also
 * kept in one of this object's own view fields, so unbind can detach the listener after clearing
 * the activity fields. Both constructors and unbind are marked for the UI thread, and unbind may
 * run only once per instance.
 */
package com.melvozo.zwt.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvozo.zwt.R;

public class XMakeupThreeActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled; unbind sets this to null, which is how a second unbind
     * is detected.
     */
    private XMakeupThreeActivity target;

    /**
     * Keeps the btn_result view so unbind can remove its click listener; the view fields below do
     * the same for radioButton31 to radioButton34.
     */
    private View view2131296350;

    private View view2131296808;

    private View view2131296809;

    private View view2131296810;

    private View view2131296811;

    /**
     * Searches from the window's decor view, so the activity's content must already be set,
     * otherwise the required lookups throw.
     */
    @UiThread
    public XMakeupThreeActivity_ViewBinding(XMakeupThreeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Takes an explicit root view for every lookup; target is final so the anonymous listeners can
     * call back into it.
     */
    @UiThread
    public XMakeupThreeActivity_ViewBinding(final XMakeupThreeActivity target, View source) {
        this.target = target;

        View view;
        // If the layout lacks this id, the lookup throws an exception that includes this
        // description, rather than leaving the field null.
        view = Utils.findRequiredView(source, R.id.btn_result, "field 'btn_result' and method 'onClick'");
        target.btn_result = Utils.castView(view, R.id.btn_result, "field 'btn_result'", TextView.class);
        view2131296350 = view;
        // ButterKnife's debouncing listener ignores a tap that arrives in the same frame as
        // another debounced tap, and passes the tapped view on to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // rg, girl and boy are only assigned and get no listeners, so unbind just nulls them and
        // keeps no extra reference.
        target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
        target.girl = Utils.findRequiredViewAsType(source, R.id.girl, "field 'girl'", RadioButton.class);
        target.boy = Utils.findRequiredViewAsType(source, R.id.boy, "field 'boy'", RadioButton.class);
        // All four radioButton3x views share the onChecked handler; the activity tells them apart
        // by the View it receives.
        view = Utils.findRequiredView(source, R.id.radioButton31, "field 'radioButton31' and method 'onChecked'");
        target.radioButton31 = Utils.castView(view, R.id.radioButton31, "field 'radioButton31'", CheckedTextView.class);
        view2131296808 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChecked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.radioButton32, "field 'radioButton32' and method 'onChecked'");
        target.radioButton32 = Utils.castView(view, R.id.radioButton32, "field 'radioButton32'", CheckedTextView.class);
        view2131296809 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChecked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.radioButton33, "field 'radioButton33' and method 'onChecked'");
        target.radioButton33 = Utils.castView(view, R.id.radioButton33, "field 'radioButton33'", CheckedTextView.class);
        view2131296810 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChecked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.radioButton34, "field 'radioButton34' and method 'onChecked'");
        target.radioButton34 = Utils.castView(view, R.id.radioButton34, "field 'radioButton34'", CheckedTextView.class);
        view2131296811 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChecked(p0);
            }
        });
    }

    /**
     * First clears the activity's view fields, then detaches the stored listeners so the views no
     * longer call into the activity.
     */
    @Override
    @CallSuper
    public void unbind() {
        XMakeupThreeActivity target = this.target;
        // A second call finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btn_result = null;
        target.rg = null;
        target.girl = null;
        target.boy = null;
        target.radioButton31 = null;
        target.radioButton32 = null;
        target.radioButton33 = null;
        target.radioButton34 = null;

        // Listeners are removed through the saved view references, which still hold the views
        // after the activity fields were nulled above.
        view2131296350.setOnClickListener(null);
        view2131296350 = null;
        view2131296808.setOnClickListener(null);
        view2131296808 = null;
        view2131296809.setOnClickListener(null);
        view2131296809 = null;
        view2131296810.setOnClickListener(null);
        view2131296810 = null;
        view2131296811.setOnClickListener(null);
        view2131296811 = null;
    }
}
