/*
 * Presenter for the challenge view, scoped per activity by PerActivity. Its only own state is the
 * event bus it receives in its constructor and returns from getEventBus.
 */
package com.dalvebex.tongzhuogame.ui.game_detail;

import android.support.annotation.NonNull;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.ui.game_detail.contract.ChallengePresenter;
import com.dalvebex.tongzhuogame.ui.game_detail.contract.ChallengeView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

@PerActivity
public class GameDetailPresenterImpl extends BasePresenter<ChallengeView> implements ChallengePresenter {

    private final EventBus eventBusProvider;

    @Inject
    GameDetailPresenterImpl(EventBus eventBusProvider) {
        this.eventBusProvider = eventBusProvider;
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBusProvider;
    }
}
