/*
 * Sets a GiftTabFragment's selfInfoApi and backPackGiftRepo fields from two providers fixed when
 * the injector is built through the constructor or create. injectMembers draws one value from each
 * provider per call and assigns both. The static injectSelfInfoApi and injectBackPackGiftRepo each
 * set a single field and, unlike injectMembers, do not check the fragment for null.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.gift;

import com.dalvebex.model.gift.BackPackGiftRepo;
import com.dalvebex.model.user_info.SelfInfoApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GiftTabFragmentMembersInjector implements MembersInjector<GiftTabFragment> {
  private final Provider<SelfInfoApi> selfInfoApiProvider;

  private final Provider<BackPackGiftRepo> backPackGiftRepoProvider;

  public GiftTabFragmentMembersInjector(Provider<SelfInfoApi> selfInfoApiProvider, Provider<BackPackGiftRepo> backPackGiftRepoProvider) {
    this.selfInfoApiProvider = selfInfoApiProvider;
    this.backPackGiftRepoProvider = backPackGiftRepoProvider;
  }

  public static MembersInjector<GiftTabFragment> create(Provider<SelfInfoApi> selfInfoApiProvider, Provider<BackPackGiftRepo> backPackGiftRepoProvider) {
    return new GiftTabFragmentMembersInjector(selfInfoApiProvider, backPackGiftRepoProvider);
  }

  @Override
  public void injectMembers(GiftTabFragment instance) {
    // Rejecting a null fragment first means neither provider's get runs for a call that cannot
    // succeed.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.selfInfoApi = selfInfoApiProvider.get();
    instance.backPackGiftRepo = backPackGiftRepoProvider.get();
  }

  public static void injectSelfInfoApi(GiftTabFragment instance, Provider<SelfInfoApi> selfInfoApiProvider) {
    instance.selfInfoApi = selfInfoApiProvider.get();
  }

  public static void injectBackPackGiftRepo(GiftTabFragment instance, Provider<BackPackGiftRepo> backPackGiftRepoProvider) {
    instance.backPackGiftRepo = backPackGiftRepoProvider.get();
  }
}
