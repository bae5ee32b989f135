/*
 * Immutable, Parcelable room member with uid, username and avatar URL, built from the current user
 * or read from JSON.
 */
package com.dalvebex.model.game;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.dalvebex.model.user_info.types.Self;

@AutoValue
public abstract class IMDoudizhuUser implements Parcelable {

    public abstract long uid();

    public abstract String username();

    public abstract String avatar_url();

    /**
     * Copies the three fields from Self; AutoValue's constructor rejects a null username or
     * avatar_url since neither is marked nullable.
     */
    public static IMDoudizhuUser createFrom(Self self) {
        return new AutoValue_IMDoudizhuUser(self.uid(), self.username(), self.avatar_url());
    }

    public static TypeAdapter<IMDoudizhuUser> typeAdapter(Gson gson) {
        return new AutoValue_IMDoudizhuUser.GsonTypeAdapter(gson);
    }
}
