/*
 * Immutable AutoValue model of the operational activity configuration read from JSON. It holds an
 * entry icon and link, room activities, a pop-up window, tab and game activity entries, and an
 * online reward room id. Every property is @Nullable, so any field may be absent and callers must
 * null-check each accessor. isValid checks only icon_big and url. Each nested class supplies its
 * own Gson adapter through typeAdapter.
 */
package com.dalvebex.model.common;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.dalvebex.model.gift.RingGift;
import com.dalvebex.model.group.GroupInfo;
import com.dalvebex.model.user_info.CpHomeInfo;
import com.dalvebex.model.user_info.types.BasicUser;

import java.util.List;

@AutoValue
public abstract class OperationalActivities {

    // 以下属性可为空
    @Nullable
    public abstract String icon();

    @Nullable
    public abstract String title();

    // url是点击后跳转的地址
    @Nullable
    public abstract String url();

    // 一进房间类型比较多，本质上是一样的, 用 RoomActivity 封装

    @Nullable
    public abstract List<RoomActivity> room_activity();

    @Nullable
    public abstract String colour_ribbon_zip_url();

    @Nullable
    public abstract Window window();

    /**
     * 在游戏\ 活动 等Tab页显示
     **/
    @Nullable
    public abstract GameTabConfig activity_tab();


    @Nullable
    public abstract GameActivity game_activity();

    @Nullable
    public abstract GameActivity feed_activity();

    @Nullable
    public abstract GameActivity game_activity_new();

    /**
     * This list is read independently of the single game_activity, feed_activity and
     * game_activity_new entries, and any of them may be null while the others are set.
     */
    @Nullable
    public abstract List<GameActivity> game_activity_list();

    //大图标
    @Nullable
    public abstract String icon_big();

    /**
     * It is a boxed Long rather than long, so an absent value stays null instead of becoming 0.
     */
    @Nullable
    public abstract Long online_reward_room_id();


    /**
     * TextUtils.isEmpty treats both null and "" as empty, so the result is true only when icon_big
     * and url are both non-empty. For example, icon_big "a.png" with url null gives false. icon,
     * title and every other field are ignored here.
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(icon_big()) && !TextUtils.isEmpty(url());
    }

    public static TypeAdapter<OperationalActivities> typeAdapter(Gson gson) {
        return new AutoValue_OperationalActivities.GsonTypeAdapter(gson);
    }

    /**
     * Pop-up window content: an id, a background image, a target link and button text, each of
     * which may be null independently.
     */
    @AutoValue
    public abstract static class Window {
        @Nullable
        public abstract String id();

        @Nullable
        public abstract String background_url();

        @Nullable
        public abstract String to_url();

        @Nullable
        public abstract String to_button_text();

        public static TypeAdapter<Window> typeAdapter(Gson gson) {
            return new AutoValue_OperationalActivities_Window.GsonTypeAdapter(gson);
        }
    }

    /**
     * 给游戏用,针对地址
     */
    @AutoValue
    public abstract static class GameActivity {

        @Nullable
        public abstract String id();

        @Nullable
        public abstract String url();

        @Nullable
        public abstract String icon();

        public static TypeAdapter<GameActivity> typeAdapter(Gson gson) {
            return new AutoValue_OperationalActivities_GameActivity.GsonTypeAdapter(gson);
        }

    }

    /**
     * One room activity entry. The class does not enforce which of the user, left_user/right_user,
     * cp_home_decoration, family_info or ring_info fields are filled; all are nullable, and type
     * is a plain unchecked string.
     */
    @AutoValue
    public abstract static class RoomActivity {

        @Nullable
        public abstract String id();

        @Nullable
        public abstract String icon_big();

        @Nullable
        public abstract String url();

        @Nullable
        public abstract String url2();

        @Nullable
        public abstract String type();

        @Nullable
        public abstract BasicUser left_user();

        @Nullable
        public abstract BasicUser right_user();

        @Nullable
        public abstract BasicUser user();

        @Nullable
        public abstract CpHomeInfo cp_home_decoration();

        @Nullable
        public abstract GroupInfo family_info();

        @Nullable
        public abstract RingGift ring_info();

        public static TypeAdapter<RoomActivity> typeAdapter(Gson gson) {
            return new AutoValue_OperationalActivities_RoomActivity.GsonTypeAdapter(gson);
        }

    }
}
