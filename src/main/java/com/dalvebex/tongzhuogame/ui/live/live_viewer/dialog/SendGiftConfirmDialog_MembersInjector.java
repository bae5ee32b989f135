/*
 * Fills two fields of a SendGiftConfirmDialog, selfInfoApi and giftInfoRepo, from Providers kept
 * since construction. injectMembers throws on a null dialog and then assigns both fields. The two
 * static helpers each set one field from a Provider the caller passes in, without a null check.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog;

import com.dalvebex.model.gift.LiveGiftInfoRepo;
import com.dalvebex.model.user_info.SelfInfoApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SendGiftConfirmDialog_MembersInjector implements MembersInjector<SendGiftConfirmDialog> {
  private final Provider<SelfInfoApi> selfInfoApiProvider;

  private final Provider<LiveGiftInfoRepo> liveGiftInfoRepoProvider;

  public SendGiftConfirmDialog_MembersInjector(Provider<SelfInfoApi> selfInfoApiProvider,
      Provider<LiveGiftInfoRepo> liveGiftInfoRepoProvider) {
    this.selfInfoApiProvider = selfInfoApiProvider;
    this.liveGiftInfoRepoProvider = liveGiftInfoRepoProvider;
  }

  public static MembersInjector<SendGiftConfirmDialog> create(Provider<SelfInfoApi> selfInfoApiProvider,
      Provider<LiveGiftInfoRepo> liveGiftInfoRepoProvider) {
    return new SendGiftConfirmDialog_MembersInjector(selfInfoApiProvider, liveGiftInfoRepoProvider);
  }

  @Override
  public void injectMembers(SendGiftConfirmDialog instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.selfInfoApi = selfInfoApiProvider.get();
    // The target field is named giftInfoRepo while the Provider is liveGiftInfoRepoProvider;
    // renaming either side must keep this pairing.
    instance.giftInfoRepo = liveGiftInfoRepoProvider.get();
  }

  /**
   * Only selfInfoApi is written here; giftInfoRepo is left as it was.
   */
  public static void injectSelfInfoApi(SendGiftConfirmDialog instance,
      Provider<SelfInfoApi> selfInfoApiProvider) {
    instance.selfInfoApi = selfInfoApiProvider.get();
  }

  /**
   * Writes the same giftInfoRepo field that injectMembers fills, again from a fresh get() on the
   * Provider.
   */
  public static void injectLiveGiftInfoRepo(SendGiftConfirmDialog instance,
      Provider<LiveGiftInfoRepo> liveGiftInfoRepoProvider) {
    instance.giftInfoRepo = liveGiftInfoRepoProvider.get();
  }
}
