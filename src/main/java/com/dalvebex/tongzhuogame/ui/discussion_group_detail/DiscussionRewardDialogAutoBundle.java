/*
 * Gives a DiscussionRewardDialog a Parcelable FeedBusinessUser under "mFeedBusinessUser" and a
 * long discussion id under "discussionId". The builder puts both into a Bundle used as the
 * dialog's arguments. bind checks each key and assigns feedUser and discussionId, and pack writes
 * them back under the same keys while refusing a null user, so a Bundle from either side can be
 * bound.
 */
package com.dalvebex.tongzhuogame.ui.discussion_group_detail;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.dalvebex.model.user_info.types.FeedBusinessUser;

public final class DiscussionRewardDialogAutoBundle {

  @NonNull
  public static DiscussionRewardDialogBuilder builder(@NonNull FeedBusinessUser feedBusinessUser, long discussionId) {
    return new DiscussionRewardDialogBuilder(feedBusinessUser, discussionId);
  }

  public static void bind(@NonNull DiscussionRewardDialog target) {
    Bundle extras = target.getArguments();
    if (extras != null) {
      bind(target, extras);
    }
  }

  public static void bind(@NonNull DiscussionRewardDialog target, @NonNull Bundle bundle) {
    if (!bundle.containsKey("mFeedBusinessUser")) {
      throw new IllegalStateException("mFeedBusinessUser is required, but not found in the bundle.");
    }
    // The cast throws ClassCastException if a different Parcelable type is stored under this key.
    target.feedUser = (FeedBusinessUser) bundle.getParcelable("mFeedBusinessUser");
    // feedUser is assigned before the id is checked, so a missing "discussionId" throws with
    // feedUser already replaced.
    if (!bundle.containsKey("discussionId")) {
      throw new IllegalStateException("discussionId is required, but not found in the bundle.");
    }
    target.discussionId = bundle.getLong("discussionId");
  }

  public static void pack(@NonNull DiscussionRewardDialog target, @NonNull Bundle state) {
    // The null check comes before any write, so a null user leaves state untouched.
    if (target.feedUser == null) {
      throw new IllegalStateException("mFeedBusinessUser must not be null.");
    }
    state.putParcelable("mFeedBusinessUser", target.feedUser);
    state.putLong("discussionId", target.discussionId);
  }

  public static final class DiscussionRewardDialogBuilder {
    private final Bundle mArguments;

    public DiscussionRewardDialogBuilder(@NonNull FeedBusinessUser feedBusinessUser, long discussionId) {
      mArguments = new Bundle();

      mArguments.putParcelable("mFeedBusinessUser", feedBusinessUser);
      mArguments.putLong("discussionId", discussionId);
    }

    @NonNull
    public DiscussionRewardDialog build() {
      DiscussionRewardDialog fragment = new DiscussionRewardDialog();
      fragment.setArguments(mArguments);
      return fragment;
    }

    @NonNull
    public DiscussionRewardDialog attachTo(@NonNull DiscussionRewardDialog fragment) {
      fragment.setArguments(mArguments);
      return fragment;
    }

    @NonNull
    public Bundle getBundle() {
      return mArguments;
    }
  }
}
