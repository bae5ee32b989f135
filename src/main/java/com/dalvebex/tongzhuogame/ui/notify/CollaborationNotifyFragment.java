/*
 * Shows an incoming collaboration invitation as a top dialog with the inviter's avatar, name,
 * message and a countdown button, and finishes its host activity once the invitation ends. The
 * invitation ends when the countdown finishes, the close icon or a delayed runnable fires, the
 * inviter's cancel command arrives on the IM message stream, an InnerAppNotifyEvent of type 2 is
 * posted, or the user accepts. Each of these paths goes through dismissInvitation. That method
 * sends a reject unless accepted is set, unregisters from the event bus, stops the message
 * subscription and finishes the activity. Accepting sends an accept and then fetches game info to
 * start MatchGameActivity.
 */
package com.dalvebex.tongzhuogame.ui.notify;

import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hyphenate.chat.EMCallManager;
import com.hyphenate.chat.EMCallStateChangeListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMMessage;
import com.dalvebex.common.base.BaseDialogFragment;
import com.dalvebex.common.utils.image.ImageUrlUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.views.TimerButton;
import com.dalvebex.model.game.GameData;
import com.dalvebex.model.game.GameInfo;
import com.dalvebex.model.game.GameInfoRepo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.match_game.MatchGameActivity;
import com.dalvebex.tongzhuogame.ui.notify.di.CollaborationNotifyComponent;
import com.dalvebex.tongzhuogame.ws.messages.Collaboration;
import com.dalvebex.tongzhuogame.ws.messages.CollaborationData;
import com.dalvebex.tongzhuogame.ws.messages.MatchUser;
import com.zalnevex.autobundle.AutoBundleField;

