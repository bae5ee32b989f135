/*
 * Exposes the module's isCoin flag as a Factory<Boolean>, boxing the primitive from provideIsCoin
 * on each get().
 */
package com.dalvebex.tongzhuogame.ui.bloody_battle.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BloodyBattleFlagModule implements Factory<Boolean> {

    private final BloodyBattleModule module;

    public BloodyBattleFlagModule(BloodyBattleModule module) {
        this.module = module;
    }

    public static Factory<Boolean> create(BloodyBattleModule module) {
        return new BloodyBattleFlagModule(module);
    }

    public static boolean proxyProvideIsCoin(BloodyBattleModule instance) {
        return instance.provideIsCoin();
    }

    @Override
    public Boolean get() {
        // Boolean.valueOf returns one of the two shared Boolean constants and never null, so this
        // check always passes.
        return Preconditions.checkNotNull(Boolean.valueOf(module.provideIsCoin()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
