/*
 * Presenter contract for composing and publishing a feed post, with FeedPublishContractView as its
 * view. It covers voice playback, frame and super-feed counts, a permission check, loading AI
 * friends and the user's frames, and notifying mentions.
 */
package com.dalvebex.tongzhuogame.ui.feed.publish;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.dalvebex.model.feed.FeedFrame;
import com.dalvebex.model.feed.FeedInfo;
import com.dalvebex.model.feed.TagInfo;
import com.dalvebex.model.feed.VoiceCardInfo;
import com.dalvebex.model.game_live.ShareInnerInfo;

import java.util.HashSet;
import java.util.List;

public interface FeedPublishPresenterContract extends MvpPresenter<FeedPublishContractView> {
  void playVoiceFeed();

  void playVoiceComment();

  void loadSuperFrames();

  void loadSuperFeedLeftCount();

  /**
   * publishFeed receives the whole draft in one call: text, images, voice card, frame, tags, share
   * info, location and voice length.
   */
  void publishFeed(String content, List<String> imgPaths, int type, VoiceCardInfo voiceCard,
                   String entrance, boolean isSuperFeed, String contentImg, String location, ShareInnerInfo shareURL,
                   FeedFrame frame, List<TagInfo> tagTitles, int superVoiceSecond);

  void checkPublishPermission();

  void getFreeCount();

  void loadAiFriends();

  void loadMyFrames();

  void notifyMentions(HashSet<Long> atGroup, FeedInfo feedInfo);
}
