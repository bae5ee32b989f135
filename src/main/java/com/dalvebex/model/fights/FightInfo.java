/*
 * Base type for a stored fight record that can also be parsed from JSON and parcelled;
 * updateResult copies a record with a FightResult applied.
 */
package com.dalvebex.model.fights;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class FightInfo implements Parcelable, FightInfoModel {

    public static TypeAdapter<FightInfo> typeAdapter(Gson gson) {
        return new $AutoValue_FightInfo.GsonTypeAdapter(gson);
    }

    @Nullable
    public abstract String server_url();

    /**
     * Returns a new record and leaves the receiver unchanged; FightResult's point changes, level
     * and reminder are not carried over.
     */
    public FightInfo updateResult(FightResult fightResult) {
        return new AutoValue_FightInfo(id(), type(), uid(), with_uid(), game_id(), room_id(), fightResult.result_type(),
                fightResult.result_winner_uid(), created_at(), updated_at(), server_url());
    }
}
