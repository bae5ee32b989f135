/*
 * Carries the required "tag_id" long into a TagFeedsFragment through its arguments Bundle and
 * reads it back into tagId. The builder writes the key at construction. bind rejects a bundle
 * without it, and pack saves it unconditionally.
 */
package com.dalvebex.tongzhuogame.ui.feed_list;

import android.os.Bundle;
import android.support.annotation.NonNull;

public final class TagFeedsFragmentAutoBundle {

    @NonNull
    public static TagFeedsFragmentBuilder builder(long tag_id) {
        return new TagFeedsFragmentBuilder(tag_id);
    }

    /**
     * With no arguments set, tagId keeps its current value and nothing throws.
     */
    public static void bind(@NonNull TagFeedsFragment target) {
        Bundle bundle = target.getArguments();
        if (bundle != null) {
            bind(target, bundle);
        }
    }

    /**
     * Only presence is checked; any long value, including zero, is accepted.
     */
    public static void bind(@NonNull TagFeedsFragment target, @NonNull Bundle bundle) {
        if (!bundle.containsKey("tag_id")) {
            throw new IllegalStateException("tag_id is required, but not found in the bundle.");
        }
        target.tagId = bundle.getLong("tag_id");
    }

    /**
     * tagId is a primitive, so it is always written and a later bind passes its required-key
     * check.
     */
    public static void pack(@NonNull TagFeedsFragment source, @NonNull Bundle state) {
        state.putLong("tag_id", source.tagId);
    }

    public static final class TagFeedsFragmentBuilder {
        private final Bundle mBundle = new Bundle();

        /**
         * Requiring the id here means every bundle from this builder satisfies bind.
         */
        public TagFeedsFragmentBuilder(long tag_id) {
            this.mBundle.putLong("tag_id", tag_id);
        }

        @NonNull
        public TagFeedsFragment createFragment() {
            TagFeedsFragment tagFeedsFragment = new TagFeedsFragment();
            tagFeedsFragment.setArguments(this.mBundle);
            return tagFeedsFragment;
        }

        @NonNull
        public TagFeedsFragment attachTo(@NonNull TagFeedsFragment tagFeedsFragment) {
            tagFeedsFragment.setArguments(this.mBundle);
            return tagFeedsFragment;
        }

        @NonNull
        public Bundle getBundle() {
            return this.mBundle;
        }
    }
}
