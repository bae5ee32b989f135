/*
 * Immutable AutoValue model of a tab ad or game tab entry read from JSON, with a name, links,
 * display flags, and optional game texts and icons. isValid rejects entries that lack a game name
 * or a positive rank, and fake() builds an instance that fails this check.
 */
package com.dalvebex.model.common;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class TabAdInfo {


    public abstract String name();

    public abstract String id();

    public abstract String tab_icon_url();

    public abstract boolean display_discover_new_tab(); //发现页是否显示new标志

    public abstract String tab_background_color();

    public abstract String to_url();

    @Nullable
    public abstract String game_description(); //游戏描述

    @Nullable
    public abstract String game_name(); //游戏名称

    @Nullable
    public abstract String game_icon_url();

    @Nullable
    public abstract String game_icon_big_url();


    public abstract boolean game_is_new(); //是否显示news图标

    public abstract int display_game_rank(); //游戏tab显示的位置

    public abstract boolean display_game_new_tab(); //游戏页是否显示new标志

    public abstract boolean send_params(); // 是否要在toUrl中添加参数

    public static TypeAdapter<TabAdInfo> typeAdapter(Gson gson) {
        return new AutoValue_TabAdInfo.GsonTypeAdapter(gson);
    }

    /**
     * Needs a non-null game_name and a display_game_rank of at least 1. A rank of 0 or below fails
     * even when game_name is set.
     */
    public boolean isValid() {
        return name() != null && game_name() != null && display_game_rank() > 0;
    }

    public static TabAdInfo fake() {
        // The positional arguments follow declaration order; game_name is null and
        // display_game_rank is 0, so isValid returns false for this instance.
        return new AutoValue_TabAdInfo("INVALID", "", "", false, "", "", "", null,
                null, null, false, 0, false, false);
    }

}
