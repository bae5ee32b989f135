/*
 * Declares three nullable properties: enter_with_uid, exit_from and result. Static patch factories
 * each set one or two of them on a fresh builder, and a static factory supplies the Gson adapter
 * for this type.
 */
package com.dalvebex.model.statistic.types;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class GameRecordBody {

    /**
     * Only enter_with_uid is given to the new builder, so the result carries just that one
     * property from the caller.
     */
    public static GameRecordBody patchEnterWithUid(Long enterWithUid) {
        return new $AutoValue_GameRecordBody.Builder()
                .enter_with_uid(enterWithUid)
                .build();
    }

    public static GameRecordBody patchExitFrom(String exitFrom) {
        return new $AutoValue_GameRecordBody.Builder()
                .exit_from(exitFrom)
                .build();
    }

    public static GameRecordBody patchResult(String result) {
        return new $AutoValue_GameRecordBody.Builder()
                .result(result)
                .build();
    }

    /**
     * Unlike the one-argument overload of the same name, this sets both result and exit_from.
     */
    public static GameRecordBody patchExitFrom(String exitFrom, String result) {
        return new $AutoValue_GameRecordBody.Builder()
                .result(result)
                .exit_from(exitFrom)
                .build();
    }

    /**
     * Each call returns a new adapter whose defaults are all null until its setters are used.
     */
    public static TypeAdapter<GameRecordBody> typeAdapter(Gson gson) {
        return new AutoValue_GameRecordBody.GsonTypeAdapter(gson);
    }

    @Nullable
    public abstract Long enter_with_uid();

    @Nullable
    public abstract String exit_from();

    @Nullable
    public abstract String result();

    public static abstract class Builder {

        public abstract Builder enter_with_uid(Long enterWithUid);

        public abstract Builder exit_from(String exitFrom);

        public abstract Builder result(String result);

        public abstract GameRecordBody build();
    }

}
