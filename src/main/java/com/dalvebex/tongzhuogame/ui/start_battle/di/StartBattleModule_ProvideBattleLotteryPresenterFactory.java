/*
 * Lets Dagger obtain a BattleLotteryPresenter by passing the implementation from its provider
 * through StartBattleModule.provideBattleLotteryPresenter. A null return from the module method is
 * turned into an exception.
 */
package com.dalvebex.tongzhuogame.ui.start_battle.di;

import com.dalvebex.tongzhuogame.ui.start_battle.BattleLotteryPresenterImpl;
import com.dalvebex.tongzhuogame.ui.start_battle.knockout.BattleLotteryPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StartBattleModule_ProvideBattleLotteryPresenterFactory
    implements Factory<BattleLotteryPresenter> {
  /**
   * The module instance whose provideBattleLotteryPresenter method is called on each get.
   */
  private final StartBattleModule module;

  private final Provider<BattleLotteryPresenterImpl> presenterImplProvider;

  public StartBattleModule_ProvideBattleLotteryPresenterFactory(
      StartBattleModule module, Provider<BattleLotteryPresenterImpl> presenterImplProvider) {
    this.module = module;
    this.presenterImplProvider = presenterImplProvider;
  }

  /**
   * Fetches the implementation, passes it through the module, and fails with a clear message if
   * the module returns null. This factory does no caching of its own; the component adds that with
   * DoubleCheck.
   */
  @Override
  public BattleLotteryPresenter get() {
    return Preconditions.checkNotNull(
        module.provideBattleLotteryPresenter(presenterImplProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point the component uses to build this factory from the module and the
   * implementation provider.
   */
  public static Factory<BattleLotteryPresenter> create(
      StartBattleModule module, Provider<BattleLotteryPresenterImpl> presenterImplProvider) {
    return new StartBattleModule_ProvideBattleLotteryPresenterFactory(
        module, presenterImplProvider);
  }

  /** Proxies {@link StartBattleModule#provideBattleLotteryPresenter(BattleLotteryPresenterImpl)}. */
  public static BattleLotteryPresenter proxyProvideBattleLotteryPresenter(
      StartBattleModule instance, BattleLotteryPresenterImpl presenterImpl) {
    return instance.provideBattleLotteryPresenter(presenterImpl);
  }
}
