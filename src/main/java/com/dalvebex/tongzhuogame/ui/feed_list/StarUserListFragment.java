/*
 * Shows a scrollable list of users tied to one feed and lets the viewer follow, unfollow or open
 * each user's profile. The feed id and channel are passed in through newInstance and read back in
 * onCreate. initView injects the presenter, and bindViews wires the toolbar and adapter and then
 * starts the first load. The presenter answers through the StarUserListView callbacks showUsers,
 * showFollowCount and showUserCount, which edit the adapter's list in place. Follow changes made
 * elsewhere arrive as FollowChangeEvent on the main thread and update the matching row.
 */
package com.dalvebex.tongzhuogame.ui.feed_list;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.felix.supertoolbar.toolbar.FelixToolbar;
import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.model.user_info.types.FeedBusinessUser;
import com.dalvebex.model.user_info.types.UserInfoModel;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.feed_list.adapter.StarUserListAdapter;
import com.dalvebex.tongzhuogame.ui.feed_list.contract.StarUserListPresenterContract;
import com.dalvebex.tongzhuogame.ui.feed_list.contract.StarUserListView;
import com.dalvebex.tongzhuogame.ui.feed_list.di.FeedListComponent;
import com.dalvebex.tongzhuogame.ui.profile.ProfileActivity;
import com.dalvebex.tongzhuogame.ui.relationship.model.FollowChangeEvent;
import com.dalvebex.tongzhuogame.utils.widget.TipsFragment;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StarUserListFragment extends BaseFragment<StarUserListView, StarUserListPresenterContract>
        implements StarUserListView {

    /**
     * Resources and EventBus are filled in by FeedListComponent.injectStarUserListFragment in
     * initView.
     */
    @Inject Resources resources;
    @Inject EventBus eventBus;

    @BindView(R.id.mTitleBar) FelixToolbar mTitleBar;
    @BindView(R.id.mStarUsersRv) RecyclerView mStarUsersRv;

    private StarUserListAdapter adapter;
    /**
     * Set in onAttach from the host activity and used by the toolbar's back button to pop the back
     * stack.
     */
    FeedListNavigator controller;
    /**
     * Both are read from the arguments in onCreate; channel is passed on to follow tracking and to
     * the profile screen.
     */
    String feedId, channel;

    /**
     * The "feed_id" and "channel" keys written here must match the ones onCreate reads back.
     */
    public static StarUserListFragment newInstance(String feedId, String channel) {
        StarUserListFragment fragment = new StarUserListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("feed_id", feedId);
        bundle.putString("channel", channel);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void showFollowCount(int position) {
        // Replaces the row with whatever FeedBusinessUser.updateHasFollowed returns for the
        // current entry, then redraws only that row; position must be a valid index into the
        // adapter's data.
        adapter.getData().set(position, FeedBusinessUser.updateHasFollowed(adapter.getData().get(position)));
        adapter.notifyItemChanged(position);
    }

    @Override
    protected void bindViews(View rootView) {
        super.bindViews(rootView);
        // controller is set in onAttach, which runs before the views are bound, so the listener
        // can use it.
        mTitleBar.setLeftButtonClickListener(v -> controller.popBackStack());
        mStarUsersRv.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts with no data; rows arrive through showUsers, which appends to
        // adapter.getData().
        adapter = new StarUserListAdapter(R.layout.item_star_user, null);
        adapter.bindToRecyclerView(mStarUsersRv);
        adapter.disableLoadMoreIfNotFullPage();
        // Load-more fires while 4 rows are still left before the end, so the next page is
        // requested before the user reaches the bottom.
        adapter.setPreLoadNumber(4);
        // Only the first page comes from loadStarUsers; every later page comes from
        // loadRecommendUsers.
        adapter.setOnLoadMoreListener(() -> presenter.loadRecommendUsers(), mStarUsersRv);
        adapter.setPositionListener(position -> {
            FeedBusinessUser tagUserInfo = adapter.getData().get(position);
            // A user who is a friend or already followed gets a confirmation dialog before
            // unfollowing; any other user is followed at once, with channel passed along for
            // tracking.
            if (tagUserInfo.is_friend() || tagUserInfo.has_followed()) {
                showCancelFollowingDialog(position, tagUserInfo);
            } else {
                presenter.followUserWithTrack(tagUserInfo, position, channel);
            }
        });
        adapter.setOnItemClickListener((adapter, view, position) -> {
            UserInfoModel tagUserInfo = (FeedBusinessUser) adapter.getData().get(position);
            // Opens the profile of the tapped user with this screen's channel; the remaining
            // arguments are left null or false.
            startActivity(ProfileActivity.getInstanse(getContext(), tagUserInfo.uid(), channel, null, null, false,
                    null));
        });
        // presenter must already be set, which initView does, because this first load runs
        // directly inside bindViews.
        presenter.loadStarUsers(feedId);
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        // Supplies the injected bus to BaseFragment; the @NonNull contract holds once injection in
        // initView has run.
        return eventBus;
    }

    @Override
    public void showUsers(List<FeedBusinessUser> data, boolean noMore) {
        // Appends instead of replacing, so every page builds on the ones before it, then redraws
        // the whole list.
        adapter.getData().addAll(data);
        adapter.notifyDataSetChanged();
        // noMore tells the adapter to show its end state and stop asking for pages; otherwise it
        // only clears the loading state.
        if (noMore) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    protected void initView() {
        FeedListComponent component = getComponent(FeedListComponent.class);
        component.injectStarUserListFragment(this);
        // The presenter comes from the same component that injected the fields above.
        presenter = component.getTagPresenter();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails fast when the host cannot act as a FeedListNavigator, because the back button
        // depends on it.
        if (!(activity instanceof FeedListNavigator)) {
            throw new IllegalStateException("Parent activity must implement FeedListController.");
        }

        this.controller = (FeedListNavigator) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the fragment was made by newInstance; without arguments, getArguments() returns
        // null here.
        Bundle bundle = getArguments();
        feedId = bundle.getString("feed_id");
        channel = bundle.getString("channel");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshFollowing(FollowChangeEvent event) {
        // Only events whose isUnfollowable() is true are handled; all others are ignored.
        if (event.isUnfollowable()) {
            if (!adapter.getData().isEmpty()) {
                int followPosition = -1;
                List<FeedBusinessUser> users = adapter.getData();
                // The loop runs to the end, so if the same uid appears more than once, the last
                // match wins.
                for (int i = 0; i < users.size(); i++) {
                    if (users.get(i).uid() == event.getUserId()) {
                        followPosition = i;
                    }
                }
                // the user may not be in this list
                if (followPosition >= 0) {
                    showFollowCount(followPosition);
                }
            }
        }
    }

    @Override
    public void showUserCount(int position) {
        // Mirrors showFollowCount but uses updateDeleteFollowing for the entry, then redraws that
        // single row.
        adapter.getData().set(position, FeedBusinessUser.updateDeleteFollowing(adapter.getData().get(position)));
        adapter.notifyItemChanged(position);
    }

    private void showCancelFollowingDialog(Integer position, FeedBusinessUser tagUserInfo) {

        // The message names the user, and tapping the right button sends the unfollow request for
        // that position; the position is not checked again, so it assumes the list has not shifted
        // while the dialog was open.
        new TipsFragment.Builder(getContext())
                .setMessage(getString(R.string.profile_setting_cancel_following_tag, tagUserInfo.username()))
                .setHighlight(R.string.follow_remove_divider, R.color.color_212838, R.color.color_fa3c50)
                .setConfirmTextRes(R.string.text_sure).setLeftTextRes(R.string.text_cancel)
                .setRightListener(v -> presenter.unfollowUser(tagUserInfo, position)).show(getChildFragmentManager());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_star_user_list;
    }

}
