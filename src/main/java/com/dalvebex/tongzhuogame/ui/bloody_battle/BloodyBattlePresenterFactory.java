/*
 * Dagger Factory that creates a new BloodyBattlePresenter on each get call. It reads all six
 * constructor dependencies from their providers, including a KnockoutApi and a boxed coin-mode
 * flag, and calls the package-private constructor. It then runs the held MembersInjector over the
 * instance and returns it. Nothing is cached, so any per-activity sharing has to come from the
 * code that wraps this factory; create only stores the seven arguments.
 */
package com.dalvebex.tongzhuogame.ui.bloody_battle;

import android.content.Context;

import com.google.gson.Gson;
import com.dalvebex.model.invite.InviteApi;
import com.dalvebex.model.knockout.KnockoutApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class BloodyBattlePresenterFactory implements Factory<BloodyBattlePresenter> {
  private final MembersInjector<BloodyBattlePresenter> bloodyBattlePresenterMembersInjector;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<Context> contextProvider;

  private final Provider<KnockoutApi> knockoutApiProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<InviteApi> inviteApiProvider;

  private final Provider<Boolean> coinModeProvider;

  public BloodyBattlePresenterFactory(
      MembersInjector<BloodyBattlePresenter> bloodyBattlePresenterMembersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<Context> contextProvider,
      Provider<KnockoutApi> knockoutApiProvider,
      Provider<Gson> gsonProvider,
      Provider<InviteApi> inviteApiProvider,
      Provider<Boolean> coinModeProvider) {
    this.bloodyBattlePresenterMembersInjector = bloodyBattlePresenterMembersInjector;
    this.eventBusProvider = eventBusProvider;
    this.contextProvider = contextProvider;
    this.knockoutApiProvider = knockoutApiProvider;
    this.gsonProvider = gsonProvider;
    this.inviteApiProvider = inviteApiProvider;
    this.coinModeProvider = coinModeProvider;
  }

  @Override
  public BloodyBattlePresenter get() {
    // Providers are read in constructor-parameter order. The coin-mode Boolean is unboxed, so a
    // null value throws before the presenter is built, and any provider that fails stops
    // construction with nothing created.
    return MembersInjectors.injectMembers(
        bloodyBattlePresenterMembersInjector,
        new BloodyBattlePresenter(
            eventBusProvider.get(),
            contextProvider.get(),
            knockoutApiProvider.get(),
            gsonProvider.get(),
            inviteApiProvider.get(),
            coinModeProvider.get().booleanValue()));
  }

  /**
   * No provider is touched here; resolution is deferred until get.
   */
  public static Factory<BloodyBattlePresenter> create(
      MembersInjector<BloodyBattlePresenter> bloodyBattlePresenterMembersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<Context> contextProvider,
      Provider<KnockoutApi> knockoutApiProvider,
      Provider<Gson> gsonProvider,
      Provider<InviteApi> inviteApiProvider,
      Provider<Boolean> coinModeProvider) {
    return new BloodyBattlePresenterFactory(
        bloodyBattlePresenterMembersInjector,
        eventBusProvider,
        contextProvider,
        knockoutApiProvider,
        gsonProvider,
        inviteApiProvider,
        coinModeProvider);
  }
}
