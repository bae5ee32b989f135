/*
 * Builds BattleLotteryPresenterImpl. get constructs the presenter from the current EventBus and
 * KnockoutApi providers, runs the members injector on it and returns it. create is a static
 * shorthand for the constructor with the same argument order.
 */
package com.dalvebex.tongzhuogame.ui.start_battle;

import com.dalvebex.model.knockout.KnockoutApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class BattleLotteryPresenterImpl_Factory implements Factory<BattleLotteryPresenterImpl> {

    private final MembersInjector<BattleLotteryPresenterImpl> presenterInjector;
    private final Provider<EventBus> eventBusProvider;
    private final Provider<KnockoutApi> knockoutApiProvider;

    public BattleLotteryPresenterImpl_Factory(MembersInjector<BattleLotteryPresenterImpl> presenterInjector,
            Provider<EventBus> eventBusProvider, Provider<KnockoutApi> knockoutApiProvider) {
        this.presenterInjector = presenterInjector;
        this.eventBusProvider = eventBusProvider;
        this.knockoutApiProvider = knockoutApiProvider;
    }

    @Override
    public BattleLotteryPresenterImpl get() {
        // Each call makes a new presenter. Constructor injection comes first, then field injection
        // through MembersInjectors.injectMembers, which returns the same instance.
        return MembersInjectors.injectMembers(presenterInjector, new BattleLotteryPresenterImpl(eventBusProvider.get(), knockoutApiProvider.get()));
    }

    public static Factory<BattleLotteryPresenterImpl> create(MembersInjector<BattleLotteryPresenterImpl> presenterInjector,
            Provider<EventBus> eventBusProvider, Provider<KnockoutApi> knockoutApiProvider) {
        return new BattleLotteryPresenterImpl_Factory(presenterInjector, eventBusProvider, knockoutApiProvider);
    }
}
