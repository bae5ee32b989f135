/*
 * Dagger factory that creates GameTabPresenter instances. It holds the members injector and one
 * provider per constructor argument, and each get() call pulls a value from every provider in
 * constructor order before building a new presenter.
 */
package com.dalvebex.tongzhuogame.ui.home;

import android.content.Context;

import com.dalvebex.common.utils.net.NetUtils;
import com.dalvebex.model.achievement.AchievementRepo;
import com.dalvebex.model.common.CommonApi;
import com.dalvebex.model.game.GameInfoRepo;
import com.dalvebex.model.game.third_party.ThirdPartyGameRepo;
import com.dalvebex.model.statistic.StatisticRepo;
import com.dalvebex.model.user_info.SelfInfoApi;
import com.dalvebex.tongzhuogame.ui.edit_profile.region.RegionRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Builds a GameTabPresenter from freshly fetched dependencies, then runs members injection on it.
 */
public final class GameTabPresenterFactory implements Factory<GameTabPresenter> {
    /**
     * Runs after construction for any members the presenter receives outside its constructor.
     */
    private final MembersInjector<GameTabPresenter> membersInjector;
    private final Provider<EventBus> eventBusProvider;
    private final Provider<CommonApi> commonApiProvider;
    private final Provider<NetUtils> netUtilsProvider;
    private final Provider<SelfInfoApi> selfInfoApiProvider;
    private final Provider<AchievementRepo> achievementRepoProvider;
    private final Provider<GameInfoRepo> gameInfoRepoProvider;
    private final Provider<ThirdPartyGameRepo> thirdPartyGameRepoProvider;
    private final Provider<StatisticRepo> statisticRepoProvider;
    private final Provider<Context> contextProvider;
    private final Provider<RegionRepository> regionRepositoryProvider;

    public GameTabPresenterFactory(MembersInjector<GameTabPresenter> membersInjector, Provider<EventBus> eventBusProvider, Provider<CommonApi> commonApiProvider, Provider<NetUtils> netUtilsProvider, Provider<SelfInfoApi> selfInfoApiProvider, Provider<AchievementRepo> achievementRepoProvider, Provider<GameInfoRepo> gameInfoRepoProvider, Provider<ThirdPartyGameRepo> thirdPartyGameRepoProvider, Provider<StatisticRepo> statisticRepoProvider, Provider<Context> contextProvider, Provider<RegionRepository> regionRepositoryProvider) {
        this.membersInjector = membersInjector;
        this.eventBusProvider = eventBusProvider;
        this.commonApiProvider = commonApiProvider;
        this.netUtilsProvider = netUtilsProvider;
        this.selfInfoApiProvider = selfInfoApiProvider;
        this.achievementRepoProvider = achievementRepoProvider;
        this.gameInfoRepoProvider = gameInfoRepoProvider;
        this.thirdPartyGameRepoProvider = thirdPartyGameRepoProvider;
        this.statisticRepoProvider = statisticRepoProvider;
        this.contextProvider = contextProvider;
        this.regionRepositoryProvider = regionRepositoryProvider;
    }

    @Override
    public GameTabPresenter get() {
        // A new presenter is built on every call; any sharing across one activity has to come from
        // how the factory is wrapped, not from this code.
        return MembersInjectors.injectMembers(membersInjector, new GameTabPresenter(eventBusProvider.get(), commonApiProvider.get(), netUtilsProvider.get(), selfInfoApiProvider.get(), achievementRepoProvider.get(), gameInfoRepoProvider.get(), thirdPartyGameRepoProvider.get(), statisticRepoProvider.get(), contextProvider.get(), regionRepositoryProvider.get()));
    }

    /**
     * Static entry point that wraps the constructor so components can build the factory from
     * providers.
     */
    public static Factory<GameTabPresenter> create(MembersInjector<GameTabPresenter> membersInjector, Provider<EventBus> eventBusProvider, Provider<CommonApi> commonApiProvider, Provider<NetUtils> netUtilsProvider, Provider<SelfInfoApi> selfInfoApiProvider, Provider<AchievementRepo> achievementRepoProvider, Provider<GameInfoRepo> gameInfoRepoProvider, Provider<ThirdPartyGameRepo> thirdPartyGameRepoProvider, Provider<StatisticRepo> statisticRepoProvider, Provider<Context> contextProvider, Provider<RegionRepository> regionRepositoryProvider) {
        return new GameTabPresenterFactory(membersInjector, eventBusProvider, commonApiProvider, netUtilsProvider, selfInfoApiProvider, achievementRepoProvider, gameInfoRepoProvider, thirdPartyGameRepoProvider, statisticRepoProvider, contextProvider, regionRepositoryProvider);
    }
}
