/*
 * Adapts GreetConversationModule.provideSendDanmuPresenter into a Factory. get() takes a
 * SendDanmuPresenterImpl from the stored provider, passes it through the module and throws a
 * NullPointerException if the module returns null.
 */
package com.dalvebex.tongzhuogame.ui.send_danmu.di;

import com.dalvebex.tongzhuogame.ui.send_danmu.SendDanmuPresenterImpl;
import com.dalvebex.tongzhuogame.ui.send_danmu.mvp.SendDanmuPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GreetConversationModule_ProvideSendDanmuPresenterFactory
    implements Factory<SendDanmuPresenter> {
  private final GreetConversationModule module;

  private final Provider<SendDanmuPresenterImpl> presenterProvider;

  public GreetConversationModule_ProvideSendDanmuPresenterFactory(
      GreetConversationModule module, Provider<SendDanmuPresenterImpl> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Each call asks presenterProvider anew; in this component that provider is wrapped in
   * DoubleCheck, so repeated calls return the same presenter.
   */
  @Override
  public SendDanmuPresenter get() {
    return Preconditions.checkNotNull(
        module.provideSendDanmuPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SendDanmuPresenter> create(
      GreetConversationModule module, Provider<SendDanmuPresenterImpl> presenterProvider) {
    return new GreetConversationModule_ProvideSendDanmuPresenterFactory(module, presenterProvider);
  }

  /**
   * Calls the module directly with no null check, for callers that already hold the presenter.
   */
  public static SendDanmuPresenter proxyProvideSendDanmuPresenter(
      GreetConversationModule instance, SendDanmuPresenterImpl presenter) {
    return instance.provideSendDanmuPresenter(presenter);
  }
}
