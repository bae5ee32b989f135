/*
 * Hosts the claw-doll web game. It builds its Dagger component and exposes it through HasComponent
 * so the fragment can inject itself, then places a PlayClawDollFragment tagged with fragmentTag
 * into the content area, passing on the GameData from the launching intent. Back presses are first
 * offered to that fragment, and a new intent restarts the screen.
 */
package com.dalvebex.tongzhuogame.ui.play_claw_doll;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.dalvebex.common.di.HasComponent;
import com.dalvebex.common.utils.statusbar.StatusBarUtils;
import com.dalvebex.model.game.GameData;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.base.BasePlayGameActivity;
import com.dalvebex.tongzhuogame.ui.play_claw_doll.di.DaggerPlayClawDollComponent;
import com.dalvebex.tongzhuogame.ui.play_claw_doll.di.PlayClawDollComponent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class PlayClawDollActivity extends BasePlayGameActivity implements HasComponent<PlayClawDollComponent> {

    public static final String GAME_DATA_KEY = "GAME_DATA_KEY";

    private PlayClawDollComponent component;
    private String fragmentTag = "PlayClawDollFragment";

    @Inject
    EventBus eventBus;

    @Override
    protected void injectDependencies() {
        component = DaggerPlayClawDollComponent.newBuilder().setApplicationComponent(getAppComponent()).build();
        component.inject(this);
    }

    @Override
    protected void setupStatusBar() {
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.tz_theme), 0);
    }

    @Nullable
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(fragmentTag);
        // The activity's own back handling runs only when the fragment implements
        // BackPressListener and did not consume the press; if no fragment with the tag is found,
        // the press is ignored.
        if (fragment instanceof BackPressListener && !((BackPressListener) fragment).onBack()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GameData gameData = getIntent().getParcelableExtra(GAME_DATA_KEY);
        // On recreation the fragment manager restores the existing fragment, so adding only on a
        // fresh start avoids a second copy.
        if (savedInstanceState == null) {
            safeCommit(getSupportFragmentManager()
                    .beginTransaction()
                    .add(android.R.id.content, PlayClawDollFragment.newInstance(gameData), fragmentTag)
            );
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Finishing and relaunching with the new intent gives a fresh activity whose fragment
        // reads the new GameData, instead of keeping the old one.
        finish();
        startActivity(intent);
    }

    @Override
    public PlayClawDollComponent getComponent() {
        return component;
    }

    public static Intent newIntent(Context context, GameData gameData) {
        Intent intent = new Intent(context, PlayClawDollActivity.class);
        intent.putExtra(GAME_DATA_KEY, gameData);
        return intent;
    }

    public interface BackPressListener {
        boolean onBack();
    }
}
