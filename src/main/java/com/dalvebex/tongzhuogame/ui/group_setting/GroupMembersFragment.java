/*
 * Shows a group's members in a three-column grid with pull-to-refresh, acting as the view that the
 * presenter calls back through showSelectedIds, showMemberList, showSetting and showEmpty. The
 * group comes from the fragment arguments in onCreate, the presenter comes from the host's
 * component in initView, and bindViews wires the views and starts the first member load.
 * showMemberList either appends two extra entries itself or asks the presenter for the group
 * settings, and showSetting may then append one more entry to the adapter. The ids last given to
 * showSelectedIds go to GroupManagerActivity on add or remove, and a matching removal GroupMessage
 * reloads the list.
 */
package com.dalvebex.tongzhuogame.ui.group_setting;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.felix.supertoolbar.toolbar.FelixToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.views.refresh_header.TzRefreshHeader;
import com.dalvebex.model.group.GroupInfo;
import com.dalvebex.model.group.GroupSettingInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.group_manager.GroupManagerActivity;
import com.dalvebex.tongzhuogame.ui.group_setting.adapter.GroupMemberAdapter;
import com.dalvebex.tongzhuogame.ui.group_setting.di.GroupSettingComponent;
import com.dalvebex.tongzhuogame.ui.group_setting.model.GroupMessage;
import com.dalvebex.tongzhuogame.ui.group_setting.h5.FamilyMemberItem;
import com.dalvebex.tongzhuogame.ui.group_setting.presenter.GroupSettingPresenter;
import com.dalvebex.tongzhuogame.ui.group_setting.presenter.GroupSettingView;
import com.dalvebex.tongzhuogame.ui.profile.ProfileActivity;
import com.dalvebex.tongzhuogame.utils.EllipsisUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupMembersFragment extends BaseFragment<GroupSettingView, GroupSettingPresenter> implements GroupSettingView {

    @Inject
    Resources resources;

    @Inject
    EventBus eventBus;

    /**
     * Set in onCreate from the "mGroupInfo" argument and stays null when the fragment was created
     * without arguments.
     */
    GroupInfo groupInfo;

    @BindView(R.id.mTitleBar)
    FelixToolbar mTitleBar;

    @BindView(R.id.mRefreshView)
    SmartRefreshLayout mRefreshView;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    GroupMemberAdapter adapter;

    /**
     * The host activity when it implements GroupSettingNavigator; it is set in onAttach, cleared
     * in onDetach, and used by the title bar's back button.
     */
    private GroupSettingNavigator listener;

    /**
     * The list object is never replaced, only refilled, and the same list is handed to
     * GroupManagerActivity for both add and remove.
     */
    private ArrayList<Long> memberUids = new ArrayList<>();

    public static GroupMembersFragment newInstance(GroupInfo groupInfo) {
        GroupMembersFragment fragment = new GroupMembersFragment();
        Bundle bundle = new Bundle();
        // The key must match the one onCreate reads back.
        bundle.putSerializable("mGroupInfo", groupInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        // The component is looked up from the host, which GroupSettingActivity provides through
        // HasComponent; the same component supplies the injected fields and the presenter.
        GroupSettingComponent component = getComponent(GroupSettingComponent.class);
        component.injectGroupMembersFragment(this);
        presenter = component.getMemberPresenter();
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_group_members;
    }

    @Override
    public void showSelectedIds(List<Long> selectedIds) {
        // Clearing first means only the latest ids are kept, never a merge with earlier calls.
        memberUids.clear();
        memberUids.addAll(selectedIds);
    }

    @Override
    public void showMemberList(List<FamilyMemberItem> list) {
        // The count is read before any extra entries are appended, so a list of 5 members shows 5
        // even when the owner branch adds two more items.
        mTitleBar.setToolBarTitle(getString(R.string.im_group_title_formatter, EllipsisUtils.ellipsize(groupInfo
                .name(), 8), list.size()));
        // The owner of a non-family group gets the extra entries right away, everyone else needs the settings first
        if (AppLike.isMyself(groupInfo.owner_uid()) && !groupInfo.isFamily()) {
            // The entries are added to the received list itself, so they reach the adapter
            // together with the members in the single replaceData call below.
            list.add(FamilyMemberItem.createElder());
            list.add(FamilyMemberItem.createLeader());
        } else {
            // showSetting decides, once the settings arrive, whether a non-owner gets the extra
            // entry.
            presenter.loadSetting(groupInfo.group_id());
        }

        // The refresh is marked successful even while the settings request is still pending.
        mRefreshView.finishRefresh(true);

        adapter.replaceData(list);
    }

    @Override
    public void showSetting(GroupSettingInfo data) {
        // Only a non-owner of a non-family group whose setting has need_apply equal to 0 gets the
        // entry; it is appended to the adapter's current data, which the next showMemberList
        // replaces.
        if (!AppLike.isMyself(groupInfo.owner_uid()) && data.need_apply() == 0 && !groupInfo.isFamily()) {
            adapter.getData().add(FamilyMemberItem.createElder());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showEmpty() {
        // Ends the refresh as failed and leaves the adapter's current data as it was.
        mRefreshView.finishRefresh(false);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A host that does not implement the navigator leaves listener null.
        if (activity instanceof GroupSettingNavigator) {
            listener = (GroupSettingNavigator) activity;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        groupInfo = (GroupInfo) bundle.getSerializable("mGroupInfo");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    /**
     * Delivered on the main thread; only events whose id equals this group's IM id and that mark a
     * removal reload the members, and everything else is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateGroupEvent(GroupMessage groupMessage) {
        GroupInfo groupInfo = this.groupInfo;
        if (groupInfo != null && TextUtils.equals(groupMessage.getId(), groupInfo.im_group_id())) {
            if (groupMessage.isRemoval()) {
                presenter.loadMembers(groupInfo.group_id());
            }
        }
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        // Back goes through the host, which pops one fragment or finishes when none is on the back
        // stack.
        mTitleBar.setLeftButtonClickListener(v -> listener.popBackStack());
        mRefreshView.setOnRefreshListener(refreshLayout -> presenter.loadMembers(groupInfo.group_id()));
        // The header height is 65dp converted to pixels, matching the 65 passed to
        // setHeaderHeight; drag and trigger rates are 1.5 times that height.
        mRefreshView.setRefreshHeader(new TzRefreshHeader(getContext()), -1, DisplayUtils.dpToPx(65));
        mRefreshView.setHeaderMaxDragRate(1.5f);
        mRefreshView.setHeaderHeight(65f);
        mRefreshView.setHeaderTriggerRate(1.5f);
        adapter = new GroupMemberAdapter(R.layout.item_group_member);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        adapter.bindToRecyclerView(mRecyclerView);
        // This layout is shown by the adapter while it holds no data.
        adapter.setEmptyView(R.layout.load_empty_view, mRecyclerView);
        adapter.setListener(new GroupMemberAdapter.NoOpMemberActionListener() {
            @Override
            public void onMemberClick(long uid) {
                startActivity(ProfileActivity.getInstanse(getContext(), uid, "group", null, null, false, null));
            }

            @Override
            public void onAddMemberClick() {
                // Add and remove open the same activity and differ only in the 1 or 2 passed with
                // the uid list and group.
                startActivity(GroupManagerActivity.getInstanse(getContext(), 1, memberUids, groupInfo));
            }

            @Override
            public void onRemoveMemberClick() {
                startActivity(GroupManagerActivity.getInstanse(getContext(), 2, memberUids, groupInfo));
            }
        });
        // The first load; later loads come from pull-to-refresh and removal events.
        presenter.loadMembers(groupInfo.group_id());
    }

}
