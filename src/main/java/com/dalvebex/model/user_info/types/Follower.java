package com.dalvebex.model.user_info.types;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import org.threeten.bp.ZonedDateTime;

@AutoValue
public abstract class Follower {

    public abstract long id();

    public abstract long uid();

    @Nullable
    public abstract String username();

    @Nullable
    public abstract String avatar_url();

    public abstract int gender();

    @Nullable
    public abstract String signature();

    @Nullable
    public abstract ZonedDateTime birthday();

    @Nullable
    public abstract String country();

    @Nullable
    public abstract String province();

    @Nullable
    public abstract String city();

    @Nullable
    public abstract String voice_url();

    public abstract boolean is_vip();

    @Nullable
    public abstract String vip_icon_url();

    public abstract int vip_level();

    @Nullable
    public abstract String channel();

    @Nullable
    public abstract String pendant_decoration_url();

    public abstract float vip_icon_scale();

    public static TypeAdapter<Follower> typeAdapter(Gson gson) {
        return new AutoValue_Follower.GsonTypeAdapter(gson);
    }

    /**
     * A copy shown under the remark the current user gave this follower, when there is one.
     */
    public Follower remark(String remark) {
        return TextUtils.isEmpty(remark) ? this : new AutoValue_Follower(
                this.id(),
                this.uid(),
                remark,
                this.avatar_url(),
                this.gender(),
                this.signature(),
                this.birthday(),
                this.country(),
                this.province(),
                this.city(),
                this.voice_url(),
                this.is_vip(),
                this.vip_icon_url(),
                this.vip_level(),
                this.channel(),
                this.pendant_decoration_url(),
                this.vip_icon_scale());
    }
}
