package com.dalvebex.tongzhuogame.ui.danmu.model;

import android.graphics.Bitmap;

import com.dalvebex.tongzhuogame.ws.messages.DanmuMessage;

/**
 * One large danmu waiting in HugeDanmuHolder's queue: its message, its images and the timeline
 * time (ms) it is due to start.
 */
public class DanmuItem {

    public DanmuMessage message;
    public Bitmap avatar;
    public Bitmap giftImage;
    public long startTime;
}
