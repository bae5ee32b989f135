/*
 * Hosts the member-management screen in one of three modes: create a group, add members, or remove
 * them. getInstanse packs the mode, locked user ids and group into the intent, and onCreate reads
 * them back. On first creation only, onCreate adds a GroupMemberManagerFragment built from those
 * same values. The dependency component built here injects the event bus and is exposed through
 * HasComponent for the fragment. The activity also finishes when a close event names the group's
 * IM conversation.
 */
package com.dalvebex.tongzhuogame.ui.group_manager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import com.dalvebex.common.di.HasComponent;
import com.dalvebex.model.group.GroupInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.base.BaseTZActivity;
import com.dalvebex.tongzhuogame.ui.group_manager.di.GroupManagerComponent;
import com.dalvebex.tongzhuogame.ui.group_manager.di.GroupManagerComponentImpl;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.items.CloseIMConversationEvent;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupManagerActivity extends BaseTZActivity implements HasComponent<GroupManagerComponent> {

    /**
     * Mode codes carried in the intent and fragment arguments; the fragment picks its title,
     * loading call, button label and action from them.
     */
    public static final int CREATE = 0;
    public static final int ADD = 1;
    public static final int REMOVE = 2;

    @Inject
    EventBus eventBus;

    int managementMode;
    ArrayList<Long> lockUids;
    GroupInfo groupInfo;

    private GroupManagerComponent component;

    /**
     * Extra keys must match the ones onCreate reads back; lockUids and groupInfo travel as
     * Serializable extras.
     */
    public static Intent getInstanse(Context context, int managementMode, ArrayList<Long> lockUids, GroupInfo groupInfo) {
        Intent intent = new Intent(context, GroupManagerActivity.class);
        intent.putExtra("mManagementMode", managementMode);
        intent.putExtra("mLockUids", lockUids);
        intent.putExtra("mGroupInfo", groupInfo);
        return intent;
    }

    @Override
    protected void injectDependencies() {
        component = GroupManagerComponentImpl.builder().applicationComponent(getAppComponent()).build();
        component.injectActivity(this);
    }

    @Override
    @Nullable
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCloseIMConversationEvent(CloseIMConversationEvent event) {
        // Finishes only when a group is set and its IM group id equals the event name, so a
        // session without a group ignores these events.
        if (groupInfo != null && TextUtils.equals(event.getName(), groupInfo.im_group_id())) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_view);

        if (managementMode != CREATE && managementMode != ADD && managementMode != REMOVE) {
            finish();
            return;
        }

        Intent intent = getIntent();
        this.managementMode = intent.getIntExtra("mManagementMode", CREATE);
        groupInfo = (GroupInfo) intent.getSerializableExtra("mGroupInfo");
        lockUids = (ArrayList<Long>) intent.getSerializableExtra("mLockUids");
        // On recreation the fragment manager restores the existing fragment, so adding only when
        // there is no saved state avoids a second copy.
        if (savedInstanceState == null) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            safeCommit(fragmentTransaction.add(R.id.content_view,
                    GroupMemberManagerFragment.newInstance(managementMode,lockUids,groupInfo),
                    GroupMemberManagerFragment.class.getSimpleName()));
        }
    }


    @Override
    public GroupManagerComponent getComponent() {
        return component;
    }
}
