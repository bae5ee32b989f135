/*
 * Hosts the movie list. injectDependencies builds a MovieComponent from the application component
 * and injects the EventBus, which getEventBus passes to the base activity. onCreate inflates an
 * empty container and adds MovieListFragment on first launch only. The component is exposed
 * through HasComponent for fragments and dialogs under this activity.
 */
package com.dalvebex.tongzhuogame.ui.video;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;

import com.dalvebex.common.di.HasComponent;
import com.dalvebex.common.utils.statusbar.StatusBarUtils;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.base.BaseTZActivity;
import com.dalvebex.tongzhuogame.ui.video.movieinject.MovieComponent;
import com.dalvebex.tongzhuogame.ui.video.movieinject.MovieComponentImpl;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class MovieListActivity extends BaseTZActivity implements HasComponent<MovieComponent> {

    private MovieComponent component;

    @Inject
    EventBus eventBus;

    boolean initialized;

    public static Intent newIntent(Context context) {
        return new Intent(context, MovieListActivity.class);
    }

    @Override
    protected void injectDependencies() {
        component = MovieComponentImpl.builder()
                .setApplicationComponent(getAppComponent())
                .build();
        component.injectMovieListActivity(this);
    }

    @Override
    protected void setupStatusBar() {
        StatusBarUtils.setStatusBarColor(this, Color.parseColor("#392D50"), 0);
    }

    @Nullable
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_view);
        // After recreation the fragment manager restores the list fragment, so adding it again
        // would create a duplicate.
        if (savedInstanceState == null) {
            // Added under the tag "VideoListFragment", which any later lookup by tag must use.
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction().add(R.id.content_view,
                    new MovieListFragment(),
                    "VideoListFragment");
            safeCommit(transaction);
        }
    }

    @Override
    public MovieComponent getComponent() {
        // Null until injectDependencies has run.
        return component;
    }
}
