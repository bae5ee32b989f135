/*
 * Declares the ten-field user info card value with two entry points: create builds an instance
 * directly, and typeAdapter supplies the Gson adapter that serialises it. Only the five strings
 * for country, province, city, signature and avatar URL are marked nullable. The four numbers are
 * primitives, so they always hold a value, which is zero when the key is absent from parsed JSON
 * unless the adapter's defaults were changed.
 */
package game.dalvebex.im.types;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class ShowSelfInfoCardBody {

    public static TypeAdapter<ShowSelfInfoCardBody> typeAdapter(Gson gson) {
        return new AutoValue_ShowSelfInfoCardBody.GsonTypeAdapter(gson);
    }

    public abstract long uid();

    public abstract int feature_images_count();

    public abstract String username();

    public abstract int age();

    @Nullable
    public abstract String country();

    @Nullable
    public abstract String province();

    @Nullable
    public abstract String city();

    @Nullable
    public abstract String signature();

    @Nullable
    public abstract String avatar_url();

    public abstract int gender();

    public static ShowSelfInfoCardBody create(long uid, int feature_images_count, @NonNull String username, int age,
                                              @Nullable String country, @Nullable String province, @Nullable String city,
                                              @Nullable String signature, @Nullable String avatar_url, int gender) {
        return new AutoValue_ShowSelfInfoCardBody(uid, feature_images_count, username, age, country, province,
                city, signature, avatar_url, gender);
    }
}
