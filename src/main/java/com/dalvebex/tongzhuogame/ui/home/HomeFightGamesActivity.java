/*
 * Full-screen container that adds one HomeFightGamesFragment on a fresh start. It builds the
 * FeedComponent that the fragment fetches through getComponent to inject itself and obtain its
 * presenter.
 */
package com.dalvebex.tongzhuogame.ui.home;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.dalvebex.common.di.HasComponent;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.base.BaseTZActivity;
import com.dalvebex.tongzhuogame.ui.home.injection.DaggerGreetConversationComponent;
import com.dalvebex.tongzhuogame.ui.home.injection.FeedComponent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class HomeFightGamesActivity extends BaseTZActivity implements HasComponent<FeedComponent> {

    @Inject
    EventBus eventBus46;


    private FeedComponent component;

    @Override
    protected void injectDependencies() {
        component = DaggerGreetConversationComponent.builder()
                .applicationComponent((getAppComponent()))
                .build();
        component.inject(this);
    }

    @Nullable
    @Override
    protected EventBus getEventBus() {
        return eventBus46;
    }

    @Override
    public void finish() {
        super.finish();
        // Zero animation ids turn off the closing transition for every finish, including the one
        // the fragment triggers after a game is picked.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_view);
        // Skipped after recreation, because the restored fragment is already attached.
        if (savedInstanceState == null) {
            safeCommit(getSupportFragmentManager().beginTransaction()
                    .add(R.id.content_view, new HomeFightGamesFragment(), "HomeFightGamesFragment"));
        }
    }


    @Override
    public FeedComponent getComponent() {
        return component;
    }
}
