package com.dalvebex.tongzhuogame.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import com.dalvebex.common.utils.resource.StoragePaths;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/** The settings screen shows the size of the cached pictures and clears them on a tap. */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ClearCacheTest {

    @After
    public void signOut() {
        SignedIn.out();
    }

    @Test
    public void theCacheSizeIsShownAndClearedToZero() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File picture = new File(StoragePaths.cacheDir(app, ""), "avatar.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[300 * 1024]);
        }
        SignedIn.as("13800000001");

        SettingActivity activity = SignedIn.launch(SettingActivity.class, SettingActivity.newIntent(app)).get();
        View setting = activity.getSupportFragmentManager().findFragmentByTag("SettingFragment").getView();
        TextView size = setting.findViewById(R.id.clean_size);
        assertNotEquals("0M", size.getText().toString());

        setting.findViewById(R.id.clean_cache).performClick();
        SignedIn.idle();
        assertEquals("0M", size.getText().toString());
        assertFalse(picture.exists());
    }
}
