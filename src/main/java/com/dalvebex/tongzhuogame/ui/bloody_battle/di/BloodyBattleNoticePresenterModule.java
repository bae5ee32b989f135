/*
 * Supplies BloodyBattleTipsContract. get() pulls a BloodyBattlePresenter from its provider, passes
 * it through BloodyBattleModule.provideBattleInviteHelper and throws NullPointerException if the
 * result is null. create constructs the factory, and the static proxy invokes the module method
 * with a presenter the caller already holds.
 */
package com.dalvebex.tongzhuogame.ui.bloody_battle.di;

import com.dalvebex.tongzhuogame.ui.bloody_battle.BloodyBattlePresenter;
import com.dalvebex.tongzhuogame.ui.bloody_battle.contract.BloodyBattleTipsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BloodyBattleNoticePresenterModule implements Factory<BloodyBattleTipsContract> {

    private final BloodyBattleModule module;

    private final Provider<BloodyBattlePresenter> bloodyBattlePresenterProvider;

    public BloodyBattleNoticePresenterModule(BloodyBattleModule module,
                                             Provider<BloodyBattlePresenter> bloodyBattlePresenterProvider) {
        this.module = module;
        this.bloodyBattlePresenterProvider = bloodyBattlePresenterProvider;
    }

    public static Factory<BloodyBattleTipsContract> create(BloodyBattleModule module,
                                                           Provider<BloodyBattlePresenter> bloodyBattlePresenterProvider) {
        return new BloodyBattleNoticePresenterModule(module, bloodyBattlePresenterProvider);
    }

    /**
     * A direct route to the module method with no null check, for callers that already hold the
     * presenter.
     */
    public static BloodyBattleTipsContract proxyProvideBattleInviteHelper(BloodyBattleModule instance,
                                                                          BloodyBattlePresenter presenter) {
        return instance.provideBattleInviteHelper(presenter);
    }

    @Override
    public BloodyBattleTipsContract get() {
        // The presenter provider is consulted on every call, and this factory keeps no instance of
        // its own.
        return Preconditions.checkNotNull(module.provideBattleInviteHelper(bloodyBattlePresenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
