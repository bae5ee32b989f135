package com.dalvebex.tongzhuogame.ui.feed.publish;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.dalvebex.model.feed.FeedFrame;
import com.dalvebex.model.feed.FeedInfo;
import com.dalvebex.model.user_info.types.AiUserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * View contract for the publish screen, covering AI users, frames, publish progress and publish
 * result.
 */
public interface FeedPublishContractView extends MvpView {

  void showAiUsers(List<AiUserInfo> aiUsers);

  void showFrame(FeedFrame feedFrame);

  void onFeedPublished(FeedInfo feedInfo);

  void showCount(int count);

  /**
   * The frames must come as an ArrayList, not any List.
   */
  void showFrames(boolean forceOpen, ArrayList<FeedFrame> feedFrames);

  void onPublishFailed();

  void onPublishSuccess();

  void showFeedInfo(FeedInfo feedInfo);

  void showPublishing();

  void showProgress(int progress);

  void hideProgress();

}
