/*
 * Passes report details to ReportUserActivity through Intent extras. Only uid is required: the
 * builder takes it in its constructor and bind throws without it. The nine other values are
 * optional; each is set by a with method and copied by bind only when its key is present. toIntent
 * targets ReportUserActivity, applyTo adds the same extras to a given Intent, and pack writes the
 * current fields back into a Bundle. The builder and bind use the same literal keys, and the key
 * "mIsGroup" fills isGroup.
 */
package com.dalvebex.tongzhuogame.ui.report_user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public final class ReportUserActivityAutoBundle {
  public static void bind(@NonNull ReportUserActivity target, @NonNull Intent source) {
    // With no extras, every field keeps its current value. Only extras that lack uid cause a
    // throw.
    if (source.getExtras() == null) return;
    bind(target, source.getExtras());
  }

  public static void bind(@NonNull ReportUserActivity target, @NonNull Bundle source) {
    if (source.containsKey("uid")) {
      target.uid = source.getLong("uid");
    } else {
      throw new IllegalStateException("uid is required, but not found in the bundle.");
    }
    // An absent optional key leaves its field untouched. For example, a Bundle holding only uid=42
    // sets uid to 42 and keeps needImage, groupId and the rest at whatever values they had.
    if (source.containsKey("needImage")) {
      target.needImage = source.getBoolean("needImage");
    }
    if (source.containsKey("needBlock")) {
      target.needBlock = source.getBoolean("needBlock");
    }
    if (source.containsKey("reported_room_id")) {
      target.reportedRoomId = source.getLong("reported_room_id");
    }
    if (source.containsKey("mIsGroup")) {
      target.isGroup = source.getBoolean("mIsGroup");
    }
    if (source.containsKey("group_id")) {
      target.groupId = source.getLong("group_id");
    }
    if (source.containsKey("reported_feed_id")) {
      // getString yields null if the key holds null or a non-string value, so reportedFeedId can
      // become null even when the key exists.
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

  public static void pack(@NonNull ReportUserActivity source, @NonNull Bundle target) {
    // Every primitive is written unconditionally. A later bind of this Bundle therefore sets all
    // of them, including fields the original caller never supplied.
    target.putLong("uid", source.uid);
    target.putBoolean("needImage", source.needImage);
    target.putBoolean("needBlock", source.needBlock);
    target.putLong("reported_room_id", source.reportedRoomId);
    target.putBoolean("mIsGroup", source.isGroup);
    target.putLong("group_id", source.groupId);
    // The feed id is the only reference field. It is omitted when null, and bind then leaves the
    // target's reportedFeedId as it was.
    if (source.reportedFeedId != null) {
      target.putString("reported_feed_id", source.reportedFeedId);
    }
    target.putLong("reported_feed_comment_id", source.reportedFeedCommentId);
    target.putLong("reported_discussion_id", source.reportedDiscussionId);
    target.putLong("reported_discussion_comment_id", source.reportedDiscussionCommentId);
  }

  @NonNull
  public static ReportUserActivityBundleBuilder builder(long uid) {
    return new ReportUserActivityBundleBuilder(uid);
  }

  public static final class ReportUserActivityBundleBuilder {
    private final Bundle bundler = new Bundle();

    public ReportUserActivityBundleBuilder(long uid) {
      bundler.putLong("uid", uid);
    }

    @NonNull
    public ReportUserActivityBundleBuilder withNeedImage(boolean needImage) {
      bundler.putBoolean("needImage", needImage);
      return this;
    }

    @NonNull
    public ReportUserActivityBundleBuilder withNeedBlock(boolean needBlock) {
      bundler.putBoolean("needBlock", needBlock);
      return this;
    }

    @NonNull
    public ReportUserActivityBundleBuilder withReportedRoomId(long reported_room_id) {
      bundler.putLong("reported_room_id", reported_room_id);
      return this;
    }

    @NonNull
    public ReportUserActivityBundleBuilder withMIsGroup(boolean mIsGroup) {
      bundler.putBoolean("mIsGroup", mIsGroup);
      return this;
    }

    @NonNull
    public ReportUserActivityBundleBuilder withGroupId(long group_id) {
      bundler.putLong("group_id", group_id);
      return this;
    }

    @NonNull
    public ReportUserActivityBundleBuilder withReportedFeedId(@Nullable String reported_feed_id) {
      // A null argument is ignored rather than stored, so a value set by an earlier call to this
      // method is kept.
      if (reported_feed_id != null) {
        bundler.putString("reported_feed_id", reported_feed_id);
      }
      return this;
    }

    @NonNull
    public ReportUserActivityBundleBuilder withReportedFeedCommentId(
        long reported_feed_comment_id) {
      bundler.putLong("reported_feed_comment_id", reported_feed_comment_id);
      return this;
    }

    @NonNull
    public ReportUserActivityBundleBuilder withReportedDiscussionId(long reported_discussion_id) {
      bundler.putLong("reported_discussion_id", reported_discussion_id);
      return this;
    }

    @NonNull
    public ReportUserActivityBundleBuilder withReportedDiscussionCommentId(
        long reported_discussion_comment_id) {
      bundler.putLong("reported_discussion_comment_id", reported_discussion_comment_id);
      return this;
    }

    @NonNull
    public Intent toIntent(@NonNull Context context) {
      // The explicit Intent carries every key set on this builder so far.
      final Intent intent = new Intent(context, ReportUserActivity.class);
      intent.putExtras(bundler);
      return intent;
    }

    @NonNull
    public Intent applyTo(@NonNull Intent intent) {
      intent.putExtras(bundler);
      return intent;
    }

    @SuppressWarnings("ConstantConditions")
    @NonNull
    public Bundle getArgs() {
      return bundler;
    }
  }
}
