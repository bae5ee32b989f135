/*
 * Passes a required room id and an optional voice-chat flag between a LiveSendRedEnvelopesFragment
 * and a Bundle. The id is stored under "room_id" but read into the field roomId. bind requires
 * only the id, and the builder stores isVoiceChat only through setVoiceChat. pack always writes
 * both keys.
 */
package com.dalvebex.tongzhuogame.ui.live.screen_live.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;

public final class LiveSendRedEnvelopesFragmentAutoBundle {
  public static void bind(@NonNull LiveSendRedEnvelopesFragment target) {
    if (target.getArguments() != null) {
      bind(target, target.getArguments());
    }
  }

  @NonNull
  public static LiveSendRedEnvelopesFragmentAutoBundle.LiveSendRedEnvelopesFragmentBuilder builder(
      long room_id) {
    return new LiveSendRedEnvelopesFragmentAutoBundle.LiveSendRedEnvelopesFragmentBuilder(room_id);
  }

  public static void bind(@NonNull LiveSendRedEnvelopesFragment target, @NonNull Bundle state) {
    if (!state.containsKey("room_id")) {
      throw new IllegalStateException("room_id is required, but not found in the bundle.");
    }
    target.roomId = state.getLong("room_id");
    // When the flag is missing, isVoiceChat is left unchanged, so a fragment built with only a
    // room id keeps its field's default.
    if (state.containsKey("isVoiceChat")) {
      target.isVoiceChat = state.getBoolean("isVoiceChat");
    }
  }

  public static void pack(@NonNull LiveSendRedEnvelopesFragment source, @NonNull Bundle state) {
    state.putLong("room_id", source.roomId);
    state.putBoolean("isVoiceChat", source.isVoiceChat);
  }

  public static final class LiveSendRedEnvelopesFragmentBuilder {
    private final Bundle mArguments;

    public LiveSendRedEnvelopesFragmentBuilder(long room_id) {
      mArguments = new Bundle();
      mArguments.putLong("room_id", room_id);
    }

    @NonNull
    public LiveSendRedEnvelopesFragmentAutoBundle.LiveSendRedEnvelopesFragmentBuilder setVoiceChat(
        boolean isVoiceChat) {
      // Returns the builder so calls can chain. For example, builder(5).setVoiceChat(true).build()
      // gives arguments with room_id 5 and isVoiceChat true.
      mArguments.putBoolean("isVoiceChat", isVoiceChat);
      return this;
    }

    @NonNull
    public LiveSendRedEnvelopesFragment build() {
      // Each call creates a new fragment but passes it this builder's one Bundle object, not a
      // fresh Bundle per call.
      LiveSendRedEnvelopesFragment fragment = new LiveSendRedEnvelopesFragment();
      fragment.setArguments(mArguments);
      return fragment;
    }

    @NonNull
    public LiveSendRedEnvelopesFragment into(@NonNull LiveSendRedEnvelopesFragment target) {
      target.setArguments(mArguments);
      return target;
    }

    @NonNull
    public Bundle getBundle() {
      return mArguments;
    }
  }
}
