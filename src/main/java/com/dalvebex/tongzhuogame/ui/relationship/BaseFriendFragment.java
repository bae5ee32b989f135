/*
 * Shows a pull-to-refresh list of users kept in friendList, with a count line, an optional group
 * entry header and an empty view that can retry. Subclasses supply the load call (reloadList), the
 * count string (getCountTextRes) and the long-press menu (showFriendMenu). Loaded data comes back
 * through showFollowers on success and hideLoading on failure. bindViews must run before any of
 * these callbacks, because they use the adapter, count header and empty view it creates, and
 * releaseHolders nulls those references again. The adapter is built over friendList itself, so
 * every update changes that list and then notifies the adapter.
 */
package com.dalvebex.tongzhuogame.ui.relationship;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.views.refresh_header.TzRefreshHeader;
import com.dalvebex.model.user_info.types.UserInfoModel;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.group_list.GroupListActivity;
import com.dalvebex.tongzhuogame.ui.profile.ProfileActivity;
import com.dalvebex.tongzhuogame.ui.relationship.adapter.FriendAdapter;
import com.dalvebex.tongzhuogame.ui.relationship.model.FriendLocationItem;
import com.dalvebex.tongzhuogame.utils.EventTracker;
import com.dalvebex.tongzhuogame.utils.widget.EmptyView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseFriendFragment<V extends MvpView, P extends MvpPresenter<V>> extends BaseFragment<V, P> {

    @BindView(R.id.mFriendNum)
    TextView mFriendNum;

    @BindView(R.id.mRefreshView)
    SmartRefreshLayout mRefreshView;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    /**
     * Click listeners use the position they receive as an index into friendList, the same list
     * this adapter displays.
     */
    FriendAdapter friendAdapter;

    /**
     * Despite its name, this view is added as a header, not a footer. It carries the count text
     * shown while the list has items.
     */
    View footerView;

    TextView footerFriendNum;

    private LinearLayoutManager layoutManager;

    private EmptyView emptyView;

    /**
     * Read in bindViews, so a subclass must set it before that call. If it is false,
     * groupEntryView is never inflated and addGroupEntryHeader adds nothing.
     */
    protected boolean hasGroupEntry;

    protected View groupEntryView;

    List<FriendLocationItem> friendList = new ArrayList<>();

    /**
     * Sent to ProfileActivity on item click. Subclasses overwrite it after super.bindViews, and
     * that still works because the click lambda reads the field when tapped, not when registered.
     */
    protected String listType = "friends";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_friend;
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        // Pull-to-refresh reloads through the same reloadList() that lazy load and the empty
        // view's retry use.
        mRefreshView.setOnRefreshListener((OnRefreshListener) refreshLayout -> reloadList());
        TzRefreshHeader tzRefreshHeader = new TzRefreshHeader(getContext());
        mRefreshView.setRefreshHeader(tzRefreshHeader, -1, DisplayUtils.dpToPx(65));
        mRefreshView.setHeaderMaxDragRate(1.5f);
        mRefreshView.setHeaderHeight(65.0f);
        mRefreshView.setHeaderTriggerRate(1.5f);

        layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        friendAdapter = new FriendAdapter(R.layout.item_friend, friendList);
        // Keeps header views visible while the empty view shows, so an empty friend list can still
        // show the group entry.
        friendAdapter.setHeaderAndEmpty(true);
        friendAdapter.openLoadAnimation();
        mRecyclerView.setAdapter(friendAdapter);
        friendAdapter.setOnItemClickListener((adapter, view1, position) -> {
            // Opens the tapped user's profile, tagged with the current listType.
            startActivity(ProfileActivity.newInstance(getActivity(),
                    friendList.get(position).getUser().uid(), null, this.listType));
        });
        friendAdapter.setOnItemLongClickListener((adapter, view1, position) -> {
            UserInfoModel userInfo = friendList.get(position).getUser();
            showFriendMenu(position, userInfo.uid(), userInfo.username());
            // Returning true consumes the long press, so the item click does not also fire.
            return true;
        });
        friendAdapter.setEmptyView(createEmptyView());
        // Inflated without a parent and not attached here; updateFriendCount adds it as a header
        // once a load reports items.
        footerView = getLayoutInflater().inflate(R.layout.item_footer_friends, null);
        footerFriendNum = (TextView) footerView.findViewById(R.id.mFriendNum);
        if (hasGroupEntry) {
            groupEntryView = getLayoutInflater().inflate(R.layout.group_entry, null);
            View redDot = groupEntryView.findViewById(R.id.mRedDot);
            groupEntryView.findViewById(R.id.mGotoGroupList).setOnClickListener(v -> {
                // Tapping clears the red dot before opening the group list for the signed-in user.
                if (redDot.getVisibility() == View.VISIBLE) {
                    redDot.setVisibility(View.INVISIBLE);
                }
                startActivity(GroupListActivity.getInstanse(getContext(), AppLike.selfUid()));
            });
            // show the red dot until the group entry guide has been marked once
            if (!EventTracker.isFlagSet("GROUP_DOT_GUIDE")) {
                redDot.setVisibility(View.VISIBLE);
                // The flag is set in the same pass that shows the dot, so later bindViews calls
                // leave the dot hidden.
                EventTracker.setFlag("GROUP_DOT_GUIDE");
            }
        }
    }

    /**
     * Called after a confirmed delete. A position past the end skips the removal but still
     * refreshes both count texts. For example, 3 items with position 1 removed leaves both texts
     * showing 2. When the list becomes empty, the count header is dropped, leaving only the group
     * entry if there is one.
     */
    public void removeFriend(int position) {
        if (position < friendList.size()) {
            friendList.remove(position);
        }
        footerFriendNum.setText(getString(getCountTextRes(), friendList.size()));
        mFriendNum.setText(getString(getCountTextRes(), friendList.size()));
        if (friendList.size() == 0) {
            friendAdapter.removeHeaderView(footerView);
        }
        friendAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        reloadList();
    }

    public void hideLoading() {
        // Failure path: marks the refresh as unsuccessful and switches the empty view to its error
        // state, whose retry calls reloadList.
        mRefreshView.finishRefresh(false);
        emptyView.showError();
    }

    private EmptyView createEmptyView() {
        emptyView = new EmptyView(getContext());
        emptyView.setEmptyText("");
        emptyView.setErrorRetryCallback(this::reloadList);
        return emptyView;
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
        emptyView = null;
    }

    /**
     * Success path: replaces the whole list with the loaded items. showEmpty is set first, so an
     * empty result shows the empty state rather than a leftover error.
     */
    public void showFollowers(List<FriendLocationItem> followers) {
        emptyView.showEmpty();
        mRefreshView.finishRefresh(true);
        friendList.clear();
        friendList.addAll(followers);
        friendAdapter.notifyDataSetChanged();
        updateFriendCount(followers.size());
    }

    /**
     * Rebuilds the headers from scratch on each load, so repeated refreshes don't stack
     * duplicates. With items, it adds the group entry (if any), then the count header, and hides
     * mFriendNum. With no items and no group entry, it hides the list and shows the zero count in
     * mFriendNum. With a group entry, the list stays visible with that header alone.
     */
    private void updateFriendCount(int size) {
        friendAdapter.removeAllFooterView();
        if (size > 0) {
            friendAdapter.removeAllHeaderView();
            // Added before the count header so the group entry is the top row.
            addGroupEntryHeader();
            footerFriendNum.setText(getString(getCountTextRes(), size));
            friendAdapter.addHeaderView(footerView);
            mFriendNum.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        } else {
            if (!hasGroupEntry) {
                mFriendNum.setText(getString(getCountTextRes(), size));
                mRecyclerView.setVisibility(View.GONE);
                mFriendNum.setVisibility(View.VISIBLE);
            } else {
                friendAdapter.removeAllHeaderView();
                addGroupEntryHeader();
                mRecyclerView.setVisibility(View.VISIBLE);
            }
        }
    }

    private void addGroupEntryHeader() {
        if (hasGroupEntry) {
            friendAdapter.addHeaderView(groupEntryView);
        }
    }

    public abstract void reloadList();

    /**
     * String resource formatted with one argument, the current item count.
     */
    public abstract int getCountTextRes();

    /**
     * Hook with no behavior here; FollowerFragment calls it after a follower is deleted.
     */
    protected void onUserSelected(long userId) {

    }

    /**
     * Receives the long-pressed position and that user's uid and name. Each implementation here
     * calls removeFriend with that position once the user confirms a delete.
     */
    public abstract void showFriendMenu(int position, long uid, String username);
}
