/*
 * Declares the nickname and description value nested inside EMVisitors; create builds it from two
 * strings, and typeAdapter returns a new Gson adapter bound to the given Gson each time it is
 * called.
 */
package game.dalvebex.im.types;

import android.support.annotation.NonNull;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class VisitorsAttribute {

    public static TypeAdapter<VisitorsAttribute> typeAdapter(Gson gson) {
        return new AutoValue_VisitorsAttribute.GsonTypeAdapter(gson);
    }

    public abstract String userNickname();

    public abstract String description();

    public static VisitorsAttribute create(@NonNull String userNickname, @NonNull String description) {
        return new AutoValue_VisitorsAttribute(userNickname, description);
    }
}
