/*
 * Holds one region entry that Gson parses from short keys, plus two values derived lazily from it:
 * a display name, and a depth counted from the underscore-separated code. The derived fields are
 * transient, so Gson skips them and parseDerivedFields fills them on first use.
 */
package com.dalvebex.tongzhuogame.ui.edit_profile.region;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class RegionItem {
    public static final RegionItem EMPTY = new RegionItem("", "", false);
    @SerializedName("c")
    private final String code;
    @SerializedName("n")
    private final String name;
    @SerializedName("h")
    private final boolean hasChildren;
    private transient int levelCount;
    private transient String displayName = "";

    public RegionItem(String code, String name, boolean hasChildren) {
        this.code = code;
        this.name = name;
        this.hasChildren = hasChildren;
    }

    // 名称含空格时取第二段作为显示名；层级数由 code 中 "_" 分隔的段数决定
    private void parseDerivedFields() {
        String[] tokens = name.split(" ");
        if (tokens.length == 1) {
            displayName = name;
        } else {
            displayName = tokens[1];
        }
        // For example, code "11_01" gives 2 and a code with no underscore gives 1, so levelCount
        // is never 0 after this runs.
        levelCount = code.split("_").length;
    }

    public String getCode() {
        return code;
    }

    public int getLevelCount() {
        if (levelCount == 0) {
            parseDerivedFields();
        }
        return levelCount;
    }

    public String getName() {
        return name;
    }

    public String getDisplayName() {
        // isEmpty also covers null; a blank name keeps displayName empty, so parsing repeats on
        // each call.
        if (TextUtils.isEmpty(displayName)) {
            parseDerivedFields();
        }
        return displayName;
    }

    public boolean hasChildren() {
        return hasChildren;
    }
}
