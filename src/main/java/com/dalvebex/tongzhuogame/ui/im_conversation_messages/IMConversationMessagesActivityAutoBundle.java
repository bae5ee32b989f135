/*
 * Moves the arguments of IMConversationMessagesActivity between the activity's fields and an
 * Android Bundle under fixed string keys. A caller starts with builder, which requires the
 * conversation id, name and avatar strings, chains optional with-calls, and then gets an Intent
 * from createIntent or fillIntent. The activity reads the extras back with bind, and pack writes
 * its current fields into a bundle. bind, pack and the builder must use the same key strings, and
 * several of those keys carry an m prefix that the field names lack.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public final class IMConversationMessagesActivityAutoBundle {
    @NonNull
    public static IMConversationMessagesActivityBundleBuilder builder(@NonNull String conversationId,
                                                                      @NonNull String toName, @NonNull String toAvatar) {
        return new IMConversationMessagesActivityBundleBuilder(conversationId, toName, toAvatar);
    }

    /**
     * Does nothing when the intent has no extras, so the required-key checks run only once some
     * extras exist, and a bare intent leaves every field as it was.
     */
    public static void bind(@NonNull IMConversationMessagesActivity target, @NonNull android.content.Intent extraReceiver) {
        if (extraReceiver.getExtras() != null) {
            bind(target, extraReceiver.getExtras());
        }
    }

    /**
     * Required keys are checked in the order conversation id, name, avatar, and the first missing
     * one throws IllegalStateException after the earlier fields were already assigned. The check
     * is containsKey, so a key stored with a null value passes and sets the field to null. An
     * absent optional key leaves its field at whatever value it already had. For example, a bundle
     * with only the three required keys plus orderId 7 sets orderId to 7 and leaves fromType
     * untouched.
     */
    public static void bind(@NonNull IMConversationMessagesActivity target, @NonNull android.os.Bundle extraReceiver) {
        if (!extraReceiver.containsKey("mConversationId")) {
            throw new IllegalStateException("mConversationId is required, but not found in the bundle.");
        }
        target.conversationId = extraReceiver.getString("mConversationId");
        if (!extraReceiver.containsKey("mToName")) {
            throw new IllegalStateException("mToName is required, but not found in the bundle.");
        }
        target.toName = extraReceiver.getString("mToName");
        if (!extraReceiver.containsKey("mToAvatar")) {
            throw new IllegalStateException("mToAvatar is required, but not found in the bundle.");
        }
        target.toAvatar = extraReceiver.getString("mToAvatar");
        if (extraReceiver.containsKey("mFromType")) {
            target.fromType = extraReceiver.getInt("mFromType");
        }
        if (extraReceiver.containsKey("mShouldRecordGreet")) {
            target.shouldRecordGreet = extraReceiver.getBoolean("mShouldRecordGreet");
        }
        // restartType and orderId are stored without the m prefix used by the other keys, so keep
        // these strings in step with pack and the builder.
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
     * Works as the inverse of bind. A null required string throws IllegalStateException, but any
     * key already written stays in the bundle, so a null toName leaves mConversationId behind.
     * Ints and booleans are always written, so a later bind overwrites those fields even with 0 or
     * false. Null optional strings are skipped, and bind then keeps the target's existing value.
     */
    public static void pack(@NonNull IMConversationMessagesActivity source, @NonNull android.os.Bundle intentBuilder) {
        if (source.conversationId == null) {
            throw new IllegalStateException("mConversationId must not be null.");
        }
        intentBuilder.putString("mConversationId", source.conversationId);
        if (source.toName == null) {
            throw new IllegalStateException("mToName must not be null.");
        }
        intentBuilder.putString("mToName", source.toName);
        if (source.toAvatar == null) {
            throw new IllegalStateException("mToAvatar must not be null.");
        }
        intentBuilder.putString("mToAvatar", source.toAvatar);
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
     * Collects extras in one bundle that every with-call mutates before returning this for
     * chaining. The optional string setters ignore null, so bind sees an absent key rather than a
     * null value.
     */
    public static final class IMConversationMessagesActivityBundleBuilder {
        private final android.os.Bundle mBundle;

        public IMConversationMessagesActivityBundleBuilder(@NonNull String conversationId,
                                                           @NonNull String toName, @NonNull String toAvatar) {
            mBundle = new android.os.Bundle();
            mBundle.putString("mConversationId", conversationId);
            mBundle.putString("mToName", toName);
            mBundle.putString("mToAvatar", toAvatar);
        }

        @NonNull
        public IMConversationMessagesActivityAutoBundle.IMConversationMessagesActivityBundleBuilder withFromType(int fromType) {
            mBundle.putInt("mFromType", fromType);
            return this;
        }

        @NonNull
        public IMConversationMessagesActivityAutoBundle.IMConversationMessagesActivityBundleBuilder withShouldRecordGreet(boolean shouldRecordGreet) {
            mBundle.putBoolean("mShouldRecordGreet", shouldRecordGreet);
            return this;
        }

        @NonNull
        public IMConversationMessagesActivityAutoBundle.IMConversationMessagesActivityBundleBuilder withRestartType(@Nullable String restartType) {
            if (restartType != null) {
                mBundle.putString("restartType", restartType);
            }
            return this;
        }

        @NonNull
        public IMConversationMessagesActivityAutoBundle.IMConversationMessagesActivityBundleBuilder withOrderId(int orderId) {
            mBundle.putInt("orderId", orderId);
            return this;
        }

        @NonNull
        public IMConversationMessagesActivityAutoBundle.IMConversationMessagesActivityBundleBuilder withChannel(@Nullable String channel) {
            if (channel != null) {
                mBundle.putString("mChannel", channel);
            }
            return this;
        }

        @NonNull
        public IMConversationMessagesActivityAutoBundle.IMConversationMessagesActivityBundleBuilder withBeginFrom(@Nullable String beginFrom) {
            if (beginFrom != null) {
                mBundle.putString("mBeginFrom", beginFrom);
            }
            return this;
        }

        @NonNull
        public IMConversationMessagesActivityAutoBundle.IMConversationMessagesActivityBundleBuilder withIsGroup(boolean isGroup) {
            mBundle.putBoolean("mIsGroup", isGroup);
            return this;
        }

        /**
         * Builds an explicit intent aimed at IMConversationMessagesActivity that carries the
         * collected extras.
         */
        @NonNull
        public android.content.Intent createIntent(@NonNull Context context) {
            android.content.Intent intentBuilder = new android.content.Intent(context, IMConversationMessagesActivity.class);
            intentBuilder.putExtras(mBundle);
            return intentBuilder;
        }

        /**
         * Adds the extras to an intent the caller supplies, replacing any extras it already had
         * under the same keys.
         */
        @NonNull
        public android.content.Intent fillIntent(@NonNull android.content.Intent intent) {
            intent.putExtras(mBundle);
            return intent;
        }

        /**
         * Returns the builder's own bundle rather than a separate one, so with-calls made
         * afterwards also change what the caller holds.
         */
        @NonNull
        public android.os.Bundle getBundle() {
            return mBundle;
        }
    }
}
