/*
 * Friends tab, and the only list here with the group entry header. initView sets hasGroupEntry,
 * which the base bindViews reads to inflate that header, and showGroupCount writes the group count
 * into it. The long-press menu can either remove the user as a follower or cancel following, each
 * behind its own confirm dialog. Besides pull-to-refresh, two EventBus events trigger partial
 * reloads: a count holder reporting 1 reloads friends, and a group list refresh reloads the group
 * count.
 */
package com.dalvebex.tongzhuogame.ui.relationship;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.group_list.event.RefreshGroupListEvent;
import com.dalvebex.tongzhuogame.ui.home.holders.CountHolder;
import com.dalvebex.tongzhuogame.ui.relationship.contract.FriendContract;
import com.dalvebex.tongzhuogame.ui.relationship.di.RelationshipComponent;
import com.dalvebex.tongzhuogame.utils.widget.TipsFragment;
import com.dalvebex.tongzhuogame.utils.widget.bottommenu.BottomMenuFragment;
import com.dalvebex.tongzhuogame.utils.widget.bottommenu.MenuItemFactory;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FriendFragment extends BaseFriendFragment<FriendContract.View, FriendContract.RelationshipHelper>
        implements FriendContract.View {

    @Inject
    EventBus eventBus;

    /**
     * Used only to fetch the groups label in showGroupCount.
     */
    @Inject
    Resources resources;

    int type;

    /**
     * Stores type in the arguments Bundle so it survives fragment recreation; onCreate reads it
     * back.
     */
    public static FriendFragment create(int type) {
        FriendFragment fragment = new FriendFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void showGroupCount(int count) {
        ((TextView) groupEntryView.findViewById(R.id.mNameTV)).setText(resources.getText(R.string.text_groups) + " (" + count + ")");
    }

    @Override
    public void showFriendMenu(int position, long uid, String username) {
        new BottomMenuFragment.Builder(getChildFragmentManager())
                .addItem(MenuItemFactory.createRed(R.string.add_friend_remove_follower))
                .addItem(MenuItemFactory.createYellow(R.string.add_friend_cancel_following))
                .addItem(MenuItemFactory.createWhite(R.string.text_cancel))
                .setListener(itemPosition -> {
                    // Index 0 removes the follower and index 1 cancels following. Both then drop
                    // the row from this list. Index 2, cancel, has no case.
                    switch (itemPosition) {
                        case 0:
                            new TipsFragment.Builder(getContext())
                                    .setMessage(getString(R.string.follow_remove_follower, username))
                                    .setHighlight(R.string.follow_remove_divider, R.color.color_212838, R.color.color_fa3c50)
                                    .setLeftTextRes(R.string.text_cancel)
                                    .setConfirmTextRes(R.string.text_sure)
                                    .setRightListener(v -> {
                                        this.presenter.deleteFollower(uid);
                                        this.removeFriend(position);
                                    })
                                    .show(getChildFragmentManager());
                            break;
                        case 1:
                            new TipsFragment.Builder(getContext())
                                    .setMessage(getString(R.string.follow_remove_following, username))
                                    .setHighlight(R.string.follow_remove_divider, R.color.color_212838, R.color.color_fa3c50)
                                    .setLeftTextRes(R.string.text_cancel)
                                    .setConfirmTextRes(R.string.text_sure)
                                    .setRightListener(v -> {
                                        this.presenter.deleteFollowing(uid);
                                        this.removeFriend(position);
                                    })
                                    .show(getChildFragmentManager());
                            break;
                    }
                })
                .show();
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    protected void initView() {
        RelationshipComponent relationshipComponent = getComponent(RelationshipComponent.class);
        relationshipComponent.injectFriendFragment(this);
        presenter = relationshipComponent.friendPresenter();
        // Must be set before the base bindViews runs, because that method inflates the group entry
        // only when this is true.
        hasGroupEntry = true;
    }

    /**
     * A refresh runs both loads. loadGroupCount is also what a group list refresh event triggers
     * on its own.
     */
    @Override
    public void reloadList() {
        this.presenter.loadGroupCount();
        this.presenter.loadFriends();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Arguments are absent if the fragment was built without create(); type then keeps its
        // default of 0.
        if (bundle != null) {
            type = bundle.getInt("type");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshData(CountHolder countHolder) {
        // Delivered on the main thread. Only a count of exactly 1 reloads friends; any other count
        // is ignored, and the group count is not reloaded here.
        if (countHolder.getCount() == 1) {
            presenter.loadFriends();
        }
    }

    /**
     * A group list change reruns only loadGroupCount, not loadFriends.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshGroupListEvent(RefreshGroupListEvent refreshEvent) {
        this.presenter.loadGroupCount();
    }

    @Override
    public void onFriendDeleted(long id) {

    }

    @Override
    public int getCountTextRes() {
        return R.string.friend_number;
    }
}
