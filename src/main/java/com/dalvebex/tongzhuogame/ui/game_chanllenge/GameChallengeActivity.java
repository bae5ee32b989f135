/*
 * Runs the challenge screen as one container whose content area shows, in turn, a start fragment,
 * the matching fragment (gotoMatch) and a result fragment (showGameResult), with retart returning
 * to the start fragment. Fragments use it through GameChallengeView: they store and read the
 * current game data and challenge record here, and these two values are saved and restored across
 * recreation. The canBack flag decides whether the back key finishes the screen. It is cleared
 * while matching and set again on restart or result. The Dagger component built here is handed to
 * the fragments through getComponent.
 */
package com.dalvebex.tongzhuogame.ui.game_chanllenge;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.common.di.HasComponent;
import com.dalvebex.common.utils.system.ProcessUtils;
import com.dalvebex.common.utils.statusbar.StatusBarUtils;
import com.dalvebex.model.game.challenge.GameChallengeRecord;
import com.dalvebex.model.game.doll.OtherGameData;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.base.BaseTZActivity;
import com.dalvebex.tongzhuogame.ui.game_chanllenge.di.GameChallengeComponent;
import com.dalvebex.tongzhuogame.ui.game_chanllenge.di.DaggerGameChallengeComponent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class GameChallengeActivity extends BaseTZActivity implements HasComponent<GameChallengeComponent>, GameChallengeView {

    @Inject
    EventBus eventBus;
    SimpleDraweeView background;

    /**
     * Built in injectDependencies; fragments call getComponent to inject themselves and obtain
     * their presenter, so it must exist before they attach.
     */
    private GameChallengeComponent mGameChallengeComponent;

    /**
     * Shared state for the fragments: written through setOtherGameData and setGameRecord, read
     * back through the getters, and persisted in onSaveInstanceState.
     */
    private OtherGameData gameInfo;
    private GameChallengeRecord gameRecord;
    /**
     * True by default so the user can leave the start screen; onBackPressed ignores the key while
     * it is false.
     */
    private boolean canBack = true;
    private boolean fullscreen = false;

    public static Intent getInstance(Context context) {
        return new Intent(context, GameChallengeActivity.class);
    }

    @Override
    protected void injectDependencies() {
        mGameChallengeComponent = DaggerGameChallengeComponent.builder().applicationComponent(getAppComponent()).build();
        mGameChallengeComponent.injectGameChallengeActivity(this);
    }

    @Override
    protected void setupStatusBar() {
        StatusBarUtils.transparentStatusBar(this);
    }

    @Nullable
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public OtherGameData getGameChallengeInfo() {
        return gameInfo;
    }

    @Override
    public GameChallengeRecord getGameRecord() {
        return gameRecord;
    }

    @Override
    public void gotoMatch() {
        canBack = false;
        GameChallengeFragment fragment = new GameChallengeFragment();
        safeCommit(getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.content_view, fragment, "GameChallengeFragment"));
    }

    @Override
    public boolean isFeature() {
        return fullscreen;
    }

    @Override
    public void onBackPressed() {
        if (canBack) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Records whether the fullscreen theme is applied; isFeature reports this value.
        fullscreen = ProcessUtils.isTheme(this, R.style.AppTheme_Fullscreen);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_game_challenge);
        background = (SimpleDraweeView) findViewById(R.id.mBackground);
        StatusBarUtils.transparentStatusBar(this);
        // On a fresh start the start fragment is added. After recreation the fragment manager
        // restores its own fragments, so only the two saved fields are read back.
        if (savedInstanceState == null) {
            safeCommit(getSupportFragmentManager().beginTransaction()
                    .add(R.id.content_view, new GameChallengeStartFragment(), "GameChallengeStartFragment"));
        } else {
            // Because onSaveInstanceState skips null values, a missing key leaves the field null
            // here.
            gameInfo = savedInstanceState.getParcelable("info");
            gameRecord = savedInstanceState.getParcelable("record");
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (gameInfo != null) {
            outState.putParcelable("info", gameInfo);
        }

        if (gameRecord != null) {
            outState.putParcelable("record", gameRecord);
        }
    }

    @Override
    public void retart() {
        // Going back to the start screen makes back finish the screen again.
        canBack = true;
        safeCommit(getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.content_view, new GameChallengeStartFragment(), "GameChallengeFragment"));
    }

    @Override
    public void setCanBack(boolean b) {
        canBack = b;
    }

    @Override
    public void setGameRecord(GameChallengeRecord record) {
        this.gameRecord = record;
    }

    @Override
    public void setOtherGameData(OtherGameData gameData) {
        this.gameInfo = gameData;
        // gameData must be non-null and the layout already set, since its background URL is loaded
        // into the view found in onCreate.
        background.setImageURI(gameData.icon_background_url());
    }

    @Override
    public void showGameResult(long id) {
        // Re-enables back, then shows the result for the given fight id with the flag false.
        canBack = true;
        timber.log.Timber.e("showGameResult event");
        safeCommit(getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.content_view, GameChallengeResultFragment.newInstance(id, false), "GameChallengeResultFragment"));
    }

    @Override
    public GameChallengeComponent getComponent() {
        return mGameChallengeComponent;
    }

    @Override
    public void showGameResult() {
        canBack = true;
        timber.log.Timber.e("showGameResult event");
        // Without a fight id this overload passes 0L with the flag true. The cancel button and a
        // cancelled game activity both reach it.
        GameChallengeResultFragment fragment = GameChallengeResultFragment.newInstance(0l, true);
        safeCommit(getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.content_view, fragment, "GameChallengeResultFragment"));
    }
}
