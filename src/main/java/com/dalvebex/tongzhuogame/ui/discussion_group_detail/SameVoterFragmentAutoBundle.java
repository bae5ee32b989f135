/*
 * Supplies a SameVoterFragment with a long discussion id under "mDiscussionId" and a Parcelable
 * VoteInfo under "mVoteInfo". The builder stores both in the Bundle it sets as arguments. bind
 * checks and assigns them in that order, and pack writes them back under the same keys while
 * rejecting a null voteInfo.
 */
package com.dalvebex.tongzhuogame.ui.discussion_group_detail;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.dalvebex.model.discussion_group.VoteInfo;

public final class SameVoterFragmentAutoBundle {

  @NonNull
  public static SameVoterFragmentBuilder builder(long discussionId, @NonNull VoteInfo voteInfo) {
    return new SameVoterFragmentBuilder(discussionId, voteInfo);
  }

  public static void bind(@NonNull SameVoterFragment target) {
    Bundle extras = target.getArguments();
    if (extras != null) {
      bind(target, extras);
    }
  }

  public static void bind(@NonNull SameVoterFragment target, @NonNull Bundle bundle) {
    // The id is assigned before the vote info is checked, so a Bundle lacking "mVoteInfo" throws
    // after discussionId has already changed.
    if (!bundle.containsKey("mDiscussionId")) {
      throw new IllegalStateException("mDiscussionId is required, but not found in the bundle.");
    }
    target.discussionId = bundle.getLong("mDiscussionId");
    if (!bundle.containsKey("mVoteInfo")) {
      throw new IllegalStateException("mVoteInfo is required, but not found in the bundle.");
    }
    // The cast fails with ClassCastException if another Parcelable type is stored under this key.
    target.voteInfo = (VoteInfo) bundle.getParcelable("mVoteInfo");
  }

  public static void pack(@NonNull SameVoterFragment target, @NonNull Bundle state) {
    // discussionId is already in state when a null voteInfo throws just below.
    state.putLong("mDiscussionId", target.discussionId);
    if (target.voteInfo == null) {
      throw new IllegalStateException("mVoteInfo must not be null.");
    }
    state.putParcelable("mVoteInfo", target.voteInfo);
  }

  public static final class SameVoterFragmentBuilder {
    private final Bundle mArguments;

    public SameVoterFragmentBuilder(long discussionId, @NonNull VoteInfo voteInfo) {
      mArguments = new Bundle();

      mArguments.putLong("mDiscussionId", discussionId);
      mArguments.putParcelable("mVoteInfo", voteInfo);
    }

    @NonNull
    public SameVoterFragment build() {
      SameVoterFragment fragment = new SameVoterFragment();
      fragment.setArguments(mArguments);
      return fragment;
    }

    @NonNull
    public SameVoterFragment attachTo(@NonNull SameVoterFragment fragment) {
      fragment.setArguments(mArguments);
      return fragment;
    }

    @NonNull
    public Bundle getBundle() {
      // Returns the builder's own Bundle, the same object that build and attachTo set as
      // arguments.
      return mArguments;
    }
  }
}
