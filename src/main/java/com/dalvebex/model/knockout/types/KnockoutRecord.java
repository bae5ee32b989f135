/*
 * Holds one user's record in a knockout competition: ids, win count, a status code and counts of
 * resurgence cards used. A static factory supplies its Gson adapter.
 */
package com.dalvebex.model.knockout.types;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class KnockoutRecord {

    /**
     * These are named codes 0 to 3. Compare status values against them rather than against bare
     * literals.
     */
    public static final int STATUS_PROCESSING = 0;
    public static final int STATUS_WIN = 1;
    public static final int STATUS_LOSE = 2;
    public static final int STATUS_TIMEOUT = 3;

    public abstract int id();

    public abstract long uid();

    public abstract int knockout_competition_id();

    public abstract int win_count();

    public abstract int status();

    public abstract int has_used_resurgence_card_count();

    public abstract int has_used_resurgence_card_win_count();

    public static TypeAdapter<KnockoutRecord> typeAdapter(Gson gson) {
        return new AutoValue_KnockoutRecord.GsonTypeAdapter(gson);
    }

}
