/*
 * Builds and reads the launch Intent extras of GroupIntroductionActivity: a long "group_id" and a
 * required String "channel". A caller uses builder(id, channel).buildIntent(context) to start the
 * activity, or injectInto to add the same extras to an existing Intent. The activity calls bind
 * with its Intent to fill groupId and channel. pack writes those fields into a Bundle under the
 * same keys.
 */
package com.dalvebex.tongzhuogame.ui.group_introduction;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

public final class GroupIntroductionActivityAutoBundle {
  public static void bind(@NonNull GroupIntroductionActivity target, @NonNull Intent intent) {
    // An Intent with no extras at all skips every required check and leaves both fields unchanged.
    Bundle extras = intent.getExtras();
    if (extras != null) {
      bind(target, extras);
    }
  }

  public static void bind(@NonNull GroupIntroductionActivity target, @NonNull Bundle bundle) {
    if (!bundle.containsKey("group_id")) {
      throw new IllegalStateException("group_id is required, but not found in the bundle.");
    }
    target.groupId = bundle.getLong("group_id");

    // groupId is already assigned before this check, so a Bundle lacking "channel" throws after
    // partly updating the target.
    if (!bundle.containsKey("channel")) {
      throw new IllegalStateException("channel is required, but not found in the bundle.");
    }
    target.channel = bundle.getString("channel");
  }

  public static void pack(@NonNull GroupIntroductionActivity source, @NonNull Bundle bundle) {
    bundle.putLong("group_id", source.groupId);

    if (source.channel == null) {
      throw new IllegalStateException("channel must not be null.");
    }
    bundle.putString("channel", source.channel);
  }

  @NonNull
  public static GroupIntroductionActivityBundleBuilder builder(
      long group_id, @NonNull String channel) {
    return new GroupIntroductionActivityBundleBuilder(group_id, channel);
  }

  public static final class GroupIntroductionActivityBundleBuilder {
    private final Bundle bundle;

    public GroupIntroductionActivityBundleBuilder(long group_id, @NonNull String channel) {
      bundle = new Bundle();
      bundle.putLong("group_id", group_id);
      bundle.putString("channel", channel);
    }

    @NonNull
    public Intent buildIntent(@NonNull Context packageContext) {
      Intent intent = new Intent(packageContext, GroupIntroductionActivity.class);
      intent.putExtras(bundle);
      return intent;
    }

    @NonNull
    public Intent injectInto(@NonNull Intent intent) {
      intent.putExtras(bundle);
      return intent;
    }

    @NonNull
    public Bundle getBundle() {
      return bundle;
    }
  }
}
