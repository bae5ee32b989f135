package com.dalvebex.tongzhuogame.ui.personal_image.utils;

import android.net.Uri;

import com.dalvebex.tongzhuogame.utils.widget.WebUrls;

/**
 * Addresses of the personal image page, which draws one image (by id) in a web view: as it is, in
 * a style, in a pose or variant, switched to from another image, or playing an action.
 */
public final class PersonalImageUrls {

    private static final String PAGE = "activity/app/PersonalImage.html";

    private PersonalImageUrls() {
    }

    public static String imageUrl(String id) {
        return imageUrl(id, null);
    }

    public static String imageUrl(String id, String style) {
        return build("id", id, "style", style);
    }

    public static String switchImageUrl(String id, String style) {
        return build("switch_id", id, "style", style);
    }

    public static String actionUrl(String action, String style) {
        return build("action", action, "style", style);
    }

    public static String poseImageUrl(String id, String pose) {
        return build("id", id, "pose", pose);
    }

    public static String personalImageUrl(String id, String variant) {
        return build("id", id, "variant", variant);
    }

    /**
     * Null values are left out of the query.
     */
    private static String build(String key, String value, String extraKey, String extraValue) {
        Uri.Builder builder = Uri.parse(WebUrls.site(PAGE)).buildUpon();
        if (value != null) {
            builder.appendQueryParameter(key, value);
        }
        if (extraValue != null) {
            builder.appendQueryParameter(extraKey, extraValue);
        }
        return builder.build().toString();
    }
}
