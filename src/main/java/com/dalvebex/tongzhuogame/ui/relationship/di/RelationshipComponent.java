/*
 * Declares the per-activity injection graph for the relationship screens. It depends on
 * ApplicationComponent for shared objects and draws on four modules for presenters and API
 * clients. Callers use the inject methods to fill the fields of the activity and its fragments.
 * They use the accessor methods to get presenters through their contract interfaces rather than
 * their concrete classes.
 */
package com.dalvebex.tongzhuogame.ui.relationship.di;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.model.challenge.ChallengeApiModule;
import com.dalvebex.model.user_info.UserInfoModule;
import com.dalvebex.model.vip.VipApiModule;
import com.dalvebex.tongzhuogame.app.di.ApplicationComponent;
import com.dalvebex.tongzhuogame.ui.relationship.FollowerFragment;
import com.dalvebex.tongzhuogame.ui.relationship.FollowingFragment;
import com.dalvebex.tongzhuogame.ui.relationship.FriendFragment;
import com.dalvebex.tongzhuogame.ui.relationship.RelationshipActivity;
import com.dalvebex.tongzhuogame.ui.relationship.RelationshipFragment;
import com.dalvebex.tongzhuogame.ui.relationship.contract.FollowerContract;
import com.dalvebex.tongzhuogame.ui.relationship.contract.FollowingContract;
import com.dalvebex.tongzhuogame.ui.relationship.contract.FriendContract;
import com.dalvebex.tongzhuogame.ui.relationship.contract.RelationshipContract;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class,
        modules = {RelationshipModule.class, UserInfoModule.class, VipApiModule.class, ChallengeApiModule.class})
public interface RelationshipComponent {

    void injectRelationshipActivity(RelationshipActivity relationshipActivity);

    void injectRelationshipFragment(RelationshipFragment relationshipFragment);

    void injectFriendFragment(FriendFragment friendFragment);

    void injectFollowingFragment(FollowingFragment followingFragment);

    void injectFollowerFragment(FollowerFragment followerFragment);

    FriendContract.RelationshipHelper friendPresenter();

    FollowingContract.Presenter followingPresenter();

    FollowerContract.FollowerPresenterContract followerPresenter();

    // Despite the accessor's name, this returns the RelationshipContract.Presenter binding, which
    // RelationshipModule fills with a RelationshipPresenter.
    RelationshipContract.Presenter searchPresenter();
}
