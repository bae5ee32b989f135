/*
 * Lets the user pick a recent contact and then, by the mode read from the fragment arguments,
 * opens a CP invite dialog, opens a content invite dialog, or returns the picked user to the host
 * activity as its result. bindViews reads the arguments, builds the adapter over the shared users
 * list, adds a header whose tap asks the GameDetailRouter activity to pick a friend instead, and
 * asks the presenter to load users. The presenter answers through showUserList, which refills
 * users and toggles the empty view.
 */
package com.dalvebex.tongzhuogame.ui.game_detail;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.felix.supertoolbar.toolbar.FelixToolbar;
import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.model.game.GameData;
import com.dalvebex.model.user_info.types.UserInfoModel;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.game_detail.component.GameDetailComponent;
import com.dalvebex.tongzhuogame.ui.game_detail.contract.UserListPresenter;
import com.dalvebex.tongzhuogame.ui.game_detail.contract.UserListView;
import com.dalvebex.tongzhuogame.ws.messages.MatchUser;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class SelectCPFragment extends BaseFragment<UserListView, UserListPresenter> implements UserListView {

    @BindView(R.id.mRecentConversationTV)
    TextView mRecentConversationTV;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mTitleBar)
    FelixToolbar mTitleBar;
    @BindView(R.id.empty_view)
    View mEmptyView;

    @Inject
    EventBus eventBus;
    Resources resources;
    SelectCPAdapter adapter;
    View selectFriendView;
    GameDetailRouter controller;
    /**
     * This same list instance is handed to the adapter, so it is cleared and refilled in place
     * rather than replaced.
     */
    List<UserInfoModel> users = new ArrayList<>();

    /**
     * Running sum of vertical scroll deltas in pixels since binding; upward scrolls subtract and
     * it is never reset.
     */
    private int scrollDistance;

    private GameData gameData; // 外部传进来
    String content; // 邀请内容
    /**
     * Stays -1 when the fragment has no arguments.
     */
    int mode = -1;   // 0：发送CP邀请，1：发送带内容的邀请，2：返回选中的用户

    /**
     * Position indexes users directly. The CP mode shows CPSendInviteDialog as a child of this
     * fragment with gameData and the user's name, avatar and uid. The dialog mode shows
     * SendInviteDialog on the parent fragment manager with the invite content. Any mode outside
     * the three cases ignores the tap.
     */
    private void onUserClicked(int position) {
        UserInfoModel user = users.get(position);

        switch (mode) {
            case SelectCPActivity.MODE_CP:
                CPSendInviteDialog.newInstance(gameData, user.username(),
                        user.avatar_url(), user.uid())
                        .show(getChildFragmentManager(), "CPSendInviteDialog");
                break;
            case SelectCPActivity.MODE_DIALOG:
                SendInviteDialog.newInstance(MatchUser.create(user), content)
                        .show(getFragmentManager(), "SendIniteDialog");
                break;
            // Uses the "user" extra key, the same key SendInviteDialog returns, so the caller
            // reads one extra whichever path picked the user. The null check skips the result once
            // the fragment is detached.
            case SelectCPActivity.MODE_RETUNR:
                Intent intent = new Intent();
                intent.putExtra("user", MatchUser.create(user));
                Activity activity = getActivity();
                if (activity != null) {
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                }
                break;
        }
    }

    /**
     * Reads the launch arguments into mode, gameData and content. The GameData factory stores no
     * "mode", so mode reads as the default 0. The CP mode then loads gameData, and any other mode
     * loads content, with an empty string as its default.
     */
    private void newInstance() {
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
     * Injects eventBus from the GameDetailComponent and takes the presenter from it; bindViews
     * calls presenter.loadUserList, so the presenter must be set by then.
     */
    @Override
    protected void initView() {
        GameDetailComponent component = this.getComponent(GameDetailComponent.class);
        component.injectSelectCPFragment(this);
        presenter = component.getRecorder();
    }

    /**
     * Removes the header listener, whose lambda captures this fragment, before dropping the view
     * references.
     */
    @Override
    protected void releaseHolders() {
        super.releaseHolders();
        selectFriendView.setOnClickListener(null);
        controller = null;
        selectFriendView = null;
        mRecyclerView = null;
    }

    @Override
    public void showUserList(List<UserInfoModel> userInfoList) {
        users.clear();
        users.addAll(userInfoList);
        adapter.notifyDataSetChanged();
        // INVISIBLE rather than GONE keeps the empty view's space in the layout.
        if (userInfoList.size() == 0) {
            mEmptyView.setVisibility(View.VISIBLE);
        } else {
            mEmptyView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_select_cp_conversation;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails on attach unless the host is a GameDetailRouter, because the header tap calls
        // controller.selectFriend.
        if (!(activity instanceof GameDetailRouter))
            throw new IllegalStateException("Parent activity must implement AddFriendController.");
        controller = (GameDetailRouter) activity;
    }

    public static SelectCPFragment newInstance(GameData gameData) {
        SelectCPFragment fragment = new SelectCPFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("GAME_INFO", gameData);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static SelectCPFragment newInstance(String content, int mode) {
        SelectCPFragment fragment = new SelectCPFragment();
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        bundle.putInt("mode", mode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        resources = getResources();
        // Must run before any click can arrive, since onUserClicked switches on mode.
        newInstance();

        adapter = new SelectCPAdapter(R.layout.item_friend, users);
        adapter.openLoadAnimation();
        adapter.setEnableLoadMore(true);
        adapter.setOnItemClickListener((quickAdapter, v, i) -> onUserClicked(i));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));

        // Inflated without a parent and added as an adapter header, so it scrolls with the list.
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.layout_recent_header, null);
        selectFriendView = headerView.findViewById(R.id.select_friend);
        adapter.addHeaderView(headerView);

        selectFriendView.setOnClickListener(v -> controller.selectFriend());

        mTitleBar.setLeftButtonClickListener(v -> getActivity().finish());
        mTitleBar.setTitleClickListener(v -> mRecyclerView.smoothScrollToPosition(0));

        // The recent-conversation label shows only past this threshold. Example: with a threshold
        // of 303 px, scrolling down 300 px keeps it gone. Another 10 px makes scrollDistance 310
        // and shows it, and scrolling back up 20 px gives 290 and hides it again.
        final int transYtarget = DisplayUtils.dpToPx(101);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                scrollDistance = scrollDistance + dy;

                mRecentConversationTV.setVisibility(scrollDistance > transYtarget ? View.VISIBLE : View.GONE);
            }
        });

        presenter.loadUserList();
    }
}
