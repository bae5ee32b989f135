package com.jb.ad;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;

import jb.activity.mbook.bean.new1.FontResults;

/**
 * What the page layout reserves for the reader's banner (the bottom margin, in dp) and draws the
 * text with (typeface and font); the page layout reads it through getConfig().
 */
public class BannerAdManager {

    private static final BannerAdManager INSTANCE = new BannerAdManager();

    private Context context;
    private float margin = 0.5f;
    private float bannerHeight;
    private Typeface typeface = Typeface.DEFAULT;
    private FontResults.ListBean fontInfo;

    public static BannerAdManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
        this.context = context;
    }

    public float getMargin() {
        return margin;
    }

    public void setMargin(float margin) {
        this.margin = margin;
    }

    public void setBannerHeight(float height) {
        this.bannerHeight = height;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public void setFontInfo(FontResults.ListBean fontInfo) {
        this.fontInfo = fontInfo;
    }

    public BannerAdManager getConfig() {
        return this;
    }

    /** Whether the screen hides the system bars (sticky immersive). */
    public static boolean isImmersive(Activity activity) {
        return (activity.getWindow().getDecorView().getSystemUiVisibility()
                & View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY) != 0;
    }
}
