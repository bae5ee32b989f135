/*
 * View callbacks for the publish screen driven by FeedPublishPresenterContract. They cover
 * stopping voice playback and its errors, the frame list and counts, AI users, the chosen frame,
 * forwarding, and the outcome of verification and publishing.
 */
package com.dalvebex.tongzhuogame.ui.feed.publish;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.dalvebex.model.feed.FeedFrame;
import com.dalvebex.model.feed.FeedInfo;
import com.dalvebex.model.user_info.types.AiUserInfo;

import java.util.ArrayList;
import java.util.List;

public interface FeedPublishContractView extends MvpView {
  void stopVoicePlayback();

  void onPlayVoiceError();

  void onFrameListLoaded(boolean showRedPoint, ArrayList<FeedFrame> list);

  void updateSuperChance(int count);

  void updateFreeCount(int count);

  void showAiUsers(List<AiUserInfo> aiUsers);

  void showFrame(FeedFrame feedFrame);

  void forwardFeed(FeedInfo feedInfo);

  void onVerifyFailed();

  void onPublishSuccess(FeedInfo feedInfo);

  void onPublishFailed();
}
