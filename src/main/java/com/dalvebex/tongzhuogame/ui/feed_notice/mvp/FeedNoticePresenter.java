/*
 * Actions the feed notice screen asks of its presenter: load new or all notices, accept or reject
 * an application, and play or stop voice.
 */
package com.dalvebex.tongzhuogame.ui.feed_notice.mvp;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.dalvebex.model.feed_notice.FeedNoticeInfo;

public interface FeedNoticePresenter extends MvpPresenter<FeedNoticeView> {

    void stopVoice();

    void agreeApply(FeedNoticeInfo feedNoticeInfo);

    void downloadAndPlayVoice(String voice);

    void rejectApply(FeedNoticeInfo feedNoticeInfo);

    void loadNewNotices();

    void loadAllNotices();
}
