/*
 * Carries a DouDiZhu session id, its room id and the other matched users as one Parcelable record.
 * createFrom builds it, and typeAdapter supplies its Gson JSON adapter.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

/**
 * other_users is taken as the given list; createFrom neither copies nor checks it.
 */
public abstract class DouDiZhuData implements Parcelable {

    public abstract long doudizhu_id();

    public abstract String room_id();

    public abstract List<MatchUser> other_users();

    public static DouDiZhuData createFrom(long doudizhu_id, String room_id, List<MatchUser> other_users) {
        return new AutoValue_DouDiZhuData(doudizhu_id, room_id, other_users);
    }

    public static TypeAdapter<DouDiZhuData> typeAdapter(Gson gson) {
        return new $AutoValue_DouDiZhuData.GsonTypeAdapter(gson);
    }
}
