package com.dalvebex.tongzhuogame.ui.feed_notice.mvp;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.dalvebex.model.feed_notice.FeedNoticeInfo;

/**
 * Attached to a FeedNoticeView through the MvpPresenter contract.
 */
public interface FeedNoticePresenter extends MvpPresenter<FeedNoticeView> {

    void loadNotices();

    void markNoticeRead(FeedNoticeInfo feedNoticeInfo);

    void markNoticeReadById(String noticeId);

    void deleteNotice(FeedNoticeInfo feedNoticeInfo);

    void deleteAllNotices();

    void getAll();
}
