/*
 * Carries the parameters for a game server session: sixteen values, namely fifteen nullable
 * strings plus the int appVersion, held immutably once built. Callers fill any subset of the
 * strings through the nested Builder and then call build(), which refuses to proceed unless
 * appVersion was set. A Builder can also start from an existing instance, which gives a modified
 * copy. Equality, hashing and toString each cover every field in declaration order and treat null
 * as an ordinary value.
 */
package com.dalvebex.model.game.types;

import android.support.annotation.Nullable;

abstract class $AutoValue_GameServerParam extends GameServerParam {

    private final String serverUrl;
    private final String userId;
    private final String nickname;
    private final String iconUrl;
    private final String openMusic;
    private final String roomId;
    private final String version;
    private final String cacert;
    private final String gameId;
    private final String tzId;
    /**
     * nameLength, sex, isVip and liveMode are kept as text, so equality is by exact string
     * content: "1" and "01" count as different values.
     */
    private final String nameLength;
    private final String sex;
    private final String isVip;
    private final String liveMode;
    private final int appVersion;
    private final String token;

    $AutoValue_GameServerParam(
            @Nullable String serverUrl,
            @Nullable String userId,
            @Nullable String nickname,
            @Nullable String iconUrl,
            @Nullable String openMusic,
            @Nullable String roomId,
            @Nullable String version,
            @Nullable String cacert,
            @Nullable String gameId,
            @Nullable String tzId,
            @Nullable String nameLength,
            @Nullable String sex,
            @Nullable String isVip,
            @Nullable String liveMode,
            int appVersion,
            @Nullable String token) {
        // No argument is checked here, so every string may be null; appVersion is a primitive and
        // so always carries a number.
        this.serverUrl = serverUrl;
        this.userId = userId;
        this.nickname = nickname;
        this.iconUrl = iconUrl;
        this.openMusic = openMusic;
        this.roomId = roomId;
        this.version = version;
        this.cacert = cacert;
        this.gameId = gameId;
        this.tzId = tzId;
        this.nameLength = nameLength;
        this.sex = sex;
        this.isVip = isVip;
        this.liveMode = liveMode;
        this.appVersion = appVersion;
        this.token = token;
    }

    /**
     * Each accessor returns the stored value unchanged, including null.
     */
    @Nullable
    @Override
    public String serverUrl() {
        return serverUrl;
    }

    @Nullable
    @Override
    public String userId() {
        return userId;
    }

    @Nullable
    @Override
    public String nickname() {
        return nickname;
    }

    @Nullable
    @Override
    public String iconUrl() {
        return iconUrl;
    }

    @Nullable
    @Override
    public String openMusic() {
        return openMusic;
    }

    @Nullable
    @Override
    public String roomId() {
        return roomId;
    }

    @Nullable
    @Override
    public String version() {
        return version;
    }

    @Nullable
    @Override
    public String cacert() {
        return cacert;
    }

    @Nullable
    @Override
    public String gameId() {
        return gameId;
    }

    @Nullable
    @Override
    public String tzId() {
        return tzId;
    }

    @Nullable
    @Override
    public String nameLength() {
        return nameLength;
    }

    @Nullable
    @Override
    public String sex() {
        return sex;
    }

    @Nullable
    @Override
    public String isVip() {
        return isVip;
    }

    @Nullable
    @Override
    public String liveMode() {
        return liveMode;
    }

    @Override
    public int appVersion() {
        return appVersion;
    }

    @Nullable
    @Override
    public String token() {
        return token;
    }

