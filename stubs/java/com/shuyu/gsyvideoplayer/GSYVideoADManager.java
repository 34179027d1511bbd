// Stand-in for GSYVideoPlayer (not available from a registry): the manager of the ad players; no ad player is made here (a StandardGSYVideoPlayer is GSYVideoManager's), so it has none to release.
package com.shuyu.gsyvideoplayer;

public class GSYVideoADManager {
    public static void releaseAllVideos() {
    }
}
