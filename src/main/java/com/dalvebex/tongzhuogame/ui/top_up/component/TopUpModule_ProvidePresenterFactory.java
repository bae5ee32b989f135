/*
 * Supplies TopUpPresenter by taking a TopUpPresenterImpl from its provider and passing it through
 * TopUpModule.providePresenter. It throws NullPointerException if that method returns null. It has
 * no caching of its own, so each get() yields whatever the underlying provider returns; the
 * component wraps both providers in DoubleCheck.
 */
package com.dalvebex.tongzhuogame.ui.top_up.component;

import com.dalvebex.tongzhuogame.ui.top_up.TopUpPresenterImpl;
import com.dalvebex.tongzhuogame.ui.top_up.pay.TopUpPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TopUpModule_ProvidePresenterFactory implements Factory<TopUpPresenter> {
  private final TopUpModule topUpModule;

  private final Provider<TopUpPresenterImpl> topUpPresenterImplProvider;

  public TopUpModule_ProvidePresenterFactory(
      TopUpModule topUpModule, Provider<TopUpPresenterImpl> topUpPresenterImplProvider) {
    this.topUpModule = topUpModule;
    this.topUpPresenterImplProvider = topUpPresenterImplProvider;
  }

  @Override
  public TopUpPresenter get() {
    TopUpPresenter provided =
        topUpModule.providePresenter(topUpPresenterImplProvider.get());
    // providePresenter returns its argument, so this check fails only if the impl provider itself
    // returned null.
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<TopUpPresenter> create(
      TopUpModule topUpModule, Provider<TopUpPresenterImpl> topUpPresenterImplProvider) {
    return new TopUpModule_ProvidePresenterFactory(topUpModule, topUpPresenterImplProvider);
  }

  /**
   * Calls the module method directly on a given instance, with no provider and without the null
   * check in get().
   */
  public static TopUpPresenter proxyProvidePresenter(
      TopUpModule topUpModule, TopUpPresenterImpl topUpPresenterImpl) {
    return topUpModule.providePresenter(topUpPresenterImpl);
  }
}
