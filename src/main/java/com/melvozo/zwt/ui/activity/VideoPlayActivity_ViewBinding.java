/*
 * Connects the views of VideoPlayActivity's layout to its fields and routes clicks on the share,
 * back and play views to its onClick, while unbind undoes the same links. The source view is
 * either the given view or the activity window's decor view. Every lookup is required, so a view
 * missing from the layout makes binding fail at once, with the quoted field or method name in the
 * message.
 */
package com.melvozo.zwt.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvozo.zwt.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class VideoPlayActivity_ViewBinding implements Unbinder {
  private VideoPlayActivity target;

  /**
   * These views are kept only so that unbind can clear their click listeners; share is also a
   * field target, while back and play are not.
   */
  private View shareView;
  private View backView;
  private View playView;

  @UiThread
  public VideoPlayActivity_ViewBinding(VideoPlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoPlayActivity_ViewBinding(VideoPlayActivity target, View source) {
    this.target = target;
    target.gsy = Utils.findRequiredViewAsType(source, R.id.gsy,
        "field 'gsy'", StandardGSYVideoPlayer.class);
    target.rl_background = Utils.findRequiredViewAsType(source, R.id.rl_background,
        "field 'rl_background'", RelativeLayout.class);
    View view = Utils.findRequiredView(source, R.id.ll_share,
        "field 'share' and method 'onClick'");
    target.share = Utils.castView(view, R.id.ll_share,
        "field 'share'", RelativeLayout.class);
    shareView = view;
    // The debouncing listener drops taps that arrive before its posted re-enable runs, so a fast
    // double tap gives one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.video_title = Utils.findRequiredViewAsType(source, R.id.video_title,
        "field 'video_title'", TextView.class);
    target.iv_background = Utils.findRequiredViewAsType(source, R.id.iv_background,
        "field 'iv_background'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back,
        "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_play,
        "method 'onClick'");
    playView = view;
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
    VideoPlayActivity target = this.target;
    // A second unbind throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gsy = null;
    target.rl_background = null;
    target.share = null;
    target.video_title = null;
    target.iv_background = null;

    // Removing the listeners stops the views from holding the activity through their click
    // callbacks.
    shareView.setOnClickListener(null);
    shareView = null;
    backView.setOnClickListener(null);
    backView = null;
    playView.setOnClickListener(null);
    playView = null;
  }
}
