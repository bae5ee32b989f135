/*
 * Supplies a BattleLotteryDialog with its InviteApi. create wraps the provider, and injectMembers
 * rejects a null dialog and then hands the provider to
 * ShareInviteDialogMembersInjector.injectInviteApi.
 */
package com.dalvebex.tongzhuogame.ui.start_battle;

import com.dalvebex.model.invite.InviteApi;
import com.dalvebex.tongzhuogame.ui.bloody_battle.dialog.ShareInviteDialogMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BattleLotteryDialog_MembersInjector implements MembersInjector<BattleLotteryDialog> {

    private final Provider<InviteApi> inviteApiProvider;

    public BattleLotteryDialog_MembersInjector(Provider<InviteApi> inviteApiProvider) {
        this.inviteApiProvider = inviteApiProvider;
    }

    public static MembersInjector<BattleLotteryDialog> create(Provider<InviteApi> inviteApiProvider) {
        return new BattleLotteryDialog_MembersInjector(inviteApiProvider);
    }

    @Override
    public void injectMembers(BattleLotteryDialog instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // No field is assigned here: the shared dialog injector receives the provider itself
        // rather than a resolved InviteApi.
        ShareInviteDialogMembersInjector.injectInviteApi(instance, inviteApiProvider);
    }
}
