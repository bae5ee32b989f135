/*
 * Supplies BloodyBattleEndContract. get() obtains a BloodyBattleEndPresenter from its provider,
 * hands it to BloodyBattleModule.provideBattleController and rejects a null result. The static
 * create builds the factory, and the static proxy runs the module method for a presenter supplied
 * by the caller.
 */
package com.dalvebex.tongzhuogame.ui.bloody_battle.di;

import com.dalvebex.tongzhuogame.ui.bloody_battle.BloodyBattleEndPresenter;
import com.dalvebex.tongzhuogame.ui.bloody_battle.contract.BloodyBattleEndContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BloodyBattleOnBattlePresenterModule implements Factory<BloodyBattleEndContract> {

    private final BloodyBattleModule module;

    private final Provider<BloodyBattleEndPresenter> bloodyBattleEndPresenterProvider;

    public BloodyBattleOnBattlePresenterModule(BloodyBattleModule module,
                                               Provider<BloodyBattleEndPresenter> bloodyBattleEndPresenterProvider) {
        this.module = module;
        this.bloodyBattleEndPresenterProvider = bloodyBattleEndPresenterProvider;
    }

    public static Factory<BloodyBattleEndContract> create(BloodyBattleModule module,
                                                          Provider<BloodyBattleEndPresenter> bloodyBattleEndPresenterProvider) {
        return new BloodyBattleOnBattlePresenterModule(module, bloodyBattleEndPresenterProvider);
    }

    /**
     * Unlike get(), this returns the module's result with no null check; here that result is
     * simply the presenter argument.
     */
    public static BloodyBattleEndContract proxyProvideBattleController(BloodyBattleModule instance,
                                                                      BloodyBattleEndPresenter presenter) {
        return instance.provideBattleController(presenter);
    }

    @Override
    public BloodyBattleEndContract get() {
        // Each call queries the provider again, so this factory does no caching; a null value
        // throws NullPointerException with the message below.
        return Preconditions.checkNotNull(module.provideBattleController(bloodyBattleEndPresenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
