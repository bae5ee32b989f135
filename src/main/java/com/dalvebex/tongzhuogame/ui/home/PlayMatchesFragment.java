package com.dalvebex.tongzhuogame.ui.home;

import timber.log.Timber;

import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.utils.image.ImageUrlUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.pref.PrefUtils;
import com.dalvebex.common.utils.statusbar.StatusBarUtils;
import com.dalvebex.model.common.OperationalActivities;
import com.dalvebex.model.user_info.types.Self;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.home.injection.FeedComponent;
import com.dalvebex.tongzhuogame.app.App;
import com.dalvebex.tongzhuogame.ui.danmu.DanmuLayout;
import com.dalvebex.tongzhuogame.ui.danmu.listener.DanmuClickListener;
import com.dalvebex.tongzhuogame.ui.dynamic.DynamicActActivity;
import com.dalvebex.tongzhuogame.ui.game_rank.GameRankActivityAutoBundle;
import com.dalvebex.tongzhuogame.ui.home.dialog.ActWindowDialog;
import com.dalvebex.tongzhuogame.ui.home.dialog.ActWindowDialogAutoBundle;
import com.dalvebex.tongzhuogame.ui.home.event.MatchLimitEvent;
import com.dalvebex.tongzhuogame.ui.home.holders.SystemMsgEvent;
import com.dalvebex.tongzhuogame.ui.home.mvp.PlayMatchesPresenter;
import com.dalvebex.tongzhuogame.ui.home.mvp.PlayMatchesView;
import com.dalvebex.tongzhuogame.ui.match_select.MatchSelectFirstFragment;
import com.dalvebex.tongzhuogame.ui.match_select.TipsFragment;
import com.dalvebex.tongzhuogame.ui.my_info.MyInfoActivity;
import com.dalvebex.tongzhuogame.ui.profile.ProfileActivity;
import com.dalvebex.tongzhuogame.ui.send_danmu.SendDanmuDialog;
import com.dalvebex.tongzhuogame.utils.MatchLimitUtils;
import com.dalvebex.tongzhuogame.utils.NotificationSettings;
import com.dalvebex.tongzhuogame.ws.WebSocketService;
import com.dalvebex.tongzhuogame.ws.messages.DanmuMessage;
import com.dalvebex.tongzhuogame.ws.messages.DanmuUser;
import com.dalvebex.tongzhuogame.ws.type.RxWsMessageBus;
import com.dalvebex.tongzhuogame.ws.utils.SocketUtils;

import app.chat.call.ImConversationApi;

import java.util.Random;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import jonathanfinerty.once.Once;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.schedulers.Schedulers;

/**
 * Home match screen: avatar with VIP frame, danmu stream, operational activity entry and popup,
 * match entry, and badge with system unread hint.
 */
