/*
 * Binds the movie contracts to concrete classes: each method returns its argument unchanged, so
 * the MovieRepo or MovePresenterImpl the graph supplies becomes the MovieDataSource or
 * MoviePresenter, with one instance per activity-scoped component.
 */
package com.dalvebex.tongzhuogame.ui.video.movieinject;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.tongzhuogame.ui.video.MovePresenterImpl;
import com.dalvebex.tongzhuogame.ui.video.MovieRepo;
import com.dalvebex.tongzhuogame.ui.video.contract.MovieDataSource;
import com.dalvebex.tongzhuogame.ui.video.contract.MoviePresenter;

import dagger.Module;
import dagger.Provides;

@Module
class MovieBindingModule {

  @PerActivity
  @Provides
  MovieDataSource provideMovieDataSource(MovieRepo repo) {
    return repo;
  }

  @PerActivity
  @Provides
  MoviePresenter provideMoviePresenter(MovePresenterImpl moviePresenter) {
    return moviePresenter;
  }

}
