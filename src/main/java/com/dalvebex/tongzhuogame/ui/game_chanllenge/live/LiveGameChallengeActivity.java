/*
 * Hosts the live-room game challenge as one screen whose content area swaps between a start, a
 * match and a result fragment, while a publisher head holder for the current room runs alongside.
 * The fragments drive it through the GameChallengeView methods: gotoMatch, retart and
 * showGameResult replace the fragment in content_view and set canBack, which decides whether Back
 * closes the screen. The chosen game data and the game record live in two fields that survive
 * recreation through the saved-instance bundle. Screen-live events from the injected bus close the
 * screen or show and hide a network-failure overlay.
 */
package com.dalvebex.tongzhuogame.ui.game_chanllenge.live;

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
import com.dalvebex.model.game.challenge.GameChallengeRecord;
import com.dalvebex.model.game.doll.OtherGameData;
import com.dalvebex.model.game_live.ScreenLiveApi;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.base.BaseTZActivity;
import com.dalvebex.tongzhuogame.ui.game_chanllenge.GameChallengeFragment;
import com.dalvebex.tongzhuogame.ui.game_chanllenge.GameChallengeResultFragment;
import com.dalvebex.tongzhuogame.ui.game_chanllenge.GameChallengeStartFragment;
import com.dalvebex.tongzhuogame.ui.game_chanllenge.GameChallengeView;
import com.dalvebex.tongzhuogame.ui.game_chanllenge.di.DaggerGameChallengeComponent;
import com.dalvebex.tongzhuogame.ui.game_chanllenge.di.GameChallengeComponent;
import com.dalvebex.tongzhuogame.ui.live.ScreenLiveEvent;
import com.dalvebex.tongzhuogame.ui.live.viewholder.LivePublisherHeadViewHolder;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LiveGameChallengeActivity extends BaseTZActivity implements HasComponent<GameChallengeComponent>, GameChallengeView {

    /**
     * Builds an explicit intent with no extras, so the screen starts with gameChallengeInfo and
     * gameRecord null until the setters or a restored bundle fill them.
     */
    public static Intent getInstance(Context context) {
        return new Intent(context, LiveGameChallengeActivity.class);
    }

    @Inject
    EventBus eventBus;
    @Inject
    UserRepo userRepo;
    @Inject
    ScreenLiveApi screenLiveApi;
    @Inject
    OkHttpClient okHttpClient;

    /**
     * Not bound with the other views; onCreate looks it up by id, so setOtherGameData must not run
     * before onCreate.
     */
    SimpleDraweeView background;

    @BindView(R.id.mRefreshView)
    RefreshLoadView mRefreshLoadView;
    @BindView(R.id.mLoadingTxt)
    TextView mLoadingTxt;
    @BindView(R.id.mLoadingView)
    View mLoadingView;
    @BindView(R.id.mFeature)
    View mFeature;

    /**
     * Both are null until the fragments call setOtherGameData or setGameRecord;
     * onSaveInstanceState keeps them under "info" and "record".
     */
    private OtherGameData gameChallengeInfo;
    private GameChallengeRecord gameRecord;
    private LivePublisherHeadViewHolder publisherHeadHolder;
    /**
     * True while Back may close the screen; gotoMatch clears it, while retart, both showGameResult
     * methods and setCanBack set it.
     */
    private boolean canBack = true;
    /**
     * True when the activity uses the fullscreen theme; setupStatusBar, isFeature and the mFeature
     * view all depend on it.
     */
    private boolean feature = false;
    private GameChallengeComponent component;

    @Override
    protected void injectDependencies() {
        // Keeps the built component so getComponent hands out the same instance; getComponent
        // returns null before this runs.
        component = DaggerGameChallengeComponent.builder().applicationComponent(getAppComponent()).build();
        component.injectLiveGameChallengeActivity(this);
    }

    @Override
    protected void setupStatusBar() {
        // The fullscreen theme gets a solid black status bar; otherwise the bar is made
        // transparent.
        if (feature) {
            StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.black), 0);
        } else {
            StatusBarUtils.setTransparentStatusBar(this);
        }
    }

    @Nullable
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    protected void exitToLogin() {
        // Instead of opening a login screen, posts a ScreenLiveEvent of type 4 on the bus.
        eventBus.post(new ScreenLiveEvent(4));
    }

    @Override
    public OtherGameData getGameChallengeInfo() {
        return gameChallengeInfo;
    }

    @Override
    public GameChallengeRecord getGameRecord() {
        return gameRecord;
    }

    @Override
    public void gotoMatch() {
        // Back is blocked while a match runs; replace leaves only the match fragment in
        // content_view.
        canBack = false;
        safeCommit(getSupportFragmentManager().beginTransaction().replace(R.id.content_view, new GameChallengeFragment(), "GameChallengeFragment"));
    }

    @Override
    public boolean isFeature() {
        return feature;
    }

    @Override
    public void onBackPressed() {
        // super is never called, so Back never pops fragments; it either finishes the screen or
        // does nothing.
        if (canBack) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Evaluated first in onCreate so any later call of setupStatusBar or isFeature sees the
        // right value.
        feature = ProcessUtils.hasFullscreenTheme(this, R.style.AppTheme_Fullscreen);
        // Android requires window features to be requested before content is set, hence before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.live_layout_game_challenge);

        // The four @BindView fields are null until this binding runs.
        ButterKnife.bind(this);

        if (feature) {
            mFeature.setVisibility(View.VISIBLE);
        }

        background = (SimpleDraweeView) findViewById(R.id.mBackground);

        StatusBarUtils.setTransparentStatusBar(this);

        // On first creation the start fragment is added; after recreation the fragment manager
        // restores its own fragments, so only the two data fields are read back, and a key that
        // was never saved yields null.
        if (savedInstanceState == null) {
            safeCommit(getSupportFragmentManager().beginTransaction().add(R.id.content_view, new GameChallengeStartFragment(), "GameChallengeStartFragment"));
        } else {
            gameChallengeInfo = savedInstanceState.getParcelable("info");
            gameRecord = savedInstanceState.getParcelable("record");

        }

        // Must follow injection and setContentView: the holder takes the injected bus, repo, API
        // and client, and mHostView comes from the layout.
        publisherHeadHolder = new LivePublisherHeadViewHolder(getSupportFragmentManager(), findViewById(R.id.mHostView), eventBus,
                userRepo, screenLiveApi, okHttpClient);
        publisherHeadHolder.setRoomId(AppLike.getRoomId());

        // Keeps the display on for as long as this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onDestroy() {
        LivePublisherHeadViewHolder publisherHeadViewHolder = this.publisherHeadHolder;
        // The holder's lifecycle follows the activity here and in onPause and onResume; it is null
        // only if onCreate never got as far as creating it.
        if (publisherHeadViewHolder != null) {
            publisherHeadViewHolder.release();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        LivePublisherHeadViewHolder publisherHeadViewHolder = this.publisherHeadHolder;
        if (publisherHeadViewHolder != null) {
            publisherHeadViewHolder.onStop();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        LivePublisherHeadViewHolder publisherHeadViewHolder = this.publisherHeadHolder;
        if (publisherHeadViewHolder != null) {
            publisherHeadViewHolder.onResume();
        }
        // Posts a ScreenLiveEvent of type 8 each time the screen comes to the front, after the
        // holder has resumed.
        eventBus.post(new ScreenLiveEvent(8));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Null fields are left out, so a restore reads them back as null.
        if (gameChallengeInfo != null) {
            outState.putParcelable("info", gameChallengeInfo);
        }
        if (gameRecord != null) {
            outState.putParcelable("record", gameRecord);
        }
    }

    @Override
    public void retart() {
        // Returns to the start screen and lets Back close it again.
        canBack = true;
        safeCommit(getSupportFragmentManager().beginTransaction().replace(R.id.content_view, new GameChallengeStartFragment(), "GameChallengeFragment"));
    }

    /**
     * A priority of 2 makes this subscriber receive each event before lower-priority subscribers
     * in the same thread mode.
     */
    @Subscribe(priority = 2)
    public void screenLiveEvent(ScreenLiveEvent liveEvent) {
        // Events arriving while the screen is finishing are ignored, so views are not touched
        // during teardown.
        if (isFinishing()) {
            return;
        }
        // A group-type event closes the screen, type 5 shows the overlay with the network-failure
        // text and starts its animation, type 6 stops the animation and hides the overlay, and any
        // other type does nothing.
        if (liveEvent.isGroupType()) {
            finish();
        } else if (liveEvent.isType5()) {
            mLoadingView.setVisibility(View.VISIBLE);
            mRefreshLoadView.startAnimation();
            mLoadingTxt.setText(R.string.live_net_failed);
        } else if (liveEvent.isType6()) {
            mRefreshLoadView.stopAnimation();
            mLoadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setCanBack(boolean canBack) {
        this.canBack = canBack;
    }

    @Override
    public void setGameRecord(GameChallengeRecord record) {
        this.gameRecord = record;
    }

    @Override
    public void setOtherGameData(OtherGameData otherGameData) {
        this.gameChallengeInfo = otherGameData;
        // otherGameData must be non-null and onCreate must already have run, since its background
        // URL goes straight into the background view.
        background.setImageURI(otherGameData.icon_background_url());
    }

    @Override
    public void showGameResult(long gameId) {
        canBack = true;
        timber.log.Timber.e("showGameResult event");
        // Shows the result for a known game id; the no-argument overload passes 0 and true
        // instead, and both re-enable Back.
        safeCommit(getSupportFragmentManager().beginTransaction().replace(R.id.content_view, GameChallengeResultFragment.newInstance(gameId, false), "GameChallengeResultFragment"));
    }

    @Override
    public GameChallengeComponent getComponent() {
        return component;
    }

    @Override
    public void showGameResult() {
        canBack = true;
        timber.log.Timber.e("showGameResult event");
        safeCommit(getSupportFragmentManager().beginTransaction().replace(R.id.content_view, GameChallengeResultFragment.newInstance(0L, true), "GameChallengeResultFragment"));
    }
}
