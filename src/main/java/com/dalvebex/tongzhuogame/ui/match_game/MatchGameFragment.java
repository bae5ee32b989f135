/*
 * Runs the matching screen. bindViews sends a match request through SocketUtils: a request for a
 * specific game when GameData was supplied, or a people match otherwise. It then has the presenter
 * subscribe to messages, count down and watch for a timeout. The presenter answers through the
 * MatchView callbacks: ticks rotate guide texts, fake avatars fill the waiting animation, and a
 * result shows the opponent's avatar and then opens a chat or launches the game. matchType records
 * which request was sent; it is carried in the StopWsServiceEvent posted on cancel, stop and
 * destroy, and it chooses the analytics event.
 */
package com.dalvebex.tongzhuogame.ui.match_game;

import android.animation.Animator;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.common.utils.prefs.PreferenceUtils;
import com.dalvebex.model.game.GameData;
import com.dalvebex.model.match.MatchInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.call_incoming.util.CallIncomingHelper;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.IMConversationMessagesActivity;
import com.dalvebex.tongzhuogame.ui.match_game.mvp.MatchPresenter;
import com.dalvebex.tongzhuogame.ui.match_game.mvp.MatchView;
import com.dalvebex.tongzhuogame.ui.match_game.di.MatchGameComponent;
import com.dalvebex.tongzhuogame.ui.match_game.view.AvatarContainerLayer;
import com.dalvebex.tongzhuogame.ui.home.challenge.adapters.AnimatorEndListener;
import com.dalvebex.tongzhuogame.ui.play_game.launch.GameLauncher;
import com.dalvebex.tongzhuogame.utils.RateLimitUtils;
import com.dalvebex.tongzhuogame.utils.widget.PulsatorLayout;
import com.dalvebex.tongzhuogame.ws.events.StopWsServiceEvent;
import com.dalvebex.tongzhuogame.ws.messages.CollaborationData;
import com.dalvebex.tongzhuogame.ws.messages.FightData;
import com.dalvebex.tongzhuogame.ws.messages.MatchUser;
import com.dalvebex.tongzhuogame.ws.utils.SocketUtils;

import android.view.ViewAnimationUtils;

import java.util.Random;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * Match game fragment
 */

public class MatchGameFragment extends BaseFragment<MatchView, MatchPresenter> implements MatchView {

  private static final int COUNTDOWN_SECONDS = 20;

  @BindView(R.id.pulsator)
  PulsatorLayout mPulsatorLayout;
  @BindView(R.id.mAvatarContainer)
  AvatarContainerLayer mAvatarContainer;
  @BindView(R.id.mBtCancel)
  Button mBtCancel;
  @BindView(R.id.mContentView)
  View mContentView;
  @BindView(R.id.mGuideSwitcher)
  TextSwitcher mGuideSwitcher;
  @BindArray(R.array.match_guide)
  String[] mMatchGuide;

  @Inject
  Gson gson;
  @Inject
  EventBus eventBus;
  @Inject
  Resources resources;

  private GameData gameData;
  /**
   * -1 means no guide text has been shown yet, so nextGuideText picks a random starting entry
   * instead of advancing.
   */
  private int guideIndex = -1;
  /**
   * 1 for a people match with no saved filter, 5 for a people match with a filter, 2 for a game
   * match; it stays 0 until startMatch runs.
   */
  private int matchType;
  /**
   * Only assigned for filtered people matches, together with matchType 5, so code reading its
   * fields either checks it for null or runs only when matchType is 5.
   */
  private MatchInfo matchInfo;

  /**
   * Once set, onMatchTick() stops overwriting the success text.
   */
  private boolean matchSuccess;

  @NonNull
  @Override
  protected EventBus getEventBus() {
    return eventBus;
  }

  @Override
  protected void initView() {
    MatchGameComponent matchGameComponent = getComponent(MatchGameComponent.class);
    matchGameComponent.inject(this);
    // Both the injected fields and the presenter come from the hosting activity's
    // MatchGameComponent, so getComponent must return a built component by the time initView runs.
    presenter = matchGameComponent.getMatchView();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_match_game;
  }

  @Override
  public void showMatchTimeout() {
    // A timeout closes the screen with the same animation as cancel and records a
    // find_friends_click event with uid -1 instead of an opponent's uid.
    hideContentAndFinish();
    AppLike.getTrackManager().trackEvent("find_friends_click", StatisticJsonBuilder.uidJson(-1));
  }

