/*
 * Supplies the presenter-subpackage RedEnvelopeDetailPresenter type. It passes the
 * ui.im_red_envelope RedEnvelopeDetailPresenter from presenterProvider through
 * RedEnvelopeModule.providesSenderPresenter. DaggerRedEnvelopeComponent creates it with the cached
 * detail presenter provider and caches its result for getSenderPresenter.
 */
package com.dalvebex.tongzhuogame.ui.im_red_envelope.d0;


import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideSenderPresenterFactory
    implements Factory<com.dalvebex.tongzhuogame.ui.im_red_envelope.presenter.RedEnvelopeDetailPresenter> {
  private final RedEnvelopeModule module;

  /**
   * Yields the ui.im_red_envelope class, while get() returns the presenter-subpackage type. The
   * module hands back its argument as that type.
   */
  private final Provider<com.dalvebex.tongzhuogame.ui.im_red_envelope.RedEnvelopeDetailPresenter> presenterProvider;

  public ProvideSenderPresenterFactory(
      RedEnvelopeModule module, Provider<com.dalvebex.tongzhuogame.ui.im_red_envelope.RedEnvelopeDetailPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public com.dalvebex.tongzhuogame.ui.im_red_envelope.presenter.RedEnvelopeDetailPresenter get() {
    // Reads the provider on each call and turns a null module result into a NullPointerException
    // carrying this message.
    return Preconditions.checkNotNull(
        module.providesSenderPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<com.dalvebex.tongzhuogame.ui.im_red_envelope.presenter.RedEnvelopeDetailPresenter> create(
      RedEnvelopeModule module, Provider<com.dalvebex.tongzhuogame.ui.im_red_envelope.RedEnvelopeDetailPresenter> presenterProvider) {
    return new ProvideSenderPresenterFactory(module, presenterProvider);
  }

  /**
   * Proxies {@link RedEnvelopeModule#providesSenderPresenter(com.dalvebex.tongzhuogame.ui.im_red_envelope.RedEnvelopeDetailPresenter)}.
   */
  public static com.dalvebex.tongzhuogame.ui.im_red_envelope.presenter.RedEnvelopeDetailPresenter provideSenderPresenter(
      RedEnvelopeModule instance, com.dalvebex.tongzhuogame.ui.im_red_envelope.RedEnvelopeDetailPresenter presenter) {
    return instance.providesSenderPresenter(presenter);
  }
}
