/*
 * Shows and edits one group's settings: the member grid, name, icon, notice, description, the
 * mute, join-verification and recommendation switches, and the leave, share and report actions.
 * The fragment is the presenter's view: bindViews wires listeners and starts loading, and the view
 * callbacks showGroupInfo, showShortcutList and showSettingInfo fill groupInfo and memberUids,
 * which most click handlers read. Owner status is recomputed from groupInfo on each use and
 * decides which rows, arrows and actions appear. Switch states set from loaded data use
 * setCheckedNoEvent, so their listeners do not call the presenter again. Group changes that arrive
 * on the EventBus patch groupInfo and the visible text in place.
 */
package com.dalvebex.tongzhuogame.ui.group_setting;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.felix.supertoolbar.toolbar.FelixToolbar;
import com.kyleduo.switchbutton.SwitchButton;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.model.game_live.ShareInnerInfo;
import com.dalvebex.model.group.FamilyRoleUser;
import com.dalvebex.model.group.GroupInfo;
import com.dalvebex.model.group.GroupSettingInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.group_manager.GroupManagerActivity;
import com.dalvebex.tongzhuogame.ui.group_setting.adapter.GroupMemberAdapter;
import com.dalvebex.tongzhuogame.ui.group_setting.di.GroupSettingComponent;
import com.dalvebex.tongzhuogame.ui.group_setting.model.GroupMessage;
import com.dalvebex.tongzhuogame.ui.group_setting.h5.FamilyMemberItem;
import com.dalvebex.tongzhuogame.ui.group_setting.presenter.GroupAdminPresenter;
import com.dalvebex.tongzhuogame.ui.group_setting.presenter.GroupAdminView;
import com.dalvebex.tongzhuogame.ui.profile.ProfileActivity;
import com.dalvebex.tongzhuogame.ui.report_user.ReportUserActivity;
import com.dalvebex.tongzhuogame.ui.share_inner.ShareBottomActivity;
import com.dalvebex.tongzhuogame.utils.PermissionDialogs;
import com.dalvebex.tongzhuogame.utils.MatisseGlideEngine;
import com.dalvebex.tongzhuogame.utils.widget.TipsFragment;
import com.dalvebex.tongzhuogame.utils.CopyUtils;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import onactivityresult.ActivityResult;
import onactivityresult.OnActivityResult;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

