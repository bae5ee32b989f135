/*
 * Passes report details to ReportUserFragment through fragment arguments. Four values are
 * required: builder takes uid, reported_room_id, needImage and needBlock as parameters, and bind
 * throws when any of them is missing. mIsGroup, group_id and the feed and discussion ids are
 * optional. createFragment or applyTo installs the builder's Bundle as the arguments, the fragment
 * reads them with bind, and pack writes its fields to a Bundle for later restoring.
 */
package com.dalvebex.tongzhuogame.ui.report_user;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public final class ReportUserFragmentAutoBundle {
  public static void bind(@NonNull ReportUserFragment target) {
    // A fragment without arguments returns before any required-key check, so no field changes and
    // nothing is thrown.
    if (target.getArguments() == null) return;
    bind(target, target.getArguments());
  }

  public static void bind(@NonNull ReportUserFragment target, @NonNull Bundle source) {
    // The required keys are checked in order (uid, reported_room_id, needImage, needBlock), and
    // each field is assigned as its check passes. A Bundle holding uid and needImage but no
    // reported_room_id sets uid and then throws, leaving needImage unassigned.
    if (source.containsKey("uid")) {
      target.uid = source.getLong("uid");
    } else {
      throw new IllegalStateException("uid is required, but not found in the bundle.");
    }
    if (source.containsKey("reported_room_id")) {
      target.reportedRoomId = source.getLong("reported_room_id");
    } else {
      throw new IllegalStateException(
          "reported_room_id is required, but not found in the bundle.");
    }
    if (source.containsKey("needImage")) {
      target.needImage = source.getBoolean("needImage");
    } else {
      throw new IllegalStateException("needImage is required, but not found in the bundle.");
    }
    if (source.containsKey("needBlock")) {
      target.needBlock = source.getBoolean("needBlock");
    } else {
      throw new IllegalStateException("needBlock is required, but not found in the bundle.");
    }
    // From here on the keys are optional, and an absent key leaves its field at its current value.
    if (source.containsKey("mIsGroup")) {
      target.isGroup = source.getBoolean("mIsGroup");
    }
    if (source.containsKey("group_id")) {
      target.groupId = source.getLong("group_id");
    }
    if (source.containsKey("reported_feed_id")) {
      // getString returns null when the key maps to null or to a non-string value, so
      // reportedFeedId can end up null.
      target.reportedFeedId = source.getString("reported_feed_id");
    }
    if (source.containsKey("reported_feed_comment_id")) {
      target.reportedFeedCommentId = source.getLong("reported_feed_comment_id");
    }
    if (source.containsKey("reported_discussion_id")) {
      target.reportedDiscussionId = source.getLong("reported_discussion_id");
    }
    if (source.containsKey("reported_discussion_comment_id")) {
      target.reportedDiscussionCommentId = source.getLong("reported_discussion_comment_id");
    }
  }

  public static void pack(@NonNull ReportUserFragment source, @NonNull Bundle target) {
    // All four required keys are written unconditionally, so the output of pack always passes the
    // required checks in bind.
    target.putLong("uid", source.uid);
    target.putLong("reported_room_id", source.reportedRoomId);
    target.putBoolean("needImage", source.needImage);
    target.putBoolean("needBlock", source.needBlock);
    target.putBoolean("mIsGroup", source.isGroup);
    target.putLong("group_id", source.groupId);
    // reportedFeedId is skipped when null, and a later bind then leaves that field unchanged on
    // its target.
    if (source.reportedFeedId != null) {
      target.putString("reported_feed_id", source.reportedFeedId);
    }
    target.putLong("reported_feed_comment_id", source.reportedFeedCommentId);
    target.putLong("reported_discussion_id", source.reportedDiscussionId);
    target.putLong("reported_discussion_comment_id", source.reportedDiscussionCommentId);
  }

  @NonNull
  public static ReportUserFragmentBundleBuilder builder(long uid, long reported_room_id,
      boolean needImage, boolean needBlock) {
    // Because the factory demands all four required values, any fragment built through it carries
    // every key that bind insists on.
    return new ReportUserFragmentBundleBuilder(uid, reported_room_id, needImage, needBlock);
  }

  public static final class ReportUserFragmentBundleBuilder {
    private final Bundle bundler = new Bundle();

    public ReportUserFragmentBundleBuilder(long uid, long reported_room_id, boolean needImage,
        boolean needBlock) {
      bundler.putLong("uid", uid);
      bundler.putLong("reported_room_id", reported_room_id);
      bundler.putBoolean("needImage", needImage);
      bundler.putBoolean("needBlock", needBlock);
    }

    @NonNull
    public ReportUserFragmentBundleBuilder withMIsGroup(boolean mIsGroup) {
      bundler.putBoolean("mIsGroup", mIsGroup);
      return this;
    }

    @NonNull
    public ReportUserFragmentBundleBuilder withGroupId(long group_id) {
      bundler.putLong("group_id", group_id);
      return this;
    }

    @NonNull
    public ReportUserFragmentBundleBuilder withReportedFeedId(@Nullable String reported_feed_id) {
      // A null id is dropped rather than stored, so a value set by an earlier call to this method
      // survives.
      if (reported_feed_id != null) {
        bundler.putString("reported_feed_id", reported_feed_id);
      }
      return this;
    }

    @NonNull
    public ReportUserFragmentBundleBuilder withReportedFeedCommentId(
        long reported_feed_comment_id) {
      bundler.putLong("reported_feed_comment_id", reported_feed_comment_id);
      return this;
    }

    @NonNull
    public ReportUserFragmentBundleBuilder withReportedDiscussionId(long reported_discussion_id) {
      bundler.putLong("reported_discussion_id", reported_discussion_id);
      return this;
    }

    @NonNull
    public ReportUserFragmentBundleBuilder withReportedDiscussionCommentId(
        long reported_discussion_comment_id) {
      bundler.putLong("reported_discussion_comment_id", reported_discussion_comment_id);
      return this;
    }

    @NonNull
    public ReportUserFragment createFragment() {
      final ReportUserFragment fragment = new ReportUserFragment();
      // The fragment receives the builder's bundler, holding the four constructor values plus any
      // optional keys set before this call.
      fragment.setArguments(bundler);
      return fragment;
    }

    @NonNull
    public ReportUserFragment applyTo(@NonNull ReportUserFragment fragment) {
      fragment.setArguments(bundler);
      return fragment;
    }

    @SuppressWarnings("ConstantConditions")
    @NonNull
    public Bundle getArgs() {
      return bundler;
    }
  }
}
