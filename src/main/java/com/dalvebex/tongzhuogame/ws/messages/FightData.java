/*
 * Fight payload that pairs a MatchUser with a Fight, readable from JSON and Parcelable. Every
 * factory here sets user_type to "real" and ai_grade to 0, so any other user_type or a null
 * ai_grade can only arrive through JSON or a Parcel.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.dalvebex.model.game.IMCollaborationInfo;
import com.dalvebex.model.game.IMFightInfo;

@AutoValue
public abstract class FightData implements Parcelable {

    @Nullable
    public abstract String user_type();

    public abstract MatchUser user();

    public abstract Fight fight();

    public abstract
    @Nullable
    Integer ai_grade();

    /**
     * The overloads differ only in which info type Fight.from converts, and both user and fight
     * must be non-null.
     */
    public static FightData from(MatchUser matchUser, IMFightInfo fightInfo) {
        return new AutoValue_FightData("real", matchUser, Fight.from(fightInfo), 0);
    }

    public static FightData from(MatchUser matchUser, IMCollaborationInfo fightInfo) {
        return new AutoValue_FightData("real", matchUser, Fight.from(fightInfo), 0);
    }

    public static FightData fromRoomId(MatchUser matchUser, String apiType, long roomId, String conversationId) {
        return new AutoValue_FightData("real", matchUser, Fight.from(roomId, conversationId, apiType, ""), 0);
    }

    /**
     * Parcelable types take the adapter from $AutoValue_ while constructing AutoValue_, and
     * non-Parcelable ones use AutoValue_ for both.
     */
    public static TypeAdapter<FightData> typeAdapter(Gson gson) {
        return new $AutoValue_FightData.GsonTypeAdapter(gson);
    }
}
