package com.dalvebex.tongzhuogame.ui.family;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.dalvebex.common.di.HasComponent;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.base.BaseTZActivity;
import com.dalvebex.tongzhuogame.ui.family.di.FamilyComponent;
import com.dalvebex.tongzhuogame.ui.family.di.FamilyComponentImpl;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Hosts FamilyCreateFragment and owns the FamilyComponent that the fragment gets through
 * HasComponent.
 */
public class FamilyCreateActivity extends BaseTZActivity implements HasComponent<FamilyComponent> {

    private FamilyComponent component;

    @Inject
    EventBus eventBus;

    @Override
    protected void injectDependencies() {
        component = FamilyComponentImpl.builder().applicationComponent(getAppComponent()).build();
        component.injectFamilyCreateActivity(this);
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
            safeCommit(getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.content_view, new FamilyCreateFragment(), "FamilyCreateFragment"));
        }
    }

    @Override
    public FamilyComponent getComponent() {
        return component;
    }
}
