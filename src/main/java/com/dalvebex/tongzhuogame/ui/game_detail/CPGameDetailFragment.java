/*
 * Shows a game's detail page: the player's avatar, the game's title icon, a random-match button,
 * invite and share buttons, and a panel with the player's collaboration score, rank and level with
 * a partner. bindViews fills the static parts, hooks the match button, then calls onMatchEnded.
 * That call fetches the score through gameApi and passes it, or null on error, to
 * showCollaborationOutcome. A press on the match button runs onDetailReady, which may stop early;
 * voice games go through a RECORD_AUDIO check before parentCallback.startMatch. initView must
 * inject the fields before bindViews reaches gameApi.
 */
package com.dalvebex.tongzhuogame.ui.game_detail;

import android.Manifest;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.collaboration.CollaborationResult;
import com.dalvebex.model.game.GameApi;
import com.dalvebex.model.game.GameData;
import com.dalvebex.model.game.GameInfo;
import com.dalvebex.model.statistic.StatisticRepo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.game_detail.component.GameDetailComponent;
import com.dalvebex.tongzhuogame.ui.game_detail.contract.CollaborationPresenter;
import com.dalvebex.tongzhuogame.ui.game_detail.contract.CollaborationView;
import com.dalvebex.tongzhuogame.ui.home.HomeConfig;
import com.dalvebex.tongzhuogame.utils.DatePeriodChecker;
import com.dalvebex.tongzhuogame.utils.PermissionDialogs;
import com.dalvebex.tongzhuogame.utils.widget.PendantView;
import com.dalvebex.tongzhuogame.utils.widget.TipsFragment;
import com.dalvebex.tongzhuogame.utils.widget.bottommenu.BottomShareFragment;
import com.dalvebex.tongzhuogame.utils.widget.bottommenu.SelfShareOption;

import com.jakewharton.rxbinding.view.RxView;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

