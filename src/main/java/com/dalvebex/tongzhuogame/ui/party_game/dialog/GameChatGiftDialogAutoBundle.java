/*
 * Moves the gift dialog's options between a Bundle and GameChatGiftDialog fields, with every key
 * optional. Builder setters add only what is given, and the Bundle becomes the dialog's arguments.
 * bind copies each present key into its field and leaves the others alone. pack writes the fields
 * back, skipping only a null user list.
 */
package com.dalvebex.tongzhuogame.ui.party_game.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.ArrayList;

public final class GameChatGiftDialogAutoBundle {
    @NonNull
    public static GameChatGiftDialogBundleBuilder builder() {
        return new GameChatGiftDialogBundleBuilder();
    }

    public static void bind(@NonNull GameChatGiftDialog target) {
        if (target.getArguments() != null) {
            bind(target, target.getArguments());
        }
    }

    /**
     * Keys and fields do not share names: currentItem fills initialItem, and mOnlineUsers fills
     * onlineUserIds. The user list is read with an unchecked cast, so a stored value that is not
     * an ArrayList makes this throw ClassCastException.
     */
    public static void bind(@NonNull GameChatGiftDialog target, @NonNull Bundle state) {
        if (state.containsKey("mOnlineUsers")) {
            target.onlineUserIds = (java.util.ArrayList<java.lang.Long>) state.getSerializable("mOnlineUsers");
        }

        if (state.containsKey("mToUid")) {
            target.toUid = state.getLong("mToUid");
        }

        if (state.containsKey("roomMode")) {
            target.roomMode = state.getInt("roomMode");
        }

        if (state.containsKey("currentItem")) {
            target.initialItem = state.getInt("currentItem");
        }

        if (state.containsKey("isParty")) {
            target.isParty = state.getBoolean("isParty");
        }
    }

    /**
     * A null list is not written, so binding this Bundle later leaves onlineUserIds as it was
     * instead of setting it to null. The numbers and the flag are always written.
     */
    public static void pack(@NonNull GameChatGiftDialog source, @NonNull Bundle state) {
        if (source.onlineUserIds != null) {
            state.putSerializable("mOnlineUsers", source.onlineUserIds);
        }

        state.putLong("mToUid", source.toUid);
        state.putInt("roomMode", source.roomMode);
        state.putInt("currentItem", source.initialItem);
        state.putBoolean("isParty", source.isParty);
    }

    public static final class GameChatGiftDialogBundleBuilder {
        private final Bundle mBundle = new Bundle();

        @NonNull
        public GameChatGiftDialogBundleBuilder setOnlineUsers(@Nullable ArrayList<Long> onlineUsers) {
            if (onlineUsers != null) {
                mBundle.putSerializable("mOnlineUsers", onlineUsers);
            }
            return this;
        }

        @NonNull
        public GameChatGiftDialogBundleBuilder setToUid(long toUid) {
            mBundle.putLong("mToUid", toUid);
            return this;
        }

        @NonNull
        public GameChatGiftDialogBundleBuilder setRoomMode(int roomMode) {
            mBundle.putInt("roomMode", roomMode);
            return this;
        }

        @NonNull
        public GameChatGiftDialogBundleBuilder setCurrentItem(int currentItem) {
            mBundle.putInt("currentItem", currentItem);
            return this;
        }

        @NonNull
        public GameChatGiftDialogBundleBuilder setParty(boolean isParty) {
            mBundle.putBoolean("isParty", isParty);
            return this;
        }

        @NonNull
        public GameChatGiftDialog newDialog() {
            GameChatGiftDialog fragment = new GameChatGiftDialog();
            fragment.setArguments(mBundle);
            return fragment;
        }

        @NonNull
        public GameChatGiftDialog fillDialog(@NonNull GameChatGiftDialog dialog) {
            dialog.setArguments(mBundle);
            return dialog;
        }

        @NonNull
        public Bundle getBundle() {
            return mBundle;
        }
    }
}
