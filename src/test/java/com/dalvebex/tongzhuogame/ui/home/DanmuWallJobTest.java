package com.dalvebex.tongzhuogame.ui.home;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The danmu wall job: the home centre tab opens the danmu socket (first after 10 s, as it keeps it
 * alive) and shows the danmu other users send through it, each with its sender's name; its game
 * bubble fills with nine games.
 */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DanmuWallJobTest {

    @Test
    public void danmuSentThroughTheSocketShowsOnTheCentreTab() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Home.signIn("13800000001", "xiaoyu-pass");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, HomeActivity.login(app)).setup().get();

        Home.runDanmuSocket(app);
        // by now the centre's game bubble has shown, filled with nine of the double list's games
        ViewGroup bubble = activity.findViewById(R.id.mGameContainer);
        for (long end = System.currentTimeMillis() + 20000; bubble.getChildCount() < 9 && System.currentTimeMillis() < end; ) {
            Home.idle(100);
        }
        assertEquals(9, bubble.getChildCount());

        WebSocket haoran = new OkHttpClient().newWebSocket(new Request.Builder()
                .url("ws://" + System.getProperty("app.ws_host") + "/newdanmu").build(), new WebSocketListener() { });
        // each danmu crosses the wall and leaves it: keep the ones that came in
        ViewGroup wall = activity.findViewById(R.id.mDanmuLayout);
        List<View> came = new ArrayList<>();
        List<String> left = new ArrayList<>();
        wall.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                came.add(child);
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
                left.add(((TextView) child.findViewById(R.id.mContent)).getText().toString());
            }
        });
        for (long end = System.currentTimeMillis() + 20000; came.isEmpty() && System.currentTimeMillis() < end; ) {
            haoran.send("{\"type\":\"danmu\",\"user\":{\"uid\":10002,\"username\":\"Haoran\",\"avatar_url\":\"\"},"
                    + "\"data\":{\"danmu_txt\":\"hello wall\",\"rate\":1,\"theme_background_url\":\"http://127.0.0.1:1/bg.png\"}}");
            Home.idle(1000);
        }
        assertEquals("Haoran: hello wall", ((TextView) came.get(0).findViewById(R.id.mContent)).getText().toString());
        int plainPadding = came.get(0).findViewById(R.id.mDanmaView).getPaddingLeft();

        WebSocket lin = new OkHttpClient().newWebSocket(new Request.Builder()
                .url("ws://" + System.getProperty("app.ws_host") + "/newdanmu").build(), new WebSocketListener() { });
        Home.idle(1000);
        int before = came.size();
        lin.send("{\"type\":\"danmu\",\"user\":{\"uid\":10003,\"username\":\"Lin\",\"avatar_url\":\"\"},"
                + "\"data\":{\"danmu_txt\":\"me too\",\"rate\":1,\"theme_background_url\":\"http://127.0.0.1:1/bg.png\"}}");
        for (long end = System.currentTimeMillis() + 20000; came.size() == before && System.currentTimeMillis() < end; ) {
            Home.idle(100);
        }
        assertEquals("Lin: me too", ((TextView) came.get(came.size() - 1).findViewById(R.id.mContent)).getText().toString());

        // a feed danmu crosses the fast lane with its avatar padding; the plain one after it there is padded as the first
        haoran.send("{\"type\":\"feed\",\"user\":{\"uid\":10002,\"username\":\"Haoran\",\"avatar_url\":\"\"},"
                + "\"data\":{\"content\":\"my feed\",\"theme_background_url\":\"http://127.0.0.1:1/bg.png\"}}");
        for (long end = System.currentTimeMillis() + 20000; !left.contains("Haoran: my feed") && System.currentTimeMillis() < end; ) {
            Home.idle(100);
        }
        before = came.size();
        lin.send("{\"type\":\"danmu\",\"user\":{\"uid\":10003,\"username\":\"Lin\",\"avatar_url\":\"\"},"
                + "\"data\":{\"danmu_txt\":\"fast\",\"rate\":2,\"theme_background_url\":\"http://127.0.0.1:1/bg.png\"}}");
        for (long end = System.currentTimeMillis() + 20000; came.size() == before && System.currentTimeMillis() < end; ) {
            Home.idle(100);
        }
        View fast = came.get(came.size() - 1);
        assertEquals("Lin: fast", ((TextView) fast.findViewById(R.id.mContent)).getText().toString());
        assertEquals(plainPadding, fast.findViewById(R.id.mDanmaView).getPaddingLeft());

        // a plain danmu from another room offers its room's jump button in the fast lane too
        before = came.size();
        lin.send("{\"type\":\"danmu\",\"room_id\":42,\"user\":{\"uid\":10003,\"username\":\"Lin\",\"avatar_url\":\"\"},"
                + "\"data\":{\"danmu_txt\":\"come\",\"rate\":2,\"theme_background_url\":\"http://127.0.0.1:1/bg.png\"}}");
        for (long end = System.currentTimeMillis() + 20000; came.size() == before && System.currentTimeMillis() < end; ) {
            Home.idle(100);
        }
        assertEquals(View.VISIBLE, came.get(came.size() - 1).findViewById(R.id.mGotoTv).getVisibility());
        haoran.close(1000, null);
        lin.close(1000, null);
    }
}
