/*
 * Immutable value pairing an optional title with an optional list of RobotItem entries, converted
 * to and from JSON through the adapter from typeAdapter.
 */
package game.dalvebex.im.types;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

@AutoValue
public abstract class EMRobotChoice {

    public static TypeAdapter<EMRobotChoice> typeAdapter(Gson gson) {
        return new AutoValue_EMRobotChoice.GsonTypeAdapter(gson);
    }

    @Nullable
    public abstract String title();

    @Nullable
    public abstract List<RobotItem> items();
}
