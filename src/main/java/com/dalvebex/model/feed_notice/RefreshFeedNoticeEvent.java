/*
 * Carries a count and a string, both settable; until they are set, they are 0 and null.
 */
package com.dalvebex.model.feed_notice;

public class RefreshFeedNoticeEvent {
    private int count;
    private String feedNoticeInfo;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getFeedNoticeInfo() {
        return feedNoticeInfo;
    }

    public void setFeedNoticeInfo(String feedNoticeInfo) {
        this.feedNoticeInfo = feedNoticeInfo;
    }
}
