/*
 * Carries a user id "uid" in the launch Intent extras of GroupListActivity.
 * builder(uid).buildIntent(context) makes an Intent aimed at that activity, and injectInto adds
 * the extra to another Intent. bind copies the id into the activity's uid field. pack writes the
 * field back under the same key.
 */
package com.dalvebex.tongzhuogame.ui.group_list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

public final class GroupListActivityAutoBundle {
  public static void bind(@NonNull GroupListActivity target, @NonNull Intent intent) {
    Bundle extras = intent.getExtras();
    if (extras != null) {
      bind(target, extras);
    }
  }

  public static void bind(@NonNull GroupListActivity target, @NonNull Bundle bundle) {
    // Without this check, getLong would silently give 0 for a missing uid.
    if (!bundle.containsKey("uid")) {
      throw new IllegalStateException("uid is required, but not found in the bundle.");
    }
    target.uid = bundle.getLong("uid");
  }

  public static void pack(@NonNull GroupListActivity source, @NonNull Bundle bundle) {
    bundle.putLong("uid", source.uid);
  }

  @NonNull
  public static GroupListActivityBundleBuilder builder(long uid) {
    return new GroupListActivityBundleBuilder(uid);
  }

  public static final class GroupListActivityBundleBuilder {
    private final Bundle bundle;

    public GroupListActivityBundleBuilder(long uid) {
      bundle = new Bundle();
      bundle.putLong("uid", uid);
    }

    @NonNull
    public Intent buildIntent(@NonNull Context packageContext) {
      Intent intent = new Intent(packageContext, GroupListActivity.class);
      intent.putExtras(bundle);
      return intent;
    }

    @NonNull
    public Intent injectInto(@NonNull Intent intent) {
      // The caller's Intent keeps its target and other extras; only the keys in this Bundle are
      // added or overwritten.
      intent.putExtras(bundle);
      return intent;
    }

    @NonNull
    public Bundle getBundle() {
      return bundle;
    }
  }
}
