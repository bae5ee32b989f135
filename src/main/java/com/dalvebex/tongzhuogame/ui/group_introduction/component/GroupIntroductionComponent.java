/*
 * Declares the injection and lookup surface for the group introduction screens. It is backed by
 * the listed modules and by objects exported from ApplicationComponent. It is scoped @PerActivity,
 * so @PerActivity providers in its modules yield one instance per component. A builder must be
 * given an ApplicationComponent before build(), and the inject methods should run before the
 * screens read their injected fields.
 */
package com.dalvebex.tongzhuogame.ui.group_introduction.component;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.model.challenge.ChallengeApiModule;
import com.dalvebex.model.common.CommonApiModule;
import com.dalvebex.model.game.GameModule;
import com.dalvebex.model.game.third_party.ThirdPartyGameModule;
import com.dalvebex.model.group.GroupModule;
import com.dalvebex.model.multimedia.MultiMediaApiModule;
import com.dalvebex.model.user_info.UserInfoModule;
import com.dalvebex.model.vip.VipApiModule;
import com.dalvebex.tongzhuogame.app.di.ApplicationComponent;
import com.dalvebex.tongzhuogame.ui.group_introduction.EditGroupApplicationFragment;
import com.dalvebex.tongzhuogame.ui.group_introduction.FamilyIntroductionFragment;
import com.dalvebex.tongzhuogame.ui.group_introduction.GroupIntroctionMembersFragment;
import com.dalvebex.tongzhuogame.ui.group_introduction.GroupIntroductionActivity;
import com.dalvebex.tongzhuogame.ui.group_introduction.GroupIntroductionFragment;
import com.dalvebex.tongzhuogame.ui.group_introduction.contract.EditGroupApplicationPresenterApi;
import com.dalvebex.tongzhuogame.ui.group_introduction.contract.GroupIntroductionPresenterApi;
import com.dalvebex.tongzhuogame.ui.group_setting.presenter.GroupSettingPresenter;

import dagger.Component;

@PerActivity
@Component(
        modules = {
                GroupIntroductionModule.class,
                UserInfoModule.class,
                GroupModule.class,
                MultiMediaApiModule.class,
                CommonApiModule.class,
                VipApiModule.class,
                GameModule.class,
                ThirdPartyGameModule.class,
                ChallengeApiModule.class
        },
        dependencies = ApplicationComponent.class
)
public interface GroupIntroductionComponent {

    // Each inject method fills the fields of the object passed in; the fragments receive only the
    // event bus and resources.
    void injectGroupIntroductionActivity(GroupIntroductionActivity activity);

    void injectGroupIntroductionFragment(GroupIntroductionFragment groupIntroductionFragment);

    void injectEditGroupApplicationFragment(EditGroupApplicationFragment fragment);

    void injectGroupIntroctionMembersFragment(GroupIntroctionMembersFragment fragment);

    void injectFamilyIntroductionFragment(FamilyIntroductionFragment fragment);

    // The getters return scoped presenters, typed by the interface each screen talks to; repeated
    // calls on one component return the same object.
    GroupIntroductionPresenterApi getPrimaryGroupPresenterView();

    EditGroupApplicationPresenterApi getSecondaryGroupPresenterView();

    GroupSettingPresenter getGroupSettingView();
}
