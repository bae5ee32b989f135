package com.dalvebex.tongzhuogame.ui.play_game.mvp;

import android.support.annotation.NonNull;

import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.fights.FightResult;
import com.dalvebex.model.fights.FightsApi;
import com.dalvebex.tongzhuogame.base.BasePresenter;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts the score a Cocos game reports (updateResult) as its fight result, as the H5 game page
 * does through the play-game presenter.
 */
public class GameForegroundPresenter extends BasePresenter<GameForegroundView> {

    private final EventBus eventBus;
    private final FightsApi fightsApi;

    public GameForegroundPresenter(EventBus eventBus, FightsApi fightsApi) {
        this.eventBus = eventBus;
        this.fightsApi = fightsApi;
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    public void sendMessage(long toUid, String text) {
        addSubscription(fightsApi.fightResult(toUid, text)
                .compose(RxUtils.<FightResult>rxSchedulerHelper())
                .subscribe(RxUtils.idleAction(), RxUtils.NetErrorProcessor));
    }
}
