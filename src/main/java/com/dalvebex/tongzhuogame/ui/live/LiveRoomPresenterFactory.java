/*
 * A Dagger factory that builds a LiveRoomPresenter2 from the event bus and screen live API
 * providers, then runs a members injector on the new presenter.
 */
package com.dalvebex.tongzhuogame.ui.live;

import com.dalvebex.model.game_live.ScreenLiveApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class LiveRoomPresenterFactory implements Factory<LiveRoomPresenter2> {
    private final MembersInjector<LiveRoomPresenter2> membersInjector;
    private final Provider<EventBus> eventBusProvider;
    private final Provider<ScreenLiveApi> screenLiveApiProvider;

    public LiveRoomPresenterFactory(MembersInjector<LiveRoomPresenter2> membersInjector, Provider<EventBus> eventBusProvider, Provider<ScreenLiveApi> screenLiveApiProvider) {
        this.membersInjector = membersInjector;
        this.eventBusProvider = eventBusProvider;
        this.screenLiveApiProvider = screenLiveApiProvider;
    }

    @Override
    public LiveRoomPresenter2 get() {
        // Each call constructs a new presenter and calls both providers once. The members injector
        // runs after construction, and injectMembers returns that same instance.
        return MembersInjectors.injectMembers(membersInjector, new LiveRoomPresenter2(eventBusProvider.get(), screenLiveApiProvider.get()));
    }

    /**
     * Static factory that takes its arguments in the constructor's order.
     */
    public static Factory<LiveRoomPresenter2> create(MembersInjector<LiveRoomPresenter2> membersInjector, Provider<EventBus> eventBusProvider, Provider<ScreenLiveApi> screenLiveApiProvider) {
        return new LiveRoomPresenterFactory(membersInjector, eventBusProvider, screenLiveApiProvider);
    }
}
