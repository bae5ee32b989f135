/*
 * Follower list tab. It loads through the follower presenter, tags profile opens with "followers",
 * and offers a long-press menu that removes a follower after a confirm dialog. The host's
 * RelationshipComponent injects the EventBus and supplies the presenter in initView. Removal is
 * applied to the list locally as soon as the user confirms.
 */
package com.dalvebex.tongzhuogame.ui.relationship;

import android.support.annotation.NonNull;
import android.view.View;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.relationship.contract.FollowerContract;
import com.dalvebex.tongzhuogame.ui.relationship.di.RelationshipComponent;
import com.dalvebex.tongzhuogame.utils.widget.TipsFragment;
import com.dalvebex.tongzhuogame.utils.widget.bottommenu.BottomMenuFragment;
import com.dalvebex.tongzhuogame.utils.widget.bottommenu.MenuItemFactory;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class FollowerFragment extends BaseFriendFragment<FollowerContract.FollowerView, FollowerContract.FollowerPresenterContract>
        implements FollowerContract.FollowerView {

    @Inject
    EventBus eventBus;

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        // Overwritten after super.bindViews; the item click reads listType at tap time, so profile
        // opens still carry "followers".
        this.listType = "followers";
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    protected void initView() {
        RelationshipComponent relationshipComponent = getComponent(RelationshipComponent.class);
        relationshipComponent.injectFollowerFragment(this);
        presenter = relationshipComponent.followerPresenter();
    }

    @Override
    public void reloadList() {
        this.presenter.loadFollowers();
    }

    @Override
    public void showFriendMenu(int position, long uid, String username) {
        new BottomMenuFragment.Builder(getChildFragmentManager())
                .addItem(MenuItemFactory.createRed(R.string.add_friend_remove_follower))
                .addItem(MenuItemFactory.createWhite(R.string.text_cancel))
                .setListener(itemPosition -> {
                    // Only index 0, the red remove item, has an action; index 1 is cancel and has
                    // no case.
                    switch (itemPosition) {
                        case 0:
                            new TipsFragment.Builder(getContext())
                                    .setMessage(getString(R.string.follow_remove_follower, username))
                                    .setHighlight(R.string.follow_remove_divider, R.color.color_212838, R.color.color_fa3c50)
                                    .setLeftTextRes(R.string.text_cancel)
                                    .setConfirmTextRes(R.string.text_sure)
                                    .setRightListener(v -> {
                                        // Requests the delete and removes the row at once, without
                                        // waiting for the result. The position was captured at
                                        // long-press time.
                                        this.presenter.deleteFollower(uid);
                                        this.removeFriend(position);
                                    })
                                    .show(getChildFragmentManager());
                            break;
                    }
                })
                .show();
    }

    @Override
    public void onFollowerDeleted(long id) {
        // Forwards to onUserSelected, which does nothing in BaseFriendFragment.
        onUserSelected(id);
    }

    @Override
    public int getCountTextRes() {
        return R.string.follower_number;
    }
}
