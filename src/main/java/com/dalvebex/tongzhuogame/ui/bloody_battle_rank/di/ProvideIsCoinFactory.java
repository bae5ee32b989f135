/*
 * Reads the isCoin flag from BloodyBattleRankModule and boxes it for a Provider. It stores nothing
 * itself, so caching is left to the DoubleCheck wrapper in the component.
 */
package com.dalvebex.tongzhuogame.ui.bloody_battle_rank.di;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class ProvideIsCoinFactory implements Factory<Boolean> {
   private final BloodyBattleRankModule module;

   public ProvideIsCoinFactory(BloodyBattleRankModule module) {
      this.module = module;
   }

   public static Factory<Boolean> create(BloodyBattleRankModule module) {
      return new ProvideIsCoinFactory(module);
   }

   public static boolean provideIsCoin(BloodyBattleRankModule instance) {
      return instance.provideIsCoin();
   }

   @Override
   public Boolean get() {
      // Boolean.valueOf never returns null, so this check cannot fail; a primitive false becomes
      // Boolean.FALSE.
      return Preconditions.checkNotNull(Boolean.valueOf(this.module.provideIsCoin()), "Cannot return null from a non-@Nullable @Provides method");
   }
}