    /**
     * Prints every field in constructor order and shows absent strings as the text null.
     */
    @Override
    public String toString() {
        return "GameServerParam{"
                + "serverUrl=" + serverUrl + ", "
                + "userId=" + userId + ", "
                + "nickname=" + nickname + ", "
                + "iconUrl=" + iconUrl + ", "
                + "openMusic=" + openMusic + ", "
                + "roomId=" + roomId + ", "
                + "version=" + version + ", "
                + "cacert=" + cacert + ", "
                + "gameId=" + gameId + ", "
                + "tzId=" + tzId + ", "
                + "nameLength=" + nameLength + ", "
                + "sex=" + sex + ", "
                + "isVip=" + isVip + ", "
                + "liveMode=" + liveMode + ", "
                + "appVersion=" + appVersion + ", "
                + "token=" + token
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof GameServerParam) {
            GameServerParam that = (GameServerParam) o;
            // Each string field follows one pattern: null equals only null, and otherwise
            // String.equals decides. appVersion is compared with ==. The other object is read
            // through its accessors, so any GameServerParam implementation with the same values
            // compares equal.
            return (this.serverUrl == null ? that.serverUrl() == null : this.serverUrl.equals(that.serverUrl()))
                    && (this.userId == null ? that.userId() == null : this.userId.equals(that.userId()))
                    && (this.nickname == null ? that.nickname() == null : this.nickname.equals(that.nickname()))
                    && (this.iconUrl == null ? that.iconUrl() == null : this.iconUrl.equals(that.iconUrl()))
                    && (this.openMusic == null ? that.openMusic() == null : this.openMusic.equals(that.openMusic()))
                    && (this.roomId == null ? that.roomId() == null : this.roomId.equals(that.roomId()))
                    && (this.version == null ? that.version() == null : this.version.equals(that.version()))
                    && (this.cacert == null ? that.cacert() == null : this.cacert.equals(that.cacert()))
                    && (this.gameId == null ? that.gameId() == null : this.gameId.equals(that.gameId()))
                    && (this.tzId == null ? that.tzId() == null : this.tzId.equals(that.tzId()))
                    && (this.nameLength == null ? that.nameLength() == null : this.nameLength.equals(that.nameLength()))
                    && (this.sex == null ? that.sex() == null : this.sex.equals(that.sex()))
                    && (this.isVip == null ? that.isVip() == null : this.isVip.equals(that.isVip()))
                    && (this.liveMode == null ? that.liveMode() == null : this.liveMode.equals(that.liveMode()))
                    && (this.appVersion == that.appVersion())
                    && (this.token == null ? that.token() == null : this.token.equals(that.token()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts from 1 and, for each field in declaration order, multiplies by 1000003 and XORs
        // in that field's hash, using 0 for null; int overflow simply wraps. Because equals
        // compares exactly these fields, equal objects get equal hashes.
        int h = 1;
        h *= 1000003;
        h ^= (serverUrl == null) ? 0 : serverUrl.hashCode();
        h *= 1000003;
        h ^= (userId == null) ? 0 : userId.hashCode();
        h *= 1000003;
        h ^= (nickname == null) ? 0 : nickname.hashCode();
        h *= 1000003;
        h ^= (iconUrl == null) ? 0 : iconUrl.hashCode();
        h *= 1000003;
        h ^= (openMusic == null) ? 0 : openMusic.hashCode();
        h *= 1000003;
        h ^= (roomId == null) ? 0 : roomId.hashCode();
        h *= 1000003;
        h ^= (version == null) ? 0 : version.hashCode();
        h *= 1000003;
        h ^= (cacert == null) ? 0 : cacert.hashCode();
        h *= 1000003;
        h ^= (gameId == null) ? 0 : gameId.hashCode();
        h *= 1000003;
        h ^= (tzId == null) ? 0 : tzId.hashCode();
        h *= 1000003;
        h ^= (nameLength == null) ? 0 : nameLength.hashCode();
        h *= 1000003;
        h ^= (sex == null) ? 0 : sex.hashCode();
        h *= 1000003;
        h ^= (isVip == null) ? 0 : isVip.hashCode();
        h *= 1000003;
        h ^= (liveMode == null) ? 0 : liveMode.hashCode();
        h *= 1000003;
        // appVersion contributes its raw int value, while the strings contribute String.hashCode.
        h ^= appVersion;
        h *= 1000003;
        h ^= (token == null) ? 0 : token.hashCode();
        return h;
    }

    /**
     * Mutable, chainable accumulator for the sixteen values. It can be reused: build() reads the
     * current fields and leaves them in place, so repeated build() calls give equal but separate
     * objects, and later setter calls do not affect objects already built.
     */
    static final class Builder extends GameServerParam.Builder {
        private String serverUrl;
        private String userId;
        private String nickname;
        private String iconUrl;
        private String openMusic;
        private String roomId;
        private String version;
        private String cacert;
        private String gameId;
        private String tzId;
        private String nameLength;
        private String sex;
        private String isVip;
        private String liveMode;
        /**
         * Boxed so that null can mean "never set", which build() reports as missing; the string
         * fields need no such marker because null is a valid value for them.
         */
        private Integer appVersion;
        private String token;

        /**
         * Starts with every field null, so appVersion must be set before build() succeeds.
         */
        Builder() {
        }

        /**
         * Copies all sixteen values from an existing instance, boxing appVersion from the int, so
         * a builder made this way can be built at once. Changes to the builder leave the source
         * untouched. A null source throws NullPointerException on the first accessor call.
         */
        Builder(GameServerParam source) {
            this.serverUrl = source.serverUrl();
            this.userId = source.userId();
            this.nickname = source.nickname();
            this.iconUrl = source.iconUrl();
            this.openMusic = source.openMusic();
            this.roomId = source.roomId();
            this.version = source.version();
            this.cacert = source.cacert();
            this.gameId = source.gameId();
            this.tzId = source.tzId();
            this.nameLength = source.nameLength();
            this.sex = source.sex();
            this.isVip = source.isVip();
            this.liveMode = source.liveMode();
            this.appVersion = source.appVersion();
            this.token = source.token();
        }

        /**
         * Each setter overwrites the stored value, so the last call wins, and returns this so
         * calls can chain; passing null clears a string set earlier.
         */
        @Override
        public GameServerParam.Builder serverUrl(@Nullable String serverUrl) {
            this.serverUrl = serverUrl;
            return this;
        }

        @Override
        public GameServerParam.Builder userId(@Nullable String userId) {
            this.userId = userId;
            return this;
        }

        @Override
        public GameServerParam.Builder nickname(@Nullable String nickname) {
            this.nickname = nickname;
            return this;
        }

        @Override
        public GameServerParam.Builder iconUrl(@Nullable String iconUrl) {
            this.iconUrl = iconUrl;
            return this;
        }

        @Override
        public GameServerParam.Builder openMusic(@Nullable String openMusic) {
            this.openMusic = openMusic;
            return this;
        }

        @Override
        public GameServerParam.Builder roomId(@Nullable String roomId) {
            this.roomId = roomId;
            return this;
        }

        @Override
        public GameServerParam.Builder version(@Nullable String version) {
            this.version = version;
            return this;
        }

        @Override
        public GameServerParam.Builder cacert(@Nullable String cacert) {
            this.cacert = cacert;
            return this;
        }

        @Override
        public GameServerParam.Builder gameId(@Nullable String gameId) {
            this.gameId = gameId;
            return this;
        }

        @Override
        public GameServerParam.Builder tzId(@Nullable String tzId) {
            this.tzId = tzId;
            return this;
        }

        @Override
        public GameServerParam.Builder nameLength(@Nullable String nameLength) {
            this.nameLength = nameLength;
            return this;
        }

        @Override
        public GameServerParam.Builder sex(@Nullable String sex) {
            this.sex = sex;
            return this;
        }

        @Override
        public GameServerParam.Builder isVip(@Nullable String isVip) {
            this.isVip = isVip;
            return this;
        }

        @Override
        public GameServerParam.Builder liveMode(@Nullable String liveMode) {
            this.liveMode = liveMode;
            return this;
        }

        /**
         * The int is autoboxed into the Integer field, which is what marks appVersion as present;
         * a value of 0 still counts as set.
         */
        @Override
        public GameServerParam.Builder appVersion(int appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        @Override
        public GameServerParam.Builder token(@Nullable String token) {
            this.token = token;
            return this;
        }

        @Override
        public GameServerParam build() {
            // Collects the names of unset required properties, each preceded by a space, so the
            // message reads "Missing required properties: appVersion" when appVersion was never
            // given.
            String missing = "";
            if (this.appVersion == null) {
                missing += " appVersion";
            }
            // Fails before constructing anything, so no partly filled instance is produced; the
            // builder keeps its state and can be completed and built again.
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Passes the fields to the concrete subclass in constructor parameter order;
            // appVersion is unboxed here, and the check above guarantees it is non-null.
            return new AutoValue_GameServerParam(
                    this.serverUrl,
                    this.userId,
                    this.nickname,
                    this.iconUrl,
                    this.openMusic,
                    this.roomId,
                    this.version,
                    this.cacert,
                    this.gameId,
                    this.tzId,
                    this.nameLength,
                    this.sex,
                    this.isVip,
                    this.liveMode,
                    this.appVersion,
                    this.token);
        }

    }

}
