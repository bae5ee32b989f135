/*
 * Binds each concrete relationship presenter to the contract interface that the screens ask for.
 * Every @Provides method returns its argument unchanged, so the contract and the concrete
 * presenter are the same object. @PerActivity keeps each binding to one instance per component.
 */
package com.dalvebex.tongzhuogame.ui.relationship.di;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.tongzhuogame.ui.relationship.FollowerPresenter;
import com.dalvebex.tongzhuogame.ui.relationship.FollowingPresenter;
import com.dalvebex.tongzhuogame.ui.relationship.FriendPresenter;
import com.dalvebex.tongzhuogame.ui.relationship.RelationshipPresenter;
import com.dalvebex.tongzhuogame.ui.relationship.contract.FollowerContract;
import com.dalvebex.tongzhuogame.ui.relationship.contract.FollowingContract;
import com.dalvebex.tongzhuogame.ui.relationship.contract.FriendContract;
import com.dalvebex.tongzhuogame.ui.relationship.contract.RelationshipContract;

import dagger.Module;
import dagger.Provides;

@Module
public class RelationshipModule {

    @PerActivity
    @Provides
    FollowerContract.FollowerPresenterContract provideFollowerPresenter(FollowerPresenter presenter) {
        return presenter;
    }

    @PerActivity
    @Provides
    FollowingContract.Presenter provideFollowingPresenter(FollowingPresenter presenter) {
        return presenter;
    }

    /**
     * The friend presenter is exposed as FriendContract.RelationshipHelper. Injection points and
     * component accessors must request that exact type.
     */
    @PerActivity
    @Provides
    FriendContract.RelationshipHelper provideFriendPresenter(FriendPresenter presenter) {
        return presenter;
    }

    @PerActivity
    @Provides
    RelationshipContract.Presenter provideRelationshipPresenter(RelationshipPresenter presenter) {
        return presenter;
    }
}
