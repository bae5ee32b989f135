package com.dalvebex.tongzhuogame.ui.feed;

import android.support.annotation.NonNull;
import android.view.View;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.base.BaseTZFragment;
import com.dalvebex.tongzhuogame.ui.feed.di.FeedActivityComponent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Lets the publisher choose who sees the feed: nearby people as well, or followers only. The
 * choice goes to the publish screen as a NearPublishEvent, then the screen is shown again.
 */
public class FeedNearbySelectFragment extends BaseTZFragment {

    @Inject
    EventBus eventBus;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_feed_nearby_select;
    }

    @Override
    protected void initView() {
        getComponent(FeedActivityComponent.class).injectFeedNearbySelectFragment(this);
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        view.findViewById(R.id.mNearby).setOnClickListener(v -> select(true));
        view.findViewById(R.id.mFollow).setOnClickListener(v -> select(false));
    }

    private void select(boolean nearby) {
        eventBus.post(new NearPublishEvent(nearby));
        ((FeedPublishView) getActivity()).backToPublish();
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }
}
