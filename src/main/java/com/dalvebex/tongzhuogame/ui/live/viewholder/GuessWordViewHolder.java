/*
 * Runs the word-guessing overlay of a party room: server messages arrive through the public on*
 * methods. Each posts an announcement through partyFragment.handleAllSeatLuckyGift. Only when the
 * local user takes part (inGame) does it go further, updating state, a start or going panel
 * inflated lazily from ViewStubs, and Rx timers. Recognised speech arrives as a
 * VoiceRecognizeEvent on EventBus and becomes a reveal or guess-success send using
 * currentWord.order(). inGame must be set by onGameStart or enableGame before the speak handlers
 * change the panel, reset returns everything to STATE_NONE, and release unregisters from EventBus.
 */
package com.dalvebex.tongzhuogame.ui.live.viewholder;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvebex.common.base.BaseViewHolder2;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.live.VoiceRecognizeEvent;
import com.dalvebex.tongzhuogame.ui.live.VoiceRecognitionManager;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.PartyFragment;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.VoiceChatFragment;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog.GuessSuccessDialog;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog.GuessWordCreateDialog;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog.GuessWordResultDialog;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog.NobodyGuessDialog;
import com.dalvebex.tongzhuogame.utils.widget.CircleProgressView;
import com.dalvebex.tongzhuogame.utils.widget.TipsFragment;
import com.dalvebex.tongzhuogame.ws.messages.SenderInfo;
import com.dalvebex.tongzhuogame.ws.messages.Text;
import com.dalvebex.tongzhuogame.ws.messages.WsMessage;
import com.dalvebex.tongzhuogame.ws.messages.guess_word.GuessWordInfo;
import com.dalvebex.tongzhuogame.ws.messages.guess_word.GuessWordSpeak;

