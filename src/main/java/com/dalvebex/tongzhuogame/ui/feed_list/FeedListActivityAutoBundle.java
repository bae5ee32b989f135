/*
 * Moves FeedListActivity's launch values between the activity's fields, an Intent, and a
 * saved-state Bundle under fixed string keys. The builder collects values into a Bundle and places
 * them in an Intent. bind copies back only the keys present, so a missing key leaves the field's
 * current value. pack writes the fields for saved state, and bind restores them from that state.
 */
package com.dalvebex.tongzhuogame.ui.feed_list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public final class FeedListActivityAutoBundle {

    @NonNull
    public static FeedListActivityBuilder builder() {
        return new FeedListActivityBuilder();
    }

    /**
     * An intent with no extras leaves every field untouched.
     */
    public static void bind(@NonNull FeedListActivity target, @NonNull Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            bind(target, bundle);
        }
    }

    /**
     * Each key is read only if present, so a partial bundle updates just those fields. For
     * example, a bundle with only "mode" sets mode and keeps feedId as it was.
     */
    public static void bind(@NonNull FeedListActivity target, @NonNull Bundle bundle) {
        if (bundle.containsKey("feed_id")) {
            target.feedId = bundle.getString("feed_id");
        }
        if (bundle.containsKey("channel")) {
            target.channel = bundle.getString("channel");
        }
        if (bundle.containsKey("comment_id")) {
            target.commentId = bundle.getLong("comment_id");
        }
        if (bundle.containsKey("need_show_keyboard")) {
            target.needShowKeyboard = bundle.getBoolean("need_show_keyboard");
        }
        if (bundle.containsKey("need_show_gift")) {
            target.needShowGift = bundle.getBoolean("need_show_gift");
        }
        if (bundle.containsKey("mode")) {
            target.mode = bundle.getInt("mode");
        }
        if (bundle.containsKey("uid")) {
            target.uid = bundle.getLong("uid");
        }
        if (bundle.containsKey("tag_id")) {
            target.tagId = bundle.getLong("tag_id");
        }
        if (bundle.containsKey("target")) {
            target.target = bundle.getInt("target");
        }
    }

    /**
     * The String fields are written only when non-null, so a later bind leaves them at their
     * defaults. Every primitive field is always written.
     */
    public static void pack(@NonNull FeedListActivity source, @NonNull Bundle state) {
        if (source.feedId != null) {
            state.putString("feed_id", source.feedId);
        }
        if (source.channel != null) {
            state.putString("channel", source.channel);
        }
        state.putLong("comment_id", source.commentId);
        state.putBoolean("need_show_keyboard", source.needShowKeyboard);
        state.putBoolean("need_show_gift", source.needShowGift);
        state.putInt("mode", source.mode);
        state.putLong("uid", source.uid);
        state.putLong("tag_id", source.tagId);
        state.putInt("target", source.target);
    }

    public static final class FeedListActivityBuilder {
        /**
         * Every setter writes into this one Bundle, and getBundle returns that same instance.
         */
        private final Bundle mBundle = new Bundle();

        @NonNull
        public FeedListActivityBuilder feedId(@Nullable String feedId) {
            // A null feedId adds no key, so the activity's feedId keeps its default when bound.
            if (feedId != null) {
                this.mBundle.putString("feed_id", feedId);
            }
            return this;
        }

        @NonNull
        public FeedListActivityBuilder channel(@Nullable String channel) {
            // As with feedId, a null channel is skipped rather than stored.
            if (channel != null) {
                this.mBundle.putString("channel", channel);
            }
            return this;
        }

        @NonNull
        public FeedListActivityBuilder commentId(long commentId) {
            this.mBundle.putLong("comment_id", commentId);
            return this;
        }

        @NonNull
        public FeedListActivityBuilder needShowKeyboard(boolean needShowKeyboard) {
            this.mBundle.putBoolean("need_show_keyboard", needShowKeyboard);
            return this;
        }

        @NonNull
        public FeedListActivityBuilder needShowGift(boolean needShowGift) {
            this.mBundle.putBoolean("need_show_gift", needShowGift);
            return this;
        }

        @NonNull
        public FeedListActivityBuilder mode(int mode) {
            this.mBundle.putInt("mode", mode);
            return this;
        }

        @NonNull
        public FeedListActivityBuilder uid(long uid) {
            this.mBundle.putLong("uid", uid);
            return this;
        }

        @NonNull
        public FeedListActivityBuilder tagId(long tagId) {
            this.mBundle.putLong("tag_id", tagId);
            return this;
        }

        @NonNull
        public FeedListActivityBuilder target(int target) {
            this.mBundle.putInt("target", target);
            return this;
        }

        @NonNull
        public Intent createIntent(@NonNull Context context) {
            // Builds an explicit intent for FeedListActivity and adds the collected entries to its
            // extras.
            Intent intent = new Intent(context, FeedListActivity.class);
            intent.putExtras(this.mBundle);
            return intent;
        }

        @NonNull
        public Intent fillIntent(@NonNull Intent intent) {
            // For an intent created elsewhere; the collected entries are added to whatever extras
            // it already has.
            intent.putExtras(this.mBundle);
            return intent;
        }

        @NonNull
        public Bundle getBundle() {
            return this.mBundle;
        }
    }
}