public class PlayMatchesFragment extends BaseFragment<PlayMatchesView, PlayMatchesPresenter>
    implements PlayMatchesView, DanmuClickListener {

  @BindView(R.id.mSysHint)
  TextView mSysHint;

  @BindView(R.id.mBadge)
  View mBadge;

  @BindView(R.id.mActivitySd)
  SimpleDraweeView mActivitySd;

  @BindView(R.id.mDanmuLayout)
  DanmuLayout mDanmuLayout;

  @BindView(R.id.mSdvAvatar)
  SimpleDraweeView mSdvAvatar;

  @BindView(R.id.vip_bg)
  ImageView mVipBg;

  PlayMatchesHolder holder;

  @Inject
  EventBus eventBus;

  @Inject
  Resources resources;
  @Inject
  ImConversationApi imManager;

  private static final String actWindowDialogTag = "ACT_WINDOW_DIALOG_TAG";

  @Override
  protected void initInjector() {
    FeedComponent component = getComponent(FeedComponent.class);
    component.inject(this);
    mPresenter = component.playMatchesPresenter();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_play_matches;
  }

  @hugo.weaving.DebugLog
  @Override
  protected void initViews(View rootView) {
    super.initViews(rootView);
    StatusBarUtils.setColor(getActivity(), getResources().getColor(R.color.tz_theme), 0);
    // holder must exist once initViews returns, because onPause, onResume and onHiddenChanged all
    // call it without a null check.
    holder = new PlayMatchesHolder(rootView);
    addHolder(holder);

    loadSelfInfo();
    refreshBadge();
    mDanmuLayout.setClickCallback(this);
    mPresenter.prepare();
    // The danmu server is started before the presenter subscribes to danmu.
    SocketUtils.startDanmuServer(getContext());
    mPresenter.subscribeDanmu();
    mPresenter.loadOperationalActivities();
  }

  @NonNull
  @Override
  protected EventBus getEventBus() {
    return eventBus;
  }

  /**
   * Adds a sample danmu on every tick; errors are ignored. For example, tick 30 gives "huge" (the
   * check for 10 comes before 3), tick 9 gives "big" and tick 7 gives "normal".
   */
  private void startDanmuTimer() {
    addSubscription(rx.Observable.interval(300L, TimeUnit.MILLISECONDS)
      .subscribeOn(Schedulers.computation())
      .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
      .onBackpressureDrop()
      .subscribe((Long count) -> {
        // posts a sample danmu whose size and flags depend on the tick count
        int uid = new Random().nextInt(99999);
        // For tick 12, the fourth DanmuUser argument is true (a multiple of 4) and the last is 1
        // (a multiple of 3).
        String size = count % 10L == 0L ? "huge" : count % 3L == 0L ? "big" : "normal";
        RxWsMessageBus.getDefault()
          .post(DanmuMessage.create(DanmuUser.create(uid, "\u6d4b\u8bd5\u7528\u6237",
            "https://static.example/user_feature_imgs/avatar.jpeg",
            count % 4L == 0L, count % 3L == 0L ? 1 : 2),
            "\u606d\u559c<font color='#FB8773'>\u6d4b\u8bd5\u7528\u6237</font>\u8fce\u5a36<font color='#FB8773'>\u767d\u5bcc\u7f8e</font>",
            size));
      }, RxUtils.IgnoreErrorProcessor));
  }

  @Override
  public void onDetach() {
    super.onDetach();
    // A failure to stop the socket service is only logged, so detaching still goes on to release
    // the danmu layout.
    try {
      Intent intent = new Intent(getActivity(), WebSocketService.class);
      getActivity().stopService(intent);
    } catch (Exception e) {
      Timber.e(e, "stop socket service error");
    }
    mDanmuLayout.releaseDanmu();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  private void loadSelfInfo() {
    // Only Self values with a non-empty avatar_url reach showAvatar; stream errors are ignored.
    addSubscription(App.getInstance().observeSelfInfo()
      .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
      .filter((Self self) -> !TextUtils.isEmpty(self.avatar_url()))
      .subscribe(this::showAvatar, RxUtils.IgnoreErrorProcessor));
  }

  void showAvatar(Self self) {
    mSdvAvatar.setImageURI(Uri.parse(ImageUrlUtils.getAvatarUrl(self.avatar_url())));
    updateVipBackground();
  }

  @Override
  public void updateVipBackground() {
    // A VIP loses the avatar background and gets a frame by gender: 1 gives vip_male, any other
    // value gives vip_female. A non-VIP only has the frame cleared.
    if (App.isVip()) {
      mSdvAvatar.setBackground(null);
      int resId = App.selfInfo().gender() == 1 ? R.drawable.vip_male : R.drawable.vip_female;
      mVipBg.setImageResource(resId);
    } else {
      mVipBg.setImageDrawable(null);
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    mPresenter.pause();
    holder.stopAnimations();
    mDanmuLayout.pauseDanmu();
  }

  @Override
  public void onResume() {
    super.onResume();
    // A hidden fragment does not resume here; onHiddenChanged resumes it when it is shown.
    if (!isHidden()) {
      mPresenter.resume();
      holder.scheduleRibbon();
      mDanmuLayout.resumeDanmu();
    }
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    if (!hidden) {
      StatusBarUtils.setColor(getActivity(), getResources().getColor(R.color.tz_theme), 0);
      mPresenter.resume();
      mDanmuLayout.resumeDanmu();
      holder.scheduleRibbon();
    } else {
      // Hiding pauses the presenter and the ribbon animations, but not the danmu layout.
      mPresenter.pause();
      holder.stopAnimations();
    }
  }

  public void stopDanmu() {
    // The null check lets this run before the views are bound or after they are cleared.
    if (mDanmuLayout != null) {
      mDanmuLayout.pauseDanmu();
    }
  }

  @OnClick(R.id.mSdvAvatar)
  public void myProfile() {
    startActivity(new Intent(getActivity(), MyInfoActivity.class));
  }

  @OnClick(R.id.mVQuickMatch)
  public void playMatches() {
    // When a match cannot be started, the type 2 tips dialog is shown instead.
    if (MatchLimitUtils.canStartMatch()) {
      // 如果可以发起匹配的
      MatchSelectFirstFragment fragment = new MatchSelectFirstFragment();
      // The match dialog goes to the child fragment manager, while the tips and send dialogs use
      // the parent manager.
      FragmentManager fragmentManager = getChildFragmentManager();
      // DialogFragments are shown through VdsAgent.showDialogFragment; show() is the fallback.
      // Every dialog here uses this pattern.
      if (fragment instanceof DialogFragment) {
        VdsAgent.showDialogFragment(fragment, fragmentManager, "match");
      } else {
        fragment.show(fragmentManager, "match");
      }
    } else {
      // 不能发起匹配
      showMatchTips();
    }
  }

  private void showMatchTips() {
    TipsFragment fragment = new TipsFragment().setType(2);
    FragmentManager fragmentManager = getFragmentManager();
    if (fragment instanceof DialogFragment) {
      VdsAgent.showDialogFragment(fragment, fragmentManager, "tips");
    } else {
      fragment.show(fragmentManager, "tips");
    }
  }

  @OnClick(R.id.mSendDanmu)
  public void onSendDanmuClick() {
    SendDanmuDialog sendDanmuDialog = new SendDanmuDialog();
    FragmentManager fragmentManager = getFragmentManager();
    if (sendDanmuDialog instanceof DialogFragment) {
      VdsAgent.showDialogFragment(sendDanmuDialog, fragmentManager, "SendDanmuDialog");
    } else {
      sendDanmuDialog.show(fragmentManager, "SendDanmuDialog");
    }
  }

  @Override
  public void onDanmuClick(DanmuMessage message) {
    if (message != null) {
      // A collaboration danmu opens the rank screen only when user, ext and ext.with_user are all
      // present, and does nothing otherwise. Other types open the sender's profile when user is
      // present.
      if (TextUtils.equals(message.type(), "collaboration")) {
        if (message.user() != null && message.ext() != null && message.ext().with_user() != null) {
          startActivity(GameRankActivityAutoBundle.createIntentBuilder("collaboration")
            .gameId(message.ext().game_id())
            .uid(message.user().uid())
            .withUid(message.ext().with_user().uid())
            .build(getContext()));
        }
      } else if (message.user() != null) {
        startActivity(ProfileActivity.newInstance(getContext(), message.user().uid(), "danmu"));
      }
    }
  }

  @Override
  public void showDanmu(DanmuMessage message) {
    mDanmuLayout.addDanmu(message);
  }

  @Override
  public void showOperationalActivity(OperationalActivities data) {
    //操作活动入口
    if (data != null) {
      mActivitySd.setImageURI(Uri.parse(data.icon()));
      mActivitySd.setOnClickListener(v -> onActivityClick(data, v));
      showActivityWindow(data);
    } else {
      // Null data hides the activity entry, and no popup is shown.
      mActivitySd.setVisibility(View.GONE);
    }

    // Notification tips are tried whether or not data is null. Any Throwable makes the same
    // NOTIFICATION_TIPS call as a successful show.
    try {
      showNotificationTips();
    } catch (Throwable throwable) {
      Once.markDone("NOTIFICATION_TIPS");
    }
  }

  void onActivityClick(OperationalActivities data, View v) {
    Intent intent = DynamicActActivity.newIntent(getContext(), data.url());
    startActivity(intent);
  }

  private void showNotificationTips() {
    // The type 5 tips are shown only when notifications are disabled and the NOTIFICATION_TIPS
    // check returns false.
    if (NotificationSettings.isEnabled(getContext()) || Once.beenDone("NOTIFICATION_TIPS")) {
      return;
    }

    TipsFragment fragment = new TipsFragment().setType(5);
    FragmentManager fragmentManager = getFragmentManager();
    if (fragment instanceof DialogFragment) {
      VdsAgent.showDialogFragment(fragment, fragmentManager, "tips");
    } else {
      fragment.show(fragmentManager, "tips");
    }
    Once.markDone("NOTIFICATION_TIPS");
  }

  private void showActivityWindow(OperationalActivities activities) {
    if (activities.window() == null) {
      return;
    }

    // Each window id pops up only once. A new id is shown and then replaces the stored id.
    String id = PrefUtils.getString("ACTIVITY_WINDOW_ID", "");

    if (!TextUtils.equals(activities.window().id(), id)) {
      showWindowDialog(activities.window());
      PrefUtils.putString("ACTIVITY_WINDOW_ID", activities.window().id());
    }
  }

  private void showWindowDialog(OperationalActivities.Window window) {
    /*
    图片链接
     */
    ActWindowDialog actWindowDialog = ActWindowDialogAutoBundle.createFragmentBuilder(window.background_url(),
      window.to_url()).build();
    // The child fragment manager ties the popup to this fragment.
    FragmentManager fragmentManager = getChildFragmentManager();
    if (actWindowDialog instanceof DialogFragment) {
      VdsAgent.showDialogFragment(actWindowDialog, fragmentManager, actWindowDialogTag);
    } else {
      actWindowDialog.show(fragmentManager, actWindowDialogTag);
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onSystemMsgEvent(SystemMsgEvent event) {
    refreshBadge();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMatchLimitEvent(MatchLimitEvent event) {
    // Shows the tips on every MatchLimitEvent, without checking canStartMatch again.
    showMatchTips();
  }

  private void refreshBadge() {
    // The badge is visible while the HOME_BADGE_ME check returns false.
    if (!Once.beenDone("HOME_BADGE_ME")) {
      mBadge.setVisibility(View.VISIBLE);
    } else {
      mBadge.setVisibility(View.GONE);
    }

    // unread count of the system account; the hint replaces the badge
    int unReadCount = imManager.getConversationUnreadCount("7750016114");
    if (unReadCount <= 0) {
      mSysHint.setVisibility(View.GONE);
    } else {
      mSysHint.setVisibility(View.VISIBLE);
      // Counts from 1 to 99 are shown as-is, and 100 or more as "99+".
      if (unReadCount < 100) {
        mSysHint.setText(String.valueOf(unReadCount));
      } else {
        mSysHint.setText("99+");
      }
      if (mBadge.getVisibility() == View.VISIBLE) {
        mBadge.setVisibility(View.GONE);
      }
    }
  }
}
