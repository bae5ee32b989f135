/*
 * Hosts AllGamesTabFragment as a standalone screen and exposes its own AllGamesComponent to it.
 * injectDependencies builds the component from the application component and injects eventBus10,
 * and the fragment then fetches that same component through getComponent.
 */
package com.dalvebex.tongzhuogame.ui.all_games;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.dalvebex.common.di.HasComponent;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.base.BaseTZActivity;
import com.dalvebex.tongzhuogame.ui.all_games.x0.AllGamesComponent;
import com.dalvebex.tongzhuogame.ui.all_games.x0.DaggerAllGamesComponent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class AllGamesActivity extends BaseTZActivity implements HasComponent<AllGamesComponent> {

    /**
     * Null until injectDependencies runs; getComponent returns whatever is stored here.
     */
    private AllGamesComponent component;


    @Inject
    EventBus eventBus10;

    @Override
    protected void injectDependencies() {
        component = DaggerAllGamesComponent.builder().setApplicationComponent(getAppComponent()).build();
        component.inject(this);
    }

    @Nullable
    @Override
    protected EventBus getEventBus() {
        return eventBus10;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_view);

        // On recreation the fragment manager restores the existing fragment, so adding it again
        // would stack a second copy under the same tag.
        if (savedInstanceState == null) {
            safeCommit(getSupportFragmentManager().beginTransaction()
                    .add(R.id.content_view, new AllGamesTabFragment(), "AllGamesTabFragment"));
        }
    }

    @Override
    public AllGamesComponent getComponent() {
        return component;
    }

}
