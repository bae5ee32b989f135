/*
 * Passes the online user id list to GameOnlineDialog as a Serializable under one required key. The
 * builder stores it in a Bundle that becomes the dialog's arguments, bind reads it back into
 * userIds, and pack writes userIds into a Bundle.
 */
package com.dalvebex.tongzhuogame.ui.party_game.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;

import java.util.ArrayList;

public final class GameOnlineDialogAutoBundle {
    @NonNull
    public static GameOnlineDialogBundleBuilder builder(@NonNull ArrayList<Long> onlineUserList) {
        return new GameOnlineDialogBundleBuilder(onlineUserList);
    }

    /**
     * If the dialog has no arguments this returns quietly and leaves userIds unset, whereas the
     * two-argument bind throws when the key is missing.
     */
    public static void bind(@NonNull GameOnlineDialog target) {
        if (target.getArguments() != null) {
            bind(target, target.getArguments());
        }
    }

    public static void bind(@NonNull GameOnlineDialog target, @NonNull Bundle state) {
        if (!state.containsKey("mOnlineUserList")) {
            throw new IllegalStateException("mOnlineUserList is required, but not found in the bundle.");
        } else {
            // The value is cast unchecked, and a key holding null passes the containsKey check and
            // sets userIds to null.
            target.userIds = (java.util.ArrayList<java.lang.Long>) state.getSerializable("mOnlineUserList");
        }
    }

    public static void pack(@NonNull GameOnlineDialog source, @NonNull Bundle state) {
        // A null list throws here, while an empty list is written normally.
        if (source.userIds == null) {
            throw new IllegalStateException("mOnlineUserList must not be null.");
        } else {
            state.putSerializable("mOnlineUserList", source.userIds);
        }
    }

    public static final class GameOnlineDialogBundleBuilder {
        private final Bundle mBundle = new Bundle();

        public GameOnlineDialogBundleBuilder(@NonNull ArrayList<Long> onlineUserList) {
            mBundle.putSerializable("mOnlineUserList", onlineUserList);
        }

        @NonNull
        public GameOnlineDialog newDialog() {
            GameOnlineDialog fragment = new GameOnlineDialog();
            fragment.setArguments(mBundle);
            return fragment;
        }

        @NonNull
        public GameOnlineDialog fillDialog(@NonNull GameOnlineDialog dialog) {
            dialog.setArguments(mBundle);
            return dialog;
        }

        @NonNull
        public Bundle getBundle() {
            return mBundle;
        }
    }
}
