package com.dalvebex.tongzhuogame.ui.feed.dialog;

import com.dalvebex.tongzhuogame.ui.feed.di.FeedActivityComponent;
import com.dalvebex.tongzhuogame.ui.feed_list.dialog.FeedVoiceInputDialog;

import rx.functions.Action1;

/**
 * The voice recorder of the super feed publish screen: the feed voice input dialog injected from
 * the publish screen's component. The callback receives the recorded duration in seconds.
 */
public class SuperFeedVoiceInputDialog extends FeedVoiceInputDialog {

    @Override
    protected void inject() {
        getComponent(FeedActivityComponent.class).injectSuperFeedVoiceInputDialog(this);
    }

    public void setCallback(Action1<Integer> callback) {
        setSendListener(callback);
    }
}