import app.chat.call.ImConversationApi;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CollaborationNotifyFragment extends BaseDialogFragment {
  @Inject ImConversationApi imService;
  @Inject GameInfoRepo gameInfoRepo;
  @Inject EventBus eventBus;

  /**
   * Holds the IM message stream for the inviter so dismissInvitation can stop it.
   */
  Subscription subscription;
  LinearLayout rootLayout;
  TextView contentTextView;
  ImageView closeImage;

  /**
   * Created in initViews and removed in both dismissInvitation and releaseViews, so the same
   * instance must be used for posting and for removing.
   */
  private Runnable dismissRunnable;

  @AutoBundleField String mContent;
  @AutoBundleField long mUid;
  @AutoBundleField String mUserName;
  @AutoBundleField String mAvatarUrl;
  @AutoBundleField long mCollaborationId;
  @AutoBundleField String mGameId;
  @AutoBundleField String mRoomId;
  /**
   * Seconds left for the invitation; getLayoutId treats 0 as 60.
   */
  @AutoBundleField int mLeftTime;

  private long countdownMillis;

  /**
   * Set before dismissInvitation runs on the accept path, so no reject is sent for an accepted
   * invitation.
   */
  private boolean accepted = false;

  @Override
  protected void inject() {
    getComponent(CollaborationNotifyComponent.class).inject(this);
  }

  @Override
  protected int getLayoutId() {
    // Also derives countdownMillis, which initViews uses for the delayed dismiss. For example, a
    // left time of 0 becomes 60 seconds, giving 60000 ms.
    if (mLeftTime == 0) {
      mLeftTime = 60;
    }
    countdownMillis = mLeftTime * 1000;
    return R.layout.fragment_top_notify_cp_invite;
  }

  @Override
  protected int getDialogWidth() {
    return ViewGroup.LayoutParams.MATCH_PARENT;
  }

  @Override
  protected int getDialogHeight() {
    return ViewGroup.LayoutParams.WRAP_CONTENT;
  }

  @Override
  protected int getDialogGravity() {
    return Gravity.TOP;
  }

  @Override
  protected void initViews(View v) {
    eventBus.register(this);
    rootLayout = (LinearLayout) v.findViewById(R.id.mRoot);
    contentTextView = (TextView) v.findViewById(R.id.mContentTV);
    closeImage = (ImageView) v.findViewById(R.id.mCloseImage);
    dismissRunnable = this::dismissInvitation;
    contentTextView.setText(mContent);
    closeImage.setOnClickListener(this::onCloseClick);
    // A second route to closing after the full countdown, independent of the timer button's end
    // action.
    rootLayout.postDelayed(dismissRunnable, countdownMillis);
    Uri uri = Uri.parse(ImageUrlUtils.getAvatarUrl(mAvatarUrl));
    SimpleDraweeView simpleDraweeView = (SimpleDraweeView) v.findViewById(R.id.mAvatar);
    simpleDraweeView.setImageURI(uri);
    TextView mNickNameTV = (TextView) v.findViewById(R.id.mNickNameTV);
    mNickNameTV.setText(
        mUserName);
    TimerButton mTimerButton = (TimerButton) v.findViewById(R.id.mTbTimer);
    mTimerButton.setTimerFormatter(getString(R.string.cp_receive_time_format));
    mTimerButton.setTimeEndAction(this::onInviteResult);
    mTimerButton.startTimer(mLeftTime);
    mTimerButton.setEnabled(true);
    mTimerButton.setOnClickListener(this::onTimerButtonClick);
    // Watches messages from the inviter's uid on an io thread and handles them on the main thread.
    // The filter drops messages once the fragment is detached, and network errors go to the shared
    // processor.
    subscription = imService.observeMessages(String.valueOf(mUid)).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread()).filter(this::isActive).subscribe(this::onCancelMessage, RxUtils.NetErrorProcessor);
  }

  void onCloseClick(View v) {
    dismissInvitation();
  }

  void onInviteResult(
      Boolean result) {
    dismissInvitation();
  }

  void onTimerButtonClick(View v) {
    // During an active voice call the user must first agree to end it; declining the prompt
    // rejects and closes the invitation.
    if (isInCall()) {
      new MaterialDialog.Builder(getActivity())
          .content(R.string.cp_voice_prompt)
          .positiveText(R.string.cp_voice_prompt_accept).onPositive(this::onVoicePromptAccept)
          .negativeText(R.string.cp_voice_prompt_reject).onNegative(this::onVoicePromptReject).show();
    } else {
      acceptInvitation();
    }
  }

  void onVoicePromptAccept(MaterialDialog dialog, DialogAction action) {
    imService.endCall();
    acceptInvitation();
  }

  void onVoicePromptReject(MaterialDialog dialog, DialogAction action) {
    dismissInvitation();
  }

  /**
   * Ignores the message and only reports whether the fragment is still attached.
   */
  Boolean isActive(EMMessage
      message) {
    return !isDetached();
  }

  // Closes the invitation when the inviter cancels it.
  void onCancelMessage(EMMessage msg) {
    // Messages on this stream are cast to a command body. Only the cancel action closes the
    // invitation; any other action leaves it open.
    EMCmdMessageBody cmdMsgBody = (EMCmdMessageBody) msg.getBody();
    String action = cmdMsgBody.action();
    if ("collaboration_invitation_cancel".equals(action)) {
      dismissInvitation();
    }
  }

  private void acceptInvitation() {
    // Set first so the dismissInvitation call below sends no reject.
    accepted = true;
    imService.sendCollaborationInvitationAccept(String.valueOf(mUid), mCollaborationId);
    fetchGameInfo();
    dismissInvitation();
  }

  @Override
  protected void releaseViews() {
    closeImage.setOnClickListener(null);
    rootLayout.setOnClickListener(null);
    // Removes the pending dismiss runnable so it cannot run after the views are released.
    rootLayout.removeCallbacks(dismissRunnable);
    rootLayout = null;
    contentTextView = null;
    closeImage = null;
  }

  @Override
  protected boolean isCancelableOnTouchOutside() {
    return false;
  }

  private void fetchGameInfo() {
    // Fetch errors are swallowed, so a failed lookup starts no game even though the accept has
    // already been sent.
    Subscription subscribe = gameInfoRepo.getGameInfoById(mGameId).compose(RxUtils.rxSchedulerHelper())
        .subscribe(this::startMatchGame, RxUtils.IgnoreErrorProcessor);
    addSubscription(subscribe);
  }

  void startMatchGame(GameInfo gameInfo) {
    // Builds the match from the fetched game plus the inviter and the collaboration id, game id
    // and room id carried in the arguments.
    startActivity(MatchGameActivity.newIntent(getContext(), GameData.createFrom(gameInfo, null), CollaborationData
        .createFrom(MatchUser.create(mUid, mUserName, mAvatarUrl), Collaboration.from(mCollaborationId, mGameId,
                mRoomId)), 0));
  }

  final void dismissInvitation() {
    // Once the host activity is gone the whole teardown is skipped, so no reject is sent after
    // detach.
    if (getActivity() != null) {
      rootLayout.removeCallbacks(dismissRunnable);
      if (eventBus.isRegistered(this)) {
        eventBus.unregister(this);
      }
      if (!accepted) {
        imService.sendCollaborationInvitationReject(String.valueOf(mUid), mCollaborationId);
      }
      if (subscription != null && !subscription.isUnsubscribed()) {
        subscription.unsubscribe();
      }
      getActivity().finish();
    }
  }

  private boolean isInCall() {
    // Any call state other than IDLE counts as being in a call.
    EMCallManager callManager = EMClient.getInstance().callManager();
    return callManager.getCallState() != EMCallStateChangeListener.CallState.IDLE;
  }

  /**
   * Runs on the main thread at priority 1, ahead of default-priority subscribers to the same
   * event. Type 2 closes the invitation and other types are ignored.
   */
  @Subscribe(threadMode = ThreadMode.MAIN, priority = 1)
  public void onNotifyEvent(
      InnerAppNotifyEvent event) {
    if (2 == event.type()) {
      dismissInvitation();
    }
  }
}
