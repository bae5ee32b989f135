/*
 * Creates BattleRewardPresenter objects for a Dagger graph. get() reads the event bus, knockout
 * API, invite API and coin providers in constructor order, builds a presenter, and runs the
 * members injector on it before returning.
 */
package com.dalvebex.tongzhuogame.ui.bloody_battle;

import com.dalvebex.model.invite.InviteApi;
import com.dalvebex.model.knockout.KnockoutApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class BattleRewardPresenterFactory implements Factory<BattleRewardPresenter> {

    private final MembersInjector<BattleRewardPresenter> membersInjector;

    private final Provider<EventBus> eventBusProvider;

    private final Provider<KnockoutApi> knockoutApiProvider;

    private final Provider<InviteApi> inviteApiProvider;

    /**
     * Supplies the isCoin flag. Its Boolean is unboxed when passed to the constructor.
     */
    private final Provider<Boolean> coinProvider;

    public BattleRewardPresenterFactory(MembersInjector<BattleRewardPresenter> membersInjector, Provider<EventBus> eventBusProvider, Provider<KnockoutApi> knockoutApiProvider, Provider<InviteApi> inviteApiProvider, Provider<Boolean> coinProvider) {
        this.membersInjector = membersInjector;
        this.eventBusProvider = eventBusProvider;
        this.knockoutApiProvider = knockoutApiProvider;
        this.inviteApiProvider = inviteApiProvider;
        this.coinProvider = coinProvider;
    }

    @Override
    public BattleRewardPresenter get() {
        // The factory never caches, so each call builds a new presenter from fresh provider
        // values.
        return MembersInjectors.injectMembers(membersInjector, new BattleRewardPresenter(eventBusProvider.get(), knockoutApiProvider.get(), inviteApiProvider.get(), coinProvider.get()));
    }

    /**
     * Static alternative to the constructor with identical arguments.
     */
    public static Factory<BattleRewardPresenter> create(MembersInjector<BattleRewardPresenter> membersInjector, Provider<EventBus> eventBusProvider, Provider<KnockoutApi> knockoutApiProvider, Provider<InviteApi> inviteApiProvider, Provider<Boolean> coinProvider) {
        return new BattleRewardPresenterFactory(membersInjector, eventBusProvider, knockoutApiProvider, inviteApiProvider, coinProvider);
    }
}
