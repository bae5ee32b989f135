/*
 * Shows a game result for a GameData and an optional GameResultEvent by hosting one
 * GameResultFragment in the content layout. Dependency setup matches CPGameResultActivity: a
 * GameDetailComponent is built from the application component, injects this activity and is
 * exposed through HasComponent. getInstance packs both parcelables into the launch Intent, and
 * onCreate moves them into the fragment's arguments through GameResultFragmentAutoBundle. The
 * status bar is tinted with the app theme colour.
 */
package com.dalvebex.tongzhuogame.ui.game_detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.dalvebex.common.di.HasComponent;
import com.dalvebex.common.utils.statusbar.StatusBarUtils;
import com.dalvebex.model.game.GameData;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.base.BaseTZActivity;
import com.dalvebex.tongzhuogame.ui.game_detail.di.DaggerGameDetailComponent;
import com.dalvebex.tongzhuogame.ui.game_detail.di.GameDetailComponent;
import com.dalvebex.tongzhuogame.ui.play_game.event.GameResultEvent;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Inject;

public class GameResultActivity extends BaseTZActivity
        implements HasComponent<GameDetailComponent> {

    private FragmentManager fragmentManager;

    @Inject
    EventBus eventBus;

    GameDetailComponent gameComponent;

    @Override
    protected void setupComponent() {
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

    /**
     * The keys "gameData" and "event" must match the reads in onCreate.
     */
    public static Intent getInstance(Context context, GameResultEvent event, GameData gameData) {
        Intent intent = new Intent(context.getApplicationContext(), GameResultActivity.class);
        intent.putExtra("gameData", gameData);
        intent.putExtra("event", event);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_view);

        fragmentManager = getSupportFragmentManager();
        Intent intent = getIntent();
        // Only on first creation, so a restored fragment is not added twice.
        if (null == savedInstanceState) {
            GameData gameData = intent.getParcelableExtra("gameData");
            GameResultEvent gameResultEvent = intent.getParcelableExtra("event");
            // The builder always writes the "mGameData" key, even for null, so bind's required-key
            // check passes. withEvent skips a null event, which leaves the fragment's
            // mGameResultEvent unset.
            GameResultFragmentAutoBundle.Builder builder = GameResultFragmentAutoBundle.createFragmentBuilder(gameData);
            Fragment fragment = builder.withEvent(gameResultEvent).build();
            // The fragment is added under the tag "CPGameResultFragment", the same tag
            // CPGameResultActivity uses.
            safeCommit(fragmentManager
                    .beginTransaction()
                    .add(R.id.content_view, fragment, "CPGameResultFragment"));
        }

    }

    @Override
    protected void applyStatusBar() {
        // The theme colour from getStatusBarColor is passed to StatusBarUtils with 60, the same
        // value CPGameRankFragment uses.
        StatusBarUtils.setColor(this, getStatusBarColor(), 60);
    }

    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.tz_theme);
    }
}
