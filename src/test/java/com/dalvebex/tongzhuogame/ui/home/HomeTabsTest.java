package com.dalvebex.tongzhuogame.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.dalvebex.common.utils.resource.StoragePaths;
import com.dalvebex.model.auth.AuthRepo_Factory;
import com.dalvebex.model.auth.TokenApiModule;
import com.dalvebex.model.auth.TokenApiModule_ProvideTokenServiceFactory;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import okhttp3.Credentials;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The home shell job: a signed-in user lands on home with three tabs, the centre one first, and
 * the bottom bar switches the pager between them; the live tab lists the rooms open now.
 */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeTabsTest {

    @Test
    public void signedInHomeShowsThreeTabsAndTheBottomBarSwitchesThem() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // signs in against the backend stand-in as the login screen does (AuthRepo, then loginSuccess)
        AppLike.getInstance().loginSuccess(AuthRepo_Factory.create(TokenApiModule_ProvideTokenServiceFactory.create(
                new TokenApiModule(), () -> AppLike.getInstance().appComponent().retrofit())).get()
                .login("13800000001", "xiaoyu-pass", null, "test").toBlocking().first());
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, HomeActivity.login(app)).setup();
        HomeActivity activity = home.get();
        idle(2000);

        ViewPager pager = activity.findViewById(R.id.mViewPager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());

        activity.findViewById(R.id.mLiveContainer).performClick();
        idle(1000);
        assertEquals(0, pager.getCurrentItem());

        activity.findViewById(R.id.mChatContainer).performClick();
        idle(1000);
        assertEquals(2, pager.getCurrentItem());

        // home made again after a turn still takes an incoming call's broadcast: its log names the caller
        home.recreate();
        idle(1000);
        app.sendBroadcast(new Intent("com.dalvebex.tongzhuogame.action.incomingcall").putExtra("from", "10003"));
        File log = new File(StoragePaths.getIncomingLogPath(app));
        for (long end = System.currentTimeMillis() + 5000; !log.exists() && System.currentTimeMillis() < end; ) {
            idle(100);
        }
        assertTrue(log.exists() && new String(Files.readAllBytes(log.toPath())).contains("10003"));
    }

    @Test
    public void liveTabListsTheRoomsOpenNow() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        openRoom("13800000002", "haoran-pass", "Haoran plays Go");
        openRoom("13800000003", "lin-pass", "Lin sings");
        Home.signIn("13800000001", "xiaoyu-pass");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, HomeActivity.login(app)).setup().get();
        idle(1000);

        activity.findViewById(R.id.mLiveContainer).performClick();
        View list = activity.getWindow().getDecorView();
        assertNotNull(Home.waitShown(list, "Haoran plays Go"));
        assertNotNull(Home.waitShown(list, "Lin sings"));
    }

    /** Signs in as the phone's user and opens a room with the title, as the room screen does (POST /rooms). */
    private static void openRoom(String phone, String password, String title) throws Exception {
        OkHttpClient http = new OkHttpClient();
        String base = System.getProperty("app.api_base_url");
        JsonObject self;
        try (Response token = http.newCall(new Request.Builder().url(base + "tokens")
                .post(new FormBody.Builder().add("phone", phone).add("password", password).build()).build()).execute()) {
            self = new Gson().fromJson(token.body().charStream(), JsonObject.class);
        }
        http.newCall(new Request.Builder().url(base + "rooms")
                .header("Authorization", Credentials.basic(self.get("uid").getAsString(), self.get("token").getAsString()))
                .post(new FormBody.Builder().add("title", title).build()).build()).execute().close();
    }

    private static void idle(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
        }
    }
}
