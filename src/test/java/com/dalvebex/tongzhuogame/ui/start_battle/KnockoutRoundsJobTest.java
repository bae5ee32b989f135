package com.dalvebex.tongzhuogame.ui.start_battle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;

import com.dalvebex.model.user_info.types.Self;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.bloody_battle.BloodyBattleActivity;
import com.dalvebex.tongzhuogame.ui.group_manager.SignedIn;
import com.dalvebex.tongzhuogame.ui.play_game.event.GameResultEvent;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.net.URLEncoder;
import java.time.Duration;
import java.util.concurrent.TimeUnit;

import okhttp3.Credentials;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

/**
 * The knockout rounds: each round's game posts both players' scores for its fight and ends; the
 * result screen shows what the backend made of them. A round won counts a win; a round lost uses
 * the player's revive card (the revival shows, the card is gone); the competition's third win is
 * the final win, with the player among the winners sharing the prize.
 */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class KnockoutRoundsJobTest {

    private final OkHttpClient http = new OkHttpClient();
    private final String base = System.getProperty("app.api_base_url");
    /**
     * The battle screen's RxJava timers run on the test's clock: a result page goes back to the
     * lobby 5 s after it shows, and one looper step can take longer than that under load.
     */
    private final TestScheduler clock = new TestScheduler();

    @After
    public void signOut() {
        AppLike.getInstance().logout();
        RxJavaHooks.reset();
    }

    @Test
    public void roundsWonAndARevivalLeadToTheFinalWin() throws Exception {
        Self self = SignedIn.as("13800000001");
        String other = token("13800000002", "haoran-pass");
        AppLike.initVip(); // as the login screen does after signing in
        BloodyBattleActivity battle = Robolectric.buildActivity(BloodyBattleActivity.class,
                BloodyBattleActivity.getInstanse(RuntimeEnvironment.getApplication(), false)).setup().get();
        for (long end = System.currentTimeMillis() + 20000; (battle.findViewById(R.id.mBtStart) == null || !battle.findViewById(R.id.mBtStart).isShown()) && System.currentTimeMillis() < end; ) {
            idle(100);
        }
        idle(100); // the shown Start is laid out on the next frame
        Start.tap(battle.findViewById(R.id.mBtStart));
        Intent entered = null;
        for (long end = System.currentTimeMillis() + 20000; entered == null && System.currentTimeMillis() < end; ) {
            idle(100);
            entered = shadowOf(battle).getNextStartedActivity();
        }
        RxJavaHooks.setOnComputationScheduler(scheduler -> clock);
        StartBattleActivity activity = Robolectric.buildActivity(StartBattleActivity.class, entered).setup().get();
        for (long end = System.currentTimeMillis() + 20000; activity.getSupportFragmentManager().findFragmentByTag("StartBattleFragment") == null && System.currentTimeMillis() < end; ) {
            idle(100);
        }

        Fragment result = round(activity, self, other, 21, 60, 40);
        assertEquals(1, record(self).get("win_count").getAsInt());
        assertEquals(View.GONE, result.getView().findViewById(R.id.final_win_tips).getVisibility());
        assertNull(result.getChildFragmentManager().findFragmentByTag("BattleResurrectionFragment"));

        result = round(activity, self, other, 22, 10, 90);
        assertNotNull("no revival shown", result.getChildFragmentManager().findFragmentByTag("BattleResurrectionFragment"));
        assertEquals(0, get("knockout/resurgence_card_count", self).get("count").getAsInt());
        assertEquals(0, record(self).get("status").getAsInt());

        round(activity, self, other, 23, 70, 20);
        result = round(activity, self, other, 24, 90, 50);
        assertEquals(View.VISIBLE, result.getView().findViewById(R.id.final_win_tips).getVisibility());
        JsonObject winners = get("knockout/competitions/1/result", self);
        assertEquals(self.uid(), winners.getAsJsonArray("win_users").get(0).getAsJsonObject().get("uid").getAsLong());
        assertEquals(10000f, winners.get("avg_prize").getAsFloat(), 0.01f);
    }

    /** Both players' games post their scores for the round's fight, then the round's game ends. */
    private Fragment round(StartBattleActivity activity, Self self, String other, long fight, long mine, long theirs) throws Exception {
        Fragment before = activity.getSupportFragmentManager().findFragmentByTag("BattleResultFragment");
        // The last round's countdown (after a revival's 2 s) ends by going back to the lobby.
        for (long end = System.currentTimeMillis() + 20000; before != null && before.isAdded() && System.currentTimeMillis() < end; ) {
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            idle(100);
        }
        post(self.uid(), self.token(), fight, mine);
        post(10002, other, fight, theirs);
        Fragment result = null;
        // the game's end is told again every 20 s while no result page shows (one told before the lobby
        // listened was lost); the page has shown the round once it shows the win count
        for (long end = System.currentTimeMillis() + 60000, tell = 0; (result == null || result == before || result.getView() == null
                || ((ImageView) result.getView().findViewById(R.id.mBattleCount)).getDrawable() == null) && System.currentTimeMillis() < end; ) {
            if (System.currentTimeMillis() >= tell && (result == null || result == before)) {
                AppLike.getInstance().appComponent().eventBus().post(GameResultEvent.create("", "fight", "double_match", "gomoku",
                        fight, "real", 10002, "", false, "{\"session_id\":" + fight + "}"));
                tell = System.currentTimeMillis() + 20000;
            }
            idle(100);
            result = activity.getSupportFragmentManager().findFragmentByTag("BattleResultFragment");
        }
        idle(500);
        return result;
    }

    private void post(long uid, String token, long fight, long score) throws Exception {
        call(new Request.Builder().url(base + "fights/" + score + "/result?event_detail="
                + URLEncoder.encode("{\"session_id\":" + fight + "}", "UTF-8")), uid, token);
    }

    private JsonObject record(Self self) throws Exception {
        return get("knockout/competitions/1/user_record", self);
    }

    private JsonObject get(String path, Self self) throws Exception {
        return call(new Request.Builder().url(base + path), self.uid(), self.token());
    }

    private String token(String phone, String password) throws Exception {
        try (Response r = http.newCall(new Request.Builder().url(base + "tokens")
                .post(new FormBody.Builder().add("phone", phone).add("password", password).build()).build()).execute()) {
            return new JsonParser().parse(r.body().string()).getAsJsonObject().get("token").getAsString();
        }
    }

    private JsonObject call(Request.Builder request, long uid, String token) throws Exception {
        try (Response r = http.newCall(request.header("Authorization", Credentials.basic(String.valueOf(uid), token)).build()).execute()) {
            return new JsonParser().parse(r.body().string()).getAsJsonObject();
        }
    }

    private static void idle(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
        }
    }
}
