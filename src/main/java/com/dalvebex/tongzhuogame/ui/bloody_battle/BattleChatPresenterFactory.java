/*
 * Builds BattleChatPresenter instances for a Dagger graph. get() reads each of the six providers
 * once, passes the values to the constructor in its parameter order, then runs the members
 * injector on the new object before returning it. The Boolean provider supplies the constructor's
 * parameter qualified as isCoin. create is a static shortcut to the constructor.
 */
package com.dalvebex.tongzhuogame.ui.bloody_battle;

import android.content.Context;

import com.google.gson.Gson;
import com.dalvebex.model.game.third_party.ThirdPartyGameRepo;
import com.dalvebex.model.knockout.KnockoutApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class BattleChatPresenterFactory implements Factory<BattleChatPresenter> {

    private final MembersInjector<BattleChatPresenter> membersInjector;

    private final Provider<EventBus> eventBusProvider;

    private final Provider<KnockoutApi> knockoutApiProvider;

    private final Provider<Context> contextProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<ThirdPartyGameRepo> thirdPartyGameRepoProvider;

    /**
     * Supplies the isCoin flag. Its Boolean is unboxed when passed to the constructor, so a null
     * value would throw there.
     */
    private final Provider<Boolean> coinProvider;

    public BattleChatPresenterFactory(MembersInjector<BattleChatPresenter> membersInjector, Provider<EventBus> eventBusProvider, Provider<KnockoutApi> knockoutApiProvider, Provider<Context> contextProvider, Provider<Gson> gsonProvider, Provider<ThirdPartyGameRepo> thirdPartyGameRepoProvider, Provider<Boolean> coinProvider) {
        this.membersInjector = membersInjector;
        this.eventBusProvider = eventBusProvider;
        this.knockoutApiProvider = knockoutApiProvider;
        this.contextProvider = contextProvider;
        this.gsonProvider = gsonProvider;
        this.thirdPartyGameRepoProvider = thirdPartyGameRepoProvider;
        this.coinProvider = coinProvider;
    }

    @Override
    public BattleChatPresenter get() {
        // The factory caches nothing: each call reads the providers again and builds a new
        // presenter.
        return MembersInjectors.injectMembers(membersInjector,
                new BattleChatPresenter(eventBusProvider.get(), knockoutApiProvider.get(), contextProvider.get(), gsonProvider.get(), thirdPartyGameRepoProvider.get(), coinProvider.get()));
    }

    /**
     * Equivalent to calling the constructor with the same seven arguments.
     */
    public static Factory<BattleChatPresenter> create(MembersInjector<BattleChatPresenter> membersInjector, Provider<EventBus> eventBusProvider, Provider<KnockoutApi> knockoutApiProvider, Provider<Context> contextProvider, Provider<Gson> gsonProvider, Provider<ThirdPartyGameRepo> thirdPartyGameRepoProvider, Provider<Boolean> coinProvider) {
        return new BattleChatPresenterFactory(membersInjector, eventBusProvider, knockoutApiProvider, contextProvider, gsonProvider, thirdPartyGameRepoProvider, coinProvider);
    }
}
