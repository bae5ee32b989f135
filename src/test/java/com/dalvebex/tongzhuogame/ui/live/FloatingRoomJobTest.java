package com.dalvebex.tongzhuogame.ui.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.view.View;

import com.dalvebex.model.game_live.RoomInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.ai_conversation.AiUser;
import com.dalvebex.tongzhuogame.ui.home.HomeActivity;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.LiveViewerActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzf.easyfloat.EasyFloat;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Credentials;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSettings;

/**
 * The floating window: a viewer who minimises a voice room leaves its screen and the room stays
 * in a floating window over home; tapping the window opens the same room again.
 */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FloatingRoomJobTest {

    private ActivityController<HomeActivity> home;
    private ActivityController<LiveViewerActivity> viewer;

    @After
    public void close() throws Exception {
        LiveHost.idle(1);
        try {
            EasyFloat.dismiss();
            AiUser.close(viewer);
            AiUser.close(home);
        } finally {
            AiUser.signOut();
        }
    }

    @Test
    public void aMinimisedRoomStaysInTheFloatingWindowAndOpensAgainFromIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        JsonObject owner = LiveHost.login("13800000002", "haoran-pass");
        JsonObject room;
        try (Response r = LiveHost.HTTP.newCall(new Request.Builder().url(System.getProperty("app.api_base_url") + "rooms")
                .header("Authorization", Credentials.basic(owner.get("uid").getAsString(), owner.get("token").getAsString()))
                .post(new FormBody.Builder().add("title", "Floating room").add("mode", "2").build()).build()).execute()) {
            room = new JsonParser().parse(r.body().string()).getAsJsonObject();
        }
        AiUser.signIn("13800000001", "xiaoyu-pass");
        home = Robolectric.buildActivity(HomeActivity.class, HomeActivity.login(app)).setup();
        RoomInfo info = AppLike.getInstance().appComponent().gson().fromJson(room, RoomInfo.class);
        viewer = Robolectric.buildActivity(LiveViewerActivity.class,
                LiveViewerActivity.getInstanse(app, info, "default", new ArrayList<>())).setup();
        LiveHost.idle(20);
        ShadowSettings.setCanDrawOverlays(true);

        Start.tap(viewer.get().findViewById(R.id.mMoreTv));
        LiveHost.idle(2);
        DialogFragment more = (DialogFragment) LiveHost.find(viewer.get().getSupportFragmentManager(), "LiveViewerHeadMoreDialog");
        Start.tap(more.getView().findViewById(R.id.mMiniLl));
        LiveHost.idle(5);
        assertTrue(viewer.get().isFinishing());
        assertTrue(EasyFloat.isShow());

        Start.tap(inWindows(R.id.mAvatar));
        Intent again = null;
        for (int i = 0; i < 40 && again == null; i++) {
            LiveHost.idle(1);
            again = shadowOf(home.get()).getNextStartedActivity();
            while (again != null && (again.getComponent() == null
                    || !LiveViewerActivity.class.getName().equals(again.getComponent().getClassName()))) {
                again = shadowOf(home.get()).getNextStartedActivity();
            }
        }
        assertEquals(LiveViewerActivity.class.getName(), again.getComponent().getClassName());
        assertEquals(room.get("id").getAsLong(), ((RoomInfo) again.getParcelableExtra("mRoomInfo")).id());
    }

    @SuppressWarnings("unchecked")
    private static View inWindows(int id) throws ReflectiveOperationException {
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        List<View> roots = (List<View>) views.get(global.getMethod("getInstance").invoke(null));
        for (int i = roots.size() - 1; i >= 0; i--) {
            View found = roots.get(i).findViewById(id);
            if (found != null && found.isShown()) {
                return found;
            }
        }
        return null;
    }
}
