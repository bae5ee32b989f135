/*
 * Collects the options for creating a room and turns them into a string-keyed map of request
 * parameters through map(); the fields are set only by the constructor.
 */
package com.dalvebex.model.game_live;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class CreateRoomParams {

    private String title = "";
    private float lat = 0;
    private float lon = 0;
    private String city = null;
    private String bgUrl;
    private int mode = 1; // 1 为视频，2 为语音
    private int only_friend = 0; // 0 不止好友可进，1 为仅好友可进
    private String theme_id;
    private String theme_type;
    private String password;

    public CreateRoomParams(String title, float lat, float lon, String city, int mode, String bgUrl, String theme_id, String theme_type, String password, int only_friend) {
        this.title = title;
        this.lat = lat;
        this.lon = lon;
        this.city = city;
        this.mode = mode;
        this.bgUrl = bgUrl;
        this.theme_id = theme_id;
        this.theme_type = theme_type;
        this.password = password;
        this.only_friend = only_friend;
    }

    /**
     * Builds a new HashMap on each call and leaves out empty or absent values instead of sending
     * them as null.
     */
    public Map<String, Object> map() {
        Map<String, Object> map = new HashMap<>();
        map.put("title", title);

        // The coordinates are sent only when both are nonzero, so lat 0 with lon 30 drops the
        // location entirely.
        if (lat != 0 && lon != 0) {
            map.put("lat", lat);
            map.put("lon", lon);
        }

        if (city != null) {
            map.put("city", city);
        }

        if (!TextUtils.isEmpty(bgUrl)) {
            map.put("list_image_url", bgUrl);
        }

        // Mode 2 sends type "voice" plus the only_friend flag; any other mode, such as 1, sends
        // "normal" and omits only_friend.
        if (mode == 2) {
            map.put("type", "voice");
            map.put("only_friend", only_friend);
        } else {
            map.put("type", "normal");
        }
        if (!TextUtils.isEmpty(theme_id)) {
            map.put("theme_id", theme_id);
        }
        if (!TextUtils.isEmpty(theme_type)) {
            map.put("theme_type", theme_type);
        }

        if (!TextUtils.isEmpty(password)) {
            map.put("password", password);
        }

        // orientation is always 1, and mode is sent as given alongside the type derived from it.
        map.put("orientation", 1);
        map.put("mode", mode);

        return map;
    }
}
