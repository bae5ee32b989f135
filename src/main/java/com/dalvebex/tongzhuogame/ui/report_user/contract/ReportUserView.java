package com.dalvebex.tongzhuogame.ui.report_user.contract;

import android.support.annotation.Nullable;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

import java.util.List;

/**
 * The reason detail is the only argument marked nullable. The target and reported ids are passed
 * as raw longs, the reported feed id as a String.
 */
public interface ReportUserView extends MvpPresenter<ReportUserPresenter> {

    void submitReport(boolean isGroup, long uid, String reason, @Nullable String reason_detail,
                      List<String> picPath, long reported_room_id, String reported_feed_id,
                      long reported_feed_comment_id, long reported_discussion_id,
                      long reported_discussion_comment_id);

    void blockUser(long uid);
}
