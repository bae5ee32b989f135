/*
 * Sets the mPayCallApi field of an InCallingDialog from a Provider of PayCallApi, either via the
 * injector returned by create or via the static injectPayCallApi. get() runs on every call, so
 * injecting the same dialog again overwrites the field with whatever the provider returns then.
 */
package com.dalvebex.tongzhuogame.utils.widget.calldialog;

import com.dalvebex.model.call.PayCallApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InCallingDialog_MembersInjector implements MembersInjector<InCallingDialog> {
  private final Provider<PayCallApi> payCallApiProvider;

  public InCallingDialog_MembersInjector(Provider<PayCallApi> payCallApiProvider) {
    this.payCallApiProvider = payCallApiProvider;
  }

  public static MembersInjector<InCallingDialog> create(Provider<PayCallApi> payCallApiProvider) {
    return new InCallingDialog_MembersInjector(payCallApiProvider);
  }

  @Override
  public void injectMembers(InCallingDialog instance) {
    // A null dialog fails at once with an explicit message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPayCallApi = payCallApiProvider.get();
  }

  public static void injectPayCallApi(InCallingDialog instance,
      Provider<PayCallApi> payCallApiProvider) {
    instance.mPayCallApi = payCallApiProvider.get();
  }
}
