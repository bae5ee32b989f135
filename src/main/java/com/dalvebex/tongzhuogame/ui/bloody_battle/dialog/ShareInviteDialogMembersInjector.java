/*
 * Dagger members injector that sets the inviteApi field of a BloodyBattleBaseShareInviteDialog
 * from the stored InviteApi Provider. injectMembers checks for null before writing the field. The
 * static injectInviteApi writes the field without that check.
 */
package com.dalvebex.tongzhuogame.ui.bloody_battle.dialog;

import com.dalvebex.model.invite.InviteApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareInviteDialogMembersInjector
    implements MembersInjector<BloodyBattleBaseShareInviteDialog> {
  private final Provider<InviteApi> inviteApiProvider;

  public ShareInviteDialogMembersInjector(Provider<InviteApi> inviteApiProvider) {
    this.inviteApiProvider = inviteApiProvider;
  }

  public static MembersInjector<BloodyBattleBaseShareInviteDialog> create(
      Provider<InviteApi> inviteApiProvider) {
    return new ShareInviteDialogMembersInjector(inviteApiProvider);
  }

  @Override
  public void injectMembers(BloodyBattleBaseShareInviteDialog instance) {
    // Fails fast with a clear message rather than on the field assignment below.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is queried on every injection, so its scope decides whether instances are
    // shared.
    instance.inviteApi = inviteApiProvider.get();
  }

  public static void injectInviteApi(
      BloodyBattleBaseShareInviteDialog instance, Provider<InviteApi> inviteApiProvider) {
    instance.inviteApi = inviteApiProvider.get();
  }
}
