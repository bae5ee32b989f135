/*
 * Moves four values between a TopNotifyWithIconFragment and its argument Bundle. content and
 * fromType are required and are set by the builder's constructor, while uid and userName are
 * optional and are set through withUid and withUserName. bind copies whatever keys are present
 * into the fragment's fields, and pack writes the fields back. pack always writes uid but writes
 * userName only when it is non-null, so a packed Bundle can still lack mUserName.
 */
package com.dalvebex.tongzhuogame.ui.notify;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public final class TopNotifyWithIconFragmentAutoBundle {
  public static @NonNull TopNotifyWithIconFragmentBuilder builder(@NonNull String content, int fromType) {
    return new TopNotifyWithIconFragmentBuilder(content, fromType);
  }

  public static void bind(@NonNull final TopNotifyWithIconFragment target) {
    if (target.getArguments() != null) {
      bind(target, target.getArguments());
    }
  }

  /**
   * Checks and assignments alternate, so a Bundle with mContent but no mFromType sets content and
   * then throws.
   */
  public static void bind(@NonNull final TopNotifyWithIconFragment target, @NonNull Bundle source) {
    if (!source.containsKey("mContent")) {
      throw new IllegalStateException("mContent is required, but not found in the bundle.");
    }
    target.content = source.getString("mContent");
    if (!source.containsKey("mFromType")) {
      throw new IllegalStateException("mFromType is required, but not found in the bundle.");
    }
    target.fromType = source.getInt("mFromType");
    // Optional keys are copied only when present; for example, without withUid, uid keeps its
    // existing value.
    if (source.containsKey("mUid")) {
      target.uid = source.getLong("mUid");
    }
    if (source.containsKey("mUserName")) {
      target.userName = source.getString("mUserName");
    }
  }

  public static void pack(@NonNull final TopNotifyWithIconFragment source, @NonNull Bundle target) {
    // content is the only reference field that pack requires; fromType and uid are primitives and
    // are written unconditionally.
    if (source.content == null) {
      throw new IllegalStateException("mContent must not be null.");
    }
    target.putString("mContent", source.content);
    target.putInt("mFromType", source.fromType);
    target.putLong("mUid", source.uid);
    // A null userName is left out rather than stored, so a later bind leaves the field untouched
    // instead of assigning null.
    if (source.userName != null) {
      target.putString("mUserName", source.userName);
    }
  }

  public static final class TopNotifyWithIconFragmentBuilder {
    private final Bundle bundle;

    public TopNotifyWithIconFragmentBuilder(@NonNull String content, int fromType) {
      bundle = new Bundle();
      bundle.putString("mContent", content);
      bundle.putInt("mFromType", fromType);
    }

    /**
     * Calling withUid again overwrites the earlier uid, since the same key is reused.
     */
    public @NonNull TopNotifyWithIconFragmentBuilder withUid(long uid) {
      bundle.putLong("mUid", uid);
      return this;
    }

    /**
     * A null name is ignored, so it never clears a name set by an earlier call.
     */
    public @NonNull TopNotifyWithIconFragmentBuilder withUserName(@Nullable String userName) {
      if (userName != null) {
        bundle.putString("mUserName", userName);
      }
      return this;
    }

    /**
     * Each call creates a new fragment, and all of them receive this builder's single Bundle
     * instance.
     */
    public @NonNull TopNotifyWithIconFragment build() {
      TopNotifyWithIconFragment fragment = new TopNotifyWithIconFragment();
      fragment.setArguments(bundle);
      return fragment;
    }

    public @NonNull TopNotifyWithIconFragment buildInto(@NonNull TopNotifyWithIconFragment target) {
      target.setArguments(bundle);
      return target;
    }

    public @NonNull Bundle getBundle() {
      return bundle;
    }
  }
}
