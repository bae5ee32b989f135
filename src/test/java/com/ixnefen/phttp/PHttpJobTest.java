package com.ixnefen.phttp;

import static org.junit.Assert.assertTrue;

import com.dalvebex.tongzhuogame.Start;
import com.ixnefen.pi_iroom.data.ChangeRefreshRequestSpec;
import com.ixnefen.pi_iroom.impl.AndroidPSLogger;
import com.ixnefen.pi_iroom.utils.JsonConverter;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * PHttp posts a room-server request (a member's media-control profile) through OkHttp to the
 * backend stand-in, which answers the group's params; a request without a profile gets the
 * server's own error.
 */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowPHttp.class, instrumentedPackages = "com.ixnefen.phttp")
public class PHttpJobTest {

    @Test
    public void aMembersProfileReachesTheRoomServer() throws Exception {
        PHttp http = new PHttp(System.getProperty("app.api_base_url"));
        JsonConverter json = JsonConverter.getInstance(AndroidPSLogger.getInstance());

        assertTrue(post(http, json.changeRefreshRequestToJson(profile("group-7", "HD")))
                .contains("\"mc_global_params\":\"HD\""));
        assertTrue(post(http, json.changeRefreshRequestToJson(profile("group-7", "SD")))
                .contains("\"mc_global_params\":\"SD\""));
        assertTrue(post(http, json.changeRefreshRequestToJson(profile("group-7", "")))
                .contains("mc_profile are needed"));
    }

    private static ChangeRefreshRequestSpec profile(String group, String mcProfile) {
        return ChangeRefreshRequestSpec.change("1.9.2.0-20200924-1000R-130-fix", "host device", group, "", "", false,
                null, null, null, mcProfile);
    }

    private static String post(PHttp http, String body) throws InterruptedException {
        BlockingQueue<String> answers = new LinkedBlockingQueue<>();
        http.newRequest("rooms/memberships/mc_global_params/", body).enqueue(new ResultCallback() {
            @Override public void onResponse(String response) { answers.add(response); }
            @Override public void onFailure(Exception e) { answers.add("failure " + e.getMessage()); }
        });
        return answers.poll(10, TimeUnit.SECONDS);
    }
}
