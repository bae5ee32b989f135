/*
 * Per-activity presenter for the all-games screen that adds nothing to BasePresenter except the
 * EventBus taken in its constructor, which getEventBus returns to the base class as a non-null
 * bus.
 */
package com.dalvebex.tongzhuogame.ui.all_games;

import android.support.annotation.NonNull;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.ui.all_games.contract.AllGamesPresenter;
import com.dalvebex.tongzhuogame.ui.all_games.contract.AllGamesView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

@PerActivity
public class AllGamesModule extends BasePresenter<AllGamesView> implements AllGamesPresenter {

    private final EventBus eventBus;

    @Inject
    AllGamesModule(EventBus eventBus) {
        this.eventBus = eventBus;
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }
}
