package com.dalvebex.tongzhuogame.ui.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.ws.WebSocketService;
import com.dalvebex.tongzhuogame.ws.type.SocketUrlParam;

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
 * alive) and shows the danmu another user sends through it, with the sender's name.
 */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DanmuWallJobTest {

    @Test
    public void danmuSentThroughTheSocketShowsOnTheCentreTab() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Home.signIn("13800000001", "xiaoyu-pass");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, HomeActivity.login(app)).setup().get();

        // Robolectric runs no started service by itself: run the danmu socket's service as the system would.
        Intent service = null;
        for (int i = 0; i < 200 && service == null; i++) {
            Home.idle(100);
            for (Intent next = shadowOf(app).getNextStartedService(); next != null && service == null; next = shadowOf(app).getNextStartedService()) {
                SocketUrlParam param = next.getParcelableExtra("socket_url_param");
                if (WebSocketService.class.getName().equals(next.getComponent().getClassName()) && param.socket_type() == 13) {
                    service = next;
                }
            }
        }
        Robolectric.buildService(WebSocketService.class, service).create().startCommand(0, 1);

        WebSocket haoran = new OkHttpClient().newWebSocket(new Request.Builder()
                .url("ws://" + System.getProperty("app.ws_host") + "/newdanmu").build(), new WebSocketListener() { });
        // each danmu crosses the wall and leaves it: keep the ones that came in
        ViewGroup wall = activity.findViewById(R.id.mDanmuLayout);
        List<View> came = new ArrayList<>();
        wall.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                came.add(child);
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
        for (int i = 0; i < 10 && came.isEmpty(); i++) {
            haoran.send("{\"type\":\"danmu\",\"user\":{\"uid\":10002,\"username\":\"Haoran\",\"avatar_url\":\"\"},"
                    + "\"data\":{\"danmu_txt\":\"hello wall\",\"rate\":1,\"theme_background_url\":\"http://127.0.0.1:1/bg.png\"}}");
            Home.idle(1000);
        }
        assertEquals("Haoran: hello wall", ((TextView) came.get(0).findViewById(R.id.mContent)).getText().toString());
        haoran.close(1000, null);
    }
}
