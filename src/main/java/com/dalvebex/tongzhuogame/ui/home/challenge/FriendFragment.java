/*
 * Shows the user's friends in a pull-to-refresh list with a letter side bar and a friend-count
 * footer. The presenter's loadFriends runs on a pull, when the tab becomes visible, and on a
 * RefreshDataEvent of type 1. Its result arrives in onFriendsLoaded, which refills the users list,
 * rebuilds the letter map used by the item decoration and scrollToLetter, and updates the count
 * views. Tapping a friend opens their profile, and an unread-count event is forwarded to the
 * FriendCallback if one was set.
 */
package com.dalvebex.tongzhuogame.ui.home.challenge;

import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.utils.pinyin.PinyinHelper;
import com.dalvebex.model.user_info.types.Friend;
import com.dalvebex.model.user_info.types.UserInfoModel;
import com.dalvebex.model.user_info.types.pingxx.FriendUnreadCount;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.home.di.HomeComponent;
import com.dalvebex.tongzhuogame.ui.home.event.RefreshDataEvent;
import com.dalvebex.tongzhuogame.ui.home.challenge.FriendUtils.IndexItemDecoration;
import com.dalvebex.tongzhuogame.ui.home.challenge.FriendUtils.WaveSideBar;
import com.dalvebex.tongzhuogame.ui.home.challenge.contract.FriendContract;
import com.dalvebex.tongzhuogame.ui.home.challenge.adapters.FriendAdapter;
import com.dalvebex.tongzhuogame.ui.profile.ProfileActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import javax.inject.Inject;

