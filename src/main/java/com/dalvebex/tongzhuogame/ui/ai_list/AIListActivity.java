/*
 * Hosts AIListFragment in the generic content_view layout and builds the Dagger AIListComponent
 * that the fragment later injects itself from.
 */
package com.dalvebex.tongzhuogame.ui.ai_list;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.dalvebex.common.di.HasComponent;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.base.BaseTZActivity;
import com.dalvebex.tongzhuogame.ui.ai_list.di.AIListComponent;
import com.dalvebex.tongzhuogame.ui.ai_list.di.DaggerAIListComponent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class AIListActivity extends BaseTZActivity
        implements HasComponent<AIListComponent> {

    @Inject
    EventBus eventBus;

    private AIListComponent component;

    @Override
    protected void injectDependencies() {
        // Builds the component from the application component before injecting; getComponent
        // returns null until this has run.
        component = DaggerAIListComponent.builder()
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
        // Adds the fragment only on a fresh start, because after recreation the FragmentManager
        // restores it, and adding it again would stack a second copy under the same tag.
        if (savedInstanceState == null) {
            safeCommit(getSupportFragmentManager().beginTransaction().add(R.id.content_view, new AIListFragment(), "AIListFragment"));
        }
    }

    @Override
    public AIListComponent getComponent() {
        return component;
    }
}
