/*
 * Sends a fight's result to the server through FightsApi and registers the resulting subscription
 * with addSubscription from BasePresenter. The injected EventBus is handed to the base class
 * through getEventBus.
 */
package com.dalvebex.tongzhuogame.ui.play_game;

import android.support.annotation.NonNull;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.fights.FightsApi;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.ui.play_game.mvp.PlayGameCallbacks;
import com.dalvebex.tongzhuogame.ui.play_game.mvp.PlayView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

@PerActivity
public class PlayGameCallbacksImpl extends BasePresenter<PlayView> implements PlayGameCallbacks {

    private final FightsApi fightsApi;

    private final EventBus eventBus;

    @Inject
    PlayGameCallbacksImpl(EventBus eventBus, FightsApi fightsApi) {
        this.eventBus = eventBus;
        this.fightsApi = fightsApi;
    }

    @Override
    public void sendFightResult(long fightId, String result) {
        // Success goes to RxUtils.idleAction() and errors go to RxUtils.NetErrorProcessor, with
        // threading set by RxUtils.rxSchedulerHelper(). The method returns at once without waiting
        // for the request.
        addSubscription(fightsApi.fightResult(fightId, result)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(RxUtils.idleAction(), RxUtils.NetErrorProcessor));
    }

    @Override
    @NonNull
    protected EventBus getEventBus() {
        return eventBus;
    }
}
