/*
 * Copies a group id and group name between a GroupRankActivity's fields and a Bundle under the
 * keys "groupId" and "mGroupName". The builder puts both values into launch extras. The activity's
 * bind reads them back from its Intent and fails if either is absent, and pack writes them out so
 * a later bind can restore them.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.group_rank;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

public final class GroupRankActivityAutoBundle {
  public static void bind(@NonNull GroupRankActivity target, @NonNull Intent intent) {
    // An Intent without extras leaves the fields untouched instead of reaching the required-key
    // checks.
    if (intent.getExtras() != null) bind(target, intent.getExtras());
  }

  public static void bind(@NonNull GroupRankActivity target, @NonNull Bundle state) {
    if (!state.containsKey("groupId")) {
      throw new IllegalStateException("groupId is required, but not found in the bundle.");
    }
    target.groupId = state.getLong("groupId");
    if (!state.containsKey("mGroupName")) {
      throw new IllegalStateException("mGroupName is required, but not found in the bundle.");
    }
    // Only the key's presence is checked, so a key stored with a null value binds as a null
    // groupName.
    target.groupName = state.getString("mGroupName");
  }

  public static void pack(@NonNull GroupRankActivity source, @NonNull Bundle state) {
    state.putLong("groupId", source.groupId);
    // groupId is already written when this throws, so a failed pack leaves the Bundle partly
    // filled.
    if (source.groupName == null) {
      throw new IllegalStateException("mGroupName must not be null.");
    }
    state.putString("mGroupName", source.groupName);
  }

  @NonNull
  public static GroupRankActivityBundleBuilder builder(long groupId, @NonNull String groupName) {
    return new GroupRankActivityBundleBuilder(groupId, groupName);
  }

  public static final class GroupRankActivityBundleBuilder {
    private final Bundle mBundle = new Bundle();

    public GroupRankActivityBundleBuilder(long groupId, @NonNull String groupName) {
      mBundle.putLong("groupId", groupId);
      mBundle.putString("mGroupName", groupName);
    }

    @NonNull
    public Bundle getBundle() {
      return mBundle;
    }

    @NonNull
    public Intent createIntent(@NonNull Context context) {
      Intent intent = new Intent(context, GroupRankActivity.class);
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
