/*
 * A Dagger members injector for LiveRewardVoiceRecordActivity. injectMembers first hands the
 * base-activity fields (user data manager, Gson and the IM notifier value) to
 * BaseActivityInjector. It then sets the activity's own event bus and feed API fields. The static
 * helpers set just one of the activity's own fields.
 */
package com.dalvebex.tongzhuogame.ui.live;

import com.google.gson.Gson;
import com.dalvebex.model.feed.FeedApi;
import com.dalvebex.tongzhuogame.base.BaseActivityInjector;
import com.dalvebex.tongzhuogame.utils.UserDataManager;

import dagger.MembersInjector;

import app.chat.call.IMNotifier;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class LiveRewardVoiceRecordActivityMembersInjector implements MembersInjector<LiveRewardVoiceRecordActivity> {
    private final Provider<UserDataManager> userDataManagerProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<IMNotifier> imNotifierProvider;

    private final Provider<EventBus> eventBusProvider;

    private final Provider<FeedApi> feedApiProvider;

    public LiveRewardVoiceRecordActivityMembersInjector(Provider<UserDataManager> userDataManagerProvider, Provider<Gson> gsonProvider, Provider<IMNotifier> imNotifierProvider, Provider<EventBus> eventBusProvider, Provider<FeedApi> feedApiProvider) {
        this.userDataManagerProvider = userDataManagerProvider;
        this.gsonProvider = gsonProvider;
        this.imNotifierProvider = imNotifierProvider;
        this.eventBusProvider = eventBusProvider;
        this.feedApiProvider = feedApiProvider;
    }

    @Override
    public void injectMembers(LiveRewardVoiceRecordActivity instance) {
        // A null activity throws before any provider is queried.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base-class fields are set first, then the subclass fields below. The IM notifier
        // provider is what fills the base class's app tracker slot.
        BaseActivityInjector.injectUserDataManager(instance, userDataManagerProvider);
        BaseActivityInjector.injectGson(instance, gsonProvider);
        BaseActivityInjector.injectAppTracker(instance, imNotifierProvider);
        instance.eventBus = eventBusProvider.get();
        instance.feedApi = feedApiProvider.get();
    }

    /**
     * Takes providers in the same order as the constructor: the three base-class ones first, then
     * the event bus and the feed API.
     */
    public static MembersInjector<LiveRewardVoiceRecordActivity> create(Provider<UserDataManager> userDataManagerProvider, Provider<Gson> gsonProvider, Provider<IMNotifier> imNotifierProvider, Provider<EventBus> eventBusProvider, Provider<FeedApi> feedApiProvider) {
        return new LiveRewardVoiceRecordActivityMembersInjector(userDataManagerProvider, gsonProvider, imNotifierProvider, eventBusProvider, feedApiProvider);
    }

    /**
     * Sets only the subclass's event bus. These static helpers never touch the base-class fields.
     */
    public static void injectEventBus(LiveRewardVoiceRecordActivity instance, Provider<EventBus> eventBusProvider) {
        instance.eventBus = eventBusProvider.get();
    }

    public static void injectFeedApi(LiveRewardVoiceRecordActivity instance, Provider<FeedApi> feedApiProvider) {
        instance.feedApi = feedApiProvider.get();
    }
}
