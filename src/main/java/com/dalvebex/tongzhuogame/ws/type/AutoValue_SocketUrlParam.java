package com.dalvebex.tongzhuogame.ws.type;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable form of SocketUrlParam; nullable Long fields go as a presence flag then the value.
 */
final class AutoValue_SocketUrlParam extends $AutoValue_SocketUrlParam {

    public static final Parcelable.Creator<AutoValue_SocketUrlParam> CREATOR = new Parcelable.Creator<AutoValue_SocketUrlParam>() {
        @Override
        public AutoValue_SocketUrlParam createFromParcel(Parcel in) {
            return new AutoValue_SocketUrlParam(
                    in.readInt(),
                    in.readLong(),
                    in.readString(),
                    in.readInt() == 0 ? in.readLong() : null,
                    in.readInt() == 0 ? in.readLong() : null,
                    in.readInt() == 0 ? in.readLong() : null,
                    in.readString(),
                    in.readInt() == 0 ? in.readLong() : null,
                    in.readString(),
                    in.readString(),
                    in.readInt(),
                    in.readInt(),
                    in.readInt(),
                    in.readInt(),
                    in.readString(),
                    in.readString(),
                    in.readInt(),
                    in.readLong(),
                    in.readInt() == 1,
                    in.readString(),
                    in.readLong());
        }

        @Override
        public AutoValue_SocketUrlParam[] newArray(int size) {
            return new AutoValue_SocketUrlParam[size];
        }
    };

    AutoValue_SocketUrlParam(int socket_type, long uid, String token, Long gender, Long lat, Long lon, String game_id, Long with_uid, String with_ai_username, String with_ai_avatar_url, int voice_chat, int target_gender, int target_age_min, int target_age_max, String domain, String competition_id, int score, long room_id, boolean is_publisher, String which_door, long recommend_uid) {
        super(socket_type, uid, token, gender, lat, lon, game_id, with_uid, with_ai_username, with_ai_avatar_url, voice_chat, target_gender, target_age_min, target_age_max, domain, competition_id, score, room_id, is_publisher, which_door, recommend_uid);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(socket_type());
        dest.writeLong(uid());
        dest.writeString(token());
        if (gender() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeLong(gender());
        }
        if (lat() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeLong(lat());
        }
        if (lon() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeLong(lon());
        }
        dest.writeString(game_id());
        if (with_uid() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeLong(with_uid());
        }
        dest.writeString(with_ai_username());
        dest.writeString(with_ai_avatar_url());
        dest.writeInt(voice_chat());
        dest.writeInt(target_gender());
        dest.writeInt(target_age_min());
        dest.writeInt(target_age_max());
        dest.writeString(domain());
        dest.writeString(competition_id());
        dest.writeInt(score());
        dest.writeLong(room_id());
        dest.writeInt(is_publisher() ? 1 : 0);
        dest.writeString(which_door());
        dest.writeLong(recommend_uid());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
