/*
 * Immutable value carrying a single msg_id string, built through create and converted to and from
 * JSON through the Gson adapter that typeAdapter returns.
 */
package game.dalvebex.im.types;

import android.support.annotation.NonNull;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class MessageDeleteBody {

    public static TypeAdapter<MessageDeleteBody> typeAdapter(Gson gson) {
        return new AutoValue_MessageDeleteBody.GsonTypeAdapter(gson);
    }

    public static MessageDeleteBody create(@NonNull String msg_id) {
        return new AutoValue_MessageDeleteBody(msg_id);
    }

    public abstract String msg_id();
}
