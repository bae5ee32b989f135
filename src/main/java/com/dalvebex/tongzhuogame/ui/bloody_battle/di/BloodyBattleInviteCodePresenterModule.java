/*
 * Supplies BattleRecordContract. get() asks its provider for a BattleRecordPresenter, passes it
 * through BloodyBattleModule.provideBattleChatHandler and throws if the result is null. create and
 * the static proxy let callers build the factory or call the module method directly.
 */
package com.dalvebex.tongzhuogame.ui.bloody_battle.di;

import com.dalvebex.tongzhuogame.ui.bloody_battle.BattleRecordPresenter;
import com.dalvebex.tongzhuogame.ui.bloody_battle.contract.BattleRecordContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BloodyBattleInviteCodePresenterModule implements Factory<BattleRecordContract> {

    private final BloodyBattleModule module;

    private final Provider<BattleRecordPresenter> battleRecordPresenterProvider;

    public BloodyBattleInviteCodePresenterModule(BloodyBattleModule module,
                                                 Provider<BattleRecordPresenter> battleRecordPresenterProvider) {
        this.module = module;
        this.battleRecordPresenterProvider = battleRecordPresenterProvider;
    }

    public static Factory<BattleRecordContract> create(BloodyBattleModule module,
                                                       Provider<BattleRecordPresenter> battleRecordPresenterProvider) {
        return new BloodyBattleInviteCodePresenterModule(module, battleRecordPresenterProvider);
    }

    /**
     * Skips the null check that get() performs and returns the module's result as-is, which is the
     * presenter argument itself.
     */
    public static BattleRecordContract proxyProvideBattleChatHandler(BloodyBattleModule instance, BattleRecordPresenter presenter) {
        return instance.provideBattleChatHandler(presenter);
    }

    @Override
    public BattleRecordContract get() {
        // Each get() pulls a fresh value from the presenter provider; whether that is the same
        // object each time is up to that provider.
        return Preconditions.checkNotNull(module.provideBattleChatHandler(battleRecordPresenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
