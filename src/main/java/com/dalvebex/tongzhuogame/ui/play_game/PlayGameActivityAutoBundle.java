/*
 * Moves PlayGameActivity's launch arguments between Intent or Bundle extras and the activity's
 * fields, using keys that match the field names. Builder collects the required gameInfoString and
 * gameModel plus optional extras into a Bundle for an Intent; bind reads them back into the
 * activity, and pack writes the current field values into a bundle. All three must use the same
 * key strings, or values will be silently lost or fail the required-key check.
 */
package com.dalvebex.tongzhuogame.ui.play_game;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.dalvebex.tongzhuogame.ws.messages.MatchUser;

public final class PlayGameActivityAutoBundle {
  @NonNull
  public static PlayGameActivityAutoBundle.Builder builder(@NonNull String gameInfoString, @NonNull String gameModel) {
    return new PlayGameActivityAutoBundle.Builder(gameInfoString, gameModel);
  }

  /**
   * An Intent without extras binds nothing and skips the required-key check entirely.
   */
  public static void bind(@NonNull PlayGameActivity target, @NonNull Intent source) {
    Bundle bundle = source.getExtras();
    if (bundle != null) {
      bind(target, bundle);
    }
  }

  /**
   * A missing required key throws IllegalStateException, with gameInfoString checked first.
   * Optional keys overwrite a field only when present, so fields keep their existing values
   * otherwise.
   */
  public static void bind(@NonNull PlayGameActivity target, @NonNull Bundle bundle) {

    if (!bundle.containsKey("gameInfoString")) {
      throw new IllegalStateException("gameInfoString is required, but not found in the bundle.");
    }
    target.gameInfoString = bundle.getString("gameInfoString");
    if (!bundle.containsKey("gameModel")) {
      throw new IllegalStateException("gameModel is required, but not found in the bundle.");
    }
    target.gameModel = bundle.getString("gameModel");
    if (bundle.containsKey("matchUser")) {
      // getParcelable expects the MatchUser stored by setMatchUser or pack.
      target.matchUser = bundle.getParcelable("matchUser");
    }
    if (bundle.containsKey("roomId")) {
      target.roomId = bundle.getString("roomId");
    }
    if (bundle.containsKey("userType")) {
      target.userType = bundle.getString("userType");
    }
    if (bundle.containsKey("fightId")) {
      target.fightId = bundle.getLong("fightId");
    }
    if (bundle.containsKey("isKnockout")) {
      target.isKnockout = bundle.getBoolean("isKnockout");
    }
    if (bundle.containsKey("gameServerDomain")) {
      target.gameServerDomain = bundle.getString("gameServerDomain");
    }
    if (bundle.containsKey("isViewer")) {
      target.isViewer = bundle.getBoolean("isViewer");
    }
    if (bundle.containsKey("isLive")) {
      target.isLive = bundle.getBoolean("isLive");
    }
    if (bundle.containsKey("from")) {
      target.from = bundle.getString("from");
    }
  }

  /**
   * A null required field throws before anything after it is written. Primitive fields are always
   * written, so a later bind always sets them, while null object fields are left out and keep the
   * target's value.
   */
  public static void pack(@NonNull PlayGameActivity source, @NonNull Bundle bundle) {

    if (source.gameInfoString == null) {
      throw new IllegalStateException("gameInfoString must not be null.");
    }
    bundle.putString("gameInfoString", source.gameInfoString);
    if (source.gameModel == null) {
      throw new IllegalStateException("gameModel must not be null.");
    }
    bundle.putString("gameModel", source.gameModel);
    if (source.matchUser != null) {
      bundle.putParcelable("matchUser", source.matchUser);
    }
    if (source.roomId != null) {
      bundle.putString("roomId", source.roomId);
    }
    if (source.userType != null) {
      bundle.putString("userType", source.userType);
    }
    // Written even when zero, unlike the null-checked object fields.
    bundle.putLong("fightId", source.fightId);
    bundle.putBoolean("isKnockout", source.isKnockout);
    if (source.gameServerDomain != null) {
      bundle.putString("gameServerDomain", source.gameServerDomain);
    }
    bundle.putBoolean("isViewer", source.isViewer);
    bundle.putBoolean("isLive", source.isLive);
    if (source.from != null) {
      bundle.putString("from", source.from);
    }
  }

  public static final class Builder {
    /**
     * The setters write into this bundle in place; getBundle returns the same instance, so later
     * setter calls still change it.
     */
    private final Bundle bundle = new Bundle();

    public Builder(@NonNull String gameInfoString, @NonNull String gameModel) {
      bundle.putString("gameInfoString", gameInfoString);
      bundle.putString("gameModel", gameModel);
    }

    @NonNull
    public PlayGameActivityAutoBundle.Builder setMatchUser(@Nullable MatchUser matchUser) {
      // A null argument leaves the key absent, so bind keeps the activity's existing matchUser.
      if (matchUser != null) {
        bundle.putParcelable("matchUser", matchUser);
      }
      return this;
    }

    @NonNull
    public PlayGameActivityAutoBundle.Builder setRoomId(@Nullable String roomId) {
      if (roomId != null) {
        bundle.putString("roomId", roomId);
      }
      return this;
    }

    @NonNull
    public PlayGameActivityAutoBundle.Builder setUserType(@Nullable String userType) {
      if (userType != null) {
        bundle.putString("userType", userType);
      }
      return this;
    }

    @NonNull
    public PlayGameActivityAutoBundle.Builder setFightId(long fightId) {
      // Always stored, so passing 0 still places the fightId key in the bundle.
      bundle.putLong("fightId", fightId);
      return this;
    }

    @NonNull
    public PlayGameActivityAutoBundle.Builder setKnockout(boolean isKnockout) {
      bundle.putBoolean("isKnockout", isKnockout);
      return this;
    }

    @NonNull
    public PlayGameActivityAutoBundle.Builder setGameServerDomain(@Nullable String gameServerDomain) {
      if (gameServerDomain != null) {
        bundle.putString("gameServerDomain", gameServerDomain);
      }
      return this;
    }

    @NonNull
    public PlayGameActivityAutoBundle.Builder setViewer(boolean isViewer) {
      bundle.putBoolean("isViewer", isViewer);
      return this;
    }

    @NonNull
    public PlayGameActivityAutoBundle.Builder setLive(boolean isLive) {
      bundle.putBoolean("isLive", isLive);
      return this;
    }

    @NonNull
    public PlayGameActivityAutoBundle.Builder setFrom(@Nullable String from) {
      if (from != null) {
        bundle.putString("from", from);
      }
      return this;
    }

    @NonNull
    public Intent toIntent(@NonNull Context context) {
      // An explicit Intent aimed at PlayGameActivity, carrying all the collected extras.
      Intent intent = new Intent(context, PlayGameActivity.class);
      intent.putExtras(bundle);
      return intent;
    }

    @NonNull
    public Intent fillIntent(@NonNull Intent intent) {
      // putExtras overwrites any keys the caller's intent already holds; the same intent object is
      // returned.
      intent.putExtras(bundle);
      return intent;
    }

    @NonNull
    public Bundle getBundle() {
      return bundle;
    }
  }
}
