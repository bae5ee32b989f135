/*
 * Fills the five field-injected dependencies of GameDetailPresenterImpl2 from providers it keeps
 * from construction. This is the kind of MembersInjector that GameDetailPresenterFactory2 applies
 * after building the presenter. injectMembers sets all five fields at once, and the static inject
 * methods each set one field with a provider the caller supplies.
 */
package com.dalvebex.tongzhuogame.ui.game_detail;

import com.google.gson.Gson;
import com.dalvebex.model.fights.FightsApi;
import com.dalvebex.model.game.GameApi;
import com.dalvebex.model.statistic.StatisticRepo;
import com.dalvebex.model.user_info.FollowRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GameDetailPresenterInjector implements MembersInjector<GameDetailPresenterImpl2> {
    private final Provider<FightsApi> fightsApiProvider;
    private final Provider<GameApi> gameApiProvider;
    private final Provider<FollowRepo> followRepoProvider;
    private final Provider<StatisticRepo> statisticRepoProvider;
    private final Provider<Gson> gsonProvider;

    /**
     * Stores the providers only, so dependencies are resolved when an injection runs rather than
     * here.
     */
    public GameDetailPresenterInjector(Provider<FightsApi> fightsApiProvider, Provider<GameApi> gameApiProvider, Provider<FollowRepo> followRepoProvider, Provider<StatisticRepo> statisticRepoProvider, Provider<Gson> gsonProvider) {
        this.fightsApiProvider = fightsApiProvider;
        this.gameApiProvider = gameApiProvider;
        this.followRepoProvider = followRepoProvider;
        this.statisticRepoProvider = statisticRepoProvider;
        this.gsonProvider = gsonProvider;
    }

    public static MembersInjector<GameDetailPresenterImpl2> create(Provider<FightsApi> fightsApiProvider, Provider<GameApi> gameApiProvider, Provider<FollowRepo> followRepoProvider, Provider<StatisticRepo> statisticRepoProvider, Provider<Gson> gsonProvider) {
        return new GameDetailPresenterInjector(fightsApiProvider, gameApiProvider, followRepoProvider, statisticRepoProvider, gsonProvider);
    }

    @Override
    public void injectMembers(GameDetailPresenterImpl2 instance) {
        // A null presenter is rejected before any provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Each provider is called once per injection, in field order. If a provider throws,
            // the fields assigned before it keep their new values and the ones after it stay
            // unset.
            instance.fightsApi = this.fightsApiProvider.get();
            instance.gameApi = this.gameApiProvider.get();
            instance.followRepo = this.followRepoProvider.get();
            instance.statisticRepo = this.statisticRepoProvider.get();
            instance.gson = this.gsonProvider.get();
        }
    }

    /**
     * Each helper sets one field and leaves the presenter's other injected fields untouched.
     */
    public static void injectFightsApi(GameDetailPresenterImpl2 instance, Provider<FightsApi> fightsApiProvider) {
        instance.fightsApi = fightsApiProvider.get();
    }

    public static void injectGameApi(GameDetailPresenterImpl2 instance, Provider<GameApi> gameApiProvider) {
        instance.gameApi = gameApiProvider.get();
    }

    public static void injectFollowRepo(GameDetailPresenterImpl2 instance, Provider<FollowRepo> followRepoProvider) {
        instance.followRepo = followRepoProvider.get();
    }

    public static void injectStatisticRepo(GameDetailPresenterImpl2 instance, Provider<StatisticRepo> statisticRepoProvider) {
        instance.statisticRepo = statisticRepoProvider.get();
    }

    public static void injectGson(GameDetailPresenterImpl2 instance, Provider<Gson> gsonProvider) {
        instance.gson = gsonProvider.get();
    }
}
