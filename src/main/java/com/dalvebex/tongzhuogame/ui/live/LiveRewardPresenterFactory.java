/*
 * Builds VoiceFeedPresenter objects for Dagger. It holds one Provider per constructor argument
 * plus a MembersInjector. Each get() call asks every provider for a value, constructs a new
 * presenter from them, and then runs the injector on it. The static create method is the usual
 * entry point and takes the same arguments as the constructor.
 */
package com.dalvebex.tongzhuogame.ui.live;

import android.content.Context;

import com.dalvebex.model.common.CommonApi;
import com.dalvebex.model.feed.FeedApi;
import com.dalvebex.model.multimedia.MultiMediaApi;
import com.dalvebex.model.statistic.StatisticRepo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class LiveRewardPresenterFactory implements Factory<VoiceFeedPresenter> {
    /**
     * Runs after construction to fill the presenter's field and method injection points, so the
     * presenter's constructor cannot rely on those members yet.
     */
    private final MembersInjector<VoiceFeedPresenter> membersInjector;
    private final Provider<EventBus> eventBusProvider;
    private final Provider<FeedApi> feedApiProvider;
    private final Provider<Context> contextProvider;
    private final Provider<CommonApi> commonApiProvider;
    private final Provider<MultiMediaApi> multiMediaApiProvider;
    private final Provider<StatisticRepo> statisticRepoProvider;

    /**
     * Only stores the providers. Nothing is resolved until get() is called, so building this
     * factory never creates any dependency.
     */
    public LiveRewardPresenterFactory(MembersInjector<VoiceFeedPresenter> membersInjector, Provider<EventBus> eventBusProvider, Provider<FeedApi> feedApiProvider, Provider<Context> contextProvider, Provider<CommonApi> commonApiProvider, Provider<MultiMediaApi> multiMediaApiProvider, Provider<StatisticRepo> statisticRepoProvider) {
        this.membersInjector = membersInjector;
        this.eventBusProvider = eventBusProvider;
        this.feedApiProvider = feedApiProvider;
        this.contextProvider = contextProvider;
        this.commonApiProvider = commonApiProvider;
        this.multiMediaApiProvider = multiMediaApiProvider;
        this.statisticRepoProvider = statisticRepoProvider;
    }

    @Override
    public VoiceFeedPresenter get() {
        // Each call gives a fresh presenter and asks every provider again, so repeated calls share
        // an instance only where a provider itself returns the same object. The argument order
        // must match VoiceFeedPresenter's constructor. The values are EventBus, FeedApi, Context,
        // CommonApi, MultiMediaApi and StatisticRepo, in that order. The object returned is the
        // same one the injector has just filled in.
        return MembersInjectors.injectMembers(membersInjector, new VoiceFeedPresenter(eventBusProvider.get(), feedApiProvider.get(), contextProvider.get(), commonApiProvider.get(), multiMediaApiProvider.get(), statisticRepoProvider.get()));
    }

    /**
     * A static shortcut for the constructor, typed as Factory so callers depend only on the get()
     * contract.
     */
    public static Factory<VoiceFeedPresenter> create(MembersInjector<VoiceFeedPresenter> membersInjector, Provider<EventBus> eventBusProvider, Provider<FeedApi> feedApiProvider, Provider<Context> contextProvider, Provider<CommonApi> commonApiProvider, Provider<MultiMediaApi> multiMediaApiProvider, Provider<StatisticRepo> statisticRepoProvider) {
        return new LiveRewardPresenterFactory(membersInjector, eventBusProvider, feedApiProvider, contextProvider, commonApiProvider, multiMediaApiProvider, statisticRepoProvider);
    }
}
