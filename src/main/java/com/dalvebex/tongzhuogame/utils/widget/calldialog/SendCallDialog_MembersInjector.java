/*
 * Supplies a SendCallDialog with its three service fields, mSelfInfoApi, mUserInfoApi and
 * mPayCallApi, each from its own Provider. injectMembers on the injector built by create fills all
 * three in one pass. The three static helpers each set a single field from a provider passed in,
 * so a caller can inject them one at a time. Values are fetched at call time and not kept by this
 * class.
 */
package com.dalvebex.tongzhuogame.utils.widget.calldialog;

import com.dalvebex.model.call.PayCallApi;
import com.dalvebex.model.user_info.SelfInfoApi;
import com.dalvebex.model.user_info.UserInfoApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SendCallDialog_MembersInjector implements MembersInjector<SendCallDialog> {
  private final Provider<SelfInfoApi> selfInfoApiProvider;

  private final Provider<UserInfoApi> userInfoApiProvider;

  private final Provider<PayCallApi> payCallApiProvider;

  /**
   * Argument order matches create: self info, user info, then pay call.
   */
  public SendCallDialog_MembersInjector(Provider<SelfInfoApi> selfInfoApiProvider,
      Provider<UserInfoApi> userInfoApiProvider, Provider<PayCallApi> payCallApiProvider) {
    this.selfInfoApiProvider = selfInfoApiProvider;
    this.userInfoApiProvider = userInfoApiProvider;
    this.payCallApiProvider = payCallApiProvider;
  }

  public static MembersInjector<SendCallDialog> create(Provider<SelfInfoApi> selfInfoApiProvider,
      Provider<UserInfoApi> userInfoApiProvider, Provider<PayCallApi> payCallApiProvider) {
    return new SendCallDialog_MembersInjector(selfInfoApiProvider, userInfoApiProvider, payCallApiProvider);
  }

  @Override
  public void injectMembers(SendCallDialog instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are written in this order; if one provider throws, the fields after it stay unset.
    instance.mSelfInfoApi = selfInfoApiProvider.get();
    instance.mUserInfoApi = userInfoApiProvider.get();
    instance.mPayCallApi = payCallApiProvider.get();
  }

  public static void injectSelfInfoApi(SendCallDialog instance,
      Provider<SelfInfoApi> selfInfoApiProvider) {
    instance.mSelfInfoApi = selfInfoApiProvider.get();
  }

  public static void injectUserInfoApi(SendCallDialog instance,
      Provider<UserInfoApi> userInfoApiProvider) {
    instance.mUserInfoApi = userInfoApiProvider.get();
  }

  public static void injectPayCallApi(SendCallDialog instance,
      Provider<PayCallApi> payCallApiProvider) {
    instance.mPayCallApi = payCallApiProvider.get();
  }
}
