package com.dalvebex.tongzhuogame.ui.im_conversation_messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.dalvebex.common.utils.prefs.PreferenceUtils;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * The distance in a chat with a person: with location off, the title offers to show it; a tap
 * explains the request in the app's tip, and its confirm (permission granted) turns location on.
 */
@RunWith(Start.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DistanceJobTest {

    private ActivityController<IMConversationMessagesActivity> chat;

    @After
    public void closeAndSignOut() throws Exception {
        SignIn.close(chat);
        SignIn.out();
    }

    @Test
    public void theDistanceOfferTurnsLocationOn() throws Exception {
        SignIn.as("13800000001", "xiaoyu-pass");
        PreferenceUtils.putBoolean("SETTING_LOCATION", false);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        chat = Robolectric.buildActivity(IMConversationMessagesActivity.class,
                IMConversationMessagesActivity.getInstanse(RuntimeEnvironment.getApplication(), "10002", "Haoran", "", 0))
                .setup();
        IMConversationMessagesActivity activity = chat.get();
        IMConversationMessagesFragment screen = (IMConversationMessagesFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("IMConversationMessagesFragment");
        SignIn.idle();
        TextView distance = activity.findViewById(R.id.mDistance);
        assertEquals(activity.getString(R.string.location_show_distance), distance.getText().toString());

        distance.performClick();
        SignIn.idle();
        Fragment tips = screen.getChildFragmentManager().findFragmentByTag("TipsFragment");
        assertEquals(activity.getString(R.string.location_setting_dialog_content),
                ((TextView) tips.getView().findViewById(R.id.mContentTV)).getText().toString());
        tips.getView().findViewById(R.id.mRightButton).performClick();
        for (int i = 0; i < 20 && !PreferenceUtils.getBoolean("SETTING_LOCATION", false); i++) {
            SignIn.idle();
        }

        assertTrue(PreferenceUtils.getBoolean("SETTING_LOCATION", false));
    }
}
