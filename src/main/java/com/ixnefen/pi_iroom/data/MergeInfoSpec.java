/*
 * Immutable record that pairs a primary room id with a nullable list of secondary room ids, both
 * held as strings and carried as JSON by the generated Gson adapter.
 */
package com.ixnefen.pi_iroom.data;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.j2objc.annotations.ObjectiveCName;

import java.util.ArrayList;

import javax.annotation.Nullable;

@AutoValue
public abstract class MergeInfoSpec {

    /** primary secondary rooms */
    public abstract String  primary_sroom();
    @Nullable
    public abstract ArrayList<String>  srooms();

    /**
     * Turns numeric ids into decimal strings: 1001 and [1002, 1003] become "1001" and ["1002",
     * "1003"]. A null secondRooms list throws NullPointerException in the loop.
     */
    public static MergeInfoSpec create(long primary_room, ArrayList <Long> secondRooms) {
        ArrayList<String>  stringListRf = new ArrayList<>();
        for (Long room : secondRooms) {
            stringListRf.add(String.valueOf(room));
        }

        return create(String.valueOf(primary_room), stringListRf);
    }

    @ObjectiveCName("createMergeInfoSpecWithPrimaryRoom:withRooms:")
    public static MergeInfoSpec create(String primaryRoom, ArrayList<String> secondRooms) {
        // primaryRoom must be non-null, because AutoValue rejects null for non-nullable
        // properties; secondRooms may be null.
        return new AutoValue_MergeInfoSpec(primaryRoom, secondRooms);
    }

    public static TypeAdapter<MergeInfoSpec> typeAdapter(Gson gson) {
        return new AutoValue_MergeInfoSpec.GsonTypeAdapter(gson);
    }
}
