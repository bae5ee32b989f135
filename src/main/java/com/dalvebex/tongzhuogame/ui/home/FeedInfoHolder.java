/*
 * Holds one FeedInfo given at construction and returns that same reference from its getter.
 */
package com.dalvebex.tongzhuogame.ui.home;

import com.dalvebex.model.feed.FeedInfo;

public class FeedInfoHolder {

    private FeedInfo feedInfo;


    public FeedInfoHolder(FeedInfo feedInfo) {
        this.feedInfo = feedInfo;
    }

    public FeedInfo getFeedInfo() {
        return feedInfo;
    }
}