import com.jakewharton.rxbinding.view.RxView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class GuessWordViewHolder  extends BaseViewHolder2 {

    /**
     * A countdown of length d enters its warning phase at tick t = d - WARN_SECONDS - 1. For d =
     * 60 that is t = 49, when the label reads 60 - 49 - 1 = 10.
     */
    private static final int WARN_SECONDS = 10;
    /**
     * state only decides which panel a badge tap toggles: NONE after reset, START from
     * onGameStart, GOING from onPrepareSpeak and showDescribing.
     */
    private static final int STATE_NONE = 0;
    private static final int STATE_START = 1;
    private static final int STATE_GOING = 2;
    private static final int STATE_END = 3;

    @BindView(R.id.mLlGuessWord) View mLlGuessWord;
    @BindView(R.id.mIvGuessWord) ImageView mIvGuessWord;
    @BindView(R.id.mIvGuessWordRule) ImageView mIvGuessWordRule;
    /**
     * Each stub is inflated at most once; afterwards startView or goingView holds the result,
     * because a ViewStub can't be inflated a second time.
     */
    @BindView(R.id.mVsGuessWordStart) ViewStub mVsGuessWordStart;
    @BindView(R.id.mVsGuessWordGoing) ViewStub mVsGuessWordGoing;
    @BindView(R.id.mGuessToast) FrameLayout mGuessToast;

    private View startView;
    private Button endFirstButton;
    /**
     * goingView and the widgets below it stay null until initGoingView runs, so every method
     * touching them calls initGoingView first.
     */
    private View goingView;
    private TextView titleView;
    private TextView noticeTimeView;
    private TextView noticeView;
    private CircleProgressView progressView;
    private TextView timeView;
    private Button endSecondButton;
    private Button nextButton;
    private Button passButton;

    /**
     * Latest word payload: order() identifies the round in every send, and next() is the word now
     * being described.
     */
    private GuessWordSpeak currentWord;
    private SenderInfo speaker;
    private int state = STATE_NONE;
    /**
     * Set by checkParticipation or enableGame and cleared only by reset; without it the handlers
     * only announce.
     */
    private boolean inGame;
    private boolean isSelfSpeaking;

    private GuessWordResultDialog resultDialog;

    /**
     * readyCountdown and speakCountdown are cancelled together by cancelTimers; describeTimer and
     * toastTimer are stopped separately.
     */
    private Subscription readyCountdown;
    private Subscription speakCountdown;
    private Subscription toastTimer;
    private Subscription describeTimer;

    private PartyFragment partyFragment;
    private Context context;
    private EventBus eventBus;

    public GuessWordViewHolder(PartyFragment partyFragment, View itemView, EventBus eventBus) {
        super(itemView);
        this.partyFragment = partyFragment;
        this.context = partyFragment.getContext();
        this.eventBus = eventBus;
        // Registered here so VoiceRecognizeEvent reaches onVoiceRecognizeEvent; release undoes it.
        this.eventBus.register(this);
    }

    /**
     * The sender of a speak message is the describer, so isSelfSpeaking is true only on that
     * user's device. Partial matching is passed true for guessers and false for the speaker.
     */
    private void updateSpeakerState(WsMessage<GuessWordSpeak> message) {
        isSelfSpeaking = AppLike.isMyself(message.getSender_info().uid());
        VoiceRecognitionManager.getInstance().setPartialMatch(!isSelfSpeaking);
    }

    private void announceSpeakerReady(WsMessage<GuessWordSpeak> message) {
        WsMessage<Text> wsMessage = new WsMessage<>("announcement", null,
                Text.create(message.getSender_info().username() + "已经上台准备开始描述"), null);
        partyFragment.handleAllSeatLuckyGift(wsMessage);
    }

    /**
     * Posts two announcements. The first compares the sender uid with the room owner's uid to pick
     * the admin or owner text. The second is a roster with one line per participant (order, seat
     * label, username), joined by newlines with none after the last, e.g. two entries give
     * "1号位A\n2号位B".
     */
    private void announceGuessStart(WsMessage<List<GuessWordInfo>> message) {

        WsMessage<Text> wsMessage = new WsMessage<>("announcement", null,
                Text.create(message.getSender_info().uid() != partyFragment.roomInfo.uid() ? "管理员开启了我说你猜" : "房主开启了我说你猜"), null);
        partyFragment.handleAllSeatLuckyGift(wsMessage);

        StringBuilder builder = new StringBuilder();
        List<GuessWordInfo> infos = message.getData();
        for (int i = 0; i < infos.size(); ++i) {
            GuessWordInfo info = infos.get(i);
            builder.append(info.order()).append("号位").append(info.user().username());
            if (i != infos.size() - 1) {
                builder.append('\n');
            }
        }

        wsMessage = new WsMessage<>("announcement", null, Text.create(builder.toString()), null);
        partyFragment.handleAllSeatLuckyGift(wsMessage);
    }

    /**
     * Preparing phase: shows the going panel with a 3-second ready countdown and no pass button
     * for anyone.
     */
    public void onPrepareSpeak(WsMessage<GuessWordSpeak> message) {


        announceSpeakerReady(message);

        // speaker is stored even for watchers, so the next-speaker confirmation can name them
        // later.
        speaker = message.getSender_info();
        currentWord = message.getData();
        mLlGuessWord.setVisibility(View.VISIBLE);
        if (inGame) {
            state = STATE_GOING;
            updateSpeakerState(message);
            mIvGuessWordRule.setVisibility(View.VISIBLE);
            if (startView != null) {
                startView.setVisibility(View.GONE);
            }
            initGoingView();

            // A selected badge means the user collapsed the panel, so it is not forced open again.
            if (goingView != null && !mIvGuessWord.isSelected()) {
                goingView.setVisibility(View.VISIBLE);
            }

            // The room owner, or the user whose uid matches VoiceChatFragment.getVoiceUid(), gets
            // the end button, plus the next button unless they are the speaker themselves.
            if (partyFragment.isRoomOwner() || AppLike.isMyself(VoiceChatFragment.getVoiceUid())) {
                endSecondButton.setVisibility(View.VISIBLE);
                if (isSelfSpeaking) {
                    nextButton.setVisibility(View.GONE);
                } else {
                    nextButton.setVisibility(View.VISIBLE);
                }
                passButton.setVisibility(View.GONE);

            } else {
                endSecondButton.setVisibility(View.GONE);
                nextButton.setVisibility(View.GONE);
                passButton.setVisibility(View.GONE);
            }

            if (isSelfSpeaking) {
                titleView.setText(context.getString(R.string.party_guess_word_ready_to_play));
                noticeView.setText(context.getString(R.string.party_guess_word_ready_noitice));
            } else {
                titleView.setText(message.getSender_info().username());
                noticeView.setText(context.getString(R.string.party_guess_word_ready_noitice));
            }

            // Stops the previous ready or speaking countdown so two subscriptions never write to
            // timeView at once.
            cancelTimers();
            timeView.setTextColor(0xffff8560);
            timeView.setBackgroundResource(R.drawable.bg_guess_word_time);
            int duration = 3;
            timeView.setText(String.valueOf(duration));

            // Ticks t = 0, 1, 2 show 2, 1, 0 after the initial "3". At t = 1, two seconds in with
            // "1" showing, the action toast appears.
            readyCountdown = Observable.interval(1, TimeUnit.SECONDS).take(duration)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(t -> {
                        timeView.setText(String.valueOf(duration - t - 1));
                        if (t == 1) {
                            showActionToast();
                        }
                    }, RxUtils.IgnoreErrorProcessor);

            addSubscription(readyCountdown);

            // The describe timer of the previous word is stopped and its label hidden, since no
            // word is being described while preparing.
            if (describeTimer != null && !describeTimer.isUnsubscribed()) {
                describeTimer.unsubscribe();
            }
            noticeTimeView.setVisibility(View.GONE);

        } else {
            mIvGuessWordRule.setVisibility(View.GONE);
        }
    }

    /**
     * showDescribing runs first: it sets currentWord and inflates the going views, and the
     * countdown below relies on both.
     */
    public void onDescribeStart(WsMessage<GuessWordSpeak> message) {

        showDescribing(message);

        if (inGame) {

            cancelTimers();

            timeView.setTextColor(0xffffeac5);
            timeView.setBackgroundResource(0);
            timeView.setText(String.valueOf(currentWord.duration()));

            // The progress ring runs for the word's duration converted to milliseconds.
            progressView.setupAnimator(currentWord.duration() * 1000);
            progressView.startProgress(null);

            int duration = message.getData().duration();
            // For duration 60 the label counts 59..0. At t = 49 it shows 10 and switches to the
            // warning style, and the sound plays on each tick t = 49..59. With duration 8 the
            // colour check (t == -3) never matches, but t >= -3 holds on every tick, so the sound
            // plays throughout.
            speakCountdown = Observable.interval(1, TimeUnit.SECONDS).take(duration)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(t -> {
                        timeView.setText(String.valueOf(duration - t - 1));
                        if (t == (duration - WARN_SECONDS - 1)) {
                            timeView.setTextColor(0xffff8560);
                            timeView.setBackgroundResource(R.drawable.bg_guess_word_time);
                        }

                        if (t >= (duration - WARN_SECONDS - 1)) {
                            playCountDownSound();
                        }
                    }, RxUtils.IgnoreErrorProcessor);

            addSubscription(speakCountdown);
        }
    }

    /**
     * The guesser's name comes from data.user(), not the sender. Participants also get a success
     * dialog, and showDescribing then moves the panel to the next word.
     */
    public void onGuessSuccess(WsMessage<GuessWordSpeak> message) {

        WsMessage<Text> wsMessage = new WsMessage<>("announcement", null,
                Text.create(message.getData().user().username() + "答对了！正确答案：" + message.getData().word()), null);
        partyFragment.handleAllSeatLuckyGift(wsMessage);


        partyFragment.playRawSound(R.raw.guess_word_success);
        if (inGame) {
            GuessSuccessDialog.newInstance(message.getData(), message.getData().user())
                    .show(partyFragment.getChildFragmentManager(), "GuessSuccessDialog");
        }
        showDescribing(message);
    }

    /**
     * Unlike the other outcome handlers, this leaves the panel as it is and only shows the dialog
     * with the round-end flag true.
     */
    public void onRoundEnd(WsMessage<GuessWordSpeak> message) {

        WsMessage<Text> wsMessage = new WsMessage<>("announcement", null,
                Text.create(message.getSender_info().username() + "描述时间到，本轮结束。正确答案：" + message.getData().word()), null);
        partyFragment.handleAllSeatLuckyGift(wsMessage);


        partyFragment.playRawSound(R.raw.guess_word_round_end);
        if (inGame) {
            NobodyGuessDialog.newInstance(true, message.getData())
                    .show(partyFragment.getChildFragmentManager(), "NobodyGuessDialog");
        }
    }

    /**
     * Shows the dialog with flag false and then refreshes the panel for the next word.
     */
    public void onNobodyGuessed(WsMessage<GuessWordSpeak> message) {

        WsMessage<Text> wsMessage = new WsMessage<>("announcement", null,
                Text.create("本词描述时间到，无人答对。正确答案：" + message.getData().word()), null);
        partyFragment.handleAllSeatLuckyGift(wsMessage);


        partyFragment.playRawSound(R.raw.guess_word_nobody_success);
        if (inGame) {
            NobodyGuessDialog.newInstance(false, message.getData())
                    .show(partyFragment.getChildFragmentManager(), "NobodyGuessDialog");
        }

        showDescribing(message);
    }

    /**
     * Shared refresh for the describing phase. The word in data.next() becomes the recognition
     * keyword and, on the speaker's device only, the title. Others see the speaker's name, and
     * everyone sees next().label() in the notice.
     */
    private void showDescribing(WsMessage<GuessWordSpeak> message) {

        currentWord = message.getData();
        mLlGuessWord.setVisibility(View.VISIBLE);
        if (inGame) {
            state = STATE_GOING;
            updateSpeakerState(message);
            partyFragment.hostActivity.setAsrKeyword(message.getData().next().word());

            mIvGuessWordRule.setVisibility(View.VISIBLE);
            if (startView != null) {
                startView.setVisibility(View.GONE);
            }
            initGoingView();
            if (goingView != null && !mIvGuessWord.isSelected()) {
                goingView.setVisibility(View.VISIBLE);
            }

            // The speaker always gets the pass button whatever their role. Owner and voice user
            // additionally get end, plus next when someone else is speaking.
            if (partyFragment.isRoomOwner() || AppLike.isMyself(VoiceChatFragment.getVoiceUid())) {
                endSecondButton.setVisibility(View.VISIBLE);
                if (isSelfSpeaking) {
                    nextButton.setVisibility(View.GONE);
                    passButton.setVisibility(View.VISIBLE);
                } else {
                    nextButton.setVisibility(View.VISIBLE);
                    passButton.setVisibility(View.GONE);
                }
            } else {
                endSecondButton.setVisibility(View.GONE);
                nextButton.setVisibility(View.GONE);
                if (isSelfSpeaking) {
                    passButton.setVisibility(View.VISIBLE);
                } else {
                    passButton.setVisibility(View.GONE);
                }
            }

            if (isSelfSpeaking) {
                titleView.setText(currentWord.next().word());
            } else {
                titleView.setText(message.getSender_info().username());
            }
            noticeView.setText(context.getString(R.string.party_guess_word_describing, currentWord.next().label()));

            noticeTimeView.setVisibility(View.GONE);
            if (describeTimer != null && !describeTimer.isUnsubscribed()) {
                describeTimer.unsubscribe();
            }

            int duration = currentWord.next().duration();
            // shows the remaining seconds once the last WARN_SECONDS begin
            describeTimer = Observable.interval(1, TimeUnit.SECONDS).take(duration)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(t -> {
                        // For a word duration of 30 the remaining-time label appears at t = 19
                        // showing "10s" and counts down to "0s" at t = 29. For a duration of 10 or
                        // less it is never made visible.
                        if (t == (duration - WARN_SECONDS - 1)) {
                            noticeTimeView.setVisibility(View.VISIBLE);
                        }
                        if (t >= (duration - WARN_SECONDS - 1)) {
                            noticeTimeView.setText((duration - t - 1) + "s");
                        }
                    }, RxUtils.IgnoreErrorProcessor);
            addSubscription(describeTimer);
        } else {
            mIvGuessWordRule.setVisibility(View.GONE);
        }
    }

    /**
     * data.word() here is the original word that was replaced. showTipToast shows the first text
     * to the speaker and the title and notice to guessers.
     */
    public void onWordExploded(WsMessage<GuessWordSpeak> message) {

        WsMessage<Text> wsMessage = new WsMessage<>("announcement", null,
                Text.create(message.getSender_info().username() + "爆词了，已自动换词，原题：" + message.getData().word()), null);
        partyFragment.handleAllSeatLuckyGift(wsMessage);


        showDescribing(message);
        showTipToast("你爆词了，已自动换词！", "对方爆词了，已自动换词", "原题：" + message.getData().word());
    }

    public void onSwitchWord(WsMessage<GuessWordSpeak> message) {

        WsMessage<Text> wsMessage = new WsMessage<>("announcement", null,
                Text.create(message.getSender_info().username() + "已切换题目，原题：" + message.getData().word()), null);
        partyFragment.handleAllSeatLuckyGift(wsMessage);



        showDescribing(message);
        showTipToast("你已切换题目", "对方已换词", "原题：" + message.getData().word());
    }

    /**
     * Clears any leftover result dialog from a previous game before checking whether this user is
     * in the new roster.
     */
    public void onGameStart(WsMessage<List<GuessWordInfo>> message) {

        announceGuessStart(message);

        if (resultDialog != null && resultDialog.isAdded()) {
            resultDialog.dismissDialog();
            resultDialog = null;
        }

        checkParticipation(message.getData());

        if (inGame) {
            partyFragment.hostActivity.startAsr();
        }

        mLlGuessWord.setVisibility(View.VISIBLE);
        if (inGame) {
            state = STATE_START;
            // The end button is found and wired only on the first inflate, so the user's role at
            // that moment decides whether it appears.
            if (startView == null) {
                startView = mVsGuessWordStart.inflate();
                if (partyFragment.isRoomOwner() || AppLike.isMyself(VoiceChatFragment.getVoiceUid())) {
                    endFirstButton = (Button) startView.findViewById(R.id.mBtGuessWordEndFirst);
                    endFirstButton.setVisibility(View.VISIBLE);
                    endFirstButton.setOnClickListener(v -> showEndConfirm());
                }
            } else {
                startView.setVisibility(View.VISIBLE);
            }
            mIvGuessWordRule.setVisibility(View.VISIBLE);
        } else {
            mIvGuessWordRule.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the results dialog on a copy of the list, where tapping an entry opens that user's
     * card. Neither inGame nor state changes here.
     */
    public void onGameOver(WsMessage<List<GuessWordInfo>> message) {


        WsMessage<Text> wsMessage = new WsMessage<>("announcement", null,
                Text.create("本场游戏已结束"), null);
        partyFragment.handleAllSeatLuckyGift(wsMessage);

        partyFragment.playRawSound(R.raw.guess_word_end);
        resultDialog = GuessWordResultDialog.newInstance(new ArrayList<>(message.getData()));
        resultDialog.setItemClickCallback(info -> {
            partyFragment.showUserCard(info.user().uid(), partyFragment.roomInfo.id(), false);
        });
        resultDialog.show(partyFragment.getChildFragmentManager(), "GuessWordResultDialog");
    }

    /**
     * Same owner-or-admin choice as announceGuessStart, made by comparing the sender uid with the
     * room owner's uid.
     */
    public void announceHostEnd(WsMessage message) {

        WsMessage<Text> wsMessage = new WsMessage<>("announcement", null,
                Text.create(message.getSender_info().uid() != partyFragment.roomInfo.uid() ? "管理员结束本场我说你猜" : "房主结束本场我说你猜"), null);
        partyFragment.handleAllSeatLuckyGift(wsMessage);

    }

    /**
     * Watchers get the rules dialog. Participants toggle the panel of the current state and mark
     * the badge selected while it is collapsed. In STATE_NONE nothing happens.
     */
    @OnClick(R.id.mLlGuessWord)
    public void onGuessWordClick() {
        if (!inGame) {   // 看别人玩游戏
            onGuessWordRuleClick();
            return;
        }

        switch (state) {
            case STATE_START:
                if (startView != null) {
                    if (startView.getVisibility() == View.VISIBLE) {
                        startView.setVisibility(View.GONE);
                        mIvGuessWord.setSelected(true);
                    } else {
                        startView.setVisibility(View.VISIBLE);
                        mIvGuessWord.setSelected(false);
                    }
                }
                break;
            case STATE_GOING:
                if (goingView != null) {
                    if (goingView.getVisibility() == View.VISIBLE) {
                        goingView.setVisibility(View.GONE);
                        mIvGuessWord.setSelected(true);
                    } else {
                        goingView.setVisibility(View.VISIBLE);
                        mIvGuessWord.setSelected(false);
                    }
                }
                break;
        }
    }

    @OnClick(R.id.mIvGuessWordRule)
    public void onGuessWordRuleClick() {
        GuessWordCreateDialog.newInstance(true)
                .show(partyFragment.getChildFragmentManager(), "GuessWordCreateDialog");
    }

    /**
     * Delivered on the main thread. The speaker's recognised text is always sent as a reveal for
     * the current round, while a guesser's text is sent as a success only when the event's flag is
     * set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVoiceRecognizeEvent(VoiceRecognizeEvent event) {
        if (inGame) {
            if (isSelfSpeaking) {
                partyFragment.sendRevealWord(currentWord.order(), event.getText());
            } else if (event.isFlag()) {
                partyFragment.sendGuessSuccess(currentWord.order(), event.getText());
            }
        }
    }

    /**
     * Panels are hidden rather than discarded, so later games reuse the inflated views instead of
     * touching the stubs again.
     */
    public void reset() {
        state = STATE_NONE;
        inGame = false;
        isSelfSpeaking = false;
        mIvGuessWord.setSelected(false);
        mLlGuessWord.setVisibility(View.GONE);
        speaker = null;
        currentWord = null;

        if (startView != null) {
            startView.setVisibility(View.GONE);
        }
        if (goingView != null) {
            goingView.setVisibility(View.GONE);
        }
        cancelTimers();

        if (describeTimer != null && !describeTimer.isUnsubscribed()) {
            describeTimer.unsubscribe();
        }
    }

    /**
     * Only the ready and speaking countdowns are stopped; callers stop describeTimer themselves.
     */
    private void cancelTimers() {
        if (readyCountdown != null && !readyCountdown.isUnsubscribed()) {
            readyCountdown.unsubscribe();
        }

        if (speakCountdown != null && !speakCountdown.isUnsubscribed()) {
            speakCountdown.unsubscribe();
        }
    }

    private void playCountDownSound() {
        partyFragment.playRawSound(R.raw.guess_word_count_down);
    }

    /**
     * Confirmation dialog whose confirm button calls partyFragment.showShareGuide.
     */
    private void showEndConfirm() {

        new TipsFragment.Builder(context)
                .setMessageRes(R.string.party_undercover_end_notice_title)
                .setLeftTextRes(R.string.text_cancel)
                .setConfirmTextRes(R.string.text_sure)
                .setRightListener(v -> partyFragment.showShareGuide()).show(partyFragment.getChildFragmentManager());
    }

    /**
     * No-op for watchers. Any pending toast timer is cancelled first so it can't clear this toast
     * early. The content is replaced, and the container is emptied after 3 seconds.
     */
    private void showTipToast(String selfMessage, String title, String notice) {
        if (!inGame) {
            return;
        }

        if (toastTimer != null && !toastTimer.isUnsubscribed()) {
            toastTimer.unsubscribe();
        }

        mGuessToast.removeAllViews();
        if (isSelfSpeaking) {
            TextView textView = new TextView(context);
            textView.setBackgroundResource(R.drawable.bg_guess_word_dialog);
            textView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            textView.setTextColor(0xfffff393);
            textView.setTextSize(14);
            textView.setGravity(Gravity.CENTER);
            // 18 dp horizontal and 8 dp vertical padding, converted to pixels.
            textView.setPadding(DisplayUtils.dpToPx(18), DisplayUtils.dpToPx(8), DisplayUtils.dpToPx(18), DisplayUtils.dpToPx(8));
            textView.setText(selfMessage);
            mGuessToast.addView(textView);
        } else {
            // Inflated without a parent, so the root's layout_ attributes are not applied and
            // addView supplies the FrameLayout defaults.
            View view = LayoutInflater.from(context).inflate(R.layout.layout_guess_word_toast, null);
            TextView titleView = (TextView) view.findViewById(R.id.mTvTitle);
            TextView noticeView = (TextView) view.findViewById(R.id.mTvNotice);
            titleView.setText(title);
            noticeView.setText(notice);
            mGuessToast.addView(view);
        }

        toastTimer = Observable.timer(3, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(id -> {
                    mGuessToast.removeAllViews();
                }, RxUtils.IgnoreErrorProcessor);

        addSubscription(toastTimer);
    }

    /**
     * The image is added alongside whatever the container already holds, and the 1-second timer
     * then empties the whole container, tip toast included.
     */
    private void showActionToast() {
        partyFragment.playRawSound(R.raw.guess_word_action);

        ImageView imageView = new ImageView(context);
        imageView.setImageResource(R.drawable.ic_guess_word_action);
        imageView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mGuessToast.addView(imageView);
        addSubscription(Observable.timer(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
            mGuessToast.removeAllViews();
        }, RxUtils.IgnoreErrorProcessor));
    }

    /**
     * Inflates the going panel once, caches its widgets and wires the buttons once. The listeners
     * read currentWord at click time, so they always act on the latest word.
     */
    private void initGoingView() {
        if (goingView == null) {
            goingView = mVsGuessWordGoing.inflate();
            titleView = (TextView) goingView.findViewById(R.id.mTvGuessWordTitle);
            noticeView = (TextView) goingView.findViewById(R.id.mTvGuessWordNotice);
            noticeTimeView = (TextView) goingView.findViewById(R.id.mTvNoticeTime);
            progressView = (CircleProgressView) goingView.findViewById(R.id.mProgressView);
            timeView = (TextView) goingView.findViewById(R.id.mTvGuessWordTime);
            endSecondButton = (Button) goingView.findViewById(R.id.mBtGuessWordEndSecond);
            nextButton = (Button) goingView.findViewById(R.id.mBtGuessWordNext);
            passButton = (Button) goingView.findViewById(R.id.mBtGuessWordPass);

            endSecondButton.setOnClickListener(v -> {
                showEndConfirm();
            });

            // Asks for confirmation naming the stored speaker, then sends a next-speaker request
            // for the current round. Nothing happens while speaker is null.
            nextButton.setOnClickListener(v -> {
                if (speaker != null) {
                    new TipsFragment.Builder(context)
                            .setMessage(context.getString(R.string.party_guess_word_describe_user, speaker.username()))
                            .setLeftTextRes(R.string.text_cancel)
                            .setConfirmTextRes(R.string.text_sure)
                            .setRightListener(u -> {
                                partyFragment.sendNextPeople(currentWord.order());
                            }).show(partyFragment.getChildFragmentManager());
                }
            });

            // the speaker skips the current word; repeated taps within a second are ignored
            Observable<Void> observable = RxView.clicks(passButton);
            observable.throttleFirst(1, TimeUnit.SECONDS)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(ignore -> {
                        partyFragment.sendNextWord(currentWord.order(), currentWord.next().word());
                    }, RxUtils.IgnoreErrorProcessor);
        }
    }

    @Override
    public void release() {
        super.release();
        // The isRegistered check lets release run more than once without a second unregister.
        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this);
        }
    }

    public boolean isInGame() {
        return inGame;
    }

    /**
     * Marks the user as a participant and starts recognition without waiting for a roster.
     */
    public void enableGame() {
        inGame = true;
        partyFragment.hostActivity.startAsr();
    }

    /**
     * Only ever sets inGame to true, so an empty list or a roster without this user leaves the
     * current value unchanged.
     */
    private void checkParticipation(List<GuessWordInfo> infos) {
        for (GuessWordInfo info : infos) {
            if (AppLike.isMyself(info.user().uid())) {
                inGame = true;
            }
        }
    }
}
