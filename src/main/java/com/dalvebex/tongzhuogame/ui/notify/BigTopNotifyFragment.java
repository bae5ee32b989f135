/*
 * Full-width dialog pinned to the top for an invitation, reading its InnerAppNotifyEvent from the
 * arguments and showing the sender's avatar, nickname, vip badge, age and gender tag, and
 * distance. A countdown and a posted timeout both close it. Tapping the timer button accepts,
 * after an optional prompt to end an ongoing IM call. Type 4 then opens the claw-doll room, type 8
 * follows the event link, and type 2 prepares the game, sends an accept and opens the match
 * screen. finish() cleans up and closes the host activity.
 */
package com.dalvebex.tongzhuogame.ui.notify;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hyphenate.chat.EMCmdMessageBody;
import com.dalvebex.common.base.BaseDialogFragment;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.common.utils.dimen.ViewUtils;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.views.TimerButton;
import com.dalvebex.model.game.GameData;
import com.dalvebex.model.game.GameInfo;
import com.dalvebex.model.game.GameInfoRepo;
import com.dalvebex.model.game.doll.OtherGameData;
import com.dalvebex.model.game.third_party.ThirdPartyGameRepo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.call_incoming.CallIncomingManager;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.items.EndCallEvent;
import com.dalvebex.tongzhuogame.ui.match_game.MatchGameActivity;
import com.dalvebex.tongzhuogame.ui.notify.di.BigTopNotifyComponent;
import com.dalvebex.tongzhuogame.ui.play_claw_doll.PlayClawDollActivity;
import com.dalvebex.tongzhuogame.ui.play_game.event.GameFinishEvent;
import com.dalvebex.tongzhuogame.utils.DeepLinkRouter;
import com.dalvebex.tongzhuogame.utils.cache.GameResourceCache;
import com.dalvebex.tongzhuogame.utils.widget.TipsFragment;
import com.dalvebex.tongzhuogame.ws.messages.Collaboration;
import com.dalvebex.tongzhuogame.ws.messages.CollaborationData;
import com.dalvebex.tongzhuogame.ws.messages.MatchUser;
import com.wang.avi.AVLoadingIndicatorView;

import app.chat.call.ImConversationApi;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

import rx.Subscription;

import timber.log.Timber;

public class BigTopNotifyFragment extends BaseDialogFragment {

    /**
     * Argument key shared by newInstance and onCreate.
     */
    private static final String KEY = "mNotifyEvent";

    InnerAppNotifyEvent notifyEvent;

    LinearLayout rootLayout;

    TextView contentText;

    ImageView closeButton;

    AVLoadingIndicatorView loadingIndicator;

    ImageView vipIcon;

    TextView ageText;

    TextView distanceText;

    LinearLayout infoLayout;

    TextView nicknameText;

    TimerButton timerButton;

    @Inject
    GameInfoRepo gameInfoRepo;
    @Inject
    ThirdPartyGameRepo thirdPartyGameRepo;

    @Inject
    EventBus eventBus;

    @Inject
    ImConversationApi imConversationApi;

    @Inject
    DeepLinkRouter roomNavigator;

    /**
     * Holds only the invite-cancel listener from listenInviteCancel; other requests go through
     * addSubscription.
     */
    Subscription subscription;

    String avatarUrl;
    String nickname;
    int countdownSeconds;
    int type;
    long userId;
    long collabId;
    String gameId;
    String roomCode;
    String extraInfo;
    /**
     * Derived from countdownSeconds; it is the delay for dismissTask on rootLayout.
     */
    private long timeoutMillis;

    /**
     * Set once a type 2 accept starts, so finish() stops sending a reject from then on.
     */
    private boolean joiningGame = false;
    private String collabKey;

    /**
     * String resources for the end-the-call prompt, chosen per type in initView.
     */
    private int promptTitleRes;
    private int promptAcceptRes;

