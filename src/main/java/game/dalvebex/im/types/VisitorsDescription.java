/*
 * Describes a visitor as a value object that combines nine profile fields copied from a Self with
 * four device details supplied by the caller. It also exposes a Gson adapter for the type, and
 * both its concrete class and its JSON mapping come from AutoValue_VisitorsDescription.
 */
package game.dalvebex.im.types;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.dalvebex.model.user_info.types.Self;

import org.threeten.bp.ZonedDateTime;

@AutoValue
public abstract class VisitorsDescription {

    /**
     * Reads each profile accessor of self once, so self must be non-null or the first call throws
     * NullPointerException.
     */
    public static VisitorsDescription create(Self self, String tzVersion, int osVersion, String osModel, String deviceBrand) {
        return new AutoValue_VisitorsDescription(
                self.uid(),
                self.id(),
                self.gender(),
                self.country(),
                self.province(),
                self.city(),
                self.avatar_url(),
                self.signature(),
                self.birthday(),
                tzVersion,
                osVersion,
                osModel,
                deviceBrand
        );
    }

    public abstract long uid();
    public abstract String id();
    public abstract int gender();
    public abstract String country();
    public abstract String province();
    public abstract String city();
    public abstract String avatar_url();
    public abstract String signature();
    public abstract ZonedDateTime birthday();
    public abstract String tz_version();
    public abstract int os_version();
    public abstract String os_model();
    public abstract String device_brand();

    /**
     * Each call builds a fresh adapter whose defaults start at zero or null, so defaults set on
     * one instance never carry over to another.
     */
    public static TypeAdapter<VisitorsDescription> typeAdapter(Gson gson) {
        return new AutoValue_VisitorsDescription.GsonTypeAdapter(gson);
    }
}
