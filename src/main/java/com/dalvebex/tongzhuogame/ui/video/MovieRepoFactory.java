/*
 * Dagger factory for MovieRepo. get() takes an event bus and a movie API from their providers,
 * passes them to the constructor, then runs the members injector on the new object before
 * returning it.
 */
package com.dalvebex.tongzhuogame.ui.video;

import com.dalvebex.model.video.MovieApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class MovieRepoFactory implements Factory<MovieRepo> {
  private final MembersInjector<MovieRepo> membersInjector;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<MovieApi> movieApiProvider;

  public MovieRepoFactory(
      MembersInjector<MovieRepo> membersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<MovieApi> movieApiProvider) {
    this.membersInjector = membersInjector;
    this.eventBusProvider = eventBusProvider;
    this.movieApiProvider = movieApiProvider;
  }

  @Override
  public MovieRepo get() {
    // Each call builds a new MovieRepo; the single instance per activity comes from the scope
    // where this factory is used.
    return MembersInjectors.injectMembers(membersInjector, new MovieRepo(eventBusProvider.get(), movieApiProvider.get()));
  }

  public static Factory<MovieRepo> create(
      MembersInjector<MovieRepo> membersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<MovieApi> movieApiProvider) {
    return new MovieRepoFactory(membersInjector, eventBusProvider, movieApiProvider);
  }
}
