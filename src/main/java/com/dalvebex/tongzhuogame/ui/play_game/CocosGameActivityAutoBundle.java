/*
 * Moves the launch arguments of CocosGameActivity between a Bundle or Intent and the activity's
 * fields. The builder writes the seven required values in its constructor and optional ones
 * through chained with* calls, then createIntent or fillIntent puts that Bundle into an Intent. On
 * the receiving side, bind copies each required key into its field and throws
 * IllegalStateException for the first one missing, while optional keys are copied only when
 * present. pack writes the fields back into a Bundle under the same key strings, so all three
 * paths must keep identical key names.
 */
package com.dalvebex.tongzhuogame.ui.play_game;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.dalvebex.tongzhuogame.ws.messages.MatchUser;

public final class CocosGameActivityAutoBundle {

    /**
     * Shortcut for the builder constructor, taking the same seven required values in the same
     * order.
     */
    @NonNull
    public static CocosGameActivityBuilder builder(long mSelfUid, @NonNull String mSelfUserName, @NonNull String mSelfAvatar, @NonNull String gameInfoString, @NonNull String gameModel, @NonNull String search_path, @NonNull String xxtea_key) {
        return new CocosGameActivityBuilder(mSelfUid, mSelfUserName, mSelfAvatar, gameInfoString, gameModel, search_path, xxtea_key);
    }

    /**
     * With no extras at all this returns without touching any field and without checking the
     * required keys, so no exception is raised in that case.
     */
    public static void bind(@NonNull CocosGameActivity target, @NonNull Intent intent) {
        if (intent.getExtras() != null) {
            bind(target, intent.getExtras());
        }
    }

    /**
     * Keys are checked in a fixed order and fields are assigned as they pass, so a failure leaves
     * earlier fields set; e.g. a bundle holding only mSelfUid and mSelfUserName sets those two,
     * then throws for mSelfAvatar.
     */
    public static void bind(@NonNull CocosGameActivity target, @NonNull Bundle data) {
        if (!data.containsKey("mSelfUid")) {
            throw new IllegalStateException("mSelfUid is required, but not found in the bundle.");
        }
        // Only presence of the key is checked, not its value, so a key stored with a null string
        // passes and assigns null to the field.
        target.mSelfUid = data.getLong("mSelfUid");

        if (!data.containsKey("mSelfUserName")) {
            throw new IllegalStateException("mSelfUserName is required, but not found in the bundle.");
        }
        target.mSelfUserName = data.getString("mSelfUserName");

        if (!data.containsKey("mSelfAvatar")) {
            throw new IllegalStateException("mSelfAvatar is required, but not found in the bundle.");
        }
        target.mSelfAvatar = data.getString("mSelfAvatar");

        if (!data.containsKey("gameInfoString")) {
            throw new IllegalStateException("gameInfoString is required, but not found in the bundle.");
        }
        target.gameInfoString = data.getString("gameInfoString");

        if (!data.containsKey("gameModel")) {
            throw new IllegalStateException("gameModel is required, but not found in the bundle.");
        }
        target.gameModel = data.getString("gameModel");

        if (!data.containsKey("search_path")) {
            throw new IllegalStateException("search_path is required, but not found in the bundle.");
        }
        target.search_path = data.getString("search_path");

        if (!data.containsKey("xxtea_key")) {
            throw new IllegalStateException("xxtea_key is required, but not found in the bundle.");
        }
        target.xxtea_key = data.getString("xxtea_key");
        // Each optional key is copied only when present; when absent the field keeps whatever
        // value it already had.
        if (data.containsKey("isFromIm")) {
            target.isFromIm = data.getBoolean("isFromIm");
        }
        if (data.containsKey("matchUser")) {
            target.matchUser = data.getParcelable("matchUser");
        }
        if (data.containsKey("roomId")) {
            target.roomId = data.getString("roomId");
        }
        if (data.containsKey("userType")) {
            target.userType = data.getString("userType");
        }
        if (data.containsKey("fightId")) {
            target.fightId = data.getLong("fightId");
        }
        if (data.containsKey("isKnockout")) {
            target.isKnockout = data.getBoolean("isKnockout");
        }
        if (data.containsKey("gameServerDomain")) {
            target.gameServerDomain = data.getString("gameServerDomain");
        }
        if (data.containsKey("isViewer")) {
            target.isViewer = data.getBoolean("isViewer");
        }
        if (data.containsKey("isLive")) {
            target.isLive = data.getBoolean("isLive");
        }
        if (data.containsKey("mRecordId")) {
            target.mRecordId = data.getLong("mRecordId");
        }
    }

