/*
 * Fills the dependency fields of a BattleGameFragment from Dagger providers. The five providers
 * are captured once at construction, either through the constructor or through the static create
 * factory. Later, injectMembers pulls one value from each provider and writes it into the matching
 * fragment field. The static inject methods do the same for a single field when only that one must
 * be set. The fragment fields are assigned directly, so they must stay reachable from this
 * package.
 */
package com.dalvebex.tongzhuogame.ui.all_games;

import com.google.gson.Gson;
import com.dalvebex.model.game_live.ScreenLiveApi;
import com.dalvebex.model.statistic.StatisticRepo;
import com.dalvebex.tongzhuogame.utils.DeepLinkRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class BattleGameFragmentMembersInjector implements MembersInjector<BattleGameFragment> {
    private final Provider<EventBus> eventBusProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<DeepLinkRouter> deepLinkRouterProvider;
    private final Provider<StatisticRepo> statisticRepoProvider;

    private final Provider<ScreenLiveApi> screenLiveApiProvider;

    /**
     * Stores the providers without calling them, so no dependency is built until injectMembers or
     * a static inject method runs.
     */
    public BattleGameFragmentMembersInjector(Provider<EventBus> eventBusProvider, Provider<Gson> gsonProvider,
                                             Provider<DeepLinkRouter> deepLinkRouterProvider,
                                             Provider<StatisticRepo> statisticRepoProvider,
                                             Provider<ScreenLiveApi> screenLiveApiProvider) {
        this.eventBusProvider = eventBusProvider;
        this.gsonProvider = gsonProvider;
        this.deepLinkRouterProvider = deepLinkRouterProvider;
        this.statisticRepoProvider = statisticRepoProvider;
        this.screenLiveApiProvider = screenLiveApiProvider;
    }

    /**
     * Factory with the same effect as the constructor, returned as the MembersInjector interface
     * so callers do not depend on this concrete type.
     */
    public static MembersInjector<BattleGameFragment> create(Provider<EventBus> eventBusProvider,
                                                             Provider<Gson> gsonProvider,
                                                             Provider<DeepLinkRouter> deepLinkRouterProvider,
                                                             Provider<StatisticRepo> statisticRepoProvider,
                                                             Provider<ScreenLiveApi> screenLiveApiProvider) {
        return new BattleGameFragmentMembersInjector(eventBusProvider, gsonProvider, deepLinkRouterProvider, statisticRepoProvider, screenLiveApiProvider);
    }

    @Override
    public void injectMembers(BattleGameFragment instance) {
        // A null fragment is rejected before any provider is called, so the exception carries a
        // message naming the cause.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // get() is called anew on every injection, so whether two fragments share one instance is
        // decided by the provider's scope and not here.
        instance.eventBus = eventBusProvider.get();
        instance.gson = gsonProvider.get();
        // The DeepLinkRouter value goes into the field named webLauncher, so keep this pairing if
        // either name changes.
        instance.webLauncher = deepLinkRouterProvider.get();
        instance.statisticRepo = statisticRepoProvider.get();
        instance.screenLiveApi = screenLiveApiProvider.get();
    }

    /**
     * Sets just this one field and has no null check, so a null fragment fails on the field write.
     */
    public static void injectEventBus(BattleGameFragment instance, Provider<EventBus> eventBusProvider) {
        instance.eventBus = eventBusProvider.get();
    }

    public static void injectGson(BattleGameFragment instance, Provider<Gson> gsonProvider) {
        instance.gson = gsonProvider.get();
    }

    public static void injectWebLauncher(BattleGameFragment instance, Provider<DeepLinkRouter> deepLinkRouterProvider) {
        instance.webLauncher = deepLinkRouterProvider.get();
    }

    public static void injectStatisticRepo(BattleGameFragment instance, Provider<StatisticRepo> statisticRepoProvider) {
        instance.statisticRepo = statisticRepoProvider.get();
    }

    public static void injectScreenLiveApi(BattleGameFragment instance, Provider<ScreenLiveApi> screenLiveApiProvider) {
        instance.screenLiveApi = screenLiveApiProvider.get();
    }
}
