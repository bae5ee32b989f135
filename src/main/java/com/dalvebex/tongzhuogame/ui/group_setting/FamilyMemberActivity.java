/*
 * Hosts FamilyMemberFragment for a single family group. injectDependencies builds the
 * GroupSettingComponent and exposes it through getComponent. onCreate reads the group id and the
 * IM group id from the extras set by getInstanse, then adds the fragment on first creation only.
 * The activity finishes itself when a CloseIMConversationEvent names its IM group.
 */
package com.dalvebex.tongzhuogame.ui.group_setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.dalvebex.common.di.HasComponent;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.base.BaseTZActivity;
import com.dalvebex.tongzhuogame.ui.group_setting.di.DaggerGroupSettingComponent;
import com.dalvebex.tongzhuogame.ui.group_setting.di.GroupSettingComponent;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.items.CloseIMConversationEvent;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

public class FamilyMemberActivity extends BaseTZActivity implements HasComponent<GroupSettingComponent> {
    long groupId;
    String imGroupId;

    @Inject
    EventBus eventBus;

    /**
     * Extra keys here must match those read in onCreate.
     */
    public static Intent getInstanse(Context context, long groupId, String imGroupId) {
        Intent intent = new Intent(context, FamilyMemberActivity.class);
        intent.putExtra("groupId", groupId);
        intent.putExtra("im_group_id", imGroupId);
        return intent;
    }

    private GroupSettingComponent groupSettingComponent;

    @Override
    protected void injectDependencies() {
        // One component per activity instance, built from the application component and returned
        // by getComponent.
        groupSettingComponent = DaggerGroupSettingComponent.builder()
                .applicationComponent(getAppComponent())
                .build();
        groupSettingComponent.injectFamilyMemberActivity(this);
    }


    @Override
    @Nullable
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCloseIMConversationEvent(CloseIMConversationEvent closeIMConversationEvent) {
        // TextUtils.equals also returns true when both values are null, so with no "im_group_id"
        // extra an event whose name is null closes this screen.
        if (TextUtils.equals(closeIMConversationEvent.getName(), imGroupId))
            finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_view);
        Intent intent = getIntent();
        // A missing extra yields 0, which is passed on unchanged to
        // FamilyMemberFragment.newInstance.
        groupId = intent.getLongExtra("groupId", 0);
        imGroupId = intent.getStringExtra("im_group_id");

        // After recreation the fragment manager restores the existing fragment, so adding another
        // only on a fresh start avoids stacking a duplicate.
        if (savedInstanceState == null) {
            safeCommit(getSupportFragmentManager().beginTransaction()
                    .add(R.id.content_view, FamilyMemberFragment.newInstance(groupId), "GroupSettingFragment"));
        }
    }

    @Override
    public GroupSettingComponent getComponent() {
        return groupSettingComponent;
    }
}
