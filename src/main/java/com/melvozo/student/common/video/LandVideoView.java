/*
 * Video player view that uses layout_video_land and adds a share icon and a play image on top of
 * the standard GSY player.
 */
package com.melvozo.student.common.video;

import android.content.Context;
import android.widget.ImageView;

import com.melvozo.student.common.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class LandVideoView extends StandardGSYVideoPlayer {

    private ImageView shareView;
    private ImageView ivPlay;

    public LandVideoView(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public LandVideoView(Context context) {
        this(context,true);

        // Only this constructor looks up these views, so a view built with the two-argument
        // constructor returns null from getShareView.
        shareView=findViewById(R.id.share);

        ivPlay=findViewById(R.id.iv_play);


        // A tap on the play image starts playback and hides the image.
        ivPlay.setOnClickListener(v -> {
            startPlayLogic();
            v.setVisibility(GONE);
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_video_land;
    }

    public ImageView getShareView() {
        return shareView;
    }
}