  private void hideContentAndFinish() {
    // The circle is centred horizontally and, vertically, within the area above a 55dp strip at
    // the bottom of mContentView.
    int mCenterX = mContentView.getWidth() / 2;
    int mCenterY = (mContentView.getHeight() - DisplayUtils.dp2px(55)) / 2;
    int mStartRadiusCiv = DisplayUtils.dp2px(48);

    // The full radius is the distance from that centre to a bottom corner, the farthest point. For
    // a 1080x1920 view at 3x density, 55dp is 165px, the centre is (540, 877) and the radius is
    // hypot(540, 960 + 82), about 1174px.
    float mEndRadiusMax = (float) Math.hypot(
            mContentView.getWidth() / 2,
            mContentView.getHeight() / 2 + DisplayUtils.dp2px(55) / 2
    );
    // Runs the reveal backwards, shrinking from the full radius to a 48dp circle for people
    // matches and to nothing for game matches.
    Animator mRevealAnimator = ViewAnimationUtils.createCircularReveal(
            mContentView,
            mCenterX,
            mCenterY,
            mEndRadiusMax,
            gameData == null ? mStartRadiusCiv : 0);
    mRevealAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
    mRevealAnimator.setDuration(400);
    mRevealAnimator.addListener(new AnimatorEndListener() {
      @Override
      public void onAnimationEnd(Animator animation) {
        // The animation can end after the fragment is detached or while the activity is already
        // finishing, and then finishing is skipped; overridePendingTransition(0, 0) turns off the
        // window exit animation, so the circle is the only visible transition.
        if (getActivity() != null && !getActivity().isFinishing()) {
          mContentView.setVisibility(View.GONE);
          getActivity().finish();
          getActivity().overridePendingTransition(0, 0);
        }
      }
    });
    mRevealAnimator.start();
  }

