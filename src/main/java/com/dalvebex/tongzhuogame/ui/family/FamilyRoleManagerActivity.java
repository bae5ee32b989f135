/*
 * Hosts family role management for the GroupInfo passed in the intent, and finishes at once if
 * that extra is missing. It adds FamilyRoleFragment as the base screen. As the fragment's
 * FamilyRoleManagerHost, setMemberRole pushes FamilyRoleManagerFragment on top with a back stack
 * entry. setMemberRoleSuccess reloads the role fragment, found by its tag, and pops back to it. It
 * also supplies the FamilyComponent that both fragments inject from.
 */
package com.dalvebex.tongzhuogame.ui.family;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.dalvebex.common.di.HasComponent;
import com.dalvebex.model.group.GroupInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.base.BaseTZActivity;
import com.dalvebex.tongzhuogame.ui.family.di.FamilyComponent;
import com.dalvebex.tongzhuogame.ui.family.di.FamilyComponentImpl;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class FamilyRoleManagerActivity extends BaseTZActivity implements HasComponent<FamilyComponent>, FamilyRoleManagerHost {

    private FamilyComponent component;

    @Inject
    EventBus eventBus;

    GroupInfo groupInfo;

    /**
     * GroupInfo travels as a serializable extra, read back in onCreate with the same key.
     */
    public static Intent getInstanse(Context context, GroupInfo groupInfo) {
        Intent intent = new Intent(context, FamilyRoleManagerActivity.class);
        intent.putExtra("group_info", groupInfo);
        return intent;
    }

    @Override
    protected void injectDependencies() {
        component = FamilyComponentImpl.builder().applicationComponent(getAppComponent()).build();
        component.injectFamilyRoleManagerActivity(this);
    }

    @Nullable
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_view);
        // A missing extra finishes the activity before any fragment is added.
        groupInfo = (GroupInfo) getIntent().getSerializableExtra("group_info");
        if (null == groupInfo) {
            finish();
            return;
        }
        if (savedInstanceState == null) {
            safeCommit(getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.content_view, FamilyRoleFragment.newInstance(groupInfo.group_id()), "FamilyRoleFragment"));


        }
    }

    @Override
    public void popBack() {
        // Pops synchronously, so the role screen is on top again when this returns.
        getSupportFragmentManager().popBackStackImmediate();
    }

    @Override
    public void setMemberRole(String role) {
        // add, not replace, keeps FamilyRoleFragment alive underneath so setMemberRoleSuccess can
        // still find it by tag. The back stack entry lets Back return to it.
        safeCommit(getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.content_view, FamilyRoleManagerFragment.newInstance(role, groupInfo), "FamilyRoleManagerFragment")
                .addToBackStack("FamilyRoleManagerFragment"));
    }

    @Override
    public FamilyComponent getComponent() {
        return component;
    }

    @Override
    public void setMemberRoleSuccess() {
        // The tag must match the one used when the fragment was added in onCreate.
        FamilyRoleFragment fragment = (FamilyRoleFragment) getSupportFragmentManager().findFragmentByTag("FamilyRoleFragment");
        if (null != fragment) {
            fragment.loadRoles();
        }
        popBack();
    }
}
