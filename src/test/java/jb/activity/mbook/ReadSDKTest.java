package jb.activity.mbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReadSDKTest {

    /** With the permissions granted, an appId that is not the host's still refuses start. */
    @Test
    public void startRefusesWrongAppId() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ReadSDK.init(host, "wrong-app-id", true);

        ReadSDK.start(host);

        assertNull(shadowOf(host).getNextStartedActivity());
        assertEquals("请检查appid是否正确", ShadowToast.getTextOfLatestToast());
    }
}
