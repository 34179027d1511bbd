// Stand-in for GSYVideoPlayer (not available from a registry): told when the player's lock button is tapped.
package com.shuyu.gsyvideoplayer.listener;

import android.view.View;

public interface LockClickListener {
    void onClick(View view, boolean lock);
}
