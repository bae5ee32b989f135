/*
 * Builds RankDetailPresenterImpl objects for Dagger. Each get call fetches an event bus and a
 * short-URL API from the providers and passes them to the constructor. It then runs the members
 * injector on the new presenter and returns it.
 */
package com.dalvebex.tongzhuogame.ui.game_rank;

import com.dalvebex.model.url.ShortUrlApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class RankApiFactory implements Factory<RankDetailPresenterImpl> {
    private final MembersInjector<RankDetailPresenterImpl> membersInjector;
    private final Provider<EventBus> eventBusProvider;
    private final Provider<ShortUrlApi> shortUrlApiProvider;

    public RankApiFactory(MembersInjector<RankDetailPresenterImpl> membersInjector, Provider<EventBus> eventBusProvider, Provider<ShortUrlApi> shortUrlApiProvider) {
        this.membersInjector = membersInjector;
        this.eventBusProvider = eventBusProvider;
        this.shortUrlApiProvider = shortUrlApiProvider;
    }

    @Override
    public RankDetailPresenterImpl get() {
        // Constructor injection happens first and member injection second, so member-injected
        // fields are not yet set while the constructor runs; every call returns a new presenter.
        return MembersInjectors.injectMembers(membersInjector, new RankDetailPresenterImpl(eventBusProvider.get(), shortUrlApiProvider.get()));
    }

    public static Factory<RankDetailPresenterImpl> create(MembersInjector<RankDetailPresenterImpl> membersInjector, Provider<EventBus> eventBusProvider, Provider<ShortUrlApi> shortUrlApiProvider) {
        return new RankApiFactory(membersInjector, eventBusProvider, shortUrlApiProvider);
    }
}
