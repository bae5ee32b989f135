/*
 * Carries the two required strings "feed_id" and "channel" into a StarUserListFragment through its
 * arguments Bundle, and reads them back into its fields. The builder's constructor writes both
 * keys. bind throws if either key is absent, and pack throws if either field is null. bind with no
 * arguments Bundle does nothing.
 */
package com.dalvebex.tongzhuogame.ui.feed_list;

import android.os.Bundle;
import android.support.annotation.NonNull;

public final class StarUserListFragmentAutoBundle {

    @NonNull
    public static StarUserListFragmentBuilder builder(@NonNull String feed_id, @NonNull String channel) {
        return new StarUserListFragmentBuilder(feed_id, channel);
    }

    public static void bind(@NonNull StarUserListFragment target) {
        Bundle bundle = target.getArguments();
        if (bundle != null) {
            bind(target, bundle);
        }
    }

    /**
     * Keys are checked in order, so a bundle with feed_id but no channel sets feedId and then
     * throws.
     */
    public static void bind(@NonNull StarUserListFragment target, @NonNull Bundle bundle) {
        if (!bundle.containsKey("feed_id")) {
            throw new IllegalStateException("feed_id is required, but not found in the bundle.");
        }
        target.feedId = bundle.getString("feed_id");
        if (!bundle.containsKey("channel")) {
            throw new IllegalStateException("channel is required, but not found in the bundle.");
        }
        target.channel = bundle.getString("channel");
    }

    /**
     * A null feedId throws before anything is written. A null channel throws after feed_id is
     * already in state.
     */
    public static void pack(@NonNull StarUserListFragment source, @NonNull Bundle state) {
        if (source.feedId == null) {
            throw new IllegalStateException("feed_id must not be null.");
        }
        state.putString("feed_id", source.feedId);
        if (source.channel != null) {
            state.putString("channel", source.channel);
            return;
        }
        throw new IllegalStateException("channel must not be null.");
    }

    public static final class StarUserListFragmentBuilder {
        private final Bundle mBundle = new Bundle();

        /**
         * putString still creates each key when given null, so bind would pass the presence checks
         * and set that field to null.
         */
        public StarUserListFragmentBuilder(@NonNull String feed_id, @NonNull String channel) {
            this.mBundle.putString("feed_id", feed_id);
            this.mBundle.putString("channel", channel);
        }

        @NonNull
        public StarUserListFragment createFragment() {
            StarUserListFragment starUserListFragment = new StarUserListFragment();
            starUserListFragment.setArguments(this.mBundle);
            return starUserListFragment;
        }

        @NonNull
        public StarUserListFragment attachTo(@NonNull StarUserListFragment starUserListFragment) {
            starUserListFragment.setArguments(this.mBundle);
            return starUserListFragment;
        }

        @NonNull
        public Bundle getBundle() {
            return this.mBundle;
        }
    }
}