    /**
     * Required strings must be non-null or this throws, but earlier keys are already written, so
     * data may be left partly filled on failure.
     */
    public static void pack(@NonNull CocosGameActivity source, @NonNull Bundle data) {
        data.putLong("mSelfUid", source.mSelfUid);
        if (source.mSelfUserName == null) throw new IllegalStateException("mSelfUserName must not be null.");
        data.putString("mSelfUserName", source.mSelfUserName);
        if (source.mSelfAvatar == null) throw new IllegalStateException("mSelfAvatar must not be null.");
        data.putString("mSelfAvatar", source.mSelfAvatar);
        if (source.gameInfoString == null) throw new IllegalStateException("gameInfoString must not be null.");
        data.putString("gameInfoString", source.gameInfoString);
        if (source.gameModel == null) throw new IllegalStateException("gameModel must not be null.");
        data.putString("gameModel", source.gameModel);
        if (source.search_path == null) throw new IllegalStateException("search_path must not be null.");
        data.putString("search_path", source.search_path);
        if (source.xxtea_key == null) throw new IllegalStateException("xxtea_key must not be null.");
        data.putString("xxtea_key", source.xxtea_key);
        // Optional primitives are always written, so after pack the matching bind always finds
        // isFromIm, fightId, isKnockout, isViewer, isLive and mRecordId.
        data.putBoolean("isFromIm", source.isFromIm);
        // Optional object fields are written only when non-null; bind on the other side then
        // leaves the target's existing value in place.
        if (source.matchUser != null) data.putParcelable("matchUser", source.matchUser);
        if (source.roomId != null) data.putString("roomId", source.roomId);
        if (source.userType != null) data.putString("userType", source.userType);
        data.putLong("fightId", source.fightId);
        data.putBoolean("isKnockout", source.isKnockout);
        if (source.gameServerDomain != null) data.putString("gameServerDomain", source.gameServerDomain);
        data.putBoolean("isViewer", source.isViewer);
        data.putBoolean("isLive", source.isLive);
        data.putLong("mRecordId", source.mRecordId);
    }

    /**
     * Holds one Bundle for its whole life; every with* call mutates it and returns this, and
     * getBundle hands out that same instance.
     */
    public static final class CocosGameActivityBuilder {
        private final Bundle mBundle;

        /**
         * All required keys are stored here, so an Intent built from this builder passes bind's
         * required-key checks.
         */
        public CocosGameActivityBuilder(long mSelfUid, @NonNull String mSelfUserName, @NonNull String mSelfAvatar, @NonNull String gameInfoString, @NonNull String gameModel, @NonNull String search_path, @NonNull String xxtea_key) {
            mBundle = new Bundle();
            mBundle.putLong("mSelfUid", mSelfUid);
            mBundle.putString("mSelfUserName", mSelfUserName);
            mBundle.putString("mSelfAvatar", mSelfAvatar);
            mBundle.putString("gameInfoString", gameInfoString);
            mBundle.putString("gameModel", gameModel);
            mBundle.putString("search_path", search_path);
            mBundle.putString("xxtea_key", xxtea_key);
        }

        @NonNull
        public CocosGameActivityBuilder withFromIm(boolean isFromIm) {
            mBundle.putBoolean("isFromIm", isFromIm);
            return this;
        }
        @NonNull
        public CocosGameActivityBuilder withMatchUser(@Nullable MatchUser matchUser) {
            // A null argument leaves the key absent, or keeps a non-null value set by an earlier
            // call, so bind keeps the target field's default.
            if (matchUser != null) mBundle.putParcelable("matchUser", matchUser);
            return this;
        }
        @NonNull
        public CocosGameActivityBuilder withRoomId(@Nullable String roomId) {
            if (roomId != null) mBundle.putString("roomId", roomId);
            return this;
        }
        @NonNull
        public CocosGameActivityBuilder withUserType(@Nullable String userType) {
            if (userType != null) mBundle.putString("userType", userType);
            return this;
        }
        @NonNull
        public CocosGameActivityBuilder withFightId(long fightId) {
            // Calling a setter again with the same key replaces the earlier value.
            mBundle.putLong("fightId", fightId);
            return this;
        }
        @NonNull
        public CocosGameActivityBuilder withKnockout(boolean isKnockout) {
            mBundle.putBoolean("isKnockout", isKnockout);
            return this;
        }
        @NonNull
        public CocosGameActivityBuilder withGameServerDomain(@Nullable String gameServerDomain) {
            if (gameServerDomain != null) mBundle.putString("gameServerDomain", gameServerDomain);
            return this;
        }
        @NonNull
        public CocosGameActivityBuilder withViewer(boolean isViewer) {
            mBundle.putBoolean("isViewer", isViewer);
            return this;
        }
        @NonNull
        public CocosGameActivityBuilder withLive(boolean isLive) {
            mBundle.putBoolean("isLive", isLive);
            return this;
        }
        @NonNull
        public CocosGameActivityBuilder withRecordId(long mRecordId) {
            mBundle.putLong("mRecordId", mRecordId);
            return this;
        }

        @NonNull
        public Intent createIntent(@NonNull Context context) {
            // Explicit Intent that always targets CocosGameActivity.
            Intent intent = new Intent(context, CocosGameActivity.class);
            intent.putExtras(mBundle);
            return intent;
        }

        @NonNull
        public Intent fillIntent(@NonNull Intent intent) {
            intent.putExtras(mBundle);
            return intent;
        }

        @NonNull
        public Bundle getBundle() {
            return mBundle;
        }
    }
}
