/*
 * Base activity for MVP screens that adds event-bus wiring and app-wide reactions on top of
 * BaseActivity. When the subclass returns a bus from getEventBus, onCreate registers the activity
 * and onDestroy unregisters it. In between, the @Subscribe methods react to game results, lost
 * network, in-app notifications and token errors, and all but one of them first check that this
 * activity's class is on top in ActivityMonitor. onResume clears the token-error flag and replays
 * a pending big top notification saved in PreferenceUtils. onStart may open CallIncomingActivity,
 * after a three-second delay, for a call stored in PushLocalEvent. The injected fields are
 * package-private so the member injectors in this package can assign them.
 */
package com.dalvebex.tongzhuogame.base;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.support.annotation.CallSuper;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.dalvebex.common.base.BaseActivity;
import com.dalvebex.common.utils.ActivityMonitor;
import com.dalvebex.common.utils.net.NoNetworkEvent;
import com.dalvebex.common.utils.net.TokenErrorEvent;
import com.dalvebex.common.utils.prefs.PreferenceUtils;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.app.di.ApplicationComponent;
import com.dalvebex.tongzhuogame.push.entity.PushLocalEvent;
import com.dalvebex.tongzhuogame.ui.bloody_battle.BloodyBattleActivity;
import com.dalvebex.tongzhuogame.ui.call_incoming.CallIncomingActivity;
import com.dalvebex.tongzhuogame.ui.game_challenge_single.live.LiveGameChallengeSingleActivity;
import com.dalvebex.tongzhuogame.ui.game_chanllenge.live.LiveGameChallengeActivity;
import com.dalvebex.tongzhuogame.ui.game_detail.GameDetailActivity;
import com.dalvebex.tongzhuogame.ui.game_detail.live.LiveGameDetailActivity;
import com.dalvebex.tongzhuogame.ui.live.screen_live.ScreenLiveActivity;
import com.dalvebex.tongzhuogame.ui.login.LoginActivity;
import com.dalvebex.tongzhuogame.ui.notify.BigTopNotifyActivity;
import com.dalvebex.tongzhuogame.ui.notify.InnerAppNotifyEvent;
import com.dalvebex.tongzhuogame.ui.notify.TopNotifyFragment;
import com.dalvebex.tongzhuogame.ui.play_dou_di_zhu.PlayDouDiZhuActivity;
import com.dalvebex.tongzhuogame.ui.play_game.PlayGameActivity;
import com.dalvebex.tongzhuogame.ui.play_game.event.GameFinishEvent;
import com.dalvebex.tongzhuogame.ui.play_game.event.GameResultEvent;
import com.dalvebex.tongzhuogame.ui.splash.SplashActivity;
import com.dalvebex.tongzhuogame.ui.start_battle.StartBattleActivity;
import com.dalvebex.tongzhuogame.utils.UserDataManager;
import com.dalvebex.tongzhuogame.utils.widget.TipsFragment;

