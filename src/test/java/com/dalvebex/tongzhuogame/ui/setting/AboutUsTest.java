package com.dalvebex.tongzhuogame.ui.setting;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.ui.dynamic.DynamicActActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The about page opens from the settings, shows the version and opens the user agreement page. */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AboutUsTest {

    @After
    public void signOut() {
        SignedIn.out();
    }

    @Test
    public void aboutShowsTheVersionAndOpensTheAgreement() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedIn.as("13800000002");
        SettingActivity activity = SignedIn.launch(SettingActivity.class, SettingActivity.newIntent(app)).get();
        activity.getSupportFragmentManager().findFragmentByTag("SettingFragment").getView()
                .findViewById(R.id.mAboutUsLayout).performClick();
        SignedIn.idle();

        Fragment about = activity.getSupportFragmentManager().findFragmentByTag("AboutUsFragment");
        assertEquals("9.0.0.6", ((TextView) about.getView().findViewById(R.id.mTvVersion)).getText().toString());
        about.getView().findViewById(R.id.mTermLayout).performClick();
        Intent page = SignedIn.nextStarted(app);
        assertEquals(DynamicActActivity.class.getName(), page.getComponent().getClassName());
    }
}
