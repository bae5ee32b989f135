/*
 * Supplies BattleRewardContract. get() requests a BattleRewardPresenter from its provider, returns
 * it through BloodyBattleModule.provideBattleScoreboard and fails on null. create builds the
 * factory, and the static proxy calls the module method with a given presenter.
 */
package com.dalvebex.tongzhuogame.ui.bloody_battle.di;

import com.dalvebex.tongzhuogame.ui.bloody_battle.BattleRewardPresenter;
import com.dalvebex.tongzhuogame.ui.bloody_battle.contract.BattleRewardContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BloodyBattleRulePresenterModule implements Factory<BattleRewardContract> {

    private final BloodyBattleModule module;

    private final Provider<BattleRewardPresenter> battleRewardPresenterProvider;

    public BloodyBattleRulePresenterModule(BloodyBattleModule module,
                                           Provider<BattleRewardPresenter> battleRewardPresenterProvider) {
        this.module = module;
        this.battleRewardPresenterProvider = battleRewardPresenterProvider;
    }

    public static Factory<BattleRewardContract> create(BloodyBattleModule module,
                                                        Provider<BattleRewardPresenter> battleRewardPresenterProvider) {
        return new BloodyBattleRulePresenterModule(module, battleRewardPresenterProvider);
    }

    /**
     * Calls the module method directly for a presenter the caller already has, without the null
     * check that get() applies.
     */
    public static BattleRewardContract proxyProvideBattleScoreboard(BloodyBattleModule instance,
                                                                    BattleRewardPresenter presenter) {
        return instance.provideBattleScoreboard(presenter);
    }

    @Override
    public BattleRewardContract get() {
        // The provider is asked on every get(), so any reuse of one presenter depends on that
        // provider; a null result throws NullPointerException.
        return Preconditions.checkNotNull(module.provideBattleScoreboard(battleRewardPresenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
