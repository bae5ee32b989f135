package com.dalvebex.tongzhuogame.push;

import static org.junit.Assert.assertEquals;

import com.dalvebex.model.common.CommonApi;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.setting.SignedIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

/** Signing in starts the push service (as LoginActivity and a signed-in start do): it registers with JPush and posts the registration id to the backend (/common/push). */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PushRegistrationTest {

    @Test
    public void theRegistrationIdReachesTheBackend() throws Exception {
        SignedIn.as("13800000001");
        AppLike.getInstance().startPushService();
        SignedIn.idle();

        CommonApi api = AppLike.getInstance().appComponent().retrofit().create(CommonApi.class);
        // the backend forgets a registration it has, and has none the second time
        assertEquals("{success=true}", api.deletePushRegInfo().toBlocking().first().toString());
        assertEquals("{success=false}", api.deletePushRegInfo().toBlocking().first().toString());
    }
}
