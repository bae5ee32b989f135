/*
 * Dagger factory that builds a HomeGamePresenter from four providers and then runs the members
 * injector on it. The providers are stored at construction and only queried inside get. Each get
 * call therefore reads current values from them and returns a new presenter. create is a static
 * wrapper around the constructor that takes the same arguments in the same order.
 */
package com.dalvebex.tongzhuogame.ui.home;

import android.content.Context;

import com.dalvebex.model.game.GameInfoRepo;
import com.dalvebex.model.game.third_party.ThirdPartyGameRepo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class HomeGamePresenter_Factory implements Factory<HomeGamePresenter> {
    /**
     * Applied to each new presenter after construction, to fill any injected fields.
     */
    private final MembersInjector<HomeGamePresenter> homeGamePresenterMembersInjector;

    private final Provider<Context> contextProvider;

    private final Provider<EventBus> eventBusProvider;

    private final Provider<GameInfoRepo> gameInfoRepoProvider;

    private final Provider<ThirdPartyGameRepo> thirdPartyGameRepoProvider;

    public HomeGamePresenter_Factory(
            MembersInjector<HomeGamePresenter> homeGamePresenterMembersInjector,
            Provider<Context> contextProvider,
            Provider<EventBus> eventBusProvider,
            Provider<GameInfoRepo> gameInfoRepoProvider,
            Provider<ThirdPartyGameRepo> thirdPartyGameRepoProvider) {
        this.homeGamePresenterMembersInjector = homeGamePresenterMembersInjector;
        this.contextProvider = contextProvider;
        this.eventBusProvider = eventBusProvider;
        this.gameInfoRepoProvider = gameInfoRepoProvider;
        this.thirdPartyGameRepoProvider = thirdPartyGameRepoProvider;
    }

    /**
     * Provider values are read in the constructor's order: context, event bus, game repo,
     * third-party repo. injectMembers then receives the new instance and returns it.
     */
    @Override
    public HomeGamePresenter get() {
        return MembersInjectors.injectMembers(
                homeGamePresenterMembersInjector,
                new HomeGamePresenter(
                        contextProvider.get(),
                        eventBusProvider.get(),
                        gameInfoRepoProvider.get(),
                        thirdPartyGameRepoProvider.get()));
    }

    public static Factory<HomeGamePresenter> create(
            MembersInjector<HomeGamePresenter> homeGamePresenterMembersInjector,
            Provider<Context> contextProvider,
            Provider<EventBus> eventBusProvider,
            Provider<GameInfoRepo> gameInfoRepoProvider,
            Provider<ThirdPartyGameRepo> thirdPartyGameRepoProvider) {
        return new HomeGamePresenter_Factory(
                homeGamePresenterMembersInjector,
                contextProvider,
                eventBusProvider,
                gameInfoRepoProvider,
                thirdPartyGameRepoProvider);
    }
}
