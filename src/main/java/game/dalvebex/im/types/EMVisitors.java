/*
 * Wraps a single VisitorsAttribute under the visitor key as an immutable value with a Gson
 * adapter, and exposes ATTR_KEY as a shared string constant; create builds one from an attribute.
 */
package game.dalvebex.im.types;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * {
 * "visitor": {
 * "userNickname": "游客123",
 * "description": "简单描述"
 * }
 * }
 */

@AutoValue
public abstract class EMVisitors {

    public static final String ATTR_KEY = "weichat";

    public static TypeAdapter<EMVisitors> typeAdapter(Gson gson) {
        return new AutoValue_EMVisitors.GsonTypeAdapter(gson);
    }

    public abstract VisitorsAttribute visitor();

    public static EMVisitors create(VisitorsAttribute attribute) {
        return new AutoValue_EMVisitors(attribute);
    }
}
