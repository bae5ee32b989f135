/*
 * Dagger Factory that builds a GameListPresenter2 from five providers and then passes the new
 * object through a MembersInjector. Every get call constructs a new presenter and reads each
 * provider once; this class caches nothing itself.
 */
package com.dalvebex.tongzhuogame.ui.home;

import android.content.Context;

import com.dalvebex.common.utils.net.NetUtils;
import com.dalvebex.model.game.GameInfoRepo;
import com.dalvebex.model.game.third_party.ThirdPartyGameRepo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class GameListPresenter_Factory implements Factory<GameListPresenter2> {
  /**
   * Applied after construction to fill any injected members that the constructor does not take.
   */
  private final MembersInjector<GameListPresenter2> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<NetUtils> netUtilsProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<GameInfoRepo> gameInfoRepoProvider;

  private final Provider<ThirdPartyGameRepo> thirdPartyGameRepoProvider;

  public GameListPresenter_Factory(
      MembersInjector<GameListPresenter2> membersInjector,
      Provider<Context> contextProvider,
      Provider<NetUtils> netUtilsProvider,
      Provider<EventBus> eventBusProvider,
      Provider<GameInfoRepo> gameInfoRepoProvider,
      Provider<ThirdPartyGameRepo> thirdPartyGameRepoProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.netUtilsProvider = netUtilsProvider;
    this.eventBusProvider = eventBusProvider;
    this.gameInfoRepoProvider = gameInfoRepoProvider;
    this.thirdPartyGameRepoProvider = thirdPartyGameRepoProvider;
  }

  @Override
  public GameListPresenter2 get() {
    // Constructor arguments are read from the providers in parameter order. The finished presenter
    // is what injectMembers hands back, after its members have been filled.
    return MembersInjectors.injectMembers(
        membersInjector,
        new GameListPresenter2(
            contextProvider.get(),
            netUtilsProvider.get(),
            eventBusProvider.get(),
            gameInfoRepoProvider.get(),
            thirdPartyGameRepoProvider.get()));
  }

  /**
   * Static equivalent of the constructor, taking the same arguments in the same order.
   */
  public static Factory<GameListPresenter2> create(
      MembersInjector<GameListPresenter2> membersInjector,
      Provider<Context> contextProvider,
      Provider<NetUtils> netUtilsProvider,
      Provider<EventBus> eventBusProvider,
      Provider<GameInfoRepo> gameInfoRepoProvider,
      Provider<ThirdPartyGameRepo> thirdPartyGameRepoProvider) {
    return new GameListPresenter_Factory(
        membersInjector,
        contextProvider,
        netUtilsProvider,
        eventBusProvider,
        gameInfoRepoProvider,
        thirdPartyGameRepoProvider);
  }
}