import app.chat.call.IMNotifier;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseMvpActivity<V extends MvpView, P extends MvpPresenter<V>> extends BaseActivity<V, P> {

    /**
     * Used by onReceiveTokenErrorEvent to clear the stored user data on logout.
     */
    @Inject
    UserDataManager userDataManager;
    /**
     * Parses the saved notification JSON in restoreBigTopNotify, so it must be injected before
     * onResume runs.
     */
    @Inject
    Gson gson;
    @Inject
    IMNotifier appTracker;

    /**
     * One tip dialog reused across NoNetworkEvents so repeated events do not stack dialogs;
     * dropped in onDestroy.
     */
    private TipsFragment noNetworkTips;
    /**
     * Stops the logout tip from being shown twice while the activity stays resumed; onResume sets
     * it back to false.
     */
    private boolean tokenErrorHandled;

    /**
     * May return null, in which case onCreate and onDestroy skip registration and
     * showPendingBigTopNotify returns early.
     */
    @Nullable
    protected abstract EventBus getEventBus();

    /**
     * Reposts a saved InnerAppNotifyEvent with the seconds left in a 60-second window, counted
     * from the saved time in milliseconds.
     */
    private void restoreBigTopNotify() {

        final String eventKey = "big_top_notify_event";
        final String eventTimeKey = "big_top_notify_event_time";
        final int NOTIFY_SIZE = 60;

        long eventTime = PreferenceUtils.getLong(eventTimeKey, 0L);

        // A saved time of 0 means nothing is pending; 0 is also the value written once a
        // notification has been restored.
        if (eventTime < 1) {
            return;
        }

        if (eventTime > 0) {

            // Seconds left in the window. Saved 45 000 ms ago gives 60 - 45 = 15 and the event is
            // reposted. Saved 75 000 ms ago gives -15, and nothing happens, with the saved time
            // and JSON left as they are.
            int during = NOTIFY_SIZE - (int) ((System.currentTimeMillis() - eventTime) / 1000);

            if (during > 0) {

                // The time and the JSON are both cleared before posting, so one saved notification
                // is restored at most once.
                PreferenceUtils.putLong(eventTimeKey, 0L);

                String eventDeliver = PreferenceUtils.getString(eventKey, "");
                PreferenceUtils.putString(eventKey, "");

                if (!TextUtils.isEmpty(eventDeliver)) {

                    InnerAppNotifyEvent oldEvent = gson.fromJson(eventDeliver, InnerAppNotifyEvent.class);

                    // The event is rebuilt only to replace the duration with the remaining
                    // seconds. The other fields the constructor takes, and the orientation, are copied.
                    InnerAppNotifyEvent event = new InnerAppNotifyEvent(
                            oldEvent.content(), oldEvent.userId(), oldEvent.nickname(),
                            oldEvent.avatarUrl(), oldEvent.type(), oldEvent.roomCode(),
                            oldEvent.extraInfo(),
                            NOTIFY_SIZE - (int) ((System.currentTimeMillis() - eventTime) / 1000),
                            oldEvent.isVip(), oldEvent.age(), oldEvent.gender(),
                            oldEvent.distance());
                    event.setOrientation(oldEvent.orientation());

                    // Posted on this activity's own bus, where onNotifyEvent picks it up; the
                    // caller has already checked that this activity is registered.
                    getEventBus().post(event);
                }
            }
        }
    }

    protected ApplicationComponent getAppComponent() {
        return AppLike.getInstance().appComponent();
    }

    /**
     * Reads the pending type and clears it, then acts on it, so an unmatched or skipped type is
     * lost rather than retried.
     */
    protected void showPendingBigTopNotify() {

        // While splash, play, DouDiZhu or login is on top, or the bus is missing or unregistered,
        // the method returns before the type is cleared, so the notice waits for a later resume.
        if (ActivityMonitor.getInstance(this).isActivityOnTop(SplashActivity.class) ||
                ActivityMonitor.getInstance(this).isActivityOnTop(PlayGameActivity.class) ||
                ActivityMonitor.getInstance(this).isActivityOnTop(PlayDouDiZhuActivity.class) ||
                ActivityMonitor.getInstance(this).isActivityOnTop(LoginActivity.class) ||
                getEventBus() == null ||
                !getEventBus().isRegistered(this)) {
            return;
        }

        String key = "big_top_notify_type";
        String type = PreferenceUtils.getString(key, "");
        PreferenceUtils.putString(key, "");

        // Posts the String itself as the event rather than an event object.
        if (type.equals("big_top_notify_collaboration_uid")) {
            getEventBus().post("big_top_notify_collaboration_uid");
        } else if (type.equals("big_top_notify_claw_doll_invitation")) {
            restoreBigTopNotify();
        } else if (type.equals("big_top_notify_knock_out")) {
            // Knock-out notices open BigTopNotifyActivity with the saved content and type 5, or
            // type 7 for the coin variant. If a battle screen is on top the notice is dropped,
            // because its type has already been cleared.
            if (!ActivityMonitor.getInstance(this).isActivityOnTop(BloodyBattleActivity.class) &&
                    !ActivityMonitor.getInstance(this).isActivityOnTop(StartBattleActivity.class)) {
                startActivity(BigTopNotifyActivity.newIntent(getApplicationContext(), new InnerAppNotifyEvent(PreferenceUtils.getString("big_top_notify_content", ""), 5)));
            }
        } else if (type.equals("big_top_notify_knock_out_coin")) {
            if (!ActivityMonitor.getInstance(this).isActivityOnTop(BloodyBattleActivity.class) &&
                    !ActivityMonitor.getInstance(this).isActivityOnTop(StartBattleActivity.class)) {
                startActivity(BigTopNotifyActivity.newIntent(getApplicationContext(), new InnerAppNotifyEvent(PreferenceUtils.getString("big_top_notify_content", ""), 7)));
            }
        }
    }

    /**
     * Starts LoginActivity with the EXIT action as the root of a cleared task, then finishes this
     * activity.
     */
    protected void exitToLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.setAction("com.dalvebex.EXIT");
        startActivity(intent);
        finish();
    }

    @Override
    @CallSuper
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus rejects a second registration of the same subscriber, so isRegistered is
        // checked first.
        if (getEventBus() != null && !getEventBus().isRegistered(this)) {
            try {
                getEventBus().register(this);
            } catch (EventBusException e) {
                // registration failure is ignored
            }
        }
    }

    @Override
    @CallSuper
    protected void onDestroy() {
        super.onDestroy();

        if (getEventBus() != null && getEventBus().isRegistered(this)) {
            getEventBus().unregister(this);
        }
        // Releases the dialog reference kept across NoNetworkEvents.
        noNetworkTips = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGameResult(GameResultEvent event) {

        // Each registered activity gets this event, and only the one whose class is on top goes
        // on.
        if (!ActivityMonitor.getInstance(this).isActivityOnTop(this.getClass())) {
            return;
        }

        // Only collaboration games outside the double_im model are handled here.
        if (!"collaboration".equals(event.gameType()) || "double_im".equals(event.gameModel())) {
            return;
        }

        // isLive is a Boolean that may be null, and null counts as not live. GameFinishEvent is
        // posted before the detail screen opens; a fightId of 0 or less opens nothing.
        if (event.fightId() > 0 && (event.isLive() == null || !event.isLive())) {

            getEventBus().post(new GameFinishEvent());

            startActivity(GameDetailActivity.newIntent(getApplicationContext(), event));
        }
    }

    /**
     * Any SplashActivity.Injector posted on the bus finishes every registered activity, with no
     * top-of-stack check and on the posting thread.
     */
    @Subscribe
    public void onNewBrowserAction(SplashActivity.Injector event) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNoNetworkEvent(NoNetworkEvent event) {

        if (!ActivityMonitor.getInstance(this).isActivityOnTop(this.getClass())) {
            return;
        }

        // The first event builds and shows the dialog. Later events reshow it only when it is not
        // visible, so each activity has at most one copy. executePendingTransactions applies the
        // show at once, and any exception it throws is only printed.
        if (noNetworkTips == null) {
            noNetworkTips = new TipsFragment.Builder(this)
                    .setMessageRes(R.string.no_network_tip)
                    .setConfirmTextRes(R.string.text_good)
                    .build();
            noNetworkTips.show(getSupportFragmentManager(), "TipsFragment");
            try {
                getSupportFragmentManager().executePendingTransactions();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (!noNetworkTips.isVisible()) {
            try {
                noNetworkTips.show(getSupportFragmentManager(), "TipsFragment");
                getSupportFragmentManager().executePendingTransactions();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotifyEvent(InnerAppNotifyEvent event) {

        if (!ActivityMonitor.getInstance(this).isActivityOnTop(this.getClass())) {
            return;
        }

        int type = event.type();

        // Types 2, 4, 5, 7 and 8 open the full BigTopNotifyActivity and pass the current screen
        // orientation; every other type adds a TopNotifyFragment.
        if (type == 2 || type == 4 || type == 5 || type == 7 || type == 8) {
            event.setOrientation(getResources().getConfiguration().orientation);
            startActivity(BigTopNotifyActivity.newIntent(getApplicationContext(), event));
        } else {
            safeCommit(getSupportFragmentManager().beginTransaction()
                    .add(TopNotifyFragment.newInstance(event), "TopNotifyFragment"));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveTokenErrorEvent(TokenErrorEvent event) {
        // Runs before the checks, so the progress indicator stops even when the event is then
        // ignored.
        stopProgress(false);
        if (!beforePause()) {
            return;
        }

        if (!ActivityMonitor.getInstance(this).isActivityOnTop(this.getClass())) {
            return;
        }

        int status = R.string.token_error;
        // Code 10010 shows a tip whose left button opens the system date settings, and does not
        // log out; a missing settings screen is only printed.
        if (10010 == event.getErrorCode()) {
            new TipsFragment.Builder(this)
                    .setMessageRes(R.string.invalid_time)
                    .setConfirmTextRes(R.string.text_i_know)
                    .setLeftListener(v -> {
                        try {
                            startActivity(new Intent(Settings.ACTION_DATE_SETTINGS));
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                    })
                    .show(getSupportFragmentManager());
            return;
        }

        if (10009 == event.getErrorCode()) {//本地设备MAC地址无效
            status = R.string.invalid_mac;
        }

        // Logout, data clearing and the tip run once until the next onResume; the tip's left
        // button leads to exitToLogin.
        if (!tokenErrorHandled) {
            AppLike.getInstance().logout();
            userDataManager.clearUserData();
            tokenErrorHandled = true;
            new TipsFragment.Builder(this)
                    .setMessageRes(status)
                    .setConfirmTextRes(R.string.text_i_know)
                    .setLeftListener(v -> exitToLogin())
                    .show(getSupportFragmentManager());
        }
    }

    @Override
    @CallSuper
    protected void onResume() {
        super.onResume();
        // Reset on every resume so that a token error after coming back to this screen is handled
        // again.
        tokenErrorHandled = false;
        showPendingBigTopNotify();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Nothing happens when no call is stored or when a game, live, splash, login or call
        // screen is on top.
        if(PushLocalEvent.isEmpty()
                || ActivityMonitor.getInstance(this).isActivityOnTop(PlayGameActivity.class)
                || ActivityMonitor.getInstance(this).isActivityOnTop(ScreenLiveActivity.class)
                || ActivityMonitor.getInstance(this).isActivityOnTop(LiveGameChallengeActivity.class)
                || ActivityMonitor.getInstance(this).isActivityOnTop(LiveGameDetailActivity.class)
                || ActivityMonitor.getInstance(this).isActivityOnTop(LiveGameChallengeSingleActivity.class)
                || ActivityMonitor.getInstance(this).isActivityOnTop(PlayDouDiZhuActivity.class)
                || ActivityMonitor.getInstance(this).isActivityOnTop(SplashActivity.class)
                || ActivityMonitor.getInstance(this).isActivityOnTop(LoginActivity.class)
                || ActivityMonitor.getInstance(this).isActivityOnTop(CallIncomingActivity.class)) {
            return;
        }

        Handler v = new Handler(Looper.getMainLooper());
        // The values are captured now, but the delayed task checks isEmpty again, so a call
        // cleared within the three seconds is not opened.
        String[] pushs = new String[3];
        pushs[0] = PushLocalEvent.getConversationId();
        pushs[1] = PushLocalEvent.getToName();
        pushs[2] = PushLocalEvent.getToAvatar();

        v.postDelayed(() -> {
            if(!PushLocalEvent.isEmpty()) {
                Intent intent = CallIncomingActivity
                        .getInstanse(getApplicationContext(), pushs[0], pushs[1], pushs[2]);

                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
            }

            // PushLocalEvent is reset with empty strings after every delayed run, whether or not a
            // call screen was started.
            PushLocalEvent.init(true, "", "", "");
        }, 3000);
    }

}
