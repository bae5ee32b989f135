/*
 * Presenter contract whose loadMovies feeds a MovieListView.
 */
package com.dalvebex.tongzhuogame.ui.video.contract;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public interface MovieDataSource extends MvpPresenter<MovieListView> {

    void loadMovies();

}
