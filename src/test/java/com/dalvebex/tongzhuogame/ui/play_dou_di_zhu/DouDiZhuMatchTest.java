package com.dalvebex.tongzhuogame.ui.play_dou_di_zhu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.dalvebex.common.utils.prefs.PreferenceHelper;
import com.dalvebex.model.game.GameData;
import com.dalvebex.model.game.doll.OtherGameData;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.game_detail.GameDetailActivity;
import com.dalvebex.tongzhuogame.ui.group_manager.SignedIn;
import com.dalvebex.tongzhuogame.ws.WebSocketService;
import com.dalvebex.tongzhuogame.ws.messages.DouDiZhuData;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStreamReader;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * The Dou Di Zhu job: "Start" in its lobby waits on the Dou Di Zhu socket until two more players
 * come, and the table opens with the room and the two others the server sends; its page joins
 * that room's socket on the backend; leaving the table asks for a second back press.
 */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DouDiZhuMatchTest {

    @After
    public void signOut() {
        ReflectionHelpers.setStaticField(PreferenceHelper.class, "prefs", null);
        AppLike.getInstance().logout();
    }

    @Test
    public void threePlayersMakeATable() throws Exception {
        ShadowChoreographer.setPaused(true);
        SignedIn.as("13800000001");
        Application app = RuntimeEnvironment.getApplication();
        OtherGameData info = AppLike.getInstance().appComponent().gson().fromJson(new InputStreamReader(
                new URL(System.getProperty("app.api_base_url") + "doudizhu/info").openStream()), OtherGameData.class);
        GameData game = GameData.createFromDouDiZhu(info);
        GameDetailActivity activity = Robolectric.buildActivity(GameDetailActivity.class, GameDetailActivity.newIntent(app,
                game.mapInfo(), new ArrayList<>(Collections.singletonList(game)))).setup().get();
        for (long end = System.currentTimeMillis() + 20000; activity.findViewById(R.id.mBtStart) == null && System.currentTimeMillis() < end; ) {
            idle(100);
        }
        idle(1500);
        activity.findViewById(R.id.mBtStart).performClick();
        idle(500);
        Intent service = Start.startedService(WebSocketService.class);
        Robolectric.buildService(WebSocketService.class, service).create().startCommand(0, 1);
        idle(500);
        List<WebSocket> others = new ArrayList<>();
        for (String phone : new String[] {"13800000002", "13800000003"}) {
            others.add(join(phone));
        }

        Intent table = null;
        for (long end = System.currentTimeMillis() + 20000; table == null && System.currentTimeMillis() < end; ) {
            idle(200);
            table = shadowOf(activity).getNextStartedActivity();
        }
        others.forEach(socket -> socket.close(1000, null));
        assertNotNull("no table opened", table);
        assertEquals(PlayDouDiZhuActivity.class.getName(), table.getComponent().getClassName());
        DouDiZhuData data = table.getParcelableExtra("mDouDiZhuData");
        assertEquals(2, data.other_users().size());

        // The table's page joins the room socket the server named, on the backend's host.
        PlayDouDiZhuActivity room = Robolectric.buildActivity(PlayDouDiZhuActivity.class, table).setup().get();
        idle(500);
        PlayDouDiZhuFragment page = (PlayDouDiZhuFragment) room.getSupportFragmentManager().findFragmentByTag("PlayDouDiZhuFragment");
        String loaded = shadowOf((WebView) page.gameView.getChildAt(0)).getLastLoadedUrl();
        assertEquals("ws://" + System.getProperty("app.ws_host") + "/rooms/" + data.room_id(),
                Uri.parse(loaded).getQueryParameter("server_url"));

        // Leaving the table takes a second back press: the first one only says so.
        room.onBackPressed();
        assertTrue(shows(ShadowToast.getLatestToast().getView(), app.getString(R.string.press_again_to_exit_game)));
        assertFalse(room.isFinishing());
        room.onBackPressed();
        assertTrue(room.isFinishing());
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView) {
            return text.contentEquals(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Another player signs in and waits on the Dou Di Zhu socket. */
    private static WebSocket join(String phone) throws Exception {
        OkHttpClient http = new OkHttpClient();
        String passwords = "13800000002".equals(phone) ? "haoran-pass" : "lin-pass";
        try (Response r = http.newCall(new Request.Builder().url(System.getProperty("app.api_base_url") + "tokens")
                .post(new FormBody.Builder().add("phone", phone).add("password", passwords).build()).build()).execute()) {
            String body = r.body().string();
            long uid = new JsonParser().parse(body).getAsJsonObject().get("uid").getAsLong();
            String token = new JsonParser().parse(body).getAsJsonObject().get("token").getAsString();
            return http.newWebSocket(new Request.Builder().url("ws://" + System.getProperty("app.ws_host") + "/doudizhu?uid=" + uid
                    + "&token=" + token + "&score=0").build(), new WebSocketListener() { });
        }
    }

    private static void idle(long ms) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        Thread.sleep(30);
    }
}
