/*
 * Binds the two presenter interfaces to their implementations for the start-battle component. Each
 * method returns its argument unchanged, and PerActivity keeps one instance per component.
 */
package com.dalvebex.tongzhuogame.ui.start_battle.di;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.tongzhuogame.ui.start_battle.BattleLotteryPresenterImpl;
import com.dalvebex.tongzhuogame.ui.start_battle.StartBattlePresenterImpl;
import com.dalvebex.tongzhuogame.ui.start_battle.knockout.BattleLotteryPresenter;
import com.dalvebex.tongzhuogame.ui.start_battle.knockout.StartBattlePresenter;

import dagger.Module;
import dagger.Provides;

@Module
class StartBattleModule {

    /**
     * Exposes the implementation under its StartBattlePresenter interface so that callers depend
     * only on the interface.
     */
    @Provides
    @PerActivity
    StartBattlePresenter provideStartBattlePresenter(StartBattlePresenterImpl presenterImpl) {
        return presenterImpl;
    }

    @Provides
    @PerActivity
    BattleLotteryPresenter provideBattleLotteryPresenter(BattleLotteryPresenterImpl presenterImpl) {
        return presenterImpl;
    }

}
