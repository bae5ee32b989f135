package com.dalvebex.tongzhuogame.ui.game_detail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.dalvebex.model.game.GameData;
import com.dalvebex.model.game.GameInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.group_manager.SignedIn;
import com.dalvebex.tongzhuogame.ui.play_game.event.GameResultEvent;
import com.dalvebex.tongzhuogame.ws.messages.Collaboration;
import com.dalvebex.tongzhuogame.ws.messages.CollaborationData;
import com.dalvebex.tongzhuogame.ws.messages.MatchUser;
import com.dalvebex.tongzhuogame.ws.messages.MessageBody;
import com.dalvebex.tongzhuogame.ws.type.RxWsMessageBus;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.Collections;

import okhttp3.Credentials;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The result screens after a double and a CP game: each player's game posts its score for the
 * session (as the bridge's updateResult does), the game ends, and the lobby's result page shows
 * what the backend made of the scores: a double game won or lost (the higher wins), a CP pair's
 * score with its level. The win is shared from the result's share sheet.
 */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameResultJobTest {

    private final OkHttpClient http = new OkHttpClient();
    private final String base = System.getProperty("app.api_base_url");
    private ActivityController<GameDetailActivity> controller;

    @After
    public void signOut() {
        controller.pause().stop().destroy();
        AppLike.getInstance().logout();
    }

    @Test
    public void aDoubleGameShowsItsWinOrLoss() throws Exception {
        String self = SignedIn.as("13800000001").token();
        String other = token("13800000002", "haoran-pass");
        JsonObject game = doubleGame("fight");
        GameDetailActivity activity = lobby(game);

        post(game, 10001, self, 7, 30);
        post(game, 10002, other, 7, 50);
        View page = result(activity, game, 7, null);
        assertEquals(View.GONE, page.findViewById(R.id.mCrownIv).getVisibility());
        assertEquals(activity.getString(R.string.again_game_fight_again), text(page, R.id.mAgainGame));

        post(game, 10001, self, 8, 80);
        post(game, 10002, other, 8, 20);
        page = result(activity, game, 8, page);
        assertEquals(View.VISIBLE, page.findViewById(R.id.mCrownIv).getVisibility());

        // the win shared from its sheet: WeChat's stand-in is not installed, and the result's self share
        // (SelfShareOption) asks the same of Friends, so neither leaves the page
        for (int choice : new int[] {R.id.mBtWechat, R.id.mFriend}) {
            Start.tap(page.findViewById(R.id.mBtShare));
            idle(500);
            DialogFragment sheet = null;
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                Fragment s = f.isAdded() ? f.getChildFragmentManager().findFragmentByTag("BottomMenuFragment") : null;
                sheet = s != null ? (DialogFragment) s : sheet;
            }
            if (choice == R.id.mBtWechat) {
                Start.saveScreen("share-sheet");
            }
            Start.tap(sheet.getDialog().findViewById(choice));
            idle(300);
            assertEquals(activity.getString(R.string.share_app_not_install), ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
            assertEquals(null, shadowOf(activity).getNextStartedActivity());
        }
    }

    @Test
    public void aCpGameShowsThePairsScoreAndLevel() throws Exception {
        String self = SignedIn.as("13800000001").token();
        String partner = token("13800000002", "haoran-pass");
        JsonObject game = doubleGame("collaboration");
        GameDetailActivity activity = lobby(game);

        long first = collaboration(self, game);
        post(game, 10001, self, first, 45);
        post(game, 10002, partner, first, 70);
        View page = result(activity, game, first, null);
        assertEquals("70.0pt", text(page, R.id.mResultTV));
        assertEquals(activity.getString(R.string.cp_level_4), text(page, R.id.mLevelTv));

        long second = collaboration(self, game);
        post(game, 10001, self, second, 30);
        page = result(activity, game, second, page);
        assertEquals("30.0pt", text(page, R.id.mResultTV));
        assertEquals(activity.getString(R.string.cp_level_2), text(page, R.id.mLevelTv));
    }

    /**
     * The result asks the player's place in the game's fight rank (loadUserTalent, as the result
     * does when the fight has a level) and its tip shows that place, not a friend-request error.
     */
    @Test
    public void theResultShowsThePlayersFightRank() throws Exception {
        String self = SignedIn.as("13800000001").token();
        String other = token("13800000002", "haoran-pass");
        JsonObject game = doubleGame("fight");
        GameDetailActivity activity = lobby(game);
        post(game, 10001, self, 9, 30);
        post(game, 10002, other, 9, 50);
        View page = result(activity, game, 9, null);
        int rank = call(new Request.Builder().url(base + "games/double/" + game.get("id").getAsString() + "/fight_score"), 10001, self)
                .get("rank").getAsInt();
        assertEquals(2, rank);

        GameResultFragment fragment = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            Fragment r = f.isAdded() ? f.getChildFragmentManager().findFragmentByTag(GameDetailControllerFragment.TAG_RESULT) : null;
            fragment = r instanceof GameResultFragment && r.getView() == page ? (GameResultFragment) r : fragment;
        }
        fragment.createPresenter().loadUserTalent(game.get("id").getAsString());
        String expected = activity.getString(R.string.game_success_tip_rank, rank);
        for (long end = System.currentTimeMillis() + 20000; !expected.equals(text(page, R.id.mTipsTv)) && System.currentTimeMillis() < end; ) {
            idle(100);
        }
        assertEquals(expected, text(page, R.id.mTipsTv));
        assertEquals(View.VISIBLE, page.findViewById(R.id.mTipsTv).getVisibility());
    }

    /** A CP game's match, pushed on the match socket while a double game's result shows, is not this game's. */
    @Test
    public void anotherGamesCollaborationOpensNoGameFromTheResult() throws Exception {
        String self = SignedIn.as("13800000001").token();
        String other = token("13800000002", "haoran-pass");
        JsonObject game = doubleGame("fight");
        GameDetailActivity activity = lobby(game);
        post(game, 10001, self, 7, 30);
        post(game, 10002, other, 7, 50);
        result(activity, game, 7, null);

        String cp = doubleGame("collaboration").get("id").getAsString();
        RxWsMessageBus.getDefault().post(new MessageBody<>("collaboration", CollaborationData.createFrom(MatchUser.create(10003L, "Lin", ""),
                Collaboration.from(5L, cp, "collaboration-5", "ws://" + System.getProperty("app.ws_host") + "/collaborations/5"))));
        idle(500);
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    /** The double list's first game of the given type. */
    private JsonObject doubleGame(String type) throws Exception {
        for (JsonElement game : new JsonParser().parse(new InputStreamReader(new URL(base + "games/double_list").openStream())).getAsJsonArray()) {
            if (type.equals(game.getAsJsonObject().get("type").getAsString())) {
                return game.getAsJsonObject();
            }
        }
        throw new AssertionError("no " + type + " game listed");
    }

    private GameDetailActivity lobby(JsonObject game) throws Exception {
        GameInfo info = AppLike.getInstance().appComponent().gson().fromJson(game, GameInfo.class);
        Intent intent = GameDetailActivity.newIntent(RuntimeEnvironment.getApplication(), "double",
                new java.util.ArrayList<>(Collections.singletonList(GameData.createFrom(info))));
        controller = Robolectric.buildActivity(GameDetailActivity.class, intent).setup();
        idle(1500);
        return controller.get();
    }

    /** The game ends (DoubleGameFragment's event) and the lobby's result page shows its outcome. */
    private static View result(GameDetailActivity activity, JsonObject game, long session, View before) throws Exception {
        AppLike.getInstance().appComponent().eventBus().post(GameResultEvent.create("", game.get("type").getAsString(), "real",
                game.get("id").getAsString(), session, "real", 10002, "", false, detail(game, session)));
        View page = null;
        for (long end = System.currentTimeMillis() + 20000; (page == null || page == before || !shown(page)) && System.currentTimeMillis() < end; ) {
            idle(100);
            page = null;
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                Fragment r = f.isAdded() ? f.getChildFragmentManager().findFragmentByTag(GameDetailControllerFragment.TAG_RESULT) : null;
                page = r != null && r.getView() != null ? r.getView() : page;
            }
        }
        return page;
    }

    private static boolean shown(View page) {
        TextView cp = page.findViewById(R.id.mResultTV);
        return cp != null ? cp.getText().length() > 0 : ((TextView) page.findViewById(R.id.mAgainGame)).getText().length() > 0;
    }

    private static String detail(JsonObject game, long session) {
        return "{\"id\":\"" + game.get("id").getAsString() + "\",\"session_id\":" + session + ",\"type\":2}";
    }

    /** A player's game hands its score to the bridge; the app posts it for the session. */
    private void post(JsonObject game, long uid, String token, long session, long score) throws Exception {
        call(new Request.Builder().url(base + "fights/" + score + "/result?event_detail="
                + URLEncoder.encode(detail(game, session), "UTF-8")), uid, token);
    }

    /** The CP invite's collaboration, as CPSendInviteDialog creates it. */
    private long collaboration(String token, JsonObject game) throws Exception {
        return call(new Request.Builder().url(base + "collaborations").post(new FormBody.Builder()
                .add("game_id", game.get("id").getAsString()).add("with_uid", "10002").add("type", "friend").build()), 10001, token)
                .get("id").getAsLong();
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

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static void idle(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
        }
    }
}
