package com.dalvebex.tongzhuogame.ui.game_chanllenge;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;

import com.dalvebex.model.user_info.types.Self;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.app.AppLike;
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

import okhttp3.Credentials;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Challenge rounds: each round's game posts both players' scores for its fight and ends; the result
 * screen shows what the backend made of them: a round won counts a win and shows the wins so far, a
 * round lost ends the run.
 */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChallengeRoundJobTest {

    private final OkHttpClient http = new OkHttpClient();
    private final String base = System.getProperty("app.api_base_url");

    @After
    public void signOut() {
        AppLike.getInstance().logout();
    }

    @Test
    public void aRoundWonCountsAndARoundLostEndsTheRun() throws Exception {
        Self self = SignedIn.as("13800000001");
        String other = token("13800000002", "haoran-pass");
        GameChallengeActivity activity = Robolectric.buildActivity(GameChallengeActivity.class,
                GameChallengeActivity.getInstance(RuntimeEnvironment.getApplication())).setup().get();
        for (long end = System.currentTimeMillis() + 20000; (activity.findViewById(R.id.mBtStart) == null
                || activity.findViewById(R.id.mBtStart).getVisibility() != View.VISIBLE) && System.currentTimeMillis() < end; ) {
            idle(100);
        }
        idle(100); // the shown Start is laid out on the next frame
        Start.tap(activity.findViewById(R.id.mBtStart));
        for (long end = System.currentTimeMillis() + 20000; activity.getGameRecord() == null && System.currentTimeMillis() < end; ) {
            idle(100);
        }
        long record = activity.getGameRecord().id();

        Fragment result = round(activity, self, other, 31, 70, 30);
        assertEquals(1, get("challenges/user_records/" + record + "/fights/31/result", self).get("win_count").getAsInt());
        assertEquals(View.VISIBLE, result.getView().findViewById(R.id.winCount).getVisibility());
        assertEquals(View.VISIBLE, result.getView().findViewById(R.id.mCancel).getVisibility());

        activity.gotoMatch(); // as the result's countdown does
        idle(500);
        result = round(activity, self, other, 32, 20, 60);
        assertEquals(1, get("challenges/user_records/" + record + "/fights/32/result", self).get("status").getAsInt());
        assertEquals(View.INVISIBLE, result.getView().findViewById(R.id.mCancel).getVisibility());
        assertEquals(View.VISIBLE, result.getView().findViewById(R.id.mBack).getVisibility());
    }

    /** Both players' games post their scores for the round's fight, then the round's game ends. */
    private Fragment round(GameChallengeActivity activity, Self self, String other, long fight, long mine, long theirs) throws Exception {
        post(self.uid(), self.token(), fight, mine);
        post(10002, other, fight, theirs);
        Fragment before = activity.getSupportFragmentManager().findFragmentByTag("GameChallengeResultFragment");
        AppLike.getInstance().appComponent().eventBus().post(GameResultEvent.create("", "fight", "double_match", "gomoku",
                fight, "real", 10002, "", false, "{\"session_id\":" + fight + "}"));
        Fragment result = null;
        for (long end = System.currentTimeMillis() + 20000; (result == null || result == before || result.getView() == null) && System.currentTimeMillis() < end; ) {
            idle(100);
            result = activity.getSupportFragmentManager().findFragmentByTag("GameChallengeResultFragment");
        }
        idle(800);
        return result;
    }

    private void post(long uid, String token, long fight, long score) throws Exception {
        call(new Request.Builder().url(base + "fights/" + score + "/result?event_detail="
                + URLEncoder.encode("{\"session_id\":" + fight + "}", "UTF-8")), uid, token);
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
