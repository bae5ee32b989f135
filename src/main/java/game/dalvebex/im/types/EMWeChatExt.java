/*
 * Immutable value with an optional ctrlType string and an optional nested EMCtrlArgs, both read
 * and written as JSON through the adapter that typeAdapter returns.
 */
package game.dalvebex.im.types;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class EMWeChatExt {

    public static TypeAdapter<EMWeChatExt> typeAdapter(Gson gson) {
        return new AutoValue_EMWeChatExt.GsonTypeAdapter(gson);
    }

    @Nullable
    public abstract String ctrlType();

    @Nullable
    public abstract EMCtrlArgs ctrlArgs();
}
