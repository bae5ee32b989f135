/*
 * Lists the user's chat groups and, after a confirmation dialog, shares the room described by a
 * ShareInnerInfo to the chosen group's IM id. bindViews sets up the refresh header, the list, an
 * EmptyView and the item clicks, then asks the presenter for groups with false. Pull-to-refresh,
 * the empty view's retry and RefreshGroupListEvent all ask again with true. The presenter answers
 * with showGroups or onRefreshFinished, which switch the empty view between loading, empty and
 * error and change the background colour. The back button pops back through ShareInnerNavigator,
 * and a successful share closes the host activity.
 */
package com.dalvebex.tongzhuogame.ui.share_inner;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.felix.supertoolbar.toolbar.FelixToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.common.utils.prefs.PreferenceHelper;
import com.dalvebex.common.views.refresh_header.TzRefreshHeader;
import com.dalvebex.model.game_live.ShareInnerInfo;
import com.dalvebex.model.group.types.GroupData;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.group_list.adapter.GroupListAdapter;
import com.dalvebex.tongzhuogame.ui.group_list.event.RefreshGroupListEvent;
import com.dalvebex.tongzhuogame.ui.home.holders.TurnState;
import com.dalvebex.tongzhuogame.ui.share_inner.di.ShareInnerComponent;
import com.dalvebex.tongzhuogame.ui.share_inner.share.GroupSharePresenterContract;
import com.dalvebex.tongzhuogame.ui.share_inner.share.GroupShareViewContract;
import com.dalvebex.tongzhuogame.utils.widget.EmptyView;
import com.dalvebex.tongzhuogame.utils.widget.TipsFragment;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShareInnerGroupFragment extends BaseFragment<GroupShareViewContract, GroupSharePresenterContract> implements GroupShareViewContract {

    @BindView(R.id.mTitleBar)
    FelixToolbar mTitleBar;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mRefreshView)
    SmartRefreshLayout mRefreshView;
    @BindView(R.id.mBackground)
    View mBackground;
    @Inject
    EventBus eventBus;
    @Inject
    Resources resources;

    /**
     * Read from the arguments in onCreate and used by the click handler and the share dialog.
     */
    ShareInnerInfo mRoomInfo;
    boolean mGroupShare;

    private GroupListAdapter adapter;
    /**
     * Shared by the adapter, which shows it when the list is empty, and by the refresh and retry
     * code, which switches it between loading, empty and error.
     */
    EmptyView emptyView;

    private ShareInnerNavigator controller;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_group_list;
    }

    /**
     * Writes the room info and the flag under the keys "mRoomInfo" and "mGroupShare".
     */
    public static ShareInnerGroupFragment newInstance(ShareInnerInfo roomInfo, boolean groupShare) {
        ShareInnerGroupFragment fragment = new ShareInnerGroupFragment();
        Bundle args = new Bundle();
        args.putParcelable("mRoomInfo", roomInfo);
        args.putBoolean("mGroupShare", groupShare);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    protected void initView() {
        ShareInnerComponent component = getComponent(ShareInnerComponent.class);
        component.inject(this);
        presenter = component.groupSharePresenter();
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

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRoomInfo = getArguments().getParcelable("mRoomInfo");
    }

    /**
     * A retry from the error state first shows the loading state, then makes the same request as
     * pull-to-refresh.
     */
    private void initEmptyView() {
        emptyView = new EmptyView(getContext());
        emptyView.setEmptyIcon(R.drawable.ic_empty_group_list);
        emptyView.setErrorRetryCallback(() -> {
            emptyView.showLoading();
            requestGroupsRefresh();
        });
    }

    private void initRefresh() {
        // The refresh header height is 65 dp, converted to pixels for the current screen.
        mRefreshView.setRefreshHeader(new TzRefreshHeader(getContext()), -1, DisplayUtils.dpToPx(65));
        mRefreshView.setOnRefreshListener((OnRefreshListener) refreshLayout -> {
            // The full-screen loading state is shown only when no groups are listed, so existing
            // rows stay visible during a refresh.
            if (adapter.getData().size() == 0) {
                emptyView.showLoading();
            }
            requestGroupsRefresh();
        });
    }

    /**
     * Passes true; used by pull-to-refresh, the empty view's retry and RefreshGroupListEvent.
     */
    private void requestGroupsRefresh() {
        presenter.loadGroups(true);
    }

    /**
     * Passes false; called once, at the end of bindViews, for the first load.
     */
    private void requestGroupsCached() {
        presenter.loadGroups(false);
    }

    /**
     * Runs on the main thread and reloads the groups with true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshGroupListEvent(RefreshGroupListEvent event) {
        presenter.loadGroups(true);
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        initRefresh();
        mTitleBar.setLeftButtonClickListener(view1 -> controller.popBack());
        mTitleBar.setRightButtonVisible(View.INVISIBLE);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setHasFixedSize(true);
        adapter = new GroupListAdapter(R.layout.item_group);
        adapter.bindToRecyclerView(mRecyclerView);

        initEmptyView();
        adapter.setEmptyView(emptyView);

        // Applies the same 5-second limit on live, party and party-game shares as the friend list,
        // based on the "LIVE_IM_SHARE" timestamp, and passes the clicked group to the dialog.
        adapter.setOnItemClickListener((quickAdapter, view1, position) -> {
            if (!mRoomInfo.isLive() && !mRoomInfo.isParty() && !mRoomInfo.isPartyGame()) {
                showShareConfirm(adapter.getItem(position));
                return;
            }
            if (System.currentTimeMillis() - PreferenceHelper.getLong("LIVE_IM_SHARE", 0L) > 5000L) {
                showShareConfirm(adapter.getItem(position));
            } else {
                ToastUtils.showWarningToast(R.string.live_share_tips);
            }
        });

        requestGroupsCached();
    }

    @Override
    public void showGroups(List<GroupData> data) {
        mRefreshView.finishRefresh(true);
        adapter.replaceData(data);
        if (data.size() == 0) {
            emptyView.showEmpty();
            mBackground.setBackgroundResource(R.color.white);
        } else {
            mBackground.setBackgroundResource(R.color.milky_background);
        }
    }

    @Override
    public void onRefreshFinished() {
        mRefreshView.finishRefresh(false);
        if (adapter.getData().size() == 0) {
            emptyView.showError();
        }
    }

    /**
     * Only the confirm button shares. The target is the group's IM id, and the title rules match
     * the friend list: party game first, then party with its current title, otherwise unchanged.
     */
    private void showShareConfirm(GroupData group) {
        TipsFragment.Builder builder = new TipsFragment.Builder(getContext());
        builder.setMessage(getResources().getString(R.string.share_inner_tip_title, group.name()))
                .setLeftTextRes(R.string.text_cancel)
                .setConfirmTextRes(R.string.text_sure)
                .setRightListener(view -> {
                    if (mRoomInfo.isPartyGame()) {
                        presenter.share(ShareInnerInfo.updateTitle(mRoomInfo, getString(R.string.live_invite_im_roomer_party_game)), group.im_group_id());
                    } else if (mRoomInfo.isParty()) {
                        presenter.share(ShareInnerInfo.updateTitle(mRoomInfo, getString(R.string.live_invite_im_roomer_party, mRoomInfo.title())), group.im_group_id());
                    } else {
                        presenter.share(mRoomInfo, group.im_group_id());
                    }
                })
                .show(getChildFragmentManager());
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