    /**
     * Kept as one instance so removeCallbacks can cancel exactly the Runnable that was posted.
     */
    private Runnable dismissTask;

    /**
     * Copies the event into fields. A countdown of 0 becomes 60 seconds, giving timeoutMillis
     * 60000; a countdown of 15 gives 15000.
     */
    private void bindEventData() {
        avatarUrl = notifyEvent.avatarUrl();
        nickname = notifyEvent.nickname();
        countdownSeconds = notifyEvent.countdown();
        if (countdownSeconds == 0) {
            countdownSeconds = 60;
        }
        timeoutMillis = countdownSeconds * 1000;
        type = notifyEvent.type();
        userId = notifyEvent.userId();
        collabId = notifyEvent.collaborationId();
        gameId = notifyEvent.gameId();
        roomCode = notifyEvent.roomCode();
        extraInfo = notifyEvent.extraInfo();
        collabKey = notifyEvent.collabKey;
    }


    @Override
    protected int getLayoutId() {
        // Applies the same 60-second default. bindEventData in initView later sets both values
        // again from the event, and those are the ones the timer and timeout use.
        if (countdownSeconds == 0) {
            countdownSeconds = 60;
        }
        timeoutMillis = countdownSeconds * 1000;
        return R.layout.fragment_top_notify_cp_invite;
    }

