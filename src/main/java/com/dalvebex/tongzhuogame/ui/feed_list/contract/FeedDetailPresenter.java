/*
 * Declares the presenter for a single feed's detail screen, attached to a FeedDetailView. Its
 * calls load the feed and its gifts and delete the feed, and like it or comment on it by text, GIF
 * or voice. Others send gifts, block a user, play voice clips and prepare danmu images.
 */
package com.dalvebex.tongzhuogame.ui.feed_list.contract;

import android.content.Context;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.dalvebex.model.common.WeshineInfo;
import com.dalvebex.model.feed.FeedComment;
import com.dalvebex.model.feed.FeedInfo;
import com.dalvebex.model.gift.Gift;

public interface FeedDetailPresenter extends MvpPresenter<FeedDetailView> {
    void loadFeedGifts(String feedId);

    void deleteFeed(String uniqId);

    void loadFeed(String uniqId);

    void blockUser(long uid);

    void checkRecordAvailable();

    void likeFeed(FeedInfo feedInfo, boolean like, String rankType);

    void downloadAndPlayVoice(String url);

    void commentGif(FeedInfo feedInfo, WeshineInfo weshineInfo, String rankType);

    /**
     * The feed comment id, target uid and location are boxed types, so callers can pass null for
     * them, unlike the primitive ids used elsewhere.
     */
    void commentText(FeedInfo feedInfo, String text, Long feedCommentId, Long toUid, String rankType,
                     String atList, Float location);

    void deleteComment(String uniqId, FeedComment feedComment);

    void commentVoice(FeedInfo feedInfo, FeedComment feedComment, Integer voiceSecond, String rankType);

    void sendGift(FeedInfo feedInfo, long giftId, Gift gift, String rankType, long action, long feedUid);

    /**
     * The outcome pairs with FeedDetailView.onDanmuImageReady, which gets a URL, or with
     * onDanmuImageFailed.
     */
    void sendDanmuImage(Context context, String path);
}
