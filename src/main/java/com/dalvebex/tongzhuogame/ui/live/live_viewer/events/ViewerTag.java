/*
 * ViewerTag wraps one mutable tag string and defines four tag constants; neither the constructor
 * nor the setter limits the value to those constants.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer.events;

public class ViewerTag {

    public static final String loginTag = "TAG_LOGIN";
    public static final String scrollTag = "TAG_SCROLL";
    public static final String exitTag = "TAG_EXIT";
    public static final String followTag = "TAG_FOLLOW";

    private String tag;

    public ViewerTag(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

}
