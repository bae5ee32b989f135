/*
 * Declares what the feed detail screen can be told: the loaded detail or gifts, and how deleting,
 * commenting, gifting, voice playback and danmu images turned out, mostly as success and failure
 * pairs.
 */
package com.dalvebex.tongzhuogame.ui.feed_list.contract;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.dalvebex.model.feed.FeedComment;
import com.dalvebex.model.feed.FeedDetailInfo;
import com.dalvebex.model.feed.FeedGift;

import java.util.List;

public interface FeedDetailView extends MvpView {
    void showFeedGifts(List<FeedGift> gifts);

    void onFeedDeleted();

    void onDeleteFeedRejected();

    void showFeedDetail(FeedDetailInfo feedDetailInfo);

    void onFeedNotExist();

    void onVoicePlayStopped();

    void onCommentAdded(FeedComment comment);

    void onCommentFailed();

    void onCommentVerifyFailed();

    void onCommentDeleted(FeedComment comment);

    void onGiftSent(FeedComment comment);

    /**
     * Receives the VIP level the action required, as an int.
     */
    void showVipLevelRequired(int vipLevel);

    void onDanmuImageReady(String url);

    void onDanmuImageFailed();
}
