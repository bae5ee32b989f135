/*
 * Supplies a DiscussionGroupDetailActivity with two optional long ids, "mDiscussionGroupId" and
 * "mDiscussionId", through Intent extras. The builder starts empty and each setter adds one key.
 * bind copies only the keys that are present, while pack always writes both fields, so a saved
 * state Bundle carries both ids even when the launch Intent had only one.
 */
package com.dalvebex.tongzhuogame.ui.discussion_group_detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

public final class DiscussionGroupDetailActivityAutoBundle {

  @NonNull
  public static DiscussionGroupDetailActivityBuilder builder() {
    return new DiscussionGroupDetailActivityBuilder();
  }

  public static void bind(@NonNull DiscussionGroupDetailActivity target, @NonNull Intent intent) {
    if (intent.getExtras() != null) {
      bind(target, intent.getExtras());
    }
  }

  /**
   * An absent key leaves its field at its current value; for example,
   * builder().setDiscussionId(42) yields extras with only "mDiscussionId", so bind sets
   * discussionId to 42 and leaves discussionGroupId alone.
   */
  public static void bind(@NonNull DiscussionGroupDetailActivity target, @NonNull Bundle bundle) {
    if (bundle.containsKey("mDiscussionGroupId")) {
      target.discussionGroupId = bundle.getLong("mDiscussionGroupId");
    }
    if (bundle.containsKey("mDiscussionId")) {
      target.discussionId = bundle.getLong("mDiscussionId");
    }
  }

  public static void pack(@NonNull DiscussionGroupDetailActivity target, @NonNull Bundle state) {
    state.putLong("mDiscussionGroupId", target.discussionGroupId);
    state.putLong("mDiscussionId", target.discussionId);
  }

  public static final class DiscussionGroupDetailActivityBuilder {
    private final Bundle mArguments;

    public DiscussionGroupDetailActivityBuilder() {
      mArguments = new Bundle();
    }

    @NonNull
    public DiscussionGroupDetailActivityBuilder setDiscussionGroupId(long discussionGroupId) {
      mArguments.putLong("mDiscussionGroupId", discussionGroupId);
      return this;
    }

    @NonNull
    public DiscussionGroupDetailActivityBuilder setDiscussionId(long discussionId) {
      mArguments.putLong("mDiscussionId", discussionId);
      return this;
    }

    @NonNull
    public Intent buildIntent(@NonNull Context context) {
      Intent intent = new Intent(context, DiscussionGroupDetailActivity.class);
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
