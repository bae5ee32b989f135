package com.dalvebex.tongzhuogame.ui.intimacy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.dalvebex.common.di.HasComponent;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.base.BaseTZActivity;
import com.dalvebex.tongzhuogame.ui.intimacy.di.DaggerIntimacyComponent;
import com.dalvebex.tongzhuogame.ui.intimacy.di.IntimacyComponent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Opens a relation apply when given its id, otherwise the user's own relations.
 */
public class IntimacyActivity extends BaseTZActivity implements HasComponent<IntimacyComponent> {

    @Inject
    EventBus eventBus;

    private IntimacyComponent component;

    public static Intent getInstance(Context context, String applyId) {
        Intent intent = new Intent(context, IntimacyActivity.class);
        intent.putExtra("applyId", applyId);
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
            String applyId = getIntent().getStringExtra("applyId");
            safeCommit(getSupportFragmentManager().beginTransaction().add(R.id.content_view,
                    TextUtils.isEmpty(applyId) ? new MyIntimacyFragment() : IntimacyFragment.newInstance(applyId)));
        }
    }

    @Override
    public IntimacyComponent getComponent() {
        return component;
    }
}
