/*
 * Binds feed and live interfaces to concrete implementations by returning the injected object
 * itself, with no wrapping or conversion. Each binding is @PerActivity, so its component caches
 * one result per interface.
 */
package com.dalvebex.tongzhuogame.ui.feed.di;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.tongzhuogame.ui.feed.FeedAddTagModel;
import com.dalvebex.tongzhuogame.ui.feed.FeedVoiceRecordPresenter;
import com.dalvebex.tongzhuogame.ui.feed.VoiceCardTagsPresenter;
import com.dalvebex.tongzhuogame.ui.feed.publish.FeedNearbyPresenter;
import com.dalvebex.tongzhuogame.ui.feed.publish.FeedPublishPresenter;
import com.dalvebex.tongzhuogame.ui.feed.publish.FeedPublishPresenterContract;
import com.dalvebex.tongzhuogame.ui.feed.publish.FeedPublishView;
import com.dalvebex.tongzhuogame.ui.feed.publish.FeedView;
import com.dalvebex.tongzhuogame.ui.feed.publish.FeedVoicePresenter;
import com.dalvebex.tongzhuogame.ui.live.VoiceFeedPresenter;
import com.dalvebex.tongzhuogame.ui.live.LiveRewardPresenter;

import dagger.Module;
import dagger.Provides;

@Module
class FeedActivityModule {

    /**
     * The cache is keyed by FeedView. A direct request for FeedAddTagModel gets the same object
     * only if that class carries the same scope itself.
     */
    @PerActivity
    @Provides
    FeedView provideFeedView(FeedAddTagModel feedAddTagModel) {
        return feedAddTagModel;
    }

    @PerActivity
    @Provides
    FeedPublishView provideFeedPublishView(FeedPublishPresenter feedPublishPresenter) {
        return feedPublishPresenter;
    }

    /**
     * The parameter is fully qualified because the publish-package FeedPublishPresenter is
     * imported under the same simple name.
     */
    @PerActivity
    @Provides
    FeedPublishPresenterContract provideFeedTagPresenter(com.dalvebex.tongzhuogame.ui.feed.FeedPublishPresenter feedTagPresenter) {
        return feedTagPresenter;
    }

    @PerActivity
    @Provides
    FeedVoicePresenter provideFeedVoicePresenter(FeedVoiceRecordPresenter feedVoiceRecordPresenter) {
        return feedVoiceRecordPresenter;
    }

    @PerActivity
    @Provides
    FeedNearbyPresenter provideFeedNearbyPresenter(VoiceCardTagsPresenter voiceCardTagsPresenter) {
        return voiceCardTagsPresenter;
    }

    @PerActivity
    @Provides
    LiveRewardPresenter provideLiveRewardPresenter(VoiceFeedPresenter voiceFeedPresenter) {
        return voiceFeedPresenter;
    }

}
