/*
 * Gives a ReceiveCallDialog its PayCallApi: injectMembers on the injector from create and the
 * static injectPayCallApi both write mPayCallApi with whatever the held provider returns at that
 * moment.
 */
package com.dalvebex.tongzhuogame.utils.widget.calldialog;

import com.dalvebex.model.call.PayCallApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReceiveCallDialog_MembersInjector implements MembersInjector<ReceiveCallDialog> {
  private final Provider<PayCallApi> payCallApiProvider;

  public ReceiveCallDialog_MembersInjector(Provider<PayCallApi> payCallApiProvider) {
    this.payCallApiProvider = payCallApiProvider;
  }

  public static MembersInjector<ReceiveCallDialog> create(
      Provider<PayCallApi> payCallApiProvider) {
    return new ReceiveCallDialog_MembersInjector(payCallApiProvider);
  }

  @Override
  public void injectMembers(ReceiveCallDialog instance) {
    // Only this instance method checks for null; the static helper writes the field directly, so a
    // null dialog there ends in a plain NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPayCallApi = payCallApiProvider.get();
  }

  public static void injectPayCallApi(ReceiveCallDialog instance,
      Provider<PayCallApi> payCallApiProvider) {
    instance.mPayCallApi = payCallApiProvider.get();
  }
}
