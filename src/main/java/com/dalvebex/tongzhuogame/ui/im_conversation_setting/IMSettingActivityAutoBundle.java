package com.dalvebex.tongzhuogame.ui.im_conversation_setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

/**
 * Moves an IMSettingActivity's conversationId and toName, both Strings, between its fields and a
 * Bundle under "mConversationId" and "mToName". The builder requires both to build launch extras.
 * bind reads them back from the Intent's extras and throws if either key is missing, and pack
 * refuses a null field before writing.
 */
public final class IMSettingActivityAutoBundle {
  public static void bind(@NonNull IMSettingActivity target, @NonNull Intent intent) {
    // An Intent with no extras skips binding entirely, leaving both fields as they were.
    if (intent.getExtras() != null) bind(target, intent.getExtras());
  }

  public static void bind(@NonNull IMSettingActivity target, @NonNull Bundle state) {
    if (!state.containsKey("mConversationId")) {
      throw new IllegalStateException("mConversationId is required, but not found in the bundle.");
    }
    target.conversationId = state.getString("mConversationId");
    if (!state.containsKey("mToName")) {
      throw new IllegalStateException("mToName is required, but not found in the bundle.");
    }
    // A key present with a null value passes the check, so either field can still end up null
    // after bind.
    target.toName = state.getString("mToName");
  }

  public static void pack(@NonNull IMSettingActivity source, @NonNull Bundle state) {
    // Each null check runs just before its own put, so a null toName throws only after
    // mConversationId has been stored.
    if (source.conversationId == null) {
      throw new IllegalStateException("mConversationId must not be null.");
    }
    state.putString("mConversationId", source.conversationId);
    if (source.toName == null) {
      throw new IllegalStateException("mToName must not be null.");
    }
    state.putString("mToName", source.toName);
  }

  @NonNull
  public static IMSettingActivityBundleBuilder builder(@NonNull String conversationId,
      @NonNull String toName) {
    return new IMSettingActivityBundleBuilder(conversationId, toName);
  }

  public static final class IMSettingActivityBundleBuilder {
    private final Bundle mBundle = new Bundle();

    public IMSettingActivityBundleBuilder(@NonNull String conversationId, @NonNull String toName) {
      mBundle.putString("mConversationId", conversationId);
      mBundle.putString("mToName", toName);
    }

    @NonNull
    public Bundle getBundle() {
      return mBundle;
    }

    @NonNull
    public Intent createIntent(@NonNull Context context) {
      Intent intent = new Intent(context, IMSettingActivity.class);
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
