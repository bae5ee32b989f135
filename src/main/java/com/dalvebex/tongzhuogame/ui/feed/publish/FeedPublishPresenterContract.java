package com.dalvebex.tongzhuogame.ui.feed.publish;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.dalvebex.model.feed.FeedFrame;
import com.dalvebex.model.feed.FeedInfo;
import com.dalvebex.model.feed.TagInfo;
import com.dalvebex.model.feed.VoiceCardInfo;
import com.dalvebex.model.game_live.ShareInnerInfo;

import java.util.HashSet;
import java.util.List;

/**
 * Presenter contract for the publish screen, attached to a FeedPublishContractView.
 */
public interface FeedPublishPresenterContract extends MvpPresenter<FeedPublishContractView> {

  void loadAiUsers();

  /**
   * All publish options go through this one call.
   */
  void publishFeed(String text,
                   List<String> pathList,
                   int type,
                   VoiceCardInfo voiceCardInfo,
                   String coverImgUrl,
                   boolean isLiveRecord,
                   String gameId,
                   String videoUrl,
                   ShareInnerInfo innerInfo,
                   FeedFrame feedFrame,
                   List<TagInfo> tagInfos, int imgResource);

  void cancelPublish();

  void loadFeedFrames();

  void loadVoiceCards();

  void startPublish();

  void loadFeedInfo();

  /**
   * The caller passes in the set of Long ids along with the feed to toggle.
   */
  void toggleFeedSelection(HashSet<Long> selectedList, FeedInfo feedInfo);

  void loadTags();

  void getFreeCount();
}
