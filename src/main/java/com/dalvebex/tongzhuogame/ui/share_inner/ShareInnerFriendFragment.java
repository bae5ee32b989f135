/*
 * Shows the user's friend list and, after a confirmation dialog, shares the room described by a
 * ShareInnerInfo to the friend that was tapped. onAttach requires a host that implements
 * ShareInnerNavigator, and onCreate reads the room info from the arguments. initView injects the
 * fragment and takes the presenter from ShareInnerComponent, and bindViews builds the list with a
 * group-entry header, then asks the presenter for friends and the group count. The presenter
 * answers through showFriends, hideRefreshing, updateGroupCount, onShareSuccess and onShareFail. A
 * successful share posts TurnState and FlagState events and closes the host activity.
 */
package com.dalvebex.tongzhuogame.ui.share_inner;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.felix.supertoolbar.toolbar.FelixToolbar;
import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.common.utils.prefs.PreferenceHelper;
import com.dalvebex.model.game_live.ShareInnerInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.home.holders.CountHolder;
import com.dalvebex.tongzhuogame.ui.home.holders.TurnState;
import com.dalvebex.tongzhuogame.ui.relationship.adapter.FriendAdapter;
import com.dalvebex.tongzhuogame.ui.relationship.model.FriendLocationItem;
import com.dalvebex.tongzhuogame.ui.share_inner.di.ShareInnerComponent;
import com.dalvebex.tongzhuogame.ui.share_inner.share.FriendShareContract;
import com.dalvebex.tongzhuogame.utils.widget.TipsFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShareInnerFriendFragment extends BaseFragment<FriendShareContract.FriendShareViewContract, FriendShareContract.FriendSharePresenterContract>
        implements FriendShareContract.FriendShareViewContract {

    /**
     * Filled in during initView and handed to the base class through getEventBus; it is also used
     * to post the FlagState and TurnState events.
     */
    @Inject
    EventBus eventBus;
    @Inject
    Resources resources;

    @BindView(R.id.mFriendNum)
    TextView mFriendNum;
    @BindView(R.id.mTitleBar)
    FelixToolbar mTitleBar;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mRefreshView)
    SwipeRefreshLayout mRefreshView;

    /**
     * Set in onCreate from the "mRoomInfo" argument and stays null when the fragment was created
     * without arguments; the click handlers and the share dialog read it to pick the share title
     * and the throttling rule.
     */
    ShareInnerInfo mRoomInfo;
    /**
     * Header label created in createHeaderView; updateGroupCount writes into it, so that callback
     * only works after bindViews has run.
     */
    TextView groupsTitleView;

    FriendAdapter friendAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Inflated once in bindViews and attached again by updateFriendCount after every reload, so it
     * is never rebuilt per load.
     */
    View footerView;
    TextView footerFriendNum;
    private ShareInnerNavigator controller;

    /**
     * The same list instance is given to FriendAdapter, so showFriends changes its contents in
     * place instead of replacing it, and click positions index straight into it.
     */
    List<FriendLocationItem> friends = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_select_cp_friend;
    }

    /**
     * Stores the room info under the "mRoomInfo" key that onCreate reads back.
     */
    public static ShareInnerFriendFragment newInstance(ShareInnerInfo mRoomInfo) {
        ShareInnerFriendFragment fragment = new ShareInnerFriendFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("mRoomInfo", mRoomInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Looks up the friend by the adapter position and shows a cancel/confirm dialog; only the
     * confirm button calls presenter.share, with the friend's uid converted to a string as the
     * target.
     */
    private void shareToFriend(int position) {
        FriendLocationItem friend = friends.get(position);

        TipsFragment.Builder builder = new TipsFragment.Builder(getContext());
        builder.setMessage(getResources().getString(R.string.share_inner_tip_title, friend.getUser().username()))
                .setLeftTextRes(R.string.text_cancel)
                .setConfirmTextRes(R.string.text_sure)
                .setRightListener(view -> {
                    // The party-game check comes first, so a room that reports both party game and
                    // party gets the fixed party-game title; a party room gets a title built from
                    // its current title, and any other room is shared unchanged.
                    if (mRoomInfo.isPartyGame()) {
                        presenter.share(ShareInnerInfo.updateTitle(mRoomInfo, getString(R.string.live_invite_im_roomer_party_game)), String.valueOf(friend.getUser().uid()));
                    } else if (mRoomInfo.isParty()) {
                        presenter.share(ShareInnerInfo.updateTitle(mRoomInfo, getString(R.string.live_invite_im_roomer_party, mRoomInfo.title())), String.valueOf(friend.getUser().uid()));
                    } else {
                        presenter.share(mRoomInfo, String.valueOf(friend.getUser().uid()));
                    }
                })
                .show(getChildFragmentManager());
    }

    @Override
    @NonNull
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof ShareInnerNavigator) {
            controller = (ShareInnerNavigator) activity;
        } else {
            throw new IllegalStateException("Parent activity must implement CPController.");
        }
    }

    @Override
    protected void initView() {
        ShareInnerComponent shareInnerComponent = getComponent(ShareInnerComponent.class);
        shareInnerComponent.inject(this);
        presenter = shareInnerComponent.friendSharePresenter();
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        mRefreshView.setColorSchemeResources(R.color.tz_theme, R.color.tz_red);
        // Pull-to-refresh reloads the friends; the spinner is stopped by showFriends on success or
        // by hideRefreshing.
        mRefreshView.setOnRefreshListener(() -> presenter.loadFriends());
        layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        friendAdapter = new FriendAdapter(R.layout.item_friend, friends);
        friendAdapter.openLoadAnimation();
        friendAdapter.addHeaderView(createHeaderView());
        mRecyclerView.setAdapter(friendAdapter);
        // Rooms that are not live, party or party game share at once. The others are limited to
        // one share per 5 seconds, measured from the time stored under "LIVE_IM_SHARE". With the
        // default 0 the gap is the full current time, so the share goes ahead. With a stored 10000
        // and a current time of 13000 the gap is 3000, which is not above 5000, so a warning toast
        // is shown instead.
        friendAdapter.setOnItemClickListener((adapter, view1, position) -> {
            if (!mRoomInfo.isLive() && !mRoomInfo.isParty() && !mRoomInfo.isPartyGame()) {
                shareToFriend(position);
                return;
            }
            if (System.currentTimeMillis() - PreferenceHelper.getLong("LIVE_IM_SHARE", 0L) > 5000L) {
                shareToFriend(position);
            } else {
                ToastUtils.showWarningToast(R.string.live_share_tips);
            }
        });

        // The footer is created here but only added to the adapter by updateFriendCount, once a
        // non-empty list arrives.
        footerView = getActivity().getLayoutInflater().inflate(R.layout.item_footer_friends, null);
        footerFriendNum = (TextView) footerView.findViewById(R.id.mFriendNum);
        mTitleBar.setLeftButtonClickListener(view1 -> {
            // Leaving by the back button posts FlagState(false); onShareSuccess posts
            // FlagState(true) instead.
            eventBus.post(new FlagState(false));
            getActivity().finish();
        });
        // Starts the first friend load and the group count request; the results come back through
        // showFriends and updateGroupCount.
        presenter.loadFriends();
        presenter.loadGroupCount();
    }

    @Override
    public void showFriends(List<FriendLocationItem> items) {
        mRefreshView.setRefreshing(false);
        friends.clear();
        friends.addAll(items);
        friendAdapter.notifyDataSetChanged();
        updateFriendCount(friends.size());
    }

    @Override
    public void hideRefreshing() {
        mRefreshView.setRefreshing(false);
    }

    private void updateFriendCount(int count) {
        // Removes the footer first so that repeated calls never stack more than one footer. With a
        // count of 0 the list is hidden and mFriendNum shows the formatted count instead; with a
        // positive count, for example 4, the footer shows the count and the list is visible.
        friendAdapter.removeAllFooterView();
        if (count > 0) {
            footerFriendNum.setText(resources.getString(R.string.friend_number, count));
            friendAdapter.addFooterView(footerView);
            mFriendNum.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        } else {
            mFriendNum.setText(resources.getString(R.string.friend_number, count));
            mRecyclerView.setVisibility(View.GONE);
            mFriendNum.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void releaseHolders() {
        super.releaseHolders();
        mFriendNum = null;
        mRefreshView = null;
        mRecyclerView = null;
        friendAdapter = null;
        footerView = null;
        footerFriendNum = null;
        layoutManager = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle argument = getArguments();
        // Without arguments the method returns early and mRoomInfo stays null.
        if (argument == null) {
            return;
        }
        mRoomInfo = argument.getParcelable("mRoomInfo");
    }

    /**
     * Builds the list header: a row that opens group selection through the navigator, plus a label
     * kept in groupsTitleView for later count updates.
     */
    private View createHeaderView() {
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.layout_recent_header, null);
        View viewGroup = headerView.findViewById(R.id.select_friend);
        viewGroup.setOnClickListener(view -> controller.selectGroup());
        ImageView imageView = (ImageView) headerView.findViewById(R.id.mIconIv);
        imageView.setImageResource(R.drawable.group_list_create);
        groupsTitleView = (TextView) headerView.findViewById(R.id.mTvText);
        groupsTitleView.setText(R.string.text_groups);
        TextView textView = (TextView) headerView.findViewById(R.id.mOpText);
        textView.setText(R.string.my_friend_list);
        return headerView;
    }

    /**
     * Delivered on the main thread. Only a count of exactly 1 reloads the friend list; any other
     * value is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshData(CountHolder countHolder) {
        if (countHolder.getCount() == 1) {
            presenter.loadFriends();
        }
    }

    @Override
    public void updateGroupCount(int count) {
        groupsTitleView.setText(getString(R.string.text_groups) + " (" + count + ")");
    }

    @Override
    public void onShareSuccess() {
        ToastUtils.showSuccessToast(R.string.share_success);
        eventBus.post(TurnState.startState());
        eventBus.post(new FlagState(true));
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    @Override
    public void onShareFail() {
        ToastUtils.showErrorToast(R.string.share_fail);
    }
}
