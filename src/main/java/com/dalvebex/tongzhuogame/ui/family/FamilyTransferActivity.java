/*
 * Hosts the family-leader transfer screen. It builds the FamilyComponent that the child fragment
 * later fetches through getComponent, and reads the GroupInfo extra written by getInstanse. It
 * then adds a FamilyTransferFragment for that group into the content container.
 */
package com.dalvebex.tongzhuogame.ui.family;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;

import com.dalvebex.common.di.HasComponent;
import com.dalvebex.model.group.GroupInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.base.BaseTZActivity;
import com.dalvebex.tongzhuogame.ui.family.di.FamilyComponent;
import com.dalvebex.tongzhuogame.ui.family.di.FamilyComponentImpl;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * 转让族长
 */
public class FamilyTransferActivity extends BaseTZActivity implements HasComponent<FamilyComponent> {
    private FamilyComponent component;
    @Inject
    EventBus eventBus;

    GroupInfo groupInfo ;

    public static Intent getInstanse(Context context,GroupInfo groupInfo){
        Intent intent = new Intent(context, FamilyTransferActivity.class);
        intent.putExtra("groupInfo",groupInfo);
        return intent;
    }

    @Override
    protected void injectDependencies() {
        // The component is built on top of the application component and kept in a field, so the
        // fragment's injection uses this same instance.
        component = FamilyComponentImpl.builder().applicationComponent(getAppComponent()).build();
        component.injectFamilyTransferActivity(this);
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

        groupInfo = (GroupInfo) getIntent().getSerializableExtra("groupInfo");
        // Without the group extra, finish() is requested.
        if (groupInfo == null) {
            finish();
        }

        // The fragment is added only on first creation. After recreation the fragment manager
        // restores the existing one, and adding again would stack a second copy.
        if (savedInstanceState == null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            safeCommit(ft.add(R.id.content_view, FamilyTransferFragment.newInstance(groupInfo), "FamilyTransferFragment"));
        }
    }

    @Override
    public FamilyComponent getComponent() {
        return component;
    }



}
