/*
 * Declares the activity-scoped Dagger component for the profile screens. It builds on
 * ApplicationComponent, draws bindings from ProfileModule2 and the listed API modules, and fills
 * the injected fields of profile activities, fragments and dialogs, plus the auth and first-coin
 * dialogs. It also hands out presenters directly. An ApplicationComponent must be supplied when
 * the component is built, before any inject or getter call, and scoped bindings are shared only
 * within one component instance.
 */
package com.dalvebex.tongzhuogame.ui.profile.di;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.model.achievement.AchievementApiModule;
import com.dalvebex.model.ai.AiApiModule;
import com.dalvebex.model.blacklists.BlacklistsApiModule;
import com.dalvebex.model.common.CommonApiModule;
import com.dalvebex.model.count_limit.CountLimitModule;
import com.dalvebex.model.feed.FeedApiModule;
import com.dalvebex.model.game.GameModule;
import com.dalvebex.model.game.third_party.ThirdPartyGameModule;
import com.dalvebex.model.game_live.ScreenLiveModule;
import com.dalvebex.model.group.GroupModule;
import com.dalvebex.model.home_meet.MeetApiModule;
import com.dalvebex.model.privilege.PrivilegeApiModule;
import com.dalvebex.model.user_info.UserInfoModule;
import com.dalvebex.model.vip.VipApiModule;
import com.dalvebex.model.visitor.VisitorModule;
import com.dalvebex.tongzhuogame.app.di.ApplicationComponent;
import com.dalvebex.tongzhuogame.ui.auth_verification.AuthDialogFragment;
import com.dalvebex.tongzhuogame.ui.profile.AIFriendDeleteDialog;
import com.dalvebex.tongzhuogame.ui.profile.AIProfileActivity;
import com.dalvebex.tongzhuogame.ui.profile.AIProfileFragment;
import com.dalvebex.tongzhuogame.ui.profile.AiProfilePresenter;
import com.dalvebex.tongzhuogame.ui.profile.MyImpressionListActivity;
import com.dalvebex.tongzhuogame.ui.profile.MyImpressionListFragment;
import com.dalvebex.tongzhuogame.ui.profile.ProfileActivity;
import com.dalvebex.tongzhuogame.ui.profile.ProfileDanmuDialog;
import com.dalvebex.tongzhuogame.ui.profile.ProfileFragment;
import com.dalvebex.tongzhuogame.ui.profile.ProfileImpressionSendDialog;
import com.dalvebex.tongzhuogame.ui.profile.UserRelationDialog;
import com.dalvebex.tongzhuogame.ui.profile.mvp.ProfileImpressionPresenter;
import com.dalvebex.tongzhuogame.ui.profile.mvp.ProfilePresenter;
import com.dalvebex.tongzhuogame.utils.widget.FirstCoinDialog;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class,
        modules = {ProfileModule2.class,
                UserInfoModule.class,
                BlacklistsApiModule.class,
                CommonApiModule.class,
                VipApiModule.class,
                PrivilegeApiModule.class,
                CountLimitModule.class,
                GameModule.class,
                FeedApiModule.class,
                VisitorModule.class,
                AchievementApiModule.class,
                ThirdPartyGameModule.class,
                GroupModule.class,
                MeetApiModule.class,
                ScreenLiveModule.class,
                AiApiModule.class})
public interface ProfileComponent {

    void injectProfileActivity(ProfileActivity activity);

    void injectProfileFragment(ProfileFragment fragment);

    void injectProfileDanmuDialog(ProfileDanmuDialog dialog);

    void injectProfileImpressionSendDialog(ProfileImpressionSendDialog dialog);

    // Returns the mvp interface, which ProfileModule2 binds to the concrete ui.profile
    // ProfilePresenter.
    ProfilePresenter getProfilePresenter();

    // Served by MyImpressionListPresenter through ProfileModule2.provideImpressionPresenter.
    ProfileImpressionPresenter getImpressionPresenter();

    void injectMyImpressionListActivity(MyImpressionListActivity activity);

    void injectUserRelationDialog(UserRelationDialog dialog);

    void injectMyImpressionListFragment(MyImpressionListFragment fragment);

    // Injects AuthDialogFragment from the auth_verification package, so that dialog draws on the
    // same profile bindings.
    void injectAuthDialog(AuthDialogFragment fragment);

    // Returns the concrete AiProfilePresenter class rather than the ProfileAiPresenter interface
    // that ProfileModule2 binds, so callers get the class type directly.
    AiProfilePresenter getAiProfilePresenter();

    void injectAIProfileActivity(AIProfileActivity aiProfileActivity);

    void injectAIProfileFragment(AIProfileFragment aiProfileFragment);

    void injectAIFriendDeleteDialog(AIFriendDeleteDialog aiFriendDeleteDialog);

    void injectFirstCoinDialog(FirstCoinDialog dialog);
}
