/*
 * Holds a group match message and lets it travel through a Parcel: six nullable strings, one long
 * id and a list of IMDoudizhuUser entries. writeToParcel writes them in constructor order and
 * CREATOR reads them back in the same order, so both sides must change together.
 */
package com.dalvebex.model.game;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_IMDoudizhuInfo extends $AutoValue_IMDoudizhuInfo {

    AutoValue_IMDoudizhuInfo(
            String group_fight_msg_id,
            String game_room_id,
            long doudizhu_id,
            String game_status,
            String game_id,
            String game_name,
            String game_icon_url,
            List<IMDoudizhuUser> room_users_info) {
        super(group_fight_msg_id, game_room_id, doudizhu_id, game_status, game_id, game_name, game_icon_url, room_users_info);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each nullable String is preceded by a marker int: 1 means null with no string after it,
        // 0 means the string follows. For example, a null game_status writes just 1, and the
        // reader, seeing a marker other than 0, skips readString and passes null.
        if (group_fight_msg_id() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(group_fight_msg_id());
        }
        if (game_room_id() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(game_room_id());
        }
        dest.writeLong(doudizhu_id());
        if (game_status() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(game_status());
        }
        if (game_id() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(game_id());
        }
        if (game_name() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(game_name());
        }
        if (game_icon_url() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(game_icon_url());
        }
        // writeList writes each element according to its own type, so the user entries go through
        // their Parcelable logic. A null list reads back as null.
        dest.writeList(room_users_info());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AutoValue_IMDoudizhuInfo> CREATOR
            = new Parcelable.Creator<AutoValue_IMDoudizhuInfo>() {
        @Override
        public AutoValue_IMDoudizhuInfo createFromParcel(Parcel in) {
            // readArrayList is given IMDoudizhuUser's class loader so it can rebuild the list
            // elements. The untyped ArrayList it returns is passed on as List<IMDoudizhuUser>.
            return new AutoValue_IMDoudizhuInfo(
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readLong(),
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readArrayList(IMDoudizhuUser.class.getClassLoader())
            );
        }

        @Override
        public AutoValue_IMDoudizhuInfo[] newArray(int size) {
            return new AutoValue_IMDoudizhuInfo[size];
        }
    };
}
