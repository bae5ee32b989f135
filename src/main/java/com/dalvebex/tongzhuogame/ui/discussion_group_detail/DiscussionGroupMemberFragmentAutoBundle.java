/*
 * Passes a long group id to a DiscussionGroupMemberFragment under the key "discussionGroupId",
 * stored in its groupId field. The builder sets a one-entry Bundle as the fragment's arguments and
 * bind reads it back. pack writes groupId under the same key so that a saved state can be bound
 * again.
 */
package com.dalvebex.tongzhuogame.ui.discussion_group_detail;

import android.os.Bundle;
import android.support.annotation.NonNull;

public final class DiscussionGroupMemberFragmentAutoBundle {

  @NonNull
  public static DiscussionGroupMemberFragmentBuilder builder(long discussionGroupId) {
    return new DiscussionGroupMemberFragmentBuilder(discussionGroupId);
  }

  /**
   * No arguments means no binding and no error, so groupId keeps its current value.
   */
  public static void bind(@NonNull DiscussionGroupMemberFragment target) {
    Bundle extras = target.getArguments();
    if (extras != null) {
      bind(target, extras);
    }
  }

  public static void bind(@NonNull DiscussionGroupMemberFragment target, @NonNull Bundle bundle) {
    // Only absence throws; a stored value of 0 is accepted like any other.
    if (!bundle.containsKey("discussionGroupId")) {
      throw new IllegalStateException("discussionGroupId is required, but not found in the bundle.");
    }
    target.groupId = bundle.getLong("discussionGroupId");
  }

  public static void pack(@NonNull DiscussionGroupMemberFragment target, @NonNull Bundle state) {
    state.putLong("discussionGroupId", target.groupId);
  }

  public static final class DiscussionGroupMemberFragmentBuilder {
    private final Bundle mArguments;

    public DiscussionGroupMemberFragmentBuilder(long discussionGroupId) {
      mArguments = new Bundle();

      mArguments.putLong("discussionGroupId", discussionGroupId);
    }

    @NonNull
    public DiscussionGroupMemberFragment build() {
      DiscussionGroupMemberFragment fragment = new DiscussionGroupMemberFragment();
      fragment.setArguments(mArguments);
      return fragment;
    }

    @NonNull
    public DiscussionGroupMemberFragment attachTo(@NonNull DiscussionGroupMemberFragment fragment) {
      fragment.setArguments(mArguments);
      return fragment;
    }

    @NonNull
    public Bundle getBundle() {
      return mArguments;
    }
  }
}
