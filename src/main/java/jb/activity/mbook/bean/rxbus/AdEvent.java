/*
 * Carries a flag telling subscribers whether the ad should be shown.
 */
package jb.activity.mbook.bean.rxbus;

/**
 * 广告
 */

public class AdEvent {

    public boolean show;

    public AdEvent(boolean show){
        this.show = show;
    }
}
