package com.dalvebex.model.user_info.types;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import org.threeten.bp.ZonedDateTime;

@AutoValue
public abstract class NewFriendRecord {

    public abstract long id();

    public abstract long uid();

    public abstract long friend_uid();

    public abstract int status();

    @Nullable
    public abstract NewFriendRecord.Person user();

    @Nullable
    public abstract String channel();

    public static TypeAdapter<NewFriendRecord> typeAdapter(Gson gson) {
        return new AutoValue_NewFriendRecord.GsonTypeAdapter(gson);
    }

    @AutoValue
    public static abstract class Person {

        public abstract long uid();

        public abstract String id();

        public abstract String username();

        public abstract int gender();

        @Nullable
        public abstract String country();

        @Nullable
        public abstract String province();

        @Nullable
        public abstract String city();

        @Nullable
        public abstract String avatar_url();

        @Nullable
        public abstract String signature();

        @Nullable
        public abstract ZonedDateTime birthday();

        @Nullable
        public abstract DbLocation latest_location();

        @Nullable
        public abstract String voice_url();

        @Nullable
        public abstract String achievement_level();

        @Nullable
        public abstract Boolean is_follower();

        @Nullable
        public abstract Integer level();

        @Nullable
        public abstract String pendant_decoration_url();

        @Nullable
        public abstract String background_decoration_url();

        @Nullable
        public abstract String pendant_static_decoration_url();

        @Nullable
        public abstract String pendant_decoration_small_url();

        @Nullable
        public abstract Boolean is_vip();

        @Nullable
        public abstract String vip_icon_url();

        public abstract int vip_level();

        public abstract float vip_icon_scale();

        @Nullable
        public abstract String phone();

        public static TypeAdapter<NewFriendRecord.Person> typeAdapter(Gson gson) {
            return new AutoValue_NewFriendRecord_Person.GsonTypeAdapter(gson);
        }
    }
}
