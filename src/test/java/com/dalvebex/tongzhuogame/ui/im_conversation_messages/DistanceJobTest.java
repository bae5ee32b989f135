package com.dalvebex.tongzhuogame.ui.im_conversation_messages;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.dalvebex.common.utils.prefs.PreferenceUtils;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.Start;
import com.dalvebex.tongzhuogame.app.AppLike;

import com.google.gson.JsonParser;

import java.util.Locale;

import okhttp3.Credentials;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLocationManager;

/**
 * The distance in a chat with a person. Haoran (location on) opens his chat with Xiaoyu: she has
 * no location yet, so his device's position is asked for and uploaded. Xiaoyu (location off) opens
 * her chat with him: the title offers the distance; a tap explains the request in the app's tip,
 * its confirm (permission granted) sends her position, and the title shows the great-circle
 * distance between the two kept positions.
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
    public void theDistanceOfferSendsTheLocationAndShowsTheDistance() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        ShadowLocationManager device = shadowOf((LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE));
        device.setLocationEnabled(true);
        device.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);

        SignIn.as("13800000002", "haoran-pass");
        PreferenceUtils.putBoolean("SETTING_LOCATION", true);
        chat = open("10001", "Xiaoyu");
        // The position comes once the chat has asked for it (Xiaoyu has none kept yet).
        for (long end = System.currentTimeMillis() + 20000; location(10002) == null && System.currentTimeMillis() < end; ) {
            device.simulateLocation(at(39.9042, 116.4074));
            SignIn.idle();
        }
        assertEquals(39.9042, lat(10002), 1e-4);
        SignIn.close(chat);
        SignIn.out();

        SignIn.as("13800000001", "xiaoyu-pass");
        PreferenceUtils.putBoolean("SETTING_LOCATION", false);
        chat = open("10002", "Haoran");
        IMConversationMessagesActivity activity = chat.get();
        IMConversationMessagesFragment screen = (IMConversationMessagesFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("IMConversationMessagesFragment");
        TextView distance = activity.findViewById(R.id.mDistance);
        assertEquals(activity.getString(R.string.location_show_distance), distance.getText().toString());
        distance.performClick();
        SignIn.idle();
        Fragment tips = screen.getChildFragmentManager().findFragmentByTag("TipsFragment");
        assertEquals(activity.getString(R.string.location_setting_dialog_content),
                ((TextView) tips.getView().findViewById(R.id.mContentTV)).getText().toString());
        tips.getView().findViewById(R.id.mRightButton).performClick();
        String expected = String.format(Locale.US, "%.1fkm", greatCircleKm(39.9928, 116.3972, 39.9042, 116.4074));
        for (long end = System.currentTimeMillis() + 20000; !expected.equals(distance.getText().toString()) && System.currentTimeMillis() < end; ) {
            device.simulateLocation(at(39.9928, 116.3972));
            SignIn.idle();
        }

        assertEquals("9.9km", expected);
        assertEquals(expected, distance.getText().toString());
        assertEquals(39.9928, lat(10001), 1e-4);
    }

    private static ActivityController<IMConversationMessagesActivity> open(String uid, String name) throws Exception {
        ActivityController<IMConversationMessagesActivity> controller = Robolectric.buildActivity(
                IMConversationMessagesActivity.class,
                IMConversationMessagesActivity.getInstanse(RuntimeEnvironment.getApplication(), uid, name, "", 0))
                .setup();
        SignIn.idle();
        return controller;
    }

    private static Location at(double lat, double lon) {
        Location location = new Location(LocationManager.NETWORK_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    /** The user's kept location as the backend answers it, or null while it has none. */
    private static String location(long uid) throws Exception {
        Request request = new Request.Builder()
                .url(System.getProperty("app.api_base_url") + "users/" + uid + "/location")
                .header("Authorization", Credentials.basic(String.valueOf(AppLike.selfUid()), AppLike.selfInfo().token()))
                .build();
        try (Response response = AppLike.getInstance().appComponent().okHttpClient().newCall(request).execute()) {
            String body = response.body().string();
            return response.isSuccessful() && !body.contains("errcode") ? body : null;
        }
    }

    private static double lat(long uid) throws Exception {
        return new JsonParser().parse(location(uid)).getAsJsonObject().get("lat").getAsDouble();
    }

    private static double greatCircleKm(double lat1, double lon1, double lat2, double lon2) {
        double a = Math.pow(Math.sin(Math.toRadians(lat2 - lat1) / 2), 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(Math.toRadians(lon2 - lon1) / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(a));
    }
}
