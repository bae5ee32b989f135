/*
 * Declares the minicard value type through abstract accessors and an abstract Builder. Three
 * static entry points return concrete classes from this package: builder() for building step by
 * step, create(...) for assembling a card from a user record and its games, and typeAdapter(...)
 * for Gson serialization.
 */
package com.dalvebex.model.minicard;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.dalvebex.common.utils.datetime.DateUtils;
import com.dalvebex.model.game.GameInfo;
import com.dalvebex.model.game.MiniCardGameInfo;
import com.dalvebex.model.user_info.types.UserInfoModel;

import java.util.ArrayList;
import java.util.List;

public abstract class MiniCardInfo {

    public abstract String minicard_username();

    public abstract String minicard_avatar_url();

    public abstract int minicard_age();

    public abstract int minicard_gender();

    public abstract String minicard_country();

    public abstract String minicard_province();

    public abstract String minicard_city();

    public abstract List<MiniCardGameInfo> minicard_games();

    /**
     * The builder starts with nothing set, so build throws until all eight properties are given.
     */
    public static Builder builder() {
        return new $AutoValue_MiniCardInfo.Builder();
    }

    /**
     * user must be non-null, since every property is read from it, and its string values must be
     * non-null or the constructor throws. A null games list gives an empty card list; otherwise
     * each GameInfo is converted in order. The age is whatever DateUtils.daysSince returns for the
     * birthday.
     */
    public static MiniCardInfo create(UserInfoModel user, List<GameInfo> games) {
        List<MiniCardGameInfo> miniCardGameInfos = new ArrayList<>();
        if (games != null) {
            for (GameInfo game : games) {
                miniCardGameInfos.add(MiniCardGameInfo.createFrom(game));
            }
        }

        return new AutoValue_MiniCardInfo(
                user.username(),
                user.avatar_url(),
                DateUtils.daysSince(user.birthday()),
                user.gender(),
                user.country(),
                user.province(),
                user.city(),
                miniCardGameInfos
        );
    }


    public abstract static class Builder {

        public abstract Builder minicard_username(String username);

        public abstract Builder minicard_avatar_url(String url);

        public abstract Builder minicard_age(int age);

        public abstract Builder minicard_gender(int gender);

        public abstract Builder minicard_country(String country);

        public abstract Builder minicard_province(String province);

        public abstract Builder minicard_city(String city);

        public abstract Builder minicard_games(List<MiniCardGameInfo> games);

        public abstract MiniCardInfo build();

    }

    public static TypeAdapter<MiniCardInfo> typeAdapter(Gson gson) {
        return new AutoValue_MiniCardInfo.GsonTypeAdapter(gson);
    }

}
