/*
 * Presenter for the game-rule screen with no behaviour of its own: it only supplies the injected
 * EventBus to BasePresenter through getEventBus. That method is marked NonNull, so the bus passed
 * to the constructor should not be null.
 */
package com.dalvebex.tongzhuogame.ui.bloody_battle;

import android.support.annotation.NonNull;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.ui.bloody_battle.contract.BloodyBattleGameRuleContract;
import com.dalvebex.tongzhuogame.ui.bloody_battle.contract.BloodyBattleGameRuleView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

@PerActivity
public class BloodyBattleGameRulePresenter extends BasePresenter<BloodyBattleGameRuleView> implements BloodyBattleGameRuleContract {

    private final EventBus eventBus;

    @Inject
    BloodyBattleGameRulePresenter(EventBus eventBus) {
        this.eventBus = eventBus;
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

}
