/*
 * Builds CpRankRepo instances: get calls each of the three providers, passes the results to the
 * constructor, then runs the members injector on the new object and returns it. Nothing is cached
 * here, so each get call constructs a new object and any reuse has to come from the caller.
 */
package com.dalvebex.tongzhuogame.ui.game_rank.cp_game_rank;

import com.dalvebex.model.game.GameInfoRepo;
import com.dalvebex.model.url.ShortUrlApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class CpRankRepoFactory implements Factory<CpRankRepo> {
  private final MembersInjector<CpRankRepo> membersInjector;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<GameInfoRepo> gameInfoRepoProvider;

  private final Provider<ShortUrlApi> shortUrlApiProvider;

  public CpRankRepoFactory(MembersInjector<CpRankRepo> membersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<GameInfoRepo> gameInfoRepoProvider,
      Provider<ShortUrlApi> shortUrlApiProvider) {
    this.membersInjector = membersInjector;
    this.eventBusProvider = eventBusProvider;
    this.gameInfoRepoProvider = gameInfoRepoProvider;
    this.shortUrlApiProvider = shortUrlApiProvider;
  }

  @Override
  public CpRankRepo get() {
    // Member injection runs after construction, so injected fields are set only once the
    // constructor has finished.
    return MembersInjectors.injectMembers(membersInjector,
        new CpRankRepo(
            eventBusProvider.get(),
            gameInfoRepoProvider.get(),
            shortUrlApiProvider.get()));
  }

  /**
   * Static entry point, equivalent to calling the constructor.
   */
  public static Factory<CpRankRepo> create(MembersInjector<CpRankRepo> membersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<GameInfoRepo> gameInfoRepoProvider,
      Provider<ShortUrlApi> shortUrlApiProvider) {
    return new CpRankRepoFactory(membersInjector, eventBusProvider, gameInfoRepoProvider, shortUrlApiProvider);
  }
}
