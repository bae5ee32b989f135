/*
 * Shows the CP game result by hosting one fragment in the plain content layout. setupComponent
 * builds a GameDetailComponent on top of the application component and injects this activity, and
 * getComponent hands the same instance out through HasComponent. A caller builds the launch Intent
 * with getInstance, which stores a GameResultEvent under "event". onCreate reads it back and turns
 * it into the fragment's arguments through CPGameResultFragmentAutoBundle.
 */
package com.dalvebex.tongzhuogame.ui.game_detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.dalvebex.common.di.HasComponent;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.base.BaseTZActivity;
import com.dalvebex.tongzhuogame.ui.game_detail.di.DaggerGameDetailComponent;
import com.dalvebex.tongzhuogame.ui.game_detail.di.GameDetailComponent;
import com.dalvebex.tongzhuogame.ui.play_game.event.GameResultEvent;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Inject;

public class CPGameResultActivity extends BaseTZActivity
        implements HasComponent<GameDetailComponent> {

    private FragmentManager fragmentManager;

    @Inject
    EventBus eventBus;

    GameDetailComponent gameComponent;

    @Override
    protected void setupComponent() {
        // A new component is built for each activity instance; getComponent returns null until
        // this has run.
        gameComponent = DaggerGameDetailComponent.builder().applicationComponent(getApplicationComponent()).build();
        gameComponent.inject(this);
    }

    @Nullable
    @Override
    protected EventBus getEventBus() {
        return null;
    }

    @Override
    public GameDetailComponent getComponent() {
        return gameComponent;
    }

    public static Intent getInstance(Context context, GameResultEvent event) {

        // The Intent constructor only needs the context for its package, so the application
        // context serves for any caller's context.
        Intent intent = new Intent(context.getApplicationContext(), CPGameResultActivity.class);
        // The "event" key must match the one read in onCreate.
        intent.putExtra("event", event);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_view);

        fragmentManager = getSupportFragmentManager();
        Intent intent = getIntent();
        // Runs only on first creation; after recreation the fragment manager restores the fragment
        // itself, and adding it again would stack a second copy.
        if (null == savedInstanceState) {
            GameResultEvent event = intent.getParcelableExtra("event");
            // The event goes into the arguments under "mGameResultEvent". A null event still
            // creates that key, so bind does not throw, but pack later throws
            // IllegalStateException.
            Fragment fragment = CPGameResultFragmentAutoBundle.createFragmentBuilder(event)
                    .build();
            safeCommit(fragmentManager
                    .beginTransaction()
                    .add(R.id.content_view, fragment, "CPGameResultFragment"));
        }

    }


}
