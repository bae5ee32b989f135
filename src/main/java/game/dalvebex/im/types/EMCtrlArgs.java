/*
 * Immutable value of three optional strings, id, lable and serviceSessionId, read and written as
 * JSON through the Gson adapter that typeAdapter returns; every accessor may return null.
 */
package game.dalvebex.im.types;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class EMCtrlArgs {

    public static TypeAdapter<EMCtrlArgs> typeAdapter(Gson gson) {
        return new AutoValue_EMCtrlArgs.GsonTypeAdapter(gson);
    }

    @Nullable
    public abstract String id();

    @Nullable
    public abstract String lable();

    @Nullable
    public abstract String serviceSessionId();
}
