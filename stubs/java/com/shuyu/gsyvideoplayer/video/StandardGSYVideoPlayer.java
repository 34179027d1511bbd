// Stand-in for GSYVideoPlayer (not available from a registry): a player frame that shows the cover, title and controls and takes the play calls; no video is decoded here.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;

import java.io.File;

public class StandardGSYVideoPlayer extends FrameLayout {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;

    private ViewGroup thumb;
    private TextView title;
    private ImageView back;
    private ImageView start;
    private ImageView fullscreen;
    private ImageView lock;
    private String url;
    private int state = CURRENT_STATE_NORMAL;
    private boolean fullFlag;
    private boolean needLockFull;
    private boolean locked;
    private LockClickListener lockClickListener;

    public StandardGSYVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        this.fullFlag = fullFlag;
        init(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /** A layout of the subclass's own; 0 builds the standard controls. Views it names back, fullscreen, title, thumb, start or lock_screen take those roles. */
    public int getLayoutId() {
        // This is fixed at 0 in this stub, so the standard controls are built in code below.
        // GSYVideoPlayer's standard player returns its own layout resource here.
        return 0;
    }

    private void init(Context context) {
        setBackgroundColor(Color.BLACK);
        if (getLayoutId() != 0) inflate(context, getLayoutId(), this);
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        thumb = find("thumb");
        if (thumb == null) {
            thumb = new FrameLayout(context);
            addView(thumb, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        back = find("back");
        if (back == null) back = addIcon(context, android.R.drawable.ic_menu_revert, new LayoutParams(size, size, Gravity.TOP | Gravity.START));
        title = find("title");
        if (title == null) {
            title = new TextView(context);
            title.setTextColor(Color.WHITE);
            title.setGravity(Gravity.CENTER_VERTICAL);
            LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, size, Gravity.TOP);
            lp.leftMargin = size;
            addView(title, lp);
        }
        start = find("start");
        fullscreen = find("fullscreen");
        if (fullscreen == null) fullscreen = addIcon(context, android.R.drawable.ic_menu_crop, new LayoutParams(size, size, Gravity.BOTTOM | Gravity.END));
        lock = find("lock_screen");
        // A layout of its own brings its own play and lock buttons, or has none.
        if (getLayoutId() == 0) {
            start = addIcon(context, android.R.drawable.ic_media_play, new LayoutParams(size, size, Gravity.CENTER));
            lock = addIcon(context, android.R.drawable.ic_lock_idle_lock, new LayoutParams(size, size, Gravity.CENTER_VERTICAL | Gravity.START));
        }
        if (start != null) start.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (locked) return;
                if (state == CURRENT_STATE_PLAYING) onVideoPause();
                else if (state == CURRENT_STATE_PAUSE) onVideoResume();
                else startPlayLogic();
            }
        });
        if (lock != null) lock.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                locked = !locked;
                lock.setImageResource(locked ? android.R.drawable.ic_lock_lock : android.R.drawable.ic_lock_idle_lock);
                back.setEnabled(!locked);
                fullscreen.setEnabled(!locked);
                if (start != null) start.setEnabled(!locked);
                if (lockClickListener != null) lockClickListener.onClick(v, locked);
            }
        });
        setIfCurrentIsFullscreen(fullFlag);
    }

    @SuppressWarnings("unchecked")
    private <V extends View> V find(String name) {
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        return id == 0 ? null : (V) findViewById(id);
    }

    private ImageView addIcon(Context context, int res, LayoutParams lp) {
        ImageView iv = new ImageView(context);
        iv.setImageResource(res);
        iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        addView(iv, lp);
        return iv;
    }

    public ImageView getBackButton() {
        return back;
    }

    public ImageView getFullscreenButton() {
        return fullscreen;
    }

    public boolean setUp(String url, boolean cacheWithPlay, File cachePath, String title) {
        this.url = url;
        this.title.setText(title);
        release();
        return true;
    }

    public void setThumbImageView(View view) {
        thumb.removeAllViews();
        thumb.addView(view);
    }

    public void setNeedLockFull(boolean needLockFull) {
        this.needLockFull = needLockFull;
        setIfCurrentIsFullscreen(fullFlag);
    }

    public void setLockClickListener(LockClickListener listener) {
        lockClickListener = listener;
    }

    public void setIfCurrentIsFullscreen(boolean fullscreen) {
        fullFlag = fullscreen;
        if (lock != null) lock.setVisibility(fullscreen && needLockFull ? VISIBLE : GONE);
    }

    public int getCurrentState() {
        return state;
    }

    /**
     * This only logs, registers with the manager and marks the player as playing. In
     * GSYVideoPlayer this call prepares the media at the URL and starts playing it.
     */
    public void startPlayLogic() {
        Log.i("GSYVideoPlayer", "play " + url + " (no video decoder here)");
        GSYVideoManager.add(this);
        setState(CURRENT_STATE_PLAYING);
    }

    public void onVideoPause() {
        // Only the state and the icon change here. GSYVideoPlayer also pauses the media itself.
        if (state == CURRENT_STATE_PLAYING) setState(CURRENT_STATE_PAUSE);
    }

    public void onVideoResume() {
        onVideoResume(true);
    }

    /**
     * The seek argument is ignored in this stub, which keeps no play position. In GSYVideoPlayer a
     * true value seeks back to the position saved at the pause.
     */
    public void onVideoResume(boolean seek) {
        if (state == CURRENT_STATE_PAUSE) setState(CURRENT_STATE_PLAYING);
    }

    /** Back to the cover, as before playing. */
    public void release() {
        // Nothing is freed here. GSYVideoPlayer releases the media player's resources at this
        // call.
        setState(CURRENT_STATE_NORMAL);
    }

    private void setState(int state) {
        this.state = state;
        thumb.setVisibility(state == CURRENT_STATE_NORMAL ? VISIBLE : GONE);
        if (start != null && getLayoutId() == 0) {
            start.setImageResource(state == CURRENT_STATE_PLAYING ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        }
    }
}
