/*
 * Hosts the group setting screens in one content container. onCreate picks the first fragment from
 * the "mode" extra, and the GroupSettingNavigator methods later push the member list and the name,
 * description and notice editors onto the back stack with slide animations. A Dagger component
 * built here is kept and handed to the fragments through HasComponent. The activity finishes
 * itself when a CloseIMConversationEvent names its IM group, or when popBackStack finds nothing to
 * pop.
 */
package com.dalvebex.tongzhuogame.ui.group_setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.dalvebex.common.di.HasComponent;
import com.dalvebex.model.group.GroupInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.base.BaseTZActivity;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.group_setting.di.DaggerGroupSettingComponent;
import com.dalvebex.tongzhuogame.ui.group_setting.di.GroupSettingComponent;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.items.CloseIMConversationEvent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupSettingActivity extends BaseTZActivity implements HasComponent<GroupSettingComponent>, GroupSettingNavigator {

    /**
     * Each mode value equals a fragment's simple class name; onCreate compares the "mode" extra
     * against them, and any other value, null included, opens the settings screen.
     */
    public static final String MODE_NORMAL = "GroupSettingFragment";
    public static final String MODE_ALL_MEMBERS = "GroupMembersFragment";
    public static final String MODE_SEND_TO_MEMBERS = "SendToMembersFragment";
    public static final String MODE_EDIT_NOTICE = "EditGroupNoticeFragment";

    @Inject
    EventBus eventBus;

    private GroupSettingComponent component;

    /**
     * Only the five-argument getInstanse sets this; it is used as the IM id for the non-family
     * settings screen and for matching close events.
     */
    String imGroupId;
    String channel;
    /**
     * onCreate overwrites this default with the extra, which is null when the intent carries no
     * mode.
     */
    String mode = MODE_NORMAL;
    GroupInfo groupInfo;

    /**
     * Read with a default of 0 and passed only to the notice editor opened in MODE_EDIT_NOTICE.
     */
    long uid;

    /**
     * The only factory that also carries the IM group id and the channel.
     */
    public static Intent getInstanse(Context context, String groupId, String channel, String mode, GroupInfo groupInfo) {
        Intent intent = new Intent(context, GroupSettingActivity.class);
        intent.putExtra("im_group_id", groupId);
        intent.putExtra("channel", channel);
        intent.putExtra("mode", mode);
        intent.putExtra("groupInfo", groupInfo);
        return intent;
    }

    public static Intent getInstanse(Context context, String mode, GroupInfo groupInfo) {
        Intent intent = new Intent(context, GroupSettingActivity.class);
        intent.putExtra("mode", mode);
        intent.putExtra("groupInfo", groupInfo);
        return intent;
    }
    /**
     * Adds the uid, which onCreate forwards to the notice editor in MODE_EDIT_NOTICE.
     */
    public static Intent getInstanse(Context context, String mode, GroupInfo groupInfo,long uid) {
        Intent intent = new Intent(context, GroupSettingActivity.class);
        intent.putExtra("mode", mode);
        intent.putExtra("groupInfo", groupInfo);
        intent.putExtra("uid", uid);
        return intent;
    }
    @Override
    protected void injectDependencies() {
        // Built from the application component and kept in a field so that every fragment asking
        // through getComponent gets the same instance.
        this.component = DaggerGroupSettingComponent.builder().applicationComponent(getAppComponent()).build();
        this.component.injectGroupSettingActivity(this);
    }

    @Override
    public GroupSettingComponent getComponent() {
        return component;
    }

    @Nullable
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCloseIMConversationEvent(CloseIMConversationEvent event) {
        // Finishes when the event's name equals either the IM id from the intent or the one in
        // groupInfo; TextUtils.equals treats two nulls as equal, so a null name also matches while
        // imGroupId is null.
        if (TextUtils.equals(event.getName(), imGroupId) || (groupInfo != null && TextUtils.equals(event.getName(), groupInfo.im_group_id()))) {
            this.finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_view);
        Intent intent = getIntent();
        imGroupId = intent.getStringExtra("im_group_id");
        channel = intent.getStringExtra("channel");
        mode = intent.getStringExtra("mode");
        groupInfo = (GroupInfo) intent.getSerializableExtra("groupInfo");
        // Falls back to 0 when the intent was built without a uid.
        uid = intent.getLongExtra("uid",0);

        // After recreation the fragment manager restores the earlier fragments, so adding them
        // again only happens on a fresh start.
        if (savedInstanceState == null) {
            if (TextUtils.equals(mode, MODE_ALL_MEMBERS)) {
                addMembersFragment(groupInfo, false);
            } else if (TextUtils.equals(mode, MODE_SEND_TO_MEMBERS)) {
                addSendToMembersFragment(groupInfo);
            } else if (TextUtils.equals(mode, MODE_EDIT_NOTICE)) {
                addEditNoticeFragment(groupInfo);
            } else {
                // Family groups open FamilySettingFragment with groupInfo's IM id; others open
                // GroupSettingFragment with the IM id from the intent extra.
                if(groupInfo!=null && groupInfo.isFamily()){
                    safeCommit(getSupportFragmentManager()
                            .beginTransaction()
                            .add(R.id.content_view, FamilySettingFragment.newInstance(groupInfo.im_group_id()), FamilySettingFragment.class.getSimpleName())
                    );
                }else {
                    safeCommit(getSupportFragmentManager()
                            .beginTransaction()
                            .add(R.id.content_view, GroupSettingFragment.newInstance(imGroupId), GroupSettingFragment.class.getSimpleName())
                    );
                }
            }
        }
    }

    @Override
    public void popBackStack() {
        // popBackStackImmediate returns false when the back stack is empty, for example on the
        // first fragment, which is added without a back stack entry, so the activity closes
        // instead.
        if (!getSupportFragmentManager().popBackStackImmediate()) {
            finish();
        }
    }

    @Override
    public void showGroupMembers(GroupInfo groupInfo) {
        // Members opened from the settings screen go on the back stack so that back returns to
        // settings.
        addMembersFragment(groupInfo, true);
    }

    private void addMembersFragment(GroupInfo groupInfo, boolean pushToBack) {
        if (pushToBack) {
            // Pushed with slide animations and a back stack entry, so popping removes only this
            // fragment.
            safeCommit(getSupportFragmentManager()
                    .beginTransaction()
                    .setCustomAnimations(
                            // enter
                            R.anim.base_in_from_left,
                            // exit
                            R.anim.base_out_from_left,
                            // popEnter
                            R.anim.base_hold,
                            // popExit
                            R.anim.base_out_from_left)
                    .add(R.id.content_view, GroupMembersFragment.newInstance(groupInfo), GroupMembersFragment.class.getSimpleName())
                    .addToBackStack(GroupMembersFragment.class.getSimpleName())
            );
        } else {
            // Added as the first screen with no back stack entry, so leaving it finishes the
            // activity.
            safeCommit(getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.content_view, GroupMembersFragment.newInstance(groupInfo), GroupMembersFragment.class.getSimpleName())
            );
        }
        // Tracked in both branches, and groupInfo must be non-null here because its group_id is
        // read.
        AppLike.getTrackManager().trackEvent("more_group_member_grouper", StatisticJsonBuilder.idJson(groupInfo.group_id()));
    }

    private void addEditNoticeFragment(GroupInfo groupInfo) {
        // Uses the uid from the intent extras, which is 0 when none was given.
        safeCommit(getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.content_view, EditGroupNoticeFragment.newInstanceForUser(groupInfo, EditGroupNoticeFragment.TYPE_NOTICE,uid), EditGroupNoticeFragment.class.getSimpleName())
        );
    }

    private void addSendToMembersFragment(GroupInfo groupInfo) {
        safeCommit(getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.content_view, SendToMembersFragment.newInstance(groupInfo), SendToMembersFragment.class.getSimpleName())
        );
    }

    @Override
    public void editGroupName(GroupInfo groupInfo) {
        // Pushed like the member list, so back returns to the screen underneath.
        safeCommit(getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(
                        // enter
                        R.anim.base_in_from_left,
                        // exit
                        R.anim.base_out_from_left,
                        // popEnter
                        R.anim.base_hold,
                        // popExit
                        R.anim.base_out_from_left)
                .add(R.id.content_view, EditGroupNameFragment.newInstance(groupInfo), EditGroupNameFragment.class.getSimpleName())
                .addToBackStack(EditGroupNameFragment.class.getSimpleName())
        );
    }

    @Override
    public void editGroupDesc(GroupInfo groupInfo) {
        // Description and notice share EditGroupNoticeFragment and its tag; only the type constant
        // passed in differs.
        safeCommit(getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(
                        // enter
                        R.anim.base_in_from_left,
                        // exit
                        R.anim.base_out_from_left,
                        // popEnter
                        R.anim.base_hold,
                        // popExit
                        R.anim.base_out_from_left)
                .add(R.id.content_view, EditGroupNoticeFragment.newInstance(groupInfo, EditGroupNoticeFragment.TYPE_DESCRIBE), EditGroupNoticeFragment.class.getSimpleName())
                .addToBackStack(EditGroupNoticeFragment.class.getSimpleName())
        );
    }

    @Override
    public void editGroupNotice(GroupInfo groupInfo) {
        safeCommit(getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(
                        // enter
                        R.anim.base_in_from_left,
                        // exit
                        R.anim.base_out_from_left,
                        // popEnter
                        R.anim.base_hold,
                        // popExit
                        R.anim.base_out_from_left)
                .add(R.id.content_view, EditGroupNoticeFragment.newInstance(groupInfo, EditGroupNoticeFragment.TYPE_NOTICE), EditGroupNoticeFragment.class.getSimpleName())
                .addToBackStack(EditGroupNoticeFragment.class.getSimpleName())
        );
    }
}
