/*
 * Adapts GreetConversationModule.provideDanmuInteractor into a Factory. get() takes a
 * DanmuInteractorImpl from the stored provider, passes it through the module and rejects a null
 * result.
 */
package com.dalvebex.tongzhuogame.ui.send_danmu.di;

import com.dalvebex.tongzhuogame.ui.send_danmu.DanmuInteractorImpl;
import com.dalvebex.tongzhuogame.ui.send_danmu.mvp.DanmuInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GreetConversationModule_ProvideDanmuInteractorFactory
    implements Factory<DanmuInteractor> {
  private final GreetConversationModule module;

  private final Provider<DanmuInteractorImpl> danmuInteractorImplProvider;

  public GreetConversationModule_ProvideDanmuInteractorFactory(
      GreetConversationModule module, Provider<DanmuInteractorImpl> danmuInteractorImplProvider) {
    this.module = module;
    this.danmuInteractorImplProvider = danmuInteractorImplProvider;
  }

  /**
   * A null from the module method ends in a NullPointerException carrying the message below, so
   * callers never receive null.
   */
  @Override
  public DanmuInteractor get() {
    // Asks danmuInteractorImplProvider each time; sharing comes only from the DoubleCheck in the component.
    return Preconditions.checkNotNull(
        module.provideDanmuInteractor(danmuInteractorImplProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static builder that forwards both arguments to the constructor.
   */
  public static Factory<DanmuInteractor> create(
      GreetConversationModule module, Provider<DanmuInteractorImpl> danmuInteractorImplProvider) {
    return new GreetConversationModule_ProvideDanmuInteractorFactory(module, danmuInteractorImplProvider);
  }

  /**
   * Calls the module method directly, skipping both the provider and the null check that get()
   * applies.
   */
  public static DanmuInteractor proxyProvideDanmuInteractor(
      GreetConversationModule instance, DanmuInteractorImpl presenter) {
    return instance.provideDanmuInteractor(presenter);
  }
}
