/*
 * Moves LiveHolderFragment's arguments between its fields and a Bundle under the keys gameInfo,
 * isViewer and matchUser. A caller starts with builder(gameInfo), may add the viewer flag and
 * match user, and build() or injectInto() attaches the Bundle as the fragment's arguments. The
 * fragment later calls bind to copy those arguments back into its fields. pack writes the fields
 * in the same key layout, so a Bundle it fills always passes bind's required gameInfo check.
 */
package com.dalvebex.tongzhuogame.ui.live;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.dalvebex.model.game.GameInfo;
import com.dalvebex.tongzhuogame.ws.messages.MatchUser;

public final class LiveHolderFragmentAutoBundle {
  /**
   * Does nothing when the fragment has no arguments, so its fields keep their current values
   * instead of failing the gameInfo check.
   */
  public static void bind(@NonNull LiveHolderFragment target) {
    Bundle extras = target.getArguments();
    if (extras != null) {
      bind(target, extras);
    }
  }

  public static void bind(@NonNull LiveHolderFragment target, @NonNull Bundle extras) {
    // Only the key's presence is tested; a gameInfo entry stored as null passes and sets the field
    // to null.
    if (!extras.containsKey("gameInfo")) {
      throw new IllegalStateException("gameInfo is required, but not found in the bundle.");
    }
    target.gameInfo = extras.getParcelable("gameInfo");
    // Absent optional keys leave isViewer and matchUser untouched rather than resetting them to
    // false or null.
    if (extras.containsKey("isViewer")) {
      target.isViewer = extras.getBoolean("isViewer");
    }
    if (extras.containsKey("matchUser")) {
      target.matchUser = extras.getParcelable("matchUser");
    }
  }

  public static void pack(@NonNull LiveHolderFragment source, @NonNull Bundle args) {
    if (source.gameInfo == null) {
      throw new IllegalStateException("gameInfo must not be null.");
    }
    args.putParcelable("gameInfo", source.gameInfo);
    args.putBoolean("isViewer", source.isViewer);
    // matchUser is written only when non-null, so binding this Bundle leaves the target's
    // matchUser as it was.
    if (source.matchUser != null) {
      args.putParcelable("matchUser", source.matchUser);
    }
  }

  public static final class LiveHolderFragmentBuilder {
    private final Bundle args = new Bundle();

    public LiveHolderFragmentBuilder(@NonNull GameInfo gameInfo) {
      this.args.putParcelable("gameInfo", gameInfo);
    }

    @NonNull
    public LiveHolderFragmentBuilder withViewer(boolean isViewer) {
      this.args.putBoolean("isViewer", isViewer);
      return this;
    }

    @NonNull
    public LiveHolderFragmentBuilder withMatchUser(@Nullable MatchUser matchUser) {
      if (matchUser != null) {
        this.args.putParcelable("matchUser", matchUser);
      }
      return this;
    }

    @NonNull
    public LiveHolderFragment build() {
      LiveHolderFragment fragment = new LiveHolderFragment();
      // The builder's own Bundle is handed over, not a copy, so later with calls on this builder
      // work on the same arguments.
      fragment.setArguments(this.args);
      return fragment;
    }

    @NonNull
    public LiveHolderFragment injectInto(@NonNull LiveHolderFragment fragment) {
      fragment.setArguments(this.args);
      return fragment;
    }

    @NonNull
    public Bundle getArgs() {
      return this.args;
    }
  }

  @NonNull
  public static LiveHolderFragmentBuilder builder(@NonNull GameInfo gameInfo) {
    return new LiveHolderFragmentBuilder(gameInfo);
  }
}
