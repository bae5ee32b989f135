/*
 * Declares the activity-scoped injector for the game-detail and live game-detail screens, some
 * screen-live dialogs and a user-info fragment. An instance depends on ApplicationComponent for
 * the bindings that component exposes, and the listed modules supply the rest. A caller builds one
 * component, then calls the matching inject method on each activity, fragment or dialog to fill
 * its injected fields, or uses the getters to obtain presenters directly. Because the component is
 * @PerActivity, all seven GameDetailModule bindings are built at most once per component instance
 * and shared by every object that instance injects or returns.
 */
package com.dalvebex.tongzhuogame.ui.game_detail.component;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.model.blacklists.BlacklistsApiModule;
import com.dalvebex.model.challenge.ChallengeApiModule;
import com.dalvebex.model.collaboration.CollaborationModule;
import com.dalvebex.model.common.CommonApiModule;
import com.dalvebex.model.count_limit.CountLimitModule;
import com.dalvebex.model.fights.FightModule;
import com.dalvebex.model.game.GameModule;
import com.dalvebex.model.game.challenge.GameChallengeApiModule;
import com.dalvebex.model.game.doll.DollModule;
import com.dalvebex.model.game.doudizhu.DouDiZhuModule;
import com.dalvebex.model.game.third_party.ThirdPartyGameModule;
import com.dalvebex.model.game_live.ScreenLiveModule;
import com.dalvebex.model.group.GroupModule;
import com.dalvebex.model.invite.InviteApiModule;
import com.dalvebex.model.user_info.UserInfoModule;
import com.dalvebex.model.vip.VipApiModule;
import com.dalvebex.tongzhuogame.app.di.ApplicationComponent;
import com.dalvebex.tongzhuogame.ui.game_detail.BaseGameResultFragment;
import com.dalvebex.tongzhuogame.ui.game_detail.CPGameDetailFragment;
import com.dalvebex.tongzhuogame.ui.game_detail.CPSendInviteDialog;
import com.dalvebex.tongzhuogame.ui.game_detail.DouDiZhuMatchFragment;
import com.dalvebex.tongzhuogame.ui.game_detail.GameDetailActivity;
import com.dalvebex.tongzhuogame.ui.game_detail.GameDetailControllerFragment;
import com.dalvebex.tongzhuogame.ui.game_detail.GameDetailFragment;
import com.dalvebex.tongzhuogame.ui.game_detail.GameMatchFragment;
import com.dalvebex.tongzhuogame.ui.game_detail.GameResultFragment;
import com.dalvebex.tongzhuogame.ui.game_detail.SelectCPActivity;
import com.dalvebex.tongzhuogame.ui.game_detail.SelectCPFragment;
import com.dalvebex.tongzhuogame.ui.game_detail.SelectCPFriendFragment;
import com.dalvebex.tongzhuogame.ui.game_detail.SendInviteDialog;
import com.dalvebex.tongzhuogame.ui.game_detail.SingleGameDetailFragment;
import com.dalvebex.tongzhuogame.ui.game_detail.SingleGameResultFragment;
import com.dalvebex.tongzhuogame.ui.game_detail.contract.CollaborationPresenter;
import com.dalvebex.tongzhuogame.ui.game_detail.contract.DouDiZhuPresenter;
import com.dalvebex.tongzhuogame.ui.game_detail.contract.FightPresenter;
import com.dalvebex.tongzhuogame.ui.game_detail.contract.ChallengePresenter;
import com.dalvebex.tongzhuogame.ui.game_detail.contract.GameInfoPresenter;
import com.dalvebex.tongzhuogame.ui.game_detail.contract.UserListPresenter;
import com.dalvebex.tongzhuogame.ui.game_detail.live.LiveBaseGameResultFragment;
import com.dalvebex.tongzhuogame.ui.game_detail.live.LiveCPGameDetailFragment;
import com.dalvebex.tongzhuogame.ui.game_detail.live.LiveGameDetailActivity;
import com.dalvebex.tongzhuogame.ui.game_detail.live.LiveGameDetailControllerFragment;
import com.dalvebex.tongzhuogame.ui.game_detail.live.LiveGameDetailFragment;
import com.dalvebex.tongzhuogame.ui.game_detail.live.LiveGameMatchFragment;
import com.dalvebex.tongzhuogame.ui.game_detail.live.LiveGameResultFragment;
import com.dalvebex.tongzhuogame.ui.game_detail.live.LiveSingleGameDetailFragment;
import com.dalvebex.tongzhuogame.ui.game_detail.live.LiveSingleGameResultFragment;
import com.dalvebex.tongzhuogame.ui.home.injection.HomeModule;
import com.dalvebex.tongzhuogame.ui.live.screen_live.dialog.InviteToPlayGameDialog;
import com.dalvebex.tongzhuogame.ui.live.screen_live.dialog.LivePublisherHeadMoreDialog;
import com.dalvebex.tongzhuogame.ui.live.screen_live.dialog.WaitToPlayDialog;
import com.dalvebex.tongzhuogame.ui.relationship.di.RelationshipModule;
import com.dalvebex.tongzhuogame.ui.relationship.contract.FriendContract;
import com.dalvebex.tongzhuogame.utils.widget.UserInfoCarFragment;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {
        GameDetailModule.class, FightModule.class, GameModule.class, UserInfoModule.class,
        InviteApiModule.class, VipApiModule.class, HomeModule.class, CommonApiModule.class,
        CollaborationModule.class, DollModule.class, DouDiZhuModule.class, ThirdPartyGameModule.class,
        CountLimitModule.class, RelationshipModule.class, ChallengeApiModule.class, BlacklistsApiModule.class,
        ScreenLiveModule.class, GameChallengeApiModule.class, GroupModule.class
})
public interface GameDetailComponent {
    //region Game detail
    void injectSendInviteDialog(SendInviteDialog sendInviteDialog);

