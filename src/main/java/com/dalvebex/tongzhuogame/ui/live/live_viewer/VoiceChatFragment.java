/*
 * Runs the in-room screen of a voice chat room as an abstract fragment that subclasses finish by
 * supplying gift blocking, muting and play-button visibility. bindViews reads the room from the
 * fragment arguments, builds the bottom bar and the view holders, starts the chat socket and asks
 * the presenter for the room's data. After that, handleGiftTypeMessage routes each socket message
 * by its type string to the chat list, the gift animation queues, seat and manager state, or an
 * activity holder. The seat, the manager uid and the live instance sit in static fields so other
 * screens can read them through the static getters. Every seat change ends in updateVoiceState,
 * which keeps the mic buttons and the mute state in step.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieCompositionFactory;
import com.daasuu.bl.BubbleLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.github.piasy.rxandroidaudio.PlayConfig;
import com.github.piasy.rxandroidaudio.RxAudioPlayer;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.dalvebex.common.base.BaseDialogFragment;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.dimen.SoftKeyboardUtils;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.prefs.FileNameHasher;
import com.dalvebex.common.utils.prefs.PreferenceHelper;
import com.dalvebex.common.utils.prefs.PreferenceUtils;
import com.dalvebex.model.game_live.ChatInfo;
import com.dalvebex.model.game_live.FestivalData;
import com.dalvebex.model.game_live.LuckyBagInfo;
import com.dalvebex.model.game_live.PkRankData;
import com.dalvebex.model.game_live.RecommendTimes;
import com.dalvebex.model.game_live.RoomActivityInfo;
import com.dalvebex.model.game_live.RoomInfo;
import com.dalvebex.model.game_live.RoomRewardInfo;
import com.dalvebex.model.game_live.SeatInfo;
import com.dalvebex.model.game_live.WebPkInfo;
import com.dalvebex.model.game_live.WebPkPreData;
import com.dalvebex.model.game_live.WebPkStartData;
import com.dalvebex.model.gift.Gift;
import com.dalvebex.model.gift.LuckyBagResultInfo;
import com.dalvebex.model.gift.LuckyGift;
import com.dalvebex.model.gift.MultiSend;
import com.dalvebex.model.prop.PropInfo;
import com.dalvebex.model.red_envelopes.RedEnvelopesDetailInfo;
import com.dalvebex.model.user_info.types.BasicUser;
import com.dalvebex.model.user_info.types.GiftRankInfo;
import com.dalvebex.model.user_info.types.UserInfoModel;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.app.di.AppConfigModule;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.auth_verification.AuthDialogFragment;
import com.dalvebex.tongzhuogame.ui.dynamic.DynamicActActivity;
import com.dalvebex.tongzhuogame.ui.home.HomeConfig;
import com.dalvebex.tongzhuogame.ui.home.LiveRoomManager;
import com.dalvebex.tongzhuogame.ui.home.challenge.adapters.AnimatorEndListener;
import com.dalvebex.tongzhuogame.ui.home.holders.TurnState;
import com.dalvebex.tongzhuogame.ui.live.LiveConfigHolder;
import com.dalvebex.tongzhuogame.ui.live.LiveStateHolder;
import com.dalvebex.tongzhuogame.ui.live.RoomPasswordDialog;
import com.dalvebex.tongzhuogame.ui.live.UsersSpeakEvent;
import com.dalvebex.tongzhuogame.ui.live.chat_im.ChatIMDialog;
import com.dalvebex.tongzhuogame.ui.live.di.LiveViewerComponent;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog.CreatePkDialog;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog.EditDescriptionDialog;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog.LiveActionDialog;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog.LiveQuitTipsDialog;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog.LiveRewardDialog;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog.PlayDialog;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog.RecommendRoomConfirmDialog;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog.RedEnvelopeRainResDialog;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog.VoiceEffectDialog;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog.WebPkDialog;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.events.EmptyIaEvent;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.events.ViewerTag;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.events.GiftRecord;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.views.LiveGameUserView;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.views.LiveGameView;
import com.dalvebex.tongzhuogame.ui.live.message_cache.EnterEffectAnimViewHolder;
import com.dalvebex.tongzhuogame.ui.live.message_cache.GiftImageQueue;
import com.dalvebex.tongzhuogame.ui.live.message_cache.LuckyGiftQueue;
import com.dalvebex.tongzhuogame.ui.live.message_cache.PartyDanmuController;
import com.dalvebex.tongzhuogame.ui.live.screen_live.LiveEndTipsFragment;
import com.dalvebex.tongzhuogame.ui.live.screen_live.LiveStartRewardFragment;
import com.dalvebex.tongzhuogame.ui.live.screen_live.ScreenLiveWolfCallback;
import com.dalvebex.tongzhuogame.ui.live.viewholder.ChatViewHolder;
import com.dalvebex.tongzhuogame.ui.live.viewholder.CrazyCountDownViewHolder;
import com.dalvebex.tongzhuogame.ui.live.viewholder.DragonBallViewHolder;
import com.dalvebex.tongzhuogame.ui.live.viewholder.LiveRewardViewHolder;
import com.dalvebex.tongzhuogame.ui.live.viewholder.LuckCardViewHolder;
import com.dalvebex.tongzhuogame.ui.live.viewholder.LuckyBagViewHolder;
import com.dalvebex.tongzhuogame.ui.live.viewholder.RoomDiceViewHolder;
import com.dalvebex.tongzhuogame.ui.live.viewholder.VoiceChatHeaderViewHolder;
import com.dalvebex.tongzhuogame.ui.live.viewholder.VoiceChatPkViewHolder;
import com.dalvebex.tongzhuogame.ui.live.viewholder.WebPkViewHolder;
import com.dalvebex.tongzhuogame.ui.view_big_image.ViewBigImageActivity;
import com.dalvebex.tongzhuogame.utils.AccountRestrictions;
import com.dalvebex.tongzhuogame.utils.AppEnvUtils;
import com.dalvebex.tongzhuogame.utils.PermissionDialogs;
import com.dalvebex.tongzhuogame.utils.VipViewUtils;
import com.dalvebex.tongzhuogame.utils.widget.CustomDialog;
import com.dalvebex.tongzhuogame.utils.widget.TipsFragment;
import com.dalvebex.tongzhuogame.utils.widget.VoiceUserInfoCarFragment;
import com.dalvebex.tongzhuogame.utils.widget.WebUrls;
import com.dalvebex.tongzhuogame.utils.widget.bottommenu.BottomShareFragment;
import com.dalvebex.tongzhuogame.utils.widget.bottommenu.RoomInviteOption;
import com.dalvebex.tongzhuogame.utils.widget.live.LiveMessageEvent;
import com.dalvebex.tongzhuogame.utils.widget.redpacketrain.RainOverlayController;
import com.dalvebex.tongzhuogame.ws.events.SendMessageEvent;
import com.dalvebex.tongzhuogame.ws.events.StopWsServiceEvent;
import com.dalvebex.tongzhuogame.ws.messages.GiftData;
import com.dalvebex.tongzhuogame.ws.messages.OnlineData;
import com.dalvebex.tongzhuogame.ws.messages.PkUpdateData;
import com.dalvebex.tongzhuogame.ws.messages.RedEnvelopesData;
import com.dalvebex.tongzhuogame.ws.messages.RedenvelopeRainInfo;
import com.dalvebex.tongzhuogame.ws.messages.RedenvelopeRainResult;
import com.dalvebex.tongzhuogame.ws.messages.RedenvelopeRainUser;
import com.dalvebex.tongzhuogame.ws.messages.RoomBasicInfo;
import com.dalvebex.tongzhuogame.ws.messages.RoomPasswordData;
import com.dalvebex.tongzhuogame.ws.messages.RoomRewardData;
import com.dalvebex.tongzhuogame.ws.messages.SeatData;
import com.dalvebex.tongzhuogame.ws.messages.SenderInfo;
import com.dalvebex.tongzhuogame.ws.messages.Text;
import com.dalvebex.tongzhuogame.ws.messages.WsMessage;

import io.agora.rtc2.RtcEngine;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipInputStream;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

import rx.schedulers.Schedulers;

public abstract class VoiceChatFragment extends BasicViewerFragment<LiveGameUserView, LiveGameView>
        implements LiveGameUserView, PlayDialog.PropSelectListener, VoiceChatHeaderViewHolder.ViewHolderCallback,
        ScreenLiveWolfCallback, LiveViewerControls, WebPkDialog.WebPkListener, VoiceUserInfoCarFragment.VoiceCardListener {

    /**
     * Client type passed with every SendMessageEvent and StopWsServiceEvent this fragment posts,
     * so those events all target the same socket client.
     */
    public static final int WS_CLIENT_TYPE = 10;
    /**
     * Uid of the current room manager, or 0 when there is none. It is static so getVoiceUid works
     * without an instance, and it is reset to 0 in bindViews, by resetVoiceUid and when a manager
     * update carries no data.
     */
    private static long sManagerUid;
    /**
     * Seat held by the local user, or null when not seated. Because it is static it can outlive
     * one fragment instance, and bindViews re-requests the seat when it is still set and the live
     * state is ready.
     */
    protected static SeatInfo sSeatInfo;
    /**
     * Set to the newest instance in bindViews and cleared in releaseHolders; current() returns it.
     */
    private static VoiceChatFragment sCurrent;
    /**
     * True after the mute monitor has asked the presenter to reduce the room, until three active
     * periods trigger a recovery.
     */
    private boolean roomReduced;
    /**
     * Set by onLiveReady; bindViews runs the viewer's live-state setup only if this is already
     * true when the views are bound.
     */
    private boolean liveStateReady;
    protected View danmuGuideView;
    /**
     * Endless bobbing animation on the danmu guide; showDanmuDialog ends it when the user opens
     * the danmu dialog.
     */
    ObjectAnimator danmuGuideAnimator;
    private LiveActionDialog actionDialog;
    /**
     * Taps counted during one red envelope rain; reset to 0 at each rain start and reported only
     * when above 0.
     */
    private int rainClickCount;
    /**
     * Result dialog for the last red envelope rain; incoming results are pushed into it only while
     * it is added.
     */
    private RedEnvelopeRainResDialog rainResultDialog;
    /**
     * Whether gift animations play; read from the pref_live_anim preference in bindViews and saved
     * again by setLiveAnim.
     */
    protected boolean liveAnimEnabled;
    @BindView(R.id.mMultipleGiftView)
    SimpleDraweeView mMultipleGiftView;
    @BindView(R.id.mSpecialGiftView)
    LottieAnimationView mSpecialGiftView;
    @BindView(R.id.mResultImage)
    SimpleDraweeView mResultImage;
    @BindView(R.id.mResultCount)
    TextView mResultCount;
    @BindView(R.id.mShareIv)
    ImageView mShareIv;
    /**
     * Kept so onPropSelected can dismiss the dialog once a prop is chosen.
     */
    private PlayDialog playDialog;
    @BindView(R.id.mIvSendDanMu)
    ImageView mIvSendDanMu;
    @BindView(R.id.mToolsIv)
    ImageView mToolsIv;
    @BindView(R.id.mPlayIv)
    ImageView mPlayIv;
    @BindView(R.id.mVoiceIv)
    ImageView mVoiceIv;
    private VoiceEffectDialog voiceEffectDialog;
    private View descView;
    private TextView descLabelTv;
    @BindView(R.id.mTips)
    View mTips;
    @BindView(R.id.mEnterEffectLl)
    ImageView mEnterEffectLl;
    @BindView(R.id.mEffectTips)
    View mEffectTips;
    @BindView(R.id.mBagDanmuGuide)
    ViewStub mBagDanmuGuide;
    @BindView(R.id.mLuckyBag)
    View mLuckyBag;
    @BindView(R.id.mTvOpenDesc)
    TextView mTvOpenDesc;
    private ImageView descCloseIv;
    private TextView descContentTv;

    private SimpleDraweeView descImage;

    private LottieAnimationView festivalAnimView;

    protected VoiceChatHeaderViewHolder headerHolder;

    protected EnterEffectAnimViewHolder enterEffectHolder;

    private VoiceChatPkViewHolder pkHolder;

    private LiveRewardViewHolder rewardHolder;

    private LuckyGiftQueue giftAnimQueue;

    private GiftImageQueue multiGiftQueue;

    private WebPkViewHolder webPkHolder;

    private RoomDiceViewHolder diceHolder;

    private LuckCardViewHolder luckCardHolder;


    private CrazyCountDownViewHolder crazyCountDownHolder;

    private DragonBallViewHolder dragonBallHolder;

    private LuckyBagViewHolder luckyBagHolder;

    private RainOverlayController rainOverlay;

    @BindView(R.id.mBackpackGiftGuide)
    ViewStub mBackpackGiftGuide;

    @BindView(R.id.mVsDesc)
    ViewStub mVsDesc;

    @BindView(R.id.mReceivedCountTv)
    TextView mReceivedCountTv;

    /**
     * The user's own mute toggle. The mute actually applied also counts a closed seat, see
     * onSelfVoiceClick.
     */
    protected boolean selfMuted = false;

    /**
     * Makes the owner's start-reward dialog appear at most once per fragment; set by the first
     * gift rank change or by onRewardDialogShown.
     */
    protected boolean rewardShown = false;

    /**
     * Room description text and image url, filled from the room in bindViews and replaced by
     * room_description_update messages.
     */
    private String description;
    private String descriptionUrl;

    /**
     * Time the user took a seat, in milliseconds; onVoiceQuit subtracts it to report how long they
     * spoke.
     */
    private long voiceStartTime;

    private Subscription followerSubscription;

    /**
     * Cleared by onUsersSpeakEvent and set back to true by the mute monitor, so true at a monitor
     * tick means no speak event arrived since the previous tick.
     */
    private boolean someoneSpoke = true;

    /**
     * Counts of monitor ticks without and with speak events, used to decide when to reduce and
     * when to recover the room.
     */
    private int silentCount = 0;
    private int recoveryCount = 0;

    private WebPkDialog webPkDialog;

    private Subscription muteMonitorSubscription;

    /**
     * Gift fight score per uid. It is cleared when a fight starts or ends and refilled from each
     * update and from onChatInfo.
     */
    protected Map<Long, Integer> fightScores = new ConcurrentHashMap<>();
    /**
     * Paging state for sendSeatUidsBatch: -1 means the next call loads at once; otherwise it
     * counts calls since the last capped load.
     */
    private int seatUidsCounter = -1;


    /**
     * When true, onPropSelected stops after tracking and sends no prop.
     */
    protected abstract boolean isGiftBlocked();

    /**
     * Applies the effective mute state; called from updateVoiceState and onSelfVoiceClick.
     */
    protected abstract void toggleMute(boolean muted);

    /**
     * Hook run from onChatInfo when the room already has a gift fight in progress; it does nothing
     * by default.
     */
    protected void onGiftFightStart() {}

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_voice_chat;
    }

    @Override
    public void handleGiftTypeMessage(WsMessage response) {
        String type = response.getType();
        BaseDialogFragment dialogFragment = null;
        switch (type) {
            case "online":
                onOnlineMessage(response);
                break;
            case "chat":
            case "new_follow":
            case "new_giver":
            case "first_giver":
            case "red_envelope_snatch":
            case "directional_gift_text":
            case "announcement":
            case "directional_all_seat_gift_text":
            case "follower":
            case "room_warning":
            case "send_multi_lucky_gift":
            case "voice":
            case "voice_star":
                // These types need no extra handling and only appear as lines in the chat list.
                chatHolder.appendMessage(response);
                break;
            case "red_envelope_new":
                // A new envelope replaces the stored detail built from the message;
                // inflateEnvelope then redraws the envelope view from that state.
                redEnvelopDetail = ((RedEnvelopesData) response.getData()).mapInfo(false, roomInfo.id());
                redEnvelopHolder.inflateEnvelope();
                chatHolder.appendMessage(response);

                break;
            case "red_envelope_end":
                redEnvelopDetail = null;
                redEnvelopHolder.inflateEnvelope();
                chatHolder.appendMessage(response);
                break;

            case "red_envelope_start":
                // A snatch start with no known envelope is dropped, because snatchStart needs the
                // detail created by red_envelope_new or taken from the room.
                if (redEnvelopDetail == null) {
                    return;
                }
                redEnvelopDetail = redEnvelopDetail.snatchStart();
                redEnvelopHolder.inflateEnvelope();
                redEnvelopHolder.tryOpenEnvelope();
                break;
            case "red_envelope_overtime":
                // An overtime envelope is cleared without a chat line, unlike red_envelope_end.
                redEnvelopDetail = null;
                redEnvelopHolder.inflateEnvelope();
                break;
            case "chat_history":
                chatHolder.addHistory(response);
                break;
            case "gift":
            case "directional_gift":
            case "all_seat_gift":
                handleGiftMessage(response);
                break;
            case "lucky_gift":
                handleLuckyGift(response);
                break;
            case "all_seat_lucky_gift":
                handleAllSeatLuckyGift(response);
                break;
            case "multi_lucky_gift":
                handleMultiLuckyGift(response);
                break;
            case "room_online_rewards":
                handleOnlineRewards(response);
                break;
            case "gift_whole":
            case "all_seat_gift_whole":
            case "lucky_gift_whole":
                // Room-wide gift banners go to the backpack holder's queue, while the other banner
                // types below go to the chat server queue.
                backpackHolder.enqueue(response);
                break;
            case "meet_to_room_gift_whole":
            case "party_room_sing_whole":
            case "activity_gift_whole":
            case "room_common_whole":
                chatServerHolder.enqueue(response);
                break;
            case "holiday_whole":
                handleFestival(response);
                break;
            case "room_end":
                stopLiveService();
                break;
            case "user_list":
                headerHolder.updateUserList(response);
                break;
            case "room_gift_rank_change":
                // Only the owner sees the start-reward dialog, once per fragment, and only when
                // the live config has a voice party reward. The rank is reloaded for every viewer
                // either way.
                if (isRoomOwner() && !rewardShown) {
                    rewardShown = true;
                    if (hasVoiceParty()) {
                        dialogFragment =
                                LiveStartRewardFragment.newInstance(
                                        LiveConfigHolder.getLiveConfig().room_reward().voice_party(),
                                        false);
                    }
                    if (dialogFragment != null) {
                        dialogFragment.show(getChildFragmentManager(), "LiveStartRewardFragment");
                    }
                }
                presenter.loadRoomGiftRank(roomInfo.id());
                break;
            case "room_description_update":
                updateRoomDescription(response);
                // The update is echoed in chat only when the new description or its image is
                // non-empty, so clearing both stays silent.
                if (!TextUtils.isEmpty(description) || !TextUtils.isEmpty(descriptionUrl)) {
                    chatHolder.appendMessage(response);
                }
                break;
            case "room_gift_fight_new":
                chatHolder.appendMessage(response);
                pkHolder.onPkStart(response);
                // A new fight starts with empty scores. Each update rebuilds them from the rank
                // list, and the end clears them after the summary line is added.
                fightScores.clear();
                break;
            case "room_gift_fight_update":
                pkHolder.onPkUpdate(response);
                updateFightScores(((PkUpdateData) response.getData()).room_gift_fight());
                break;
            case "room_gift_fight_end":
                chatHolder.appendMessage(pkHolder.buildFightEndMessage(response));
                pkHolder.endPk();
                fightScores.clear();
                break;
            case "room_voice_seat_update":
                handleSeatUpdate(response);
                break;
            case "voice_invite":
                showVoiceInviteDialog(response);
                break;
            case "voice_kick":
                // Being kicked from the mic runs the same teardown as leaving, with event code 2
                // for tracking; onSeatLeft uses 1.
                onVoiceQuit(2);
                break;
            case "voice_on":
                handleVoiceOn(response);
                break;
            case "room_manager_update":
                handleManagerUpdate(response);
                // A manager update without data means the manager was removed; handleManagerUpdate
                // still runs, but no chat line is added.
                if (response.getData() != null) {
                    chatHolder.appendMessage(response);
                }
                break;
            case "kick":
                // On a kick the seat is released only if the user holds one; the socket message
                // itself changes nothing else here.
                if (sSeatInfo != null) {
                    presenter.leaveSeat(roomInfo.id(), sSeatInfo.seat_id());
                }
                break;

            case "pk_rank_notice_whole":
                webPkHolder.bindPreData((WebPkPreData) response.getData());
                // Builds a local announcement from a string resource with the PK start time, sent
                // as the local user.
                chatHolder.appendMessage(new WsMessage("announcement", roomInfo.id(),
                        Text.create(getContext().getResources()
                                .getString(R.string.web_pk_notice, ((WebPkPreData) response.getData()).start_at_txt())),
                        AppLike.selfUid()));
                break;
            case "pk_rank_start_whole":
                webPkHolder.bindStartData((WebPkStartData) response.getData());
                chatHolder.appendMessage(new WsMessage("announcement", roomInfo.id(),
                        Text.create(getContext().getResources().getString(R.string.web_pk_start)),
                        AppLike.selfUid()));
                break;
            case "pk_rank_change_whole":
                webPkHolder.updateRanking(response);
                break;

            case "party_room_danmu":
            case "party_room_danmu_whole":
                presenter.showThemeDanmu(response);
                break;
            case "redenvelope_rain_start":
                startRedEnvelopeRain(response);
                break;
            case "redenvelope_rain_res":
                handleRedEnvelopeResult(response);
                break;
            case "redenvelope_rain_announcement":
                handleRedEnvelopeRainUsers(response);
                break;
            case "room_password_update":
                handlePasswordUpdate(response);
                break;
            case "room_dice_start":
                // When the room hides its lottery entrance, all dice and lucky card messages
                // return before touching their holders.
                if (roomInfo.hidden_room_lottery_entrance()) {
                    return;
                }
                diceHolder.bind((RoomActivityInfo) response.getData());
                break;
            case "room_dice_score_update":
                if (roomInfo.hidden_room_lottery_entrance()) {
                    return;
                }
                diceHolder.updateScore((RoomActivityInfo) response.getData());
                break;
            case "room_dice_end":
                if (roomInfo.hidden_room_lottery_entrance()) {
                    return;
                }
                diceHolder.hide();
                break;
            case "room_lucky_card_start":
                if (roomInfo.hidden_room_lottery_entrance()) {
                    return;
                }
                luckCardHolder.show((RoomActivityInfo) response.getData());
                break;
            case "room_lucky_card_end":
                if (roomInfo.hidden_room_lottery_entrance()) {
                    return;
                }
                luckCardHolder.hideCard();
                break;
            case "room_crazy_countdown_start":
                // Crazy countdown and dragon ball activities are not gated by the lottery flag,
                // unlike dice and lucky card.
                crazyCountDownHolder.bind((RoomActivityInfo) response.getData());
                break;
            case "room_crazy_countdown_end":
                crazyCountDownHolder.hide();
                break;
            case "room_longzhu_start":
                dragonBallHolder.bind((RoomActivityInfo) response.getData());
                break;
            case "room_longzhu_end":
                dragonBallHolder.hide();
                break;
            case "room_crazy_countdown_update":
                crazyCountDownHolder.updateAvatar((RoomActivityInfo) response.getData());
                break;
            case "room_online_lucky_bag":
                luckyBagHolder.bindLuckyBag((LuckyBagInfo) response.getData());
                break;
            default:
                break;
        }
    }

    /**
     * Adds one announcement line per user in the rain result list; an empty list adds nothing.
     */
    private void handleRedEnvelopeRainUsers(WsMessage<List<RedenvelopeRainUser>> response) {
        List<RedenvelopeRainUser> users = response.getData();
        for (RedenvelopeRainUser user : users) {
            chatHolder.appendMessage(new WsMessage("redenvelope_rain_announcement", null, user, null));
        }
    }

    @Override
    protected void initView() {
        LiveViewerComponent viewerComponent = getComponent(LiveViewerComponent.class);
        viewerComponent.inject(this);
        presenter = viewerComponent.getViewerSeatProvider();
    }

    /**
     * Creates and registers each holder with addHolder, then binds it to the room's current state.
     * Header and PK holders are created before the base holders are set up.
     */
    public void initViewHolders(View rootView) {
        headerHolder = new VoiceChatHeaderViewHolder(this, rootView, this);
        headerHolder.bindRoomInfo(roomInfo);
        addHolder(headerHolder);
        pkHolder = new VoiceChatPkViewHolder(this, rootView, gson);
        addHolder(pkHolder);
        super.initViewHolders(rootView);
        // The red envelope holder reports card events back to this fragment through the
        // VoiceCardListener interface.
        redEnvelopHolder.setCarListener(this);

        webPkHolder = new WebPkViewHolder(this, rootView, gson, eventBus, roomInfo);
        addHolder(webPkHolder);
        diceHolder = new RoomDiceViewHolder(this, rootView, deepLinkRouter);
        addHolder(diceHolder);
        luckCardHolder = new LuckCardViewHolder(this, rootView, deepLinkRouter);
        addHolder(luckCardHolder);
        // Dice and lucky card are bound only when the lottery entrance is visible, the same gate
        // handleGiftTypeMessage applies to their live updates.
        if (!roomInfo.hidden_room_lottery_entrance()) {
            diceHolder.bind(roomInfo.room_dice());
            luckCardHolder.show(roomInfo.room_lucky_card());
        }
        crazyCountDownHolder = new CrazyCountDownViewHolder(this, rootView, deepLinkRouter);
        addHolder(crazyCountDownHolder);
        crazyCountDownHolder.bind(roomInfo.room_crazy_countdown());

        dragonBallHolder = new DragonBallViewHolder(this, rootView, deepLinkRouter);
        addHolder(dragonBallHolder);
        dragonBallHolder.bind(roomInfo.room_longzhu());

        enterEffectHolder = new EnterEffectAnimViewHolder(rootView);
        addHolder(enterEffectHolder);
        rewardHolder = new LiveRewardViewHolder(this, rootView);
        addHolder(rewardHolder);
        rewardHolder.bindReward(roomInfo.online_rewards());

        luckyBagHolder = new LuckyBagViewHolder(this, rootView);
        addHolder(luckyBagHolder);

        // A lucky bag is shown only with more than 4 seconds left; for example, a bag with
        // remain_seconds 3 is skipped and 10 is shown.
        if (roomInfo.room_online_lucky_bag() != null && roomInfo.room_online_lucky_bag().remain_seconds() > 4L) {
            luckyBagHolder.bindLuckyBag(roomInfo.room_online_lucky_bag());
        }
    }

    @Override
    protected void releaseHolders() {
        super.releaseHolders();
        sCurrent = null;
    }

    @Override
    protected void bindViews(View rootView) {
        super.bindViews(rootView);
        sCurrent = this;
        // The manager is unknown until onChatInfo or a room_manager_update arrives, so any uid
        // from a previous room is dropped.
        sManagerUid = 0L;
        roomInfo = (RoomInfo) getArguments().getParcelable("roomInfo");
        chatServerToken = getArguments().getString("chatChannel");
        chatServerId = getArguments().getLong("recommendUid");
        liveAnimEnabled = PreferenceHelper.getBoolean("pref_live_anim", true);
        LiveStateHolder.setRoomInfo(roomInfo);
        description = roomInfo.room_description();
        descriptionUrl = roomInfo.room_description_url();
        // Starts from the envelope stored on the room. If one exists, it is drawn and its record
        // is loaded so the envelope state is current.
        redEnvelopDetail = roomInfo.red_envelope();
        initRedEnvelopHolder(rootView);
        if (redEnvelopDetail != null) {
            redEnvelopHolder.inflateEnvelope();
            presenter.loadRedEnvelopeRecord(redEnvelopDetail.id());
        }
        danmuController = new PartyDanmuController(rootView, eventBus, false);
        initBottomViews();
        initViewHolders(rootView);
        presenter.loadRoomOnlineRewards(roomInfo.id());
        startChatServer();
        startGuideTimer();
        presenter.loadGuideText();
        presenter.loadRoomGiftRank(roomInfo.id());
        presenter.loadGiftAndPropLists(isParty());
        presenter.getWebPkInfo();
        presenter.listenChatMessages();
        presenter.loadBagDanmuStyles();

        // The heartbeat runs its first backpack check at once and then every two minutes.
        startHeartbeat();

        // Viewers who are logged in also load the often-watched state and whether they follow the
        // owner; the owner skips both.
        if (AppLike.isLogin() && !isRoomOwner()) {
            presenter.getIsOftenOnLook(roomInfo.id());
            presenter.loadFollowingState(roomInfo.user().uid());
        }
        if (AppLike.isLogin()) {
            presenter.checkBackpackGifts(isParty());
        }
        // A non-empty description is shown once on entry. On the first call toggleDescription
        // inflates the stub, which makes the panel visible.
        if (!TextUtils.isEmpty(description) || !TextUtils.isEmpty(descriptionUrl)) {
            toggleDescription();
            // Hide the description again after three seconds
            Observable.just(0)
                    .delay(3L, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(integer -> {
                        // The check matters because the fragment may be detached before the three
                        // seconds pass.
                        if (descView != null && isAdded()) {
                            descView.setVisibility(View.GONE);
                        }
                    }, RxUtils.NetErrorProcessor);
        }

        // Viewers load chat info. If the live state is already ready, they also set it up, ask the
        // socket for chat history, and re-request a seat still held in the static field.
        if (!isRoomOwner()) {
            presenter.loadChatInfo(roomInfo.id());
            if (liveStateReady) {
                initLiveState();
                eventBus.post(new SendMessageEvent(new WsMessage("chat_history", roomInfo.id(), AppLike.selfUid()), WS_CLIENT_TYPE));
                if (sSeatInfo != null) {
                    onSeatRequest(sSeatInfo);
                }
            }
        } else if (PreferenceUtils.getBoolean("PARTY_TOOLS_1", true)) {
            mTips.setVisibility(View.VISIBLE);
        }

        showShareGuide();

        rainOverlay = new RainOverlayController(getActivity());
    }

    /**
     * For viewers only, adds a share guide line to the chat 10 seconds after entry. The line is
     * sent as the room owner with an empty name and the owner's avatar.
     */
    private void showShareGuide() {
        if (!isRoomOwner()) {
            Observable<Long> observable = Observable.timer(10L, TimeUnit.SECONDS);
            addSubscription(observable.compose(RxUtils.rxSchedulerHelper())
                    .subscribe(aLong -> {
                        WsMessage message = new WsMessage<>("share_guide", null, null, null, null,
                                SenderInfo.create(roomInfo.uid(), "", roomInfo.user().avatar_url()));
                        chatHolder.appendMessage(message);
                    }, RxUtils.IgnoreErrorProcessor));

        }
    }

    /**
     * Clears the static manager uid from outside any instance.
     */
    public static void resetVoiceUid() {
        sManagerUid = 0L;
    }

    public static VoiceChatFragment current() {
        return sCurrent;
    }

    public static SeatInfo getSeatInfo() {
        return sSeatInfo;
    }

    public static long getVoiceUid() {
        return sManagerUid;
    }

    /**
     * Stops the socket client used by this fragment, then ends the live session in the host
     * activity when one is attached.
     */
    private void stopLiveService() {
        eventBus.post(new StopWsServiceEvent(WS_CLIENT_TYPE));
        if (hostActivity != null) {
            hostActivity.liveEnd();
        }
    }

    /**
     * True only when the live config, its room reward and its voice party entry all exist; callers
     * read voice_party() only after this check.
     */
    private boolean hasVoiceParty() {
        return LiveConfigHolder.getLiveConfig() != null
                && LiveConfigHolder.getLiveConfig().room_reward() != null
                && LiveConfigHolder.getLiveConfig().room_reward().voice_party() != null;
    }

    /**
     * Styles the description button differently for the owner and for viewers. The colors are
     * fixed int values.
     */
    private void updateDescButton() {
        if (!isRoomOwner()) {
            mTvOpenDesc.setTextColor(-14146509);
            mTvOpenDesc.setBackgroundResource(R.drawable.bg_white_corner_12);
            mTvOpenDesc.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else {
            mTvOpenDesc.setTextColor(-855638017);
            mTvOpenDesc.setBackgroundResource(R.drawable.bg_voice_chat_online_count);
            mTvOpenDesc.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_voice_chat_edit, 0);
        }

        mTvOpenDesc.setOnClickListener(v -> {
            // The owner and the current manager open the edit dialog; everyone else just shows or
            // hides the description panel.
            if (!isRoomOwner() && !AppLike.isMyself(sManagerUid)) {
                toggleDescription();
            } else {
                showEditDescriptionDialog();
            }
        });
    }

    /**
     * Periodically checks whether anyone in the room has spoken. After a silent period a
     * mute tip is shown, after further silent periods the room is reduced, and it is
     * recovered once people have spoken again for three periods.
     */
    private void startMuteMonitor() {
        // Any running monitor is cancelled first, so calling this twice never leaves two intervals
        // counting.
        if (muteMonitorSubscription != null && !muteMonitorSubscription.isUnsubscribed()) {
            muteMonitorSubscription.unsubscribe();
            muteMonitorSubscription = null;
        }
        // Ticks every 3 minutes in release builds and every 30 seconds in debug builds, with the
        // first tick after one period.
        TimeUnit unit = TimeUnit.MINUTES;
        long period = 3;
        long delay = 3;
        if (AppConfigModule.IS_DEBUG) {
            period = 30;
            delay = 30;
            unit = TimeUnit.SECONDS;
        }

        muteMonitorSubscription = Observable.interval(delay, period, unit)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    // While reduced, a tick with a speak event since the last tick adds one to the
                    // recovery count and re-arms the flag, and a tick without one resets it to 0.
                    // Three active ticks in a row recover the room and restart the silent count.
                    if (roomReduced) {
                        if (someoneSpoke) {
                            recoveryCount = 0;
                        } else {
                            recoveryCount++;
                            someoneSpoke = true;
                        }
                        if (recoveryCount >= 3) {
                            presenter.roomRecovery(roomInfo.id());
                            roomReduced = false;
                            silentCount = 0;
                        }
                    } else {
                        // When not reduced, silent ticks advance silentCount. At 0 the mute tip is
                        // posted and at 2 the room is reduced, so with 3-minute periods the tip
                        // appears at 3 minutes and the reduction at 9 minutes. Any speak event
                        // resets the count to 0.
                        if (someoneSpoke) {
                            if (silentCount == 0) {
                                chatHolder.appendMessage(new WsMessage("announcement", null,
                                        Text.create(getContext().getString(R.string.live_mute_tips)), null));
                            } else if (silentCount == 2) {
                                presenter.roomReduction(roomInfo.id());
                                roomReduced = true;
                                recoveryCount = 0;
                            }
                            silentCount++;
                        } else {
                            someoneSpoke = true;
                            silentCount = 0;
                        }
                    }
                }, RxUtils.IgnoreErrorProcessor);
        addSubscription(muteMonitorSubscription);
    }

    @Override
    protected void initLiveState() {
        startUserListPolling();
        if (isRoomOwner()) {
            String localPicture = PreferenceHelper.getString("live_select_picture", "");
            if (!TextUtils.isEmpty(localPicture)) {
                presenter.uploadRoomBackground(roomInfo.id(), localPicture);
            }
        }
    }

    /**
     * Sets up the bottom bar: danmu button, owner tools and mute monitor or the viewer's saved
     * mute icon, the share icon animation, and the two gift animation queues.
     */
    private void initBottomViews() {
        updateDescButton();
        mIvSendDanMu.setVisibility(View.VISIBLE);
        mIvSendDanMu.setOnClickListener(v -> {
            showDanmuDialog();
        });
        // The owner listens to their own volume. The mute monitor is skipped for star rooms and
        // when logging is on.
        if (isRoomOwner()) {
            mToolsIv.setVisibility(View.VISIBLE);
            hostActivity.listenMyVolume(true);
            if (!isStarRoom() && !AppConfigModule.SHOW_LOG) {
                startMuteMonitor();
            }

        } else {
            // Viewers start from the mute state kept by LiveRoomManager, so the icon matches a
            // mute set earlier in the session.
            selfMuted = LiveRoomManager.getInstance().isLocalMuted();
            int icon = selfMuted ? R.drawable.ic_voice_chat_voice : R.drawable.ic_voice_chat_voice_on;
            mVoiceIv.setImageResource(icon);
        }
        // Every minute the share icon shrinks to 0 and grows back over 500 ms. At the 250 ms
        // midpoint, when it is invisible, its selected state flips and its image swaps;
        // onShareIvClick reads that state for tracking.
        Observable<Long> randomShareAnim = Observable.interval(1L, TimeUnit.MINUTES);
        addSubscription(randomShareAnim.observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    ObjectAnimator scaleX = ObjectAnimator.ofFloat(mShareIv, "scaleX", 1, 0, 1);
                    ObjectAnimator scaleY = ObjectAnimator.ofFloat(mShareIv, "scaleY", 1, 0, 1);
                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.playTogether(scaleX, scaleY);
                    animatorSet.setDuration(500);
                    animatorSet.start();
                    Observable.timer(250L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong1 -> {
                        mShareIv.setSelected(!mShareIv.isSelected());
                        mShareIv.setImageResource(mShareIv.isSelected() ? R.drawable.ic_voice_chat_share_moments : R.drawable.ic_voice_chat_share);
                    }, RxUtils.IgnoreErrorProcessor);

                }, RxUtils.IgnoreErrorProcessor));
        // Lucky and animated gifts go through this queue, which draws into the special gift view
        // and result views and reports finished items back as chat lines.
        giftAnimQueue = new LuckyGiftQueue(mSpecialGiftView);
        giftAnimQueue.setGiftViews(mResultImage, mResultCount);
        giftAnimQueue.setCallback(chatMessage -> {
            if (chatHolder != null) {
                chatHolder.appendMessage(chatMessage);
            }
        });

        // Both queues start with the saved animation setting; setLiveAnim updates them later.
        giftAnimQueue.setEnabled(liveAnimEnabled);
        multiGiftQueue = new GiftImageQueue(mMultipleGiftView);
        multiGiftQueue.setEnabled(liveAnimEnabled);
    }

    /**
     * Hides the danmu guide and stops its animation before opening the danmu dialog, so the guide
     * does not keep bobbing behind the dialog.
     */
    protected void showDanmuDialog() {
        if (danmuGuideView != null) {
            danmuGuideView.setVisibility(View.GONE);
        }
        if (danmuGuideAnimator != null) {
            danmuGuideAnimator.end();
        }
        PartyDanmuDialog.newInstance(roomInfo.id()).show(getChildFragmentManager(), "PartyDanmuDialog");
    }

    /**
     * Rebuilds the score map from the full rank list; a user missing from the list no longer has a
     * score.
     */
    protected void updateFightScores(List<PkRankData> rankUsers) {
        fightScores.clear();
        for (PkRankData rankUser : rankUsers) {
            fightScores.put(rankUser.user().uid(), rankUser.score());
        }
    }

    /**
     * Returns 0 for users with no score in the current fight, including when no fight is running.
     */
    public int getFightScore(long uid) {
        Integer score = fightScores.get(uid);
        return score != null ? score : 0;
    }

    /**
     * Stores the new description and updates the panel only if it has already been inflated;
     * otherwise the next toggleDescription call uses the stored values.
     */
    private void updateRoomDescription(WsMessage<RoomBasicInfo> response) {
        description = response.getData().room_description();
        if (descContentTv != null) {
            descContentTv.setText(description);
        }
        descriptionUrl = response.getData().room_description_url();
        if (descImage != null) {
            if (!TextUtils.isEmpty(descriptionUrl)) {
                descImage.setVisibility(View.VISIBLE);
                // The image is requested at a square size of 80 dp converted to pixels.
                descImage.setImageURI(ImageUtils.getSquareWebpUrl(descriptionUrl, DisplayUtils.dpToPx(80)));
            } else {
                descImage.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onSettingsClick() {
        if (hostActivity != null) {
            hostActivity.toggleVolum();
        }
        if (hostActivity.isVolumClosed()) {
            if (!selfMuted) {
                if (sSeatInfo != null) {
                    onSelfVoiceClick();
                } else if (!roomInfo.star_room() && isRoomOwner()) {
                    onSelfVoiceClick();
                }
            }
            ToastUtils.showWarningToast("");
        } else {
            ToastUtils.showWarningToast("\u623f\u95f4\u58f0\u97f3\u5df2\u6253\u5f00");
        }
    }

    @Override
    public void onLiveReady() {
        liveStateReady = true;
    }

    /**
     * Room messages, notices, quick messages and party invites all go through the same
     * verify-then-send presenter call, with the content passed as both arguments.
     */
    public void sendRoomMessage(String content) {
        presenter.verifyTextThenSend(content, content);
    }

    public void sendRoomNotice(String content) {
        presenter.verifyTextThenSend(content, content);
    }
    public void sendQuickMessage(String content) {
        presenter.verifyTextThenSend(content, content);
    }

    /**
     * Loads user info for at most 10 uids at a time. For example, with 15 uids the first call
     * loads the first 10 and sets the counter to 0, the next three calls load nothing, and the
     * fifth call loads the first 10 again. With 10 or fewer, a load resets the counter to -1 so
     * the next call loads at once.
     */
    public void sendSeatUidsBatch(List<Long> uids) {
        if (seatUidsCounter == -1) {
            if (uids.size() > 10) {
                seatUidsCounter = 0;
                presenter.loadUserInfos(uids.subList(0, 10));
            } else {
                presenter.loadUserInfos(uids);
            }
        } else {
            seatUidsCounter++;
            if ((seatUidsCounter % 4) == 0) {
                seatUidsCounter = 0;
                if (uids.size() > 10) {
                    presenter.loadUserInfos(uids.subList(0, 10));
                } else {
                    presenter.loadUserInfos(uids);
                    seatUidsCounter = -1;
                }

            }
        }
    }

    /**
     * Sends a prop action only after the record permission is granted; a denial runs the empty
     * second action.
     */
    public void sendAction(String action) {
        requireAudioPermission(() -> {
            presenter.sendProp(roomInfo.id(), action);

        }, () -> {
        });
    }

    @Override
    public void onOnlineMessage(WsMessage<OnlineData> message) {
        super.onOnlineMessage(message);
        if (message.getData().uid().longValue() != roomInfo.uid()) {
            enterEffectHolder.onEnterMessage(message);
        }
    }

    @Override
    public void onRedEnvelopeClaim(long envelopId) {
        presenter.loadRedEnvelopeRecord(envelopId);
    }

    @Override
    public void sendRedEnvelopeRainEvent(long count) {
        presenter.sendRedEnvelopeRain(count);
    }

    public void requestFollowState(long uid) {
        presenter.loadFollowingState(uid);
    }

    public void sendWebPkEndNotice() {
        chatHolder.appendMessage(new WsMessage("announcement", roomInfo.id(),
                Text.create(getContext().getResources()
                        .getString(R.string.web_pk_end)),
                AppLike.selfUid()));
    }

    public void sendPartyInvite(String text) {
        presenter.verifyTextThenSend(text, text);
    }

    /**
     * The dialog is kept in a field so dismissWebPkDialog can close it later without a state-loss
     * exception.
     */
    public void showWebPkDialog() {
        webPkDialog = WebPkDialog.newInstance(roomInfo);
        webPkDialog.setListener(this);
        webPkDialog.show(getChildFragmentManager(), "WebPkDialog");
    }

    public void dismissWebPkDialog() {
        if (webPkDialog != null && webPkDialog.isAdded()) {
            webPkDialog.dismissAllowingStateLoss();
        }
    }

    public void showCreatePkDialog() {
        CreatePkDialog.newInstance(roomInfo.id()).show(getChildFragmentManager(), "CreatePkDialog");
    }

    /**
     * The message always goes into the queue, and a synthesized gift is added only when the lucky
     * gift has an animation url.
     */
    private void handleLuckyGift(WsMessage<GiftData> message) {
        GiftData data = message.getData();
        giftAnimQueue.enqueueMessage(message);
        if (data.lucky_gift() != null && !TextUtils.isEmpty(data.lucky_gift().webp_url())) {
            giftAnimQueue.enqueueGift(GiftData.fakeFromLuckyGift(data.lucky_gift()));
        }
    }

    /**
     * Adds one synthesized gift per lucky gift that has an animation url; gifts with an empty url
     * produce only the message.
     */
    private void handleMultiLuckyGift(WsMessage<GiftData> message) {
        GiftData data = message.getData();
        giftAnimQueue.enqueueMessage(message);
        if (data.multi_lucky_gift() != null && !data.multi_lucky_gift().isEmpty()) {
            for (int i = 0; i < data.multi_lucky_gift().size(); i++) {
                LuckyGift gift = data.multi_lucky_gift().get(i);
                if (!TextUtils.isEmpty(gift.webp_url())) {
                    giftAnimQueue.enqueueGift(GiftData.fakeFromLuckyGift(gift));
                }
            }
        }
    }

    private void handleAllSeatLuckyGift(WsMessage<GiftData> message) {
        GiftData data = message.getData();
        giftAnimQueue.enqueueMessage(message);
        if (data.all_seat_lucky_gift() != null && !data.all_seat_lucky_gift().isEmpty()) {
            for (int i = 0; i < data.all_seat_lucky_gift().size(); i++) {
                LuckyGift gift = data.all_seat_lucky_gift().get(i);
                if (!TextUtils.isEmpty(gift.webp_url())) {
                    giftAnimQueue.enqueueGift(GiftData.fakeFromLuckyGift(gift));
                }
            }
        }
    }

    /**
     * Gifts without an animation url are shown as images in the multi-gift queue; gifts with one
     * go to the animation queue.
     */
    private void handleGiftMessage(WsMessage<GiftData> message) {
        GiftData e = message.getData();
        if (TextUtils.isEmpty(e.webp_url())) {
            multiGiftQueue.enqueue(e);
        } else {
            giftAnimQueue.enqueueMessage(message);
        }
    }

    /**
     * Starts a rain: any previous overlay is stopped and the tap count reset, then the overlay
     * runs and a timer stops it after the rain's duration. For example, a 10-second rain passes
     * 100 to the overlay and stops it after 10 seconds.
     */
    private void startRedEnvelopeRain(WsMessage<RedenvelopeRainInfo> message) {
        chatHolder.appendMessage(message);
        RedenvelopeRainInfo info = message.getData();
        rainClickCount = 0;
        rainOverlay.stop();
        rainOverlay.start(info.duration() * 10, new RainOverlayController.OverlayCallback() {
            @Override
            public void onClick() {
                rainClickCount++;
            }

            @Override
            public void onFinished() {
                // A rain with no taps sends no count to the server.
                if (rainClickCount > 0) {
                    presenter.updateRedEnvelopeCount(roomInfo.id(), info.redenvelope_rain_id(), rainClickCount);
                }
            }
        });
        addSubscription(Observable.timer(info.duration(), TimeUnit.SECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> rainOverlay.stop(), RxUtils.IgnoreErrorProcessor));
    }

    private void handleRedEnvelopeResult(WsMessage<RedenvelopeRainResult> message) {
        // Results are applied only to a result dialog that is currently shown; otherwise they are
        // dropped.
        if (rainResultDialog != null && rainResultDialog.isAdded()) {
            rainResultDialog.setRainResult(message.getData());
        }
    }

    /**
     * A reward with a zip animation is queued as a synthesized gift. Without one, a reward icon
     * sent to the local user plays a sound and shows directly, and rewards for other users only
     * appear in chat.
     */
    private void handleOnlineRewards(WsMessage<RoomRewardData> message) {
        chatHolder.appendMessage(message);
        RoomRewardData data = message.getData();
        if (!TextUtils.isEmpty(data.zip_url())) {
            giftAnimQueue.enqueueMessage(new WsMessage<GiftData>("room_online_rewards", GiftData.fakeReward(data), 0L));
        } else if (!TextUtils.isEmpty(data.rewards().icon_url()) && AppLike.isMyself(message.getSender_info().uid())) {
            playSound(R.raw.tjbx);
            giftAnimQueue.showGiftAnimation(GiftData.fakeReward(data).lucky_gift());
        }
    }

    /**
     * Festival resources are downloaded by the presenter, which later calls playFestivalAnim with
     * the files.
     */
    private void handleFestival(WsMessage<FestivalData> message) {
        presenter.downloadFestivalResources(message.getData(), true);
    }

    /**
     * A non-empty password from the message replaces the stored one and a missing one clears it,
     * then an announcement line is added to the chat.
     */
    private void handlePasswordUpdate(WsMessage<RoomPasswordData> message) {
        String result;
        if (message.getData() != null && !TextUtils.isEmpty(message.getData().password())) {
            roomInfo = RoomInfo.setPassword(roomInfo, message.getData().password(), null);
            result = "";
        } else {
            roomInfo = RoomInfo.setPassword(roomInfo, null, null);
            result = "";
        }
        chatHolder.appendMessage(new WsMessage("announcement", null, Text.create(result), null));
    }

    /**
     * With data, sets the new manager. For viewers, if that manager is the local user they get the
     * tools button and lose the voice effect entry; otherwise the reverse.
     */
    private void handleManagerUpdate(WsMessage<BasicUser> message) {
        if (message.getData() != null) {
            sManagerUid = message.getData().uid();
            if (!isRoomOwner()) {
                if (AppLike.isMyself(sManagerUid)) {
                    mToolsIv.setVisibility(View.VISIBLE);
                    chatHolder.refreshInputState();
                    mEnterEffectLl.setVisibility(View.GONE);
                    setPendingVisibleHint(false);
                } else {
                    mToolsIv.setVisibility(View.GONE);
                    chatHolder.refreshInputState();
                    mEnterEffectLl.setVisibility(View.VISIBLE);
                    setPendingVisibleHint(true);
                }
            }
        } else {
            // A removal with no data: if the local viewer was the manager, the tools button goes
            // away and the voice effect entry returns only while they hold a seat. The uid is
            // reset last because the check above still needs it.
            if (!isRoomOwner() && AppLike.isMyself(sManagerUid)) {
                mToolsIv.setVisibility(View.GONE);
                chatHolder.refreshInputState();
                if (sSeatInfo != null) {
                    mEnterEffectLl.setVisibility(View.VISIBLE);
                    setPendingVisibleHint(true);
                }
            }
            sManagerUid = 0L;
        }
    }

    private void handleVoiceOn(WsMessage message) {
        chatHolder.appendMessage(message);
    }

    /**
     * Replaces any invite dialog already shown. Confirming may show the auth dialog instead, or
     * runs the account and permission checks before taking the mic. Cancelling or a failed check
     * sends a refusal to the inviter.
     */
    private void showVoiceInviteDialog(WsMessage message) {
        if (actionDialog != null && actionDialog.isAdded()) {
            actionDialog.dismissDialog();
        }
        actionDialog = LiveActionDialog.newInstance(LiveActionDialog.TYPE_INVITE_TO_VOICE);
        actionDialog.setCallback(action -> {
            int value = action;
            if (value != LiveActionDialog.RESULT_CANCEL) {
                if (value == LiveActionDialog.RESULT_SURE) {
                    // When HomeConfig.isRoomSeatUp() is true, the auth dialog is shown and the
                    // invite is neither accepted nor refused.
                    if (HomeConfig.isRoomSeatUp()) {
                        AuthDialogFragment.newInstance("live").show(getChildFragmentManager(), "AuthDialogFragment");
                        return;
                    }
                    requireSelfInfo(() -> {
                        presenter.onVoice(roomInfo.id());
                        AppLike.getTrackManager().trackEvent("room_voice_accept",
                                StatisticJsonBuilder.roomUidJson(roomInfo.id(), AppLike.selfUid()));
                    }, () -> refuseVoiceInvite());
                }
            } else {
                refuseVoiceInvite();
                AppLike.getTrackManager().trackEvent("room_voice_refuse",
                        StatisticJsonBuilder.roomUidJson(roomInfo.id(), AppLike.selfUid()));
            }
        });
        actionDialog.show(getChildFragmentManager(), "LiveActionDialog");
    }

    /**
     * Tells the room owner over the socket that the invite was refused.
     */
    private void refuseVoiceInvite() {
        eventBus.post(new SendMessageEvent(new WsMessage("voice_invite_refuse", roomInfo.id(),
                AppLike.selfUid(), roomInfo.uid()), WS_CLIENT_TYPE));
    }

    /**
     * Checks for backpack gifts at once and then every two minutes while the fragment's
     * subscriptions live.
     */
    private void startHeartbeat() {
        addSubscription(Observable.interval(0L, 2L, TimeUnit.MINUTES)
                .doOnNext(aLong -> presenter.checkBackpackGifts(isParty()))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(RxUtils.idleAction(), RxUtils.IgnoreErrorProcessor));
    }

    public void showPasswordDialog() {
        RoomPasswordDialog dialog = new RoomPasswordDialog();
        dialog.configure(roomInfo.id(), roomInfo.password(), roomInfo.encrypt_password(),
                new RoomPasswordDialog.PasswordCallback() {
                    @Override
                    public void onSuccess(String password) {
                        // Keeps the plain password and its lowercase md5 hash on the room after
                        // the dialog succeeds.
                        roomInfo = RoomInfo.setPassword(roomInfo, password, FileNameHasher.md5(password).toLowerCase());
                    }

                    @Override
                    public void onCancel() {

                    }
                }, true);
        dialog.show(getChildFragmentManager(), "RoomPasswordDialog");
    }

    public void showEditDescriptionDialog() {
        EditDescriptionDialog.newInstance(String.valueOf(roomInfo.id()), description, descriptionUrl)
                .show(getChildFragmentManager(), "EditDescriptionDialog");
    }

    @Override
    public void startFollowerReminder() {
        followerSubscription = Observable.timer(15L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> eventBus.post(new SendMessageEvent(new WsMessage("follower", roomInfo.id(), AppLike.selfUid(), roomInfo.uid()), WS_CLIENT_TYPE)), RxUtils.IgnoreErrorProcessor);
        addSubscription(followerSubscription);
    }

    public void stopRefresh() {
        presenter.stopRecordPlayback();
    }

    /**
     * Closes the contribution dialog and refreshes the PK detail; run after sending a gift,
     * mentioning a user or opening a private chat.
     */
    public void refreshViewHolders() {
        headerHolder.dismissContributionDialog();
        pkHolder.refreshDetail();
    }

    @Override
    public void onSendGift(long uid, String username, String iconUrl) {
        super.onSendGift(uid, username, iconUrl);
        refreshViewHolders();
    }

    /**
     * VIP users load how many recommends they have left, which leads to onRecommendTimes. Others
     * get a prompt whose text depends on the device check and whose confirm button opens the VIP
     * page.
     */
    public void recommendRoom() {
        if (AppLike.isVip()) {
            presenter.getCanRecommendTimes(roomInfo.id());
        } else {
            int content = AppEnvUtils.isHuawei() ? R.string.room_no_recommend_content : R.string.room_recommend_content;
            new TipsFragment.Builder(getContext())
                    .setMessageRes(content)
                    .setLeftTextRes(R.string.text_cancel)
                    .setConfirmTextRes(R.string.text_buy)
                    .setRightListener(v -> {
                        startActivity(DynamicActActivity.newDecorationIntent(
                                getContext(), WebUrls.myVipPageUrl()));
                    })
                    .show(getChildFragmentManager());
        }
    }

    @Override
    public void showDanmuGuide() {
        if (danmuGuideView == null) {
            int layoutId = AppLike.isMyself(roomInfo.uid()) ? R.layout.ui_danmu_gift_guide : R.layout.ui_danmu_guide_game;
            mBagDanmuGuide.setLayoutResource(layoutId);
            danmuGuideView = mBagDanmuGuide.inflate();
        }
        BubbleLayout blGuide = (BubbleLayout) danmuGuideView.findViewById(R.id.mBlGuide);
        danmuGuideView.setVisibility(View.VISIBLE);
        float currTranslationY = danmuGuideView.getTranslationY();
        danmuGuideAnimator = ObjectAnimator.ofFloat(danmuGuideView, "translationY", currTranslationY, -DisplayUtils.dpToPx(5), currTranslationY);
        danmuGuideAnimator.setDuration(1000).setRepeatCount(ValueAnimator.INFINITE);
        danmuGuideAnimator.setInterpolator(new LinearInterpolator());
        danmuGuideAnimator.start();
        blGuide.setOnClickListener(v -> showDanmuDialog());
    }

    @Override
    public void onNetworkConnected() {
        Timber.d("", new Object[0]);
        if (hostActivity != null && hostActivity.getRole() == 1) {
            presenter.loadChatInfo(roomInfo.id());
        }
    }

    @Override
    public void setRedEnvelope(RedEnvelopesDetailInfo info) {}

    @Override
    public void onSeatInfoUpdated(SeatInfo info) {}

    public boolean isLiveAnimEnabled() {
        return liveAnimEnabled;
    }

    /**
     * False before roomInfo is set, so calls made before bindViews treat the user as a viewer.
     */
    public boolean isRoomOwner() {
        return roomInfo != null && AppLike.isMyself(roomInfo.uid());
    }

    public boolean isStarRoom() {
        return roomInfo != null && roomInfo.star_room();
    }

    @Override
    public boolean isShareEnabled() {
        return true;
    }

    @Override
    public void onEnterLandscape() {

    }

    @Override
    public void updateReceivedCount(int count) {
        if (count == 0) {
            mReceivedCountTv.setVisibility(View.INVISIBLE);
        } else if (count >= 100) {
            mReceivedCountTv.setVisibility(View.VISIBLE);
            mReceivedCountTv.setText("99+");
        } else {
            mReceivedCountTv.setVisibility(View.VISIBLE);
            mReceivedCountTv.setText(String.valueOf(count));
        }
    }
    /**
     * Shows the voice effect badge only while the VOICE_EFFECT_BAGE preference is still true;
     * showVoiceEffect sets it to false the first time the badge is tapped, so the badge never
     * comes back after that.
     */
    protected void setPendingVisibleHint(boolean hint) {
        if (hint && PreferenceUtils.getBoolean("VOICE_EFFECT_BAGE", true)) {
            mEffectTips.setVisibility(View.VISIBLE);
        }
        if (!hint && mEffectTips.getVisibility() == View.VISIBLE) {
            mEffectTips.setVisibility(View.GONE);
        }
    }

    /**
     * True when the local user is the room manager stored in the static field.
     */
    public boolean isCurrentVoiceUser() {
        return getVoiceUid() == AppLike.selfUid();
    }

    @Override
    public void onVoicePlayClick(String path) {
        presenter.downloadAudio(path);
        AppLike.getTrackManager().trackEvent("live_voice_play");
    }

    @Override
    public void onVoiceStopClick() {
        presenter.stopRecordPlayback();
    }

    @Override
    public void onManagerToggle(long uid) {
        requestSetManager(uid);
    }

    /**
     * Setting a manager when none exists, or clearing one with uid 0, goes through directly and is
     * tracked. Replacing an existing manager first asks for confirmation, and that path is not
     * tracked.
     */
    public void requestSetManager(long uid) {
        if (uid == 0L || sManagerUid == 0L) {
            presenter.setManager(roomInfo.id(), uid);
            AppLike.getTrackManager().trackEvent("room_set_manager", StatisticJsonBuilder
                    .idUidReferJson(Long.valueOf(roomInfo.id()), Long.valueOf(roomInfo.uid()), null));
        } else {
            new TipsFragment.Builder(getContext())
                    .setMessageRes(R.string.voice_user_setmanager_tips)
                    .setConfirmTextRes(R.string.text_sure)
                    .setLeftTextRes(R.string.text_cancel)
                    .setRightListener(v -> presenter.setManager(roomInfo.id(), uid))
                    .show(getChildFragmentManager());
        }
    }

    @Override
    public void onVoiceStarClick(SenderInfo s, String tag) {
        presenter.sendStarVoice(s, roomInfo.id(), tag);
        AppLike.getTrackManager().trackEvent("live_voice_star");
    }

    @Override
    public void onVoiceUidChanged(long uid) {
        sManagerUid = uid;
    }

    public static void setSeatInfo(SeatInfo seatInfo) {
        sSeatInfo = seatInfo;
    }

    /**
     * Mutes the host when the user muted themselves or the given seat's voice is closed.
     */
    public void updateMuteState(SeatInfo seat) {
        hostActivity.toggleMute(selfMuted || seat.voice_status().intValue() == SeatInfo.VOICE_STATUS_CLOSE);
    }

    protected abstract void setPlayVisible(boolean visible);

    /**
     * Syncs the bottom bar with the static seat. Seated users see the mic and play buttons;
     * non-owners who are not the manager also get the voice effect entry. Leaving the seat resets
     * selfMuted to false, hides those controls and saves the unmuted state. The subclass mute is
     * applied in both cases.
     */
    public void updateVoiceState() {
        if (sSeatInfo != null) {
            mVoiceIv.setVisibility(View.VISIBLE);
            mPlayIv.setVisibility(View.VISIBLE);
            if (!isRoomOwner() && !isCurrentVoiceUser()) {
                mEnterEffectLl.setVisibility(View.VISIBLE);
                setPendingVisibleHint(true);
            }
            setPlayVisible(true);
        } else {
            selfMuted = false;
            mVoiceIv.setImageResource(R.drawable.ic_voice_chat_voice_on);
            mVoiceIv.setVisibility(View.GONE);
            mPlayIv.setVisibility(View.GONE);
            mEnterEffectLl.setVisibility(View.GONE);
            setPlayVisible(false);
            setPendingVisibleHint(false);
            LiveRoomManager.getInstance().setLocalMuted(selfMuted);
        }
        toggleMute(selfMuted);
        if (!isRoomOwner()) {
            chatHolder.refreshInputState();
        }
    }


    public void onUserListUpdate2() {

    }

    @Override
    public void onUserListUpdate(List<UserInfoModel> users) {

    }


    /**
     * Opens the share sheet. Party rooms share the owner's meet avatar and other rooms the regular
     * avatar.
     */
    public void showShareSheet() {
        RoomInviteOption option = new RoomInviteOption(AppLike.getContext(),
                roomInfo.title(), roomInfo.id(), isRoomOwner(),
                isParty() ? roomInfo.user().meet_avatar_url() : roomInfo.user().avatar_url(),
                null, eventBus, false, isShareEnabled(),
                isParty(), roomInfo.user().username());
        new BottomShareFragment.Builder(getFragmentManager()).setListener(option).show();

    }

    @Override
    public void onGiftSent() {

    }

    @Override
    public void onExitLandscape() {

    }

    @Override
    public void onCloseClick() {

    }

    @Override
    public void exit() {
        if (isRoomOwner() && !isStarRoom() && hasVoiceParty()) {
            LiveQuitTipsDialog dialog = LiveQuitTipsDialog.newInstance(LiveConfigHolder.getLiveConfig().room_reward().voice_party(), position -> {
                int value = position;
                if (value != 0) {
                    if (value == 1) {
                        eventBus.post(new StopWsServiceEvent(WS_CLIENT_TYPE));
                        if (hostActivity != null) {
                            hostActivity.liveEnd();
                        }
                    }
                } else {
                    if (sSeatInfo != null) {
                        presenter.leaveSeat(roomInfo.id(), sSeatInfo.seat_id());
                    }
                    hostActivity.exit();
                }
            });
            dialog.show(getChildFragmentManager(), "LiveQuitTipsDialog");
        } else {

            if (sSeatInfo != null) {
                presenter.leaveSeat(roomInfo.id(), sSeatInfo.seat_id());
            }
            hostActivity.exit();
        }
    }

    /**
     * The dialog starts without a result; handleRedEnvelopeResult fills it when the result message
     * arrives.
     */
    public void showRedEnvelopeRainResult() {
        rainResultDialog = RedEnvelopeRainResDialog.newInstance(null);
        rainResultDialog.show(getChildFragmentManager(), "RedEnvelopeRainResDialog");
    }

    @Override
    public void onNetworkLost() {
        onGiftClick();
    }

    @Override
    public void minimized() {
        if (hostActivity != null) {
            hostActivity.minimized();
        }
    }

    /**
     * Closes the live message panel through an event, then offers the VIP page with a message
     * built from the required level.
     */
    public void showVipVoiceTip(int vipLevel) {
        eventBus.post(new LiveMessageEvent(1));
        new CustomDialog.Builder(getContext())
                .setContent((CharSequence) ("VIP" + vipLevel + "\u4ee5\u4e0a\u53ef\u4f7f\u7528\u8be5\u58f0\u97f3"))
                .setPositiveTextRes(R.string.vip_page_view)
                .setNegativeTextRes(R.string.text_i_know)
                .setPositiveListener(v -> {
                    AppLike.getTrackManager().trackEvent(
                                    "vip_page_view",
                                    StatisticJsonBuilder.referJson(Integer.valueOf(3)));
                    startActivity(DynamicActActivity.newDecorationIntent(
                            getContext(), WebUrls.myVipPageUrl()));
                })
                .show(getChildFragmentManager());
    }

    @Override
    public void onRankClick() {
        if (liveAnimEnabled) {
            new TipsFragment.Builder(getContext())
                    .setTitle("")
                    .setMessage("\u5c4f\u853d\u540e\uff0c\u623f\u95f4\u5185\u9001\u51fa\u52a8\u6548\u793c\u7269\u3001\u5e78\u8fd0\u793c\u7269\u5c06\u4e0d\u518d\u64ad\u653e\u793c\u7269\u52a8\u6548")
                    .setLeftTextRes(R.string.text_cancel)
                    .setConfirmTextRes(R.string.text_sure)
                    .setRightListener(v -> setLiveAnim(false))
                    .show(getChildFragmentManager());
        } else {
            setLiveAnim(true);
            ToastUtils.showSuccessToast("");
        }
    }

    /**
     * Saves the setting and applies it to both gift queues right away.
     */
    public void setLiveAnim(boolean liveAnim) {
        liveAnimEnabled = liveAnim;
        PreferenceHelper.putBoolean("pref_live_anim", liveAnimEnabled);
        giftAnimQueue.setEnabled(liveAnimEnabled);
        multiGiftQueue.setEnabled(liveAnimEnabled);
    }

    @Override
    public void onSeatLeft() {
        onVoiceQuit(1);
    }

    @Override
    public void onSeatAssigned(SeatInfo seatInfo) {
        onSeatRequest(seatInfo);
    }

    @Override
    public void onSeatRequest(SeatInfo seatInfo) {
        if (sSeatInfo == null) {
            eventBus.post(new SendMessageEvent(new WsMessage("voice_on", roomInfo.id(), AppLike.selfUid()), WS_CLIENT_TYPE));
            eventBus.post(new SendMessageEvent(new WsMessage("voice_invite_accept", roomInfo.id(), AppLike.selfUid(), roomInfo.uid()), WS_CLIENT_TYPE));
            mPlayIv.setVisibility(View.VISIBLE);
            setPlayVisible(true);
        }
        voiceStartTime = System.currentTimeMillis();
        sSeatInfo = seatInfo;
        updateVoiceState();
        hostActivity.setCanSlideViewPager(false);
        hostActivity.listenMyVolume(true);
        AppLike.getTrackManager().trackEvent("room_voice_request", StatisticJsonBuilder
                .roomUidReferJson(roomInfo.id(), AppLike.selfUid(), isParty()));
    }

    /**
     * A message about the user's own seat clears the seat when its status is no longer STATUS_USER
     * and otherwise refreshes it. A message about another seat adopts it when that seat's uid is
     * the local user, which covers being placed on a seat by someone else.
     */
    public void handleSeatUpdate(WsMessage<SeatData> message) {
        SeatInfo info = sSeatInfo;
        if (info != null && info.seat_id().equals(message.getData().seat_id())) {
            if (message.getData().voice_seat().status().intValue() != SeatInfo.STATUS_USER) {
                sSeatInfo = null;
            } else if (message.getData().voice_seat().status().intValue() == SeatInfo.STATUS_USER) {
                sSeatInfo = message.getData().voice_seat();
            }
            updateVoiceState();
        } else if (AppLike.isMyself(message.getData().voice_seat().uid())) {
            sSeatInfo = message.getData().voice_seat();
            updateVoiceState();
        }
    }

    /**
     * Plays a raw sound resource on a background thread; errors are ignored.
     */
    private void playSound(int resId) {
        addSubscription(RxAudioPlayer.getInstance().play(PlayConfig.res(getContext(), resId)
                .streamType(3)
                .build()
        ).subscribeOn(Schedulers.newThread())
                .subscribe(RxUtils.idleAction(), RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void onAtUser(long uid, String name) {
        super.onAtUser(uid, name);
        refreshViewHolders();
    }

    @Override
    public void onSeatOperation(long uid, String msg, boolean isSpeak) {
        if (isSpeak) {
            presenter.openSeatVoice(roomInfo.id(), msg);
        } else {
            presenter.closeSeatVoice(roomInfo.id(), msg);
        }
        AppLike.getTrackManager().trackEvent("room_oprate_voice",
                StatisticJsonBuilder.idReferTypeUidJson(Long.valueOf(roomInfo.id()), isRoomOwner() ? "anchor" : "manager",
                        Integer.valueOf(isSpeak ? 1 : 0), Long.valueOf(uid)));
    }

    @Override
    public void onMessageClick(long uid, String name, String icon) {
        startActivity(ChatIMDialog.getInstance(getContext(), uid, name, icon));
        getActivity().overridePendingTransition(0, 0);
        refreshViewHolders();
    }


    /**
     * 释放麦位
     */
    @Override
    public void onVoiceQuit(int event) {
        // Tears down the mic in the host, lets the view pager slide again and clears the seat
        // before updating the bar. Speaking time is reported in seconds, for example 95,000 ms
        // gives 95.
        hostActivity.exitVoice();
        hostActivity.setCanSlideViewPager(true);
        hostActivity.listenMyVolume(false);
        sSeatInfo = null;
        updateVoiceState();
        mPlayIv.setVisibility(View.GONE);
        setPlayVisible(false);
        long speakTime = (System.currentTimeMillis() - voiceStartTime) / 1000L;
        AppLike.getTrackManager().trackEvent("room_voice_quit", StatisticJsonBuilder
                .roomUidDurationTypeJson(roomInfo.id(), AppLike.selfUid(), speakTime, event));
    }

    /**
     * Opens the prop dialog in party or room mode; picks come back through onPropSelected.
     */
    @OnClick(2131362958)
    public void onPlayClick() {
        playDialog = PlayDialog.newInstance(isParty() ? "party" : "room");
        playDialog.setListener(this);
        playDialog.show(getChildFragmentManager(), "PlayDialog");
    }

    @OnClick(2131363540)
    public void onSelfVoiceClick() {
        selfMuted = !selfMuted;
        LiveRoomManager.getInstance().setLocalMuted(selfMuted);
        int icon = selfMuted ? R.drawable.ic_voice_chat_voice : R.drawable.ic_voice_chat_voice_on;
        mVoiceIv.setImageResource(icon);
        // Stay muted when the seat itself is muted
        boolean muted = selfMuted || (sSeatInfo != null && sSeatInfo.voice_status().intValue() == SeatInfo.VOICE_STATUS_CLOSE);
        hostActivity.toggleMute(muted);
        toggleMute(muted);
    }

    @OnClick(R.id.mEnterEffectLl)
    public void showVoiceEffect() {
        if (mEffectTips.getVisibility() == View.VISIBLE) {
            mEffectTips.setVisibility(View.GONE);
            PreferenceUtils.putBoolean("VOICE_EFFECT_BAGE", false);
        }
        voiceEffectDialog = VoiceEffectDialog.newInstance(someoneSpoke);
        voiceEffectDialog.setSelectListener(s -> {
            RtcEngine rtcEngine = hostActivity.getRtcEngine();
            boolean isSuccess = true;
            switch (s) {
                // The preset and parameter ints are fixed values passed straight to the RTC
                // engine.
                case 0:
                    LiveStateHolder.setVoiceEffect(0);
                    rtcEngine.setVoiceBeautifierPreset(16974592);
                    break;
                case 1:
                    LiveStateHolder.setVoiceEffect(1);
                    rtcEngine.setAudioEffectParameters(33816832, 3, 4);
                    break;
                case 2:
                    if (VipViewUtils.isVipLevelAtLeast(2)) {
                        LiveStateHolder.setVoiceEffect(2);
                        rtcEngine.setAudioEffectPreset(33686016);

                    } else {
                        isSuccess = false;
                        showVipVoiceTip(2);
                    }
                    break;
                case 3:
                    if (VipViewUtils.isVipLevelAtLeast(2)) {
                        LiveStateHolder.setVoiceEffect(3);
                        rtcEngine.setAudioEffectPreset(33620992);

                    } else {
                        isSuccess = false;
                        showVipVoiceTip(2);
                    }
                    break;
                case 4:
                    if (VipViewUtils.isVipLevelAtLeast(4)) {
                        LiveStateHolder.setVoiceEffect(4);
                        rtcEngine.setAudioEffectPreset(33686784);

                    } else {
                        isSuccess = false;
                        showVipVoiceTip(4);
                    }
                    break;
                case 5:
                    if (VipViewUtils.isVipLevelAtLeast(4)) {
                        LiveStateHolder.setVoiceEffect(5);
                        rtcEngine.setVoiceConversionPreset(16975872);
                    } else {
                        isSuccess = false;
                        showVipVoiceTip(4);
                    }
                    break;
                default:
                    isSuccess = false;
                    break;
            }
            return isSuccess;
        });
        voiceEffectDialog.show(getChildFragmentManager(), "VoiceEffectDialog");

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveViewerEvent(ViewerTag event) {
        if (event.getTag() == "TAG_LOGIN") {
            eventBus.post(new StopWsServiceEvent(WS_CLIENT_TYPE));
            startChatServer();
            chatHolder.setAvatar(AppLike.selfAvatar());
        } else if (event.getTag() == "TAG_FOLLOW") {
            eventBus.post(new SendMessageEvent(new WsMessage("new_follow", roomInfo.id(), AppLike.selfUid()),
                    WS_CLIENT_TYPE));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.stopRecordPlayback();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the unread count and the seat and chat state each time the fragment comes back.
        presenter.loadUnreadCount();
        presenter.loadSeatAndChat(roomInfo.id());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecommendRoomEvent(EmptyIaEvent event) {
        headerHolder.hideMoreBadge();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUsersSpeakEvent(UsersSpeakEvent event) {
        someoneSpoke = false;
    }

    @Subscribe
    public void onVoiceChatEvent(GiftRecord event) {
        if (event.getType() == 0) {
            headerHolder.dismissContributionDialog();
            onGiftClick();
        } else if (event.getType() == 1) {
            loading = event.hasText();
            showUserCard(event.getCount(), roomInfo.id(), true);
        } else if (event.getType() == 2) {
            ((LiveViewerActivity) getActivity()).tzRouterRoom(event.getCount(), "danmu");
        } else if (event.getType() == 3) {
            loading = true;
            onAtUser(event.getCount(), event.getText());
        }
    }

    @Subscribe
    public void onRefreshUnreadCount(TurnState state) {
        if (TurnState.isStart(state)) {
            presenter.loadUnreadCount();
        }
    }

    @OnClick(R.id.mShareIv)
    public void onShareIvClick() {
        if (!mShareIv.isSelected()) {
            shareRoom();
            AppLike.getTrackManager().trackEvent("party_bottom_share_click", StatisticJsonBuilder.idTypeReferPublisherJson(roomInfo.id(), 0, isParty(), isRoomOwner()));
        } else {
            shareRoom();
            AppLike.getTrackManager().trackEvent("party_bottom_share_click", StatisticJsonBuilder.idTypeReferPublisherJson(roomInfo.id(), 1, isParty(), isRoomOwner()));
        }
    }

    /**
     * Shares straight to share target 4 with the same option data as the share sheet.
     */
    public void shareRoom() {
        RoomInviteOption option = new RoomInviteOption(AppLike.getContext(), roomInfo.title(),
                roomInfo.id(),
                isRoomOwner(), isParty() ? roomInfo.user().meet_avatar_url() : roomInfo.user().avatar_url(), null,
                eventBus, false, isShareEnabled(), isParty(), roomInfo.user().username());
        option.share(4);
    }

    /**
     * Runs the account restriction check first, and only then the record permission check.
     */
    private void requireSelfInfo(rx.functions.Action0 onGranted, rx.functions.Action0 onDenied) {
        AccountRestrictions.runIfNotRestricted(getContext(), getChildFragmentManager(), AppLike.selfInfo(),
                () -> requireAudioPermission(onGranted, onDenied));
    }

    protected void requireAudioPermission(rx.functions.Action0 onGranted, rx.functions.Action0 onDenied) {
        checkRecordPermission(onGranted, onDenied);
    }

    @Override
    public void pauseHeadView() {
        onBackPressed();

    }


    @Override
    public void releaseHeadView() {

    }

    @Override
    public void reportEvent(String reportUid, String type) {
        AppLike.getTrackManager().trackEvent(reportUid, type);
        SoftKeyboardUtils.hideSoftInput(chatHolder.getInputView());
    }

    @Override
    public void onChatLinesAdded(List<String> chatLines) {
        if (chatHolder != null) {
            chatHolder.showGuides(chatLines);
        }
    }

    @Override
    public void openRedEnvelope() {
    }

    public void onRewardDialogShown() {
        rewardShown = true;
    }

    public void showLiveEndTips() {
        LiveEndTipsFragment fragment = LiveEndTipsFragment.newInstance(headerHolder.getOnlineCountText());
        fragment.setListener(() -> {
            eventBus.post(new StopWsServiceEvent(WS_CLIENT_TYPE));
            if (hostActivity != null) {
                hostActivity.liveEnd();
            }
        });
        fragment.show(getChildFragmentManager(), "LiveEndTipsFragment");
    }

    @Override
    public void onDanmuMessage(WsMessage message) {
        if ("party_room_danmu".equals(message.getType()) || message.getRoom_id().longValue() == roomInfo.id()) {
            chatHolder.appendMessage(message);
        }
        danmuController.enqueue(message);
    }

    public void scrollChatToBottom() {
        chatHolder.scrollToBottom();
    }

    protected void toggleDescription() {
        if (descView == null) {
            descView = mVsDesc.inflate();
            descLabelTv = (TextView) descView.findViewById(R.id.mTvDescLable);
            descCloseIv = (ImageView) descView.findViewById(R.id.mIvDescClose);

            descContentTv = (TextView) descView.findViewById(R.id.mTvDescContent);
            descImage = (SimpleDraweeView) descView.findViewById(R.id.mDescImage);
            descLabelTv.setText(R.string.voice_chat_room_description);
            descCloseIv.setOnClickListener(v -> descView.setVisibility(View.GONE));
            descContentTv.setMovementMethod(ScrollingMovementMethod.getInstance());

            descImage.setOnClickListener(
                    v -> startActivity(ViewBigImageActivity.getInstanse(getContext(), Uri.parse(descriptionUrl), null, false))
            );

        } else {
            descView.setVisibility(descView.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
        }

        descContentTv.setText(description);
        if (!TextUtils.isEmpty(descriptionUrl)) {
            descImage.setVisibility(View.VISIBLE);
            descImage.setImageURI(ImageUtils.getSquareWebpUrl(descriptionUrl, DisplayUtils.dpToPx(80)));
        } else {
            descImage.setVisibility(View.GONE);
        }
        if (descView.getVisibility() == View.VISIBLE) {
            AppLike.getTrackManager().trackEvent("room_introduction_click", StatisticJsonBuilder.idJson(Long.valueOf(roomInfo.id())));
        }
    }

    /**
     * Without the record permission, a tip is shown first and the system request runs only after
     * the user confirms; cancelling the tip runs neither callback. With the permission, the
     * request runs directly.
     */
    private void checkRecordPermission(rx.functions.Action0 onGranted, rx.functions.Action0 onDenied) {
        if (!PermissionDialogs.hasAllPermissions(getContext(), new String[]{"android.permission.RECORD_AUDIO"})) {
            new TipsFragment.Builder(getContext())
                    .setMessage(getString(R.string.send_audio_request_permission_fail))
                    .setLeftText(getString(R.string.text_cancel))
                    .setConfirmText(getString(R.string.text_go_setting))
                    .setRightListener(v -> {
                        requestRecordPermission(onGranted, onDenied);
                    })
                    .show(getChildFragmentManager());
        } else {
            requestRecordPermission(onGranted, onDenied);
        }
    }

    private void requestRecordPermission(rx.functions.Action0 onGranted, rx.functions.Action0 onDenied) {
        addSubscription(new RxPermissions(getActivity()).request("android.permission.RECORD_AUDIO")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(isGranted -> {
                    // A denial shows an error toast before the denied callback; a request error
                    // also runs the denied callback.
                    if (!isGranted) {
                        ToastUtils.showErrorToast(R.string.send_audio_request_permission_fail);
                        onDenied.call();
                    } else {
                        onGranted.call();
                    }
                }, throwable -> {
                    onDenied.call();
                    RxUtils.IgnoreErrorProcessor.call(throwable);
                }));
    }

    public void takeSeat(String seatId) {
        presenter.takeSeat(roomInfo.id(), seatId);
    }

    public void lockSeat(String seatId) {
        presenter.lockSeat(roomInfo.id(), seatId);
    }

    public void unlockSeat(String seatId) {
        presenter.openSeat(roomInfo.id(), seatId);
    }

    public void joinVoice(long uid, long roomId, boolean isToday) {
        showUserCard(uid, roomId, isToday);
    }

    /**
     * Sends the invite over the socket, confirms with a toast and tracks the invitee.
     */
    public void inviteVoice(long uid) {
        eventBus.post(new SendMessageEvent(new WsMessage("voice_invite", roomInfo.id(),
                AppLike.selfUid(), uid), WS_CLIENT_TYPE));
        ToastUtils.showInfoToast(R.string.live_voice_invite_has_send);
        AppLike.getTrackManager().trackEvent("room_voice_invite", StatisticJsonBuilder.roomUidJson(roomInfo.id(), uid));
    }

    @Override
    public void onGiftRankUpdate(GiftRankInfo rank) {
        headerHolder.updateTopThree(rank);
    }

    @Override
    public void onBackPressed() {
        if (isRoomOwner() && hasVoiceParty()) {
            LiveQuitTipsDialog dialog = LiveQuitTipsDialog.newInstance(LiveConfigHolder.getLiveConfig().room_reward().voice_party(), position -> {
                int value = position;
                if (value != 0) {
                    if (value == 1) {
                        eventBus.post(new StopWsServiceEvent(WS_CLIENT_TYPE));
                        if (hostActivity != null) {
                            hostActivity.liveEnd();
                        }
                    }
                } else {
                    if (sSeatInfo != null) {
                        presenter.leaveSeat(roomInfo.id(), sSeatInfo.seat_id());
                    }
                    hostActivity.exit();
                }
            });
            dialog.show(getChildFragmentManager(), "LiveQuitTipsDialog");
            return;
        }
        if (sSeatInfo != null && getContext() != null) {
            new TipsFragment.Builder(getContext())
                    .setMessageRes(R.string.quit_hint)
                    .setLeftTextRes(R.string.text_cancel)
                    .setConfirmTextRes(R.string.text_sure)
                    .setRightListener(v -> exit())
                    .show(getChildFragmentManager());
        } else {
            exit();
        }
    }

    @OnClick(R.id.mIvMessage)
    public void onIMMessageClick() {
        getContext().startActivity(new Intent(getContext(), ChatIMDialog.class));
        getActivity().overridePendingTransition(0, 0);
    }

    @Override
    public void onChatInfo(ChatInfo info) {
        pkHolder.bindPkInfo(info.gift_fight());
        if (info.gift_fight() != null) {
            onGiftFightStart();
            updateFightScores(info.gift_fight().rank_list());
        }
        if (info.manager() != null) {
            sManagerUid = info.manager();
            if (AppLike.isMyself(sManagerUid)) {
                mToolsIv.setVisibility(View.VISIBLE);
                chatHolder.refreshInputState();
                mEnterEffectLl.setVisibility(View.GONE);
                setPendingVisibleHint(false);
            }
        }
    }

    @Override
    public void onPropSelected(PropInfo propInfo) {
        if (playDialog != null) {
            playDialog.dismissDialog();
        }
        AppLike.getTrackManager().trackEvent("room_microphone_face_click", StatisticJsonBuilder
                .idFaceJson(roomInfo.id(), propInfo.id()));

        if (isGiftBlocked()) {
            return;
        }
        if (TextUtils.equals(propInfo.type(), "game")) {
            presenter.sendProp(roomInfo.id(), propInfo.id());
        } else {
            eventBus.post(new SendMessageEvent(new WsMessage("room_emoticons", roomInfo.id(),
                    PropInfo.create(propInfo, sSeatInfo != null ? sSeatInfo.seat_id() : null),
                    AppLike.selfUid()), WS_CLIENT_TYPE));
        }
    }

    @Override
    public void sendRoomGift(long count, Gift gift, long receiverId, int letters, Integer gems, long[] remoteIds) {
        presenter.sendGift(count, gift, receiverId, letters, gems, roomInfo.uid(), isParty(), remoteIds);
    }

    @Override
    public void sendRoomMultiGift(long count, Gift gift, long receiverId, MultiSend multiSend, Integer orientation, long[] remoteIds, boolean isDifferent) {
        // A count of -2 or 0 takes the all-seats lucky gift path; any other count sends a multi
        // gift.
        if (count == -2L || count == 0L) {
            presenter.sendLuckyGiftToAllSeats(count, gift, receiverId, roomInfo.uid(), multiSend, isParty(), remoteIds);
        } else {
            presenter.sendMultiGift(count, gift, receiverId, multiSend, orientation, roomInfo.uid(), isParty(), isDifferent);
        }
    }

    @Override
    public void sendMessageToUser(long count, String rid, long userId) {
        presenter.followUser(count, rid, userId);
    }

    @Override
    public void onWebPkInfo(WebPkInfo info) {
        if (info != null && info.isValid()) {
            webPkHolder.bindPkInfo(info);
        }
    }

    /**
     * The reward is picked directly only when uid is 0, no upgrade card is needed or one was
     * bought, and the multiplier is 1. Otherwise the reward dialog opens. For example, uid 0 with
     * multiple_times 2 still opens the dialog.
     */
    public void showRoomReward(long uid, RoomRewardInfo info) {
        boolean canPick = uid == 0L;
        canPick = canPick && (!info.pick_need_upgrade_card() || info.is_buy_upgrade_card());
        canPick = canPick && info.multiple_times() == 1;
        if (canPick) {
            presenter.pickUpRoomReward(roomInfo.id(), info);
        } else {
            LiveRewardDialog dialog = LiveRewardDialog.newInstance(roomInfo.id(), info, uid);
            dialog.setCallback(this::onRoomReward);
            dialog.show(getChildFragmentManager(), "LiveRewardDialog");
        }
    }

    @Override
    public void onRoomReward(RoomRewardInfo info) {
        rewardHolder.bindReward(info);
    }

    @Override
    public void showBackpackGuide(Integer seatId) {
        showBackpackGiftGuide(mBackpackGiftGuide, seatId);
    }

    public void pickLuckyBag(LuckyBagInfo bagInfo) {
        presenter.pickLuckyBag(roomInfo.id(), bagInfo.bag_record_id());
    }

    @Override
    public void onLuckyBagResult(LuckyBagResultInfo info) {
        if (luckyBagHolder != null) {
            luckyBagHolder.showEmptyBag();
        }
    }

    @Override
    public void onRecommendTimes(RecommendTimes times) {
        RecommendRoomConfirmDialog dialog = RecommendRoomConfirmDialog.newInstance(times.remaining_times());
        dialog.setCallback(() -> presenter.recommendMyRoom(roomInfo.id()));
        dialog.show(getChildFragmentManager(), "RecommendRoomConfirmDialog");
    }

    @Override
    public void playFestivalAnim(Pair pair) {
        if (festivalAnimView == null) {
            festivalAnimView = (LottieAnimationView) View.inflate(getContext(), R.layout.ui_festival_anim, null);
            ((ViewGroup) getRootView()).addView(festivalAnimView);
        }
        festivalAnimView.loop(true);
        // Old listeners are removed first so a reused view does not run an earlier animation's
        // audio or removal twice.
        festivalAnimView.removeAllAnimatorListeners();
        festivalAnimView.addAnimatorListener(new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                ((ViewGroup) getRootView()).removeView(festivalAnimView);
                festivalAnimView = null;
            }

            @Override
            public void onAnimationStart(Animator animation) {
                File zipFile = (File) pair.second;
                if (zipFile != null) {
                    presenter.playRecordedAudio(zipFile);
                }
            }
        });
        try {
            File svgaFile = (File) pair.first;
            LottieCompositionFactory.fromZipStream(new ZipInputStream(new FileInputStream(svgaFile)), null)
                    .addListener(composition -> {
                        // The composition loads asynchronously, so the view may already have been
                        // removed when it arrives; in that case nothing plays.
                        if (festivalAnimView == null) {
                            return;
                        }
                        festivalAnimView.setComposition(composition);
                        festivalAnimView.playAnimation();
                    });

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAudioPlayFinished() {
    }

    @Override
    public void onShareRoomClick() {
        shareRoom();
    }

}
