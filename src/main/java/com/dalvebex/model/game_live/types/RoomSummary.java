/*
 * A light room reference: a string id, an owner uid and ranking ints. Equality and hashing use
 * only the id string.
 */
package com.dalvebex.model.game_live.types;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.dalvebex.model.game_live.RoomInfo;

@AutoValue
public abstract class RoomSummary implements Parcelable {

    public static TypeAdapter<RoomSummary> typeAdapter(Gson gson) {
        return new $AutoValue_RoomSummary.GsonTypeAdapter(gson);
    }

    /**
     * Turns the numeric room id into its decimal string, for example 42 into "42", and sets
     * position and is_reduction to 0.
     */
    public static RoomSummary createFromRoomInfo(RoomInfo roomInfo) {
        return new AutoValue_RoomSummary(
                String.valueOf(roomInfo.id()),
                roomInfo.uid(),
                roomInfo.recommend(),
                0,
                0
        );
    }

    public abstract String id();

    public abstract long uid();

    public abstract int recommend();

    public abstract int position();

    public abstract int is_reduction();


    @Override
    public boolean equals(Object o) {
        if (o instanceof RoomSummary) {
            return id().equals(((RoomSummary) o).id());
        }
        // For any other type this is Object's identity check, which is false here because o cannot
        // be this.
        return super.equals(o);
    }

    @Override
    public int hashCode() {
        return id().hashCode();
    }
}
