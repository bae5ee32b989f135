/*
 * Shows a group's whole member list in a three-column grid with pull-to-refresh, built from the
 * GroupInfo passed in through newInstance. onCreate reads that GroupInfo. initView takes the
 * presenter from the host's component. bindViews wires the toolbar, the refresh header and the
 * adapter, then asks the presenter for members. The presenter answers through showMemberList,
 * showEmpty, showSetting and showSelectedIds. Group owners get extra action entries appended at
 * once, while other users get a settings request that may append one entry later. A matching
 * removal GroupMessage on the EventBus triggers a fresh member load.
 */
package com.dalvebex.tongzhuogame.ui.group_introduction;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.felix.supertoolbar.toolbar.FelixToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.views.refresh_header.TzRefreshHeader;
import com.dalvebex.model.group.GroupInfo;
import com.dalvebex.model.group.GroupSettingInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.group_introduction.component.GroupIntroductionComponent;
import com.dalvebex.tongzhuogame.ui.group_manager.GroupManagerActivity;
import com.dalvebex.tongzhuogame.ui.group_setting.adapter.GroupMemberAdapter;
import com.dalvebex.tongzhuogame.ui.group_setting.model.GroupMessage;
import com.dalvebex.tongzhuogame.ui.group_setting.presenter.GroupSettingPresenter;
import com.dalvebex.tongzhuogame.ui.group_setting.presenter.GroupSettingView;
import com.dalvebex.tongzhuogame.ui.group_setting.h5.FamilyMemberItem;
import com.dalvebex.tongzhuogame.ui.profile.ProfileActivity;
import com.dalvebex.tongzhuogame.utils.EllipsisUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

public class GroupIntroctionMembersFragment extends BaseFragment<GroupSettingView, GroupSettingPresenter> implements GroupSettingView {

    @BindView(R.id.mTitleBar)
    FelixToolbar mTitleBar;
    @BindView(R.id.mRefreshView)
    SmartRefreshLayout mRefreshView;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    @Inject
    EventBus eventBus;
    @Inject
    Resources resources;

    /**
     * Set once in onCreate from the "mGroupInfo" argument; every load, title and navigation in
     * this fragment reads it.
     */
    GroupInfo groupInfo;
    /**
     * Created in bindViews; both showMemberList and showSetting write into its data, so presenter
     * callbacks must not arrive before bindViews has run.
     */
    GroupMemberAdapter memberAdapter;

    /**
     * Non-null only while attached to an activity that implements GroupIntroductionView; the
     * toolbar back button dereferences it.
     */
    private GroupIntroductionView parentCallback;
    /**
     * Replaced wholesale by showSelectedIds and handed to GroupManagerActivity by the add and
     * remove actions.
     */
    private ArrayList<Long> memberUids = new ArrayList<>();

