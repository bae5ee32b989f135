/*
 * Hosts the group list screen for one user id. The caller builds the launch intent with
 * getInstanse, which carries the uid. onCreate reads that uid and adds a GroupListFragment for it
 * into the content area. The activity also builds the Dagger component once in injectDependencies
 * and exposes it through getComponent, so the fragment can inject itself from the same graph.
 */
package com.dalvebex.tongzhuogame.ui.group_list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.dalvebex.common.di.HasComponent;
import com.dalvebex.tongzhuogame.base.BaseTZActivity;
import com.dalvebex.tongzhuogame.ui.group_list.di.DaggerGroupListComponent;
import com.dalvebex.tongzhuogame.ui.group_list.di.GroupListComponent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class GroupListActivity extends BaseTZActivity implements HasComponent<GroupListComponent> {

    long uid;

    @Inject
    EventBus eventBus;

    private GroupListComponent component;

    /**
     * The "uid" key must match the one onCreate reads; a missing extra becomes 0 there.
     */
    public static Intent getInstanse(Context context, long uid) {
        Intent intent = new Intent(context, GroupListActivity.class);
        intent.putExtra("uid", uid);
        return intent;
    }

    @Override
    protected void injectDependencies() {
        component = DaggerGroupListComponent.builder()
                .applicationComponent(getAppComponent())
                .build();
        component.inject(this);
    }

    @Nullable
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        uid = getIntent().getLongExtra("uid", 0L);
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // here would stack a second copy.
        if (savedInstanceState == null) {
            safeCommit(getSupportFragmentManager()
                    .beginTransaction()
                    .add(android.R.id.content, GroupListFragment.newInstance(uid), "GroupListFragment"));
        }
    }

    @Override
    public GroupListComponent getComponent() {
        return component;
    }
}
