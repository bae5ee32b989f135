/*
 * Immutable AutoValue model of an operation danmu read from JSON. The outer class carries the
 * type, content_v3 and display_size strings, plus a nested OperationExt with an id, two links and
 * a start/end time window. The outer class and OperationExt each supply the generated Gson adapter
 * for their own class through typeAdapter.
 */
package com.dalvebex.model.common;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import org.threeten.bp.ZonedDateTime;

@AutoValue
public abstract class OperationDanMu {
    public abstract String type();

    public abstract String content_v3();

    public abstract String display_size();

    public abstract OperationExt ext();

    public static TypeAdapter<OperationDanMu> typeAdapter(Gson gson) {
        return new AutoValue_OperationDanMu.GsonTypeAdapter(gson);
    }


    /**
     * Extra data for an OperationDanMu. start_at and end_at use type ZonedDateTime, whose adapter must be
     * registered with the same Gson.
     */
    @AutoValue
    public abstract static class OperationExt {

        public abstract long id();

        public abstract String avatar_url();

        public abstract String to_url();

        public abstract ZonedDateTime start_at();

        public abstract ZonedDateTime end_at();

        public static TypeAdapter<OperationExt> typeAdapter(Gson gson) {
            return new AutoValue_OperationDanMu_OperationExt.GsonTypeAdapter(gson);
        }
    }
}
