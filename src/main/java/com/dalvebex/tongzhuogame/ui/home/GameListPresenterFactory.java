/*
 * Builds GameListPresenter instances for Dagger. get() takes one value from each of the five
 * providers and passes them to the constructor in its parameter order. It then runs the stored
 * members injector on the new presenter through MembersInjectors.injectMembers and returns it.
 * Nothing is cached here, so every get() builds a new presenter, and any reuse depends on how this
 * factory is wrapped. create is a static shorthand for the constructor.
 */
package com.dalvebex.tongzhuogame.ui.home;

import android.content.Context;

import com.dalvebex.model.achievement.AchievementRepo;
import com.dalvebex.model.game.GameApi;
import com.dalvebex.model.game.GameInfoRepo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class GameListPresenterFactory implements Factory<GameListPresenter> {
  /**
   * Runs after the constructor and handles the members the constructor does not take.
   */
  private final MembersInjector<GameListPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<GameInfoRepo> gameInfoRepoProvider;

  private final Provider<AchievementRepo> achievementRepoProvider;

  private final Provider<GameApi> gameApiProvider;

  public GameListPresenterFactory(MembersInjector<GameListPresenter> membersInjector, Provider<Context> contextProvider, Provider<EventBus> eventBusProvider, Provider<GameInfoRepo> gameInfoRepoProvider, Provider<AchievementRepo> achievementRepoProvider, Provider<GameApi> gameApiProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.eventBusProvider = eventBusProvider;
    this.gameInfoRepoProvider = gameInfoRepoProvider;
    this.achievementRepoProvider = achievementRepoProvider;
    this.gameApiProvider = gameApiProvider;
  }

  @Override
  public GameListPresenter get() {
    // Argument order follows the constructor, not the field order: gameInfoRepo and
    // achievementRepo come before gameApi.
    return MembersInjectors.injectMembers(membersInjector, new GameListPresenter(contextProvider.get(), eventBusProvider.get(), gameInfoRepoProvider.get(), achievementRepoProvider.get(), gameApiProvider.get()));
  }

  public static Factory<GameListPresenter> create(MembersInjector<GameListPresenter> membersInjector, Provider<Context> contextProvider, Provider<EventBus> eventBusProvider, Provider<GameInfoRepo> gameInfoRepoProvider, Provider<AchievementRepo> achievementRepoProvider, Provider<GameApi> gameApiProvider) {  
      return new GameListPresenterFactory(membersInjector, contextProvider, eventBusProvider, gameInfoRepoProvider, achievementRepoProvider, gameApiProvider);
  }

}
