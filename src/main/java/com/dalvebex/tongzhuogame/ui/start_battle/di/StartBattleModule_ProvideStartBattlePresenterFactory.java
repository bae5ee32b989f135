/*
 * Lets Dagger obtain a StartBattlePresenter by passing the implementation from its provider
 * through StartBattleModule.provideStartBattlePresenter. The result is checked for null before it
 * is returned.
 */
package com.dalvebex.tongzhuogame.ui.start_battle.di;

import com.dalvebex.tongzhuogame.ui.start_battle.StartBattlePresenterImpl;
import com.dalvebex.tongzhuogame.ui.start_battle.knockout.StartBattlePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StartBattleModule_ProvideStartBattlePresenterFactory
    implements Factory<StartBattlePresenter> {
  /**
   * The module instance whose provideStartBattlePresenter method is called on each get.
   */
  private final StartBattleModule module;

  private final Provider<StartBattlePresenterImpl> presenterImplProvider;

  public StartBattleModule_ProvideStartBattlePresenterFactory(
      StartBattleModule module, Provider<StartBattlePresenterImpl> presenterImplProvider) {
    this.module = module;
    this.presenterImplProvider = presenterImplProvider;
  }

  /**
   * No caching happens here; the component wraps this factory in DoubleCheck so the presenter is
   * built only once.
   */
  @Override
  public StartBattlePresenter get() {
    return Preconditions.checkNotNull(
        module.provideStartBattlePresenter(presenterImplProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point the component uses to build this factory from the module and the
   * implementation provider.
   */
  public static Factory<StartBattlePresenter> create(
      StartBattleModule module, Provider<StartBattlePresenterImpl> presenterImplProvider) {
    return new StartBattleModule_ProvideStartBattlePresenterFactory(module, presenterImplProvider);
  }

  /** Proxies {@link StartBattleModule#provideStartBattlePresenter(StartBattlePresenterImpl)}. */
  public static StartBattlePresenter proxyProvideStartBattlePresenter(
      StartBattleModule instance, StartBattlePresenterImpl presenterImpl) {
    return instance.provideStartBattlePresenter(presenterImpl);
  }
}