public class GroupSettingFragment extends BaseFragment<GroupAdminView, GroupAdminPresenter>
        implements GroupAdminView {

    /**
     * The grid shows at most this many real members; beyond it the list is cut and the "see more"
     * row appears.
     */
    private static final int MAX_VISIBLE_MEMBERS = 15;
    /**
     * The image picker is started with this code, and the generated result router compares against
     * it, so both sides stay in step.
     */
    public static final int REQUEST_CODE_IMAGE = 333;
    @BindView(R.id.mTitleBar)
    FelixToolbar mTitleBar;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSeeMoreFl)
    FrameLayout mSeeMoreFl;
    @BindView(R.id.mLeaveGroup)
    TextView mLeaveGroup;
    @BindView(R.id.mTvBulletin)
    TextView mTvBulletin;
    @BindView(R.id.mTvDesc)
    TextView mTvDesc;
    @BindView(R.id.mGroupBulletinLayout)
    View mGroupBulletinLayout;
    @BindView(R.id.mTvBulletinNone)
    TextView mTvBulletinNone;
    @BindView(R.id.mTvDescNone)
    TextView mTvDescNone;
    @BindView(R.id.mGroupDescLayout)
    View mGroupDescLayout;
    @BindView(R.id.mSwitchMute)
    SwitchButton mSwitchMute;
    @BindView(R.id.mGroupMuteLayout)
    View mGroupMuteLayout;
    @BindView(R.id.mSwitchVerify)
    SwitchButton mSwitchVerify;
    @BindView(R.id.mGroupVerifyLayout)
    View mGroupVerifyLayout;
    @BindView(R.id.mTop1)
    SwitchButton mTop1;
    @BindView(R.id.mSwitchRecommend)
    SwitchButton mSwitchRecommend;
    @BindView(R.id.mGroupRecommendLayout)
    View mGroupRecommendLayout;
    @BindView(R.id.mSeeMoreTv)
    TextView mSeeMoreTv;
    @BindView(R.id.mGroupNameOwner)
    TextView mGroupNameOwner;
    @BindView(R.id.mGroupIDOwner)
    TextView mGroupIDOwner;
    @BindView(R.id.mGroupIconOwner)
    SimpleDraweeView mGroupIconOwner;
    @BindView(R.id.mGroupIconLayout)
    View mGroupIconLayout;
    @BindView(R.id.mGroupNameLayout)
    View mGroupNameLayout;
    @BindView(R.id.mGroupShareLayout)
    View mGroupShareLayout;
    @BindView(R.id.mNameArrow)
    ImageView mNameArrow;
    @BindView(R.id.mIconArrow)
    ImageView mIconArrow;
    @BindView(R.id.mGroupIDLayout)
    View mGroupIDLayout;
    @BindView(R.id.mGroupReportLayout)
    View mGroupReportLayout;
    @Inject
    EventBus eventBus;
    @Inject
    Resources resources;
    /**
     * Read from the "im_group_id" argument in onCreate; loading, the mute switch and event
     * handling all pass this id rather than the numeric group_id.
     */
    String groupId;
    String channel;
    private GroupMemberAdapter memberAdapter;
    private GroupSettingNavigator host;
    /**
     * Null until showGroupInfo runs; most handlers return early while it is null, but isOwner and
     * showShortcutList dereference it directly.
     */
    private GroupInfo groupInfo;
    /**
     * Holds the uids of members of type 0 with a user, taken from the full member list before it
     * is trimmed for display; the owner's leave flow removes its first entry in place.
     */
    private ArrayList<Long> memberUids = new ArrayList<>();

    public static GroupSettingFragment newInstance(String groupId) {

        GroupSettingFragment fragment = new GroupSettingFragment();

        Bundle args = new Bundle();
        // onCreate reads this same key back, so the two must match.
        args.putString("im_group_id", groupId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Takes the local path of the picked image; showNameChange later stops the progress, shows
     * that file in the icon and saves the settings.
     */
    private void uploadAvatar(String file) {
        showProgress();
        ToastUtils.showInfoToast(R.string.edit_profile_uploading);
        presenter.changeGroupName(file, groupInfo);
    }

    /**
     * Runs from bindViews, so presenter and groupId must already be set by initView and onCreate.
     */
    private void loadGroupData() {
        presenter.checkGroupCode(groupId);
        presenter.changeIntro(groupId);
    }

    /**
     * If either storage permission is missing, a tips dialog comes first and its confirm button
     * leads to pickImage, which asks for the permissions; otherwise the picker opens at once.
     */
    private void checkStoragePermission() {
        if (!PermissionDialogs.hasAllPermissions(getContext(),
                new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})) {
            new TipsFragment.Builder(getContext())
                    .setMessage(getString(R.string.send_image_request_permission_fail))
                    .setLeftText(getString(R.string.text_cancel))
                    .setConfirmText(getString(R.string.text_go_setting))
                    .setRightListener(v -> pickImage())
                    .show(getChildFragmentManager());
        } else {
            pickImage();
        }
    }

    private void pickImage() {
        if (getActivity() == null) {
            return;
        }
        // A denial shows the go-to-settings dialog, and errors from the permission request are
        // ignored rather than surfaced.
        addSubscription(new RxPermissions(getActivity())
                .request("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                .subscribe(granted -> {
                    if (granted) {
                        // One image at most, so the result handler only needs the first path; the
                        // result comes back under REQUEST_CODE_IMAGE.
                        Matisse.from(this)
                                .choose(MimeType.ofImage())
                                .theme(R.style.Matisse_Dalvebex)
                                .maxSelectable(1)
                                .spanCount(3)
                                .autoHideToolbarOnSingleTap(false)
                                .thumbnailScale(0.85F)
                                .showSingleMediaType(false)
                                .showPreview(true)
                                .originalEnable(true)
                                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                                .imageEngine(new MatisseGlideEngine())
                                .forResult(REQUEST_CODE_IMAGE);
                    } else {
                        PermissionDialogs.showGoSettingDialog(getContext(), R.string.send_image_request_permission_fail, getChildFragmentManager());
                    }
                }, RxUtils.IgnoreErrorProcessor));
    }

    /**
     * groupId goes through Long.parseLong, which throws on non-numeric text. Does nothing until
     * groupInfo is loaded.
     */
    private void reportGroup() {
        if (groupInfo == null) return;
        startActivity(ReportUserActivity.getInstanse(getContext(),
                Long.parseLong(groupId),
                0,
                false,
                false,
                true,
                groupInfo.group_id(),
                null, 0, 0, 0));
    }

    private void bindGroupInfo() {

        // The icon is requested as a square WebP sized for 45dp.
        mGroupIconOwner.setImageURI(Uri.parse(ImageUtils.getSquareWebpUrl(groupInfo.icon_url(), DisplayUtils.dpToPx(45))));
        mGroupNameOwner.setText(groupInfo.name());

        // Only a non-empty notice swaps the placeholder for the text; an empty notice leaves both
        // views as they were.
        if (!TextUtils.isEmpty(groupInfo.notice())) {
            mTvBulletinNone.setVisibility(View.INVISIBLE);
            mTvBulletin.setVisibility(View.VISIBLE);
            mTvBulletin.setText(groupInfo.notice());
        }

        // The description row is shown only to the owner; others never see or edit it.
        if (!AppLike.isMyself(groupInfo.owner_uid())) {
            mGroupDescLayout.setVisibility(View.GONE);
        } else {
            if (!TextUtils.isEmpty(groupInfo.describe())) {
                mTvDescNone.setVisibility(View.INVISIBLE);
                mTvDesc.setVisibility(View.VISIBLE);
                mTvDesc.setText(groupInfo.describe());
            }
        }

        mGroupIDOwner.setText(String.valueOf(groupInfo.group_id()));

        mLeaveGroup.setText(isOwner() ? getString(R.string.im_group_onwer_leave) : getString(R.string.im_group_member_leave));

        // Owners cannot report their own group, so the report row is hidden for them.
        if (isOwner()) {
            mGroupReportLayout.setVisibility(View.GONE);
        }
    }

    private void hideArrows() {
        mIconArrow.setVisibility(View.GONE);
        mNameArrow.setVisibility(View.GONE);
    }

    private void bindListeners() {

        // Fires only on user toggles; showMuteStatus sets the state without firing it.
        mSwitchMute.setOnCheckedChangeListener((button, checked) -> presenter.setNoticeEnabled(groupId, checked));
        // 入群申请
        mSwitchVerify.setOnCheckedChangeListener((button, verify) -> {
            if (groupInfo != null)
                presenter.setVerifyEnabled(groupInfo, verify);
        });

        // Toggling this switch goes through setPendingVisibleHint; showSaveFailure re-checks it
        // without firing the listener.
        mTop1.setOnCheckedChangeListener((buttonView, isChecked) -> {
            setPendingVisibleHint(isChecked);
        });

        // 是否推荐
        mSwitchRecommend.setOnCheckedChangeListener((button, recommend) -> {

            // Turning recommendation on shows an information dialog but does not wait for it; the
            // presenter call below runs in either case.
            if (recommend) {
                new TipsFragment.Builder(getContext())
                        .setMessageRes(R.string.group_recmd_tips)
                        .setConfirmTextRes(R.string.text_i_know)
                        .show(getChildFragmentManager());
            }

            if (groupInfo != null)
                presenter.setMuteState(groupInfo.group_id(), recommend);
        });

        // 查看群成员
        addClickListener(mSeeMoreFl, v -> host.showGroupMembers(groupInfo));

        // 修改群头像
        addClickListener(mGroupIconLayout, v -> {
            // Non-owners do not get the picker; the presenter gets a warning message resource and
            // the owner's uid instead.
            if (groupInfo == null) return;
            //非群主
            if (!isOwner()) {
                presenter.setMemberRole(R.string.im_group_setting_choice_photo_waring, groupInfo.owner_uid());
                return;
            }
            checkStoragePermission();
        });
        // 修改名字
        addClickListener(mGroupNameLayout, v -> {
            if (groupInfo == null) return;
            //非群主
            if (!isOwner()) {
                presenter.setMemberRole(R.string.im_group_setting_edit_name_waring, groupInfo.owner_uid());
                return;
            }
            host.editGroupName(groupInfo);
        });
        // 分享
        addClickListener(mGroupShareLayout, v -> {
            shareGroup();
        });

        // 举报
        addClickListener(mGroupReportLayout, v -> reportGroup());

        // Long-clicks return true even when groupInfo is missing, so the event is consumed either
        // way.
        mGroupNameLayout.setOnLongClickListener(v -> {
            if (groupInfo == null) return true;
            CopyUtils.showCopyDialogRes(getContext(), R.string.copy_group_name, groupInfo.name(), getChildFragmentManager());
            return true;
        });

        mGroupIDLayout.setOnLongClickListener(v -> {
            if (groupInfo == null) return true;
            CopyUtils.showCopyDialogRes(getContext(), R.string.copy_group_id, String.valueOf(groupInfo.group_id()), getChildFragmentManager());
            return true;
        });

        // 群公告
        mGroupBulletinLayout.setOnClickListener(v -> {
            if (groupInfo == null) {
                return;
            }
            host.editGroupNotice(groupInfo);
        });

        // 群简介
        mGroupDescLayout.setOnClickListener(v -> {
            if (groupInfo == null) {
                return;
            }
            host.editGroupDesc(groupInfo);

        });
    }

    private void initViews() {
        // The back button finishes the host activity directly.
        mTitleBar.setLeftButtonClickListener(v -> getActivity().finish());

        memberAdapter = new GroupMemberAdapter(R.layout.item_group_member);
        // Three columns with vertical scrolling disabled, so the grid never scrolls on its own.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        memberAdapter.bindToRecyclerView(mRecyclerView);
        memberAdapter.setListener(new GroupMemberAdapter.NoOpMemberActionListener() {
            @Override
            public void onMemberClick(long userId) {
                startActivity(ProfileActivity.getInstanse(getContext(), userId, "group", null, null, false, "group"));
            }

            @Override
            public void onAddMemberClick() {
                // Mode 1 opens the manager for adding and mode 2 for removing; both get the
                // current memberUids and groupInfo.
                startActivity(GroupManagerActivity.getInstanse(getContext(), 1, memberUids, groupInfo));
            }

            @Override
            public void onRemoveMemberClick() {
                startActivity(GroupManagerActivity.getInstanse(getContext(), 2, memberUids, groupInfo));
            }
        });

        bindListeners();
    }

    /**
     * Needs groupInfo to be set; a null owner_uid counts as not owner.
     */
    private boolean isOwner() {
        if (groupInfo.owner_uid() == null) {
            return false;
        } else {
            return AppLike.isMyself(groupInfo.owner_uid());
        }
    }

    @Override
    public void showShortcutList(List<FamilyMemberItem> members) {

        // groupInfo must already be set here because its group_id is read before anything else.
        presenter.loadGroupSetting(groupInfo.group_id());
        List<FamilyMemberItem> displayMembers = new ArrayList<>();
        displayMembers.addAll(members);
        memberUids.clear();
        // Uids come from the untrimmed list, so memberUids and the share count cover every member
        // and not just the shown 15.
        memberUids.addAll(collectMemberUids(displayMembers));
        // Example: 20 members give 15 shown and a "see more" text built with 20; the row is only
        // ever made visible here, never hidden.
        if (displayMembers.size() > MAX_VISIBLE_MEMBERS) {
            displayMembers = displayMembers.subList(0, MAX_VISIBLE_MEMBERS);
            mSeeMoreFl.setVisibility(View.VISIBLE);
            mSeeMoreTv.setText(getString(R.string.im_group_see_more_members, members.size()));
        }

        // For owners two extra items are appended after the members; with 20 members the grid gets
        // 17 entries.
        if (isOwner()) {
            displayMembers.add(FamilyMemberItem.createElder());
            displayMembers.add(FamilyMemberItem.createLeader());
        }

        memberAdapter.replaceData(displayMembers);
    }

    @Override
    public void showSaveSuccess() {
        ToastUtils.showErrorToast(R.string.upload_image_fail);
        stopProgress(false);
    }

    @Override
    public void showSaveFailure() {
        // Puts the switch back to checked without firing its listener, so setPendingVisibleHint is
        // not called again.
        mTop1.setCheckedNoEvent(true);
    }

    @Override
    public void finishPage() {
        stopProgress(false);
        ToastUtils.showErrorToast(R.string.edit_profile_content_sensitive_hint);
    }

    @Override
    public void showLoadingDialog() {
        // If the activity is gone or finishing, only the progress is stopped; otherwise a toast is
        // shown and the activity is finished.
        stopProgress(true);
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        ToastUtils.showInfoToast(R.string.im_group_dissolve_tips);
        getActivity().finish();
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_group_setting;
    }

    @Override
    protected void initView() {
        // Injection and the presenter assignment happen here; bindViews calls loadGroupData, which
        // uses presenter, so this must come first.
        GroupSettingComponent groupSettingComponent = getComponent(GroupSettingComponent.class);
        groupSettingComponent.injectGroupSettingFragment(this);
        presenter = groupSettingComponent.getMemberContract();
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        initViews();
        loadGroupData();

    }

    @Override
    public void showSettingInfo(GroupSettingInfo info) {

        // For non-owners, a need_apply of 0 adds one more item straight into the adapter's data
        // and refreshes the whole grid.
        if (!isOwner()) {
            if (info.need_apply() == 0) {
                memberAdapter.getData().add(FamilyMemberItem.createElder());
                memberAdapter.notifyDataSetChanged();
            }
        }

        //非群主
        if (!isOwner()) {
            return;
        }

        mGroupRecommendLayout.setVisibility(View.VISIBLE);
        // A value of 0 means off and any other value means on; the same holds for need_apply
        // below.
        if (info.is_recommended() == 0) {
            mSwitchRecommend.setCheckedNoEvent(false);
        } else {
            mSwitchRecommend.setCheckedNoEvent(true);
        }

        mGroupVerifyLayout.setVisibility(View.VISIBLE);
        if (info.need_apply() == 0) {
            mSwitchVerify.setCheckedNoEvent(false);
        } else {
            mSwitchVerify.setCheckedNoEvent(true);
        }
    }

    @Override
    public void showFamilyRoleList(List<FamilyRoleUser> familyRoleUsers) {

    }

    @Override
    public void showVerifyStatus(boolean success) {
        // Finishes the activity only on success and only if it is still attached.
        stopProgress(success);
        if (success && getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void showGroupInfo(GroupInfo groupInfo1) {
        groupInfo = groupInfo1;
        bindGroupInfo();
        // Non-owners lose the arrows on the icon and name rows, since those rows only warn them.
        if (!isOwner()) {
            hideArrows();
        }
        // 解散和退群
        addClickListener(mLeaveGroup, v -> {
            new TipsFragment.Builder(getContext())
                    .setMessage(isOwner() ? getString(R.string.im_group_owner_leave_tips) : getString(R.string.im_group_member_leave_tips))
                    .setConfirmTextRes(R.string.text_sure)
                    .setLeftTextRes(R.string.text_cancel)
                    .setRightListener(v1 -> {
                        showProgress();
                        // The owner branch drops the first uid from memberUids and passes the rest
                        // to inviteMembers; the shared list stays shortened until showShortcutList
                        // refills it.
                        if (isOwner()) {
                            if (memberUids.size() > 0) {
                                memberUids.remove(0);
                            }
                            presenter.inviteMembers(groupInfo, memberUids);
                        } else {
                            presenter.updateGroup(groupInfo);
                        }
                    })
                    .show(getChildFragmentManager());
        });
    }

    @Override
    public void showMuteStatus(Boolean muted) {
        // muted is unboxed, so a null value would throw.
        mSwitchMute.setCheckedNoEvent(muted);
    }

    @Override
    public void showNameChange(String group_name, String path) {
        stopProgress(true);
        // Shows the picked local file right away instead of reloading the remote icon.
        mGroupIconOwner.setImageURI(Uri.fromFile(new File(path)));
        presenter.saveSettings(groupInfo);
    }

    @OnActivityResult(requestCode = REQUEST_CODE_IMAGE, resultCodes = Activity.RESULT_OK)
    public void onReplaceFeatureResult(Intent result) {
        // maxSelectable(1) means one path is expected; an empty result list would make get(0)
        // throw.
        List<String> path = Matisse.obtainPathResult(result);
        uploadAvatar(path.get(0));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands the result to the generated router, which calls onReplaceFeatureResult for a
        // successful image pick.
        ActivityResult.onResult(requestCode, resultCode, data).into(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // host stays null if the activity does not implement GroupSettingNavigator, and onDetach
        // clears it again.
        if (activity instanceof GroupSettingNavigator) {
            host = (GroupSettingNavigator) activity;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        groupId = getArguments().getString("im_group_id");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.host = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateGroupEvent(GroupMessage message) {

        // Events for other groups, or ones that arrive before groupInfo is loaded, are ignored.
        if (groupInfo == null || !TextUtils.equals(message.getId(), groupInfo.im_group_id())) {
            return;
        }

        // Only the first matching case is applied: a removal re-checks the group; a message with
        // both a sender name and a payload only renames.
        if (message.isRemoval()) {
            presenter.checkGroupCode(groupId);
            return;
        }

        String name = message.getSenderName();
        if (!TextUtils.isEmpty(name)) {
            groupInfo = groupInfo.refreshName(name);
            mGroupNameOwner.setText(name);
            return;
        }

        if (message.isPayload()) {
            // An empty content shows the placeholder and hides the notice text; otherwise the text
            // replaces the placeholder.
            groupInfo = groupInfo.refreshNotice(message.getContent(), message.getPayload());
            if (TextUtils.isEmpty(message.getContent())) {
                mTvBulletinNone.setVisibility(View.VISIBLE);
                mTvBulletin.setVisibility(View.GONE);
            } else {
                mTvBulletinNone.setVisibility(View.INVISIBLE);
                mTvBulletin.setVisibility(View.VISIBLE);
                mTvBulletin.setText(message.getContent());
            }
            return;
        }

        if (message.isLink()) {
            // The label becomes the new description, and an empty label brings back the
            // placeholder.
            groupInfo = groupInfo.refreshDesc(message.getLabel());
            if (TextUtils.isEmpty(message.getLabel())) {
                mTvDescNone.setVisibility(View.VISIBLE);
                mTvDesc.setVisibility(View.GONE);
            } else {
                mTvDescNone.setVisibility(View.INVISIBLE);
                mTvDesc.setVisibility(View.VISIBLE);
                mTvDesc.setText(message.getLabel());
            }
        }
    }

    public ArrayList<Long> collectMemberUids(List<FamilyMemberItem> items) {
        // Only items of type 0 with a non-null user count, so the extra items added for owners are
        // never included.
        ArrayList<Long> user = new ArrayList<>(items.size());
        for (FamilyMemberItem item : items) {
            if (item.getUser() != null && item.getType() == 0) {
                user.add(item.getUser().uid());
            }
        }
        return user;
    }

    /**
     * Checked calls changeAvatar and unchecked calls changeNotice, both with the IM group id.
     */
    public void setPendingVisibleHint(boolean isChecked) {
        if (isChecked) {
            presenter.changeAvatar(groupId);
        } else {
            presenter.changeNotice(groupId);
        }
    }

    private void shareGroup() {
        if (groupInfo == null) return;
        ShareInnerInfo shareInnerInfo = ShareInnerInfo.createGroup(
                groupInfo.group_id(),
                groupInfo.name() + " (" + memberUids.size() + ")",
                groupInfo.icon_url(),
                memberUids.size(),
                groupInfo.owner_uid());
        startActivity(ShareBottomActivity.getInstanse(getContext(), shareInnerInfo, false, false));
        // Passing 0 for both animations makes the share sheet open without a transition.
        getActivity().overridePendingTransition(0, 0);
    }
}
