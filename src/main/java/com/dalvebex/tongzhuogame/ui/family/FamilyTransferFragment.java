/*
 * Shows the members the presenter returns for a group, lets the user choose one, and asks the
 * presenter to hand the family to that member after a confirmation dialog. onCreate reads the
 * group from the arguments, initView takes the presenter from the activity's FamilyComponent, and
 * bindViews builds the list, indicator and empty view and then calls loadMembers. Results come
 * back through showQuitMembers, onQuitSuccess and onQuitFailed. On success an event asks listeners
 * to close the group's IM conversation, and the host activity finishes.
 */
package com.dalvebex.tongzhuogame.ui.family;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.dalvebex.tongzhuogame.ui.family.contract.FamilyMemberView;
import com.dalvebex.tongzhuogame.ui.family.contract.FamilyQuitView;
import com.dalvebex.tongzhuogame.ui.group_manager.adapter.MemberSelectedAdapter;
import com.dalvebex.tongzhuogame.ui.group_manager.f0.GroupMemberItem;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.items.CloseIMConversationEvent;
import com.dalvebex.tongzhuogame.utils.widget.EmptyView;
import com.dalvebex.tongzhuogame.utils.widget.TipsFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * 转让族长列表
 */
public class FamilyTransferFragment extends BaseFragment<FamilyQuitView, FamilyMemberView> implements FamilyQuitView {
    /**
     * Lists members who can receive family leadership. The transfer is made through transferFamily
     * after confirmation.
     */
    @Inject
    EventBus eventBus;
    @Inject
    Resources resources;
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
    @BindView(R.id.mBottomMenu)
    View mBottomMenu;
    @BindView(R.id.mHeaderLl)
    View mHeaderLl;
    EmptyView emptyView;
    /**
     * Read from the arguments in onCreate. Every member request and the transfer call use it.
     */
    private GroupInfo groupInfo;
    private RoleManagerAdapter roleAdapter;

    private MemberSelectedAdapter indicatorAdapter;
    /**
     * Holds at most one member, because every click path clears the list before adding. It is also
     * passed to the indicator adapter.
     */
    private List<GroupMemberItem> selectedMembers = new ArrayList<>();

    /**
     * Stores the group under the key that onCreate reads back.
     */
    public static FamilyTransferFragment newInstance(GroupInfo groupInfo) {
        FamilyTransferFragment fragment = new FamilyTransferFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("groupInfo", groupInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initEmptyView() {
        emptyView = new EmptyView(getContext());
        emptyView.setEmptyIcon(R.drawable.ic_empty_group_list);
        emptyView.setEmptyText("需转让给VIP2以上的家族成员\n当前没有成员符合");
        // A retry shows the loading state only while the list has no rows, then requests the same
        // group's members again.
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
        // Enabled exactly when one member is selected, and disabled again when the pick is toggled
        // off.
        mBtOption.setEnabled(selectedMembers.size() != 0);
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        mTitleBar.setToolBarTitle(R.string.user_select);
        mTitleBar.setLeftButtonClickListener(v -> {
            // Back leaves the whole screen by finishing the activity.
            getActivity().finish();
        });

        roleAdapter = new RoleManagerAdapter(R.layout.item_manage_group_member);
        // Single-choice toggle that skips locked rows. Example: with uid 3 selected, tapping uid 3
        // empties the selection, while tapping uid 8 swaps it in, leaving one item.
        roleAdapter.setOnItemClickListener((adapter, view1, position) -> {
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
                // Scrolls the indicator to its last item, which is index 0 when one member is
                // chosen.
                mIndicatorRV.scrollToPosition(indicatorAdapter.getData().size() - 1);

                updateOptionState();
            }
        });
        mMemberRV.setLayoutManager(new LinearLayoutManager(getContext()));
        mMemberRV.setHasFixedSize(true);
        roleAdapter.bindToRecyclerView(mMemberRV);

        initEmptyView();

        // Here the empty view is attached before any data arrives, so showQuitMembers only has to
        // switch it to the empty state.
        roleAdapter.setEmptyView(emptyView);


        initIndicator();

        // Sent after both adapters exist, so the result has views to fill.
        loadMembers();
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }


    @Override
    protected void initView() {
        FamilyComponent component = getComponent(FamilyComponent.class);
        component.injectFamilyTransferFragment(this);
        // The fields are injected first. The presenter is the component's listView instance.
        presenter = component.listView();
    }
    /**
     * Requests the members for the stored group id, and the answer arrives in showQuitMembers.
     */
    public void loadMembers() {
        presenter.getFamilyMember(groupInfo.group_id());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is dereferenced directly, so the fragment must be created through
        // newInstance.
        groupInfo = (GroupInfo) getArguments().getSerializable("groupInfo");
    }

    @OnClick(R.id.mBtOption)
    public void onOptionClick() {
        if (selectedMembers.size() > 0) {
            // The dialog shows the chosen member's username. transferFamily runs only on the
            // positive button.
            new TipsFragment.Builder(getContext())
                    .setMessage("确认将家族转让给 \n" + selectedMembers.get(0).getMember().username())
                    .setLeftTextRes(R.string.text_cancel)
                    .setConfirmTextRes(R.string.text_sure)
                    .setRightListener(view -> {
                        showProgress();
                        presenter.transferFamily(groupInfo, selectedMembers.get(0).getMember());
                    })
                    .show(getChildFragmentManager());

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_family_transfer;
    }

    @Override
    public void onQuitSuccess() {
        stopProgress(true);
        // The close event is keyed by im_group_id rather than the group_id used for member
        // requests.
        eventBus.post(new CloseIMConversationEvent(groupInfo.im_group_id()));
        getActivity().finish();
    }

    @Override
    public void showQuitMembers(List<GroupMemberItem> members) {
        if (members.size() == 0) {
            // On an empty list the header is hidden and the already-attached empty view switches
            // to its empty state. The bottom menu is not made visible.
            mHeaderLl.setVisibility(View.GONE);
            emptyView.showEmpty();
            mMemberRV.setBackgroundColor(Color.WHITE);
            return;
        }
        roleAdapter.replaceData(members);
        mBottomMenu.setVisibility(View.VISIBLE);
        updateOptionState();
    }

    @Override
    public void onQuitFailed() {
        // Only stops the progress, so the selection stays and the user can confirm again.
        stopProgress(false);
    }
}
