/*
 * Immutable pair of an id and a name, converted to and from JSON through typeAdapter;
 * EMRobotChoice holds a list of these.
 */
package game.dalvebex.im.types;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class RobotItem {

    public static TypeAdapter<RobotItem> typeAdapter(Gson gson) {
        return new AutoValue_RobotItem.GsonTypeAdapter(gson);
    }

    public abstract String id();

    public abstract String name();
}
