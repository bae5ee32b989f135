/*
 * Holds the type strings for emoticon groups and items, plus predicates over them.
 * TextUtils.equals compares null-safely, so a null type or path matches none of these non-null
 * constants. The two path checks match fixed marker strings that the fragment uses to recognize
 * the custom group's add and set entries.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.emotion;

import android.text.TextUtils;

public final class EmoticonTypes {

    private EmoticonTypes() {
    }

    public static final String TYPE_CUSTOM = "custom";
    public static final String TYPE_EMOJI = "emoji";
    public static final String TYPE_OFFICIAL = "official";
    public static final String TYPE_GIF_PLUS = "gif_plus";

    public static boolean isOfficial(String type) {
        return TextUtils.equals(type, TYPE_OFFICIAL);
    }

    public static boolean isEmoji(String type) {
        return TextUtils.equals(type, TYPE_EMOJI);
    }

    public static boolean isGifPlus(String type) {
        return TextUtils.equals(type, TYPE_GIF_PLUS);
    }

    public static boolean isCustom(String type) {
        return TextUtils.equals(type, TYPE_CUSTOM);
    }

    public static boolean isCustomAdd(String path) {
        return TextUtils.equals(path, "CUSTOM_ADD");
    }

    public static boolean isCustomSet(String path) {
        return TextUtils.equals(path, "CUSTOM_SET");
    }
}
