/*
 * Presenter for the movie list screen, one per activity scope. loadMovies fetches the whole list
 * in one request and hands it to the view; on failure it passes the error to the shared network
 * error processor and then calls the view's showError.
 */
package com.dalvebex.tongzhuogame.ui.video;

import android.support.annotation.NonNull;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.video.MovieApi;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.ui.video.contract.MovieDataSource;
import com.dalvebex.tongzhuogame.ui.video.contract.MovieListView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

@PerActivity
public class MovieRepo extends BasePresenter<MovieListView> implements MovieDataSource {
    private final EventBus eventBus;
    private final MovieApi movieApi;

    @Inject
    MovieRepo(EventBus eventBus, MovieApi movieApi) {
        this.eventBus = eventBus;
        this.movieApi = movieApi;
    }

    @Override
    protected
    @NonNull
    EventBus getEventBus() {
        // Supplies the injected bus to the base presenter.
        return eventBus;
    }

    @Override
    public void loadMovies() {
        // Results are dropped when no view is attached; the subscription is registered with the
        // base presenter through addSubscription.
        addSubscription(movieApi.getMovieList()
                        .compose(RxUtils.rxSchedulerHelper())
                        .filter(moviePreDatas -> isViewAttached())
                        .subscribe(moviePreDatas -> {
                            getView().showMovies(moviePreDatas);
                        }, throwable -> {
                            // The shared processor gets the error first, then the view is told
                            // through showError.
                            RxUtils.NetErrorProcessor.call(throwable);
                            getView().showError();
                        })
        );
    }
}
