/*
 * Pairs a MatchUser with a Collaboration as one Parcelable record. createFrom builds it from both
 * parts, and typeAdapter supplies its Gson JSON adapter.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class CollaborationData implements Parcelable {

    public abstract MatchUser user();

    public abstract Collaboration collaboration();

    public static CollaborationData createFrom(MatchUser user, Collaboration collaboration) {
        return new AutoValue_CollaborationData(user, collaboration);
    }

    public static TypeAdapter<CollaborationData> typeAdapter(Gson gson) {
        return new $AutoValue_CollaborationData.GsonTypeAdapter(gson);
    }
}
