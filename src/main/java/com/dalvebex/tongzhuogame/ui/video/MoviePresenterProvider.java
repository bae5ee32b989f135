/*
 * Dagger factory for MovePresenterImpl. get() takes one instance each from the four providers,
 * passes them to the constructor in the order event bus, movie API, common API, user repo, then
 * runs the members injector on the new presenter before returning it.
 */
package com.dalvebex.tongzhuogame.ui.video;

import com.dalvebex.model.common.CommonApi;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.model.video.MovieApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class MoviePresenterProvider implements Factory<MovePresenterImpl> {
  private final MembersInjector<MovePresenterImpl> membersInjector;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<MovieApi> movieApiProvider;

  private final Provider<CommonApi> commonApiProvider;

  private final Provider<UserRepo> userRepoProvider;

  public MoviePresenterProvider(
      MembersInjector<MovePresenterImpl> membersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<MovieApi> movieApiProvider,
      Provider<CommonApi> commonApiProvider,
      Provider<UserRepo> userRepoProvider) {
    this.membersInjector = membersInjector;
    this.eventBusProvider = eventBusProvider;
    this.movieApiProvider = movieApiProvider;
    this.commonApiProvider = commonApiProvider;
    this.userRepoProvider = userRepoProvider;
  }

  @Override
  public MovePresenterImpl get() {
    // Each get() builds a new presenter; any reuse comes from how this factory is scoped where it
    // is wired, not from this code.
    return MembersInjectors.injectMembers(membersInjector, new MovePresenterImpl(eventBusProvider.get(), movieApiProvider.get(), commonApiProvider.get(), userRepoProvider.get()));
  }

  /**
   * Static counterpart of the constructor so component code can build the factory with one call.
   */
  public static Factory<MovePresenterImpl> create(
      MembersInjector<MovePresenterImpl> membersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<MovieApi> movieApiProvider,
      Provider<CommonApi> commonApiProvider,
      Provider<UserRepo> userRepoProvider) {
    return new MoviePresenterProvider(membersInjector, eventBusProvider, movieApiProvider, commonApiProvider, userRepoProvider);
  }
}
