/*
 * Holds one answer choice of a tacit question. q_answer and item are required strings, and
 * choose_avatar_urls is an optional list that is null when absent. ImQuestionInfo carries a list
 * of these.
 */
package com.dalvebex.model.common;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

@AutoValue
public abstract class ImAnswerInfo implements Parcelable {

    public static TypeAdapter<ImAnswerInfo> typeAdapter(Gson gson) {
        return new $AutoValue_ImAnswerInfo.GsonTypeAdapter(gson);
    }

    public abstract String q_answer();

    public abstract String item();

    @Nullable
    public abstract List<String> choose_avatar_urls();

}
