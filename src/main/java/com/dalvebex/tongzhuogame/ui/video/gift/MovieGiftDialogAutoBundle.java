/*
 * Moves a MovieGiftDialog's arguments between a Bundle and its fields: a required MovieListData,
 * an optional list of online user ids and an optional target uid. builder(data) seeds the Bundle
 * with the data, withOnlineUsers and withToUid add the optional keys, and build() or buildInto()
 * attaches the Bundle. bind copies the values back, and pack writes the fields out, for example to
 * save state.
 */
package com.dalvebex.tongzhuogame.ui.video.gift;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.dalvebex.model.video.MovieListData;

import java.util.ArrayList;

public final class MovieGiftDialogAutoBundle {

    @NonNull
    public static MovieGiftDialogAutoBundle.Builder builder(@NonNull MovieListData data) {
        return new MovieGiftDialogAutoBundle.Builder(data);
    }

    public static void bind(@NonNull MovieGiftDialog target) {
        if (target.getArguments() != null) {
            bind(target, target.getArguments());
        }
    }

    /**
     * Only "mData" is required. The other two keys are copied only when present, so an absent one
     * leaves the field's current value in place.
     */
    public static void bind(@NonNull MovieGiftDialog target, @NonNull Bundle args) {
        if (!args.containsKey("mData")) {
            throw new IllegalStateException("mData is required, but not found in the bundle.");
        }
        target.movieData = args.getParcelable("mData");
        if (args.containsKey("mOnlineUsers")) {
            // The list is stored as a Serializable, so reading it back needs an unchecked cast to
            // ArrayList<Long>.
            target.onlineUserIds = (ArrayList<Long>) args.getSerializable("mOnlineUsers");
        }
        if (args.containsKey("mToUid")) {
            target.toUid = args.getLong("mToUid");
        }
    }

    /**
     * The user id list is skipped when null, matching withOnlineUsers. toUid is a long and is
     * always written, so a packed Bundle always carries "mToUid".
     */
    public static void pack(@NonNull MovieGiftDialog source, @NonNull Bundle args) {
        if (source.movieData == null) {
            throw new IllegalStateException("mData must not be null.");
        }
        args.putParcelable("mData", source.movieData);
        if (source.onlineUserIds != null) {
            args.putSerializable("mOnlineUsers", source.onlineUserIds);
        }
        args.putLong("mToUid", source.toUid);
    }

    public static final class Builder {
        private final Bundle mArguments;

        public Builder(@NonNull MovieListData data) {
            mArguments = new Bundle();
            mArguments.putParcelable("mData", data);
        }

        @NonNull
        public MovieGiftDialogAutoBundle.Builder withOnlineUsers(
                @Nullable ArrayList<Long> onlineUsers) {
            // Leaving the key out for null means bind later skips it rather than assigning null.
            if (onlineUsers != null) {
                mArguments.putSerializable("mOnlineUsers", onlineUsers);
            }
            return this;
        }

        @NonNull
        public MovieGiftDialogAutoBundle.Builder withToUid(long toUid) {
            mArguments.putLong("mToUid", toUid);
            return this;
        }

        @NonNull
        public MovieGiftDialog build() {
            MovieGiftDialog fragment = new MovieGiftDialog();
            fragment.setArguments(mArguments);
            return fragment;
        }

        @NonNull
        public MovieGiftDialog buildInto(@NonNull MovieGiftDialog target) {
            target.setArguments(mArguments);
            return target;
        }

        @NonNull
        public Bundle getArguments() {
            return mArguments;
        }
    }
}
