/*
 * Declares the requests the user profile screen makes of its presenter. Most are loads keyed by a
 * user id, alongside feed, danmu, message and follow-count calls. The presenter reports back
 * through the ProfileView it gets from Mosby's attachView.
 */
package com.dalvebex.tongzhuogame.ui.profile.mvp;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.dalvebex.model.feed.FeedInfo;

public interface ProfilePresenter extends MvpPresenter<ProfileView> {

    void loadProfileUser(long uid);

    void loadProfileHeader(long uid);

    void loadProfileGifts(long uid);

    void loadProfileRank(long uid);

    void loadProfileGroup(long uid);

    void loadProfileFriends(long uid);

    void loadProfileTags(long uid);

    void loadProfileStatus(long uid);

    void loadProfileCoins(long uid);

    void loadProfileImpressions(long uid);

    void loadProfileRelation(long uid);

    void loadProfileJoin(long uid);

    void sendProfileMessage(String toast, String source, String name);

    void showProfileMessage(String toast);

    void hideProfileLoading();

    void showFeedDetail(FeedInfo feedInfo, boolean share, long id, String toast);

    void getFeeds(long uid, String basic);

    void getFeedsCount(long uid);

    void showFeed(FeedInfo feedInfo);

    void loadDanmuCount(long uid);

    /**
     * getCpUser also appears on ProfileAiPresenter with the same signature, and both views have a
     * method that takes CpUserInfo.
     */
    void getCpUser(long mUid);

    void getOtherSideLocation(long uid);

    void sendDanmu(long toUid, String voice_note_url, String content, boolean isFree);

    void danmuResponse();

    void getFollowCount(long mUid);
}
