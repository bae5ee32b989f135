/*
 * Passes three strings to a CallIncomingActivity through Intent extras keyed "mConversationId",
 * "mToName" and "mToAvatar". The builder requires all three up front. bind restores them from an
 * Intent or a Bundle into the activity's fields, and pack saves them back under the same keys, so
 * a Bundle written by either the builder or pack satisfies bind.
 */
package com.dalvebex.tongzhuogame.ui.call_incoming;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

public final class CallIncomingActivityAutoBundle {

  @NonNull
  public static CallIncomingActivityBuilder builder(@NonNull String conversationId, @NonNull String toName, @NonNull String toAvatar) {
    return new CallIncomingActivityBuilder(conversationId, toName, toAvatar);
  }

  public static void bind(@NonNull CallIncomingActivity target, @NonNull Intent intent) {
    if (intent.getExtras() != null) {
      bind(target, intent.getExtras());
    }
  }

  /**
   * Keys are checked and assigned one at a time in the order id, name, avatar, so a missing later
   * key throws after the earlier fields have already been overwritten.
   */
  public static void bind(@NonNull CallIncomingActivity target, @NonNull Bundle bundle) {
    // Only the key's presence is tested; a key stored with a null value passes and assigns null.
    if (!bundle.containsKey("mConversationId")) {
      throw new IllegalStateException("mConversationId is required, but not found in the bundle.");
    }
    target.mConversationId = bundle.getString("mConversationId");
    if (!bundle.containsKey("mToName")) {
      throw new IllegalStateException("mToName is required, but not found in the bundle.");
    }
    target.mToName = bundle.getString("mToName");
    if (!bundle.containsKey("mToAvatar")) {
      throw new IllegalStateException("mToAvatar is required, but not found in the bundle.");
    }
    target.mToAvatar = bundle.getString("mToAvatar");
  }

  /**
   * Every field must be non-null; for example, a null mToName throws after mConversationId has
   * already been written to state.
   */
  public static void pack(@NonNull CallIncomingActivity target, @NonNull Bundle state) {
    if (target.mConversationId == null) {
      throw new IllegalStateException("mConversationId must not be null.");
    }
    state.putString("mConversationId", target.mConversationId);
    if (target.mToName == null) {
      throw new IllegalStateException("mToName must not be null.");
    }
    state.putString("mToName", target.mToName);
    if (target.mToAvatar == null) {
      throw new IllegalStateException("mToAvatar must not be null.");
    }
    state.putString("mToAvatar", target.mToAvatar);
  }

  public static final class CallIncomingActivityBuilder {
    private final Bundle mArguments;

    public CallIncomingActivityBuilder(@NonNull String conversationId, @NonNull String toName, @NonNull String toAvatar) {
      mArguments = new Bundle();

      mArguments.putString("mConversationId", conversationId);
      mArguments.putString("mToName", toName);
      mArguments.putString("mToAvatar", toAvatar);
    }

    @NonNull
    public Intent buildIntent(@NonNull Context context) {
      // The new Intent names CallIncomingActivity explicitly, whereas fillIntent keeps whatever
      // target the caller's Intent already has.
      Intent intent = new Intent(context, CallIncomingActivity.class);
      intent.putExtras(mArguments);
      return intent;
    }

    @NonNull
    public Intent fillIntent(@NonNull Intent intent) {
      intent.putExtras(mArguments);
      return intent;
    }

    @NonNull
    public Bundle getBundle() {
      return mArguments;
    }
  }
}
