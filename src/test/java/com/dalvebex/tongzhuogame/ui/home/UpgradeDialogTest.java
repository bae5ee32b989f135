package com.dalvebex.tongzhuogame.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import com.dalvebex.common.utils.resource.StoragePaths;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.ui.setting.SignedIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * Home asks the backend for the latest version; a newer one opens the upgrade dialog, which
 * downloads the file and hands it to the installer only if it is this app signed as this app:
 * the stand-in's file is not, so it is refused.
 */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UpgradeDialogTest {

    @Test
    public void aNewerVersionIsOfferedDownloadedAndItsUnsignedFileRefused() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedIn.as("13800000001");
        SignedIn.launch(HomeActivity.class, HomeActivity.newInstance(app));

        Intent upgrade = null;
        for (long end = System.currentTimeMillis() + 20000; upgrade == null && System.currentTimeMillis() < end; ) {
            Intent next = shadowOf(app).getNextStartedActivity();
            upgrade = next != null && UpgradeDialogActivity.class.getName().equals(next.getComponent().getClassName()) ? next : null;
            SignedIn.idle();
        }
        UpgradeDialogActivity dialog = SignedIn.launch(UpgradeDialogActivity.class, upgrade).get();
        assertEquals("9.0.0.7", ((TextView) dialog.findViewById(R.id.mTvVersion)).getText().toString());

        dialog.findViewById(R.id.mSureBtn).performClick();
        File apk = new File(StoragePaths.externalFilesDir(app, Environment.DIRECTORY_DOWNLOADS), "version_258.apk");
        for (long end = System.currentTimeMillis() + 20000; !apk.exists() && System.currentTimeMillis() < end; ) {
            SignedIn.idle();
        }
        SignedIn.idle();
        assertTrue(apk.exists());
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            assertNull("installer opened", next.getType());
        }
    }
}
