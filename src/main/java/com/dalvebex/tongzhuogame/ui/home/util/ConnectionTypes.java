/*
 * Static helpers: one reads the saved location city from preferences and trims a trailing
 * city-suffix string resource, and the other maps a Wi-Fi flag to a network label.
 */
package com.dalvebex.tongzhuogame.ui.home.util;

import android.content.Context;
import android.text.TextUtils;

import com.dalvebex.common.utils.prefs.PreferenceUtils;
import com.dalvebex.tongzhuogame.R;

public final class ConnectionTypes {

    public static final int VERSION = 2;

    private ConnectionTypes() {
    }

    public static String getLocationCity(Context context) {
        String city = PreferenceUtils.getString("LOCATION_CITY", "");
        // Only one character is cut, and only when the value is longer than one character, so a
        // value that is just the suffix is kept. A blank or whitespace-only result becomes null.
        if (city.endsWith(context.getString(R.string.text_city)) && city.length() > 1) {
            city = city.substring(0, city.length() - 1);
        }
        return TextUtils.isEmpty(city) || TextUtils.isEmpty(city.trim()) ? null : city;
    }

    public static String getNetworkName(boolean isWifi) {
        return isWifi ? "wifi" : "non-wifi";
    }
}
