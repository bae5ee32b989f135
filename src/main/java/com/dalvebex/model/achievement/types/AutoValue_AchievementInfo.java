package com.dalvebex.model.achievement.types;

import android.os.Parcel;
import android.os.Parcelable;
import org.threeten.bp.ZonedDateTime;

final class AutoValue_AchievementInfo extends $AutoValue_AchievementInfo {

    public static final Parcelable.Creator<AutoValue_AchievementInfo> CREATOR = new Parcelable.Creator<AutoValue_AchievementInfo>() {
        @Override
        @SuppressWarnings("unchecked")
        public AutoValue_AchievementInfo createFromParcel(Parcel in) {
            return new AutoValue_AchievementInfo(
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt(),
                    in.readInt(),
                    in.readInt() == 1,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? (ZonedDateTime) in.readSerializable() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readFloat(),
                    in.readInt(),
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 1);
        }

        @Override
        public AutoValue_AchievementInfo[] newArray(int size) {
            return new AutoValue_AchievementInfo[size];
        }
    };

    AutoValue_AchievementInfo(String id, String name, String description, int level, int valid_days, boolean using, String to_url, ZonedDateTime expired_at, String icon_url, float icon_scale, int vip_score, String webp_url, boolean support_webp) {
        super(id, name, description, level, valid_days, using, to_url, expired_at, icon_url, icon_scale, vip_score, webp_url, support_webp);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (id() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(id());
        }
        if (name() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(name());
        }
        if (description() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(description());
        }
        dest.writeInt(level());
        dest.writeInt(valid_days());
        dest.writeInt(using() ? 1 : 0);
        if (to_url() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(to_url());
        }
        if (expired_at() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeSerializable(expired_at());
        }
        if (icon_url() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(icon_url());
        }
        dest.writeFloat(icon_scale());
        dest.writeInt(vip_score());
        if (webp_url() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(webp_url());
        }
        dest.writeInt(support_webp() ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
