/*
 * Dagger members injector that sets the inviteApi field of a BloodyBattleInputInviteCodeDialog
 * from the InviteApi Provider it was built with. injectMembers rejects a null instance. The static
 * injectInviteApi writes the same field without that check.
 */
package com.dalvebex.tongzhuogame.ui.bloody_battle.dialog;

import com.dalvebex.model.invite.InviteApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InputInviteCodeDialogMembersInjector
    implements MembersInjector<BloodyBattleInputInviteCodeDialog> {
  private final Provider<InviteApi> inviteApiProvider;

  public InputInviteCodeDialogMembersInjector(Provider<InviteApi> inviteApiProvider) {
    this.inviteApiProvider = inviteApiProvider;
  }

  public static MembersInjector<BloodyBattleInputInviteCodeDialog> create(
      Provider<InviteApi> inviteApiProvider) {
    return new InputInviteCodeDialogMembersInjector(inviteApiProvider);
  }

  @Override
  public void injectMembers(BloodyBattleInputInviteCodeDialog instance) {
    // The explicit check gives a descriptive NullPointerException message instead of a bare
    // failure on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() again; whether that yields a new InviteApi or a shared one
    // depends on the provider's scope.
    instance.inviteApi = inviteApiProvider.get();
  }

  public static void injectInviteApi(
      BloodyBattleInputInviteCodeDialog instance, Provider<InviteApi> inviteApiProvider) {
    instance.inviteApi = inviteApiProvider.get();
  }
}