public class CPGameDetailFragment extends BaseGameDetailFragment<CollaborationView, CollaborationPresenter>
  implements CollaborationView, ResultCallback {

  @Inject
  GameApi gameApi;
  @Inject
  EventBus eventBus;
  @Inject
  StatisticRepo statisticRepo;

  @BindView(R.id.mSelfAvatar)
  SimpleDraweeView mSelfAvatar;
  @BindView(R.id.mPendantView)
  PendantView mPendantView;
  @BindView(R.id.mPendantAvatar)
  PendantView mPendantAvatar;
  @BindView(R.id.mPendantAvatar2)
  PendantView mPendantAvatar2;
  @BindView(R.id.header)
  View header;
  @BindView(R.id.titleIcon)
  SimpleDraweeView mTitleIcon;
  @BindView(R.id.mIvAvatar)
  SimpleDraweeView mIvAvatar;
  @BindView(R.id.mIvAvatar2)
  SimpleDraweeView mIvAvatar2;
  @BindView(R.id.mTvLevel)
  TextView mTvLevel;

  @BindView(R.id.mBtRandomMatch)
  View mBtRandomMatch;


  @BindView(R.id.mUserTalant)
  View mUserTalantContainer;
  @BindView(R.id.mRankView)
  View mRankView;
  @BindView(R.id.mWinCount)
  TextView mWinCountView;
  @BindView(R.id.rank)
  TextView mRantTV;
  @BindView(R.id.mDivider)
  View mDivider;

  /**
   * Maps the values of CollaborationResult.level() (level_1 to level_6) to name resources;
   * loadVipStatus fills it and showCollaborationOutcome reads it.
   */
  private Map<String, LevelInfo> levelInfos = new HashMap<>();

  /**
   * The arguments bundle carries the game and the first-page flag, so both survive the system
   * recreating the fragment.
   */
  public static CPGameDetailFragment newInstance(GameInfo gameInfo, boolean firstPage) {
    CPGameDetailFragment fragment = new CPGameDetailFragment();
    Bundle bundle = new Bundle();
    bundle.putParcelable("GAME_DATA_KEY", gameInfo);
    bundle.putBoolean("first_page", firstPage);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_game_detail_cp;
  }

  // Maps each level key to its name and the next level's name
  private void loadVipStatus() {
    // The size check fills the map once per fragment instance, even if bindViews runs again.
    if (levelInfos.size() == 0) {
      levelInfos.put("level_1", new LevelInfo(R.string.cp_level_1, R.string.cp_level_2));
      levelInfos.put("level_2", new LevelInfo(R.string.cp_level_2, R.string.cp_level_3));
      levelInfos.put("level_3", new LevelInfo(R.string.cp_level_3, R.string.cp_level_4));
      levelInfos.put("level_4", new LevelInfo(R.string.cp_level_4, R.string.cp_level_5));
      levelInfos.put("level_5", new LevelInfo(R.string.cp_level_5, R.string.cp_level_6));
      // level_6 gets 0 as its next level, an id no real resource has, because it is the top of the
      // six.
      levelInfos.put("level_6", new LevelInfo(R.string.cp_level_6, 0));
    }
  }

  /**
   * Starts a match for a voice game after asking for RECORD_AUDIO. Without the permission, it
   * first shows a tips dialog whose confirm button makes the request; with it, the request is made
   * at once.
   */
  private void addRandomAvatar() {
    if (!PermissionDialogs.hasAllPermissions(getContext(), new String[]{Manifest.permission.RECORD_AUDIO})) {
      new TipsFragment.Builder(getContext())
              .setMessage(getString(R.string.send_audio_request_permission_fail))
              .setLeftText(getString(R.string.text_cancel))
              .setConfirmText(getString(R.string.text_go_setting))
              .setRightListener(view -> addSubscription(new RxPermissions(getActivity())
                      .request(Manifest.permission.RECORD_AUDIO)
                      .subscribeOn(AndroidSchedulers.mainThread())
                      .observeOn(AndroidSchedulers.mainThread())
                      .subscribe(granted -> parentCallback.startMatch(false),
                              RxUtils.IgnoreErrorProcessor)))
              .show(getChildFragmentManager());
    } else {
      // In both branches, startMatch(false) runs on each result the request emits, whether granted
      // is true or false; errors are dropped by IgnoreErrorProcessor.
      addSubscription(new RxPermissions(getActivity())
              .request(Manifest.permission.RECORD_AUDIO)
              .subscribeOn(AndroidSchedulers.mainThread())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(granted -> parentCallback.startMatch(false),
                      RxUtils.IgnoreErrorProcessor));
    }
  }

  @Override
  protected void bindViews(View view) {
    super.bindViews(view);
    // The level map is filled before onMatchEnded below, so it is ready when the first score
    // result is shown.
    loadVipStatus();
    mSelfAvatar.setImageURI(Uri.parse(AppLike.selfAvatar()));
    mPendantView.setPendantURI(AppLike.selfInfo().pendant_decoration_url());
    mTitleIcon.setImageURI(gameInfo.icon_title_url());

    // throttleFirst lets only the first click in each one-second window through: taps at 0 s, 0.4
    // s and 1.2 s give two onDetailReady calls.
    addSubscription(RxView.clicks(mBtRandomMatch)
        .throttleFirst(1, TimeUnit.SECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(aVoid -> onDetailReady(), RxUtils.IgnoreErrorProcessor));
    // Fetches the score once when the view is built; the same method also runs as the callback
    // when a match ends.
    onMatchEnded();
  }

  @Override
  @NonNull
  protected EventBus getEventBus() {
    return eventBus;
  }

  @Override
  protected void initView() {
    // Injection comes first so gameApi, eventBus and statisticRepo are set; the presenter then
    // comes from the same component.
    GameDetailComponent component = getComponent(GameDetailComponent.class);
    component.injectCPGameDetailFragment(this);
    presenter = component.getAdapter();
  }

  @Override
  protected void onDetailReady() {
    // When both checks hold, the match is blocked: a warning toast shows, a tracking event is sent
    // and the method returns, skipping hostCallback and the game record.
    if (HomeConfig.isTipsShown() && DatePeriodChecker.isInPromotionWindow()) {
      ToastUtils.showWarningToast(R.string.teenager_fobbiden_game);
      AppLike.getTrackManager().trackEvent("teenager_mode_intercept", StatisticJsonBuilder.referJson("game"));
      return;
    }
    hostCallback.operate();
    // The match request is recorded before the match starts, for voice and non-voice games alike.
    statisticRepo.gameRecords(gameInfo.id(), "game_match", null, "game", AppLike.selfUid(), getContext().getApplicationContext());
    // Voice games take the RECORD_AUDIO flow in addRandomAvatar; other games start matching
    // straight away.
    if (gameInfo.isVoiceGame()) {
      addRandomAvatar();
    } else {
      parentCallback.startMatch(false);
    }
  }

  @OnClick(R.id.mBtInvite)
  public void onInviteClick() {
    hostCallback.operate();
    // SelectCPActivity receives a GameData built from the shown gameInfo.
    startActivity(SelectCPActivity.getIntent(getContext(), GameData.createFrom(gameInfo)));
  }

  @OnClick(R.id.mBtShare)
  public void onShareClick() {
    // The share sheet still opens when no hostCallback is set; only the operate notification is
    // skipped.
    if (hostCallback != null) {
      hostCallback.operate();
    }
    new BottomShareFragment.Builder(getFragmentManager())
        .setListener(new SelfShareOption(getContext()))
        .show();
  }

  @Override
  public void onMatchEnded() {
    // The error path still calls showCollaborationOutcome(null), so a failed fetch hides the score
    // panel rather than keeping what it showed before.
    addSubscription(gameApi.getCollaborationScore(gameInfo.id())
            .compose(RxUtils.<CollaborationResult>rxSchedulerHelper())
            .subscribe(coalitionScore -> {
      showCollaborationOutcome(coalitionScore);
    }, throwable -> {
      showCollaborationOutcome(null);
      RxUtils.IgnoreErrorProcessor.call(throwable);
    }));
  }

  @Override
  public void showCollaborationOutcome(CollaborationResult result) {
    // A missing result or a zero score hides the panel with INVISIBLE, which keeps its space in
    // the layout, and leaves the header and self avatar as they were.
    if (result == null || result.score() == 0) {
      mUserTalantContainer.setVisibility(View.INVISIBLE);
      return;
    }
    // Rank 0 shows the score with no rank, so the rank view and divider are GONE; any other rank
    // value takes the ranked branch.
    if (result.rank() ==0) {
      mUserTalantContainer.setVisibility(View.VISIBLE);
      mRankView.setVisibility(View.GONE);
      mDivider.setVisibility(View.GONE);
      mWinCountView.setText(result.score() + result.unit());

      // This branch and the ranked one both replace the single self avatar with the header pair.
      // The pair shows the player beside result.with_user(), whose avatar loads through get120Url,
      // so with_user must be non-null whenever the score is not zero.
      mSelfAvatar.setVisibility(View.INVISIBLE);
      mPendantView.setVisibility(View.INVISIBLE);
      header.setVisibility(View.VISIBLE);
      mIvAvatar.setImageURI(AppLike.selfAvatar());
      mPendantAvatar.setPendantURI(AppLike.selfInfo().pendant_decoration_url());
      mIvAvatar2.setImageURI(ImageUtils.get120Url(result.with_user().avatar_url()));
      mPendantAvatar2.setPendantURI(result.with_user().pendant_decoration_url());
      // A level outside the six keys put in levelInfos, or null, sets no level text.
      if (levelInfos.containsKey(result.level())) {
        mTvLevel.setText(levelInfos.get(result.level()).getNameRes());
      }
    } else {
      // The rank is shown as its plain decimal value.
      mRantTV.setText(String.valueOf(result.rank()));
      mWinCountView.setText(result.score() + result.unit());
      // Long texts shrink to size 20 (sp for this setter): score 12345 with unit "pts" gives
      // "12345pts", 8 chars, which is over 5.
      if (mWinCountView.getText().toString().toCharArray().length > 5) {
        mWinCountView.setTextSize(20);
      }
      mRankView.setVisibility(View.VISIBLE);
      mDivider.setVisibility(View.VISIBLE);
      mUserTalantContainer.setVisibility(View.VISIBLE);

      mSelfAvatar.setVisibility(View.INVISIBLE);
      mPendantView.setVisibility(View.INVISIBLE);
      header.setVisibility(View.VISIBLE);
      mIvAvatar.setImageURI(AppLike.selfAvatar());
      mPendantAvatar.setPendantURI(AppLike.selfInfo().pendant_decoration_url());
      mIvAvatar2.setImageURI(ImageUtils.get120Url(result.with_user().avatar_url()));
      mPendantAvatar2.setPendantURI(result.with_user().pendant_decoration_url());
      if (levelInfos.containsKey(result.level())) {
        mTvLevel.setText(levelInfos.get(result.level()).getNameRes());
      }
    }
  }

  /**
   * Pairs a level's name resource with the next level's name resource; both are fixed at
   * construction.
   */
  class LevelInfo {
    private int nameRes;
    private int nextNameRes;

    LevelInfo(int name, int next) {
      nameRes = name;
      nextNameRes = next;
    }

    public int getNameRes() {
      return nameRes;
    }

    public int getNextNameRes() {
      return nextNameRes;
    }
  }

}
