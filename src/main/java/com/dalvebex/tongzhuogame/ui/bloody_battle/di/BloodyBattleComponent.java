/*
 * Declares the activity-scoped Dagger graph for the battle screens. It combines BloodyBattleModule
 * with the user-info, invite, knockout and third-party-game modules, and takes any other bindings
 * from ApplicationComponent, which must already exist and be passed in when the component is
 * built. The inject methods fill the @Inject fields of the activity, the fragments and the
 * dialogs, while the accessor methods return contract instances directly.
 */
package com.dalvebex.tongzhuogame.ui.bloody_battle.di;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.model.game.third_party.ThirdPartyGameModule;
import com.dalvebex.model.invite.InviteApiModule;
import com.dalvebex.model.knockout.KnockoutApiModule;
import com.dalvebex.model.user_info.UserInfoModule;
import com.dalvebex.tongzhuogame.app.di.ApplicationComponent;
import com.dalvebex.tongzhuogame.ui.bloody_battle.BloodyBattleActivity;
import com.dalvebex.tongzhuogame.ui.bloody_battle.BloodyBattleEndFragment;
import com.dalvebex.tongzhuogame.ui.bloody_battle.BloodyBattleFragment;
import com.dalvebex.tongzhuogame.ui.bloody_battle.BloodyBattleGameRuleFragment;
import com.dalvebex.tongzhuogame.ui.bloody_battle.BloodyBattleNoticeFragment;
import com.dalvebex.tongzhuogame.ui.bloody_battle.OnBattleFragment;
import com.dalvebex.tongzhuogame.ui.bloody_battle.PreheatBattleFragment;
import com.dalvebex.tongzhuogame.ui.bloody_battle.contract.BattleChatContract;
import com.dalvebex.tongzhuogame.ui.bloody_battle.contract.BattleRecordContract;
import com.dalvebex.tongzhuogame.ui.bloody_battle.contract.BattleRewardContract;
import com.dalvebex.tongzhuogame.ui.bloody_battle.contract.BloodyBattleEndContract;
import com.dalvebex.tongzhuogame.ui.bloody_battle.contract.BloodyBattleGameRuleContract;
import com.dalvebex.tongzhuogame.ui.bloody_battle.contract.BloodyBattleTipsContract;
import com.dalvebex.tongzhuogame.ui.bloody_battle.dialog.BloodyBattleBaseShareInviteDialog;
import com.dalvebex.tongzhuogame.ui.bloody_battle.dialog.BloodyBattleInputInviteCodeDialog;

import dagger.Component;

@PerActivity
@Component(
        modules = {BloodyBattleModule.class, UserInfoModule.class, InviteApiModule.class, KnockoutApiModule.class, ThirdPartyGameModule.class},
        dependencies = ApplicationComponent.class
)
public interface BloodyBattleComponent {

    //Activity
    void inject(BloodyBattleActivity activity);

    //Fragment
    void inject(BloodyBattleGameRuleFragment fragment);

    void inject(BloodyBattleFragment fragment);

    void inject(BloodyBattleInputInviteCodeDialog inputInviteCodeDialog);

    void inject(BloodyBattleNoticeFragment fragment);

    void inject(BloodyBattleBaseShareInviteDialog bloodyBattleInviteDialog);

    void inject(BloodyBattleEndFragment bloodyBattleEndFragment);

    void inject(PreheatBattleFragment fragment);

    void inject(OnBattleFragment fragment);

    // This accessor and battleRoomManager both resolve the same BattleChatContract binding, which
    // BloodyBattleModule backs with BattleChatPresenter.
    BattleChatContract battleChatContract();

    // Resolved through provideBattleController, so the object returned is a
    // BloodyBattleEndPresenter.
    BloodyBattleEndContract battleController();

    // Resolved through provideBattleTimer and backed by BloodyBattleGameRulePresenter.
    BloodyBattleGameRuleContract battleTimer();

    BattleRewardContract battleScoreboard();

    BattleChatContract battleRoomManager();

    BattleRecordContract battleChatHandler();

    BloodyBattleTipsContract battleInviteHelper();

}
