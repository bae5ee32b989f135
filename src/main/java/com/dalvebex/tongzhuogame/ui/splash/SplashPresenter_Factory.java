/*
 * Builds SplashPresenterImpl for the component. Each get() pulls every dependency fresh from its
 * Provider, calls the constructor, and then runs member injection on the new object. Scoping is
 * not handled here: the component wraps this factory in DoubleCheck so only one instance is
 * created. create is the static entry point the component uses to assemble it.
 */
package com.dalvebex.tongzhuogame.ui.splash;

import android.content.Context;

import com.dalvebex.common.utils.net.NetUtils;
import com.dalvebex.model.blacklists.BlacklistsApi;
import com.dalvebex.model.common.CommonApi;
import com.dalvebex.model.statistic.StatisticRepo;
import com.dalvebex.tongzhuogame.ui.home.AppStartConfigRepo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds one Provider per constructor parameter, plus the injector applied after construction.
 */
public final class SplashPresenter_Factory implements Factory<SplashPresenterImpl> {
    private final MembersInjector<SplashPresenterImpl> membersInjector;
    private final Provider<EventBus> eventBusProvider;
    private final Provider<NetUtils> netUtilsProvider;
    private final Provider<StatisticRepo> statisticRepoProvider;
    private final Provider<AppStartConfigRepo> appStartConfigRepoProvider;
    private final Provider<Context> contextProvider;
    private final Provider<CommonApi> commonApiProvider;
    private final Provider<BlacklistsApi> blacklistsApiProvider;

    public SplashPresenter_Factory(MembersInjector<SplashPresenterImpl> membersInjector, Provider<EventBus> eventBusProvider, Provider<NetUtils> netUtilsProvider, Provider<StatisticRepo> statisticRepoProvider, Provider<AppStartConfigRepo> appStartConfigRepoProvider, Provider<Context> contextProvider, Provider<CommonApi> commonApiProvider, Provider<BlacklistsApi> blacklistsApiProvider) {
        this.membersInjector = membersInjector;
        this.eventBusProvider = eventBusProvider;
        this.netUtilsProvider = netUtilsProvider;
        this.statisticRepoProvider = statisticRepoProvider;
        this.appStartConfigRepoProvider = appStartConfigRepoProvider;
        this.contextProvider = contextProvider;
        this.commonApiProvider = commonApiProvider;
        this.blacklistsApiProvider = blacklistsApiProvider;
    }

    @Override
    public SplashPresenterImpl get() {
        // Arguments follow the constructor's parameter order exactly, so reordering either side
        // breaks the match. Without an outer caching wrapper, each call builds a separate
        // presenter.
        SplashPresenterImpl instance = new SplashPresenterImpl(eventBusProvider.get(), netUtilsProvider.get(), statisticRepoProvider.get(), appStartConfigRepoProvider.get(), contextProvider.get(), commonApiProvider.get(), blacklistsApiProvider.get());
        // Member injection runs after construction so fields can be filled on a complete object;
        // the component passes a no-op injector.
        MembersInjectors.injectMembers(membersInjector, instance);
        return instance;
    }

    /**
     * Equivalent to the constructor, keeping the argument order the component relies on.
     */
    public static Factory<SplashPresenterImpl> create(MembersInjector<SplashPresenterImpl> membersInjector, Provider<EventBus> eventBusProvider, Provider<NetUtils> netUtilsProvider, Provider<StatisticRepo> statisticRepoProvider, Provider<AppStartConfigRepo> appStartConfigRepoProvider, Provider<Context> contextProvider, Provider<CommonApi> commonApiProvider, Provider<BlacklistsApi> blacklistsApiProvider) {  
        return new SplashPresenter_Factory(membersInjector, eventBusProvider, netUtilsProvider, statisticRepoProvider, appStartConfigRepoProvider, contextProvider, commonApiProvider, blacklistsApiProvider);
    }
}
