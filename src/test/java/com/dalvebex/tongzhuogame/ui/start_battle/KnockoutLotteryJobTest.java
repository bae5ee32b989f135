package com.dalvebex.tongzhuogame.ui.start_battle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.dalvebex.model.user_info.types.Self;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.bloody_battle.BloodyBattleActivity;
import com.dalvebex.tongzhuogame.ui.group_manager.SignedIn;
import com.dalvebex.tongzhuogame.ui.play_game.launch.GameLauncher;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import okhttp3.Credentials;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The knockout result and lottery job: in a round, leaving its game ends the player's run (the app
 * posts it), the result screen shows the loss with the treasure box, and opening the box draws one prize from the backend, shown in the
 * prize dialog. A second draw is refused.
 */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class KnockoutLotteryJobTest {

    @After
    public void signOut() {
        AppLike.getInstance().logout();
    }

    @Test
    public void leavingTheRoundShowsTheLossAndTheBoxDrawsOnePrize() throws Exception {
        Self self = SignedIn.as("13800000001");
        String base = System.getProperty("app.api_base_url");
        OkHttpClient http = new OkHttpClient();
        AppLike.initVip();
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
        StartBattleActivity activity = Robolectric.buildActivity(StartBattleActivity.class, entered).setup().get();

        Fragment round = null;
        for (long end = System.currentTimeMillis() + 20000; (round == null || round.getView() == null) && System.currentTimeMillis() < end; ) {
            idle(100);
            round = activity.getSupportFragmentManager().findFragmentByTag("StartBattleFragment");
        }

        // The round's game (launched for a result) comes back cancelled: the player left it.
        round.onActivityResult(GameLauncher.REQUEST_CODE, Activity.RESULT_CANCELED, null);
        Fragment result = null;
        for (long end = System.currentTimeMillis() + 20000; (result == null || result.getView() == null
                || result.getView().findViewById(R.id.battle_win_count) == null) && System.currentTimeMillis() < end; ) {
            idle(100);
            result = activity.getSupportFragmentManager().findFragmentByTag("BattleResultFragment");
        }
        assertNotNull("no loss shown", result.getView().findViewById(R.id.battle_win_count));
        assertEquals(2, record(http, base, self).get("status").getAsInt());

        idle(100); // the loss is laid out on the next frame
        Start.tap(result.getView().findViewById(R.id.box));
        Fragment prize = null;
        for (long end = System.currentTimeMillis() + 20000; prize == null && System.currentTimeMillis() < end; ) {
            idle(100);
            prize = result.getChildFragmentManager().findFragmentByTag("BattleLotteryDialog");
        }
        assertNotNull("no prize shown", prize);
        String text = ((TextView) prize.getView().findViewById(R.id.mTvText)).getText().toString();
        assertTrue(text, text.equals("Revive card") || text.equals("Beans"));

        try (Response again = http.newCall(new Request.Builder().url(base + "knockout/competitions/1/lotteries")
                .header("Authorization", Credentials.basic(String.valueOf(self.uid()), self.token()))
                .post(RequestBody.create(null, new byte[0])).build()).execute()) {
            assertEquals(21905, new JsonParser().parse(again.body().string()).getAsJsonObject().get("errcode").getAsInt());
        }
        // a revive card drawn is the player's, beside the one each player starts with
        assertEquals(text.equals("Revive card") ? 2 : 1, get(http, base + "knockout/resurgence_card_count", self).get("count").getAsInt());
    }

    private static JsonObject record(OkHttpClient http, String base, Self self) throws Exception {
        return get(http, base + "knockout/competitions/1/user_record", self);
    }

    private static JsonObject get(OkHttpClient http, String url, Self self) throws Exception {
        try (Response r = http.newCall(new Request.Builder().url(url)
                .header("Authorization", Credentials.basic(String.valueOf(self.uid()), self.token())).build()).execute()) {
            return new JsonParser().parse(r.body().string()).getAsJsonObject();
        }
    }

    private static void idle(long ms) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        Thread.sleep(30);
    }
}
