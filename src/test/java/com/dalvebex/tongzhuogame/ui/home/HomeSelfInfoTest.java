package com.dalvebex.tongzhuogame.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.my_info.MyInfoActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import okhttp3.Credentials;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Home shows the self from users/self: Xiaoyu signs in, her avatar is changed on the backend (as
 * from another phone), and the centre tab's avatar, loaded from users/self as home starts, is the
 * new one; tapping it opens my info.
 */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeSelfInfoTest {

    @Test
    public void centreTabShowsTheSelfAvatarFromTheBackend() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Home.signIn("13800000001", "xiaoyu-pass");
        OkHttpClient http = AppLike.getInstance().appComponent().okHttpClient();
        String base = System.getProperty("app.api_base_url");
        String auth = Credentials.basic(String.valueOf(AppLike.selfUid()), AppLike.token());
        RequestBody png = RequestBody.create(MediaType.parse("image/png"), new byte[] {(byte) 0x89, 'P', 'N', 'G'});
        String avatar;
        try (Response upload = http.newCall(new Request.Builder().url(base + "multimedia/headimgs").header("Authorization", auth)
                .post(new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("pic", "me.png", png).build()).build()).execute()) {
            avatar = AppLike.getInstance().appComponent().gson().fromJson(upload.body().charStream(), JsonObject.class).get("pic_url").getAsString();
        }
        JsonObject patch = new JsonObject();
        patch.addProperty("avatar_url", avatar);
        http.newCall(new Request.Builder().url(base + "users/10001").header("Authorization", auth)
                .patch(RequestBody.create(MediaType.parse("application/json"), patch.toString())).build()).execute().close();

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, HomeActivity.login(app)).setup().get();
        Home.idle(3000);
        SimpleDraweeView mine = home.findViewById(R.id.play_game_content).findViewById(R.id.mAvatar);
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end
                && (mine.getController() == null || !mine.getController().toString().contains(avatar)); ) {
            Home.idle(100);  // the self info comes from the backend
        }
        assertTrue(mine.isShown());
        assertTrue(mine.getController().toString(), mine.getController().toString().contains(avatar));

        while (shadowOf(app).getNextStartedActivity() != null) {
            // the prompts home opens as it starts
        }
        mine.performClick();
        assertEquals(MyInfoActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
