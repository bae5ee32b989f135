/*
 * Lists the user's friends and turns a tap into an AtEvent on the event bus, then closes the host
 * activity. initView injects the fragment from the activity's FeedActivityComponent and takes the
 * presenter from it. bindViews wires up the list, pull-to-refresh and the back button, then
 * triggers the first loadFriends. The presenter answers through the view contract. showFriends
 * replaces the contents of the shared friends list that the adapter reads. updateFriendCount then
 * switches between showing the list with a count footer and showing a standalone count text.
 */
package com.dalvebex.tongzhuogame.ui.feed.mention;

import android.app.Activity;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.felix.supertoolbar.toolbar.FelixToolbar;
import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.feed.di.FeedActivityComponent;
import com.dalvebex.tongzhuogame.ui.home.holders.CountHolder;
import com.dalvebex.tongzhuogame.ui.home.holders.TurnState;
import com.dalvebex.tongzhuogame.ui.relationship.adapter.FriendAdapter;
import com.dalvebex.tongzhuogame.ui.relationship.model.FriendLocationItem;
import com.dalvebex.tongzhuogame.ui.share_inner.share.FriendShareContract.FriendSharePresenterContract;
import com.dalvebex.tongzhuogame.ui.share_inner.share.FriendShareContract.FriendShareViewContract;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

public class SelectFriendFragment extends BaseFragment<FriendShareViewContract, FriendSharePresenterContract> implements FriendShareViewContract {

    @Inject
    EventBus eventBus;

    @Inject
    Resources resources;

    @BindView(R.id.mFriendNum)
    TextView mFriendNum;

    @BindView(R.id.mRefreshView)
    SwipeRefreshLayout mRefreshView;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mTitleBar)
    FelixToolbar mTitleBar;

    /**
     * footerView and footerFriendNumText are inflated once and reused; each load rewrites the text
     * and re-attaches the same footer rather than inflating a new one.
     */
    FriendAdapter friendAdapter;
    TextView footerFriendNumText;
    View footerView;

    private LinearLayoutManager layoutManager;

    /**
     * Owned by the fragment and handed to friendAdapter by reference, so it is changed in place
     * and never reassigned.
     */
    List<FriendLocationItem> friends = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_select_cp_friend;
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        mRefreshView.setColorSchemeResources(R.color.tz_theme, R.color.tz_red);
        // Each pull requests the whole list again; the spinner is stopped by showFriends or
        // hideRefreshing.
        mRefreshView.setOnRefreshListener(() -> presenter.loadFriends());

        layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);

        friendAdapter = new FriendAdapter(R.layout.item_friend, friends);
        friendAdapter.openLoadAnimation();

        mRecyclerView.setAdapter(friendAdapter);

        friendAdapter.setOnItemClickListener((adapter, view1, i) -> selectFriendAt(i));

        // Inflated without a parent; updateFriendCount attaches it to the adapter only when there
        // is at least one friend.
        footerView = getActivity().getLayoutInflater().inflate(R.layout.item_footer_friends, null);
        footerFriendNumText = (TextView) footerView.findViewById(R.id.mFriendNum);

        mTitleBar.setLeftButtonClickListener(v -> getActivity().finish());

        // presenter must be non-null here; initView is where it is assigned.
        presenter.loadFriends();
    }

    @Override
    protected void initView() {
        FeedActivityComponent component = getComponent(FeedActivityComponent.class);
        component.injectSelectFriendFragment(this);
        presenter = component.getShareDataSource();
    }

    @Override
    @NonNull
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public void showFriends(List<FriendLocationItem> friendList) {
        // The spinner is stopped first, so it clears even if the new list matches the old one.
        mRefreshView.setRefreshing(false);
        // Clears and refills in place because the adapter holds this same list object.
        friends.clear();
        friends.addAll(friendList);
        friendAdapter.notifyDataSetChanged();
        updateFriendCount(friends.size());
    }

    @Override
    public void onShareSuccess() {
        ToastUtils.showSuccessToast(R.string.share_success);
        // Posts the start turn state after a share succeeds. The activity is finished only when it
        // is still attached and not already finishing, so a late callback does nothing.
        eventBus.post(TurnState.startState());
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    @Override
    public void updateGroupCount(int count) {
    }

    @Override
    public void onShareFail() {
    }

    @Override
    public void hideRefreshing() {
        mRefreshView.setRefreshing(false);
    }

    @Override
    protected void releaseHolders() {
        // Drops view, adapter and layout manager references so the fragment does not keep the
        // destroyed view hierarchy alive.
        super.releaseHolders();
        mFriendNum = null;
        mRefreshView = null;
        mRecyclerView = null;
        friendAdapter = null;
        footerView = null;
        footerFriendNumText = null;
        layoutManager = null;
    }

    private void selectFriendAt(int position) {
        // position from the item click indexes the shared friends list; the picked user's id and
        // name are posted, and the picker closes.
        FriendLocationItem item = friends.get(position);
        eventBus.post(new AtEvent(item.getUser().uid(),item.getUser().username()));
        getActivity().finish();
    }

    private void updateFriendCount(int count) {
        // The footer is removed first, so repeated loads never stack more than one footer.
        friendAdapter.removeAllFooterView();
        // Example: with 3 friends the list shows, with a footer holding the friend_number text for
        // 3. With 0 friends the list is hidden and mFriendNum shows the friend_number text for 0
        // instead.
        if (count > 0) {
            footerFriendNumText.setText(resources.getString(R.string.friend_number, count));
            friendAdapter.addFooterView(footerView);
            mFriendNum.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        } else {
            mFriendNum.setText(resources.getString(R.string.friend_number, count));
            mRecyclerView.setVisibility(View.GONE);
            mFriendNum.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Delivered on the main thread, so the presenter call, and the view updates that follow from
     * it, start there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshData(CountHolder countHolder) {
        // Reloads only when the posted count is exactly 1; every other count is ignored.
        if (countHolder.getCount() == 1) {
            presenter.loadFriends();
        }
    }
}
