/*
 * Immutable value implementation of GameResultEvent with three required strings (game type, model
 * and id) and seven nullable details. The constructor rejects null for the required three, and the
 * nested Builder gathers values, with build reporting every missing required name in one exception
 * before constructing AutoValue_GameResultEvent. equals and hashCode cover all ten fields through
 * accessors, so any GameResultEvent with the same values compares equal. The class stays abstract
 * because the Parcelable methods are not implemented here.
 */
package com.dalvebex.tongzhuogame.ui.play_game.event;

import android.support.annotation.Nullable;

abstract class $AutoValue_GameResultEvent extends GameResultEvent {

    /**
     * gameType, gameModel and gameId are never null once constructed.
     */
    private final String gameType;
    private final String gameModel;
    private final String gameId;
    private final String value;
    private final Long fightId;
    private final Long matchUserUid;
    private final String matchUserAvatar;
    private final String userType;
    private final Boolean isLive;
    private final String eventDetail;

    /**
     * Required values are checked in declaration order, so the exception names only the first null
     * one, using its snake_case name.
     */
    $AutoValue_GameResultEvent(
            String gameType,
            String gameModel,
            String gameId,
            @Nullable String value,
            @Nullable Long fightId,
            @Nullable Long matchUserUid,
            @Nullable String matchUserAvatar,
            @Nullable String userType,
            @Nullable Boolean isLive,
            @Nullable String eventDetail) {
        if (gameType == null) {
            throw new NullPointerException("Null game_type");
        }
        this.gameType = gameType;
        if (gameModel == null) {
            throw new NullPointerException("Null game_model");
        }
        this.gameModel = gameModel;
        if (gameId == null) {
            throw new NullPointerException("Null game_id");
        }
        this.gameId = gameId;
        // The optional fields are stored as given, and null is allowed.
        this.value = value;
        this.fightId = fightId;
        this.matchUserUid = matchUserUid;
        this.matchUserAvatar = matchUserAvatar;
        this.userType = userType;
        this.isLive = isLive;
        this.eventDetail = eventDetail;
    }

    @Override
    public String gameType() {
        return gameType;
    }

    @Override
    public String gameModel() {
        return gameModel;
    }

    @Override
    public String gameId() {
        return gameId;
    }

    @Override
    @Nullable
    public String value() {
        return value;
    }

    @Override
    @Nullable
    public Long fightId() {
        return fightId;
    }

    @Override
    @Nullable
    public Long matchUserUid() {
        return matchUserUid;
    }

    @Override
    @Nullable
    public String matchUserAvatar() {
        return matchUserAvatar;
    }

    @Override
    @Nullable
    public String userType() {
        return userType;
    }

    @Override
    @Nullable
    public Boolean isLive() {
        return isLive;
    }

    @Override
    @Nullable
    public String eventDetail() {
        return eventDetail;
    }

