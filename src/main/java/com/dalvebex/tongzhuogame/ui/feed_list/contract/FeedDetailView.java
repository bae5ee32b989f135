package com.dalvebex.tongzhuogame.ui.feed_list.contract;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.dalvebex.model.feed.FeedComment;
import com.dalvebex.model.feed.FeedDetailInfo;
import com.dalvebex.model.feed.FeedGift;

import java.util.List;

/**
 * View side of FeedDetailPresenter.
 */
public interface FeedDetailView extends MvpView {

    void showFeedDetail(FeedDetailInfo feedDetailInfo);

    void showLoading();

    void hideLoading();

    void showCommentEmpty();

    void showCommentLoadEnd();

    void onCommentAdded(FeedComment comment);

    void showToast(String showType);

    void isTypeBoolean();

    /**
     * Takes an int, while feed ids in FeedDetailPresenter are Strings.
     */
    void setType(int mFeedId);

    void onCommentLiked(FeedComment feedComment);

    void isChecked();

    void onCommentDeleted(FeedComment feedComment);

    void showGifts(List<FeedGift> gifts);

    void onGiftSent();
}
