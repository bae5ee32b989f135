/*
 * Hosts the report screen. Static builders pack the reported user id, optional room, group, feed,
 * comment and discussion ids, and display flags into an Intent. onCreate reads the same keys back
 * and, on first creation only, passes them to ReportUserFragment as arguments. The activity also
 * builds ReportUserComponent before injection and exposes it through HasComponent, so the fragment
 * can inject itself from the same graph. The extra key strings written here must match the ones
 * onCreate reads.
 */
package com.dalvebex.tongzhuogame.ui.report_user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.dalvebex.common.di.HasComponent;
import com.dalvebex.tongzhuogame.base.BaseTZActivity;
import com.dalvebex.tongzhuogame.ui.report_user.di.DaggerReportUserComponent;
import com.dalvebex.tongzhuogame.ui.report_user.di.ReportUserComponent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class ReportUserActivity extends BaseTZActivity implements HasComponent<ReportUserComponent> {

    @Inject
    EventBus eventBus;

    private ReportUserComponent component;

    /**
     * onCreate assigns every one of these from the intent, so the initial true of needImage and
     * needBlock is replaced by false whenever that extra is absent.
     */
    long uid;
    boolean needImage = true;
    boolean needBlock = true;
    long reportedRoomId;
    boolean isGroup;
    long groupId;
    String reportedFeedId;
    long reportedFeedCommentId;
    long reportedDiscussionId;
    long reportedDiscussionCommentId;

    /**
     * Minimal launch with only uid set: onCreate then reads 0 for every other id, false for every
     * flag and null for the feed id.
     */
    public static Intent getInstanse(Context context, long uid) {
        Intent intent = new Intent(context, ReportUserActivity.class);
        intent.putExtra("uid", uid);
        return intent;
    }

    /**
     * Adds needImage only; needBlock is not written and therefore reads as false in onCreate.
     */
    public static Intent getInstanse(Context context, long uid, boolean needImage) {
        Intent intent = new Intent(context, ReportUserActivity.class);
        intent.putExtra("uid", uid);
        intent.putExtra("needImage", needImage);
        return intent;
    }

    /**
     * The feed id travels as a String, while every other id in these extras is a long.
     */
    public static Intent getInstanse(Context context, long uid, String reportedFeedId) {
        Intent intent = new Intent(context, ReportUserActivity.class);
        intent.putExtra("uid", uid);
        intent.putExtra("reported_feed_id", reportedFeedId);
        return intent;
    }

    /**
     * reportedCommentId is stored under the feed-comment key, so onCreate loads it into
     * reportedFeedCommentId.
     */
    public static Intent getInstanse(Context context, long uid, String reportedFeedId, long reportedCommentId) {
        Intent intent = new Intent(context, ReportUserActivity.class);
        intent.putExtra("uid", uid);
        intent.putExtra("reported_feed_id", reportedFeedId);
        intent.putExtra("reported_feed_comment_id", reportedCommentId);
        return intent;
    }

    /**
     * roomId is stored under reported_room_id and is read back into reportedRoomId.
     */
    public static Intent getInstanse(Context context, long uid, long roomId, boolean needImage) {
        Intent intent = new Intent(context, ReportUserActivity.class);
        intent.putExtra("uid", uid);
        intent.putExtra("needImage", needImage);
        intent.putExtra("reported_room_id", roomId);
        return intent;
    }

    /**
     * Writes every key that onCreate reads. isGroup is stored under the key mIsGroup, and the
     * fragment's argument bundle reuses that key.
     */
    public static Intent getInstanse(Context context, long uid, long reportedRoomId, boolean needImage, boolean needBlock, boolean isGroup,
                                     long groupId,
                                     String reportedFeedId,
                                     long reportedFeedCommentId,
                                     long reportedDiscussionId,
                                     long reportedDiscussionCommentId) {
        Intent intent = new Intent(context, ReportUserActivity.class);
        intent.putExtra("uid", uid);
        intent.putExtra("reported_room_id", reportedRoomId);
        intent.putExtra("group_id", groupId);
        intent.putExtra("reported_feed_comment_id", reportedFeedCommentId);
        intent.putExtra("reported_discussion_id", reportedDiscussionId);
        intent.putExtra("reported_discussion_comment_id", reportedDiscussionCommentId);
        intent.putExtra("needImage", needImage);
        intent.putExtra("needBlock", needBlock);
        intent.putExtra("mIsGroup", isGroup);
        intent.putExtra("reported_feed_id", reportedFeedId);
        return intent;
    }

    @Override
    protected void injectDependencies() {
        // The component is built from the application component and then injects eventBus. It is
        // kept in a field so getComponent returns this same instance to the fragment.
        component = DaggerReportUserComponent.builder()
                .applicationComponent(getAppComponent())
                .build();
        component.inject(this);
    }

    @Nullable
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Missing long extras fall back to 0 and missing booleans to false.
        uid = intent.getLongExtra("uid", 0);
        groupId = intent.getLongExtra("group_id", 0);
        reportedRoomId = intent.getLongExtra("reported_room_id", 0);
        reportedFeedCommentId = intent.getLongExtra("reported_feed_comment_id", 0);
        reportedDiscussionId = intent.getLongExtra("reported_discussion_id", 0);
        reportedDiscussionCommentId = intent.getLongExtra("reported_discussion_comment_id", 0);
        needImage = intent.getBooleanExtra("needImage", false);
        needBlock = intent.getBooleanExtra("needBlock", false);
        isGroup = intent.getBooleanExtra("mIsGroup", false);
        reportedFeedId = intent.getStringExtra("reported_feed_id");
        // Runs only on a fresh start. After recreation the fragment manager restores the fragment
        // it already added, so adding again would stack a second copy.
        if (savedInstanceState == null) {
            // The fragment is attached to android.R.id.content, the window's content root, so the
            // activity inflates no layout of its own.
            safeCommit(getSupportFragmentManager()
                    .beginTransaction()
                    .add(android.R.id.content, ReportUserFragment.newInstance(uid,
                            reportedRoomId,
                            needImage,
                            needBlock,
                            isGroup,
                            groupId,
                            reportedFeedId,
                            reportedFeedCommentId,
                            reportedDiscussionId,
                            reportedDiscussionCommentId)));
        }
    }

    /**
     * Returned to fragments that look up ReportUserComponent. It is null until injectDependencies
     * has run.
     */
    @Override
    public ReportUserComponent getComponent() {
        return component;
    }
}
