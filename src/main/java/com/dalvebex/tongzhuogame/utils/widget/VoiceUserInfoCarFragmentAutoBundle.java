/*
 * Moves a fragment's arguments between its Fragment arguments and its fields. There are four
 * required values (longs mUid, reported_room_id and mRoomUid, and boolean needImage) and seven
 * optional ones (Strings channel and mTips, and booleans isLiver, isStreet, isParty, isGame and
 * isStar). Builder fixes the required four in its constructor and adds optional ones through
 * with-calls; toFragment or fillFragment then sets the Bundle as the fragment's arguments.
 * bind(target) copies them into the fields, and pack writes the fields back. Each key equals its
 * field's name, so bind, pack and Builder must agree on every string.
 */
package com.dalvebex.tongzhuogame.utils.widget;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public final class VoiceUserInfoCarFragmentAutoBundle {

    @NonNull
    public static Builder builder(long mUid, long reported_room_id, boolean needImage, long mRoomUid) {
        return new Builder(mUid, reported_room_id, needImage, mRoomUid);
    }

    /**
     * Returns without changes when no arguments are set, so none of the four required checks runs.
     */
    public static void bind(@NonNull VoiceUserInfoCarFragment target) {
        if (target.getArguments() != null) {
            bind(target, target.getArguments());
        }
    }

    public static void bind(@NonNull VoiceUserInfoCarFragment target, @NonNull Bundle parameters) {
        if (!parameters.containsKey("mUid")) {
            throw new IllegalStateException("mUid is required, but not found in the bundle.");
        }

        target.mUid = parameters.getLong("mUid");
        if (!parameters.containsKey("reported_room_id")) {
            throw new IllegalStateException("reported_room_id is required, but not found in the bundle.");
        }

        target.reported_room_id = parameters.getLong("reported_room_id");
        if (!parameters.containsKey("needImage")) {
            throw new IllegalStateException("needImage is required, but not found in the bundle.");
        }

        target.needImage = parameters.getBoolean("needImage");
        // Checks and assignments alternate, so a Bundle missing only mRoomUid throws after mUid,
        // reported_room_id and needImage have already been set.
        if (!parameters.containsKey("mRoomUid")) {
            throw new IllegalStateException("mRoomUid is required, but not found in the bundle.");
        }

        target.mRoomUid = parameters.getLong("mRoomUid");
        // Optional keys are copied only when present, so an absent boolean keeps the field's
        // current value rather than false.
        if (parameters.containsKey("channel")) {
            target.channel = parameters.getString("channel");
        }
        if (parameters.containsKey("isLiver")) {
            target.isLiver = parameters.getBoolean("isLiver");
        }
        if (parameters.containsKey("isStreet")) {
            target.isStreet = parameters.getBoolean("isStreet");
        }
        if (parameters.containsKey("mTips")) {
            target.mTips = parameters.getString("mTips");
        }
        if (parameters.containsKey("isParty")) {
            target.isParty = parameters.getBoolean("isParty");
        }
        if (parameters.containsKey("isGame")) {
            target.isGame = parameters.getBoolean("isGame");
        }
        if (parameters.containsKey("isStar")) {
            target.isStar = parameters.getBoolean("isStar");
        }
    }

    /**
     * Every required and boolean field is always written; the two Strings are written only when
     * they are non-null.
     */
    public static void pack(@NonNull VoiceUserInfoCarFragment target, @NonNull Bundle parameters) {
        parameters.putLong("mUid", target.mUid);
        parameters.putLong("reported_room_id", target.reported_room_id);
        parameters.putBoolean("needImage", target.needImage);
        parameters.putLong("mRoomUid", target.mRoomUid);

        // Skipping a null channel means a later bind on this Bundle leaves the target's channel as
        // it was instead of setting it to null.
        if (target.channel != null) {
            parameters.putString("channel", target.channel);
        }
        parameters.putBoolean("isLiver", target.isLiver);
        parameters.putBoolean("isStreet", target.isStreet);

        if (target.mTips != null) {
            parameters.putString("mTips", target.mTips);
        }
        parameters.putBoolean("isParty", target.isParty);
        parameters.putBoolean("isGame", target.isGame);
        parameters.putBoolean("isStar", target.isStar);
    }

    public static final class Builder {
        private final Bundle bundler;

        public Builder(long mUid, long reported_room_id, boolean needImage, long mRoomUid) {
            bundler = new Bundle();
            bundler.putLong("mUid", mUid);
            bundler.putLong("reported_room_id", reported_room_id);
            bundler.putBoolean("needImage", needImage);
            bundler.putLong("mRoomUid", mRoomUid);
        }

        @NonNull
        public Builder withChannel(@Nullable String channel) {
            // A null argument is ignored and does not clear a channel put earlier.
            if (channel != null) bundler.putString("channel", channel);
            return this;
        }

        @NonNull
        public Builder withLiver(boolean isLiver) {
            bundler.putBoolean("isLiver", isLiver);
            return this;
        }

        @NonNull
        public Builder withStreet(boolean isStreet) {
            bundler.putBoolean("isStreet", isStreet);
            return this;
        }

        @NonNull
        public Builder withTips(@Nullable String mTips) {
            // Same rule as withChannel: withTips("x").withTips(null) still carries "x" under
            // mTips.
            if (mTips != null) bundler.putString("mTips", mTips);
            return this;
        }

        @NonNull
        public Builder withParty(boolean isParty) {
            bundler.putBoolean("isParty", isParty);
            return this;
        }

        @NonNull
        public Builder withGame(boolean isGame) {
            bundler.putBoolean("isGame", isGame);
            return this;
        }

        @NonNull
        public Builder withStar(boolean isStar) {
            bundler.putBoolean("isStar", isStar);
            return this;
        }

        @NonNull
        public VoiceUserInfoCarFragment toFragment() {
            // No copy is made; the new fragment gets the builder's own Bundle as its arguments.
            VoiceUserInfoCarFragment fragment = new VoiceUserInfoCarFragment();
            fragment.setArguments(bundler);
            return fragment;
        }

        @NonNull
        public VoiceUserInfoCarFragment fillFragment(@NonNull VoiceUserInfoCarFragment fragment) {
            fragment.setArguments(bundler);
            return fragment;
        }

        /**
         * Hands out the builder's own Bundle, so it reflects any with-calls made after this
         * returns.
         */
        @NonNull
        public Bundle toBundle() {
            return bundler;
        }
    }

}
