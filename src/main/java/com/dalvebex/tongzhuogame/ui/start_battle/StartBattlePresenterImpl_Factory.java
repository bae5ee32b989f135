/*
 * Creates StartBattlePresenterImpl instances for Dagger. Each get call builds a new presenter from
 * the EventBus and ThirdPartyGameRepo providers, then lets the members injector fill its injected
 * fields. Caching to one instance happens in the component, which wraps this factory in
 * DoubleCheck.
 */
package com.dalvebex.tongzhuogame.ui.start_battle;

import com.dalvebex.model.game.third_party.ThirdPartyGameRepo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class StartBattlePresenterImpl_Factory implements Factory<StartBattlePresenterImpl> {
  /**
   * Fills gameInfoRepo after construction; the constructor cannot take it because it is a field
   * injection.
   */
  private final MembersInjector<StartBattlePresenterImpl> startBattlePresenterImplMembersInjector;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<ThirdPartyGameRepo> thirdPartyGameRepoProvider;

  public StartBattlePresenterImpl_Factory(
      MembersInjector<StartBattlePresenterImpl> startBattlePresenterImplMembersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<ThirdPartyGameRepo> thirdPartyGameRepoProvider) {
    this.startBattlePresenterImplMembersInjector = startBattlePresenterImplMembersInjector;
    this.eventBusProvider = eventBusProvider;
    this.thirdPartyGameRepoProvider = thirdPartyGameRepoProvider;
  }

  @Override
  public StartBattlePresenterImpl get() {
    // Constructor injection first, then field injection. Calling the members injector before the
    // constructor is impossible, and skipping it would leave gameInfoRepo null.
    return MembersInjectors.injectMembers(
        startBattlePresenterImplMembersInjector, new StartBattlePresenterImpl(eventBusProvider.get(), thirdPartyGameRepoProvider.get()));
  }

  /**
   * Static entry point the component uses to build this factory from its providers.
   */
  public static Factory<StartBattlePresenterImpl> create(
      MembersInjector<StartBattlePresenterImpl> startBattlePresenterImplMembersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<ThirdPartyGameRepo> thirdPartyGameRepoProvider) {
    return new StartBattlePresenterImpl_Factory(
        startBattlePresenterImplMembersInjector,
        eventBusProvider,
        thirdPartyGameRepoProvider);
  }
}
