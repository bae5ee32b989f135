/*
 * Holds the one runtime value in the battle graph, the isCoin flag given at construction, and
 * binds each battle contract interface to a presenter class. Every @Provides method here is
 * @PerActivity, so one component instance hands out a single flag and a single presenter for each
 * contract.
 */
package com.dalvebex.tongzhuogame.ui.bloody_battle.di;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.tongzhuogame.ui.bloody_battle.BattleRecordPresenter;
import com.dalvebex.tongzhuogame.ui.bloody_battle.BattleChatPresenter;
import com.dalvebex.tongzhuogame.ui.bloody_battle.BattleRewardPresenter;
import com.dalvebex.tongzhuogame.ui.bloody_battle.BloodyBattleEndPresenter;
import com.dalvebex.tongzhuogame.ui.bloody_battle.BloodyBattleGameRulePresenter;
import com.dalvebex.tongzhuogame.ui.bloody_battle.BloodyBattlePresenter;
import com.dalvebex.tongzhuogame.ui.bloody_battle.contract.BattleChatContract;
import com.dalvebex.tongzhuogame.ui.bloody_battle.contract.BattleRecordContract;
import com.dalvebex.tongzhuogame.ui.bloody_battle.contract.BattleRewardContract;
import com.dalvebex.tongzhuogame.ui.bloody_battle.contract.BloodyBattleEndContract;
import com.dalvebex.tongzhuogame.ui.bloody_battle.contract.BloodyBattleGameRuleContract;
import com.dalvebex.tongzhuogame.ui.bloody_battle.contract.BloodyBattleTipsContract;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

@Module
public class BloodyBattleModule {

    public static final String IS_COIN_KEY = "isCoin";

    private final boolean isCoin;

    /**
     * The flag is fixed when the module is built, so switching modes needs a new module and a new
     * component.
     */
    public BloodyBattleModule(boolean isCoin) {
        this.isCoin = isCoin;
    }

    @Named(IS_COIN_KEY)
    @PerActivity
    @Provides
    boolean provideIsCoin() {
        return isCoin;
    }

    @PerActivity
    @Provides
    BloodyBattleEndContract provideBattleController(BloodyBattleEndPresenter presenter) {
        return presenter;
    }

    @PerActivity
    @Provides
    BloodyBattleGameRuleContract provideBattleTimer(BloodyBattleGameRulePresenter presenter) {
        return presenter;
    }

    @PerActivity
    @Provides
    BattleRewardContract provideBattleScoreboard(BattleRewardPresenter presenter) {
        return presenter;
    }

    @PerActivity
    @Provides
    BattleChatContract provideBattleRoomManager(BattleChatPresenter presenter) {
        return presenter;
    }

    @PerActivity
    @Provides
    BattleRecordContract provideBattleChatHandler(BattleRecordPresenter presenter) {
        return presenter;
    }

    @PerActivity
    @Provides
    BloodyBattleTipsContract provideBattleInviteHelper(BloodyBattlePresenter presenter) {
        return presenter;
    }

}
