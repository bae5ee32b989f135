/*
 * Carries the optional settings of IMConversationMessagesFragment through its arguments bundle.
 * The builder collects values and attaches the bundle to a new or existing fragment, bind copies
 * them from the arguments into the fragment's fields, and pack writes the fields back into a
 * bundle. No key is required here, and the key strings for these seven settings are the same ones
 * the activity version uses.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public final class IMConversationMessagesFragmentAutoBundle {
    @NonNull
    public static IMConversationMessagesFragmentBundleBuilder builder() {
        return new IMConversationMessagesFragmentBundleBuilder();
    }

    /**
     * Skips binding when no arguments were set, which leaves every field at its current value.
     */
    public static void bind(@NonNull IMConversationMessagesFragment target) {
        if (target.getArguments() != null) {
            bind(target, target.getArguments());
        }
    }

    /**
     * Each key is read only if it is present, so an empty bundle changes nothing. A key that is
     * present with a null string value sets its field to null.
     */
    public static void bind(@NonNull IMConversationMessagesFragment target, @NonNull android.os.Bundle extraReceiver) {
        if (extraReceiver.containsKey("mFromType")) {
            target.fromType = extraReceiver.getInt("mFromType");
        }
        if (extraReceiver.containsKey("mShouldRecordGreet")) {
            target.shouldRecordGreet = extraReceiver.getBoolean("mShouldRecordGreet");
        }
        if (extraReceiver.containsKey("restartType")) {
            target.restartType = extraReceiver.getString("restartType");
        }
        if (extraReceiver.containsKey("orderId")) {
            target.orderId = extraReceiver.getInt("orderId");
        }
        if (extraReceiver.containsKey("mChannel")) {
            target.channel = extraReceiver.getString("mChannel");
        }
        if (extraReceiver.containsKey("mBeginFrom")) {
            target.beginFrom = extraReceiver.getString("mBeginFrom");
        }
        if (extraReceiver.containsKey("mIsGroup")) {
            target.isGroup = extraReceiver.getBoolean("mIsGroup");
        }
    }

    /**
     * fromType, shouldRecordGreet, orderId and isGroup are always written, so binding the result
     * overwrites those fields even when they are 0 or false. restartType, channel and beginFrom
     * are written only when they are non-null.
     */
    public static void pack(@NonNull IMConversationMessagesFragment source, @NonNull android.os.Bundle intentBuilder) {
        intentBuilder.putInt("mFromType", source.fromType);
        intentBuilder.putBoolean("mShouldRecordGreet", source.shouldRecordGreet);
        if (source.restartType != null) {
            intentBuilder.putString("restartType", source.restartType);
        }
        intentBuilder.putInt("orderId", source.orderId);
        if (source.channel != null) {
            intentBuilder.putString("mChannel", source.channel);
        }
        if (source.beginFrom != null) {
            intentBuilder.putString("mBeginFrom", source.beginFrom);
        }
        intentBuilder.putBoolean("mIsGroup", source.isGroup);
    }

    /**
     * Starts from an empty bundle. Each with-call puts a value into it and returns this, and null
     * strings are dropped instead of stored.
     */
    public static final class IMConversationMessagesFragmentBundleBuilder {
        private final android.os.Bundle mBundle;

        public IMConversationMessagesFragmentBundleBuilder() {
            mBundle = new android.os.Bundle();
        }

        @NonNull
        public IMConversationMessagesFragmentAutoBundle.IMConversationMessagesFragmentBundleBuilder withFromType(int fromType) {
            mBundle.putInt("mFromType", fromType);
            return this;
        }

        @NonNull
        public IMConversationMessagesFragmentAutoBundle.IMConversationMessagesFragmentBundleBuilder withShouldRecordGreet(boolean shouldRecordGreet) {
            mBundle.putBoolean("mShouldRecordGreet", shouldRecordGreet);
            return this;
        }

        @NonNull
        public IMConversationMessagesFragmentAutoBundle.IMConversationMessagesFragmentBundleBuilder withRestartType(@Nullable String restartType) {
            if (restartType != null) {
                mBundle.putString("restartType", restartType);
            }
            return this;
        }

        @NonNull
        public IMConversationMessagesFragmentAutoBundle.IMConversationMessagesFragmentBundleBuilder withOrderId(int orderId) {
            mBundle.putInt("orderId", orderId);
            return this;
        }

        @NonNull
        public IMConversationMessagesFragmentAutoBundle.IMConversationMessagesFragmentBundleBuilder withChannel(@Nullable String channel) {
            if (channel != null) {
                mBundle.putString("mChannel", channel);
            }
            return this;
        }

        @NonNull
        public IMConversationMessagesFragmentAutoBundle.IMConversationMessagesFragmentBundleBuilder withBeginFrom(@Nullable String beginFrom) {
            if (beginFrom != null) {
                mBundle.putString("mBeginFrom", beginFrom);
            }
            return this;
        }

        @NonNull
        public IMConversationMessagesFragmentAutoBundle.IMConversationMessagesFragmentBundleBuilder withIsGroup(boolean isGroup) {
            mBundle.putBoolean("mIsGroup", isGroup);
            return this;
        }

        /**
         * Creates a fresh fragment with the collected bundle as its arguments. Calling build twice
         * gives both fragments the same bundle instance.
         */
        @NonNull
        public IMConversationMessagesFragment build() {
            IMConversationMessagesFragment fragment = new IMConversationMessagesFragment();
            fragment.setArguments(mBundle);
            return fragment;
        }

        /**
         * Sets the collected bundle as the arguments of an existing fragment, replacing any
         * arguments it had.
         */
        @NonNull
        public IMConversationMessagesFragment fillFragment(@NonNull IMConversationMessagesFragment fragment) {
            fragment.setArguments(mBundle);
            return fragment;
        }

        /**
         * Returns the live bundle, so it still reflects with-calls made after this point.
         */
        @NonNull
        public android.os.Bundle getBundle() {
            return mBundle;
        }
    }
}
