package com.dalvebex.tongzhuogame.ui.feed_list.contract;

import android.content.Context;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.dalvebex.model.common.WeshineInfo;
import com.dalvebex.model.feed.FeedComment;
import com.dalvebex.model.feed.FeedInfo;
import com.dalvebex.model.gift.Gift;

/**
 * Presenter contract for a single feed's detail screen, bound to FeedDetailView.
 */
public interface FeedDetailPresenter extends MvpPresenter<FeedDetailView> {
    void loadFeedDetail(String feedId);

    void deleteComment(String commentId, FeedComment cmd);

    void likeFeedComment(FeedInfo feedInfo, boolean isPraised, String isFrom);

    /**
     * answer_time, replyUid and volume are boxed types, so callers may pass null for any of them.
     */
    void postFeedComment(FeedInfo feedInfo, String storageAudio, Long answer_time, Long replyUid,
                         String tempPresentId, String type, Float volume);

    void replyComment(FeedInfo feedInfo, FeedComment feedComment, Integer id, String isFrom);

    void shareToWeshine(FeedInfo feedInfo, WeshineInfo weshineInfo, String isFrom);

    void sendGift(FeedInfo feedInfo, long coin, Gift gift, String tempPresentId, long toId, long num);

    void loadGifts(long uid);

    void deleteFeed(String feedId);

    void shareFeed(Context context, String feedId);

    void showFeedError(String type);

    void reportFeed(String reason);

    /**
     * Separate from MvpPresenter's detach methods, so it has to be called on its own.
     */
    void release();
}
