/*
 * Runs a single-player challenge flow inside one container, swapping between an intro fragment, a
 * game fragment and a result fragment. It also holds the game data and record that those fragments
 * report back through the GameChallengeSingleView methods. The intro fragment calls
 * setOtherGameData and setRecord, and setRecord with autoStart switches to the game screen, which
 * blocks the back key. showGameResult and reStart allow back again. The game data and record are
 * kept across recreation through the saved-instance bundle.
 */
package com.dalvebex.tongzhuogame.ui.game_challenge_single;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.common.di.HasComponent;
import com.dalvebex.common.utils.system.ProcessUtils;
import com.dalvebex.common.utils.statusbar.StatusBarUtils;
import com.dalvebex.model.game.challenge.GameChallengeSingleRecord;
import com.dalvebex.model.game.doll.OtherGameData;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.base.BaseTZActivity;
import com.dalvebex.tongzhuogame.ui.game_challenge_single.di.DaggerGameChallengeSingleComponent;
import com.dalvebex.tongzhuogame.ui.game_challenge_single.di.GameChallengeSingleComponent;
import com.dalvebex.tongzhuogame.ui.play_game.event.GameResultEvent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class GameChallengeSingleActivity extends BaseTZActivity implements HasComponent<GameChallengeSingleComponent>, GameChallengeSingleView {

    SimpleDraweeView background;

    @Inject
    EventBus eventBus;

    private GameChallengeSingleComponent component;

    private OtherGameData gameInfo;
    private GameChallengeSingleRecord gameRecord;
    /**
     * Gates onBackPressed. startGame sets it false, showGameResult and reStart set it true, and
     * setCanBack can change it directly. It is not saved, so after recreation it starts as true
     * again.
     */
    private boolean canBack = true;
    /**
     * Set from ProcessUtils.hasFeature with the fullscreen theme, and exposed through isFeature so
     * the intro fragment can move its back button down.
     */
    private boolean feature = false;

    public static Intent getInstance(Context context) {
        return new Intent(context, GameChallengeSingleActivity.class);
    }

    @Override
    protected void injectDependencies() {
        // The component is kept in a field because child fragments fetch it through getComponent
        // (HasComponent) to inject themselves and obtain their presenter.
        component = DaggerGameChallengeSingleComponent.builder()
                .setApplicationComponent(getAppComponent())
                .build();
        component.inject(this);
    }

    @Override
    protected void setupStatusBar() {
        StatusBarUtils.applyStatusBar(this);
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
    public GameChallengeSingleRecord getGameRecord() {
        return gameRecord;
    }

    @Override
    public boolean isFeature() {
        return feature;
    }

    @Override
    public void onBackPressed() {
        if (canBack) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Evaluated first in onCreate, so isFeature already has its value when any fragment binds
        // its views.
        feature = ProcessUtils.hasFeature(this, R.style.AppTheme_Fullscreen);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_game_challenge);
        background = (SimpleDraweeView) findViewById(R.id.mBackground);
        StatusBarUtils.applyStatusBar(this);
        // Only a fresh start adds the intro fragment. After recreation the fragment manager
        // restores whichever fragment was showing, so only the data is read back here. Adding the
        // fragment again would stack a second one in content_view.
        if (savedInstanceState == null) {
            safeCommit(getSupportFragmentManager().beginTransaction()
                    .add(R.id.content_view, new GameChallengeSingleFragment(), "GameChallengeSingleFragment"));
        } else {
            gameInfo = savedInstanceState.getParcelable("info");
            gameRecord = savedInstanceState.getParcelable("record");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both fields stay null until the intro fragment reports them. Null values are skipped, so
        // the keys are absent and getParcelable returns null on restore, which reproduces the
        // earlier state.
        if (gameInfo != null) {
            outState.putParcelable("info", gameInfo);
        }
        if (gameRecord != null) {
            outState.putParcelable("record", gameRecord);
        }
    }

    @Override
    public void reStart() {
        canBack = true;
        safeCommit(getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_view, new GameChallengeSingleFragment(), "GameChallengeSingleFragment"));
    }

    @Override
    public void setCanBack(boolean canBack) {
        this.canBack = canBack;
    }

    @Override
    public void setOtherGameData(OtherGameData gameInfo) {
        this.gameInfo = gameInfo;
        // gameInfo must be non-null, because its background URL is read straight away to load the
        // full-screen image.
        background.setImageURI(gameInfo.icon_background_url());
    }

    @Override
    public void setRecord(GameChallengeSingleRecord gameRecord, boolean autoStart) {
        this.gameRecord = gameRecord;
        // The intro fragment passes autoStart true, so a record arriving from it moves straight to
        // the game screen.
        if (autoStart) {
            startGame();
        }
    }

    @Override
    public void showGameResult(GameResultEvent event) {
        canBack = true;
        safeCommit(getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_view, GameChallengeSingleResultFragment.newInstance(event), "GameChallengeSingleResultFragment"));
    }

    @Override
    public void startGame() {
        // Back is disabled while the game runs. replace, rather than add, keeps exactly one
        // fragment in content_view.
        canBack = false;
        safeCommit(getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_view, new GameChallengeSingleShowGameFragment(), "GameChallengeSingleShowGameFragment"));
    }

    @Override
    public GameChallengeSingleComponent getComponent() {
        return component;
    }
}
