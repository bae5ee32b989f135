/*
 * Hosts the match screen. It builds its own MatchGameComponent, shows a MatchPepleFragment, and
 * loops a randomly chosen match sound while the screen is open. Fragments reach the component
 * through getComponent and drive the flow through MatchControl: startMatch swaps in a new fragment
 * on the back stack, and cancelMatch closes the screen. finish stops the sound and slides the
 * screen out downward.
 */
package com.dalvebex.tongzhuogame.ui.match_game;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.github.piasy.rxandroidaudio.PlayConfig;
import com.github.piasy.rxandroidaudio.RxAudioPlayer;
import com.dalvebex.common.di.HasComponent;
import com.dalvebex.common.utils.statusbar.StatusBarUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.base.BaseTZActivity;
import com.dalvebex.tongzhuogame.ui.match_game.di.DaggerMatchGameComponent;
import com.dalvebex.tongzhuogame.ui.match_game.di.MatchGameComponent;
import com.dalvebex.tongzhuogame.utils.ExecutorHolder;
import com.dalvebex.tongzhuogame.utils.ImageUtils;

import java.util.Random;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;

import rx.schedulers.Schedulers;

public class MatchActivity extends BaseTZActivity implements HasComponent<MatchGameComponent>, MatchControl {
    /**
     * Eight raw sound resources; restoreBigTopNotify picks an index with nextInt(length), which
     * gives 0 to 7.
     */
    private int[] matchSoundIds = {
            R.raw.match_01,
            R.raw.match_02,
            R.raw.match_03,
            R.raw.match_04,
            R.raw.match_05,
            R.raw.match_06,
            R.raw.match_07,
            R.raw.match_08};

    @Inject
    EventBus eventBus;

    private MatchGameComponent component;

    public static Intent newIntent(Context context) {
        return new Intent(context, MatchActivity.class);
    }

    @Override
    protected void injectDependencies() {
        // Kept in a field because getComponent returns it to fragments; until this runs,
        // getComponent returns null and eventBus is unset.
        component = DaggerMatchGameComponent.builder().setApplicationComponent(getAppComponent()).build();
        component.inject(this);
    }

    @Override
    protected void setupStatusBar() {
        StatusBarUtils.setStatusBarStyle(this);
    }

    @Nullable
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public void cancelMatch() {
        finish();
    }

    @Override
    public void finish() {
        // The sound is set to loop, so stopping it here is what ends playback when the screen
        // closes. The 0 passes no enter animation for the screen underneath.
        super.finish();
        RxAudioPlayer.getInstance().stopPlay();
        overridePendingTransition(0, R.anim.slide_out_to_bottom);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the FragmentManager restores the fragment itself, so adding it again would
        // stack a second copy.
        if (savedInstanceState == null) {
            safeCommit(this.getSupportFragmentManager()
                    .beginTransaction()
                    .add(android.R.id.content, MatchPepleFragment.newInstance(false), MatchPepleFragment.class.getSimpleName()));
        }
        restoreBigTopNotify();
        AppLike.getTrackManager().trackEvent("match_tab_page_view");
    }

    // Plays one of the match sounds, picked at random, off the main thread
    private void restoreBigTopNotify() {
        // Runs on each onCreate, including after recreation. Errors go to an ignoring handler, so
        // a failed playback leaves the screen working without sound.
        RxAudioPlayer.getInstance().play(PlayConfig.res(MatchActivity.this, matchSoundIds[new Random().nextInt(matchSoundIds.length)]).looping(true).streamType(3).build()
        )
                .subscribeOn(Schedulers.from(ExecutorHolder.getExecutor()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(RxUtils.idleAction(), RxUtils.IgnoreErrorProcessor);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImageUtils.clearMemoryCache();
    }

    @Override
    public void startMatch(boolean isMySelf) {
        // replace plus addToBackStack lets Back return to the previous fragment instead of closing
        // the activity.
        safeCommit(getSupportFragmentManager()
                .beginTransaction()
                .replace(android.R.id.content, MatchPepleFragment.newInstance(isMySelf), MatchPepleFragment.class.getSimpleName())
                .addToBackStack("pepole"));

    }

    @Override
    public MatchGameComponent getComponent() {
        return component;
    }
}
