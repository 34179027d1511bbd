/*
 * Plays one video passed in the starting intent: onCreate reads the VideoEntity extra and fills in
 * the title, the share button and the cover image, then initGSY wires the player's back and
 * full-screen buttons and sets up the source without starting it. Playback begins only when the
 * play button hides the cover overlay, and share builds its parameters from the same entity. The
 * lifecycle callbacks pause and resume the player, force portrait on pause, and release players on
 * destroy.
 */
package com.melvozo.zwt.ui.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.melvozo.zwt.R;
import com.melvozo.zwt.develop.helper.ShareHelper;
import com.melvozo.zwt.ui.basics.BaseActivity;
import com.melvozo.zwt.ui.entity.AppShareParam;
import com.melvozo.zwt.ui.entity.VideoEntity;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class VideoPlayActivity extends BaseActivity {
  @BindView(R.id.gsy) StandardGSYVideoPlayer gsy;///视频
  @BindView(R.id.rl_background) RelativeLayout rl_background;///展示层
  @BindView(R.id.ll_share) RelativeLayout share;///分享
  @BindView(R.id.video_title) TextView video_title;///标题
  @BindView(R.id.iv_background) ImageView iv_background;///背景
  /**
   * Set once in onCreate and read by initGSY and beginShare; a missing extra ends the screen
   * before either of them runs.
   */
  private VideoEntity videoEntity = null;
  /**
   * Created in initGSY, so it stays null when onCreate finishes early; onDestroy checks for that.
   */
  private OrientationUtils orientationUtils;
  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_video_play);
    ButterKnife.bind(this);
    videoEntity = getIntent().getParcelableExtra(VideoEntity.TAG);
    if(videoEntity == null) { finish(); return; }//非法调用
    share.setVisibility(videoEntity.isShare()?View.VISIBLE:View.GONE);
    video_title.setText(videoEntity.getTitle());
    // Glide shows the logo instead when the background URL is null, and scales the image to fit
    // the view.
    Glide.with(getActivity()).load(videoEntity.getBackgroundUrl()).asBitmap().fitCenter().fallback(R.mipmap.icon_logo).into(iv_background);
    initGSY();
  }

  private void initGSY() {
    gsy.getBackButton().setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        finish();
      }
    });
    // Must exist before the full-screen button can be pressed, since that click toggles the
    // orientation through resolveByClick.
    orientationUtils = new OrientationUtils(this, gsy);
    orientationUtils.setScreenType(0);
    gsy.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        orientationUtils.resolveByClick();
      }
    });
    gsy.getFullscreenButton().setVisibility(videoEntity.isFullScreen()?View.VISIBLE:View.GONE);
    // Only prepares the source, with no cache and the entity title; nothing plays until
    // startPlayLogic runs.
    gsy.setUp(videoEntity.getVideoUrl(),false, null, videoEntity.getTitle());
    gsy.getBackButton().setVisibility(View.VISIBLE);
  }

  @OnClick({R.id.iv_back, R.id.ll_share, R.id.iv_play}) public void onClick(View v) {
    switch (v.getId()) {
      case R.id.ll_share:
        beginShare();
        break;
      case R.id.iv_play:
        // The cover overlay goes first, so the player is visible when it starts.
        rl_background.setVisibility(View.GONE);
        gsy.startPlayLogic();
        break;
      case R.id.iv_back: finish(); break;
      default:
    }
  }

  private void beginShare() {
    AppShareParam appShareParam = new AppShareParam();
      appShareParam.setTitle(videoEntity.getTitle());
      appShareParam.setText("特色专业视频");
      // The install link and the title link both point at the video itself.
      appShareParam.setInstallUrl(videoEntity.getVideoUrl());
      appShareParam.setTitleUrl(videoEntity.getVideoUrl());
      appShareParam.setImageUrl(videoEntity.getBackgroundUrl());
      appShareParam.setSiteUrl("http://www.appsite.example/app/student/download.html");
    ShareHelper.share(getActivity(),appShareParam);
  }

  @Override protected void onResume() {
    super.onResume();
    gsy.onVideoResume();
  }

  @Override protected void onPause() {
    super.onPause();
    gsy.onVideoPause();
    // Leaving the screen always returns it to portrait, so a full-screen video does not keep
    // landscape after a pause.
    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // All players held by GSYVideoManager are released once this screen is destroyed, and the
    // orientation listener with them.
    GSYVideoManager.releaseAllVideos();
    if (orientationUtils != null) orientationUtils.releaseListener();
    System.gc();
  }
}
