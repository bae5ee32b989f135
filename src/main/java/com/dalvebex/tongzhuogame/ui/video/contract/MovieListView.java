/*
 * View contract that receives either a loaded list of MovieListData or an error signal.
 */
package com.dalvebex.tongzhuogame.ui.video.contract;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.dalvebex.model.video.MovieListData;

import java.util.List;

public interface MovieListView extends MvpView {

    void showMovies(List<MovieListData> movies);

    void showError();

}
