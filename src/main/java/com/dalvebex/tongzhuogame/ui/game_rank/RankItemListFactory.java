/*
 * Builds ContributionRankPresenterImpl for Dagger. get pulls an EventBus and a DollApi from their
 * providers and passes them to the package-private constructor. It then runs the members injector
 * on the new presenter before returning it. Each call to get constructs a fresh presenter.
 */
package com.dalvebex.tongzhuogame.ui.game_rank;

import com.dalvebex.model.game.doll.DollApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class RankItemListFactory implements Factory<ContributionRankPresenterImpl> {

    private final MembersInjector<ContributionRankPresenterImpl> membersInjector;

    private final Provider<EventBus> eventBusProvider;

    private final Provider<DollApi> dollApiProvider;

    public RankItemListFactory(MembersInjector<ContributionRankPresenterImpl> membersInjector,
                               Provider<EventBus> eventBusProvider,
                               Provider<DollApi> dollApiProvider) {
        this.membersInjector = membersInjector;
        this.eventBusProvider = eventBusProvider;
        this.dollApiProvider = dollApiProvider;
    }

    @Override
    public ContributionRankPresenterImpl get() {
        // Constructor arguments are resolved first and field injection runs second;
        // MembersInjectors.injectMembers returns the same presenter it was given.
        return MembersInjectors.injectMembers(membersInjector, new ContributionRankPresenterImpl(eventBusProvider.get(), dollApiProvider.get()));
    }

    public static Factory<ContributionRankPresenterImpl> create(MembersInjector<ContributionRankPresenterImpl> membersInjector,
                                                                Provider<EventBus> eventBusProvider,
                                                                Provider<DollApi> dollApiProvider) {
        return new RankItemListFactory(membersInjector, eventBusProvider, dollApiProvider);
    }
}
