/*
 * Following list tab. It loads through the following presenter, tags profile opens with
 * "following", and its long-press menu unfollows a user after a confirm dialog. It follows the
 * same flow as FollowerFragment, except that the confirm step also records an "unfollow" tracking
 * event and onFollowingDeleted does nothing.
 */
package com.dalvebex.tongzhuogame.ui.relationship;

import android.support.annotation.NonNull;
import android.view.View;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.relationship.contract.FollowingContract;
import com.dalvebex.tongzhuogame.ui.relationship.di.RelationshipComponent;
import com.dalvebex.tongzhuogame.utils.widget.TipsFragment;
import com.dalvebex.tongzhuogame.utils.widget.bottommenu.BottomMenuFragment;
import com.dalvebex.tongzhuogame.utils.widget.bottommenu.MenuItemFactory;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class FollowingFragment extends BaseFriendFragment<FollowingContract.View, FollowingContract.Presenter>
        implements FollowingContract.View {

    @Inject
    EventBus eventBus;

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        // Set after the base bindViews; the click listener reads it when tapped, so this value is
        // the one sent.
        this.listType = "following";
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    protected void initView() {
        RelationshipComponent relationshipComponent = getComponent(RelationshipComponent.class);
        relationshipComponent.injectFollowingFragment(this);
        presenter = relationshipComponent.followingPresenter();
    }

    @Override
    public void reloadList() {
        this.presenter.loadFollowings();
    }

    @Override
    public void showFriendMenu(int position, long uid, String username) {
        new BottomMenuFragment.Builder(getChildFragmentManager())
                .addItem(MenuItemFactory.createYellow(R.string.add_friend_cancel_following))
                .addItem(MenuItemFactory.createWhite(R.string.text_cancel))
                .setListener(itemPosition -> {
                    // Index 0 is the yellow unfollow item; index 1, cancel, has no case.
                    switch (itemPosition) {
                        case 0:
                            new TipsFragment.Builder(getContext())
                                    .setMessage(getString(R.string.follow_remove_following, username))
                                    .setHighlight(R.string.follow_remove_divider, R.color.color_212838, R.color.color_fa3c50)
                                    .setLeftTextRes(R.string.text_cancel)
                                    .setConfirmTextRes(R.string.text_sure)
                                    .setRightListener(v -> {
                                        // Order on confirm: request the unfollow, drop the row
                                        // locally, then log the event with the uid and the
                                        // "following" source.
                                        this.presenter.deleteFollowing(uid);
                                        this.removeFriend(position);
                                        AppLike.getTrackManager().trackEvent("unfollow", StatisticJsonBuilder.optionalUidReferJson(uid, "following"));
                                    })
                                    .show(getChildFragmentManager());
                            break;
                    }
                })
                .show();
    }

    @Override
    public int getCountTextRes() {
        return R.string.following_number;
    }

    @Override
    public void onFollowingDeleted(long id) {

    }
}
