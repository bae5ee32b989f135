/*
 * Plays movies full screen in a vertical pager, with one page per movie in the list it was started
 * with, or a single page when no list is passed. onCreate reads the intent extras, builds the
 * pager and, 100 ms later, plays the starting movie; after that, each page selection goes through
 * showMovie. showMovie releases the previous page's player, posts a StopWsServiceEvent and hands
 * the movie to the current page's container fragment, which it keeps as currentContainer. The
 * activity also builds the MovieComponent that fragments obtain through getComponent.
 */
package com.dalvebex.tongzhuogame.ui.video;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvebex.common.di.HasComponent;
import com.dalvebex.common.utils.statusbar.StatusBarUtils;
import com.dalvebex.model.video.MovieListData;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.base.BaseTZActivity;
import com.dalvebex.tongzhuogame.ui.video.movieinject.MovieComponent;
import com.dalvebex.tongzhuogame.ui.video.movieinject.MovieComponentImpl;
import com.dalvebex.tongzhuogame.utils.widget.VerticalViewPager;
import com.dalvebex.tongzhuogame.ws.events.StopWsServiceEvent;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * @brief movie play
 */

public class MoviePlayActivity extends BaseTZActivity implements HasComponent<MovieComponent> {

    @BindView(R.id.viewPager)
    VerticalViewPager mViewPager;

    @Inject
    EventBus eventBus;

    /**
     * Movies the pager pages through, by index; null when the activity was started without a list.
     */
    private ArrayList<MovieListData> movieList;
    private int currentIndex;
    private boolean showAll;
    private MoviePlayPagerAdapter pagerAdapter;
    /**
     * Container of the page now playing; showMovie replaces it and onDestroy releases its player.
     */
    private MoviePlayContainerFragment currentContainer;
    /**
     * Number of pages: stays 1 when no list extra was given, otherwise it is set to the list size.
     */
    private int pageCount = 1;
    private MovieComponent component;


    /**
     * instantiateItem returns the fragment the pager already holds for the current position, or
     * creates one, so the movie goes to the page that is on screen; the previous container is
     * released only while it is still attached.
     */
    private void showMovie(MovieListData movieListData) {
        if (currentContainer != null && currentContainer.isAdded()) {
            currentContainer.releasePlayer();
        }
        eventBus.post(new StopWsServiceEvent(10));
        currentContainer = (MoviePlayContainerFragment) pagerAdapter.instantiateItem(mViewPager, mViewPager.getCurrentItem());
        currentContainer.playMovie(movieListData);
    }

    /**
     * All three builders put the starting movie under movie_data; without it, onCreate finishes at
     * once.
     */
    public static Intent newIntent(Context context, MovieListData movie) {
        Intent intent = new Intent(context, MoviePlayActivity.class);
        intent.putExtra("movie_data", movie);
        return intent;
    }

    /**
     * isShowAll exposes this flag to other code; it reads false when the extra is absent.
     */
    public static Intent newIntent(Context context, MovieListData movie, boolean showAll) {
        Intent intent = new Intent(context, MoviePlayActivity.class);
        intent.putExtra("movie_data", movie);
        intent.putExtra("showAll", showAll);
        return intent;
    }

    /**
     * Passing the list turns on paging: onCreate sizes the pager by the list and finds the
     * starting movie in it with indexOf.
     */
    public static Intent newIntent(Context context, MovieListData movie, ArrayList<MovieListData> data) {
        Intent intent = new Intent(context, MoviePlayActivity.class);
        intent.putParcelableArrayListExtra("list", data);
        intent.putExtra("movie_data", movie);
        return intent;
    }

    @Override
    protected void injectDependencies() {
        // The component is built before injection and kept, so fragments can reach it through
        // getComponent.
        component = MovieComponentImpl.builder()
                .setApplicationComponent(getAppComponent())
                .build();
        component.injectMoviePlayActivity(this);
    }

    @Override
    protected void setupStatusBar() {
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.black), 0);
    }

    @Nullable
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    public boolean isShowAll() {
        return showAll;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_video_play_container);
        // Keeps the screen on for as long as this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        movieList = intent.getParcelableArrayListExtra("list");
        if (movieList != null) {
            pageCount = movieList.size();
        }
        showAll = intent.getBooleanExtra("showAll", false);
        MovieListData movie = intent.getParcelableExtra("movie_data");
        // Without a starting movie there is nothing to play, so the activity closes; the return
        // skips the pager setup below.
        if (movie == null) {
            finish();
            return;
        }

        pagerAdapter = new MoviePlayPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        // With a limit of 1, the pages next to the current one are also created and kept.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setOnPageChangeListener(new VerticalViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int index, float v, int i2) {
                super.onPageScrolled(index, v, i2);
            }

            @Override
            public void onPageSelected(int index) {
                super.onPageSelected(index);
                // A newly selected page plays the movie at the same index of movieList.
                showMovie(movieList.get(index));
            }
        });
        if (movieList != null) {
            // indexOf compares with equals; if the starting movie is not in the list, currentIndex
            // is -1 and nothing plays until the user changes page.
            currentIndex = movieList.indexOf(movie);

            if (currentIndex != -1) {
                mViewPager.setCurrentItem(currentIndex);
                // showMovie runs 100 ms later rather than now, because playMovie ignores a
                // container that is not yet added, so the page must be attached by then.
                mViewPager.postDelayed(() -> {
                    showMovie(movieList.get(currentIndex));
                }, 100);
            }

        } else {
            // Without a list there is a single page, and the one movie is played on it after the
            // same delay.
            mViewPager.postDelayed(() -> showMovie(movie), 100);
        }
    }

    @Override
    protected void onDestroy() {
        // The player is released before the base teardown; the StopWsServiceEvent posted
        // afterwards is the same event showMovie posts on every movie change.
        if (currentContainer != null) {
            currentContainer.releasePlayer();
        }
        super.onDestroy();
        eventBus.post(new StopWsServiceEvent(10));
    }

    @Override
    public MovieComponent getComponent() {
        return component;
    }

    /**
     * The page count follows pageCount. Every page starts as an empty container,
     * newInstance(null), and gets its movie later from showMovie through playMovie.
     */
    class MoviePlayPagerAdapter extends FragmentStatePagerAdapter {

        public MoviePlayPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return pageCount;
        }

        @Override
        public Fragment getItem(int position) {
            return MoviePlayContainerFragment.newInstance(null);
        }
    }
}
