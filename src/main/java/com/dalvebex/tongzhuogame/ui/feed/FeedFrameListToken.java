/*
 * Gives Gson the full generic type ArrayList<FeedFrame>, through a TypeToken subclass, so saved
 * frame lists deserialize into FeedFrame elements.
 */
package com.dalvebex.tongzhuogame.ui.feed;

import com.google.gson.reflect.TypeToken;
import com.dalvebex.model.feed.FeedFrame;

import java.util.ArrayList;

class FeedFrameListToken extends TypeToken<ArrayList<FeedFrame>> {
    /**
     * Holds the presenter passed in at construction.
     */
    final FeedPublishPresenter presenter;

    FeedFrameListToken(FeedPublishPresenter presenter) {
        this.presenter = presenter;
    }
}
