package com.dalvebex.tongzhuogame.ui.notification_setting;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.ui.admin_account.AdminAccountActivity;
import com.dalvebex.tongzhuogame.ui.setting.SignedIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The notification settings page hands the switch to the system: its row opens the app's page in
 * the system settings; the admin link opens the admin account's chat.
 */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NotificationSettingTest {

    @After
    public void signOut() {
        SignedIn.out();
    }

    @Test
    public void theRowOpensTheSystemNotificationSettingsOfTheApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedIn.as("13800000003");
        NotificationSettingActivity activity = SignedIn.launch(NotificationSettingActivity.class,
                new Intent(app, NotificationSettingActivity.class)).get();

        activity.findViewById(R.id.mSettingLayout).performClick();
        Intent system = SignedIn.nextStarted(app);
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", system.getAction());
        assertEquals("package:" + app.getPackageName(), system.getData().toString());

        activity.findViewById(R.id.mAdminAccount).performClick();
        assertEquals(AdminAccountActivity.class.getName(), SignedIn.nextStarted(app).getComponent().getClassName());
    }
}
