/*
 * Full-screen activity that plays the one video described by the VideoAttr extra. onCreate makes a
 * LandVideoView the whole content, wires its back and share views and picks a cover image. It then
 * hands the URL, title and player options to GSYVideoOptionBuilder, which applies them to the
 * view. OrientationUtils follows rotation while the player lock is off, and the lifecycle methods
 * pause and resume the player and finally release it along with the orientation listener.
 */
package com.melvozo.student.common.video;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.melvozo.student.common.R;
import com.melvozo.student.common.utils.GlideUtils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

/**
 * 横屏视频播放页面
 */
public class VideoPlayActivity extends Activity {

    private LandVideoView videoView;
    private OrientationUtils utils;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VideoAttr videoAttr = getIntent().getParcelableExtra(VideoAttr.TAG);
        // Finishing inside onCreate skips onResume and onPause and goes on to onDestroy, which
        // touches only GSYVideoManager and the null-checked utils, so the null videoView is never
        // used.
        if (videoAttr == null) {
            finish();
            return;
        }
        videoView = new LandVideoView(this);
        setContentView(videoView);
        /** 返回监听 */
        videoView.getBackButton().setOnClickListener(view -> finish());
        /** 分享监听 */
        if (videoAttr.isShare()) {
            videoView.getShareView().setOnClickListener(view ->{
            });
        }
        // The share icon is shown only when the VideoAttr enables sharing.
        videoView.getShareView().setVisibility(videoAttr.isShare() ? View.VISIBLE : View.GONE);
        /** 方向辅助类 */
        utils = new OrientationUtils(VideoPlayActivity.this, videoView);
        /** 创建一个首页背景图 */
        ImageView imageView = initBackgroundView();
        // The cover URL wins over the drawable, and Builder has made sure at least one of them is
        // set.
        if (!TextUtils.isEmpty(videoAttr.getBackgroundUrl())) {
            GlideUtils.getInstance().loadImage(imageView, videoAttr.getBackgroundUrl());
        } else {
            imageView.setImageResource(videoAttr.getDrawableRes());
        }
        GSYVideoOptionBuilder videoOptionBuilder = new GSYVideoOptionBuilder();
        videoOptionBuilder.setThumbImageView(imageView)
                .setIsTouchWiget(true)
                // 不自动旋转
                .setRotateViewAuto(false)
                // 全屏时锁定横屏
                .setLockLand(true)
                .setAutoFullWithSize(true)
                // 需要全屏动画
                .setShowFullAnimation(true)
                .setNeedLockFull(true)
                // 不边播边缓存
                .setCacheWithPlay(false)
                .setUrl(videoAttr.getUrl())
                .setVideoTitle(videoAttr.getTitle())
                // 锁屏时禁用方向旋转，否则方向锁定会失效
                .setLockClickListener((view, lock) -> {
                    if (utils != null) {
                        utils.setEnable(!lock);
                    }
                })
                .build(videoView);
    }


    /**
     * Builds the thumbnail view: it fills the player, stretches the image to both dimensions and
     * shows light_blue behind it.
     */
    private ImageView initBackgroundView() {
        // 创建一个全玩家大小的控件
        ImageView imageView = new ImageView(this);
        imageView.setBackgroundResource(R.color.light_blue);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        imageView.setLayoutParams(lp);
        // 扩充充满屏幕
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return imageView;
    }


    @Override
    protected void onPause() {
        // The player pauses before the Activity's own pause work, and in onResume it resumes only
        // after super.onResume.
        videoView.onVideoPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoView.onVideoResume(true);
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the standard players held by GSYVideoManager and stops the orientation listener
        // when the page goes away.
        GSYVideoManager.releaseAllVideos();
        if (utils != null) {
            utils.releaseListener();
        }
    }
}
