/*
 * Writes commonApi, selfInfoApi and settingSync into a BubbleDialog, each taken from its own
 * provider at the moment of injection. The constructor or create stores the three providers, and
 * injectMembers then fills all fields in one pass. The static inject helpers each set a single
 * field from a provider passed in by the caller, without the null check.
 */
package com.dalvebex.tongzhuogame.ui.home.dialog;

import com.dalvebex.model.common.CommonApi;
import com.dalvebex.model.user_info.SelfInfoApi;
import com.dalvebex.tongzhuogame.utils.location.LocationProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills three fields of BubbleDialog. locationProviderProvider supplies the LocationProvider that is
 * stored in settingSync.
 */
public final class BubbleDialog_MembersInjector implements MembersInjector<BubbleDialog> {
  private final Provider<CommonApi> commonApiProvider;

  private final Provider<SelfInfoApi> selfInfoApiProvider;

  private final Provider<LocationProvider> locationProviderProvider;

  public BubbleDialog_MembersInjector(Provider<CommonApi> commonApiProvider,
      Provider<SelfInfoApi> selfInfoApiProvider,
      Provider<LocationProvider> locationProviderProvider) {
    this.commonApiProvider = commonApiProvider;
    this.selfInfoApiProvider = selfInfoApiProvider;
    this.locationProviderProvider = locationProviderProvider;
  }

  @Override
  public void injectMembers(BubbleDialog instance) {
    // A null dialog raises NullPointerException before any provider's get() runs, so nothing is
    // fetched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.commonApi = commonApiProvider.get();
    instance.selfInfoApi = selfInfoApiProvider.get();
    // The assignments run one after another, so if this get() throws, commonApi and selfInfoApi
    // are already set on the dialog.
    instance.settingSync = locationProviderProvider.get();
  }

  public static MembersInjector<BubbleDialog> create(Provider<CommonApi> commonApiProvider,
      Provider<SelfInfoApi> selfInfoApiProvider,
      Provider<LocationProvider> locationProviderProvider) {
    return new BubbleDialog_MembersInjector(commonApiProvider, selfInfoApiProvider, locationProviderProvider);
  }

  public static void injectCommonApi(BubbleDialog instance, Provider<CommonApi> commonApiProvider) {
    instance.commonApi = commonApiProvider.get();
  }

  public static void injectSelfInfoApi(BubbleDialog instance,
      Provider<SelfInfoApi> selfInfoApiProvider) {
    instance.selfInfoApi = selfInfoApiProvider.get();
  }

  public static void injectLocationProvider(BubbleDialog instance,
      Provider<LocationProvider> locationProviderProvider) {
    instance.settingSync = locationProviderProvider.get();
  }
}
