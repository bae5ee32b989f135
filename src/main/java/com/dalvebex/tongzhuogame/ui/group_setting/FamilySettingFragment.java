/*
 * Screen for a group's settings, keyed by the im_group_id argument that onCreate reads. initView
 * injects fields and takes the presenter, and bindViews wires the toolbar and every listener
 * before loadGroupInfo asks the presenter for data. The presenter answers through the
 * GroupAdminView methods, which fill the shared state groupInfo, memberUids and isVice, so the
 * listeners check groupInfo for null until showGroupInfo has run. Owner or vice-leader status
 * decides which rows can be edited, and EventBus group messages refresh the name, notice and
 * description in place. A picked icon returns through onActivityResult to onReplaceFeatureResult
 * and then to the presenter.
 */
package com.dalvebex.tongzhuogame.ui.group_setting;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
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
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.model.game_live.ShareInnerInfo;
import com.dalvebex.model.group.FamilyRoleUser;
import com.dalvebex.model.group.GroupInfo;
import com.dalvebex.model.group.GroupSettingInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.dynamic.DynamicActActivity;
import com.dalvebex.tongzhuogame.ui.family.FamilyRoleManagerActivity;
import com.dalvebex.tongzhuogame.ui.family.FamilyTransferActivity;
import com.dalvebex.tongzhuogame.ui.group_manager.GroupManagerActivity;
import com.dalvebex.tongzhuogame.ui.group_setting.di.GroupSettingComponent;
import com.dalvebex.tongzhuogame.ui.group_setting.h5.FamilyMemberItem;
import com.dalvebex.tongzhuogame.ui.group_setting.model.GroupMessage;
import com.dalvebex.tongzhuogame.ui.group_setting.presenter.GroupAdminPresenter;
import com.dalvebex.tongzhuogame.ui.group_setting.presenter.GroupAdminView;
import com.dalvebex.tongzhuogame.ui.report_user.ReportUserActivity;
import com.dalvebex.tongzhuogame.ui.share_inner.ShareBottomActivity;
import com.dalvebex.tongzhuogame.utils.PermissionDialogs;
import com.dalvebex.tongzhuogame.utils.MatisseGlideEngine;
import com.dalvebex.tongzhuogame.utils.widget.TipsFragment;
import com.dalvebex.tongzhuogame.utils.widget.WebUrls;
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

public class FamilySettingFragment extends BaseFragment<GroupAdminView, GroupAdminPresenter> implements GroupAdminView {

    public static final int REQUEST_CODE_IMAGE = 333;

    /**
     * Filled by component.injectFamilySettingFragment in initView and handed to the base class
     * through getEventBus.
     */
    @Inject
    EventBus eventBus;
    @Inject
    Resources resources;

    /**
     * Set in onAttach only when the activity implements GroupSettingNavigator and cleared in
     * onDetach; the name, notice and description click handlers call it directly, so they need
     * such an activity.
     */
    private GroupSettingNavigator host;

    /**
     * Read from the arguments in onCreate and passed unchanged to the presenter; reportGroup
     * parses it with Long.parseLong, which throws NumberFormatException unless it is a decimal
     * long.
     */
    String imGroupId;
    /**
     * Null until showGroupInfo stores it; onUpdateGroupEvent swaps in refreshed copies.
     */
    private GroupInfo groupInfo;

