/*
 * Immutable value holding one text string, built through create and serialised to and from JSON by
 * the adapter that typeAdapter returns.
 */
package game.dalvebex.im.types;

import android.support.annotation.NonNull;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class NoticeBody {

    public static TypeAdapter<NoticeBody> typeAdapter(Gson gson) {
        return new AutoValue_NoticeBody.GsonTypeAdapter(gson);
    }

    public abstract String text();

    public static NoticeBody create(@NonNull String text) {
        return new AutoValue_NoticeBody(text);
    }
}
