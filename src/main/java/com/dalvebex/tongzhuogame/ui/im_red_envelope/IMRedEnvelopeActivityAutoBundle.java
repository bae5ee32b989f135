package com.dalvebex.tongzhuogame.ui.im_red_envelope;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Passes up to four optional launch values for IMRedEnvelopeActivity between its fields and a
 * Bundle: an int page under "target_page", a String IM group id, and two longs for group and
 * envelope. Each builder method adds one key. bind copies only the keys that are present and
 * leaves the other fields unchanged, and pack writes every field except a null imGroupId.
 */
public final class IMRedEnvelopeActivityAutoBundle {
  public static void bind(@NonNull IMRedEnvelopeActivity target, @NonNull Intent intent) {
    if (intent.getExtras() != null) bind(target, intent.getExtras());
  }

  public static void bind(@NonNull IMRedEnvelopeActivity target, @NonNull Bundle state) {
    if (state.containsKey("target_page")) {
      // Bundle.getInt would give 0 for a missing key, so testing containsKey first keeps the
      // field's existing value instead.
      target.targetPage = state.getInt("target_page");
    }
    if (state.containsKey("mImGroupId")) {
      target.imGroupId = state.getString("mImGroupId");
    }
    if (state.containsKey("mGroupId")) {
      target.groupId = state.getLong("mGroupId");
    }
    if (state.containsKey("mEnvelopeId")) {
      target.envelopeId = state.getLong("mEnvelopeId");
    }
  }

  public static void pack(@NonNull IMRedEnvelopeActivity source, @NonNull Bundle state) {
    // targetPage and both longs are written unconditionally, so a Bundle from pack always carries
    // these three keys and a later bind overwrites all three fields.
    state.putInt("target_page", source.targetPage);
    if (source.imGroupId != null) {
      state.putString("mImGroupId", source.imGroupId);
    }
    state.putLong("mGroupId", source.groupId);
    state.putLong("mEnvelopeId", source.envelopeId);
  }

  @NonNull
  public static IMRedEnvelopeActivityBundleBuilder builder() {
    return new IMRedEnvelopeActivityBundleBuilder();
  }

  public static final class IMRedEnvelopeActivityBundleBuilder {
    private final Bundle mBundle = new Bundle();

    @NonNull
    public IMRedEnvelopeActivityBundleBuilder withTargetPage(int targetPage) {
      mBundle.putInt("target_page", targetPage);
      return this;
    }

    @NonNull
    public IMRedEnvelopeActivityBundleBuilder withImGroupId(@Nullable String imGroupId) {
      // A null group id is skipped rather than stored, so it cannot erase a value already put by
      // an earlier call.
      if (imGroupId != null) {
        mBundle.putString("mImGroupId", imGroupId);
      }
      return this;
    }

    @NonNull
    public IMRedEnvelopeActivityBundleBuilder withGroupId(long groupId) {
      mBundle.putLong("mGroupId", groupId);
      return this;
    }

    @NonNull
    public IMRedEnvelopeActivityBundleBuilder withEnvelopeId(long envelopeId) {
      mBundle.putLong("mEnvelopeId", envelopeId);
      return this;
    }

    @NonNull
    public Bundle getBundle() {
      return mBundle;
    }

    @NonNull
    public Intent createIntent(@NonNull Context context) {
      Intent intent = new Intent(context, IMRedEnvelopeActivity.class);
      intent.putExtras(mBundle);
      return intent;
    }

    @NonNull
    public Intent fillIntent(@NonNull Intent intent) {
      intent.putExtras(mBundle);
      return intent;
    }
  }
}