    @BindView(R.id.mTitleBar)
    FelixToolbar mTitleBar;
    @BindView(R.id.mGroupIconLayout)
    View mGroupIconLayout;
    @BindView(R.id.mGroupIconOwner)
    SimpleDraweeView mGroupIconOwner;
    @BindView(R.id.mIconArrow)
    ImageView mIconArrow;
    @BindView(R.id.mGroupNameLayout)
    View mGroupNameLayout;
    @BindView(R.id.mGroupNameOwner)
    TextView mGroupNameOwner;
    @BindView(R.id.mNameArrow)
    ImageView mNameArrow;
    @BindView(R.id.mGroupIDLayout)
    View mGroupIDLayout;
    @BindView(R.id.mGroupIDOwner)
    TextView mGroupIDOwner;
    @BindView(R.id.mGroupBulletinLayout)
    View mGroupBulletinLayout;
    @BindView(R.id.mTvBulletinNone)
    TextView mTvBulletinNone;
    @BindView(R.id.mTvBulletin)
    TextView mTvBulletin;
    @BindView(R.id.mSwitchMute)
    SwitchButton mSwitchMute;
    @BindView(R.id.mTop1)
    SwitchButton mTop1;
    @BindView(R.id.mGroupDescLayout)
    View mGroupDescLayout;
    @BindView(R.id.mTvDescNone)
    TextView mTvDescNone;
    @BindView(R.id.mTvDesc)
    TextView mTvDesc;
    @BindView(R.id.mGroupShareLayout)
    View mGroupShareLayout;
    @BindView(R.id.mGroupReportLayout)
    View mGroupReportLayout;
    @BindView(R.id.mLeaveGroup)
    TextView mLeaveGroup;
    @BindView(R.id.mGroupVerifyLayout)
    View mGroupVerifyLayout;
    @BindView(R.id.mSwitchVerify)
    SwitchButton mSwitchVerify;
    @BindView(R.id.mBtRemove)
    View mBtRemove;
    @BindView(R.id.mPostContainer)
    View mPostContainer;
    @BindView(R.id.mBtTransfer)
    View mBtTransfer;
    @BindView(R.id.mAboutUsLayout)
    View mAboutUsLayout;
    /**
     * Rebuilt by showShortcutList; its size is the member count in shareGroup, and the owner's
     * leave confirmation removes its first entry.
     */
    private ArrayList<Long> memberUids = new ArrayList<>();
    /**
     * Set to true only by showFamilyRoleList and never reset in this class; together with isOwner
     * it grants icon and name editing and the verify switch.
     */
    private boolean isVice;
    private List<String> selectedPaths;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_family_setting;
    }

    /**
     * The key "im_group_id" must match the one onCreate reads back.
     */
    public static FamilySettingFragment newInstance(String imGroupId) {
        FamilySettingFragment fragment = new FamilySettingFragment();
        Bundle bundle = new Bundle();
        bundle.putString("im_group_id", imGroupId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Listeners are bound before any data is requested, so every handler that reads groupInfo has
     * to tolerate null until showGroupInfo runs.
     */
    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        initToolbar();
        loadGroupInfo();
    }

    /**
     * Shows progress and the uploading toast, then hands the path and the current groupInfo to
     * presenter.changeGroupName; showNameChange stops the progress when the presenter reports
     * back.
     */
    private void uploadGroupIcon(String path) {
        showProgress();
        ToastUtils.showToast(R.string.edit_profile_uploading);
        presenter.changeGroupName(path, groupInfo);
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    /**
     * Must run before bindViews, because loadGroupInfo and the listeners call the presenter taken
     * here.
     */
    @Override
    protected void initView() {
        GroupSettingComponent component = getComponent(GroupSettingComponent.class);
        component.injectFamilySettingFragment(this);
        presenter = component.getMemberContract();
    }

    private void openDecoration() {
        startActivity(DynamicActActivity.newDecorationIntent(getContext(), WebUrls.familyFaqUrl()));
    }


    /**
     * Issues two presenter calls keyed by imGroupId and uses no return value; the screen fills in
     * only when the presenter calls this fragment's GroupAdminView methods.
     */
    private void loadGroupInfo() {
        presenter.checkGroupCode(imGroupId);
        presenter.changeIntro(imGroupId);
    }

    /**
     * Reads groupInfo.group_id(), so it has to arrive after showGroupInfo; it also asks the
     * presenter for the group settings.
     */
    @Override
    public void showShortcutList(List<FamilyMemberItem> members) {
        presenter.loadGroupSetting(groupInfo.group_id());
        List<FamilyMemberItem> memberItems = new ArrayList<>();
        memberItems.addAll(members);
        // Clearing first keeps uids from piling up when this callback arrives more than once.
        memberUids.clear();
        memberUids.addAll(toUidList(memberItems));
        // The lambdas read memberUids and groupInfo when clicked, so the screens opened see the
        // values current at that moment.
        addClickListener(mBtRemove, v ->
                startActivity(GroupManagerActivity.getInstanse(getContext(), 2, memberUids, groupInfo)));
        addClickListener(mBtTransfer, v -> startActivity(FamilyTransferActivity.getInstanse(getContext(), groupInfo)));
        addClickListener(mPostContainer, v -> startActivity(FamilyRoleManagerActivity.getInstanse(getContext(), groupInfo)));
    }

    /**
     * pickImage limits the selection to one item, so the first path is the chosen image.
     */
    @OnActivityResult(requestCode = REQUEST_CODE_IMAGE, resultCodes = Activity.RESULT_OK)
    public void onReplaceFeatureResult(Intent intent) {
        uploadGroupIcon(Matisse.obtainPathResult(intent).get(0));
    }

    /**
     * If either storage permission is missing, shows a tips dialog whose confirm button still
     * leads to pickImage, which asks for the permissions at runtime; with both granted, opens the
     * picker directly.
     */
    private void checkIconPermission() {
        boolean hasPermission = PermissionDialogs.hasAllPermissions(getContext(),
                new String[]{
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE});
        if (!hasPermission) {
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
        // RxPermissions needs the host activity, so a detached fragment cannot start the picker.
        if (getActivity() == null) {
            return;
        }
        addSubscription(new RxPermissions(getActivity())
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        // Started from this fragment, so the result comes back to this fragment's
                        // onActivityResult under REQUEST_CODE_IMAGE.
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
                        PermissionDialogs.showGoSettingDialog(getContext(),
                                R.string.send_image_request_permission_fail, getChildFragmentManager());
                    }
                }, RxUtils.IgnoreErrorProcessor));

    }

    /**
     * Keeps only items that have a user and type 0; for items with types 0, 1 and 0, each with a
     * user, the result holds two uids.
     */
    public ArrayList<Long> toUidList(List<FamilyMemberItem> list) {
        ArrayList<Long> uids = new ArrayList<>(list.size());
        for (FamilyMemberItem item : list) {
            if (item.getUser() != null && item.getType() == 0) {
                uids.add(item.getUser().uid());
            }
        }
        return uids;
    }

    private void shareGroup() {
        if (groupInfo == null) {
            return;
        }
        // The title appends the member count, for example name "Cats" with 12 uids gives "Cats
        // (12)"; the count stays 0 until showShortcutList has run.
        startActivity(ShareBottomActivity.getInstanse(getContext(),
                ShareInnerInfo.createFamily(groupInfo.group_id(), groupInfo.name() + " (" + memberUids.size() + ")",
                        groupInfo.icon_url(), memberUids.size(), groupInfo.owner_uid()), false, false));
        // Passing 0 for both animations turns off the transition animation for the share screen.
        getActivity().overridePendingTransition(0, 0);
    }

    private void reportGroup() {
        if (groupInfo == null) {
            return;
        }
        startActivity(ReportUserActivity.getInstanse(getContext(), Long.parseLong(imGroupId),
                0L, false, false, true, groupInfo.group_id(), null, 0L, 0L, 0L));
    }

    /**
     * Must run after groupInfo is set. The notice and description views change only when their
     * text is non-empty, so empty values keep the layout's default placeholder.
     */
    private void bindGroupInfo() {
        mGroupIconOwner.setImageURI(Uri.parse(ImageUtils.get120Url(groupInfo.icon_url())));
        mGroupNameOwner.setText(groupInfo.name());
        if (!TextUtils.isEmpty(groupInfo.notice())) {
            mTvBulletinNone.setVisibility(View.INVISIBLE);
            mTvBulletin.setVisibility(View.VISIBLE);
            mTvBulletin.setText(groupInfo.notice());
        }
        // Non-owners lose the description row here; showFamilyRoleList shows it again for a vice
        // leader.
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
        // Chooses among four strings by group kind (family or not) and by ownership.
        String desc;
        if (groupInfo.isFamily()) {
            desc = isOwner() ? getString(R.string.im_family_onwer_leave) : getString(R.string.im_family_member_leave);
        } else {
            desc = isOwner() ? getString(R.string.im_group_onwer_leave) : getString(R.string.im_group_member_leave);
        }
        mLeaveGroup.setText(desc);
        if (isOwner()) {
            mGroupReportLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Called from showFamilyRoleList when the current user has no vice_leader entry, hiding the
     * arrows that mark the icon and name as editable.
     */
    private void hideArrows() {
        mIconArrow.setVisibility(View.GONE);
        mNameArrow.setVisibility(View.GONE);
    }

    private void bindListeners() {
        // The switch listeners fire only on user toggles, because the show* methods update the
        // switches with setCheckedNoEvent and so do not send the value back to the presenter.
        mSwitchMute.setOnCheckedChangeListener((buttonView, isChecked) -> presenter.setNoticeEnabled(imGroupId, isChecked));

        mSwitchVerify.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (groupInfo != null) {
                presenter.setVerifyEnabled(groupInfo, isChecked);
            }
        });

        mTop1.setOnCheckedChangeListener((buttonView, isChecked) -> setTopMessage(isChecked));

        // Owners and vice leaders go on to the permission check and picker; other members get
        // presenter.setMemberRole with a warning string and the owner uid.
        addClickListener(mGroupIconLayout, v -> {
            if (groupInfo == null) return;
            if (isOwner() || isVice) {
                checkIconPermission();
            } else {
                presenter.setMemberRole(R.string.im_family_setting_choice_photo_waring, groupInfo.owner_uid());
            }
        });

        // Only owners and vice leaders can open name editing through the host; others get a
        // warning toast.
        addClickListener(mGroupNameLayout, v -> {
            if (groupInfo == null) return;
            if (isOwner() || isVice) {
                host.editGroupName(groupInfo);
            } else {
                ToastUtils.showWarningToast(R.string.im_family_setting_edit_name_waring);
            }
        });

        addClickListener(mGroupShareLayout, v -> shareGroup());

        addClickListener(mGroupReportLayout, v -> reportGroup());

        addClickListener(mAboutUsLayout, v -> openDecoration());

        // These long-press handlers do nothing until groupInfo has loaded.
        mGroupNameLayout.setOnLongClickListener(v -> {
            // Returning false leaves the long press unconsumed; true marks it handled.
            if (groupInfo == null) return false;
            CopyUtils.showCopyDialogRes(getContext(), R.string.copy_group_name, groupInfo.name(), getChildFragmentManager());
            return true;
        });

        mGroupIDLayout.setOnLongClickListener(v -> {
            if (groupInfo == null) return false;
            CopyUtils.showCopyDialogRes(getContext(), R.string.copy_group_id, String.valueOf(groupInfo.group_id()), getChildFragmentManager());
            return true;
        });

        // No role check here: any member who can tap the row reaches host.editGroupNotice once
        // groupInfo is loaded.
        mGroupBulletinLayout.setOnClickListener(v -> {
            if (groupInfo == null) return;
            host.editGroupNotice(groupInfo);
        });

        mGroupDescLayout.setOnClickListener(v -> {
            if (groupInfo == null) return;
            host.editGroupDesc(groupInfo);
        });
    }

    private void initToolbar() {
        // Assumes the fragment is attached, because getActivity() is used without a null check.
        mTitleBar.setLeftButtonClickListener((view) -> getActivity().finish());
        bindListeners();
    }

    /**
     * Dereferences groupInfo, so it gives a valid answer only after showGroupInfo; a null
     * owner_uid counts as not owner.
     */
    private boolean isOwner() {
        if (groupInfo.owner_uid() == null) {
            return false;
        }
        return AppLike.isMyself(groupInfo.owner_uid());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof GroupSettingNavigator) {
            host = (GroupSettingNavigator) activity;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imGroupId = getArguments().getString("im_group_id");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        host = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateGroupEvent(GroupMessage groupMessage) {
        // Ignores events that arrive before groupInfo loads or that belong to another group.
        if (groupInfo != null && TextUtils.equals(groupMessage.getId(), groupInfo.im_group_id())) {
            // Only the first matching branch runs: removal reloads, then a non-empty sender name
            // renames, then a payload updates the notice, then a link updates the description; a
            // message with both a sender name and a payload counts only as a rename.
            if (groupMessage.isRemoval()) {
                presenter.checkGroupCode(imGroupId);
            } else if (!TextUtils.isEmpty(groupMessage.getSenderName())) {
                groupInfo = groupInfo.refreshName(groupMessage.getSenderName());
                mGroupNameOwner.setText(groupMessage.getSenderName());
            } else if (groupMessage.isPayload()) {
                groupInfo = groupInfo.refreshNotice(groupMessage.getContent(), groupMessage.getPayload());
                // Empty content brings back the placeholder and removes the notice text from the
                // layout (GONE).
                if (TextUtils.isEmpty(groupMessage.getContent())) {
                    mTvBulletinNone.setVisibility(View.VISIBLE);
                    mTvBulletin.setVisibility(View.GONE);
                } else {
                    mTvBulletinNone.setVisibility(View.INVISIBLE);
                    mTvBulletin.setVisibility(View.VISIBLE);
                    mTvBulletin.setText(groupMessage.getContent());
                }
            } else if (groupMessage.isLink()) {
                groupInfo = groupInfo.refreshDesc(groupMessage.getLabel());
                if (TextUtils.isEmpty(groupMessage.getLabel())) {
                    mTvDescNone.setVisibility(View.VISIBLE);
                    mTvDesc.setVisibility(View.GONE);
                } else {
                    mTvDescNone.setVisibility(View.INVISIBLE);
                    mTvDesc.setVisibility(View.VISIBLE);
                    mTvDesc.setText(groupMessage.getLabel());
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands the result to the onactivityresult library, which dispatches it into the
        // @OnActivityResult method through FamilySettingFragment$$OnActivityResult.
        ActivityResult.onResult(requestCode, resultCode, data).into(this);
    }

    /**
     * Turning the switch on calls presenter.changeAvatar and off calls presenter.changeNotice,
     * both with imGroupId.
     */
    public void setTopMessage(boolean topMessage) {
        if (topMessage) {
            presenter.changeAvatar(imGroupId);
        } else {
            presenter.changeNotice(imGroupId);
        }
    }

    @Override
    public void showFamilyRoleList(List<FamilyRoleUser> roles) {
        // Looks for a vice_leader entry belonging to the current user; a match reveals the remove
        // button and the description row with its text, which reads groupInfo and so needs
        // showGroupInfo first.
        for (FamilyRoleUser user : roles) {
            if (TextUtils.equals("vice_leader", user.role())) {
                if (AppLike.isMyself(user.user().uid())) {
                    mBtRemove.setVisibility(View.VISIBLE);
                    mTvDescNone.setVisibility(View.INVISIBLE);
                    mGroupDescLayout.setVisibility(View.VISIBLE);
                    mTvDesc.setVisibility(View.VISIBLE);
                    mTvDesc.setText(groupInfo.describe());
                    isVice = true;
                }
            }
        }
        if (!isVice) {
            hideArrows();
        }
    }

    @Override
    public void showMuteStatus(Boolean notice) {
        // Sets the switch without firing its listener, so showing the stored state does not call
        // setNoticeEnabled again.
        mSwitchMute.setCheckedNoEvent(notice);
    }

    @Override
    public void showVerifyStatus(boolean isVerify) {
        stopProgress(isVerify);
        // Finishes only on true and only while attached.
        if (isVerify && getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void showGroupInfo(GroupInfo groupInfo) {
        this.groupInfo = groupInfo;
        bindGroupInfo();
        // Non-owners trigger presenter.kickMemberById with the group id; owners instead see the
        // remove, transfer and role buttons right away.
        if (!isOwner()) {
            presenter.kickMemberById(groupInfo.group_id());
        } else {
            mBtRemove.setVisibility(View.VISIBLE);
            mBtTransfer.setVisibility(View.VISIBLE);
            mPostContainer.setVisibility(View.VISIBLE);
        }
        // isOwner is checked again when the button is tapped, so the dialog text and the action
        // follow the groupInfo stored at that time.
        addClickListener(mLeaveGroup, view -> new TipsFragment.Builder(getContext())
                .setMessage(isOwner() ? getString(R.string.family_dissolve_tips,
                        groupInfo.name()) : getString(R.string.im_group_member_leave_tips))
                .setConfirmTextRes(R.string.text_sure).setLeftTextRes(R.string.text_cancel)
                .setRightListener(v -> {
                    showProgress();
                    if (isOwner()) {
                        // Removes the first uid before the owner's call, and the size check avoids
                        // IndexOutOfBoundsException on an empty list; for [10, 20, 30] the
                        // presenter gets [20, 30], and the field keeps that shorter list
                        // afterwards.
                        if (memberUids.size() > 0) {
                            memberUids.remove(0);
                        }
                        presenter.inviteMembers(this.groupInfo, memberUids);
                    } else {
                        presenter.updateGroup(this.groupInfo);
                    }
                }).show(getChildFragmentManager()));
    }

    @Override
    public void showNameChange(String name, String uri) {
        stopProgress(true);
        // Treats uri as a local file path and shows it as the icon before presenter.saveSettings
        // is called.
        mGroupIconOwner.setImageURI(Uri.fromFile(new File(uri)));
        presenter.saveSettings(groupInfo);

    }

    @Override
    public void showSaveSuccess() {
        ToastUtils.showFailToast(R.string.upload_image_fail);
        stopProgress(false);
    }

    @Override
    public void showSaveFailure() {
        mTop1.setCheckedNoEvent(true);
    }

    @Override
    public void finishPage() {
        stopProgress(false);
        ToastUtils.showFailToast(R.string.edit_profile_content_sensitive_hint);
    }

    @Override
    public void showLoadingDialog() {
        stopProgress(true);
        // The isFinishing check keeps the toast and finish from running on an activity that is
        // already closing.
        if (getActivity() != null && !getActivity().isFinishing()) {
            ToastUtils.showToast(R.string.im_family_dissolve_tips);
            getActivity().finish();
        }
    }

    @Override
    public void showSettingInfo(GroupSettingInfo groupSettingInfo) {
        // The verify row appears only for owners and vice leaders, and it needs groupInfo loaded
        // because isOwner reads it.
        if (isOwner() || isVice) {
            mGroupVerifyLayout.setVisibility(View.VISIBLE);
            // need_apply 0 turns the switch off and any other value turns it on, for example 1
            // gives checked; setCheckedNoEvent keeps setVerifyEnabled from firing.
            if (groupSettingInfo.need_apply() == 0) {
                mSwitchVerify.setCheckedNoEvent(false);
            } else {
                mSwitchVerify.setCheckedNoEvent(true);
            }
        }
    }
}
