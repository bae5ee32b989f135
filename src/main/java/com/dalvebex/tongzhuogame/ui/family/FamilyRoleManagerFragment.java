/*
 * Lets a user pick one family member and assign them the role given in the "position" argument:
 * "elder" selects one set of labels and any other value selects the other. onCreate reads the
 * arguments, onAttach captures the host activity, initView takes the presenter from the
 * FamilyComponent, and bindViews builds the list and then asks the presenter for the group's
 * members. The presenter answers through showMembers, onMemberPositionSet and
 * onMemberPositionFailed, and on success the host is told. selectedMembers drives both the
 * indicator row and the option button.
 */
package com.dalvebex.tongzhuogame.ui.family;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.felix.supertoolbar.toolbar.FelixToolbar;
import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.model.group.GroupInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.family.adapter.RoleManagerAdapter;
import com.dalvebex.tongzhuogame.ui.family.di.FamilyComponent;
import com.dalvebex.tongzhuogame.ui.family.contract.MemberManageContract;
import com.dalvebex.tongzhuogame.ui.family.contract.MemberManageView;
import com.dalvebex.tongzhuogame.ui.group_manager.adapter.MemberSelectedAdapter;
import com.dalvebex.tongzhuogame.ui.group_manager.f0.GroupMemberItem;
import com.dalvebex.tongzhuogame.utils.widget.EmptyView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class FamilyRoleManagerFragment extends BaseFragment<MemberManageView, MemberManageContract> implements MemberManageView {


    @BindView(R.id.mTitleBar)
    FelixToolbar mTitleBar;

    @BindView(R.id.mMemberRV)
    RecyclerView mMemberRV;
    @BindView(R.id.mIndicatorRV)
    RecyclerView mIndicatorRV;
    @BindView(R.id.mBtOption)
    TextView mBtOption;
    @BindView(R.id.mTvSubTitle)
    TextView mTvSubTitle;
    @BindView(R.id.mLevelTv)
    TextView mLevelTv;
    @BindView(R.id.mBottomMenu)
    View mBottomMenu;

    @Inject
    EventBus eventBus;

    @Inject
    Resources resources;

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_family_role_manager;
    }

    private RoleManagerAdapter roleAdapter;
    private MemberSelectedAdapter indicatorAdapter;
    /**
     * Cast from the activity in onAttach, so an activity that does not implement
     * FamilyRoleManagerHost fails there with a ClassCastException.
     */
    private FamilyRoleManagerHost host;
    EmptyView emptyView;
    String position;
    GroupInfo groupInfo;
    /**
     * The current pick. Every click path clears the list before adding, so it never holds more
     * than one member. The same list object is handed to the indicator adapter in initIndicator.
     */
    private List<GroupMemberItem> selectedMembers = new ArrayList<>();

    /**
     * Packs the role and group into the arguments under the keys that onCreate reads back.
     */
    public static FamilyRoleManagerFragment newInstance(String position, GroupInfo groupInfo) {
        FamilyRoleManagerFragment fragment = new FamilyRoleManagerFragment();
        Bundle bundle = new Bundle();
        bundle.putString("position", position);
        bundle.putSerializable("groupInfo", groupInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initEmptyView() {
        emptyView = new EmptyView(getContext());
        emptyView.setEmptyIcon(R.drawable.ic_empty_group_list);
        emptyView.setEmptyText("还没有家族成员哦~");
        // A retry shows the loading state only when the list has no rows yet, then requests
        // members for the same group id again.
        emptyView.setErrorRetryCallback(() -> {
            if (roleAdapter.getData().size() == 0) {
                emptyView.showLoading();
            }
            presenter.getFamilyMember(groupInfo.group_id());
        });
    }

    private void initIndicator() {
        mIndicatorRV.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mIndicatorRV.setHasFixedSize(true);
        indicatorAdapter = new MemberSelectedAdapter(R.layout.item_selected_group_member, selectedMembers);
        indicatorAdapter.bindToRecyclerView(mIndicatorRV);
    }

    private void updateOptionState() {
        // The button is enabled only while a member is chosen. For example, deselecting the only
        // pick leaves size 0 and disables it.
        mBtOption.setEnabled(selectedMembers.size() != 0);
    }

    @Override
    public void onMemberPositionFailed() {
        stopProgress(false);
    }

    @Override
    public void showMembers(List<GroupMemberItem> members) {
        // On an empty result the empty view is attached here, not in bindViews, and the bottom
        // menu is not made visible, so there is no option to press.
        if (members.size() == 0) {
            roleAdapter.setEmptyView(emptyView);
            emptyView.showEmpty();
            mMemberRV.setBackgroundColor(Color.WHITE);
            return;
        }
        // Replaces every row but leaves the selection list alone, so updateOptionState keeps the
        // button in step with any existing pick.
        roleAdapter.replaceData(members);
        mBottomMenu.setVisibility(View.VISIBLE);

        updateOptionState();
    }

    @Override
    public void onMemberPositionSet() {
        stopProgress(true);
        host.setMemberRoleSuccess();
    }

    @Override
    protected void initView() {
        FamilyComponent component = getComponent(FamilyComponent.class);
        // Injection has to run before the presenter is used. The presenter is the transferView
        // instance from this same component.
        component.injectFamilyRoleManagerFragment(this);
        presenter = component.transferView();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        host = (FamilyRoleManagerHost) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Without arguments the method returns early and both position and groupInfo stay null.
        if (arguments == null) {
            return;
        }
        position = arguments.getString("position");
        groupInfo = (GroupInfo) arguments.getSerializable("groupInfo");
    }


    @OnClick(R.id.mBtOption)
    public void onOptionClick() {
        // Only the first and only selected member is sent, together with the role string. Progress
        // stays visible until onMemberPositionSet or onMemberPositionFailed stops it.
        if (selectedMembers.size() > 0) {
            showProgress();
            presenter.setMemberPosition(groupInfo, selectedMembers.get(0).getMember(), position);
        }
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);

        mTitleBar.setToolBarTitle(R.string.user_select);
        mTitleBar.setLeftButtonClickListener(v -> host.popBack());

        // An exact match on "elder" picks the elder subtitle, colour and label. Every other value,
        // null included, takes the second branch.
        if (TextUtils.equals(position, "elder")) {
            mTvSubTitle.setText(R.string.family_role_postion_elder);
            mLevelTv.setBackgroundResource(R.drawable.shape_0bd6f0_2dp);
            mLevelTv.setText("长老");
        } else {
            mTvSubTitle.setText(R.string.family_role_postion_fzz);
            mLevelTv.setBackgroundResource(R.drawable.shape_fb46ff_2dp);
            mLevelTv.setText("副族长");
        }


        roleAdapter = new RoleManagerAdapter(R.layout.item_manage_group_member);
        // Single-choice toggle, and locked rows are ignored. Example: with uid 5 selected, tapping
        // uid 5 clears the pick, while tapping uid 7 replaces it, so the list again holds one
        // item.
        roleAdapter.setOnItemClickListener((adapter, view1, position) -> {
            // Clicks whose index falls outside the data list are ignored.
            if (position < roleAdapter.getData().size()) {
                GroupMemberItem groupMemberItem = roleAdapter.getData().get(position);
                if (groupMemberItem.isLocked()) {
                    return;
                }
                if (selectedMembers.size() != 0) {
                    if (selectedMembers.get(0).getMember().uid() == groupMemberItem.getMember().uid()) {
                        selectedMembers.clear();
                        roleAdapter.setSelectedMember(null);
                    } else {
                        selectedMembers.clear();
                        selectedMembers.add(groupMemberItem);
                        roleAdapter.setSelectedMember(groupMemberItem);
                    }
                } else {
                    selectedMembers.add(groupMemberItem);
                    roleAdapter.setSelectedMember(groupMemberItem);
                }

                roleAdapter.notifyDataSetChanged();

                indicatorAdapter.notifyDataSetChanged();
                // Scrolls the indicator to its last item. With one selection that is index 0.
                mIndicatorRV.scrollToPosition(indicatorAdapter.getData().size() - 1);

                updateOptionState();
            }
        });
        mMemberRV.setLayoutManager(new LinearLayoutManager(getContext()));
        mMemberRV.setHasFixedSize(true);
        roleAdapter.bindToRecyclerView(mMemberRV);

        initEmptyView();
        // initIndicator assigns indicatorAdapter, which the click handler reads. This happens
        // before the member request is sent.
        initIndicator();

        // Starts the load. The result arrives in showMembers.
        presenter.getFamilyMember(groupInfo.group_id());
    }

}
