/*
 * Defines an abstract user value with a uid, a required username and an optional avatar URL. Both
 * the create factory and the Gson adapter factory produce the AutoValue_EaseUser subclass.
 */
package game.dalvebex.im.provider.group;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class EaseUser implements Parcelable{

    public static TypeAdapter<EaseUser> typeAdapter(Gson gson) {
        return new $AutoValue_EaseUser.EaseUserTypeAdapter(gson);
    }

    public static EaseUser create(long userId, String username, String avatarUrl) {
        return new AutoValue_EaseUser(userId, username, avatarUrl);
    }


    public abstract long uid();

    public abstract String username();

    @Nullable
    public abstract String avatar_url();

    /**
     * Returns a new instance in which only the username is replaced, leaving this object
     * unchanged. A null username throws NullPointerException.
     */
    public EaseUser withUsername(String username) {
        return new AutoValue_EaseUser(uid(), username, avatar_url());
    }
}
