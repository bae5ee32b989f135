package com.dalvebex.tongzhuogame.ui.feed;

/**
 * What the location fragments ask of their host activity.
 */
public interface PublishCallback {

    void popBackStack();

    void searchLocation();

    void backToPublish();
}
