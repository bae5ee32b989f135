/*
 * Builds LiveSingleGameController instances for injection. get() asks each of the four providers
 * for a value and passes them to the constructor in the order context, event bus, game info repo,
 * third-party game repo. It then runs the members injector on the new controller and returns it.
 * Each get() call makes a new controller. create is a static shortcut for the constructor that
 * takes the same five arguments in the same order.
 */
package com.dalvebex.tongzhuogame.ui.game.live;

import android.content.Context;

import com.dalvebex.model.game.GameInfoRepo;
import com.dalvebex.model.game.third_party.ThirdPartyGameRepo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class LiveSingleGameControllerFactory implements Factory<LiveSingleGameController> {
  private final MembersInjector<LiveSingleGameController> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<GameInfoRepo> gameInfoRepoProvider;

  private final Provider<ThirdPartyGameRepo> thirdPartyGameRepoProvider;

  public LiveSingleGameControllerFactory(
      MembersInjector<LiveSingleGameController> membersInjector,
      Provider<Context> contextProvider,
      Provider<EventBus> eventBusProvider,
      Provider<GameInfoRepo> gameInfoRepoProvider,
      Provider<ThirdPartyGameRepo> thirdPartyGameRepoProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.eventBusProvider = eventBusProvider;
    this.gameInfoRepoProvider = gameInfoRepoProvider;
    this.thirdPartyGameRepoProvider = thirdPartyGameRepoProvider;
  }

  @Override
  public LiveSingleGameController get() {
    // MembersInjectors.injectMembers returns the same instance it injected, so member injection is
    // complete before the controller is handed out.
    return MembersInjectors.injectMembers(
        membersInjector,
        new LiveSingleGameController(
            contextProvider.get(), eventBusProvider.get(), gameInfoRepoProvider.get(), thirdPartyGameRepoProvider.get()));
  }

  public static Factory<LiveSingleGameController> create(
      MembersInjector<LiveSingleGameController> membersInjector,
      Provider<Context> contextProvider,
      Provider<EventBus> eventBusProvider,
      Provider<GameInfoRepo> gameInfoRepoProvider,
      Provider<ThirdPartyGameRepo> thirdPartyGameRepoProvider) {
    return new LiveSingleGameControllerFactory(membersInjector, contextProvider, eventBusProvider, gameInfoRepoProvider, thirdPartyGameRepoProvider);
  }
}
