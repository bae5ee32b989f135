package com.dalvebex.tongzhuogame.ui.game_rank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.dalvebex.model.game.types.RankItemData;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.group_manager.SignedIn;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import okhttp3.Credentials;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The claw doll's rank (as the claw game opens it): this week's rank lists the players by the dolls
 * they caught and gave, the most first, and its header's rules link opens the doll rank's rules.
 */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DollRankRuleJobTest {

    private final OkHttpClient http = new OkHttpClient();
    private final String base = System.getProperty("app.api_base_url");

    @After
    public void signOut() {
        AppLike.getInstance().logout();
    }

    @Test
    public void theDollRankListsTheCatchersAndOpensItsRules() throws Exception {
        give(login("13800000002", "haoran-pass"), 10002, 10001);
        give(login("13800000002", "haoran-pass"), 10002, 10003);
        give(login("13800000003", "lin-pass"), 10003, 10001);
        SignedIn.as("13800000001");

        GameRankActivity activity = Robolectric.buildActivity(GameRankActivity.class,
                GameRankActivity.getInstanse(RuntimeEnvironment.getApplication(), "Claw doll", "doll", "doll")).setup().get();
        CurrentRankFragmentFragment current = null;
        java.util.List<RankItemData> rows = null;
        for (long end = System.currentTimeMillis() + 20000; (rows == null || rows.isEmpty()) && System.currentTimeMillis() < end; ) {
            idle(100);
            for (android.support.v4.app.Fragment f : activity.getSupportFragmentManager().findFragmentByTag("GameRankFragment")
                    .getChildFragmentManager().getFragments()) {
                current = f instanceof CurrentRankFragmentFragment ? (CurrentRankFragmentFragment) f : current;
            }
            rows = current == null ? null : ReflectionHelpers.getField(current, "rankItems");
        }
        assertEquals(2, rows.size());
        assertEquals(10002L, rows.get(0).user().uid());

        // the rules link in the rank's header
        TextView rule = ((android.view.View) ReflectionHelpers.getField(current, "headerView")).findViewById(R.id.mRuleTV);
        idle(100); // the header is laid out on the next frame
        Start.tap(rule);
        idle(100);
        Intent rules = shadowOf(activity).getNextStartedActivity();
        assertNotNull("no rules opened", rules);
        RankRuleActivity page = Robolectric.buildActivity(RankRuleActivity.class, rules).setup().get();
        idle(300);
        assertEquals(page.getString(R.string.doll_rank_rule_content), ((TextView) page.findViewById(R.id.mContent)).getText().toString());
    }

    private String[] login(String phone, String password) throws Exception {
        try (Response r = http.newCall(new Request.Builder().url(base + "tokens")
                .post(new FormBody.Builder().add("phone", phone).add("password", password).build()).build()).execute()) {
            return new String[] {new JsonParser().parse(r.body().string()).getAsJsonObject().get("token").getAsString()};
        }
    }

    /** The claw game's bridge gives a caught doll (as ClawDollGiveTest's game does). */
    private void give(String[] token, long from, long to) throws Exception {
        http.newCall(new Request.Builder().url(base + "doll/give")
                .header("Authorization", Credentials.basic(String.valueOf(from), token[0]))
                .post(new FormBody.Builder().add("to_uid", String.valueOf(to)).add("claw_id", "1").add("doll_name", "Bear").build())
                .build()).execute().close();
    }

    private static void idle(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
        }
    }
}
