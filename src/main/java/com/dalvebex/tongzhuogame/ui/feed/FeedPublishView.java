/*
 * Declares the callbacks the feed-publishing screen's parts use to buy frames, add tags or
 * locations, go back, and switch nearby publishing on or off.
 */
package com.dalvebex.tongzhuogame.ui.feed;

import com.dalvebex.model.feed.FeedFrame;

import java.util.ArrayList;

public interface FeedPublishView {

    void buyFrame(int price, ArrayList<FeedFrame> items);

    void buySuccess(FeedFrame frame);

    void addTag();

    void addLocation();

    void searchLocation();

    void popBackStack();

    void backToPublish();

    void publishNear(boolean checked);
}
