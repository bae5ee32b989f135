/*
 * Tells whether the user is away from every game and live-stream screen. It asks the shared
 * activity monitor about six activity classes, then makes two static live-state calls.
 * isNotInActivity chains negated checks with &&, so it returns false at the first running activity
 * or true live state, and returns true only when every check is clear.
 */
package com.dalvebex.tongzhuogame.utils;

import android.content.Context;

import com.dalvebex.common.utils.ActivityMonitor;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.game_challenge_single.live.LiveGameChallengeSingleActivity;
import com.dalvebex.tongzhuogame.ui.game_chanllenge.live.LiveGameChallengeActivity;
import com.dalvebex.tongzhuogame.ui.game_detail.live.LiveGameDetailActivity;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.LiveViewerFragment;
import com.dalvebex.tongzhuogame.ui.live.screen_live.ScreenLiveActivity;
import com.dalvebex.tongzhuogame.ui.play_dou_di_zhu.PlayDouDiZhuActivity;
import com.dalvebex.tongzhuogame.ui.play_game.PlayGameActivity;

public final class ActivityStateChecker {

    private ActivityStateChecker() {
    }

    public static boolean isNotInActivity(Context context) {
        return !isActivityRunning(context, PlayGameActivity.class)
                && !isActivityRunning(context, PlayDouDiZhuActivity.class)
                && !isActivityRunning(context, LiveGameChallengeActivity.class)
                && !isActivityRunning(context, LiveGameChallengeSingleActivity.class)
                && !isActivityRunning(context, LiveGameDetailActivity.class)
                && !isActivityRunning(context, ScreenLiveActivity.class)
                && !LiveViewerFragment.isWatchingLive()
                && !AppLike.isLiver();
    }

    /**
     * Delegates to the monitor obtained from the given context; the raw Class type lets any class
     * be passed.
     */
    public static boolean isActivityRunning(Context context, Class activityClass) {
        return ActivityMonitor.get(context).isRunning(activityClass);
    }
}
