/*
 * Supplies GreetConversationPresenter by resolving the implementation from its provider and
 * passing it through GreetConversationModule.providePresenter. The component wraps the factory
 * from create() in DoubleCheck, and get() rejects a null result.
 */
package com.dalvebex.tongzhuogame.ui.greet_conversation.di;

import com.dalvebex.tongzhuogame.ui.greet_conversation.GreetConversationPresenterImpl;
import com.dalvebex.tongzhuogame.ui.greet_conversation.mvp.GreetConversationPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GreetConversationModule_ProvidePresenterFactory
    implements Factory<GreetConversationPresenter> {
  private final GreetConversationModule module;
  private final Provider<GreetConversationPresenterImpl> presenterImplProvider;

  public GreetConversationModule_ProvidePresenterFactory(
      GreetConversationModule module,
      Provider<GreetConversationPresenterImpl> presenterImplProvider) {
    this.module = module;
    this.presenterImplProvider = presenterImplProvider;
  }

  @Override
  public GreetConversationPresenter get() {
    // Calls presenterImplProvider.get() each time; when that provider is cached, as in the
    // component, the same implementation comes back. A null from the module throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.providePresenter(presenterImplProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GreetConversationPresenter> create(
      GreetConversationModule module,
      Provider<GreetConversationPresenterImpl> presenterImplProvider) {
    return new GreetConversationModule_ProvidePresenterFactory(
        module, presenterImplProvider);
  }

  /** Proxies {@link GreetConversationModule#providePresenter(GreetConversationPresenterImpl)}. */
  public static GreetConversationPresenter providePresenter(
      GreetConversationModule instance, GreetConversationPresenterImpl presenterImpl) {
    // Lets a caller apply the binding to an existing implementation without any provider or null
    // check.
    return instance.providePresenter(presenterImpl);
  }
}