    @Override
    public String toString() {
        // Keys are snake_case except isLive; null fields print as "null".
        return "GameResultEvent{"
                + "game_type=" + gameType + ", "
                + "game_model=" + gameModel + ", "
                + "game_id=" + gameId + ", "
                + "value=" + value + ", "
                + "fight_id=" + fightId + ", "
                + "match_user_uid=" + matchUserUid + ", "
                + "match_user_avatar=" + matchUserAvatar + ", "
                + "user_type=" + userType + ", "
                + "isLive=" + isLive + ", "
                + "event_detail=" + eventDetail
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // The check is against the abstract type and reads through its accessors, so this works
        // against any GameResultEvent implementation, not only this class.
        if (o instanceof GameResultEvent) {
            GameResultEvent that = (GameResultEvent) o;
            // Required fields are compared directly because they cannot be null. An optional field
            // matches when both sides are null, or when both are non-null and equal.
            return (this.gameType.equals(that.gameType()))
                    && (this.gameModel.equals(that.gameModel()))
                    && (this.gameId.equals(that.gameId()))
                    && ((this.value == null) ? (that.value() == null) : this.value.equals(that.value()))
                    && ((this.fightId == null) ? (that.fightId() == null) : this.fightId.equals(that.fightId()))
                    && ((this.matchUserUid == null) ? (that.matchUserUid() == null) : this.matchUserUid.equals(that.matchUserUid()))
                    && ((this.matchUserAvatar == null) ? (that.matchUserAvatar() == null) : this.matchUserAvatar.equals(that.matchUserAvatar()))
                    && ((this.userType == null) ? (that.userType() == null) : this.userType.equals(that.userType()))
                    && ((this.isLive == null) ? (that.isLive() == null) : this.isLive.equals(that.isLive()))
                    && ((this.eventDetail == null) ? (that.eventDetail() == null) : this.eventDetail.equals(that.eventDetail()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // For each field in the order equals uses, h is multiplied by 1000003 and then XORed with
        // the field's hash, with 0 for null. Overflow wraps silently. Example: the first step
        // gives 1 * 1000003 ^ gameType.hashCode(). Equal objects therefore always share a hash.
        int h = 1;
        h *= 1000003;
        h ^= this.gameType.hashCode();
        h *= 1000003;
        h ^= this.gameModel.hashCode();
        h *= 1000003;
        h ^= this.gameId.hashCode();
        h *= 1000003;
        h ^= (value == null) ? 0 : this.value.hashCode();
        h *= 1000003;
        h ^= (fightId == null) ? 0 : this.fightId.hashCode();
        h *= 1000003;
        h ^= (matchUserUid == null) ? 0 : this.matchUserUid.hashCode();
        h *= 1000003;
        h ^= (matchUserAvatar == null) ? 0 : this.matchUserAvatar.hashCode();
        h *= 1000003;
        h ^= (userType == null) ? 0 : this.userType.hashCode();
        h *= 1000003;
        h ^= (isLive == null) ? 0 : this.isLive.hashCode();
        h *= 1000003;
        h ^= (eventDetail == null) ? 0 : this.eventDetail.hashCode();
        return h;
    }

    /**
     * Mutable collector whose fields stay null until set; nothing is checked until build.
     */
    static final class Builder extends GameResultEvent.Builder {
        private String gameType;
        private String gameModel;
        private String gameId;
        private String value;
        private Long fightId;
        private Long matchUserUid;
        private String matchUserAvatar;
        private String userType;
        private Boolean isLive;
        private String eventDetail;

        Builder() {
        }

        /**
         * Copies all ten values from an existing event, so a changed copy can be built from it.
         */
        Builder(GameResultEvent source) {
            this.gameType = source.gameType();
            this.gameModel = source.gameModel();
            this.gameId = source.gameId();
            this.value = source.value();
            this.fightId = source.fightId();
            this.matchUserUid = source.matchUserUid();
            this.matchUserAvatar = source.matchUserAvatar();
            this.userType = source.userType();
            this.isLive = source.isLive();
            this.eventDetail = source.eventDetail();
        }

        @Override
        public GameResultEvent.Builder setGameType(String gameType) {
            this.gameType = gameType;
            return this;
        }

        @Override
        public GameResultEvent.Builder setGameModel(String gameModel) {
            this.gameModel = gameModel;
            return this;
        }

        @Override
        public GameResultEvent.Builder setGameId(String gameId) {
            this.gameId = gameId;
            return this;
        }

        @Override
        public GameResultEvent.Builder setValue(@Nullable String value) {
            this.value = value;
            return this;
        }

        @Override
        public GameResultEvent.Builder setFightId(@Nullable Long fightId) {
            this.fightId = fightId;
            return this;
        }

        @Override
        public GameResultEvent.Builder setMatchUserUid(@Nullable Long matchUserUid) {
            this.matchUserUid = matchUserUid;
            return this;
        }

        @Override
        public GameResultEvent.Builder setMatchUserAvatar(@Nullable String matchUserAvatar) {
            this.matchUserAvatar = matchUserAvatar;
            return this;
        }

        @Override
        public GameResultEvent.Builder setUserType(@Nullable String userType) {
            this.userType = userType;
            return this;
        }

        @Override
        public GameResultEvent.Builder setLive(@Nullable Boolean isLive) {
            this.isLive = isLive;
            return this;
        }

        @Override
        public GameResultEvent.Builder setEventDetail(@Nullable String eventDetail) {
            this.eventDetail = eventDetail;
            return this;
        }

        @Override
        public GameResultEvent build() {
            // Each missing name is appended with a leading space; with gameType and gameId unset,
            // the message reads "Missing required properties: game_type game_id".
            String missing = "";
            if (this.gameType == null) {
                missing += " game_type";
            }
            if (this.gameModel == null) {
                missing += " game_model";
            }
            if (this.gameId == null) {
                missing += " game_id";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Arguments must follow the constructor's parameter order, because swapping two String
            // arguments would compile but mix up their values.
            return new AutoValue_GameResultEvent(
                    this.gameType,
                    this.gameModel,
                    this.gameId,
                    this.value,
                    this.fightId,
                    this.matchUserUid,
                    this.matchUserAvatar,
                    this.userType,
                    this.isLive,
                    this.eventDetail);
        }
    }

}
