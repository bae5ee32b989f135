/*
 * Supplies RelationListPresenter by taking a MyRelationPresenter from its provider and passing it
 * through IntimacyModule.provideSecondPresenter. It keeps the module and provider from
 * construction. The component wraps it in DoubleCheck, so caching happens outside this class.
 */
package com.dalvebex.tongzhuogame.ui.intimacy.di;

import com.dalvebex.tongzhuogame.ui.intimacy.MyRelationPresenter;
import com.dalvebex.tongzhuogame.ui.intimacy.relation.RelationListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IntimacyModuleSecondProvideFactory implements Factory<RelationListPresenter> {
  private final IntimacyModule module;

  private final Provider<MyRelationPresenter> presenterProvider;

  public IntimacyModuleSecondProvideFactory(
      IntimacyModule module, Provider<MyRelationPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public RelationListPresenter get() {
    // Each get asks the provider again and throws NullPointerException with this message if the
    // module returns null.
    return Preconditions.checkNotNull(
        module.provideSecondPresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point the component uses, equivalent to calling the constructor.
   */
  public static Factory<RelationListPresenter> create(
      IntimacyModule module, Provider<MyRelationPresenter> presenterProvider) {
    return new IntimacyModuleSecondProvideFactory(module, presenterProvider);
  }

  /** Proxies {@link IntimacyModule#provideSecondPresenter(MyRelationPresenter)}. */
  public static RelationListPresenter proxyProvideSecondPresenter(
      IntimacyModule instance, MyRelationPresenter presenter) {
    // Calls the module directly with a presenter the caller supplies, without the null check that
    // get applies.
    return instance.provideSecondPresenter(presenter);
  }
}