import logging.core.Logger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FriendFragment extends BaseFragment<FriendContract.FriendContractView, FriendContract.FriendContractPresenter>
        implements FriendContract.FriendContractView {


    @Inject
    EventBus eventBus;

    @Inject
    Resources resources;

    @Override
    @NonNull
    protected EventBus provideEventBus() {
        return eventBus;
    }

    @BindView(R.id.mFriendNum)
    TextView mFriendNum;
    @BindView(R.id.mRefreshView)
    SwipeRefreshLayout mRefreshView;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.side_bar)
    WaveSideBar side_bar;

    FriendAdapter adapter;
    View footerView;
    TextView footerFriendNum;

    /**
     * Backs the adapter directly. onFriendsLoaded edits this same list in place, so reassigning it
     * would leave the adapter showing the old list.
     */
    List<UserInfoModel> users = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    // list position -> index letter of the first friend in that letter's group
    private LinkedHashMap<Integer, String> indexPositions = new LinkedHashMap<>();
    /**
     * Only set through newInstance(); a fragment restored by the system has no callback, and
     * getNewFriendUnreadCount then skips it.
     */
    private FriendCallback callback;

    public void setCallback(FriendCallback callback) {
        this.callback = callback;
    }

    public static FriendFragment newInstance(FriendCallback cb) {
        FriendFragment f = new FriendFragment();
        f.setCallback(cb);
        return f;
    }

    @Override
    protected void initializeInjector() {
        HomeComponent homeComponent = getComponent(HomeComponent.class);
        homeComponent.inject(this);
        // presenter stays null until this runs, which is why setUserVisibleHint checks it.
        presenter = homeComponent.friendPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_friend;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        mRefreshView.setColorSchemeResources(R.color.tz_theme, R.color.tz_red);
        mRefreshView.setOnRefreshListener(this::loadFriends);

        mRecyclerView.setLayoutManager(layoutManager = new LinearLayoutManager(getActivity()));
        // The decoration is handed the live indexPositions map that updateIndex later clears and
        // refills.
        mRecyclerView.addItemDecoration(new IndexItemDecoration(getActivity(), indexPositions));

        adapter = new FriendAdapter(R.layout.item_friend, users);
        adapter.openLoadAnimation();
        mRecyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(this::onItemClick);
        side_bar.setOnSelectIndexItemListener(this::scrollToLetter);

        // Inflated once and reattached by updateFriendCount after each load.
        footerView = getActivity().getLayoutInflater().inflate(R.layout.item_footer_friends, null);
        footerFriendNum = (TextView) footerView.findViewById(R.id.mFriendNum);
    }

    void loadFriends() {
        presenter.loadFriends();
    }

    @SuppressWarnings("unused")
    void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        startActivity(ProfileActivity.newInstance(getActivity(), users.get(position).uid(), null));
    }

    void scrollToLetter(String letter) {
        // Keys come out in insertion order, which updateIndex makes ascending, so the first match
        // is the earliest row for that letter. For example, with {0:A, 2:B, 3:C}, "B" scrolls row
        // 2 to the top. A letter that is not in the map leaves the list where it is.
        for (Integer index : indexPositions.keySet()) {
            if (indexPositions.get(index).equals(letter)) {
                layoutManager.scrollToPositionWithOffset(index, 0);
                break;
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads every time the tab becomes visible. Before initializeInjector has run, presenter
        // is null and the load is skipped.
        if (isVisibleToUser && presenter != null) presenter.loadFriends();
    }

    /**
     * Marks each row whose first letter differs from the previous row. For first letters A, A, B,
     * C this yields {0:A, 2:B, 3:C}. The map is a true index only when friends arrive sorted by
     * letter; a letter that reappears later gets a second entry.
     */
    private void updateIndex() {
        indexPositions.clear();
        if (users.size() == 0) {
            side_bar.setVisibility(View.INVISIBLE);
        } else {
            putIndex(0, String.valueOf(PinyinHelper.getFirstLetter(users.get(0).username())));
            for (int i = 1; i < users.size(); i++) {
                char nameFirstChar = PinyinHelper.getFirstLetter(users.get(i).username());
                char lastNameFirstChar = PinyinHelper.getFirstLetter(users.get(i - 1).username());
                // The comparison ignores case, so neighbouring rows with a and A stay in one
                // group, and the stored letter comes from the row that starts the group.
                if (!String.valueOf(nameFirstChar).equalsIgnoreCase(String.valueOf(lastNameFirstChar))) {
                    indexPositions.put(i, String.valueOf(nameFirstChar));
                }
            }
            // The side bar appears only with at least 10 friends spread over at least 2 letters.
            // Nine friends, or 30 friends all under A, keep it hidden.
            if (users.size() >= 10 && indexPositions.size() >= 2) {
                side_bar.setVisibility(View.VISIBLE);
            } else {
                side_bar.setVisibility(View.INVISIBLE);
            }
        }
    }

    private void putIndex(int position, String index) {
        indexPositions.put(position, index);
    }

    @Override
    public void onFriendsLoaded(List<Friend> friends) {
        // Stopping the spinner first ends it even when the result is empty. users is then replaced
        // in place, and the index and counts are recomputed from it.
        mRefreshView.setRefreshing(false);
        users.clear();
        users.addAll(friends);
        adapter.notifyDataSetChanged();
        updateIndex();
        updateFriendCount(users.size());
        Logger.debug("mFriends.size = " + users.size());
    }

    private void updateFriendCount(int size) {
        // The footer is removed before it may be added again, so repeated loads never stack
        // duplicate footers.
        adapter.removeAllFooterView();
        if (size > 0) {
            footerFriendNum.setText(String.format(resources.getString(R.string.friend_number), size));
            adapter.addFooterView(footerView);
            mFriendNum.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        } else {
            mFriendNum.setText(String.format(resources.getString(R.string.friend_number), size));
            mRecyclerView.setVisibility(View.GONE);
            mFriendNum.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFriendsLoadFailed() {
        // Only the spinner stops; the previous list and index stay on screen.
        mRefreshView.setRefreshing(false);
    }

    @Override
    protected void releaseViews() {
        super.releaseViews();
        mFriendNum = null;
        mRefreshView = null;
        mRecyclerView = null;
        adapter = null;
        footerView = null;
        footerFriendNum = null;
        layoutManager = null;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getNewFriendUnreadCount(FriendUnreadCount friendUnreadCount) {
        // A fragment created without newInstance has no callback, so the event is then only
        // logged.
        if (callback != null) callback.onNewFriendUnreadCount();
        Logger.error("getNewFriendUnreadCount");
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshData(RefreshDataEvent event) {
        // Only events of type 1 reload the list; any other type is ignored here.
        if (event.getType() == 1) {
            presenter.loadFriends();
        }
    }
}
