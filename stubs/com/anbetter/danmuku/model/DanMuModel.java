// Stand-in for DanMuView's DanMuModel (com.anbetter:danmuku, JitPack only): one danmu item, its
// avatar, text and background layout, as DanMuView draws it.
package com.anbetter.danmuku.model;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.anbetter.danmuku.view.OnDanMuTouchCallBackListener;

public class DanMuModel {

    public static final int RIGHT_TO_LEFT = 1;
    public static final int LEFT_TO_RIGHT = 2;
    public static final int SYSTEM = 100;
    public static final int NORMAL = 50;

    public int marginLeft;

    public Bitmap avatar;
    public int avatarWidth;
    public int avatarHeight;
    /** Colour and width of the ring drawn round the avatar (no ring when the width is 0). */
    public int avatarStrokesColor;
    public int avatarStrokesWidth;

    public CharSequence text;
    public float textSize;
    public int textColor;
    public int textMarginLeft;

    public Drawable textBackground;
    public int textBackgroundMarginLeft;
    public int textBackgroundPaddingTop;
    public int textBackgroundPaddingBottom;
    public int textBackgroundPaddingLeft;
    public int textBackgroundPaddingRight;

    private int displayType = RIGHT_TO_LEFT;
    private int priority = NORMAL;
    private boolean enableTouch;
    private OnDanMuTouchCallBackListener onTouchCallBackListener;

    public void setDisplayType(int displayType) {
        this.displayType = displayType;
    }

    public int getDisplayType() {
        return displayType;
    }

    public void setPriority(int priority) {
        if (priority != NORMAL && priority != SYSTEM) {
            throw new IllegalArgumentException("there's no such number of priority");
        }
        this.priority = priority;
    }

    public int getPriority() {
        return priority;
    }

    public void enableTouch(boolean enableTouch) {
        this.enableTouch = enableTouch;
    }

    public boolean enableTouch() {
        return enableTouch;
    }

    public void setOnTouchCallBackListener(OnDanMuTouchCallBackListener listener) {
        this.onTouchCallBackListener = listener;
    }

    public OnDanMuTouchCallBackListener getOnTouchCallBackListener() {
        return onTouchCallBackListener;
    }
}
