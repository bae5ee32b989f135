/*
 * Carries PartyGameActivity's launch arguments in a Bundle under fixed string keys. The builder
 * fills a Bundle with the chat channel, room, game and start flag, then copies it into an Intent.
 * bind reads the same keys back into the activity's fields. pack writes those fields into a
 * Bundle, such as saved state, so pack and bind must keep identical key names.
 */
package com.dalvebex.tongzhuogame.ui.party_game;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.dalvebex.model.game.GameInfo;
import com.dalvebex.model.game_live.RoomInfo;

public final class PartyGameActivityAutoBundle {
    @NonNull
    public static PartyGameActivityBundleBuilder builder(@NonNull String chatChannel,
                                                         @NonNull RoomInfo roomInfo,
                                                         @NonNull GameInfo gameInfo,
                                                         boolean gameStart) {
        return new PartyGameActivityBundleBuilder(chatChannel, roomInfo, gameInfo, gameStart);
    }

    /**
     * With no extras this returns without any checks, so the four required fields keep whatever
     * values they already had and no exception is thrown.
     */
    public static void bind(@NonNull PartyGameActivity target, @NonNull Intent intent) {
        if (intent.getExtras() != null) {
            bind(target, intent.getExtras());
        }
    }

    /**
     * The four required keys are checked in order, and the first missing one throws. A key that is
     * present but holds null still passes containsKey and assigns null. fromPush is optional, and
     * when it is absent the field is left unchanged.
     */
    public static void bind(@NonNull PartyGameActivity target, @NonNull Bundle state) {
        if (!state.containsKey("mChatChannel")) {
            throw new IllegalStateException("mChatChannel is required, but not found in the bundle.");
        } else {
            target.chatChannel = state.getString("mChatChannel");
        }

        if (!state.containsKey("mRoomInfo")) {
            throw new IllegalStateException("mRoomInfo is required, but not found in the bundle.");
        } else {
            target.roomInfo = state.getParcelable("mRoomInfo");
        }

        if (!state.containsKey("mGameInfo")) {
            throw new IllegalStateException("mGameInfo is required, but not found in the bundle.");
        } else {
            target.gameInfo = state.getParcelable("mGameInfo");
        }

        if (!state.containsKey("mGameStart")) {
            throw new IllegalStateException("mGameStart is required, but not found in the bundle.");
        } else {
            target.gameStarted = state.getBoolean("mGameStart");
        }

        if (state.containsKey("fromPush")) {
            target.fromPush = state.getBoolean("fromPush");
        }
    }

    /**
     * Each null check comes before that field is written, so an exception can leave earlier keys
     * already in state. Both booleans are always written, so a Bundle from pack carries fromPush
     * even when the builder never set it.
     */
    public static void pack(@NonNull PartyGameActivity source, @NonNull Bundle state) {
        if (source.chatChannel == null) {
            throw new IllegalStateException("mChatChannel must not be null.");
        } else {
            state.putString("mChatChannel", source.chatChannel);
        }

        if (source.roomInfo == null) {
            throw new IllegalStateException("mRoomInfo must not be null.");
        } else {
            state.putParcelable("mRoomInfo", source.roomInfo);
        }

        if (source.gameInfo == null) {
            throw new IllegalStateException("mGameInfo must not be null.");
        } else {
            state.putParcelable("mGameInfo", source.gameInfo);
        }

        state.putBoolean("mGameStart", source.gameStarted);
        state.putBoolean("fromPush", source.fromPush);
    }

    public static final class PartyGameActivityBundleBuilder {
        private final Bundle mBundle = new Bundle();

        public PartyGameActivityBundleBuilder(@NonNull String chatChannel,
                                              @NonNull RoomInfo roomInfo,
                                              @NonNull GameInfo gameInfo,
                                              boolean gameStart) {
            mBundle.putString("mChatChannel", chatChannel);
            mBundle.putParcelable("mRoomInfo", roomInfo);
            mBundle.putParcelable("mGameInfo", gameInfo);
            mBundle.putBoolean("mGameStart", gameStart);
        }

        @NonNull
        public PartyGameActivityBundleBuilder setFromPush(boolean fromPush) {
            mBundle.putBoolean("fromPush", fromPush);
            return this;
        }

        @NonNull
        public Intent createIntent(@NonNull Context context) {
            Intent intent = new Intent(context, PartyGameActivity.class);
            intent.putExtras(mBundle);
            return intent;
        }

        @NonNull
        public Intent fillIntent(@NonNull Intent intent) {
            intent.putExtras(mBundle);
            return intent;
        }

        @NonNull
        public Bundle getBundle() {
            return mBundle;
        }
    }
}
