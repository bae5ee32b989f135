package com.dalvebex.tongzhuogame.shareutil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dalvebex.tongzhuogame.shareutil.share.ShareListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ShareHelperTest {

    /** WeChat's stand-in is not installed: the share host closes and the caller hears an error. */
    @Test
    public void shareToWeChatReportsNotInstalled() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        StringBuilder outcome = new StringBuilder();

        ShareHelper.share(caller, 3, "room", "come and play", "http://127.0.0.1/room/1",
                "http://127.0.0.1/room/1.png", new ShareListener() {
                    @Override
                    public void onSuccess() {
                        outcome.append("success");
                    }

                    @Override
                    public void onCancel() {
                        outcome.append("cancel");
                    }

                    @Override
                    public void onError(Exception e) {
                        outcome.append("error: ").append(e.getMessage());
                    }

                    @Override
                    public void onWarning(int code) {
                        outcome.append("warning");
                    }
                });

        Intent started = shadowOf(caller).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<ShareActivity> host = Robolectric.buildActivity(ShareActivity.class, started).create();

        assertEquals("error: share app of platform 3 is not installed", outcome.toString());
        assertTrue(host.get().isFinishing());
    }
}
