/*
 * Creates BattleRecordPresenter objects for a Dagger graph. get() takes one value from each
 * provider, calls the constructor, and runs the members injector on the result before returning
 * it.
 */
package com.dalvebex.tongzhuogame.ui.bloody_battle;

import com.dalvebex.model.knockout.KnockoutApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class BattleRecordPresenterFactory implements Factory<BattleRecordPresenter> {

    private final MembersInjector<BattleRecordPresenter> membersInjector;

    private final Provider<EventBus> eventBusProvider;

    private final Provider<KnockoutApi> knockoutApiProvider;

    public BattleRecordPresenterFactory(MembersInjector<BattleRecordPresenter> membersInjector, Provider<EventBus> eventBusProvider, Provider<KnockoutApi> knockoutApiProvider) {
        this.membersInjector = membersInjector;
        this.eventBusProvider = eventBusProvider;
        this.knockoutApiProvider = knockoutApiProvider;
    }

    @Override
    public BattleRecordPresenter get() {
        // Providers are read on every call and nothing is cached, so each call yields a new
        // presenter.
        return MembersInjectors.injectMembers(membersInjector, new BattleRecordPresenter(eventBusProvider.get(), knockoutApiProvider.get()));
    }

    /**
     * Static entry point equivalent to the constructor with the same three arguments.
     */
    public static Factory<BattleRecordPresenter> create(MembersInjector<BattleRecordPresenter> membersInjector, Provider<EventBus> eventBusProvider, Provider<KnockoutApi> knockoutApiProvider) {
        return new BattleRecordPresenterFactory(membersInjector, eventBusProvider, knockoutApiProvider);
    }
}
