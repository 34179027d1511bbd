/*
 * Connects the activity's annotated fields and click handlers to the views in its window. The
 * constructor finds each required view by id, casts it to the field's type and stores it on the
 * target. It also keeps the clickable views in its own fields and gives them listeners that route
 * btn_result and tv1 to onViewClicked and the six check items to onClick. unbind clears every
 * target field and removes those listeners, and can run only once per instance.
 */
package com.melvozo.zwt.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvozo.zwt.R;
import com.melvozo.zwt.ui.util.ContrastImageView;

public class XMaleupFourActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a second call is detected.
   */
  private XMaleupFourActivity target;

  /**
   * The clickable views are kept so that unbind can remove their listeners. This field holds
   * btn_result.
   */
  private View view2131296350;

  /**
   * Holds tv1.
   */
  private View view2131297301;

  /**
   * This field and the five below hold ctv1 to ctv6, in that order.
   */
  private View view2131296398;

  private View view2131296399;

  private View view2131296400;

  private View view2131296401;

  private View view2131296402;

  private View view2131296403;

  @UiThread
  public XMaleupFourActivity_ViewBinding(XMaleupFourActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XMaleupFourActivity_ViewBinding(final XMaleupFourActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the given description appears in the
    // message. castView throws in the same way when the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.btn_result, "field 'btn_result' and method 'onViewClicked'");
    target.btn_result = Utils.castView(view, R.id.btn_result, "field 'btn_result'", TextView.class);
    view2131296350 = view;
    // DebouncingOnClickListener ignores clicks that follow too closely after one it has accepted,
    // so rapid taps reach onViewClicked as a single call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv1, "field 'tv1' and method 'onViewClicked'");
    target.tv1 = Utils.castView(view, R.id.tv1, "field 'tv1'", TextView.class);
    view2131297301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each check item is routed to onClick, which casts the clicked view to CheckedTextView.
    view = Utils.findRequiredView(source, R.id.ctv1, "field 'ctv1' and method 'onClick'");
    target.ctv1 = Utils.castView(view, R.id.ctv1, "field 'ctv1'", CheckedTextView.class);
    view2131296398 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ctv2, "field 'ctv2' and method 'onClick'");
    target.ctv2 = Utils.castView(view, R.id.ctv2, "field 'ctv2'", CheckedTextView.class);
    view2131296399 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ctv3, "field 'ctv3' and method 'onClick'");
    target.ctv3 = Utils.castView(view, R.id.ctv3, "field 'ctv3'", CheckedTextView.class);
    view2131296400 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ctv4, "field 'ctv4' and method 'onClick'");
    target.ctv4 = Utils.castView(view, R.id.ctv4, "field 'ctv4'", CheckedTextView.class);
    view2131296401 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ctv5, "field 'ctv5' and method 'onClick'");
    target.ctv5 = Utils.castView(view, R.id.ctv5, "field 'ctv5'", CheckedTextView.class);
    view2131296402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ctv6, "field 'ctv6' and method 'onClick'");
    target.ctv6 = Utils.castView(view, R.id.ctv6, "field 'ctv6'", CheckedTextView.class);
    view2131296403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The image views have no handlers, so findRequiredViewAsType finds and casts each one in a
    // single step and no view field is kept for it.
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ContrastImageView.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", ContrastImageView.class);
    target.img3 = Utils.findRequiredViewAsType(source, R.id.img3, "field 'img3'", ContrastImageView.class);
    target.img4 = Utils.findRequiredViewAsType(source, R.id.img4, "field 'img4'", ContrastImageView.class);
    target.img5 = Utils.findRequiredViewAsType(source, R.id.img5, "field 'img5'", ContrastImageView.class);
    target.img6 = Utils.findRequiredViewAsType(source, R.id.img6, "field 'img6'", ContrastImageView.class);
    target.imgs1 = Utils.findRequiredViewAsType(source, R.id.imgs1, "field 'imgs1'", ImageView.class);
    target.imgs2 = Utils.findRequiredViewAsType(source, R.id.imgs2, "field 'imgs2'", ImageView.class);
    target.imgs3 = Utils.findRequiredViewAsType(source, R.id.imgs3, "field 'imgs3'", ImageView.class);
    target.imgs4 = Utils.findRequiredViewAsType(source, R.id.imgs4, "field 'imgs4'", ImageView.class);
    target.imgs5 = Utils.findRequiredViewAsType(source, R.id.imgs5, "field 'imgs5'", ImageView.class);
    target.imgs6 = Utils.findRequiredViewAsType(source, R.id.imgs6, "field 'imgs6'", ImageView.class);
  }

  /**
   * Throws if called a second time. The target fields are nulled first, then each stored view
   * loses its listener, so no click reaches the target after this returns.
   */
  @Override
  @CallSuper
  public void unbind() {
    XMaleupFourActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_result = null;
    target.tv1 = null;
    target.ctv1 = null;
    target.ctv2 = null;
    target.ctv3 = null;
    target.ctv4 = null;
    target.ctv5 = null;
    target.ctv6 = null;
    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
    target.img4 = null;
    target.img5 = null;
    target.img6 = null;
    target.imgs1 = null;
    target.imgs2 = null;
    target.imgs3 = null;
    target.imgs4 = null;
    target.imgs5 = null;
    target.imgs6 = null;

    view2131296350.setOnClickListener(null);
    view2131296350 = null;
    view2131297301.setOnClickListener(null);
    view2131297301 = null;
    view2131296398.setOnClickListener(null);
    view2131296398 = null;
    view2131296399.setOnClickListener(null);
    view2131296399 = null;
    view2131296400.setOnClickListener(null);
    view2131296400 = null;
    view2131296401.setOnClickListener(null);
    view2131296401 = null;
    view2131296402.setOnClickListener(null);
    view2131296402 = null;
    view2131296403.setOnClickListener(null);
    view2131296403 = null;
  }
}
