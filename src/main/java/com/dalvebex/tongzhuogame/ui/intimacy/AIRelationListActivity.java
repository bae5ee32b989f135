package com.dalvebex.tongzhuogame.ui.intimacy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.dalvebex.common.di.HasComponent;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.base.BaseTZActivity;
import com.dalvebex.tongzhuogame.ui.intimacy.di.DaggerIntimacyComponent;
import com.dalvebex.tongzhuogame.ui.intimacy.di.IntimacyComponent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Hosts the relation list of one AI user.
 */
public class AIRelationListActivity extends BaseTZActivity implements HasComponent<IntimacyComponent> {

    @Inject
    EventBus eventBus;

    private IntimacyComponent component;

    public static Intent getInstance(Context context, long uid, String name) {
        Intent intent = new Intent(context, AIRelationListActivity.class);
        intent.putExtra("uid", uid);
        intent.putExtra("name", name);
        return intent;
    }

    @Override
    protected void injectDependencies() {
        component = DaggerIntimacyComponent.builder()
                .setApplicationComponent(getAppComponent())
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
        setContentView(R.layout.content_view);
        if (savedInstanceState == null) {
            safeCommit(getSupportFragmentManager().beginTransaction().add(R.id.content_view,
                    AIRelationListFragment.newInstance(getIntent().getLongExtra("uid", 0L),
                            getIntent().getStringExtra("name"))));
        }
    }

    @Override
    public IntimacyComponent getComponent() {
        return component;
    }
}
