/*
 * Hosts the group introduction pages inside content_view. It is started either with a group id or
 * with a ready GroupInfo, through the two getInstanse overloads. On first creation it uses the
 * passed GroupInfo or fetches it through GroupRepo, then adds the family or the regular
 * introduction fragment. It builds the Dagger component that child fragments pull through
 * HasComponent. It also implements GroupIntroductionView, so those fragments can push the member
 * list or the application editor, or pop the back stack.
 */
package com.dalvebex.tongzhuogame.ui.group_introduction;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.dalvebex.common.di.HasComponent;
import com.dalvebex.common.utils.net.RetrofitUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.model.group.GroupInfo;
import com.dalvebex.model.group.GroupRepo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.base.BaseTZActivity;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.group_introduction.component.DaggerGroupIntroductionComponent;
import com.dalvebex.tongzhuogame.ui.group_introduction.component.GroupIntroductionComponent;
import com.dalvebex.tongzhuogame.ui.group_setting.GroupMembersFragment;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class GroupIntroductionActivity extends BaseTZActivity implements HasComponent<GroupIntroductionComponent>,
        GroupIntroductionView {

    @Inject
    GroupRepo groupRepo;
    @Inject
    EventBus eventBus;

    /**
     * Read from the "group_id" extra; it stays 0 when the activity was started with a GroupInfo.
     */
    long groupId;
    String channel;
    /**
     * Taken from the "group_info" extra, or set by loadGroupInfo once the fetch succeeds.
     */
    GroupInfo groupInfo;

    private GroupIntroductionComponent component;


    public static Intent getInstanse(Context context, long groupId, String channel) {
        Intent intent = new Intent(context, GroupIntroductionActivity.class);
        intent.putExtra("group_id", groupId);
        intent.putExtra("channel", channel);
        return intent;
    }

    private void restoreBigTopNotify() {

        // Family groups get FamilyIntroductionFragment with the whole GroupInfo; other groups get
        // GroupIntroductionFragment with only the id, and that fragment loads its own data. Both
        // are added, not replaced, into content_view.
        if (groupInfo.isFamily()) {
            safeCommit(getSupportFragmentManager().beginTransaction()
                    .add(R.id.content_view, FamilyIntroductionFragment.newInstance(groupInfo, channel),
                            "FamilyIntroductionFragment"));
        } else {
            safeCommit(getSupportFragmentManager().beginTransaction()
                    .add(R.id.content_view, GroupIntroductionFragment.newInstance(groupInfo.group_id(), channel),
                            "GroupSettingFragment"));
        }
    }

    private void loadGroupInfo(long id) {
        // On success, the fetched info is stored before the fragment is added, since
        // restoreBigTopNotify reads the field. Any error closes the activity after the error is
        // handed to IgnoreErrorProcessor; only code 22601 also shows a toast.
        groupRepo.refreshGroupInfo(id)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(groupInfo -> {
                    this.groupInfo = groupInfo;
                    restoreBigTopNotify();
                }, throwable -> {
                    // 22601: the group has been dissolved
                    if (RetrofitUtils.getErrorCode(throwable) == 22601) {
                        ToastUtils.showInfoToast(R.string.im_group_dissolve_tips);
                    }
                    RxUtils.IgnoreErrorProcessor.call(throwable);
                    finish();
                });
    }

    @Override
    protected void injectDependencies() {
        // Child fragments fetch this component through getComponent in their initView, so it must
        // be built before any fragment is created.
        component = DaggerGroupIntroductionComponent.builder()
                .setApplicationComponent(getAppComponent())
                .build();
        component.injectGroupIntroductionActivity(this);
    }

    @Override
    @Nullable
    protected EventBus getEventBus() {
        return eventBus;
    }


    /**
     * The editor is built from the activity's groupInfo and goes on the back stack, so back or
     * popBackStack removes it and shows the introduction again.
     */
    @Override
    public void editGroupApplicatoin(long groupId) {
        // 编辑申请内容
        safeCommit(getSupportFragmentManager().beginTransaction()
                .add(R.id.content_view, EditGroupApplicationFragment.newInstance(groupInfo),
                        "EditGroupApplicationFragment")
                .addToBackStack("EditGroupApplicationFragment"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.content_view);

        Intent intent = getIntent();
        groupId = intent.getLongExtra("group_id", 0);
        channel = intent.getStringExtra("channel");
        groupInfo = (GroupInfo) intent.getSerializableExtra("group_info");
        // Runs only on a fresh start; after recreation, the fragment manager restores the
        // fragments already added, and adding them again would stack duplicates.
        if (null == savedInstanceState) {
            if (groupInfo == null) {
                loadGroupInfo(groupId);
            } else {
                restoreBigTopNotify();
            }
        }
    }

    @Override
    public void popBackStack() {

        // popBackStackImmediate returns false when nothing is stacked, so going back from the base
        // page closes the activity.
        if (!getSupportFragmentManager().popBackStackImmediate()) {
            finish();
        }
    }

    @Override
    public void showGroupMembers(GroupInfo groupInfo) {

        // Always pushes the stackable member page. The tracking event carries groupId, which is 0
        // when the activity was opened with a GroupInfo.
        showMembers(groupInfo, true);

        AppLike.getTrackManager().trackEvent("more_group_member_grouper",
                StatisticJsonBuilder.idOptionalReferJson(groupId, "apply"));
    }

    @Override
    public GroupIntroductionComponent getComponent() {
        return component;
    }


    /**
     * true adds GroupIntroctionMembersFragment with slide animations on the back stack; false adds
     * GroupMembersFragment with no back stack. Both use the tag "GroupMembersFragment".
     */
    private void showMembers(GroupInfo groupInfo, boolean isBackStack) {

        if (isBackStack) {

            safeCommit(getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.base_in_from_left, R.anim.base_out_from_left,
                            R.anim.base_hold, R.anim.base_out_from_left)
                    .add(R.id.content_view, GroupIntroctionMembersFragment.newInstance(groupInfo),
                            "GroupMembersFragment")
                    .addToBackStack("GroupMembersFragment"));
        } else {

            safeCommit(getSupportFragmentManager().beginTransaction()
                    .add(R.id.content_view, GroupMembersFragment.newInstance(groupInfo), "GroupMembersFragment"));
        }
    }

    /**
     * Carries the whole GroupInfo, so onCreate skips the network fetch and groupId stays 0.
     */
    public static Intent getInstanse(Context context, GroupInfo mGroupInfo, String channel) {
        Intent intent = new Intent(context, GroupIntroductionActivity.class);
        intent.putExtra("group_info", mGroupInfo);
        intent.putExtra("channel", channel);
        return intent;
    }
}
