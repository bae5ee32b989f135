/*
 * Supplies a RedEnvelopeSendPresenter by passing the SendRedEnvelopePresenter from
 * presenterProvider to RedEnvelopeModule.providesReceivedPresenter. DaggerRedEnvelopeComponent
 * creates this factory through create and wraps it in DoubleCheck.
 */
package com.dalvebex.tongzhuogame.ui.im_red_envelope.d0;

import com.dalvebex.tongzhuogame.ui.im_red_envelope.SendRedEnvelopePresenter;
import com.dalvebex.tongzhuogame.ui.im_red_envelope.presenter.RedEnvelopeSendPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideReceivedPresenterFactory implements Factory<RedEnvelopeSendPresenter> {
  private final RedEnvelopeModule module;

  private final Provider<SendRedEnvelopePresenter> presenterProvider;

  public ProvideReceivedPresenterFactory(
      RedEnvelopeModule module, Provider<SendRedEnvelopePresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public RedEnvelopeSendPresenter get() {
    // The presenter provider is read on every call. A null result from the module method throws a
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.providesReceivedPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RedEnvelopeSendPresenter> create(
      RedEnvelopeModule module, Provider<SendRedEnvelopePresenter> presenterProvider) {
    return new ProvideReceivedPresenterFactory(module, presenterProvider);
  }

  /**
   * Proxies {@link RedEnvelopeModule#providesReceivedPresenter(SendRedEnvelopePresenter)}.
   */
  public static RedEnvelopeSendPresenter provideReceivedPresenter(
      RedEnvelopeModule instance, SendRedEnvelopePresenter presenter) {
    return instance.providesReceivedPresenter(presenter);
  }
}
