package com.dalvebex.tongzhuogame.ui.home.dialog;

import com.dalvebex.model.common.CommonApi;
import com.dalvebex.model.user_info.SelfInfoApi;
import com.dalvebex.tongzhuogame.utils.location.LocationProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills three fields of BubbleDialog. bubbleServiceProvider supplies a LocationProvider that is
 * stored in settingSync. Provider and field names differ, so match them by type when rewiring.
 */
public final class BubbleDialog_MembersInjector implements MembersInjector<BubbleDialog> {
  private final Provider<CommonApi> commonApiProvider;

  private final Provider<SelfInfoApi> selfInfoApiProvider;

  private final Provider<LocationProvider> bubbleServiceProvider;

  public BubbleDialog_MembersInjector(Provider<CommonApi> commonApiProvider,
      Provider<SelfInfoApi> selfInfoApiProvider,
      Provider<LocationProvider> bubbleServiceProvider) {
    this.commonApiProvider = commonApiProvider;
    this.selfInfoApiProvider = selfInfoApiProvider;
    this.bubbleServiceProvider = bubbleServiceProvider;
  }

  @Override
  public void injectMembers(BubbleDialog instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.commonApi = commonApiProvider.get();
    instance.selfInfoApi = selfInfoApiProvider.get();
    // Its LocationProvider value is stored in settingSync, not in a field named after the
    // provider.
    instance.settingSync = bubbleServiceProvider.get();
  }

  public static MembersInjector<BubbleDialog> create(Provider<CommonApi> commonApiProvider,
      Provider<SelfInfoApi> selfInfoApiProvider,
      Provider<LocationProvider> bubbleServiceProvider) {
    return new BubbleDialog_MembersInjector(commonApiProvider, selfInfoApiProvider, bubbleServiceProvider);
  }

  public static void injectCommonApi(BubbleDialog instance, Provider<CommonApi> commonApiProvider) {
    instance.commonApi = commonApiProvider.get();
  }

  public static void injectSelfInfoApi(BubbleDialog instance,
      Provider<SelfInfoApi> selfInfoApiProvider) {
    instance.selfInfoApi = selfInfoApiProvider.get();
  }

  public static void injectBubbleService(BubbleDialog instance,
      Provider<LocationProvider> bubbleServiceProvider) {
    instance.settingSync = bubbleServiceProvider.get();
  }
}
