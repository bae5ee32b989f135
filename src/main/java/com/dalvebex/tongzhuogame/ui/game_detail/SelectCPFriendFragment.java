/*
 * Shows the user's friends in a pull-to-refresh list and, on a tap, acts by the same three modes
 * as SelectCPFragment: CP invite dialog, content invite dialog, or returning the user to the host
 * activity. bindViews reads the arguments, builds the adapter over the shared friends list,
 * prepares a count footer and asks the presenter to load friends. The presenter answers through
 * showFollowers and hideLoading. An EventBus CountHolder event with count 1 triggers another load,
 * and the back button goes through the GameDetailRouter captured in onAttach.
 */
package com.dalvebex.tongzhuogame.ui.game_detail;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.felix.supertoolbar.toolbar.FelixToolbar;
import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.model.game.GameData;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.game_detail.component.GameDetailComponent;
import com.dalvebex.tongzhuogame.ui.home.holders.CountHolder;
import com.dalvebex.tongzhuogame.ui.relationship.adapter.FriendAdapter;
import com.dalvebex.tongzhuogame.ui.relationship.contract.FriendContract;
import com.dalvebex.tongzhuogame.ui.relationship.model.FriendLocationItem;
import com.dalvebex.tongzhuogame.ws.messages.MatchUser;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectCPFriendFragment extends BaseFragment<FriendContract.View, FriendContract.RelationshipHelper>
        implements FriendContract.View {

    @Inject
    EventBus eventBus;
    @Inject
    Resources resources;
    @BindView(R.id.mRefreshView)
    SwipeRefreshLayout mRefreshView;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mTitleBar)
    FelixToolbar mTitleBar;
    @BindView(R.id.mFriendNum)
    TextView mFriendNum;
    FriendAdapter adapter;
    View footerView;
    TextView footerFriendNum;
    private LinearLayoutManager layoutManager;
    /**
     * This same list instance is given to the adapter and is refilled in place.
     */
    List<FriendLocationItem> friends = new ArrayList<>();
    private GameDetailRouter controller;

    private GameData gameData; // 外部传进来
    String content; // 邀请内容
    /**
     * Stays -1 when the fragment has no arguments.
     */
    int mode = -1;     // 0：发送CP邀请，1：发送带内容的邀请，2：返回选中的用户

    public static SelectCPFriendFragment newInstance(String content, int mode) {
        SelectCPFriendFragment fragment = new SelectCPFriendFragment();
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        bundle.putInt("mode", mode);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static SelectCPFriendFragment newInstance(GameData gameData) {
        SelectCPFriendFragment fragment = new SelectCPFriendFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("GAME_INFO", gameData);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Position indexes friends directly, and the user inside each FriendLocationItem supplies the
     * name, avatar and uid or is wrapped as a MatchUser. A mode outside the three cases ignores
     * the tap.
     */
    private void onFriendClicked(int position) {
        FriendLocationItem item = friends.get(position);
        switch (mode) {
            case SelectCPActivity.MODE_CP:
                CPSendInviteDialog.newInstance(gameData, item.getUser().username(),
                        item.getUser().avatar_url(), item.getUser().uid())
                        .show(getChildFragmentManager(), "CPSendInviteDialog");
                break;
            case SelectCPActivity.MODE_DIALOG:
                SendInviteDialog.newInstance(MatchUser.create(item.getUser()), content)
                        .show(getFragmentManager(), "SendInviteDialog");
                break;
            case SelectCPActivity.MODE_RETUNR:
                Intent intent = new Intent();
                // Uses the same "user" extra key as SendInviteDialog's result. The result is
                // skipped once the fragment is detached.
                intent.putExtra("user", MatchUser.create(item.getUser()));
                Activity activity = getActivity();
                if (activity != null) {
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                }
                break;
        }

    }

    @Override
    public void showGroupCount(int count) {

    }

    /**
     * Footers are removed first so repeated loads never stack them. With 5 friends, the text
     * formatted through R.string.friend_number goes in the footer below the list and the top label
     * is hidden. With 0 friends, the list is hidden and the same text shows on the top label
     * instead.
     */
    private void bindFriendCount(int count) {
        adapter.removeAllFooterView();
        if (count > 0) {
            footerFriendNum.setText(resources.getString(R.string.friend_number, count));

            adapter.addFooterView(footerView);
            mFriendNum.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        } else {
            mFriendNum.setText(resources.getString(R.string.friend_number, count));

            mRecyclerView.setVisibility(View.GONE);
            mFriendNum.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The GameData factory writes no mode, so mode becomes 0. Only the CP mode reads gameData;
     * other modes read content, with an empty default.
     */
    private void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mode = bundle.getInt("mode", 0);
            if (mode == SelectCPActivity.MODE_CP) {
                gameData = getArguments().getParcelable("GAME_INFO");
            } else {
                content = getArguments().getString("content", "");
            }
        }
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    /**
     * Injects eventBus and resources, then takes the presenter, which bindViews needs for its
     * first load.
     */
    @Override
    protected void initView() {
        GameDetailComponent component = this.getComponent(GameDetailComponent.class);
        component.injectSelectCPFriendFragment(this);
        presenter = component.getRelationshipHelper();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_select_cp_friend;
    }

    /**
     * Turns off the pull-to-refresh spinner.
     */
    @Override
    public void hideLoading() {
        mRefreshView.setRefreshing(false);
    }

    @Override
    protected void releaseHolders() {
        super.releaseHolders();
        mFriendNum = null;
        mRefreshView = null;
        mRecyclerView = null;
        adapter = null;
        footerView = null;
        footerFriendNum = null;
        layoutManager = null;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails on attach unless the host is a GameDetailRouter, because the back button calls
        // controller.popBack.
        if (!(activity instanceof GameDetailRouter))
            throw new IllegalStateException("Parent activity must implement CPController.");
        controller = (GameDetailRouter) activity;
    }

    @Override
    public void onFriendDeleted(long friendUId) {

    }

    /**
     * Delivered on the main thread; only a count of exactly 1 reloads, and any other count is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshData(CountHolder countHolder) {
        if (countHolder.getCount() == 1) {
            presenter.loadFriends();
        }
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);

        // Must precede any click, since onFriendClicked switches on mode.
        readArguments();

        mRefreshView.setColorSchemeResources(R.color.tz_theme, R.color.tz_red);
        // A swipe reloads; showFollowers or hideLoading turn the spinner off afterwards.
        mRefreshView.setOnRefreshListener(() -> presenter.loadFriends());

        layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);

        adapter = new FriendAdapter(R.layout.item_friend, friends);
        adapter.openLoadAnimation();
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((quickAdapter, v, i) -> onFriendClicked(i));

        // The footer stays detached until bindFriendCount sees a positive count.
        footerView = getActivity().getLayoutInflater().inflate(R.layout.item_footer_friends, null);
        // Looked up inside the footer, so this is a different TextView from the bound mFriendNum
        // even though both use R.id.mFriendNum.
        footerFriendNum = (TextView) footerView.findViewById(R.id.mFriendNum);

        // Back goes through the router rather than finishing the activity as SelectCPFragment
        // does.
        mTitleBar.setLeftButtonClickListener(v -> controller.popBack());

        presenter.loadFriends();
    }

    @Override
    public void showFollowers(List<FriendLocationItem> friendLocationItemList) {
        // The list is refilled before notifying, and bindFriendCount then reads the new size.
        mRefreshView.setRefreshing(false);

        friends.clear();
        friends.addAll(friendLocationItemList);

        adapter.notifyDataSetChanged();
        bindFriendCount(friends.size());
    }
}
