/*
 * Hands a long discussion id to a DiscussionRewardMemberFragment under the key "discussionId". The
 * builder sets a one-entry Bundle as the fragment's arguments, and bind copies it into the
 * discussionId field. pack writes that field back under the same key so that bind can restore it.
 */
package com.dalvebex.tongzhuogame.ui.discussion_group_detail;

import android.os.Bundle;
import android.support.annotation.NonNull;

public final class DiscussionRewardMemberFragmentAutoBundle {

  @NonNull
  public static DiscussionRewardMemberFragmentBuilder builder(long discussionId) {
    return new DiscussionRewardMemberFragmentBuilder(discussionId);
  }

  /**
   * Binding is skipped when no arguments are set, leaving discussionId as it is.
   */
  public static void bind(@NonNull DiscussionRewardMemberFragment target) {
    Bundle extras = target.getArguments();
    if (extras != null) {
      bind(target, extras);
    }
  }

  public static void bind(@NonNull DiscussionRewardMemberFragment target, @NonNull Bundle bundle) {
    // Absence throws instead of binding getLong's default of 0.
    if (!bundle.containsKey("discussionId")) {
      throw new IllegalStateException("discussionId is required, but not found in the bundle.");
    }
    target.discussionId = bundle.getLong("discussionId");
  }

  public static void pack(@NonNull DiscussionRewardMemberFragment target, @NonNull Bundle state) {
    state.putLong("discussionId", target.discussionId);
  }

  public static final class DiscussionRewardMemberFragmentBuilder {
    private final Bundle mArguments;

    /**
     * The id is stored at construction, so every Bundle from this builder already passes bind's
     * check.
     */
    public DiscussionRewardMemberFragmentBuilder(long discussionId) {
      mArguments = new Bundle();

      mArguments.putLong("discussionId", discussionId);
    }

    @NonNull
    public DiscussionRewardMemberFragment build() {
      DiscussionRewardMemberFragment fragment = new DiscussionRewardMemberFragment();
      fragment.setArguments(mArguments);
      return fragment;
    }

    @NonNull
    public DiscussionRewardMemberFragment attachTo(@NonNull DiscussionRewardMemberFragment fragment) {
      // Replaces any existing arguments on the given fragment rather than merging into them.
      fragment.setArguments(mArguments);
      return fragment;
    }

    @NonNull
    public Bundle getBundle() {
      return mArguments;
    }
  }
}