    @Override
    protected void initInjector() {
        // Needs a host that supplies BigTopNotifyComponent, as BigTopNotifyActivity does.
        getComponent(BigTopNotifyComponent.class).injectBigTopNotifyFragment(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the event stored by newInstance. getArguments() is null for a fragment created any
        // other way.
        notifyEvent = getArguments().getParcelable(KEY);
    }

    /**
     * The parameter shadows the field, so this checks the newly posted event. Any later type 2 or
     * 4 notification closes this one. Priority 1 puts this subscriber ahead of lower-priority
     * subscribers to the same event.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void onNotifyEvent(InnerAppNotifyEvent notifyEvent) {
        if (2 == notifyEvent.type() || 4 == notifyEvent.type()) {
            finish();
        }
    }

    @Override
    protected void releaseViews() {
        // The pending timeout is removed before rootLayout is dropped, so dismissTask cannot fire
        // against released views.
        closeButton.setOnClickListener(null);
        rootLayout.setOnClickListener(null);
        rootLayout.removeCallbacks(dismissTask);
        rootLayout = null;
        contentText = null;
        closeButton = null;
        vipIcon = null;
        ageText = null;
        distanceText = null;
        infoLayout = null;
        nicknameText = null;
    }

    @Override
    public void onDestroyView() {
        // Repeats finish()'s bus and subscription cleanup for a view destroyed without finish().
        // The isRegistered check skips the unregister when finish() already did it.
        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this);
        }
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        super.onDestroyView();
    }

    @Override
    protected boolean isCanceledOnTouchOutside() {
        return false;
    }

    @Override
    protected int getGravity() {
        // Together with a MATCH_PARENT width and a WRAP_CONTENT height, this places the dialog as
        // a banner along the top.
        return Gravity.TOP;
    }

    @Override
    protected int getDialogWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getDialogHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /**
     * Keeping the event in the arguments lets it be read again if the fragment is recreated.
     */
    public static BigTopNotifyFragment newInstance(InnerAppNotifyEvent event) {
        BigTopNotifyFragment fragment = new BigTopNotifyFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY, event);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Builds the collaboration from the inviter (userId, nickname, avatar) and the invite
     * (collabId, gameId, roomCode, collabKey). This runs only after requestCollabGame has set
     * joiningGame, so the finish() below sends no reject.
     */
    private void startMatchGameActivity(GameInfo info) {
        startActivity(
                MatchGameActivity.newIntent(
                        getContext(), GameData.createFrom(info),
                        CollaborationData.createFrom(
                                MatchUser.create(userId, nickname, avatarUrl),
                                Collaboration.from(collabId, gameId, roomCode, collabKey)
                        ))
        );
        finish();
    }

    @Override
    protected void initView(View rootView) {
        // Must run first, since countdownSeconds, timeoutMillis, type and the other fields are
        // read below.
        bindEventData();
        // Unregistered in finish() or onDestroyView(), which check isRegistered first so repeated
        // calls do not throw.
        eventBus.register(this);
        rootLayout = (LinearLayout) rootView.findViewById(R.id.mRoot);
        contentText = (TextView) rootView.findViewById(R.id.mContentTV);
        closeButton = (ImageView) rootView.findViewById(R.id.mCloseImage);
        loadingIndicator = (AVLoadingIndicatorView) rootView.findViewById(R.id.mAvProgress);
        vipIcon = (ImageView) rootView.findViewById(R.id.vip);
        ageText = (TextView) rootView.findViewById(R.id.mAgeTV);
        distanceText = (TextView) rootView.findViewById(R.id.mDistanceTV);
        infoLayout = (LinearLayout) rootView.findViewById(R.id.mLayout);

        dismissTask = this::finish;

        contentText.setText(notifyEvent.content());
        updateVipIcon();
        updateAgeTag();
        // A null or empty distance hides the distance label.
        if (TextUtils.isEmpty(notifyEvent.distance())) {
            distanceText.setVisibility(View.GONE);
        } else {
            distanceText.setText(notifyEvent.distance());
            distanceText.setVisibility(View.VISIBLE);
        }
        closeButton.setOnClickListener(v -> finish());

        // Closes even if the timer button never ends. For example, a countdown of 0 closes the
        // dialog after 60 seconds.
        rootLayout.postDelayed(dismissTask, timeoutMillis);

        ((SimpleDraweeView) rootView.findViewById(R.id.mAvatar)).setImageURI(Uri.parse(ImageUtils.get120Url(avatarUrl)));
        nicknameText = (TextView) rootView.findViewById(R.id.mNickNameTV);
        nicknameText.setText(nickname);

        timerButton = (TimerButton) rootView.findViewById(R.id.mTbTimer);
        timerButton.setTimerFormatter(getString(R.string.cp_receive_time_format));
        // The timer's own end also calls finish(), which cancels the posted timeout, so the two do
        // not both close the dialog.
        timerButton.setTimeEndAction(timer -> finish());
        timerButton.start(countdownSeconds);
        timerButton.setEnabled(true);

        adjustNicknameWidth();

        // Types 2 and 8 share the same prompt strings; type 2 also starts watching for the inviter
        // cancelling.
        switch (type) {
            case 2:
                listenInviteCancel();
                break;
            case 8:
                setVoicePromptAccept();
                break;
            case 4:
                promptTitleRes = R.string.catch_doll_invitation_voice_prompt;
                promptAcceptRes = R.string.catch_doll_invitation_voice_prompt_accept;
                break;
        }

        // During a call, confirming ends the call through handleAccept(true) and rejecting closes
        // the notification; otherwise the invite is accepted at once.
        timerButton.setOnClickListener(v -> {
            if (isImCalling()) {
                new TipsFragment.Builder(getContext())
                        .setMessageRes(promptTitleRes)
                        .setConfirmTextRes(promptAcceptRes)
                        .setRightListener(button -> handleAccept(true))
                        .setLeftTextRes(R.string.voice_prompt_reject)
                        .setLeftListener(button -> finish())
                        .show(getChildFragmentManager());
            } else {
                handleAccept(false);
            }
        });
    }

    private boolean isImCalling() {
        // Any call state other than idle counts as a call in progress.
        return AppLike.getImCallManager().getCallState() != CallIncomingManager.STATE_IDLE;
    }

    private void setVoicePromptAccept() {
        promptTitleRes = R.string.cp_voice_prompt;
        promptAcceptRes = R.string.cp_voice_prompt_accept;
    }

    /**
     * EndCallEvent is posted only when the user chose to end a call. GameFinishEvent is posted on
     * every accept. Types other than 2, 4 and 8 do nothing further, so the dialog stays until it
     * times out.
     */
    private void handleAccept(boolean isCall) {
        if (isCall) {
            eventBus.post(new EndCallEvent(0));
        }
        eventBus.post(new GameFinishEvent());
        switch (type) {
            case 4:
                fetchDollInfo();
                break;
            case 8:
                roomNavigator.handleLink(getActivity(), notifyEvent.link());
                finish();
                break;
            case 2:
                requestCollabGame();
                break;
        }
    }

    /**
     * Results with a rank below 0 are filtered out and errors are ignored. In both cases nothing
     * opens, and the dialog stays until the countdown closes it.
     */
    private void fetchDollInfo() {
        addSubscription(
                thirdPartyGameRepo
                        .getDollInfo(true)
                        .compose(RxUtils.rxSchedulerHelper())
                        .filter(data -> data.rank() >= 0)
                        .subscribe(this::startClawDoll, RxUtils.IgnoreErrorProcessor)
        );

    }

    private void startClawDoll(OtherGameData data) {
        // Opens the doll room named by the invitation's roomCode.
        startActivity(PlayClawDollActivity.newIntent(getContext(), GameData.createFromDollToRoom(data, roomCode)));
        finish();
    }

    /**
     * Gender 1 gets the male badge; any other gender gets the female one.
     */
    private void updateVipIcon() {
        boolean isVip = notifyEvent.isVip();
        if (isVip) {
            if (notifyEvent.gender() == 1) {
                vipIcon.setBackgroundResource(R.drawable.im_vip_male);
            } else {
                vipIcon.setBackgroundResource(R.drawable.im_vip_female);
            }
            vipIcon.setVisibility(View.VISIBLE);
        } else {
            vipIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Uses -1 as "no gender icon". Example: gender 1 and age 20 give a male icon, male background
     * and text "20" with 4dp padding, shown. Gender 0 and age -1 give no icon, so the tag is
     * hidden. Gender 2 and age -1 show only the female icon.
     */
    private void updateAgeTag() {
        int genderRes = -1;
        int background = R.drawable.shape_my_info_female_r4;
        switch (notifyEvent.gender()) {
            case 1:
                genderRes = R.drawable.icon_male;
                background = R.drawable.shape_my_info_male_r4;
                break;
            case 2:
                genderRes = R.drawable.icon_female;
                break;
        }
        if (genderRes != -1) {
            ageText.setCompoundDrawablesWithIntrinsicBounds(genderRes, 0, 0, 0);
        }
        // An age of -1 or below means no age text is set.
        if (notifyEvent.age() > -1) {
            ageText.setText(String.valueOf(notifyEvent.age()));
            if (genderRes != -1) {
                ageText.setCompoundDrawablePadding(DisplayUtils.dpToPx(4));
            }
        }
        ageText.setBackgroundResource(background);
        ageText.setVisibility(genderRes == -1 && notifyEvent.age() <= -1 ? View.GONE : View.VISIBLE);
    }


    // listen to invite cancel
    private void listenInviteCancel() {
        // Watches messages from the inviter, keyed by userId. A command message with the cancel
        // action closes the dialog. Messages are skipped while the fragment is detached.
        promptTitleRes = R.string.cp_voice_prompt;
        promptAcceptRes = R.string.cp_voice_prompt_accept;
        subscription = imConversationApi
                .observeMessages(String.valueOf(userId))
                .compose(RxUtils.rxSchedulerHelper())
                .filter(message -> !isDetached())
                .subscribe(message1 -> {
                    String action = ((EMCmdMessageBody) message1.getBody()).action();
                    if ("collaboration_invitation_cancel".equals(action)) {
                        finish();
                    }
                }, RxUtils.NetErrorProcessor);
    }

    /**
     * Waits for layout so widths are measured, then caps the nickname at the row width minus the
     * shown tags. Example with a margin of 10px: row 300, age tag 40 and distance 60 give 300 -
     * (40 + 20) - (60 + 10) = 170.
     */
    private void adjustNicknameWidth() {
        boolean hasAge = notifyEvent.age() > -1;
        boolean hasDistance = !TextUtils.isEmpty(notifyEvent.distance());
        if (!hasAge && !hasDistance) return;
        final int margin = DisplayUtils.dpToPx(4);
        ViewUtils.runOnGlobalLayout(infoLayout, () -> {
            int nicknameMaxWidth = infoLayout.getWidth();
            if (hasAge) {
                nicknameMaxWidth -= ageText.getWidth() + margin * 2;
            }
            if (hasDistance) {
                nicknameMaxWidth -= distanceText.getWidth() + margin;
            }
            // Fresh wrap_content params carry no weight, so the max width set next is what limits
            // the nickname.
            nicknameText.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            ));
            nicknameText.setMaxWidth(nicknameMaxWidth);
        });
    }

    /**
     * No zip URL accepts at once. A download already in progress only shows a toast, and a later
     * tap can retry. Cached resources accept at once. Otherwise it shows the spinner in place of
     * the timer and downloads. It accepts on completion, and also on error after restoring the
     * views.
     */
    private void prepareGameDownload(GameInfo game) {
        if (TextUtils.isEmpty(game.zip_url())) {
            acceptInvite();
        } else {
            if (GameResourceCache.getInstance().isDownloading(game.zip_url())) {
                ToastUtils.showInfoToast(R.string.text_download_load);
            } else {
                if (GameResourceCache.getInstance().isCached(game, game.id(), game.isJSBGame())) {
                    acceptInvite();
                } else {
                    loadingIndicator.setVisibility(View.VISIBLE);
                    timerButton.setVisibility(View.INVISIBLE);
                    GameResourceCache.getInstance().download(game, game.id(), 3, new GameResourceCache.GameDownloadListener() {
                        @Override
                        public void onProgress(int progress) {
                        }

                        @Override
                        public void onComplete() {
                            acceptInvite();
                        }

                        @Override
                        public void onError(Throwable e) {
                            loadingIndicator.setVisibility(View.GONE);
                            timerButton.setVisibility(View.VISIBLE);
                            Timber.e(e, "download error");
                            acceptInvite();
                        }
                    }, 0, game.isJSBGame());
                }
            }
        }
    }

    private void acceptInvite() {
        // The accept message goes out before the game info is fetched again for the match screen.
        imConversationApi.sendCollaborationInvitationAccept(String.valueOf(userId), collabId);
        requestMatchGame();
    }

    private void requestCollabGame() {
        // Set before the request, so a later close by timeout or error sends no reject either.
        joiningGame = true;
        addSubscription(gameInfoRepo
                .getGameInfoById("im_gameroom", gameId)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(this::prepareGameDownload, RxUtils.IgnoreErrorProcessor));
    }

    private void requestMatchGame() {
        // Errors are ignored, so a failure here leaves the dialog open until its timeout.
        addSubscription(
                gameInfoRepo
                        .getGameInfoById("im_gameroom", gameId)
                        .compose(RxUtils.rxSchedulerHelper())
                        .subscribe(this::startMatchGameActivity, RxUtils.IgnoreErrorProcessor));
    }

    /**
     * Single exit for every close path, and it does nothing once the fragment has no activity. It
     * sends a reject only for a type 2 invite whose accept never started. It then finishes the
     * whole host activity, not just the dialog.
     */
    private void finish() {
        if (getActivity() != null) {
            // Cancels the timeout so it cannot call finish() again after this close.
            rootLayout.removeCallbacks(dismissTask);
            if (eventBus.isRegistered(this)) {
                eventBus.unregister(this);
            }
            if (!joiningGame && type == 2) {
                imConversationApi.sendCollaborationInvitationReject(String.valueOf(userId), collabId);
            }
            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
            getActivity().finish();
        }
    }
}
