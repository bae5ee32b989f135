/*
 * Shows a group's members in a pull-to-refresh list and lets the user pick one. The pick is posted
 * on the EventBus as a UserInfoHolder, and the fragment then pops itself off the host's back
 * stack. The GroupInfo arrives in the arguments bundle and is read in onCreate. Its group_id
 * drives every load through the presenter, which initView takes from the GroupSettingComponent.
 * Loads happen when the views are bound, on each pull, and when a GroupMessage for the same IM
 * group reports a removal. The presenter answers through showShortcuts or showEmptyShortcuts, and
 * both end the refresh with success or failure.
 */
package com.dalvebex.tongzhuogame.ui.group_setting;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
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
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.group_setting.adapter.SendToMemberAdapter;
import com.dalvebex.tongzhuogame.ui.group_setting.h5.FamilyMemberItem;
import com.dalvebex.tongzhuogame.ui.group_setting.di.GroupSettingComponent;
import com.dalvebex.tongzhuogame.ui.group_setting.model.GroupMessage;
import com.dalvebex.tongzhuogame.ui.group_setting.model.UserInfoHolder;
import com.dalvebex.tongzhuogame.ui.group_setting.presenter.GroupShortcutPresenter;
import com.dalvebex.tongzhuogame.ui.group_setting.presenter.GroupShortcutView;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SendToMembersFragment extends BaseFragment<GroupShortcutView, GroupShortcutPresenter>
        implements GroupShortcutView {

    @Inject
    EventBus eventBus;
    @Inject
    Resources resources;

    @BindView(R.id.mTitleBar)
    FelixToolbar mTitleBar;
    @BindView(R.id.mRefreshView)
    SmartRefreshLayout mRefreshView;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    /**
     * Read from the arguments in onCreate. group_id feeds the member loads, and im_group_id is
     * matched against incoming GroupMessage events.
     */
    GroupInfo groupInfo;
    /**
     * Set only while the fragment is attached to an activity that implements
     * GroupSettingNavigator. Cleared in onDetach.
     */
    private GroupSettingNavigator host;
    private SendToMemberAdapter adapter;

    /**
     * The GroupInfo is stored under the key mGroupInfo, and onCreate reads it back with the same
     * key, so the two strings must stay equal.
     */
    public static SendToMembersFragment newInstance(GroupInfo groupInfo) {
        SendToMembersFragment fragment = new SendToMembersFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("mGroupInfo", groupInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_send_to_members;
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        mTitleBar.setLeftButtonClickListener(backView -> host.popBackStack());
        mRefreshView.setOnRefreshListener((OnRefreshListener) refreshLayout -> {
            presenter.loadShortcuts(groupInfo.group_id());
        });
        // The header is 65 dp tall, given once as a pixel height through dpToPx and once to
        // setHeaderHeight, so the two values must change together. Both rates are ratios of that
        // height: with 1.5, the pull reaches 1.5 × 65 = 97.5 dp at most, and refresh triggers at
        // that same distance.
        mRefreshView.setRefreshHeader(new TzRefreshHeader(getContext()), ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(65));
        mRefreshView.setHeaderMaxDragRate(1.5f);
        mRefreshView.setHeaderHeight(65.0f);
        mRefreshView.setHeaderTriggerRate(1.5f);
        // The adapter starts with null data and is filled by replaceData when the presenter
        // answers.
        adapter = new SendToMemberAdapter(R.layout.item_group_send_to_member, null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter.bindToRecyclerView(mRecyclerView);
        // position indexes the adapter's current data list. The event is posted before the pop, so
        // subscribers receive the chosen user while this fragment is still on the stack.
        adapter.setOnItemClickListener((baseAdapter, view1, position) -> {
            UserInfoHolder userInfoHolder = new UserInfoHolder(adapter.getData().get(position).getUser());
            eventBus.post(userInfoHolder);
            host.popBackStack();
        });
        // Initial load, issued after the adapter is attached to the list so that showShortcuts has
        // somewhere to put the results.
        presenter.loadShortcuts(groupInfo.group_id());
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    /**
     * Fills eventBus and resources through the component and takes the presenter from
     * getMemberAction. bindViews and getEventBus both rely on these values being set.
     */
    @Override
    protected void initView() {
        GroupSettingComponent component = getComponent(GroupSettingComponent.class);
        component.injectSendToMembersFragment(this);
        presenter = component.getMemberAction();
    }

    @Override
    public void showShortcuts(List<FamilyMemberItem> shortcuts) {
        // Marks the pull as successful and replaces the whole list. An empty list clears it.
        mRefreshView.finishRefresh(true);
        adapter.replaceData(shortcuts);
    }

    @Override
    public void showEmptyShortcuts() {
        // Ends the pull as failed and leaves whatever list was shown before.
        mRefreshView.finishRefresh(false);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof GroupSettingNavigator) {
            this.host = (GroupSettingNavigator) activity;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        groupInfo = (GroupInfo) getArguments().getSerializable("mGroupInfo");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.host = null;
    }

    /**
     * Runs on the main thread. Only a removal in this same IM group triggers a reload. The ids are
     * compared with TextUtils.equals, so a null id does not throw.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateGroupEvent(GroupMessage message) {
        if (groupInfo != null && TextUtils.equals(message.getId(), groupInfo.im_group_id())) {
            if (message.isRemoval()) {
                presenter.loadShortcuts(groupInfo.group_id());
            }
        }
    }
}
