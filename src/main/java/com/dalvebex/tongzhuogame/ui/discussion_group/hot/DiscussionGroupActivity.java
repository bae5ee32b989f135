/*
 * Hosts DiscussionGroupFragment in a single container and owns the DiscussionGroupComponent that
 * it exposes through HasComponent. injectDependencies builds the component from the application
 * component and injects the activity with it. getComponent returns that same instance, so the
 * fragment can only fetch it once injectDependencies has run.
 */
package com.dalvebex.tongzhuogame.ui.discussion_group.hot;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.dalvebex.common.di.HasComponent;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.base.BaseTZActivity;
import com.dalvebex.tongzhuogame.ui.discussion_group.di.DaggerDiscussionGroupComponent;
import com.dalvebex.tongzhuogame.ui.discussion_group.di.DiscussionGroupComponent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class DiscussionGroupActivity extends BaseTZActivity implements HasComponent<DiscussionGroupComponent> {

    /**
     * Stays null until injectDependencies builds it.
     */
    private DiscussionGroupComponent component;

    @Inject
    EventBus eventBus;

    @Override
    protected void injectDependencies() {
        component = DaggerDiscussionGroupComponent.builder()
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
        setContentView(R.layout.content_view);
        // The fragment is added only on first creation. After a restore, the fragment manager
        // brings back the saved fragment, and adding it again would stack two copies.
        if (savedInstanceState == null) {
            safeCommit(getSupportFragmentManager().beginTransaction()
                    .add(R.id.content_view, new DiscussionGroupFragment(), "DiscussionGroupFragment"));
        }
    }


    @Override
    public DiscussionGroupComponent getComponent() {
        return component;
    }
}
