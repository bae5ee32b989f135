/*
 * Supplies AIListPresenter values by asking presenterProvider for an AIListPresenterImpl and
 * passing it through AiListModule.providePresenter. It keeps no instance of its own; caching is
 * left to the wrapper, such as DoubleCheck in the component.
 */
package com.dalvebex.tongzhuogame.ui.ai_list.di;

import com.dalvebex.tongzhuogame.ui.ai_list.AIListPresenterImpl;
import com.dalvebex.tongzhuogame.ui.ai_list.mvp.AIListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AiListModule_ProvidePresenterFactory implements Factory<AIListPresenter> {
  private final AiListModule module;

  private final Provider<AIListPresenterImpl> presenterProvider;

  public AiListModule_ProvidePresenterFactory(AiListModule module, Provider<AIListPresenterImpl> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public AIListPresenter get() {
    // A null from the module is rejected with a NullPointerException carrying this message instead
    // of being injected.
    return Preconditions.checkNotNull(
        module.providePresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AIListPresenter> create(AiListModule module, Provider<AIListPresenterImpl> presenterProvider) {
    return new AiListModule_ProvidePresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link AiListModule#providePresenter(AIListPresenterImpl)}. */
  public static AIListPresenter providePresenter(AiListModule instance, AIListPresenterImpl presenter) {
    return instance.providePresenter(presenter);
  }
}
