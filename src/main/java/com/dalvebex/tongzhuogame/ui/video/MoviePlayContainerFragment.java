/*
 * Hosts one pager page of the player: a cover view shown while the page is idle, and a child
 * MoviePlayFragment that plays a movie. playMovie swaps the child in, hides the cover, records the
 * start time and tracks a movie_play event. releasePlayer removes the child, shows the cover again
 * and tracks how many seconds were watched. The movie field also works as a busy flag: playMovie
 * acts only while it is null, and releasePlayer and releaseHolders reset it.
 */
package com.dalvebex.tongzhuogame.ui.video;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.dalvebex.model.video.MovieListData;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.base.BaseTZFragment;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;

import org.greenrobot.eventbus.EventBus;

public class MoviePlayContainerFragment extends BaseTZFragment {

    @BindView(R.id.mIvInnerCover)
    View mCoverView;
    @BindView(R.id.mContainer)
    ViewGroup mContentView;
    MoviePlayFragment playFragment;

    /**
     * Movie now playing, or the one from the arguments that is waiting for the views to be bound;
     * null while the page is idle.
     */
    private MovieListData movie;
    /**
     * Start time of the current play in ms; 0 means no duration is pending, so releasePlayer
     * reports each play only once.
     */
    private long startTime;


    /**
     * @param video if video is null, it is an empty view，otherwise it would be a video play view .
     */
    public static MoviePlayContainerFragment newInstance(MovieListData video) {

        Bundle bundle = new Bundle();
        bundle.putParcelable("movie_data", video);
        MoviePlayContainerFragment fragment = new MoviePlayContainerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void hideCover() {
        if (mCoverView.getVisibility() == View.VISIBLE) {
            mCoverView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * A movie from the arguments is played here, once the views exist. movie is cleared first,
     * because playMovie refuses to start while it is set.
     */
    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        mCoverView.setVisibility(View.VISIBLE);
        if (movie != null) {
            MovieListData data = movie;
            movie = null;
            playMovie(data);
        }
    }

    public void playMovie(MovieListData videoData) {
        // Ignored when the fragment is not attached or a movie is already set, so a second call
        // without releasePlayer in between does nothing.
        if (isAdded() && movie == null) {
            movie = videoData;
            playFragment = MoviePlayFragment.newInstance(movie);
            FragmentManager fragmentManager = getChildFragmentManager();
            // replace swaps out whatever child is in content_view, so a page holds one player at a
            // time.
            FragmentTransaction transaction = fragmentManager.beginTransaction()
                    .replace(R.id.content_view, playFragment, "VideoPlayFragment");
            handleTransaction(transaction);
            hideCover();
            startTime = System.currentTimeMillis();
            AppLike.getTrackManager().trackEvent("movie_play", StatisticJsonBuilder.idJson(movie.movie_theater_id()));
        }
    }

    @Override
    protected void initView() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_viewer_container;
    }

    @Override
    protected void releaseHolders() {
        // Also forgets the movie, so a later playMovie call is accepted again.
        super.releaseHolders();
        movie = null;
    }

    /**
     * 释放当前播放实例
     */
    public void releasePlayer() {
        if (playFragment != null) {
            FragmentManager fragmentManager = getChildFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction()
                    .remove(playFragment);
            handleTransaction(transaction);
        }
        mCoverView.setVisibility(View.VISIBLE);

        if (startTime != 0) {
            // Duration is reported in whole seconds: a start at 10000 ms and a release at 75500 ms
            // gives (75500 - 10000) / 1000 = 65 after integer division.
            AppLike.getTrackManager().trackEvent("movie_duration", StatisticJsonBuilder.idOptionalReferJson(movie.movie_theater_id(), (System.currentTimeMillis() - startTime) / 1000));
            startTime = 0;
        }
        movie = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the movie from the arguments; it is null for pages made by the pager, which get
        // their movie later through playMovie.
        movie = getArguments().getParcelable("movie_data");
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return null;
    }
}
