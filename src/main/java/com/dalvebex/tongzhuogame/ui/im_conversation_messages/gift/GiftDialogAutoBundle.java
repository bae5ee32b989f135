/*
 * Passes the group flag, the target uid and a serialized GroupInfo to GiftDialog through its
 * arguments bundle, along with an optional currentItem index. The builder collects them, bind
 * reads them into the dialog's fields, and pack writes them back. The group flag here uses the key
 * isGroup, unlike the mIsGroup key used by the other bundles in this package.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.gift;

import android.support.annotation.NonNull;

import com.dalvebex.model.group.GroupInfo;

public final class GiftDialogAutoBundle {
    @NonNull
    public static GiftDialogBundleBuilder builder(boolean isGroup, long toUid, @NonNull GroupInfo groupInfo) {
        return new GiftDialogBundleBuilder(isGroup, toUid, groupInfo);
    }

    public static void bind(@NonNull GiftDialog target) {
        if (target.getArguments() != null) {
            bind(target, target.getArguments());
        }
    }

    /**
     * isGroup, toUid and mGroupInfo must be present or IllegalStateException is thrown. mGroupInfo
     * comes back through getSerializable and is cast, so a different Serializable stored under
     * that key fails with ClassCastException. currentItem is optional, and when it is absent the
     * dialog keeps its existing value.
     */
    public static void bind(@NonNull GiftDialog target, @NonNull android.os.Bundle extraReceiver) {
        if (!extraReceiver.containsKey("isGroup")) {
            throw new IllegalStateException("isGroup is required, but not found in the bundle.");
        }
        target.isGroup = extraReceiver.getBoolean("isGroup");
        if (!extraReceiver.containsKey("toUid")) {
            throw new IllegalStateException("toUid is required, but not found in the bundle.");
        }
        target.toUid = extraReceiver.getLong("toUid");
        if (!extraReceiver.containsKey("mGroupInfo")) {
            throw new IllegalStateException("mGroupInfo is required, but not found in the bundle.");
        }
        target.groupInfo = (com.dalvebex.model.group.GroupInfo) extraReceiver.getSerializable("mGroupInfo");
        if (extraReceiver.containsKey("currentItem")) {
            target.currentItem = extraReceiver.getInt("currentItem");
        }
    }

    /**
     * Only groupInfo is null-checked, and only after isGroup and toUid are already written.
     * currentItem is always written, so binding the result sets it even when it is 0.
     */
    public static void pack(@NonNull GiftDialog source, @NonNull android.os.Bundle intentBuilder) {
        intentBuilder.putBoolean("isGroup", source.isGroup);
        intentBuilder.putLong("toUid", source.toUid);
        if (source.groupInfo == null) {
            throw new IllegalStateException("mGroupInfo must not be null.");
        }
        intentBuilder.putSerializable("mGroupInfo", source.groupInfo);
        intentBuilder.putInt("currentItem", source.currentItem);
    }

    public static final class GiftDialogBundleBuilder {
        private final android.os.Bundle mBundle;

        /**
         * GroupInfo is stored with putSerializable, so it must be Serializable, and bind receives
         * it back the same way.
         */
        public GiftDialogBundleBuilder(boolean isGroup, long toUid, @NonNull GroupInfo groupInfo) {
            mBundle = new android.os.Bundle();
            mBundle.putBoolean("isGroup", isGroup);
            mBundle.putLong("toUid", toUid);
            mBundle.putSerializable("mGroupInfo", groupInfo);
        }

        @NonNull
        public GiftDialogAutoBundle.GiftDialogBundleBuilder withCurrentItem(int currentItem) {
            mBundle.putInt("currentItem", currentItem);
            return this;
        }

        @NonNull
        public GiftDialog build() {
            GiftDialog fragment = new GiftDialog();
            fragment.setArguments(mBundle);
            return fragment;
        }

        @NonNull
        public GiftDialog fillDialog(@NonNull GiftDialog fragment) {
            fragment.setArguments(mBundle);
            return fragment;
        }

        @NonNull
        public android.os.Bundle getBundle() {
            return mBundle;
        }
    }
}
