/*
 * Hosts a single-player game challenge inside a live room by swapping fragments in one container.
 * The container moves from the challenge start screen to the game screen and then to the result
 * screen. Those fragments report back through the GameChallengeSingleView callbacks, and the
 * activity keeps the current challenge info and record, saving them across recreation. A canBack
 * flag decides whether the back key closes the screen; it is cleared while the game fragment is
 * shown. ScreenLiveEvents from the injected EventBus close the screen or show and hide a
 * network-failure overlay, and the live host header follows the activity's pause, resume and
 * destroy.
 */
package com.dalvebex.tongzhuogame.ui.game_challenge_single.live;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.common.di.HasComponent;
import com.dalvebex.common.utils.system.ProcessUtils;
import com.dalvebex.common.utils.statusbar.StatusBarUtils;
import com.dalvebex.common.views.refresh_header.RefreshLoadView;
import com.dalvebex.model.game.challenge.GameChallengeSingleRecord;
import com.dalvebex.model.game.doll.OtherGameData;
import com.dalvebex.model.game_live.ScreenLiveApi;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.base.BaseTZActivity;
import com.dalvebex.tongzhuogame.ui.game_challenge_single.GameChallengeSingleFragment;
import com.dalvebex.tongzhuogame.ui.game_challenge_single.GameChallengeSingleResultFragment;
import com.dalvebex.tongzhuogame.ui.game_challenge_single.GameChallengeSingleShowGameFragment;
import com.dalvebex.tongzhuogame.ui.game_challenge_single.GameChallengeSingleView;
import com.dalvebex.tongzhuogame.ui.game_challenge_single.di.DaggerGameChallengeSingleComponent;
import com.dalvebex.tongzhuogame.ui.game_challenge_single.di.GameChallengeSingleComponent;
import com.dalvebex.tongzhuogame.ui.live.ScreenLiveEvent;
import com.dalvebex.tongzhuogame.ui.live.viewholder.LivePublisherHeadViewHolder;
import com.dalvebex.tongzhuogame.ui.play_game.event.GameResultEvent;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LiveGameChallengeSingleActivity extends BaseTZActivity
        implements HasComponent<GameChallengeSingleComponent>, GameChallengeSingleView {

    @Inject
    EventBus eventBus;
    @Inject
    UserRepo userRepo;
    @Inject
    ScreenLiveApi screenLiveApi;
    @Inject
    OkHttpClient apiClient;

    @BindView(R.id.mRefreshView)
    RefreshLoadView mRefreshLoadView;

    @BindView(R.id.mLoadingTxt)
    TextView mLoadingTxt;
    @BindView(R.id.mLoadingView)
    View mLoadingView;
    @BindView(R.id.mFeature)
    View mFeature;

    private GameChallengeSingleComponent component;

    /**
     * Back press finishes only while this is true. startGame clears it, reStart and showGameResult
     * set it again, and setCanBack lets the hosted screens change it.
     */
    private boolean canBack = true;
    private LivePublisherHeadViewHolder headViewHolder;
    private OtherGameData gameChallengeInfo;
    private GameChallengeSingleRecord gameRecord;

    SimpleDraweeView backgroundView;
    /**
     * Read from the window theme at the start of onCreate. It picks the status bar colour, shows
     * mFeature, and is what isFeature reports.
     */
    private boolean isFullscreen = false;

    public static Intent getInstance(Context context) {
        return new Intent(context, LiveGameChallengeSingleActivity.class);
    }

    @Override
    protected void injectDependencies() {
        // The component is kept so getComponent can hand the same graph to others; inject must
        // follow build because it fills the @Inject fields above.
        component = DaggerGameChallengeSingleComponent.builder().setApplicationComponent(getAppComponent()).build();
        component.inject(this);
    }

    @Override
    protected void setupStatusBar() {
        // A fullscreen theme gets a black status bar; any other theme gets the default styling.
        if (isFullscreen) {
            StatusBarUtils.setColor(this, getResources().getColor(R.color.black), 0);
        } else {
            StatusBarUtils.applyDefault(this);
        }
    }

    @Nullable
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    protected void exitToLogin() {
        // The logout is reported as a ScreenLiveEvent with code 4 on the injected bus; this method
        // itself starts no other screen.
        eventBus.post(new ScreenLiveEvent(4));
    }

    @Override
    public boolean isFeature() {
        return isFullscreen;
    }

    @Override
    public void onBackPressed() {
        // While canBack is false (from startGame until a result or restart), the back key is
        // swallowed and nothing happens.
        if (canBack) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme check and requestWindowFeature come before super.onCreate and setContentView,
        // because Android rejects window features requested after content is added.
        isFullscreen = ProcessUtils.isFullscreenTheme(this, R.style.AppTheme_Fullscreen);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_layout_game_challenge);
        // Binding must follow setContentView so the four bound ids exist in the inflated layout; a
        // missing one throws.
        ButterKnife.bind(this);
        if (isFullscreen) {
            mFeature.setVisibility(View.VISIBLE);
        }
        // The background view is looked up by hand, not bound, and setOtherGameData depends on it
        // being set here.
        backgroundView = (SimpleDraweeView) findViewById(R.id.mBackground);
        StatusBarUtils.applyDefault(this);
        // On a fresh start the first fragment is added. On recreation the FragmentManager restores
        // the fragments itself, so adding again would stack a duplicate; only the saved info and
        // record are read back, and each is null if it was never saved.
        if (savedInstanceState == null) {
            safeCommit(getSupportFragmentManager().beginTransaction().add(R.id.content_view, new GameChallengeSingleFragment(), "GameChallengeSingleFragment"));
        } else {
            gameChallengeInfo = savedInstanceState.getParcelable("info");
            gameRecord = savedInstanceState.getParcelable("record");
        }
        // The header holder takes the injected fields, so injection must already have run by this
        // point.
        headViewHolder = new LivePublisherHeadViewHolder(getSupportFragmentManager(), findViewById(R.id.mHostView), eventBus, userRepo, screenLiveApi, apiClient);
        headViewHolder.setRoomId(AppLike.getRoomId());
        // Keeps the display awake for as long as this window is showing.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onDestroy() {
        // The null check covers a destroy that comes after onCreate failed before the holder was
        // built.
        if (headViewHolder != null) {
            headViewHolder.release();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (headViewHolder != null) {
            headViewHolder.onStop();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (headViewHolder != null) {
            headViewHolder.onResume();
        }
        // Posted on every resume, including the first, after the header holder has resumed.
        eventBus.post(new ScreenLiveEvent(8));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Null values are skipped rather than stored; onCreate then reads a missing key back as
        // null, which gives the same state.
        if (gameChallengeInfo != null) {
            outState.putParcelable("info", gameChallengeInfo);
        }
        if (gameRecord != null) {
            outState.putParcelable("record", gameRecord);
        }
    }

    @Override
    public GameChallengeSingleComponent getComponent() {
        return component;
    }

    @Override
    public void reStart() {
        canBack = true;
        safeCommit(getSupportFragmentManager().beginTransaction().replace(R.id.content_view, new GameChallengeSingleFragment(), "GameChallengeSingleFragment"));
    }

    /**
     * Priority 2 lets this subscriber run before lower-priority subscribers on the same thread
     * mode.
     */
    @Subscribe(priority = 2)
    public void screenLiveEvent(ScreenLiveEvent event) {
        // Events that arrive while the activity is already finishing are dropped, so no views are
        // touched during teardown.
        if (isFinishing()) {
            return;
        }

        // Group-type events close the screen. Type 5 shows the overlay with the network-failure
        // text and starts its animation, type 6 stops it and hides it, and every other type is
        // ignored.
        if (event.isGroupType()) {
            finish();
        } else if (event.isType5()) {
            mLoadingView.setVisibility(View.VISIBLE);
            mRefreshLoadView.startAnimation();
            mLoadingTxt.setText(R.string.live_net_failed);
        } else if (event.isType6()) {
            mRefreshLoadView.stopAnimation();
            mLoadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setCanBack(boolean canBack) {
        this.canBack = canBack;
    }

    @Override
    public void setOtherGameData(OtherGameData info) {
        this.gameChallengeInfo = info;
        // info must not be null; its background URL is loaded straight into the background view.
        backgroundView.setImageURI(info.icon_background_url());
    }

    @Override
    public OtherGameData getGameChallengeInfo() {
        return gameChallengeInfo;
    }

    @Override
    public void setRecord(GameChallengeSingleRecord record, boolean start) {
        this.gameRecord = record;
        // With start true the record is stored first, so the game fragment can read it through
        // getGameRecord.
        if (start) {
            startGame();
        }
    }

    @Override
    public GameChallengeSingleRecord getGameRecord() {
        return gameRecord;
    }

    @Override
    public void showGameResult(GameResultEvent event) {
        canBack = true;
        // The result fragment replaces the game screen in the same container, and back navigation
        // is allowed again.
        safeCommit(getSupportFragmentManager().beginTransaction().replace(R.id.content_view, GameChallengeSingleResultFragment.newInstance(event), "GameChallengeSingleResultFragment"));
    }

    @Override
    public void startGame() {
        canBack = false;
        // Each replace swaps out whatever fragment the container holds, so only one stage is
        // attached at a time. Back stays blocked until the result or a restart.
        safeCommit(getSupportFragmentManager().beginTransaction().replace(R.id.content_view, new GameChallengeSingleShowGameFragment(), "GameChallengeSingleShowGameFragment"));
    }
}
