/*
 * Holds one numbered question of a tacit round: q_no, optional content text and a required list of
 * ImAnswerInfo choices. ImTacitInfo carries these in its question list.
 */
package com.dalvebex.model.common;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

@AutoValue
public abstract class ImQuestionInfo implements Parcelable {

    public static TypeAdapter<ImQuestionInfo> typeAdapter(Gson gson) {
        return new $AutoValue_ImQuestionInfo.GsonTypeAdapter(gson);
    }

    public abstract int q_no();

    @Nullable
    public abstract String content();

    public abstract List<ImAnswerInfo> answers();

}
