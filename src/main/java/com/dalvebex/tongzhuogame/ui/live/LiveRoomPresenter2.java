/*
 * An activity-scoped presenter for a PatchRoomView that sends room setting changes to the screen
 * live API. The response of a patch is discarded, and only network errors are acted on.
 */
package com.dalvebex.tongzhuogame.ui.live;

import android.support.annotation.NonNull;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.game_live.PatchRoomParams;
import com.dalvebex.model.game_live.ScreenLiveApi;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.ui.live.roomsettings.PatchRoomPresenter;
import com.dalvebex.tongzhuogame.ui.live.roomsettings.PatchRoomView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

@PerActivity
public class LiveRoomPresenter2 extends BasePresenter<PatchRoomView> implements PatchRoomPresenter {
    private final EventBus eventBus;
    private final ScreenLiveApi screenLiveApi;

    @Inject
    LiveRoomPresenter2(EventBus eventBus, ScreenLiveApi screenLiveApi) {
        this.eventBus = eventBus;
        this.screenLiveApi = screenLiveApi;
    }

    /**
     * Hands the injected event bus to BasePresenter.
     */
    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public void patchRoom(String rid, PatchRoomParams params) {
        // Runs the request on the helper's schedulers and drops the response once the view is
        // detached. Success is ignored and failures go to the shared network error processor. The
        // subscription is kept through addSubscription.
        addSubscription(screenLiveApi.patchRoom(rid, params)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(liveEndReward -> isViewAttached())
                .subscribe(RxUtils.idleAction(), RxUtils.NetErrorProcessor));
    }
}
