/*
 * Holds one tacit-question round between uid and with_uid, as returned by startImTacitQuestion and
 * getImTacitQuestion. Its id is the value those calls and postImTacitQuestionResult put in the
 * path. status is a raw int, and the result texts, the questions and both user records may all be
 * null.
 */
package com.dalvebex.model.common;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.dalvebex.model.user_info.types.BasicUser;

import java.util.List;

@AutoValue
public abstract class ImTacitInfo implements Parcelable {

    public static TypeAdapter<ImTacitInfo> typeAdapter(Gson gson) {
        return new $AutoValue_ImTacitInfo.GsonTypeAdapter(gson);
    }

    public abstract long id();

    public abstract long uid();

    public abstract long with_uid();

    public abstract int status();

    @Nullable
    public abstract String result_title();

    @Nullable
    public abstract String result_desc();

    @Nullable
    public abstract List<ImQuestionInfo> question();

    @Nullable
    public abstract BasicUser with_user();

    @Nullable
    public abstract BasicUser user();

}
