/*
 * Runs the party-mode screen of a live voice room: a full-screen web game page (GameView) sits
 * behind native seat, chat and mini-game views, and messages flow both ways between them.
 * bindViews builds the page and its two JavaScript interfaces, loads a game or fallback URL, and
 * creates the seat, undercover and guess-word holders. Room messages reach handleGiftTypeMessage,
 * which sends each one to the matching holder or song-snatch dialog and then passes it on to the
 * page through evaluateScript. The page calls back through the fragment itself ("TzNative") and
 * PartyJsBridge ("TZ"), and those calls are moved to the UI thread. The flags isGuessWordPlaying,
 * isUndercoverPlaying and isSongSnatching let only one mini-game start at a time.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.piasy.rxandroidaudio.PlayConfig;
import com.github.piasy.rxandroidaudio.RxAudioPlayer;
import com.dalvebex.common.utils.screen.ScreenUtils;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.prefs.PreferenceHelper;
import com.dalvebex.common.utils.prefs.PreferenceUtils;
import com.dalvebex.common.utils.resource.StoragePaths;
import com.dalvebex.model.common.PartyConfig;
import com.dalvebex.model.game_live.ChatInfo;
import com.dalvebex.model.game_live.DanmuStyleInfo;
import com.dalvebex.model.game_live.EmoticonsGame;
import com.dalvebex.model.game_live.GuessWordPlayer;
import com.dalvebex.model.game_live.PartySongSnatchResult;
import com.dalvebex.model.game_live.RoomInfo;
import com.dalvebex.model.game_live.SeatInfo;
import com.dalvebex.model.game_live.ShareInnerInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.app.di.AppConfigModule;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.home.LiveRoomManager;
import com.dalvebex.tongzhuogame.ui.live.LiveConfigHolder;
import com.dalvebex.tongzhuogame.ui.live.UsersSpeakEvent;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog.GuessWordCreateDialog;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog.ToolsDialog;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog.UndercoverCreateDialog;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.party_song.PartySongCreateDialog;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.party_song.PartySongResultDialog;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.party_song.PartySongStatusDialog;
import com.dalvebex.tongzhuogame.ui.live.viewholder.GuessWordViewHolder;
import com.dalvebex.tongzhuogame.ui.live.viewholder.PartyWeatViewHolder;
import com.dalvebex.tongzhuogame.ui.live.viewholder.UndercoverViewHolder;
import com.dalvebex.tongzhuogame.ui.share_inner.ShareRankActivity;
import com.dalvebex.tongzhuogame.ui.tencent_x5.GameView;
import com.dalvebex.tongzhuogame.utils.AiUserCache;
import com.dalvebex.tongzhuogame.utils.ScreenshotDetector;
import com.dalvebex.tongzhuogame.utils.widget.VoiceAiInfoCardFragment;
import com.dalvebex.tongzhuogame.utils.widget.VoiceUserInfoCarFragment;
import com.dalvebex.tongzhuogame.utils.widget.WebUrls;
import com.dalvebex.tongzhuogame.ws.messages.GiftData;
import com.dalvebex.tongzhuogame.ws.messages.SeatData;
import com.dalvebex.tongzhuogame.ws.messages.Text;
import com.dalvebex.tongzhuogame.ws.messages.WsMessage;
import com.dalvebex.tongzhuogame.ws.messages.party_song.PartySingleSongResult;
import com.dalvebex.tongzhuogame.ws.messages.party_song.PartySongNextData;
import com.dalvebex.tongzhuogame.ws.messages.party_song.PartySongRoundResult;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

import rx.schedulers.Schedulers;

public class PartyFragment extends VoiceChatFragment implements PartySongStatusDialog.PartySongCallback {
    /**
     * Reports the party flag that bindViews reads from the "pref_live_party" preference and that
     * setPartyMode changes.
     */
    public boolean hasVoiceParty() {
        return isPartyMode;
    }
    /**
     * Hides the play badge once and stores "PLAY_BAGE" as false, so setPlayVisible will not show
     * it again.
     */
    @Override
    public void onPlayClick() {
        super.onPlayClick();
        if (mPlayBage.getVisibility() == View.VISIBLE) {
            mPlayBage.setVisibility(View.INVISIBLE);
            PreferenceUtils.putBoolean("PLAY_BAGE", false);
        }
    }
    /**
     * Opens a user card instead of joining voice: users found in AiUserCache get the AI card with
     * this fragment as mention listener, and all others get the party user card through
     * safeAction. Page taps reach here through onUserClick.
     */
    @Override
    public void joinVoice(long uid, long roomUid, boolean isVoice) {
        if (AiUserCache.containsUser(uid)) {
            VoiceAiInfoCardFragment voiceAiInfoCardFragment = VoiceAiInfoCardFragment.newInstance(uid);
            voiceAiInfoCardFragment.show(getChildFragmentManager(), "UserInfoCarFragment");
            voiceAiInfoCardFragment.setMentionListener(this);
        } else {
            safeAction(() -> VoiceUserInfoCarFragment.showParty(getChildFragmentManager(), uid, roomUid, true, isRoomOwner(), true, PartyFragment.this, roomInfo.uid(), roomInfo.star_room()));
        }
    }
    /**
     * isVoiceRequested is set only after audio permission is granted in onRequestJoinMic. In that
     * case an open song-status dialog is asked to retry its snatch once the seat request has gone
     * through.
     */
    @Override
    public void onSeatRequest(SeatInfo clickedSeatInfo) {
        super.onSeatRequest(clickedSeatInfo);
        if (isVoiceRequested) {
            if (songStatusDialog != null && songStatusDialog.isAdded()) {
                songStatusDialog.retrySnatch();
            }
        }
    }
    /**
     * Recording is handled by the host activity, and both start and stop pass the uid unchanged.
     */
    @Override
    public void startRecord(long uid) {
        hostActivity.startRecord(uid);
    }
    @Override
    public void stopRecord(long uid) {
        hostActivity.stopRecord(uid);
    }
    /**
     * After the base class has handled the chat info, the full seat list replaces the party seat
     * display. This needs partyWeatViewHolder, which bindViews creates.
     */
    @Override
    public void onChatInfo(ChatInfo info) {
        super.onChatInfo(info);
        partyWeatViewHolder.updateSeats(info.seat_list());
    }
    /**
     * Updates only the one voice seat carried in the message, after the base handling.
     */
    @Override
    public void handleSeatUpdate(WsMessage<SeatData> message) {
        super.handleSeatUpdate(message);
        partyWeatViewHolder.updateSeat(message.getData().voice_seat());
    }
    /**
     * Puts the room info, chat channel and recommended uid into the fragment arguments under these
     * string keys.
     */
    public static PartyFragment newInstance(RoomInfo roomInfo, String chatChannel, long recommendUid) {
        PartyFragment fragment = new PartyFragment();
        Bundle args = new Bundle();
        args.putParcelable("roomInfo", roomInfo);
        args.putString("chatChannel", chatChannel);
        args.putLong("recommendUid", recommendUid);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onDanmuMessage(WsMessage message) {
        // Each danmu is also mirrored into the game page after the base class shows it.
        super.onDanmuMessage(message);
        updateRoomDescription(message);
    }
    // Forwards the danmu text to the game page as a chat message.
    private void updateRoomDescription(WsMessage<DanmuStyleInfo> message) {
        // Keeps the original sender, receiver and sender info, so the page sees the danmu as an
        // ordinary "chat" message in this room.
        WsMessage txmessage = new WsMessage<>("chat", roomInfo.id(), Text.create(message.getData().danmu_txt()), message.getSender_uid(), message.getReceiver_uid(), message.getSender_info());
        // The message is serialized with gson and placed inline as the argument of the page's
        // TzGame.onReceivedMessage call.
        evaluateScript(String.format("javascript:TzGame.onReceivedMessage(%s)", gson.toJson(txmessage)));
    }
    @Override
    protected void toggleMute(boolean muted) {
        // Mute changes only matter during a guess-word game. Before the holder exists, or when
        // this user is not in a game, nothing happens, and the base implementation is not called.
        if (null == guessWordViewHolder) {
            return;
        }
        if (muted && guessWordViewHolder.isInGame()) {
            showVoiceGuide();
        } else if (!muted && guessWordViewHolder.isInGame()) {
            hideVoiceGuide();
        }
    }
    @Override
    protected boolean isGiftBlocked() {
        // Gifts are never blocked in a party room.
        return false;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_party;
    }
    @Override
    public boolean isParty() {
        return true;
    }

    /**
     * Always true, and passed to ToolsDialog.newInstance.
     */
    public boolean isFullScreenMode() {
        return true;
    }
    /**
     * Exposed to the page through the "TzNative" interface, so the page can tell debug builds
     * apart.
     */
    @JavascriptInterface
    public boolean debugMode() {
        return AppConfigModule.IS_DEBUG;
    }
    @Override
    protected void releaseHolders() {
        // Both interfaces are removed before the view is detached and destroyed. Setting gameView
        // to null afterwards makes evaluateScript and showWebPage do nothing.
        if (gameView != null && mGameViewContainer != null) {
            gameView.removeJavascriptInterface("TzNative");
            gameView.removeJavascriptInterface("TZ");
            mGameViewContainer.removeView(gameView);
            gameView.removeAllViews();
            gameView.destroy();
        }
        gameView = null;
        PartyDanmuDialog.resetDraft();
        super.releaseHolders();
    }
    public void evaluateScript(final String script) {
        if (gameView != null) {
            // On KitKat and later the script runs with no result callback. Older versions load it
            // as a URL, which is why every caller starts its script with "javascript:". If there
            // is no view, the script is dropped.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                gameView.evaluateJavascript(script, null);
            } else {
                gameView.loadUrl(script);
            }
        }
    }
    @JavascriptInterface
    public void followPublisher() {
        onAddFriendClick();
    }
    /**
     * This and the next three senders pass the page's word index and word to the presenter
     * together with the current room id.
     */
    public void sendGuessSuccess(int currentIndex, String word) {
        presenter.guessSuccess(roomInfo.id(), currentIndex, word);
    }
    public void sendRevealWord(int currentIndex, String word) {
        presenter.revealWord(roomInfo.id(), currentIndex, word);
    }
    public void sendNextWord(int currentIndex, String nextWord) {
        presenter.nextWord(roomInfo.id(), currentIndex, nextWord);
    }
    public void sendNextPeople(int currentIndex) {
        presenter.nextPeople(roomInfo.id(), currentIndex);
    }
    /**
     * Unmutes locally in three places that must agree: the mic icon, the host activity (cast to
     * LiveViewerView) and LiveRoomManager.
     */
    @Override
    public void onRequestOpenMic() {
        selfMuted = false;
        mVoiceIv.setImageResource(R.drawable.ic_voice_chat_voice_on);
        ((LiveViewerView) getActivity()).toggleMute(selfMuted);
        LiveRoomManager.getInstance().setLocalMuted(selfMuted);
    }
    @Override
    public void onRequestJoinMic() {
        // isVoiceRequested is set only when permission is granted, and onSeatRequest later checks
        // it. Denial runs an empty callback, so nothing is requested.
        requireAudioPermission(() -> {
            isVoiceRequested = true;
            presenter.onVoice(roomInfo.id());
        }, () -> {
        });
    }
    public void togglePartyMode() {
        setPartyMode(!isPartyMode);
    }
    @Override
    public void onCloseRequested() {
        // Closing the song-status dialog sets this flag, so "party_room_next_sing" stops reopening
        // it until the user taps the status view or the song round ends.
        isSongStatusDismissed = true;
    }
    public void onDanmuCleared() {
        undercoverViewHolder.hidePassButton();
    }
    public void resetPartySeats() {
        partyWeatViewHolder.release();
    }
    @Override
    public void onGuessWordPlayers(List<GuessWordPlayer> players) {
        // Looks for the current user among the players. Only the first match enables the game, and
        // it shows the voice guide if the mic is muted. If the user is not in the list, nothing
        // changes.
        for (GuessWordPlayer player : players) {
            if (!AppLike.isMyself(player.uid())) {
                continue;
            }
            guessWordViewHolder.enableGame();
            if (selfMuted) {
                showVoiceGuide();
            }
            break;
        }
    }
    @OnClick(R.id.mTvSongStatus)
    public void onSingStatusClick() {
        // Clearing the dismissed flag lets later song results reopen the dialog. The dialog is
        // created once with callback and room id and then reused. State -1 is set only when it is
        // not already showing.
        isSongStatusDismissed = false;
        if (songStatusDialog == null) {
            songStatusDialog = new PartySongStatusDialog();
            songStatusDialog.setCallback(PartyFragment.this);
            songStatusDialog.setLiveId(roomInfo.id());
        }
        if (!songStatusDialog.isAdded()) {
            songStatusDialog.setState(-1);
            songStatusDialog.show(getChildFragmentManager(), "PartySongStatusDialog");
        }
    }
    @OnClick(2131363290)
    public void onToolsClick() {
        // The tools tip shows only until the first tap, after which "PARTY_TOOLS_1" is stored as
        // false.
        if (mTips.getVisibility() == View.VISIBLE) {
            mTips.setVisibility(View.INVISIBLE);
            PreferenceUtils.putBoolean("PARTY_TOOLS_1", false);
        }
        ToolsDialog dialog = ToolsDialog.newInstance(isFullScreenMode());
        // Maps positions in the tools dialog to actions. Positions 6, 8, 9 and any others fall
        // into default and do nothing. Position 10 also clears "TOOLS_VOICE_EFFECT".
        dialog.setListener(position -> {
            switch (position) {
                case 0:
                    showGuessWordDialog();
                    break;
                case 1:
                    showUndercoverDialog();
                    break;
                case 2:
                    showPartySongDialog();
                    break;
                case 3:
                    showWebPkDialog();
                    break;
                case 4:
                    showSendRedEnvelope();
                    break;
                case 5:
                    showEditDescriptionDialog();
                    break;
                case 7:
                    showPasswordDialog();
                    break;
                case 10:
                    showVoiceEffect();
                    PreferenceUtils.putBoolean("TOOLS_VOICE_EFFECT", false);
                    break;
                default:
                    break;
            }
        });
        dialog.show(getChildFragmentManager(), "ToolsDialog");
    }
    private void playScoreSound(int score) {
        // Three score bands: below 60 plays low, 60 to 89 plays middle, and 90 or more plays the
        // last sound. For example, 59 gives low, 75 gives middle and 90 gives the last one.
        // Negative scores fall into the low band.
        if (score < 60) {
            playRawSound(R.raw.low);
        } else if (score >= 60 && score < 90) {
            playRawSound(R.raw.middle);
        } else {
            playRawSound(R.raw.hight);
        }
    }
    private void setupJsBridge() {
        // Uses the application context and a transparent background, so the native views behind
        // the page show through. The view is sized to the device width by the screen height.
        gameView = new GameView(getContext().getApplicationContext());
        gameView.setBackgroundColor(0);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ScreenUtils.getDeviceWidth(), ScreenUtils.getScreenHeight());
        mGameViewContainer.addView(gameView, layoutParams);
        gameView.onResume();
        // The start time is captured so both load events log the time elapsed since setup.
        final long current = System.currentTimeMillis();
        // Load action 1 is page start and 2 is page finish. Only in fallback mode does finishing
        // hide the mask, after 1000 ms. In party mode the mask waits for the page to call
        // loadedFinish.
        gameView.setLoadAction(i -> {
            if (i == 1) {
                Timber.d("web start:" + (System.currentTimeMillis() - current), new Object[0]);
            }
            if (i == 2) {
                Timber.d("web finish:" + (System.currentTimeMillis() - current), new Object[0]);
                if (!isPartyMode) {
                    gameView.postDelayed(() -> {
                        mMaskView.setVisibility(View.INVISIBLE);
                    }, 1000);
                }
            }
        });
        // The fragment serves the numeric-argument calls as "TzNative", and PartyJsBridge serves
        // the string-argument variants as "TZ".
        gameView.addJavascriptInterface(this, "TzNative");
        gameView.addJavascriptInterface(new PartyJsBridge(), "TZ");
    }
    @JavascriptInterface
    public void loadedFinish() {
        Timber.d("loadedFinish", new Object[0]);
        gameView.postDelayed(() -> {
            mMaskView.setVisibility(View.INVISIBLE);
        }, 500);
    }
    @JavascriptInterface
    @Override
    public int getFightScore(long roleId) {
        return super.getFightScore(roleId);
    }
    @Override
    protected void setPlayVisible(boolean isVisible) {
        // The badge shows only while "PLAY_BAGE" has not been cleared. Hiding here uses GONE,
        // while onPlayClick uses INVISIBLE.
        if (isVisible && PreferenceUtils.getBoolean("PLAY_BAGE", true)) {
            mPlayBage.setVisibility(View.VISIBLE);
        }
        if (!isVisible && mPlayBage.getVisibility() == View.VISIBLE) {
            mPlayBage.setVisibility(View.GONE);
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        // isResumed controls whether a detected screenshot opens the share screen.
        isResumed = false;
    }
    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
    }
    public void passSpeaking() {
        presenter.passSpeaking(roomInfo.id());
    }
    public void showCustomerServiceHint() {
        // The hint toast appears only in debug builds, and release builds show nothing.
        if (AppConfigModule.IS_DEBUG) {
            ToastUtils.showErrorToast("请联系客服！！！");
        }
    }
    @Override
    public void onWebPageError() {
        showCustomerServiceHint();
    }
    @Override
    public void onSpeakingPassed() {
        undercoverViewHolder.hidePassButton();
    }
    @Override
    public void updateFollowGuide(boolean isFollow) {
        // The page is told about the follow only when the user follows. Unfollowing sends nothing
        // to it.
        super.updateFollowGuide(isFollow);
        headerHolder.setFollowed(isFollow);
        if (isFollow) {
            evaluateScript(String.format("javascript:TzGame.hasFollowed()"));
        }
    }
    @JavascriptInterface
    public void onUserClick(long uid) {
        runOnUiThreadIfAlive(() -> joinVoice(uid, roomInfo.id(), true));
    }
    @Override
    public void onUsersSpeakEvent(UsersSpeakEvent event) {
        super.onUsersSpeakEvent(event);
        // The seat holder returns the speaking user's uid, or -1 when there is nothing to report.
        // Only a real uid is passed to TzGame.onUserSpeak.
        long uid = partyWeatViewHolder.onUsersSpeakEvent(event);
        if (uid != -1) {
            evaluateScript(String.format("javascript:TzGame.onUserSpeak(%s)", String.valueOf(uid)));
        }
    }
    @JavascriptInterface
    public void onSeatClick(String seatId) {
        runOnUiThreadIfAlive(() -> partyWeatViewHolder.onSeatClicked(seatId));
    }
    private void runOnUiThreadIfAlive(Runnable runnable) {
        Activity activity = getActivity();
        // Drops the work when the fragment has no activity or the activity is finishing, so late
        // bridge calls do not touch views that are gone.
        if (activity != null && !activity.isFinishing()) {
            activity.runOnUiThread(runnable);
        }
    }
    public void handleAllSeatLuckyGift(WsMessage data) {
        // Lucky gifts for all seats are shown only as a chat line.
        chatHolder.appendMessage(data);
    }
    @Override
    public void handleGiftTypeMessage(WsMessage message) {
        // The base class handles the message first. The switch then updates party views, and every
        // message is still passed on to the page afterwards.
        super.handleGiftTypeMessage(message);
        switch (message.getType()) {
            case "user_list":
                partyWeatViewHolder.updateUserList(message);
                break;
            case "room_voice_seat_up_down":
                // The data is cast to a raw List and handed to the seat holder unchanged.
                List seatDataList = (List) message.getData();
                partyWeatViewHolder.updateSeats(seatDataList);
                break;
            case "party_room_new_sing":
                // A new song round shows the status entry, closes any earlier result dialog and
                // marks snatching, which blocks the other mini-games. Any open status dialog is
                // replaced by a fresh one loaded with the next song and the current mic state.
                mTvSongStatus.setVisibility(View.VISIBLE);
                if (songResultDialog != null && songResultDialog.isAdded()) {
                    songResultDialog.dismissAllowingStateLoss();
                    songResultDialog = null;
                }
                isSongSnatching = true;
                if (songStatusDialog != null && songStatusDialog.isAdded()) {
                    songStatusDialog.dismissAllowingStateLoss();
                }
                songStatusDialog = new PartySongStatusDialog();
                songStatusDialog.setCallback(PartyFragment.this);
                songStatusDialog.setLiveId(roomInfo.id());
                songStatusDialog.setNextSong((PartySongNextData) message.getData());
                songStatusDialog.setMicMuted(selfMuted);
                songStatusDialog.show(getChildFragmentManager(), "PartySongStatusDialog");
                break;
            case "party_room_next_sing":
                // The score sound plays even when the user has dismissed the dialog. The dismissed
                // flag only stops the dialog from reopening.
                if (((PartySingleSongResult) message.getData()).recognize_result() != null) {
                    playScoreSound(((PartySingleSongResult) message.getData()).recognize_result().score());
                }
                if (isSongStatusDismissed) {
                    break;
                }
                mTvSongStatus.setVisibility(View.VISIBLE);
                if (songResultDialog != null && songResultDialog.isAdded()) {
                    songResultDialog.dismissAllowingStateLoss();
                    songResultDialog = null;
                }
                // The status dialog is reused if it exists. State 5 with the song result either
                // refreshes the open dialog in place or shows it again.
                if (songStatusDialog == null) {
                    songStatusDialog = new PartySongStatusDialog();
                    songStatusDialog.setCallback(PartyFragment.this);
                    songStatusDialog.setLiveId(roomInfo.id());
                }
                songStatusDialog.setSongResult((PartySingleSongResult) message.getData());
                songStatusDialog.setState(5);
                songStatusDialog.setMicMuted(selfMuted);
                if (songStatusDialog.isAdded()) {
                    songStatusDialog.showSongResult();
                } else {
                    songStatusDialog.show(getChildFragmentManager(), "PartySongStatusDialog");
                }
                break;
            case "party_room_snatch_sing_result":
                // Forwarded only when someone else won the snatch and the dialog is open. The
                // reference is then dropped, so the next round event builds a new dialog.
                if (!AppLike.isMyself(((PartySongSnatchResult) message.getData()).snatch_user().uid()) && songStatusDialog != null && songStatusDialog.isAdded()) {
                    songStatusDialog.onSnatchResult((PartySongSnatchResult) message.getData());
                    songStatusDialog = null;
                }
                break;
            case "party_room_end_sing":
                // Ending the round resets both song flags, hides the status entry and closes the
                // status dialog. A new result dialog is always shown, and tapping a user in it
                // opens that user's card.
                isSongStatusDismissed = false;
                isSongSnatching = false;
                mTvSongStatus.setVisibility(View.INVISIBLE);
                if (songStatusDialog != null && songStatusDialog.isAdded()) {
                    songStatusDialog.dismissAllowingStateLoss();
                    songStatusDialog = null;
                }
                if (songResultDialog != null && songResultDialog.isAdded()) {
                    songResultDialog.dismissAllowingStateLoss();
                }
                songResultDialog = new PartySongResultDialog();
                songResultDialog.setResults((List<PartySongRoundResult>) message.getData(), uid -> onUserClick(uid));
                songResultDialog.show(getChildFragmentManager(), "PartySongResultDialog");
                // A chat announcement is added only when the result list is non-empty.
                if (message.getData() != null && ((List<PartySongRoundResult>) message.getData()).size() > 0) {
                    WsMessage songMessage = new WsMessage<>("announcement", null, Text.create(buildSongResultText((List<PartySongRoundResult>) message.getData())), null);
                    chatHolder.appendMessage(songMessage);
                }
                break;
            case "directional_gift":
                GiftData giftData = (GiftData) message.getData();
                // Like and unlike gifts reach the song dialog only while it is open. Other gift
                // types, or gifts arriving with no open dialog, are ignored here.
                if (songStatusDialog != null && songStatusDialog.isAdded()) {
                    if ("party_sing_like".equals(giftData.type())) {
                        songStatusDialog.onPraiseGift(giftData);
                    } else if ("party_sing_unlike".equals(giftData.type())) {
                        songStatusDialog.onTeaseGift(giftData);
                    }
                }
                break;
            case "room_emoticons_game":
                // Emoticon game text is turned into a "chat" message from the original sender and
                // added to the chat list.
                WsMessage emoticonsMessage = new WsMessage<>("chat", roomInfo.id(), Text.create(((EmoticonsGame) message.getData()).chat_message()), message.getSender_uid(), message.getReceiver_uid(), message.getSender_info());
                chatHolder.appendMessage(emoticonsMessage);
                break;
            case "undercover_ready":
                // isUndercoverPlaying stays true from "undercover_ready" until "undercover_end" or
                // "undercover_break", and the mini-game starters check it.
                isUndercoverPlaying = true;
                undercoverViewHolder.onStart(message);
                break;
            case "undercover_speaking":
                undercoverViewHolder.onGoing(message);
                break;
            case "undercover_vote_start":
                undercoverViewHolder.onVoteStart(message);
                break;
            case "undercover_voting":
                undercoverViewHolder.onVoteUpdate(message);
                break;
            case "undercover_result":
                undercoverViewHolder.onVote(message);
                break;
            case "undercover_end":
                // The result is shown before the holder is reset. A break resets without showing
                // any result.
                undercoverViewHolder.onResult(message);
                isUndercoverPlaying = false;
                undercoverViewHolder.reset();
                break;
            case "undercover_break":
                isUndercoverPlaying = false;
                undercoverViewHolder.reset();
                break;
            case "game_guess_word_new":
                // After the holder processes the start, the voice guide appears if this user is in
                // the game but muted.
                isGuessWordPlaying = true;
                guessWordViewHolder.onGameStart(message);
                if (guessWordViewHolder.isInGame() && selfMuted) {
                    showVoiceGuide();
                }
                break;
            case "game_guess_word_ready":
                guessWordViewHolder.onPrepareSpeak(message);
                break;
            case "game_guess_word_speak":
                guessWordViewHolder.onDescribeStart(message);
                break;
            case "game_guess_word_reveal_word":
                guessWordViewHolder.onWordExploded(message);
                break;
            case "game_guess_word_guess_success":
                guessWordViewHolder.onGuessSuccess(message);
                break;
            case "game_guess_word_skip_word":
                guessWordViewHolder.onSwitchWord(message);
                break;
            case "game_guess_word_nobody_guess":
                guessWordViewHolder.onNobodyGuessed(message);
                break;
            case "game_guess_word_order_timeout":
                guessWordViewHolder.onRoundEnd(message);
                break;
            case "game_guess_word_break":
                // Both ways a guess-word game can finish stop speech recognition, clear the flag,
                // reset the holder and hide the voice guide. A break also announces that the host
                // ended the game, while a normal end shows game over.
                hostActivity.stopAsr();
                isGuessWordPlaying = false;
                guessWordViewHolder.announceHostEnd(message);
                guessWordViewHolder.reset();
                hideVoiceGuide();
                break;
            case "game_guess_word_end":
                hostActivity.stopAsr();
                guessWordViewHolder.onGameOver(message);
                isGuessWordPlaying = false;
                guessWordViewHolder.reset();
                hideVoiceGuide();
                break;
            default:
                break;
        }
        // Runs for every type, including ones the switch ignores, so the page sees the full
        // message stream.
        evaluateScript(String.format("javascript:TzGame.onReceivedMessage(%s)", gson.toJson(message)));
    }
    public void playRawSound(int resId) {
        // Playback runs on a new thread, and errors are ignored. The subscription is registered
        // through addSubscription.
        addSubscription(RxAudioPlayer.getInstance().play(PlayConfig.res(getContext(), resId).streamType(3).build())
                .subscribeOn(Schedulers.newThread()).subscribe(aBoolean -> {
                }, RxUtils.IgnoreErrorProcessor));
    }
    private void hideVoiceGuide() {
        // Null-safe because the guide is inflated from its stub only when first shown.
        if (voiceGuideView != null) {
            voiceGuideView.setVisibility(View.GONE);
        }
    }
    private void shareScreenshot() {
        // Watches for screenshots on the io scheduler. Only while the fragment is resumed does one
        // get tracked and open the share screen, with the image path as its only filled field and
        // no transition animation.
        addSubscription(ScreenshotDetector.observeScreenshots(getActivity())
                .subscribeOn(Schedulers.io())
                .subscribe(imagePath -> {
                    if (isResumed) {
                        AppLike.getTrackManager().trackEvent("party_screen", StatisticJsonBuilder.idJson(roomInfo.id()));
                        startActivity(ShareRankActivity.getInstanse(getContext(), ShareInnerInfo.createPicture("", "", "", imagePath, ""), true));
                        getActivity().overridePendingTransition(0, 0);
                    }
                }, RxUtils.IgnoreErrorProcessor));
    }
    private void loadFallbackPage() {
        // The fallback URL goes to presenter.sendRoomTrack together with the room id.
        presenter.sendRoomTrack(WebUrls.partyRoomUrl(), roomInfo.id());
    }
    private void loadGameUrl() {
        // Source order: a downloaded local package (the "PARTY_GAME_DOWNLOAD" preference) opens
        // its index.html by file URL, then the party game URL from the live config, and otherwise
        // the fallback page.
        if (PreferenceHelper.getBoolean("PARTY_GAME_DOWNLOAD", false)) {
            String index = StoragePaths.partyDir(getContext());
            presenter.sendRoomEnterTrack("file://" + index + "/index.html", roomInfo.id());
        } else if (
                LiveConfigHolder.hasLiveConfig()
                ) {
            PartyConfig config = LiveConfigHolder.getLiveConfig().party_room_config();

            presenter.sendRoomEnterTrack(config.game_url(), roomInfo.id());
        } else {
            loadFallbackPage();
        }
    }
    /**
     * String-argument versions of the page calls, registered as "TZ". Each one parses its text
     * before doing the same work as the "TzNative" methods.
     */
    class PartyJsBridge {
        @JavascriptInterface
        public void followPublisher(String v) {
            onAddFriendClick();
        }
        @JavascriptInterface
        public int getFightScore(String v) {
            // The score id arrives as text, and non-numeric text makes Long.parseLong throw.
            return PartyFragment.this.getFightScore(Long.parseLong(v));
        }
        @JavascriptInterface
        public void onSeatClick(String v) {
            try {
                // Expects a JSON object with "seat_id". A missing key gives optString's empty
                // string, and malformed JSON is caught and ignored.
                final JSONObject jSONObject = new JSONObject(v);
                runOnUiThreadIfAlive(() -> partyWeatViewHolder.onSeatClicked(jSONObject.optString("seat_id")));
            } catch (JSONException e) {

            }
        }
        @JavascriptInterface
        public void onUserClick(String v) {
            // The uid is parsed on the bridge thread, before the switch to the UI thread.
            final long uid = Long.parseLong(v);
            runOnUiThreadIfAlive(() -> joinVoice(uid, roomInfo.id(), true));
        }
    }
    public void stopLiveService() {
        // Sends the undercover break request for this room.
        presenter.breakUndercover(roomInfo.id());
    }
    private void showGuessWordDialog() {
        // Only one mini-game runs at a time. Pressing the game that is already running does
        // nothing, while another running game shows a warning toast.
        if (isGuessWordPlaying) {
            return;
        } else if (isSongSnatching) {
            ToastUtils.showWarningToast(R.string.party_song_get_on);
            return;
        } else if (isUndercoverPlaying) {
            ToastUtils.showWarningToast(R.string.party_undercover_get_on);
            return;
        }
        GuessWordCreateDialog dialog = new GuessWordCreateDialog();
        dialog.setStartCallback(() -> presenter.createGuessWord(roomInfo.id()));
        dialog.show(getChildFragmentManager(), "GuessWordCreateDialog");

        // "PARTY_GUESS_WORD" is cleared only once the create dialog has been shown.
        PreferenceUtils.putBoolean("PARTY_GUESS_WORD", false);
    }
    private void showPartySongDialog() {
        // Uses the same exclusivity rule as showGuessWordDialog, with song snatching as the game
        // being started.
        if (isSongSnatching) {
            return;
        } else if (isUndercoverPlaying) {
            ToastUtils.showWarningToast(R.string.party_undercover_get_on);
            return;
        } else if (isGuessWordPlaying) {
            ToastUtils.showWarningToast(R.string.party_guess_word_get_on);
            return;
        }
        PartySongCreateDialog createDialog = new PartySongCreateDialog();
        createDialog.setStartListener(() -> {
            // Creating the song game also sends the "start_song_snatch" tracking event.
            presenter.createSing(roomInfo.id());
            AppLike.getTrackManager().trackEvent("start_song_snatch", StatisticJsonBuilder.idJson(roomInfo.id()));

        });
        createDialog.show(getChildFragmentManager(), "PartySongCreateDialog");
    }
    private void showUndercoverDialog() {
        // Uses the same exclusivity rule, with undercover as the game being started.
        if (isUndercoverPlaying) {
            return;
        } else if (isSongSnatching) {
            ToastUtils.showWarningToast(R.string.party_song_get_on);
            return;
        } else if (isGuessWordPlaying) {
            ToastUtils.showWarningToast(R.string.party_guess_word_get_on);
            return;
        }
        UndercoverCreateDialog dialog = new UndercoverCreateDialog();
        dialog.setStartCallback(() -> presenter.createUndercover(roomInfo.id()));
        dialog.show(getChildFragmentManager(), "UndercoverCreateDialog");
    }
    /**
     * Stays null until the first showVoiceGuide, because a ViewStub can be inflated only once.
     */
    private View voiceGuideView;
    private void showVoiceGuide() {
        if (voiceGuideView == null) {
            // The room owner gets one guide layout and everyone else gets the viewer layout. The
            // choice is made once, when the stub is first inflated.
            int res = AppLike.isMyself(roomInfo.uid()) ? R.layout.ui_voice_guide : R.layout.ui_voice_guide_viewer;
            mVoiceGuide.setLayoutResource(res);
            voiceGuideView = mVoiceGuide.inflate();
        }
        voiceGuideView.setVisibility(View.VISIBLE);
    }
    private String buildSongResultText(List<PartySongRoundResult> results) {
        // Builds a header line, then one block per player with the total score and snatch count.
        // "/"-separated like and unlike counts are added only when above zero, and blocks are
        // separated by a blank line. For example, two players give header, block, "\n\n", block,
        // with nothing after the last.
        StringBuilder builder = new StringBuilder();
        builder.append("本场抢唱结果\n");
        for (int i = 0; i < results.size(); i++) {
            builder.append(results.get(i).user().username() + "抢唱评分:\n获得" + results.get(i).total_score() + "分" + results.get(i).snatch_times() + "次抢唱");
            if (results.get(i).like_count() > 0) {
                builder.append("/" + results.get(i).like_count() + "打Call");
            }
            if (results.get(i).unlike_count() > 0) {
                builder.append("/" + results.get(i).unlike_count() + "嘲讽");
            }
            if (i != results.size() - 1) {
                builder.append("\n\n");
            }
        }
        return builder.toString();
    }
    @BindView(R.id.mGameViewContainer)
    FrameLayout mGameViewContainer;
    private GameView gameView;
    private PartyWeatViewHolder partyWeatViewHolder;
    private UndercoverViewHolder undercoverViewHolder;
    private GuessWordViewHolder guessWordViewHolder;
    @BindView(R.id.mVoiceGuide)
    ViewStub mVoiceGuide;
    /**
     * Reused across song events, and set to null when a snatch result is handed over or the round
     * ends.
     */
    private PartySongStatusDialog songStatusDialog;
    /**
     * Replaced with a new dialog at each round end and closed when a new song starts.
     */
    private PartySongResultDialog songResultDialog;
    @BindView(R.id.mPlayBage)
    View mPlayBage;
    @BindView(R.id.mMaskView)
    ImageView mMaskView;
    @BindView(R.id.mTvSongStatus)
    View mTvSongStatus;
    /**
     * These three flags make the mini-game starters mutually exclusive. They are set by server
     * events, not by the create dialogs.
     */
    private boolean isGuessWordPlaying;
    private boolean isUndercoverPlaying;
    private boolean isSongSnatching;
    /**
     * Set by onCloseRequested and cleared by a status tap or the round end.
     */
    private boolean isSongStatusDismissed;
    private boolean isPartyMode;
    /**
     * Set after mic permission is granted, and read by onSeatRequest.
     */
    private boolean isVoiceRequested;
    private boolean isResumed;

    public void showShareGuide() {
        // Sends the guess-word break request for this room.
        presenter.breakGuessWord(roomInfo.id());
    }

    public void setPartyMode(boolean mode) {
        // The mode is stored in "pref_live_party", so the next bindViews starts in it. The mask
        // covers the page again until the new load finishes.
        isPartyMode = mode;
        PreferenceHelper.putBoolean("pref_live_party", mode);
        mMaskView.setVisibility(View.VISIBLE);
        if (isPartyMode) {
            loadGameUrl();
        } else {
            loadFallbackPage();
        }
    }

    @Override
    public void showWebPage(String url) {
        // Loads the URL only while the page view exists, and ignores it after releaseHolders.
        if (gameView != null) {
            gameView.loadUrl(url);
        }
    }

    @Override
    protected void bindViews(View view) {
        // The base class binds the views first, because the mask and game container fields are
        // used straight after.
        super.bindViews(view);
        mMaskView.getLayoutParams().height = ScreenUtils.getScreenHeight();
        // Party mode defaults to true when the preference has never been stored.
        isPartyMode = PreferenceHelper.getBoolean("pref_live_party", true);

        // The page view and its interfaces are created before either URL is requested.
        setupJsBridge();
        if (isPartyMode) {
            loadGameUrl();
        } else {
            loadFallbackPage();
        }
        // Each holder is registered with addHolder after it is created.
        partyWeatViewHolder = new PartyWeatViewHolder(this, view);
        partyWeatViewHolder.updateRoomInfo(roomInfo);
        addHolder(partyWeatViewHolder);
        undercoverViewHolder = new UndercoverViewHolder(this, view);

        addHolder(undercoverViewHolder);
        guessWordViewHolder = new
                GuessWordViewHolder(this, view, eventBus);
        addHolder(guessWordViewHolder);
        // Screenshot watching starts once the views are bound.
        shareScreenshot();
        // If the room reports a guess-word game already under way, the flag is set before asking
        // the presenter to restore it, so the tools dialog cannot start a second game.
        if (TextUtils.equals(roomInfo.party_game_playing(), "guess_word")) {
            isGuessWordPlaying = true;
            presenter.initGuessWord(roomInfo.id());
        }
    }
}
