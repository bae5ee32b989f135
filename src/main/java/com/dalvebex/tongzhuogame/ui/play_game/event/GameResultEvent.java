/*
 * Abstract value type for a game-result event: a required game type, model and id plus optional
 * details such as fight id, matched user, user type, live flag and event detail. The two factories
 * fill a builder from $AutoValue_GameResultEvent and call build, which throws
 * IllegalStateException when any required value is null. Concrete subclasses supply the Parcelable
 * methods.
 */
package com.dalvebex.tongzhuogame.ui.play_game.event;

import android.os.Parcelable;
import android.support.annotation.Nullable;

public abstract class GameResultEvent implements Parcelable {
    /**
     * fightId, matchUserUid and isLive are primitives and get autoboxed, so events from this
     * factory never hold null for them.
     */
    public static GameResultEvent create(String value, String gameType, String gameModel, String gameId,
                                         long fightId, String userType, long matchUserUid, String matchUserAvatar,
                                         boolean isLive, String eventDetail) {

        return newBuilder().setValue(value)
                .setGameType(gameType).setGameModel(gameModel)
                .setMatchUserUid(matchUserUid)
                .setMatchUserAvatar(matchUserAvatar)
                .setGameId(gameId).setFightId(fightId)
                .setUserType(userType)
                .setLive(isLive)
                .setEventDetail(eventDetail).build();
    }

    /**
     * Leaves fightId, matchUserUid, matchUserAvatar, userType and isLive null.
     */
    public static GameResultEvent createMinimal(String value, String gameType, String gameModel, String gameId,
                                                String eventDetail) {

        return newBuilder().setValue(value)
                .setGameType(gameType).setGameModel(gameModel)
                .setGameId(gameId)
                .setEventDetail(eventDetail).build();
    }

    /**
     * Returns an empty builder, so callers must set the three required values before build.
     */
    private static Builder newBuilder() {
        return new $AutoValue_GameResultEvent.Builder();
    }

    public abstract String gameType();

    public abstract String gameModel();

    public abstract String gameId();

    @Nullable
    public abstract String value();

    @Nullable
    public abstract Long fightId();

    @Nullable
    public abstract Long matchUserUid();

    @Nullable
    public abstract String matchUserAvatar();

    @Nullable
    public abstract String userType();

    @Nullable
    public abstract Boolean isLive();

    @Nullable
    public abstract String eventDetail();

    /**
     * Setters return the builder for chaining; build enforces the required values.
     */
    public abstract static class Builder {
        public abstract Builder setGameType(String gameType);

        public abstract Builder setGameModel(String gameModel);

        public abstract Builder setGameId(String gameId);

        public abstract Builder setValue(String value);

        public abstract Builder setFightId(Long fightId);

        public abstract Builder setMatchUserUid(Long matchUserUid);

        public abstract Builder setMatchUserAvatar(String matchUserAvatar);

        public abstract Builder setUserType(String userType);

        public abstract Builder setLive(Boolean isLive);

        public abstract Builder setEventDetail(String eventDetail);

        public abstract GameResultEvent build();
    }
}
