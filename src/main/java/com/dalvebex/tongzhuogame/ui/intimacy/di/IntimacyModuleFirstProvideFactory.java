/*
 * Supplies IntimacyPresenter by taking an ApplyRelationPresenter from its provider and passing it
 * through IntimacyModule.provideFirstPresenter. It keeps the module and provider from
 * construction. The component wraps it in DoubleCheck, so caching happens outside this class.
 */
package com.dalvebex.tongzhuogame.ui.intimacy.di;

import com.dalvebex.tongzhuogame.ui.intimacy.ApplyRelationPresenter;
import com.dalvebex.tongzhuogame.ui.intimacy.relation.IntimacyPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IntimacyModuleFirstProvideFactory implements Factory<IntimacyPresenter> {
  private final IntimacyModule module;

  private final Provider<ApplyRelationPresenter> presenterProvider;

  public IntimacyModuleFirstProvideFactory(
      IntimacyModule module, Provider<ApplyRelationPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public IntimacyPresenter get() {
    // Each get asks the provider again and throws NullPointerException with this message if the
    // module returns null.
    return Preconditions.checkNotNull(
        module.provideFirstPresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point the component uses, equivalent to calling the constructor.
   */
  public static Factory<IntimacyPresenter> create(
      IntimacyModule module, Provider<ApplyRelationPresenter> presenterProvider) {
    return new IntimacyModuleFirstProvideFactory(module, presenterProvider);
  }

  /** Proxies {@link IntimacyModule#provideFirstPresenter(ApplyRelationPresenter)}. */
  public static IntimacyPresenter proxyProvideFirstPresenter(
      IntimacyModule instance, ApplyRelationPresenter presenter) {
    // Calls the module directly with a presenter the caller supplies, without the null check that
    // get applies.
    return instance.provideFirstPresenter(presenter);
  }
}
