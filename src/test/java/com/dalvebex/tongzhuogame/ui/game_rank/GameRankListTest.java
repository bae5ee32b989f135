package com.dalvebex.tongzhuogame.ui.game_rank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dalvebex.model.fights.FightResult;
import com.dalvebex.model.fights.FightsApi;
import com.dalvebex.model.game.GameData;
import com.dalvebex.model.game.GameInfo;
import com.dalvebex.model.game.types.RankItemData;
import com.dalvebex.model.user_info.types.Self;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.app.di.ApplicationComponent;
import com.dalvebex.tongzhuogame.ui.game_detail.GameDetailActivity;
import com.dalvebex.tongzhuogame.ui.game_rank.adapter.DoubleRankAdapter;
import com.dalvebex.tongzhuogame.ui.group_manager.SignedIn;
import com.dalvebex.tongzhuogame.ui.play_game.PlayGameActivity;
import com.dalvebex.tongzhuogame.ui.play_game.PlayGameFragment;
import com.dalvebex.tongzhuogame.ws.WebSocketService;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;

import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Credentials;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * The rank job: a signed-in player opens a double game's rank, which lists the backend's fight
 * rank of that game, one row a player, the best first; the fights the player wins there raise
 * their points and place in it.
 */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameRankListTest {

    /** The stored session outlives the test (the prefs stand-in keeps it), so the next test starts signed out. */
    @After
    public void signOut() {
        AppLike.getInstance().logout();
    }

    @Test
    public void aDoubleGamesRankListsItsPlayers() throws Exception {
        ApplicationComponent app = AppLike.getInstance().appComponent();
        Request login = new Request.Builder().url(System.getProperty("app.api_base_url") + "tokens")
                .post(new FormBody.Builder().add("phone", "13800000001").add("password", "xiaoyu-pass").build()).build();
        try (Response response = app.retrofit().callFactory().newCall(login).execute()) {
            AppLike.getInstance().loginSuccess(app.gson().fromJson(new InputStreamReader(response.body().byteStream()), Self.class));
        }

        List<RankItemData> rows = rows(rank());
        assertEquals(3, rows.size());
        assertEquals(10002L, rows.get(0).user().uid());
    }

    /**
     * Lin wins two Gomoku fights against Haoran, each matched from the lobby's start and played on
     * the game screen (her score handed to its bridge); both players' apps ask each fight's
     * result, and the rank screen's points and place for Lin move by what the results answered.
     */
    @Test
    public void winsMoveThePlayersPointsAndPlaceInTheRank() throws Exception {
        SignedIn.as("13800000003");
        String haoran = token("13800000002", "haoran-pass");
        GameRankActivity before = rank();
        int points = Integer.parseInt(mine(before, false));

        int change = win(haoran) + win(haoran);
        GameRankActivity after = rank();
        for (long end = System.currentTimeMillis() + 20000; !mine(after, false).equals(String.valueOf(points + change))
                && System.currentTimeMillis() < end; ) {
            idle(100);
        }
        assertEquals(String.valueOf(points + change), mine(after, false));
        List<RankItemData> rows = rows(after);
        int place = 0;
        while (rows.get(place).user().uid() != 10003L) {
            place++;
        }
        assertEquals(points + change, (int) rows.get(place).score());
        assertEquals(String.valueOf(place + 1), mine(after, true));
    }

    /** The Gomoku rank screen, once its list has loaded. */
    private static GameRankActivity rank() throws Exception {
        Intent intent = GameRankActivity.getInstanse(RuntimeEnvironment.getApplication(), "Gomoku", "fight", "gomoku");
        GameRankActivity activity = Robolectric.buildActivity(GameRankActivity.class, intent).setup().get();
        for (long end = System.currentTimeMillis() + 20000; (rows(activity) == null || mine(activity, true).isEmpty())
                && System.currentTimeMillis() < end; ) {
            idle(100);
        }
        return activity;
    }

    private static List<RankItemData> rows(GameRankActivity activity) {
        RecyclerView list = activity.findViewById(R.id.mRecyclerView);
        List<RankItemData> rows = list == null || list.getAdapter() == null ? null : ((DoubleRankAdapter) list.getAdapter()).getData();
        return rows == null || rows.isEmpty() ? null : rows;
    }

    /**
     * One Gomoku fight, Lin (30) against Haoran (10): Haoran waits on the match socket, Lin's lobby
     * start matches them and opens the game, whose bridge posts Lin's score; Haoran's app posts
     * his; each app asks the fight's result. Answers Lin's win_point_change.
     */
    private int win(String haoran) throws Exception {
        OkHttpClient http = new OkHttpClient();
        WebSocket waiting = http.newWebSocket(new Request.Builder().url("ws://" + System.getProperty("app.ws_host")
                + "/match?uid=10002&token=" + haoran + "&game_id=gomoku").build(), new WebSocketListener() { });
        GameInfo gomoku = null;
        for (JsonElement game : new JsonParser().parse(new InputStreamReader(new URL(base() + "games/double_list").openStream())).getAsJsonArray()) {
            gomoku = "gomoku".equals(game.getAsJsonObject().get("id").getAsString())
                    ? AppLike.getInstance().appComponent().gson().fromJson(game, GameInfo.class) : gomoku;
        }
        ActivityController<GameDetailActivity> lobby = Robolectric.buildActivity(GameDetailActivity.class, GameDetailActivity.newIntent(
                RuntimeEnvironment.getApplication(), "double", new ArrayList<>(Collections.singletonList(GameData.createFrom(gomoku))))).setup();
        for (long end = System.currentTimeMillis() + 20000; lobby.get().findViewById(R.id.mBtStart) == null && System.currentTimeMillis() < end; ) {
            idle(100);
        }
        idle(1500);
        Start.tap(lobby.get().findViewById(R.id.mBtStart));
        idle(500);
        ServiceController<WebSocketService> service = Robolectric.buildService(WebSocketService.class,
                Start.startedService(WebSocketService.class)).create().startCommand(0, 1);
        Intent start = null;
        for (long end = System.currentTimeMillis() + 20000; start == null && System.currentTimeMillis() < end; ) {
            idle(100);
            start = shadowOf(lobby.get()).getNextStartedActivity();
        }
        assertNotNull("no game started", start);
        long fight = start.getLongExtra("fightId", 0);
        ActivityController<PlayGameActivity> game = Robolectric.buildActivity(PlayGameActivity.class, start).setup();
        PlayGameFragment page = null;
        for (long end = System.currentTimeMillis() + 20000; page == null && System.currentTimeMillis() < end; ) {
            idle(100);
            for (Fragment f : game.get().getSupportFragmentManager().getFragments()) {
                page = f instanceof PlayGameFragment ? (PlayGameFragment) f : page;
            }
        }
        page.updateResult("30");
        String detail = "{\"id\":\"gomoku\",\"session_id\":" + fight + ",\"type\":2}";
        call(http, base() + "fights/10/result?event_detail=" + URLEncoder.encode(detail, "UTF-8"), 10002, haoran);

        FightsApi fights = AppLike.getInstance().appComponent().retrofit().create(FightsApi.class);
        FightResult mine = null;
        for (long end = System.currentTimeMillis() + 20000; (mine == null || !Long.valueOf(10003).equals(mine.result_winner_uid()))
                && System.currentTimeMillis() < end; ) {
            idle(100);
            mine = fights.fightResult(fight, detail).toBlocking().first();
        }
        JsonObject theirs = call(http, base() + "fights/" + fight + "/result?event_detail=" + URLEncoder.encode(detail, "UTF-8"), 10002, haoran);
        assertEquals(Long.valueOf(10003), mine.result_winner_uid());
        assertTrue(mine.win_point_change() > 0);
        assertEquals(mine.win_point_change(), theirs.get("opposite_win_point_change").getAsInt());
        assertEquals(0, theirs.get("win_point_change").getAsInt());

        waiting.close(1000, null);
        game.pause().stop().destroy();
        lobby.pause().stop().destroy();
        service.destroy();
        return mine.win_point_change();
    }

    private static String base() {
        return System.getProperty("app.api_base_url");
    }

    private static String token(String phone, String password) throws Exception {
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(base() + "tokens")
                .post(new FormBody.Builder().add("phone", phone).add("password", password).build()).build()).execute()) {
            return new JsonParser().parse(r.body().string()).getAsJsonObject().get("token").getAsString();
        }
    }

    private static JsonObject call(OkHttpClient http, String url, long uid, String token) throws Exception {
        try (Response r = http.newCall(new Request.Builder().url(url).header("Authorization", Credentials.basic(String.valueOf(uid), token)).build()).execute()) {
            return new JsonParser().parse(r.body().string()).getAsJsonObject();
        }
    }

    /** The day rank's own line: the signed-in player's points or place, below the list. */
    private static String mine(GameRankActivity activity, boolean place) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            for (Fragment day : f.getChildFragmentManager().getFragments()) {
                if (day instanceof DayRankFragmentFragment && day.getView() != null) {
                    TextView line = place ? ((DayRankFragmentFragment) day).mTvRank : ((DayRankFragmentFragment) day).mTvIntegral;
                    return line.getText().toString();
                }
            }
        }
        return "";
    }

    private static void idle(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
        }
    }
}