    /**
     * The "mGroupInfo" key must match the one onCreate reads back; GroupInfo travels as a
     * Serializable.
     */
    public static GroupIntroctionMembersFragment newInstance(GroupInfo mGroupInfo) {
        GroupIntroctionMembersFragment fragment = new GroupIntroctionMembersFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("mGroupInfo", mGroupInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    @NonNull
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    protected void initView() {
        // The component comes from the host through getComponent, so the host must expose a
        // GroupIntroductionComponent; the presenter is taken from that component rather than
        // injected.
        GroupIntroductionComponent mComponent = getComponent(GroupIntroductionComponent.class);
        mComponent.injectGroupIntroctionMembersFragment(this);
        presenter = mComponent.getGroupSettingView();
    }

    @Override
    public void showMemberList(List<FamilyMemberItem> data) {

        // The count is data.size() taken before any action entries are appended, so it counts only
        // fetched entries; e.g. 20 members give a title count of 20 even when the list ends up
        // with 22 items. The name is cut by EllipsisUtils with a limit of 8.
        mTitleBar.setToolBarTitle(getString(R.string.im_group_title_formatter, EllipsisUtils.ellipsize(groupInfo.name(), 8), data.size()));

        // Owners of a non-family group get the elder and leader entries appended after the members
        // right away; non-owners instead request the settings, whose answer reaches showSetting.
        if (AppLike.isMyself(groupInfo.owner_uid())) {

            if (!groupInfo.isFamily()) {
                data.add(FamilyMemberItem.createElder());
                data.add(FamilyMemberItem.createLeader());
            }
        } else {
            presenter.loadSetting(groupInfo.group_id());
        }

        // Ends the refresh animation as successful; showEmpty ends it as failed instead.
        mRefreshView.finishRefresh(true);

        // The adapter now shows data including any appended action entries.
        memberAdapter.replaceData(data);
    }

    @Override
    public void showEmpty() {

        // Only stops the refresh as failed; the list already shown is left untouched.
        mRefreshView.finishRefresh(false);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof GroupIntroductionView) {
            this.parentCallback = (GroupIntroductionView) activity;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects creation through newInstance, since the arguments bundle and its "mGroupInfo"
        // entry are read without checks.
        groupInfo = (GroupInfo) getArguments().getSerializable("mGroupInfo");

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the activity reference so the back button cannot reach an activity this fragment
        // has left.
        parentCallback = null;
    }

    /**
     * Runs on the main thread. It reloads only for removal events whose id equals this group's
     * im_group_id (not group_id); every other GroupMessage is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateGroupEvent(GroupMessage event) {

        if (groupInfo != null && TextUtils.equals(event.getId(), groupInfo.im_group_id()) &&
                event.isRemoval()) {

            presenter.loadMembers(groupInfo.group_id());
        }
    }


    @Override
    public void showSelectedIds(List<Long> list) {

        // Cleared and refilled rather than reassigned, so the add/remove handlers always pass this
        // same list holding the latest ids.
        memberUids.clear();
        memberUids.addAll(list);
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);

        // Delegates to the host; GroupIntroductionActivity pops its back stack, or finishes when
        // nothing is left to pop.
        mTitleBar.setLeftButtonClickListener(v -> parentCallback.popBackStack());

        // A pull reloads members; the result comes back through showMemberList or showEmpty, which
        // end the refresh.
        mRefreshView.setOnRefreshListener((OnRefreshListener) refreshlayout ->
                presenter.loadMembers(groupInfo.group_id())
        );

        mRefreshView.setRefreshHeader(new TzRefreshHeader(getContext()),
                ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(65));

        // With a 65 dp header, both the drag limit and the trigger point sit at 1.5 × 65 = 97.5 dp
        // of pull.
        mRefreshView.setHeaderMaxDragRate(1.5f);
        mRefreshView.setHeaderHeight(65f);
        mRefreshView.setHeaderTriggerRate(1.5f);


        memberAdapter = new GroupMemberAdapter(R.layout.item_group_member);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        memberAdapter.bindToRecyclerView(mRecyclerView);
        // The empty layout appears when the adapter holds no items.
        memberAdapter.setEmptyView(R.layout.load_empty_view, mRecyclerView);

        memberAdapter.setListener(new GroupMemberAdapter.NoOpMemberActionListener() {

            @Override
            public void onMemberClick(long uid) {
                startActivity(ProfileActivity.getInstanse(getContext(), uid, "group", null, null, false, null));
            }

            @Override
            public void onAddMemberClick() {
                // Add and remove open the same GroupManagerActivity, differing only in the mode
                // argument (1 here, 2 below), and both pass the current memberUids.
                startActivity(GroupManagerActivity.getInstanse(getContext(), 1, memberUids, groupInfo));
            }

            @Override
            public void onRemoveMemberClick() {

                startActivity(GroupManagerActivity.getInstanse(getContext(), 2, memberUids, groupInfo));
            }
        });

        // Initial load, issued only after the adapter and listeners exist so the callbacks have
        // somewhere to write.
        presenter.loadMembers(groupInfo.group_id());
    }

    @Override
    public void showSetting(GroupSettingInfo groupSettingInfo) {

        // Appends one elder entry for a non-owner when need_apply() is 0 and the group is not a
        // family. It edits the adapter's list in place and then redraws the whole list.
        if (!AppLike.isMyself(groupInfo.owner_uid()) &&
                groupSettingInfo.need_apply() == 0 &&
                !groupInfo.isFamily()) {
            memberAdapter.getData().add(FamilyMemberItem.createElder());
            memberAdapter.notifyDataSetChanged();
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_group_members;
    }
}
