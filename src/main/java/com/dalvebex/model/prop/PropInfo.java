/*
 * Abstract prop type with accessors, a Gson adapter factory, and two copy factories. Both copies
 * keep the first seven fields of the source and replace result_url with a randomly chosen entry of
 * icon_rank. The one-argument form clears seat_id, and the two-argument form sets seat_id to the
 * given value.
 */
package com.dalvebex.model.prop;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;
import java.util.Random;

public abstract class PropInfo {

    public static PropInfo create(PropInfo prop) {
        List<String> icon_ranks = prop.icon_rank();
        // A null or empty list gives "" as result_url. Otherwise the index falls in [0, size):
        // three entries means nextInt(3) picks 0, 1 or 2. The source's own result_url and seat_id
        // are not carried over.
        String result_url = (icon_ranks == null || icon_ranks.isEmpty()) ? "" : icon_ranks.get(RANDOM.nextInt(icon_ranks.size()));
        return new AutoValue_PropInfo(prop.id(), prop.name(), prop.type(), prop.icon_png_url(), prop.icon_url(), prop.duration(),
                prop.icon_rank(), result_url, null);
    }

    public static PropInfo create(PropInfo prop, String magic_box_seat_id) {
        List<String> icon_ranks = prop.icon_rank();
        // Same random pick as the single-argument create; only seat_id differs.
        String result_url = (icon_ranks == null || icon_ranks.isEmpty()) ? "" : icon_ranks.get(RANDOM.nextInt(icon_ranks.size()));
        return new AutoValue_PropInfo(prop.id(), prop.name(), prop.type(), prop.icon_png_url(), prop.icon_url(), prop.duration(),
                prop.icon_rank(), result_url, magic_box_seat_id);
    }

    /**
     * One generator, seeded from the clock at class initialization, is shared by both create
     * methods.
     */
    private static final Random RANDOM = new Random(System.currentTimeMillis());

    public abstract String id();

    public abstract String name();

    public abstract String type();

    public abstract String icon_png_url();

    public abstract String icon_url();

    public abstract int duration();

    @Nullable
    public abstract List<String> icon_rank();

    @Nullable
    public abstract String result_url();

    @Nullable
    public abstract String seat_id();

    /**
     * Returns the generated adapter, which reads and writes every field by its accessor name.
     */
    public static TypeAdapter<PropInfo> typeAdapter(Gson gson) {
        return new AutoValue_PropInfo.GsonTypeAdapter(gson);
    }
}
