package com.dalvebex.tongzhuogame.utils;

import android.net.Uri;
import android.text.TextUtils;

import com.dalvebex.common.utils.datetime.DateUtils;
import com.dalvebex.common.utils.prefs.PreferenceUtils;
import com.dalvebex.model.user_info.types.Self;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.app.di.AppConfigModule;
import com.dalvebex.tongzhuogame.ws.type.SocketUrlParam;

import java.util.Locale;

public final class SocketUrlBuilder {
    /**
     * Evaluated once at class load, so the scheme is fixed for the process lifetime.
     */
    private static final String SCHEME = AppConfigModule.IS_DEBUG ? "ws://" : "wss://";
    private static final String URL_UID_TOKEN = SCHEME + "%s?uid=%d&token=%s";
    /**
     * Has no scheme or host; it is appended after a "?" onto a host-only URL.
     */
    private static final String PARAMS_UID_TOKEN_GENDER = "uid=%d&token=%s&gender=%d";
    /**
     * %f is formatted with Locale.US, so the coordinates always use a period as the decimal
     * separator.
     */
    private static final String PARAMS_LOCATION = "&lat=%f&lon=%f";
    private static final String URL_UID_TOKEN_GENDER_GAME = SCHEME + "%s?uid=%d&token=%s&gender=%d&game_id=%s";
    private static final String URL_WITH_UID = SCHEME + "%s?uid=%d&token=%s&gender=%d&game_id=%s&with_uid=%d";
    private static final String URL_WITH_AI = SCHEME + "%s?uid=%d&token=%s&gender=%d&game_id=%s&with_ai_username=%s&with_ai_avatar_url=%s";
    private static final String URL_HOST_ONLY = SCHEME + "%s";
    private static final String URL_COMPETITION = SCHEME + "%s?uid=%d&token=%s&competition_id=%s";
    private static final String URL_UID_TOKEN_SIMPLE = SCHEME + "%s?uid=%d&token=%s";
    private static final String URL_SCORE = SCHEME + "%s?uid=%d&token=%s&score=%d";
    /**
     * The age value is DateUtils.daysSince of the birthday, with negatives clamped to 0 before
     * formatting.
     */
    private static final String PARAMS_AGE_GENDER = "&age=%d&gender=%d";
    private static final String PARAMS_VOICE_CHAT = "&voice_chat=%d&target_gender=%d&target_age_min=%d&target_age_max=%d";
    private static final String URL_DOMAIN_ONLY = SCHEME + "%s";
    private static final String URL_ROOM = SCHEME + "%s/rooms/%s?uid=%d&token=%s&which_door=%s";
    private static final String URL_ROOM_NO_TOKEN = SCHEME + "%s/rooms/%s&which_door=%s";


    private SocketUrlBuilder() {
    }

    /** The backend's websocket host (system property app.ws_host, host:port) with the service as its path. */
    private static String host(String service) {
        return System.getProperty("app.ws_host", "127.0.0.1:8080") + "/" + service;
    }

