/*
 * Passes a long group id to a DiscussionGroupDetailFragment under the key "mDiscussionGroupId",
 * bound into its groupId field. The builder's Bundle becomes the fragment's arguments, bind reads
 * them back, and pack saves groupId under the same key for a later bind. This key differs from the
 * "discussionGroupId" key used for DiscussionGroupMemberFragment, so a Bundle built for one
 * fragment fails the other's required-key check.
 */
package com.dalvebex.tongzhuogame.ui.discussion_group_detail;

import android.os.Bundle;
import android.support.annotation.NonNull;

public final class DiscussionGroupDetailFragmentAutoBundle {

  @NonNull
  public static DiscussionGroupDetailFragmentBuilder builder(long discussionGroupId) {
    return new DiscussionGroupDetailFragmentBuilder(discussionGroupId);
  }

  public static void bind(@NonNull DiscussionGroupDetailFragment target) {
    Bundle extras = target.getArguments();
    if (extras != null) {
      bind(target, extras);
    }
  }

  public static void bind(@NonNull DiscussionGroupDetailFragment target, @NonNull Bundle bundle) {
    // Throws rather than letting getLong fall back to 0 when the id is absent.
    if (!bundle.containsKey("mDiscussionGroupId")) {
      throw new IllegalStateException("mDiscussionGroupId is required, but not found in the bundle.");
    }
    target.groupId = bundle.getLong("mDiscussionGroupId");
  }

  public static void pack(@NonNull DiscussionGroupDetailFragment target, @NonNull Bundle state) {
    state.putLong("mDiscussionGroupId", target.groupId);
  }

  public static final class DiscussionGroupDetailFragmentBuilder {
    private final Bundle mArguments;

    public DiscussionGroupDetailFragmentBuilder(long discussionGroupId) {
      mArguments = new Bundle();

      mArguments.putLong("mDiscussionGroupId", discussionGroupId);
    }

    @NonNull
    public DiscussionGroupDetailFragment build() {
      DiscussionGroupDetailFragment fragment = new DiscussionGroupDetailFragment();
      fragment.setArguments(mArguments);
      return fragment;
    }

    @NonNull
    public DiscussionGroupDetailFragment attachTo(@NonNull DiscussionGroupDetailFragment fragment) {
      fragment.setArguments(mArguments);
      return fragment;
    }

    @NonNull
    public Bundle getBundle() {
      return mArguments;
    }
  }
}
