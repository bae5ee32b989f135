/*
 * Activity-scoped presenter that loads the voice-card tag list from FeedApi and passes it to an
 * attached VoiceCardsView. Each call to getVoiceCardTags adds a new subscription through
 * BasePresenter.
 */
package com.dalvebex.tongzhuogame.ui.feed;

import android.support.annotation.NonNull;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.feed.FeedApi;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.ui.feed.publish.FeedNearbyPresenter;
import com.dalvebex.tongzhuogame.ui.feed.publish.VoiceCardsView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

@PerActivity
public class VoiceCardTagsPresenter extends BasePresenter<VoiceCardsView> implements FeedNearbyPresenter {

    private final EventBus eventBus;
    private final FeedApi feedApi;

    @Inject
    VoiceCardTagsPresenter(EventBus eventBus, FeedApi feedApi) {
        this.eventBus = eventBus;
        this.feedApi = feedApi;
    }

    @Override
    @NonNull
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public void getVoiceCardTags() {
        // The tags are shown only if the view is still attached when they arrive. Errors are
        // ignored, so the view receives no callback on failure.
        addSubscription(feedApi.getVoiceCardTags()
                .compose(RxUtils.rxSchedulerHelper())
                .filter(tags -> isViewAttached())
                .subscribe(tags -> {
                    getView().showVoiceCardTags(tags);
                }, RxUtils.IgnoreErrorProcessor));
    }
}
