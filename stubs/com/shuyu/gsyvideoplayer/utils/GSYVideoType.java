package com.shuyu.gsyvideoplayer.utils;

/**
 * Stand-in for GSYVideoPlayer's app-wide display settings. The stand-in player draws no video, so
 * the settings are taken and have no effect.
 */
public class GSYVideoType {

    public static void setShowType(int type) {
    }

    public static void setScreenScaleRatio(float ratio) {
    }
}
