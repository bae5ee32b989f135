/*
 * Describes a family member ranking response: an optional list of per-user score entries, the
 * caller's own score and an optional end date. It also supplies a Gson adapter factory for that
 * response.
 */
package com.dalvebex.model.group;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

import org.threeten.bp.ZonedDateTime;

public abstract class FamilyMemberData {

    @Nullable
    public abstract List<FamilyRankUserInfo> list();

    public abstract long my_score();

    @Nullable
    public abstract ZonedDateTime end_date();


    /**
     * Returns a new adapter bound to the given Gson each time it is called, for registration with
     * a Gson adapter factory.
     */
    public static TypeAdapter<FamilyMemberData> typeAdapter(Gson gson) {
        return new AutoValue_FamilyMemberData.GsonTypeAdapter(gson);
    }

}
