package com.dalvebex.tongzhuogame.ui.all_games;

import com.google.gson.Gson;
import com.dalvebex.model.game_live.ScreenLiveApi;
import com.dalvebex.model.statistic.StatisticRepo;
import com.dalvebex.tongzhuogame.utils.DeepLinkRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Fills the five injected fields of a BattleGameFragment, calling each provider once per injection
 * so scoping is left to the providers.
 */
public final class BattleGameFragmentMembersInjector implements MembersInjector<BattleGameFragment> {
    private final Provider<EventBus> eventBus;
    private final Provider<Gson> gson;
    private final Provider<DeepLinkRouter> gameUtils;
    private final Provider<StatisticRepo> statisticRepo;

    private final Provider<ScreenLiveApi> screenLiveApi;

    public BattleGameFragmentMembersInjector(Provider<EventBus> eventBus, Provider<Gson> gson,
                                             Provider<DeepLinkRouter> gameUtils,
                                             Provider<StatisticRepo> statisticRepo,
                                             Provider<ScreenLiveApi> screenLiveApi) {
        this.eventBus = eventBus;
        this.gson = gson;
        this.gameUtils = gameUtils;
        this.statisticRepo = statisticRepo;
        this.screenLiveApi = screenLiveApi;
    }

    /**
     * Static factory so callers need not use the constructor; the provider order must match the
     * constructor's.
     */
    public static MembersInjector<BattleGameFragment> create(Provider<EventBus> eventBus,
                                                             Provider<Gson> gson,
                                                             Provider<DeepLinkRouter> gameUtils,
                                                             Provider<StatisticRepo> statisticRepo,
                                                             Provider<ScreenLiveApi> screenLiveApi) {
        return new BattleGameFragmentMembersInjector(eventBus, gson, gameUtils, statisticRepo, screenLiveApi);
    }

    @Override
    public void injectMembers(BattleGameFragment instance) {
        // Fails fast on a null target instead of failing later on the first field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.eventBus = eventBus.get();
        instance.gson = gson.get();
        // The gameUtils provider supplies a DeepLinkRouter and is stored in webLauncher; the
        // names differ but the types match.
        instance.webLauncher = gameUtils.get();
        instance.statisticRepo = statisticRepo.get();
        instance.screenLiveApi = screenLiveApi.get();
    }

    /**
     * Each static inject method sets a single field, so one dependency can be injected alone; they
     * do no null check on the instance.
     */
    public static void injectEventBus(BattleGameFragment instance, Provider<EventBus> eventBus) {
        instance.eventBus = eventBus.get();
    }

    public static void injectGson(BattleGameFragment instance, Provider<Gson> gson) {
        instance.gson = gson.get();
    }

    public static void injectGameUtils(BattleGameFragment instance, Provider<DeepLinkRouter> gameUtils) {
        instance.webLauncher = gameUtils.get();
    }

    public static void injectStatisticRepo(BattleGameFragment instance, Provider<StatisticRepo> statisticRepo) {
        instance.statisticRepo = statisticRepo.get();
    }

    public static void injectScreenLiveApi(BattleGameFragment instance, Provider<ScreenLiveApi> screenLiveApi) {
        instance.screenLiveApi = screenLiveApi.get();
    }
}
