/*
 * Hands a single long discussion id to a DiscussionDetailFragment under the key "discussionId",
 * which differs from the field name mDiscussionId. The builder stores it in a Bundle that becomes
 * the fragment's arguments. bind reads those arguments into mDiscussionId, and pack writes the
 * field back under the same key so that bind can restore it.
 */
package com.dalvebex.tongzhuogame.ui.discussion_group_detail;

import android.os.Bundle;
import android.support.annotation.NonNull;

public final class DiscussionDetailFragmentAutoBundle {

  @NonNull
  public static DiscussionDetailFragmentBuilder builder(long discussionId) {
    return new DiscussionDetailFragmentBuilder(discussionId);
  }

  /**
   * A fragment without arguments is left untouched.
   */
  public static void bind(@NonNull DiscussionDetailFragment target) {
    Bundle extras = target.getArguments();
    if (extras != null) {
      bind(target, extras);
    }
  }

  public static void bind(@NonNull DiscussionDetailFragment target, @NonNull Bundle bundle) {
    // A missing key throws instead of taking getLong's default of 0, so 0 is bound only when it
    // was explicitly stored.
    if (!bundle.containsKey("discussionId")) {
      throw new IllegalStateException("discussionId is required, but not found in the bundle.");
    }
    target.mDiscussionId = bundle.getLong("discussionId");
  }

  public static void pack(@NonNull DiscussionDetailFragment target, @NonNull Bundle state) {
    state.putLong("discussionId", target.mDiscussionId);
  }

  public static final class DiscussionDetailFragmentBuilder {
    private final Bundle mArguments;

    public DiscussionDetailFragmentBuilder(long discussionId) {
      mArguments = new Bundle();

      mArguments.putLong("discussionId", discussionId);
    }

    @NonNull
    public DiscussionDetailFragment build() {
      DiscussionDetailFragment fragment = new DiscussionDetailFragment();
      fragment.setArguments(mArguments);
      return fragment;
    }

    @NonNull
    public DiscussionDetailFragment attachTo(@NonNull DiscussionDetailFragment fragment) {
      // setArguments replaces the fragment's arguments with the builder's Bundle rather than
      // merging into them.
      fragment.setArguments(mArguments);
      return fragment;
    }

    @NonNull
    public Bundle getBundle() {
      return mArguments;
    }
  }
}
