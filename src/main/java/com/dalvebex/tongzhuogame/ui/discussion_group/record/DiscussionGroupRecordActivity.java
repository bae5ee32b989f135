/*
 * Hosts the discussion record tabs in a plain container layout and owns the
 * DiscussionGroupComponent built from the application component. The component injects this
 * activity's EventBus. It is exposed through HasComponent so that fragments hosted here can inject
 * themselves from the same graph.
 */
package com.dalvebex.tongzhuogame.ui.discussion_group.record;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.dalvebex.common.di.HasComponent;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.base.BaseTZActivity;
import com.dalvebex.tongzhuogame.ui.discussion_group.di.DaggerDiscussionGroupComponent;
import com.dalvebex.tongzhuogame.ui.discussion_group.di.DiscussionGroupComponent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class DiscussionGroupRecordActivity extends BaseTZActivity implements HasComponent<DiscussionGroupComponent> {

    @Inject
    EventBus eventBus;
    protected DiscussionGroupComponent component;

    @Override
    protected void injectDependencies() {
        // The component is kept in a field because getComponent returns it; it stays null until
        // injectDependencies runs.
        component = DaggerDiscussionGroupComponent.builder()
                .applicationComponent(getAppComponent())
                .build();
        component.inject(this);
    }

    @Override
    @Nullable
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_view);
        // Adds the tab fragment only on a fresh start; after recreation the fragment manager
        // restores the earlier one, and adding again would stack a duplicate under the same tag.
        if (savedInstanceState == null) {
            Fragment f = new DiscussionGroupRecordTabFragment();
            safeCommit(getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.content_view, f, DiscussionGroupRecordTabFragment.class.getSimpleName()));
        }
    }

    @Override
    public DiscussionGroupComponent getComponent() {
        return this.component;
    }
}
