package com.dalvebex.tongzhuogame.utils.location;

import android.content.Context;

import com.dalvebex.model.user_info.SelfInfoApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Dagger factory of {@link LocationProvider}: each get() builds one from the current provider
 * values.
 */
public final class LocationProvider2 implements Factory<LocationProvider> {

    private final Provider<Context> contextProvider;

    private final Provider<SelfInfoApi> selfInfoApiProvider;

    private final Provider<EventBus> eventBusProvider;

    public LocationProvider2(Provider<Context> contextProvider, Provider<SelfInfoApi> selfInfoApiProvider,
                             Provider<EventBus> eventBusProvider) {
        this.contextProvider = contextProvider;
        this.selfInfoApiProvider = selfInfoApiProvider;
        this.eventBusProvider = eventBusProvider;
    }

    @Override
    public LocationProvider get() {
        return new LocationProvider(contextProvider.get(), selfInfoApiProvider.get(), eventBusProvider.get());
    }

    public static Factory<LocationProvider> create(Provider<Context> contextProvider,
                                                   Provider<SelfInfoApi> selfInfoApiProvider,
                                                   Provider<EventBus> eventBusProvider) {
        return new LocationProvider2(contextProvider, selfInfoApiProvider, eventBusProvider);
    }
}