    // Each inject method fills the injected members of an object that already exists; it does not
    // construct the target. Members declared in the target's superclasses are filled as well.
    void injectCPSendInviteDialog(CPSendInviteDialog cpSendInviteDialog);

    void injectSelectCPFragment(SelectCPFragment selectCPFragment);

    void injectSelectCPFriendFragment(SelectCPFriendFragment selectCPFriendFragment);

    // Injection follows the declared parameter type, so a subclass passed here only receives the
    // members known to BaseGameResultFragment. Subclasses that declare their own injected fields
    // need their own methods, like the two that follow.
    void injectBaseGameResultFragment(BaseGameResultFragment baseGameResultFragment);

    void injectGameResultFragment(GameResultFragment gameResultFragment);

    void injectSingleGameResultFragment(SingleGameResultFragment singleGameResultFragment);

    void injectGameMatchFragment(GameMatchFragment gameMatchFragment);

    void injectSelectCPActivity(SelectCPActivity selectCPActivity);

    void injectGameDetailControllerFragment(GameDetailControllerFragment gameDetailControllerFragment);

    void injectGameDetailFragment(GameDetailFragment gameDetailFragment);

    void injectSingleGameDetailFragment(SingleGameDetailFragment singleGameDetailFragment);

    void injectCPGameDetailFragment(CPGameDetailFragment cpGameDetailFragment);

    void injectGameDetailActivity(GameDetailActivity gameDetailActivity);

    void injectDouDiZhuMatchFragment(DouDiZhuMatchFragment douDiZhuMatchFragment);

    //endregion

    //region Live game detail
    void injectLiveBaseGameResultFragment(LiveBaseGameResultFragment liveBaseGameResultFragment);

    // Same pattern as the non-live group: the live base result fragment has its own method above,
    // and each subclass with its own injected fields gets a separate method.
    void injectLiveGameResultFragment(LiveGameResultFragment liveGameResultFragment);

    void injectLiveSingleGameResultFragment(LiveSingleGameResultFragment liveSingleGameResultFragment);

    void injectLiveGameMatchFragment(LiveGameMatchFragment liveGameMatchFragment);

    // The live activity and its fragments share this interface with the non-live screens, so a
    // component built for one activity hands the same scoped presenters to all of them.
    void injectLiveGameDetailActivity(LiveGameDetailActivity liveGameDetailActivity);

    void injectLiveGameDetailControllerFragment(LiveGameDetailControllerFragment liveGameDetailControllerFragment);

    void injectLiveGameDetailFragment(LiveGameDetailFragment liveGameDetailFragment);

    void injectLiveSingleGameDetailFragment(LiveSingleGameDetailFragment liveSingleGameDetailFragment);

    void injectLiveCPGameDetailFragment(LiveCPGameDetailFragment liveCPGameDetailFragment);

    //endregion

    ChallengePresenter getDetailPresenter();

    // Provision methods return this component's scoped instance. Here that is the
    // GameDetailPresenterImpl2 bound through provideTimer, so repeated calls on one component give
    // the same object.
    GameInfoPresenter getTimer();

    // Returns the SelectCPPresenter bound through provideAdapter, typed as CollaborationPresenter.
    CollaborationPresenter getAdapter();

    // Returns the SelectFriendPresenter bound through provideRecorder, typed as UserListPresenter.
    UserListPresenter getRecorder();

    // Returns whatever object the graph binds to GameDetailPresenter, passed through
    // provideDialogHelper and typed as FightPresenter.
    FightPresenter getDialogHelper();

    // Returns the DouDiZhuMatchPresenter bound through provideRouter, typed as DouDiZhuPresenter.
    DouDiZhuPresenter getRouter();


    //region Screen live dialogs
    void injectInviteToPlayGameDialog(InviteToPlayGameDialog dialog);
    // These dialogs are injected from the same component instance as the game-detail screens, so
    // they see the same scoped instances.
    void injectLivePublisherHeadMoreDialog(LivePublisherHeadMoreDialog dialog);
    void injectWaitToPlayDialog(WaitToPlayDialog dialog);
    //endregion

    void injectUserInfoCarFragment(UserInfoCarFragment userInfoCarFragment);

    // GameDetailModule does not bind this type, so another listed module or ApplicationComponent
    // must provide FriendContract.RelationshipHelper.
    FriendContract.RelationshipHelper getRelationshipHelper();
}
