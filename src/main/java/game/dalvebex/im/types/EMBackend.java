/*
 * Immutable value with an optional message id, target URL and picture URL, serialised through a
 * Gson adapter; instances built locally through create always carry a msg_id of -2.
 */
package game.dalvebex.im.types;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class EMBackend {

    public static TypeAdapter<EMBackend> typeAdapter(Gson gson) {
        return new AutoValue_EMBackend.GsonTypeAdapter(gson);
    }

    @Nullable
    public abstract Long msg_id();

    @Nullable
    public abstract String to_url();

    @Nullable
    public abstract String pic_url();

    public static EMBackend create(@NonNull String toUrl, @NonNull String picUrl) {
        return new AutoValue_EMBackend(-2L, toUrl, picUrl);
    }
}
