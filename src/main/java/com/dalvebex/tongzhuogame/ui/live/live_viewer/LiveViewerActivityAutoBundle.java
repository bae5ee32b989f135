/*
 * Carries LiveViewerActivity's launch data in Intent extras: the chat channel (required), an
 * optional room info object, a room id and a push flag. builder(mChatChannel) starts the extras,
 * the with methods add the rest, and buildIntent copies them into an Intent aimed at
 * LiveViewerActivity. The activity then calls bind with its Intent to fill its fields. pack writes
 * the fields back under the same keys.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.dalvebex.model.game_live.RoomInfo;

public final class LiveViewerActivityAutoBundle {
  /**
   * An Intent with no extras leaves every field unchanged, chatChannel included, rather than
   * throwing.
   */
  public static void bind(@NonNull LiveViewerActivity target, @NonNull Intent intent) {
    if (intent.getExtras() != null) {
      bind(target, intent.getExtras());
    }
  }

  public static void bind(@NonNull LiveViewerActivity target, @NonNull Bundle extras) {
    // Only the presence of mChatChannel is checked; a null string stored under it passes and sets
    // chatChannel to null, which a later pack rejects.
    if (!extras.containsKey("mChatChannel")) {
      throw new IllegalStateException("mChatChannel is required, but not found in the bundle.");
    }
    target.chatChannel = extras.getString("mChatChannel");
    if (extras.containsKey("mRoomInfo")) {
      target.roomInfo = extras.getParcelable("mRoomInfo");
    }
    // roomId and fromPush are optional here and keep their values when missing, but pack always
    // writes both, so a packed Bundle carries them back.
    if (extras.containsKey("roomId")) {
      target.roomId = extras.getLong("roomId");
    }
    if (extras.containsKey("fromPush")) {
      target.fromPush = extras.getBoolean("fromPush");
    }
  }

  public static void pack(@NonNull LiveViewerActivity source, @NonNull Bundle args) {
    if (source.chatChannel == null) {
      throw new IllegalStateException("mChatChannel must not be null.");
    }
    args.putString("mChatChannel", source.chatChannel);
    if (source.roomInfo != null) {
      args.putParcelable("mRoomInfo", source.roomInfo);
    }
    args.putLong("roomId", source.roomId);
    args.putBoolean("fromPush", source.fromPush);
  }

  public static final class LiveViewerActivityBuilder {
    private final Bundle args = new Bundle();

    public LiveViewerActivityBuilder(@NonNull String mChatChannel) {
      this.args.putString("mChatChannel", mChatChannel);
    }

    @NonNull
    public LiveViewerActivityBuilder withRoomInfo(@Nullable RoomInfo mRoomInfo) {
      // A null room info adds nothing, so binding the result leaves the activity's roomInfo as it
      // was.
      if (mRoomInfo != null) {
        this.args.putParcelable("mRoomInfo", mRoomInfo);
      }
      return this;
    }

    @NonNull
    public LiveViewerActivityBuilder withRoomId(long roomId) {
      this.args.putLong("roomId", roomId);
      return this;
    }

    @NonNull
    public LiveViewerActivityBuilder withFromPush(boolean fromPush) {
      this.args.putBoolean("fromPush", fromPush);
      return this;
    }

    @NonNull
    public Intent buildIntent(@NonNull Context context) {
      Intent intent = new Intent(context, LiveViewerActivity.class);
      // putExtras merges the builder's entries into the Intent, replacing any extras already
      // stored under the same keys.
      intent.putExtras(this.args);
      return intent;
    }

    @NonNull
    public Intent injectInto(@NonNull Intent intent) {
      intent.putExtras(this.args);
      return intent;
    }

    @NonNull
    public Bundle getArgs() {
      return this.args;
    }
  }

  @NonNull
  public static LiveViewerActivityBuilder builder(@NonNull String mChatChannel) {
    return new LiveViewerActivityBuilder(mChatChannel);
  }
}
