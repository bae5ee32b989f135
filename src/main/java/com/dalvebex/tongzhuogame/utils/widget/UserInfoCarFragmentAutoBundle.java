/*
 * Moves a user info card fragment's arguments between its Fragment arguments and its fields. There
 * are three required values (long mUid, long reported_room_id, boolean needImage) and three
 * optional ones (boolean isGame, String mChannel, boolean isLiver). Builder takes the required
 * values in its constructor and adds optional ones through with-calls before setting the Bundle on
 * a fragment. bind(target) reads the arguments into the fields, and pack writes them out.
 */
package com.dalvebex.tongzhuogame.utils.widget;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public final class UserInfoCarFragmentAutoBundle {

    @NonNull
    public static Builder builder(long mUid, long reported_room_id, boolean needImage) {
        return new Builder(mUid, reported_room_id, needImage);
    }

    /**
     * With no arguments set this does nothing, and every field keeps its current value.
     */
    public static void bind(@NonNull UserInfoCarFragment target) {
        if (target.getArguments() != null) {
            bind(target, target.getArguments());
        }
    }

    public static void bind(@NonNull UserInfoCarFragment target, @NonNull Bundle parameters) {
        if (!parameters.containsKey("mUid")) {
            throw new IllegalStateException("mUid is required, but not found in the bundle.");
        }

        target.mUid = parameters.getLong("mUid");
        // Each required value is assigned right after its own check, so a Bundle holding mUid but
        // lacking reported_room_id throws with mUid already updated.
        if (!parameters.containsKey("reported_room_id")) {
            throw new IllegalStateException("reported_room_id is required, but not found in the bundle.");
        }

        target.reported_room_id = parameters.getLong("reported_room_id");
        if (!parameters.containsKey("needImage")) {
            throw new IllegalStateException("needImage is required, but not found in the bundle.");
        }

        target.needImage = parameters.getBoolean("needImage");
        // Optional keys are copied only when present, so an absent boolean keeps its current value
        // rather than becoming false.
        if (parameters.containsKey("isGame")) {
            target.isGame = parameters.getBoolean("isGame");
        }
        if (parameters.containsKey("mChannel")) {
            target.mChannel = parameters.getString("mChannel");
        }
        if (parameters.containsKey("isLiver")) {
            target.isLiver = parameters.getBoolean("isLiver");
        }
    }

    public static void pack(@NonNull UserInfoCarFragment target, @NonNull Bundle parameters) {
        parameters.putLong("mUid", target.mUid);
        parameters.putLong("reported_room_id", target.reported_room_id);
        parameters.putBoolean("needImage", target.needImage);
        parameters.putBoolean("isGame", target.isGame);

        // A null mChannel is left out rather than written, so binding the result leaves the
        // target's mChannel unchanged instead of clearing it.
        if (target.mChannel != null) {
            parameters.putString("mChannel", target.mChannel);
        }
        parameters.putBoolean("isLiver", target.isLiver);
    }

    public static final class Builder {
        private final Bundle bundler;

        public Builder(long mUid, long reported_room_id, boolean needImage) {
            bundler = new Bundle();
            bundler.putLong("mUid", mUid);
            bundler.putLong("reported_room_id", reported_room_id);
            bundler.putBoolean("needImage", needImage);
        }

        @NonNull
        public Builder withGame(boolean isGame) {
            bundler.putBoolean("isGame", isGame);
            return this;
        }

        @NonNull
        public Builder withChannel(@Nullable String mChannel) {
            // Passing null does nothing and does not remove an earlier value:
            // withChannel("a").withChannel(null) still carries "a".
            if (mChannel != null) bundler.putString("mChannel", mChannel);
            return this;
        }

        @NonNull
        public Builder withLiver(boolean isLiver) {
            bundler.putBoolean("isLiver", isLiver);
            return this;
        }

        @NonNull
        public UserInfoCarFragment toFragment() {
            // The fragment receives the builder's own Bundle; no copy is made here.
            UserInfoCarFragment fragment = new UserInfoCarFragment();
            fragment.setArguments(bundler);
            return fragment;
        }

        @NonNull
        public UserInfoCarFragment fillFragment(@NonNull UserInfoCarFragment fragment) {
            fragment.setArguments(bundler);
            return fragment;
        }

        @NonNull
        public Bundle toBundle() {
            return bundler;
        }
    }

}
