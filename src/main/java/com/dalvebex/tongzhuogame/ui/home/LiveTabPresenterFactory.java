/*
 * Dagger factory for LiveTabPresenter. get() reads all five providers in constructor order,
 * constructs a new presenter and runs the members injector on it before returning it.
 */
package com.dalvebex.tongzhuogame.ui.home;

import com.dalvebex.common.utils.net.NetUtils;
import com.dalvebex.model.common.CommonApi;
import com.dalvebex.model.game_live.ScreenLiveApi;
import com.dalvebex.model.user_info.UserInfoApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class LiveTabPresenterFactory implements Factory<LiveTabPresenter> {
    /**
     * Runs after construction, for any presenter members set outside the constructor.
     */
    private final MembersInjector<LiveTabPresenter> membersInjector;
    private final Provider<EventBus> eventBusProvider;
    private final Provider<ScreenLiveApi> screenLiveApiProvider;
    private final Provider<UserInfoApi> userInfoApiProvider;
    private final Provider<CommonApi> commonApiProvider;
    private final Provider<NetUtils> netUtilsProvider;

    public LiveTabPresenterFactory(MembersInjector<LiveTabPresenter> membersInjector, Provider<EventBus> eventBusProvider, Provider<ScreenLiveApi> screenLiveApiProvider, Provider<UserInfoApi> userInfoApiProvider, Provider<CommonApi> commonApiProvider, Provider<NetUtils> netUtilsProvider) {
        this.membersInjector = membersInjector;
        this.eventBusProvider = eventBusProvider;
        this.screenLiveApiProvider = screenLiveApiProvider;
        this.userInfoApiProvider = userInfoApiProvider;
        this.commonApiProvider = commonApiProvider;
        this.netUtilsProvider = netUtilsProvider;
    }

    @Override
    public LiveTabPresenter get() {
        // A new presenter is built on every call, with a fresh get() on each provider.
        return MembersInjectors.injectMembers(membersInjector, new LiveTabPresenter(eventBusProvider.get(), screenLiveApiProvider.get(), userInfoApiProvider.get(), commonApiProvider.get(), netUtilsProvider.get()));
    }

    /**
     * Static entry point that wraps the constructor so components can build the factory from
     * providers.
     */
    public static Factory<LiveTabPresenter> create(MembersInjector<LiveTabPresenter> membersInjector, Provider<EventBus> eventBusProvider, Provider<ScreenLiveApi> screenLiveApiProvider, Provider<UserInfoApi> userInfoApiProvider, Provider<CommonApi> commonApiProvider, Provider<NetUtils> netUtilsProvider) {
        return new LiveTabPresenterFactory(membersInjector, eventBusProvider, screenLiveApiProvider, userInfoApiProvider, commonApiProvider, netUtilsProvider);
    }
}