  @Override
  protected void bindViews(View rootView) {
    super.bindViews(rootView);
    // Read under the same key the activity uses for its extra; null means a people match, and that
    // choice drives startMatch, the avatar layout and the closing animation.
    gameData = getArguments().getParcelable("MATCH_GAME_DATA");
    mPulsatorLayout.start();
    mAvatarContainer.init(ImageUtils.getCircle200Url(AppLike.selfInfo().avatar_url()), AppLike
            .selfInfo().pendant_decoration_url(), gameData != null);
    mGuideSwitcher.setVisibility(View.VISIBLE);
    presenter.subscribeMessages();
    // startMatch sets matchType, which the later stop events and tracking read.
    startMatch();
    presenter.startCountdown(COUNTDOWN_SECONDS);
    presenter.startTimeout();

    // The view's width and height are zero until layout, so the entry reveal waits for the first
    // layout change; the listener removes itself at once so the reveal plays one time.
    mContentView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
      @Override
      public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        mContentView.removeOnLayoutChangeListener(this);
        revealContent();
      }
    });

    // The factory supplies the TextViews that the switcher alternates between when setText
    // animates in the next guide text.
    mGuideSwitcher.setFactory(() -> {
      TextView textView = new TextView(getContext());
      textView.setTextSize(16f);
      textView.setTextColor(0xFFFFFFFF);
      textView.setGravity(Gravity.CENTER);
      textView.setLayoutParams(new FrameLayout.LayoutParams(
              ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
      return textView;
    });
    mGuideSwitcher.setInAnimation(getContext(), R.anim.slide_in);
    mGuideSwitcher.setOutAnimation(getContext(), R.anim.slide_out);
  }

  @OnClick(R.id.mBtCancel)
  public void onCancel() {
    eventBus.post(new StopWsServiceEvent(matchType));
    hideContentAndFinish();
  }

  @Override
  public void onDestroy() {
    // The stop event is posted here as well as from onStop and onCancel, so the service is told to
    // stop on whichever exit path runs.
    eventBus.post(new StopWsServiceEvent(matchType));
    super.onDestroy();
  }

  @Override
  public void onStop() {
    super.onStop();
    // Leaving the screen, for example by switching apps, stops matching and closes the activity
    // instead of keeping the search running in the background.
    eventBus.post(new StopWsServiceEvent(matchType));
    getActivity().finish();
  }
  public void onBack() {
    hideContentAndFinish();
  }

  @Override
  public void updateCountdown(int time) {
  }

  @Override
  public void onMatchTick() {
    // After a match, the success text set by showMatchSuccess stays in place even if ticks keep
    // arriving.
    if (!matchSuccess) {
      mGuideSwitcher.setText(nextGuideText());
    }
  }

  /**
   * Reverse of hideContentAndFinish: the circle grows from 48dp to the full radius, computed the
   * same way and around the same centre.
   */
  private void revealContent() {
    int mCenterX = mContentView.getWidth() / 2;
    int mCenterY = (mContentView.getHeight() - DisplayUtils.dp2px(55)) / 2;
    int mEndRadiusCiv = DisplayUtils.dp2px(48);

    float mStartRadiusMax = (float) Math.hypot(
            mContentView.getWidth() / 2,
            mContentView.getHeight() / 2 + DisplayUtils.dp2px(55) / 2
    );
    Animator mRevealAnimator = ViewAnimationUtils.createCircularReveal(
            mContentView,
            mCenterX,
            mCenterY,
            mEndRadiusCiv,
            mStartRadiusMax);
    mRevealAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
    mRevealAnimator.setDuration(400);
    mRevealAnimator.start();
  }

  private String nextGuideText() {
    // Example with four guide texts: the first call may pick index 3; the next call advances to 4,
    // which wraps to 0. An empty guide array makes Random.nextInt throw.
    if (guideIndex == -1) {
      guideIndex = new Random().nextInt(mMatchGuide.length);
    } else {
      guideIndex++;
      if (guideIndex >= mMatchGuide.length) {
        guideIndex = 0;
      }
    }
    String text = mMatchGuide[guideIndex];
    // Entries with a %s placeholder are filled with the name string for the gender opposite to the
    // current user's: a female user sees name_of_male.
    if (text.contains("%s")) {
      text = String.format(text, AppLike.selfInfo().isFemale() ? getString(R.string.name_of_male) :
              getString(R.string.name_of_female));
    }
    return text;
  }

  private void trackMatchCancel() {
    if (matchType == 1 || matchType == 5) {
      AppLike.getTrackManager().trackEvent("match_cancel");
    }
  }

  private void startMatch() {
    if (gameData == null) {
      startMatchPeopleRequest();
    } else {
      SocketUtils.startMatchGame(getContext(), gameData.id());
      matchType = 2;
    }
  }

  private void startMatchPeopleRequest() {
    // A filter saved in preferences as JSON under match_filter_info turns the request into a
    // filtered match; an empty string means no filter.
    String filterJson = PreferenceUtils.getString("match_filter_info", "");

    if (!TextUtils.isEmpty(filterJson)) {
      matchInfo = gson.fromJson(filterJson, MatchInfo.class);

      SocketUtils.startMatchPeople(getContext(), matchInfo);
      matchType = 5;
    } else {
      SocketUtils.startMatchPeople(getContext());
      matchType = 1;
    }
  }

  /**
   * The GameData may be null; bindViews reads it back from these arguments whether the fragment is
   * newly created or recreated.
   */
  public static MatchGameFragment newInstance(GameData gameData) {
    MatchGameFragment matchGameFragment = new MatchGameFragment();
    Bundle bundle = new Bundle();
    bundle.putParcelable("MATCH_GAME_DATA", gameData);
    matchGameFragment.setArguments(bundle);
    return matchGameFragment;
  }

  @Override
  public void showFakeAvatar(String avatarUrl) {
    mAvatarContainer.addRandomImage(avatarUrl);
  }

  @Override
  public void onMatchSuccess(MatchUser opponent) {
    Timber.d("mMatchSuccess - uid" + opponent.uid(), new Object[0]);
    // Rate limiting and startNormalMatch apply only to people matches; game matches skip them.
    if (gameData == null) {
      RateLimitUtils.recordMatch();
      presenter.startNormalMatch();
    }
    presenter.addMiniCardIfEmpty(opponent.uid());
    showMatchSuccess();
    mAvatarContainer.addPlayerAvatar(opponent, new AnimatorEndListener() {
      @Override
      public void onAnimationEnd(Animator animation) {
        if (getActivity() == null) {
          return;
        }
        // After the avatar animation there is a one-second pause, and then dispatchCallEnd runs
        // the callback that opens the chat; both steps check getActivity because the fragment may
        // be detached by then.
        mAvatarContainer.postDelayed(() -> {

          if (getActivity() == null) return;
          CallIncomingHelper.dispatchCallEnd(eventBus, () -> {
            // The conversation type is 5 when the saved filter asked for voice chat (voice_chat 1)
            // and 6 otherwise, including when there was no filter; FLAG_ACTIVITY_CLEAR_TOP clears
            // activities above an existing conversation instance in the task.
            if (matchInfo != null && matchInfo.voice_chat() == 1) {
              startActivity(IMConversationMessagesActivity.getInstanse(
                      getContext(),
                      String.valueOf(opponent.uid()),
                      opponent.username(),
                      opponent.avatar_url(),
                      5,
                      false,
                      null,
                      -1,
                      "match",
                      "match", false)
                      .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            } else {
              startActivity(IMConversationMessagesActivity.getInstanse(
                      getContext(),
                      String.valueOf(opponent.uid()),
                      opponent.username(),
                      opponent.avatar_url(),
                      6,
                      false,
                      null,
                      -1,
                      "match",
                      "match", false)
                      .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }
            getActivity().finish();
          });
        }, 1000);
      }
    });
    trackFindFriendsClick(opponent);
  }

  private void trackFindFriendsClick(MatchUser opponent) {
    // Game matches (type 2) record nothing here; type 5 adds the filter criteria from matchInfo,
    // which is assigned together with that type.
    if (matchType == 1) {
      AppLike.getTrackManager().trackEvent("find_friends_click", StatisticJsonBuilder
              .uidJson(opponent.uid()));
    } else if (matchType == 5) {
      AppLike.getTrackManager().trackEvent("find_friends_click", StatisticJsonBuilder
              .matchCriteriaJson(opponent.uid(), matchInfo.voice_chat(), matchInfo
                      .target_age_min(), matchInfo.target_age_max(), matchInfo.target_gender(), 0L));
    }
  }

  @Override
  public void onFightMatched(FightData fightData) {
    Timber.d("fightSuccess - uid" + fightData.user().uid(), new Object[0]);
    showMatchSuccess();
    mAvatarContainer.addPlayerAvatar(fightData.user(), new AnimatorEndListener() {
      @Override
      public void onAnimationEnd(Animator animation) {
        if (getActivity() == null) {
          return;
        }
        // For a game match, the game launches two seconds after the avatar appears, using the
        // fight's server URL, id and room and the opponent's user type; for a people match the
        // activity simply closes.
        if (gameData != null) {
          mAvatarContainer.postDelayed(() -> {
            if (getActivity() != null) {
              GameLauncher.with(MatchGameFragment.this)
                      .setGameWithTag(gameData
                              .mapInfo(), "double_match", fightData.fight().server_url(), 0L)
                      .setMatch(fightData.user(), fightData
                                      .fight().id(), fightData.fight().room_id(),
                              fightData.user_type()).launch();
              getActivity().finish();
            }
          }, 2000);
        } else {
          if (getActivity() != null) {
            getActivity().finish();
          }
        }
      }
    });
  }

  @Override
  public void onCollaborationMatched(CollaborationData collaborationData) {
    Timber.d("collaborationSuccess - uid" + collaborationData.user().uid(), new Object[0]);
    showMatchSuccess();
    // The game launches two seconds after the avatar animation ends, and only when GameData is
    // present; the opponent's user type is fixed to "real", and the avatar is added with the
    // "collaboration" tag.
    mAvatarContainer.addPlayerAvatar(collaborationData.user(), new AnimatorEndListener() {
      @Override
      public void onAnimationEnd(Animator animation) {
        if (getActivity() == null) {
          return;
        }
        if (gameData != null) {
          mAvatarContainer.postDelayed(() -> {
            if (getActivity() != null) {
              GameLauncher.with(MatchGameFragment.this)
                      .setGameWithTag(gameData.mapInfo(), "double_match", collaborationData.collaboration().server_url(), 0L)
                      .setMatch(collaborationData.user(), collaborationData
                              .collaboration().id(), collaborationData.collaboration().room_id(),
                              "real").launch();
            }
          }, 2000);
        }
      }
    }, "collaboration");
  }

  private void showMatchSuccess() {
    // The flag is set first so onMatchTick stops replacing the success text; hiding the cancel
    // button removes the way to abort once a partner is found.
    matchSuccess = true;
    mGuideSwitcher.setText(getResources().getString(R.string.match_success));
    mBtCancel.setVisibility(View.GONE);
    mPulsatorLayout.stop();
    mPulsatorLayout.setVisibility(View.GONE);
  }
}