    public static String buildUrl(Self self, SocketUrlParam param) {
        String url = "";
        String params_location = "";
        // Location is added only when the user has a latest location and both settings are true.
        // Otherwise it stays empty and the later isEmpty checks skip it.
        if (self.latest_location() != null && PreferenceUtils.getBoolean("SETTING_AMAP_LOCATION", false) && PreferenceUtils.getBoolean("SETTING_LOCATION", false)) {
            params_location = String.format(Locale.US, PARAMS_LOCATION, self.latest_location().lat(), self.latest_location().lon());
        }
        int age = DateUtils.daysSince(self.birthday());
        String params_age_gender = String.format(PARAMS_AGE_GENDER, age < 0 ? 0 : age, self.gender());

        // Unlisted socket types fall to default and return an empty string.
        switch (param.socket_type()) {
            case 0:
                url = String.format(URL_HOST_ONLY, host("danmu"));
                // A uid of -1 leaves the bare host URL with no query string.
                if (self.uid() == -1) {
                    break;
                }
                url += "?" + String.format(PARAMS_UID_TOKEN_GENDER, self.uid(), self.token(), self.gender());
                if (!TextUtils.isEmpty(params_location)) {
                    url += params_location;
                }
                break;
            case 1:
            // Type 5 builds the same URL as type 1 and then appends the voice-chat target filters.
            case 5:
                url = String.format(URL_UID_TOKEN, host("match"), self.uid(), self.token());
                if (!TextUtils.isEmpty(params_location)) {
                    url += params_location;
                }
                url += params_age_gender;
                // For example, type 5 gives
                // "…/match?uid=7&token=t[&lat=…&lon=…]&age=…&gender=…&voice_chat=…&target_gender=…&target_age_min=…&target_age_max=…".
                if (param.socket_type() == 5) {
                    url += String.format(PARAMS_VOICE_CHAT, param.voice_chat(), param.target_gender(), param.target_age_min(), param.target_age_max());
                }
                break;
            case 2:
                url = String.format(URL_UID_TOKEN_GENDER_GAME, host("match"), self.uid(), self.token(), self.gender(), param.game_id());
                if (!TextUtils.isEmpty(params_location)) {
                    url += params_location;
                }
                url += params_age_gender;
                break;
            case 3:
                url = String.format(URL_WITH_UID, host("match"), self.uid(), self.token(), self.gender(), param.game_id(), param.with_uid());
                url += params_age_gender;
                break;
            case 4:
                // Both values are percent-encoded so that characters such as & or / in them stay
                // inside their query values. The nickname goes into with_ai_username and the
                // avatar into with_ai_avatar_url, matching the template order.
                String encode_ai_avatar = Uri.encode(param.with_ai_avatar_url());
                String encode_ai_nickname = Uri.encode(param.with_ai_username());
                url = String.format(URL_WITH_AI, host("match"), self.uid(), self.token(), self.gender(), param.game_id(), encode_ai_nickname, encode_ai_avatar);
                break;
            case 6:
                url = String.format(URL_SCORE, host("doudizhu"), self.uid(), self.token(), param.score());
                if (!TextUtils.isEmpty(params_location)) {
                    url += params_location;
                }
                break;
            case 7:
                // Types 7 to 10 take their host from param.domain() instead of the app.ws_host
                // property.
                url = String.format(URL_COMPETITION, param.domain(), self.uid(), self.token(), param.competition_id());
                break;
            case 8: {
                url = String.format(URL_DOMAIN_ONLY, param.domain());
                break;
            }
            case 9:
                url = String.format(URL_UID_TOKEN_SIMPLE, param.domain(), self.uid(), self.token());
                break;
            case 10:
                // Logged-in users get uid and token in the room URL. The no-token template is used
                // otherwise.
                if (AppLike.isLogin()) {
                    url = String.format(URL_ROOM, param.domain(), param.room_id(), self.uid(), self.token(), param.which_door());
                    // recommend_uid is appended only when it is non-zero.
                    if (param.recommend_uid() != 0) {
                        url += "&recommend_uid=" + param.recommend_uid();
                    }
                } else {
                    url = String.format(URL_ROOM_NO_TOKEN, param.domain(), param.room_id(), param.which_door());
                }
                break;
            case 11:
                url = String.format(URL_UID_TOKEN_SIMPLE, host("newmeet"), self.uid(), self.token());
                break;
            case 12:
                url = String.format(URL_HOST_ONLY, host("danmu_game"));
                if (self.uid() == -1) {
                    break;
                }
                url += "?" + String.format(PARAMS_UID_TOKEN_GENDER, self.uid(), self.token(), self.gender());
                if (!TextUtils.isEmpty(params_location)) {
                    url += params_location;
                }
                break;
            case 13:
                url = String.format(URL_UID_TOKEN_SIMPLE, host("newdanmu"), self.uid(), self.token());
                break;
            default:
                break;
        }
        return url;
    }
}
