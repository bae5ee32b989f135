/*
 * Supplies BloodyBattleGameRuleContract on request. get() takes a BloodyBattleGameRulePresenter
 * from its provider, passes it through BloodyBattleModule.provideBattleTimer and rejects a null
 * result. The static methods build the factory, or call the module method directly without a
 * factory instance.
 */
package com.dalvebex.tongzhuogame.ui.bloody_battle.di;

import com.dalvebex.tongzhuogame.ui.bloody_battle.BloodyBattleGameRulePresenter;
import com.dalvebex.tongzhuogame.ui.bloody_battle.contract.BloodyBattleGameRuleContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BloodyBattleEndPresenterModule implements Factory<BloodyBattleGameRuleContract> {

    private final BloodyBattleModule module;

    private final Provider<BloodyBattleGameRulePresenter> bloodyBattleGameRulePresenterProvider;

    public BloodyBattleEndPresenterModule(BloodyBattleModule module,
                                          Provider<BloodyBattleGameRulePresenter> bloodyBattleGameRulePresenterProvider) {
        this.module = module;
        this.bloodyBattleGameRulePresenterProvider = bloodyBattleGameRulePresenterProvider;
    }

    public static Factory<BloodyBattleGameRuleContract> create(BloodyBattleModule module,
                                                               Provider<BloodyBattleGameRulePresenter> bloodyBattleGameRulePresenterProvider) {
        return new BloodyBattleEndPresenterModule(module, bloodyBattleGameRulePresenterProvider);
    }

    /**
     * Calls the module method with a presenter the caller already holds; unlike get(), it does no
     * null check.
     */
    public static BloodyBattleGameRuleContract proxyProvideBattleTimer(BloodyBattleModule instance,
                                                                       BloodyBattleGameRulePresenter presenter) {
        return instance.provideBattleTimer(presenter);
    }

    @Override
    public BloodyBattleGameRuleContract get() {
        // The presenter provider is asked again on each call, so reusing one instance depends on
        // that provider and not on this factory. A null result throws NullPointerException with
        // this message.
        return Preconditions.checkNotNull(module.provideBattleTimer(bloodyBattleGameRulePresenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
