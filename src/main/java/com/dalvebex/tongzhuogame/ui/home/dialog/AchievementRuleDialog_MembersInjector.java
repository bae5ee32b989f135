/*
 * Fills the selfInfoApi field of an AchievementRuleDialog from a SelfInfoApi provider. It works
 * either through an injector instance built by the constructor or create, or through the static
 * injectSelfInfoApi helper, which takes its provider from the caller and skips the null check.
 */
package com.dalvebex.tongzhuogame.ui.home.dialog;

import com.dalvebex.model.user_info.SelfInfoApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AchievementRuleDialog_MembersInjector implements MembersInjector<AchievementRuleDialog> {
  private final Provider<SelfInfoApi> selfInfoApiProvider;

  public AchievementRuleDialog_MembersInjector(Provider<SelfInfoApi> selfInfoApiProvider) {
    this.selfInfoApiProvider = selfInfoApiProvider;
  }

  @Override
  public void injectMembers(AchievementRuleDialog instance) {
    // A null dialog fails with NullPointerException before the provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on each injectMembers call.
    instance.selfInfoApi = selfInfoApiProvider.get();
  }

  public static MembersInjector<AchievementRuleDialog> create(
      Provider<SelfInfoApi> selfInfoApiProvider) {
    return new AchievementRuleDialog_MembersInjector(selfInfoApiProvider);
  }

  public static void injectSelfInfoApi(AchievementRuleDialog instance,
      Provider<SelfInfoApi> selfInfoApiProvider) {
    instance.selfInfoApi = selfInfoApiProvider.get();
  }
}
