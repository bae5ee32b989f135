package com.dalvebex.tongzhuogame.ui.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.dalvebex.model.game_live.RoomInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.ai_conversation.AiUser;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.LiveViewerActivity;
import com.dalvebex.tongzhuogame.utils.widget.verificationcode.VerificationCodeView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;

import okhttp3.Credentials;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Password rooms: a viewer who opens a room its owner locked with a password is asked for it; a
 * wrong one gets the code's own message, the right one lets the viewer in.
 */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PasswordRoomJobTest {

    private ActivityController<LiveViewerActivity> viewer;

    @After
    public void close() throws Exception {
        AiUser.close(viewer);
        AiUser.signOut();
    }

    @Test
    public void aLockedRoomAsksForItsPasswordAndLetsInOnlyWithTheRightOne() throws Exception {
        OkHttpClient http = new OkHttpClient();
        String base = System.getProperty("app.api_base_url");
        JsonObject owner = json(http.newCall(new Request.Builder().url(base + "tokens").post(new FormBody.Builder()
                .add("phone", "13800000002").add("password", "haoran-pass").build()).build()).execute());
        JsonObject room = json(http.newCall(new Request.Builder().url(base + "rooms")
                .header("Authorization", Credentials.basic(owner.get("uid").getAsString(), owner.get("token").getAsString()))
                .post(new FormBody.Builder().add("title", "Locked room").add("mode", "2").add("password", "1234").build()).build()).execute());

        AiUser.signIn("13800000001", "xiaoyu-pass");
        RoomInfo info = AppLike.getInstance().appComponent().gson().fromJson(room, RoomInfo.class);
        viewer = Robolectric.buildActivity(LiveViewerActivity.class,
                LiveViewerActivity.getInstanse(RuntimeEnvironment.getApplication(), info, "default", new ArrayList<>())).setup();
        AiUser.idle();
        RoomPasswordDialog dialog = (RoomPasswordDialog) viewer.get().getSupportFragmentManager().findFragmentByTag("RoomPasswordDialog");
        VerificationCodeView code = dialog.getView().findViewById(R.id.mVerificationCodeView);

        code.setText("9999");
        AiUser.idle();
        Start.tap(dialog.getView().findViewById(R.id.mRightButton));
        AiUser.idle();
        assertEquals("口令错误, 请重新输入", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        assertTrue(dialog.isAdded());

        AiUser.idle();
        code.setText("1234");
        AiUser.idle();
        Start.tap(dialog.getView().findViewById(R.id.mRightButton));
        AiUser.idle();
        assertFalse(dialog.isAdded());
        assertFalse(viewer.get().isFinishing());
    }

    private static JsonObject json(Response response) throws Exception {
        try (Response r = response) {
            return new JsonParser().parse(r.body().string()).getAsJsonObject();
        }
    }
}
