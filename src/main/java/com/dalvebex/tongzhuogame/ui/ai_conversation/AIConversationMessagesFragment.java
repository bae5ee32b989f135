/*
 * Runs the chat screen between the user and an AI partner: a reversed message list, a bottom input
 * bar whose toolbar icons open panel dialogs, and one-to-one voice calls with ringtone and speaker
 * control. Sending, loading and call work goes to a ConversationPresenter obtained in initView,
 * which answers through the ConversationView methods implemented here. onCreate registers with
 * EventBus and reads the arguments, and onViewCreated builds the views in a set order and
 * subscribes to messages. onDestroyView and onDestroy hang up and release audio and listeners.
 * Game launches share one message id stored in preferences and report back on request code 1024,
 * while image pickers report back through the OnActivityResult handlers.
 */
package com.dalvebex.tongzhuogame.ui.ai_conversation;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.text.emoji.widget.EmojiEditText;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.utils.ActivityMonitor;
import com.dalvebex.common.utils.datetime.DateUtils;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.common.utils.prefs.PreferenceHelper;
import com.dalvebex.common.utils.prefs.PreferenceUtils;
import com.dalvebex.common.utils.net.NetUtils;
import com.dalvebex.common.utils.net.NoNetworkEvent;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.views.SimpleTextWatcher;
import com.dalvebex.common.views.fallingview.FallingView;
import com.dalvebex.model.call.CallInfo;
import com.dalvebex.model.call.CallTimeInfo;
import com.dalvebex.model.common.CommonApi;
import com.dalvebex.model.common.ImTacitInfo;
import com.dalvebex.model.common.WeshineInfo;
import com.dalvebex.model.emoticon.EmoticonInfo;
import com.dalvebex.model.fights.GameNoticeInfo;
import com.dalvebex.model.game.GameData;
import com.dalvebex.model.game.GameInfo;
import com.dalvebex.model.game.IMCollaborationInfo;
import com.dalvebex.model.game.IMDoudizhuInfo;
import com.dalvebex.model.game.IMDoudizhuUser;
import com.dalvebex.model.game.IMFightInfo;
import com.dalvebex.model.game.MiniCardGameInfo;
import com.dalvebex.model.game.doll.OtherGameData;
import com.dalvebex.model.game_live.ScreenLiveApi;
import com.dalvebex.model.gift.Gift;
import com.dalvebex.model.gift.GiftInfo;
import com.dalvebex.model.group.GroupInfo;
import com.dalvebex.model.group.GroupMembersInfo;
import com.dalvebex.model.group.GroupRankUserInfo;
import com.dalvebex.model.group.types.GroupData;
import com.dalvebex.model.latest_notice.LatestNoticeInfo;
import com.dalvebex.model.red_envelopes.RedEnvelopeSnatchIMInfo;
import com.dalvebex.model.red_envelopes.RedEnvelopesDetailInfo;
import com.dalvebex.model.red_envelopes.RedEnvelopesSnatchResult;
import com.dalvebex.model.statistic.StatisticRepo;
import com.dalvebex.model.statistic.types.IMRecord;
import com.dalvebex.model.user_info.UserInfoApi;
import com.dalvebex.model.user_info.UserRelationStatus;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.model.user_info.types.ResultLocation;
import com.dalvebex.model.user_info.types.UserInfoModel;
import com.dalvebex.model.user_info.types.VipCheck;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.f.AdConfig;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.app.di.AppConfigModule;
import com.dalvebex.tongzhuogame.statistic.ImRecordTracker;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.add_emoticon.AddEmoticonActivity;
import com.dalvebex.tongzhuogame.ui.add_emoticon.EditEmoticonActivity;
import com.dalvebex.tongzhuogame.ui.add_emoticon.EmoticonBrowserActivity;
import com.dalvebex.tongzhuogame.ui.add_friend.AddFriendActivity;
import com.dalvebex.tongzhuogame.ui.ai_conversation.chat.ConversationPresenter;
import com.dalvebex.tongzhuogame.ui.ai_conversation.chat.ConversationView;
import com.dalvebex.tongzhuogame.ui.call_incoming.CallIncomingActivity;
import com.dalvebex.tongzhuogame.ui.call_incoming.CallIncomingManager;
import com.dalvebex.tongzhuogame.ui.dynamic.DynamicActActivity;
import com.dalvebex.tongzhuogame.ui.edit_profile.region.RegionRepository;
import com.dalvebex.tongzhuogame.ui.feed_list.FeedListActivity;
import com.dalvebex.tongzhuogame.ui.group_introduction.GroupIntroductionActivity;
import com.dalvebex.tongzhuogame.ui.group_setting.GroupSettingActivity;
import com.dalvebex.tongzhuogame.ui.group_setting.model.GroupMessage;
import com.dalvebex.tongzhuogame.ui.home.HomeConfig;
import com.dalvebex.tongzhuogame.ui.home.LiveRoomManager;
import com.dalvebex.tongzhuogame.ui.home.holders.TurnState;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.IMConversationMessagesActivity;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.IMGuidFragment;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.IMNoticeHolder;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.contract.ConversationListener;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.ImCpDialog;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.adapters.ConversationAdapter;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.adapters.ShareLiveDelegate;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.di.ConversationComponent;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.emotion.AIEmoticonDialog;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.emotion.EmojiPreviewPopup;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.emotion.EmojiSearchDialog;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.emotion.EmoticonListener;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.emotion.EmoticonPreviewPopup;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.items.CloseIMConversationEvent;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.items.ImageRecallEvent;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.game.GameDialog;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.game.GameSelectListener;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.gif.GifPopupWindow;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.gif.GifSearchController;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.gift.GiftDialog;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.gift.OnGiftSelectedListener;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.image.ImageDialog;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.interact.InteractDialog;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.interact.TacitDialog;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.emoji.EmojiViewModel;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.emoji.EmoticonRepository;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.emoji.EmoticonViewModel;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.BaseMessage;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.CollaborationMessage;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.DoudizhuMessage;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.EmoticonMessage;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.FightInfoMessage;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.FlashImageMessage;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.GiftMessage;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.ImageItemBuilder;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.RedEnvelopeItemBuilder;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.SkinMessage;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.TextMessage;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.IMFileMessage;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.keyboard.ChatInputHelper;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.red_envelope.IMRedEnvelopeDialog;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.voice.AIVoiceInputDialog;
import com.dalvebex.tongzhuogame.ui.im_red_envelope.IMRedEnvelopeActivity;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.VoiceChatFragment;
import com.dalvebex.tongzhuogame.ui.live.message_cache.LuckyGiftQueue;
import com.dalvebex.tongzhuogame.ui.play_claw_doll.PlayClawDollActivity;
import com.dalvebex.tongzhuogame.ui.play_dou_di_zhu.PlayDouDiZhuActivity;
import com.dalvebex.tongzhuogame.ui.play_dou_di_zhu.event.DouDiZhuResultEvent;
import com.dalvebex.tongzhuogame.ui.play_game.event.GameResultEvent;
import com.dalvebex.tongzhuogame.ui.play_game.launch.GameLaunchedEvent;
import com.dalvebex.tongzhuogame.ui.play_game.launch.GameLauncher;
import com.dalvebex.tongzhuogame.ui.preview_flash_image.PreviewFlashImageActivity;
import com.dalvebex.tongzhuogame.ui.profile.AIProfileActivity;
import com.dalvebex.tongzhuogame.ui.profile.ProfileActivity;
import com.dalvebex.tongzhuogame.ui.profile.UserRelationDialog;
import com.dalvebex.tongzhuogame.ui.relationship.model.FollowChangeEvent;
import com.dalvebex.tongzhuogame.ui.report_user.ReportUserActivity;
import com.dalvebex.tongzhuogame.ui.view_big_image.ViewBigImageActivity;
import com.dalvebex.tongzhuogame.ui.edit_profile.entity.FeatureData;
import com.dalvebex.tongzhuogame.utils.AccountRestrictions;
import com.dalvebex.tongzhuogame.utils.ActivityLauncher;
import com.dalvebex.tongzhuogame.utils.ActivityUtils;
import com.dalvebex.tongzhuogame.utils.ClickThrottle;
import com.dalvebex.tongzhuogame.utils.CopyUtils;
import com.dalvebex.tongzhuogame.utils.DatePeriodChecker;
import com.dalvebex.tongzhuogame.utils.DeepLinkRouter;
import com.dalvebex.tongzhuogame.utils.GifSizeFilter;
import com.dalvebex.tongzhuogame.utils.EventTracker;
import com.dalvebex.tongzhuogame.utils.MatisseGlideEngine;
import com.dalvebex.tongzhuogame.utils.PermissionDialogs;
import com.dalvebex.tongzhuogame.utils.RateLimitUtils;
import com.dalvebex.tongzhuogame.utils.SoundEffectPlayer;
import com.dalvebex.tongzhuogame.utils.cache.GameResourceCache;
import com.dalvebex.tongzhuogame.utils.location.LocationProvider;
import com.dalvebex.tongzhuogame.utils.widget.CustomDialog;
import com.dalvebex.tongzhuogame.utils.widget.TipsFragment;
import com.dalvebex.tongzhuogame.utils.widget.WebUrls;
import com.dalvebex.tongzhuogame.utils.widget.bottommenu.BottomMenuFragment;
import com.dalvebex.tongzhuogame.utils.widget.bottommenu.MenuItemFactory;
import com.dalvebex.tongzhuogame.utils.widget.calldialog.DoudizhuCountDownDialog;
import com.dalvebex.tongzhuogame.utils.widget.calldialog.FightCountDownDialog;
import com.dalvebex.tongzhuogame.utils.widget.calldialog.InCallingDialog;
import com.dalvebex.tongzhuogame.utils.widget.calldialog.ReceiveCallDialog;
import com.dalvebex.tongzhuogame.utils.widget.calldialog.SendCallDialog;
import com.dalvebex.tongzhuogame.utils.widget.giftanim.GiftAnimationView;
import com.dalvebex.tongzhuogame.utils.widget.opdialog.IMOperationDialog;
import com.dalvebex.tongzhuogame.ws.messages.DouDiZhuData;
import com.dalvebex.tongzhuogame.ws.messages.FightData;
import com.dalvebex.tongzhuogame.ws.messages.GiftData;
import com.dalvebex.tongzhuogame.ws.messages.MatchUser;

import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import app.chat.call.ImConversationApi;
import app.chat.call.IncomingCallManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Named;


import onactivityresult.ActivityResult;
import onactivityresult.OnActivityResult;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import timber.log.Timber;
import rx.functions.Action0;
import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;
import org.threeten.bp.ZonedDateTime;

/**
 * Implements many listener interfaces, so the adapter, the panel dialogs, the call dialogs and the
 * presenter all call back into this one object. None of those callbacks can run before initView
 * has injected the fields and set the presenter.
 */
public class AIConversationMessagesFragment extends BaseFragment<ConversationView, ConversationPresenter>
        implements ConversationView, ConversationAdapter.ConversationListener, AIVoiceInputDialog.AIVoiceInputListener,
        OnGiftSelectedListener, EmoticonListener, GameSelectListener, SendCallDialog.SendCallListener, ReceiveCallDialog.ReceiveCallListener,
        InCallingDialog.InCallingListener, FightCountDownDialog.OnMatchConfirmListener, IMOperationDialog.OnBackListener
        , IMGuidFragment.GuideListener, ImageDialog.ImageActionListener, EmojiSearchDialog.OnEmojiSelectListener, GifPopupWindow.OnGifSelectedListener
        , ShareLiveDelegate.LiveActionListener, DoudizhuCountDownDialog.OnCountDownFinishListener, InteractDialog.InteractActionListener,
        AIReplyTipsDialog.TipSelectionListener, ConversationListener {

    /**
     * Marks a call without an order id. startCall, onAccepted and showReceiveCall check for the
     * same value by writing -1 directly.
     */
    public static final int NO_ORDER_ID = -1;
    /**
     * Delay in milliseconds used by scrollToBottom. The scroll is posted instead of run at once,
     * so it happens after the list update that triggered it.
     */
    private static final int SCROLL_DELAY = 25;

    /**
     * Event type codes for trackNormalMessage. Other calls pass the raw values 1, 7 and 8
     * directly.
     */
    private static final int MSG_TYPE_ZERO = 0;
    private static final int MSG_TYPE_TWO = 0x2;
    private static final int MSG_TYPE_THREE = 0x3;
    private static final int MSG_TYPE_FOUR = 0x4;
    private static final int MSG_TYPE_FIVE = 0x5;
    private static final int MSG_TYPE_SIX = 0x6;

    /**
     * Minimum gap between outgoing calls, which is one minute. makeCall compares it with
     * lastCallTime. For example, a second call 45 000 ms after the first is refused unless the
     * debug flag is on.
     */
    private static final int CALL_INTERVAL_MS = 60000;
    private static final int MAX_RETRY = 0x1e;
    /**
     * Fallback call-server address. The first placeholder takes a host and the second takes the
     * room id. startFightGame uses it only when the fight data has no server_url.
     */
    private static final String FIGHT_SERVER_URL_FORMAT = "wss://%s/rooms/%s";

    /**
     * Process-wide flag shared by every instance. It is set when a call connects and cleared by
     * leaveChat and releaseHolders. It can be read without an instance through isChatOpen.
     */
    private static boolean aiChatOpen;
    private static int[] GUIDE_KEY_IDS = {
            R.string.im_guid_key_1, R.string.im_guid_key_2, R.string.im_guid_key_3,
            R.string.im_guid_key_4, R.string.im_guid_key_5, R.string.im_guid_key_6,
            R.string.im_guid_key_7, R.string.im_guid_key_8, R.string.im_guid_key_9,
            R.string.im_guid_key_10, R.string.im_guid_key_11, R.string.im_guid_key_12,
            R.string.im_guid_key_13, R.string.im_guid_key_14, R.string.im_guid_key_15,
            R.string.im_guid_key_16, R.string.im_guid_key_17, R.string.im_guid_key_18,
            R.string.im_guid_key_19, R.string.im_guid_key_20, R.string.im_guid_key_21,
            R.string.im_guid_key_22, R.string.im_guid_key_23, R.string.im_guid_key_24,
    };

    @BindView(R.id.container) FrameLayout mContainer;

    @BindView(R.id.bottom_menu) RelativeLayout mBottomMenu;
    @BindView(R.id.opInput) protected EmojiEditText mOpInput;
    @BindView(R.id.opSend) Button mOpSend;
    @BindView(R.id.opVoice) ImageView mOpVoice;
    @BindView(R.id.opEmoticon) ImageView mOpEmotion;
    @BindView(R.id.opAiReply) ImageView mOpAiReply;

    @BindView(R.id.mBottomContainer) FrameLayout mBottomContainer;
    @BindView(R.id.mGiftAnimLayer2) GiftAnimationView mGiftAnimLayer2;
    @BindView(R.id.rvMessages) RecyclerView mRvMessages;
    @BindView(R.id.mGretingsStub) ViewStub mGretingsStub;
    @BindView(R.id.mFvRibbon) ViewStub mFvRibbon;

    @BindView(R.id.mSpecialGiftView) LottieAnimationView mSpecialGiftView;

    /**
     * Injected in initView. conversationId must hold a decimal number, because many methods pass
     * it to Long.parseLong, which throws NumberFormatException otherwise.
     */
    @Inject @Named("conversationId") public String conversationId;
    @Inject @Named("toname") String toName;
    @Inject @Named("toavatar") String toAvatar;
    /**
     * Background image taken from the arguments and handed to the title holder.
     */
    String bgImage;

    @Inject EventBus eventBus;
    @Inject Resources resources;
    @Inject public ImConversationApi imConversationApi;
    @Inject Gson gson;
    @Inject NetUtils netUtils;
    @Inject DeepLinkRouter urlRouter;
    @Inject CommonApi commonApi;
    @Inject UserInfoApi userInfoApi;
    @Inject StatisticRepo statisticRepo;
    @Inject ScreenLiveApi screenLiveApi;
    @Inject RegionRepository regionRepository;
    @Inject LocationProvider locationProvider;
    @Inject UserRepo userRepo;

    /**
     * Reverse vertical layout set up in initMessageList, so adapter position 0 sits at the bottom
     * of the screen.
     */
    private LinearLayoutManager layoutManager;
    private ConversationAdapter messageAdapter;

    private ChatInputHelper inputHelper;
    /**
     * Load-more attacher from the mugen library. showMessages starts it only when a non-empty list
     * arrives.
     */
    private com.mugen.attachers.BaseAttacher loadMoreHelper;

    private GifSearchController gifSearchController;
    private IMNoticeHolder noticeHolder;
    private AIIMTitleHolder titleHolder;

    /**
     * True while a load-more request is in flight. It is set in onLoadMore and cleared when
     * showMessages or showMoreMessages delivers a list, so the attacher does not fire again in the
     * meantime.
     */
    private boolean loadingMore = false;
    private boolean greetAllowedFlag = false;

    private String aiId;

    /**
     * Set by leaveChat, so onDestroy does not hang up and unregister the call listener a second
     * time.
     */
    private boolean keepCallAlive;
    private boolean callEnabled;
    /**
     * Set in onDestroyView. Once it is set, onCallStopped also posts the start turn state and
     * finishes the activity.
     */
    private boolean isLeaving;

    private ArrayList<String> pendingIds = new ArrayList<>();
    private boolean pendingFlag = false;
    ImageView tipImage;
    FallingView fallingView;

    private IMGuidFragment guidFragment;
    private GameInfo pendingGame;
    private IMCollaborationInfo pendingCollaboration;
    private IMFightInfo pendingFightInfo;
    /**
     * Keeps onIncomingCall from stacking receive dialogs. It is cleared whenever the receive
     * dialog closes or an invite is withdrawn.
     */
    private boolean receiveDialogShown = false;
    /**
     * Set by onPeerOffline. While it is true, showConnectError keeps the ringtone and the send
     * dialog, and onCallDismissed skips the hang-up and then resets the flag.
     */
    private boolean peerNotOnline = false;
    /**
     * Block flags written by setBlockState. handleBlockedState reads them before calls and game
     * actions.
     */
    private boolean peerBlockedMe = false;
    private boolean iBlockedPeer = false;
    private GroupData groupInfo;
    /**
     * Current mute and speaker choices. They are replayed into the in-call dialog whenever it is
     * shown or the headset changes, and onDialogDismissed resets them to unmuted with the speaker
     * on.
     */
    private boolean muted = false;
    private boolean speakerOn = true;
    private boolean greetAllowed = true;
    /**
     * Set to true by onAllMessagesLoaded and returned as hasLoadedAllItems. Once it is true, the
     * load-more attacher stops requesting pages.
     */
    private boolean hasMoreMessages = false;
    private boolean gameGuideSeen = true;
    private boolean guideFlag = true;
    private boolean micGuideSeen = true;
    private SendCallDialog sendCallDialog;
    private ReceiveCallDialog receiveCallDialog;
    private FightCountDownDialog fightCountDownDialog;
    private InCallingDialog inCallingDialog;
    private SoundEffectPlayer ringtonePlayer;
    /**
     * Time in epoch milliseconds of the last call started here. It is also saved in preferences,
     * and restoreLastCallTime reads it back.
     */
    private long lastCallTime = 0L;
    public String restartType;

    /**
     * Ensures postGreetCount runs at most once per fragment instance.
     */
    private boolean greetRecorded = false;

    public int fromType;
    public String channel;
    public String beginFrom;
    public boolean isGroup;
    public boolean shouldRecordGreet;
    public int orderId;

    /**
     * Set by markSayHi. The next tracked text, normal message or gift also logs one say_hi event
     * and clears the flag, so each mark produces exactly one say_hi.
     */
    private boolean sayHiPending = false;
    private AudioManager audioManager;
    private GameDialog gameDialog;
    private ImageDialog imageDialog;
    private GiftDialog giftDialog;
    private TTFullScreenVideoAd fullScreenAd;

    private InteractDialog interactDialog;
    private EmoticonPreviewPopup textPopup;
    private EmojiPreviewPopup emojiPopup;

    /**
     * Toolbar icon whose panel is open, or null when no panel is shown. toggleToolbarButton keeps
     * it in step with the icon's selected state.
     */
    @Nullable
    private View selectedView;

    private AIVoiceInputDialog voiceInputDialog;
    private AIEmoticonDialog emoticonDialog;
    private GifPopupWindow gifPanel;
    /**
     * Name map returned by getGroupRoles. setUserNames refills this same instance.
     */
    private Map<Long, String> userNames;
    private LuckyGiftQueue specialGiftPlayer;
    private AIReplyTipsDialog aiReplyTipsDialog;
    /**
     * True between onRecordStart and onVoiceRecorded. isRecording reports it.
     */
    private boolean recording;

    /**
     * Reacts to headset plug broadcasts. The platform sends a state extra of 0 on unplug, so
     * unplugging during a non-idle call turns the speaker on and plugging in turns it off. A
     * visible in-call dialog is then refreshed with the stored mute and speaker flags.
     */
    private final BroadcastReceiver headsetReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(Intent.ACTION_HEADSET_PLUG)) {
                if (intent.hasExtra("state")) {
                    int state = intent.getIntExtra("state", 0);
                    if (AppLike.getImCallManager().getCallState() != CallIncomingManager.STATE_IDLE) {
                        onHandsfreeChanged(state == 0 ? true : false);
                    }
                    if (inCallingDialog != null && inCallingDialog.isVisible()) {
                        inCallingDialog.setMuteAndHandsfree(muted, speakerOn);
                    }
                }
            }
        }
    };

    /**
     * Static accessor for aiChatOpen, usable without an instance.
     */
    public static boolean isChatOpen() {
        return aiChatOpen;
    }

    /**
     * Only aiId and bgImage are put into the arguments. readArguments also reads other keys, and
     * those get Bundle defaults: 0 for ints, false for booleans and null for strings. So a
     * fragment built here has isGroup false and channel null.
     */
    public static AIConversationMessagesFragment newInstance(String aiId, String bgImage) {
        AIConversationMessagesFragment fragment = new AIConversationMessagesFragment();
        Bundle bundle = new Bundle();
        bundle.putString("aiId", aiId);
        bundle.putString("bgImage", bgImage);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Both objects use the application context, so neither holds the activity. onViewCreated calls
     * this near its end, and the call methods dereference both fields.
     */
    private void initAudio() {
        audioManager = (AudioManager) getContext().getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        ringtonePlayer = new SoundEffectPlayer(getContext().getApplicationContext());
    }

    private boolean isCallIdle() {
        return AppLike.getImCallManager().getCallState() == CallIncomingManager.STATE_IDLE;
    }

    /**
     * The cooldown is tied to the last person called. The stored time is restored only when that
     * person is this conversation, so any other chat starts with lastCallTime 0 and no cooldown.
     */
    private void restoreLastCallTime() {
        String lastCallPerson = PreferenceUtils.get("LAST_CALL_PERSION", "");
        if (TextUtils.isEmpty(lastCallPerson)) return;
        if (TextUtils.equals(lastCallPerson, conversationId)) {
            lastCallTime = PreferenceUtils.getLong("LAST_CALL_TIME", 0L);
        }
    }

    /**
     * Routes audio to the earpiece by turning the speaker off and keeping communication mode.
     * Failures from the audio service are printed and ignored.
     */
    protected void restoreAudioMode() {
        try {
            if (audioManager != null) {
                if (audioManager.isSpeakerphoneOn()) {
                    audioManager.setSpeakerphoneOn(false);
                }
                audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
                audioManager.isWiredHeadsetOn();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Routes audio to the speaker for hands-free use. It sets the same mode as restoreAudioMode;
     * only the speaker state differs.
     */
    protected void resetSpeakerAfterCall() {
        try {
            if (!audioManager.isSpeakerphoneOn()) {
                audioManager.setSpeakerphoneOn(true);
            }
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts the constant first, so a null channel returns false instead of throwing.
     */
    private boolean isMatchChannel() {
        return "match".equals(channel);
    }

    /**
     * First closes any open toolbar panel, and stops if either side has blocked the other. It then
     * asks for microphone and storage permission; if these are refused, a settings dialog is shown
     * instead of placing the call.
     */
    private void requestVoiceCall(int orderId) {
        toggleToolbarButton(selectedView);

        if (handleBlockedState()) return;

        addSubscription(new RxPermissions(getActivity())
                .request("android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE")
                .subscribe(granted -> {
                    if (granted) {
                        startCall(orderId);
                    } else {
                        PermissionDialogs.showGoSettingDialog(getActivity(),
                                R.string.voice_call_request_permission_fail, getChildFragmentManager());
                    }
                }, RxUtils.IgnoreErrorProcessor));
    }

    /**
     * Sends the location only when both location permissions are granted. A refusal is dropped
     * silently.
     */
    private void requestLocationPermission() {
        addSubscription(new RxPermissions(getActivity())
                .request("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")
                .subscribe(granted -> {
                    if (granted) {
                        sendLocation();
                    }
                }, RxUtils.IgnoreErrorProcessor));
    }

    private void requestAutoCall() {
        startAutoCall();
    }

    /**
     * Same flow as startCall, but with an auto-call CallInfo, no ringtone and no message tracking.
     * It still records the cooldown time and the person called.
     */
    private void startAutoCall() {
        if (isCallIdle()) {
            audioManager.setMode(AudioManager.MODE_RINGTONE);
            audioManager.setSpeakerphoneOn(true);

            CallInfo callInfo = CallInfo.createAutoCallInfo();
            runOnPresenter(() -> {
                presenter.startCall(callInfo);
                lastCallTime = System.currentTimeMillis();
                PreferenceUtils.put("LAST_CALL_PERSION", conversationId);
                PreferenceUtils.put("LAST_CALL_TIME", lastCallTime);
            });
        } else {
            ToastUtils.show(R.string.please_try_later);
        }
    }

    /**
     * Switches to ringtone mode on the speaker, then accepts as if the user tapped accept with no
     * order id, so the presenter's current order id is kept.
     */
    private void startSpeakerCall() {
        audioManager.setMode(AudioManager.MODE_RINGTONE);
        try {
            audioManager.setSpeakerphoneOn(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        onAccepted(-1);
    }

    /**
     * Starts only when the global call manager is idle. An orderId of -1 builds a CallInfo without
     * an order; any other value, such as 42, goes to CallInfo.create(42). The start time and
     * callee are saved so restoreLastCallTime can enforce the one-minute gap after the screen is
     * recreated.
     */
    private void startCall(int orderId) {
        if (isCallIdle()) {
            audioManager.setMode(AudioManager.MODE_RINGTONE);
            audioManager.setSpeakerphoneOn(true);

            ringtonePlayer.play();
            CallInfo callInfo;
            if (orderId != -1) {
                callInfo = CallInfo.create(orderId);
            } else {
                callInfo = CallInfo.create();
            }

            runOnPresenter(() -> {
                presenter.startCall(callInfo);
                trackNormalMessage(MSG_TYPE_THREE, (Integer) null);
                lastCallTime = System.currentTimeMillis();
                PreferenceUtils.put("LAST_CALL_PERSION", conversationId);
                PreferenceUtils.put("LAST_CALL_TIME", lastCallTime);
            });
        } else {
            ToastUtils.show(R.string.please_try_later);
        }
    }

    /**
     * Loads a full-screen ad through the ad SDK, but only when ads are enabled and the fragment is
     * attached. Only the cached-with-ad callback keeps the ad; errors and the other callbacks just
     * log. releaseHolders later destroys the kept ad's mediation manager.
     */
    private void loadFullScreenAd() {
        if (!isAdded()) {
            return;
        }
        if (AdConfig.isAdEnabled()) {
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(getResources().getString(R.string.toutiao_ad_insert_juhe))
                    .setExpressViewAcceptedSize(500.0f, 960.0f)
                    .setUserID(String.valueOf(AppLike.selfUid()))
                    .setSupportDeepLink(true)
                    .setMediationAdSlot(new MediationAdSlot.Builder().setMuted(true).setBidNotify(true).build())
                    .setOrientation(TTAdConstant.VERTICAL)
                    .build();
            AdConfig.getAdManager().createAdNative(getContext())
                    .loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
                        @Override
                        public void onError(int code, String message) {
                            Timber.e(code + "插屏广告加载失败: " + message);
                        }

                        @Override
                        public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                            Timber.d("插屏广告加载完成", new Object[0]);
                        }

                        @Override
                        public void onFullScreenVideoCached() {
                            Timber.d("插屏广告缓存完成", new Object[0]);
                        }

                        @Override
                        public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                            fullScreenAd = ad;
                        }
                    });
        }
    }

    /**
     * Wires the voice, emoticon and AI reply icons. Every tap first passes the account restriction
     * check with the current user's info, and only then toggles the matching panel.
     */
    private void setupInputButtons() {

        addClickListener(mOpVoice, view -> AccountRestrictions.runIfNotRestricted(getContext(), getChildFragmentManager(), AppLike.selfInfo(), this::onVoiceClick));

        addClickListener(mOpEmotion, view -> AccountRestrictions.runIfNotRestricted(getContext(), getChildFragmentManager(), AppLike.selfInfo(), this::toggleEmotion));

        addClickListener(mOpAiReply, view -> AccountRestrictions.runIfNotRestricted(getContext(), getChildFragmentManager(), AppLike.selfInfo(), () -> {
            toggleToolbarButton(mOpAiReply);
        }));
    }

    /**
     * Shows at most once per stored flag: the flag for this conversation is removed before the
     * ribbon shows.
     */
    private void checkBirthdayRibbon() {
        if (PreferenceUtils.getBoolean("birthday_" + conversationId, false)) {
            PreferenceUtils.remove("birthday_" + conversationId);
            showBirthdayRibbon();
        }
    }

    /**
     * A ViewStub can be inflated only once, so the falling view is built on first use and later
     * only made visible again. A three-second timer stops it, and the isAdded check makes the
     * timer do nothing once the fragment is detached.
     */
    private void showBirthdayRibbon() {
        if (fallingView == null) {
            fallingView = new FallingView.Builder((FallingView) mFvRibbon.inflate())
                    .setImageRes(R.drawable.birthday_icon)
                    .build();
            fallingView.setDelay(100);
            fallingView.setDensity(10);
        } else {
            fallingView.setVisibility(View.VISIBLE);
        }

        fallingView.startFalling();

        addSubscription(Observable.timer(3L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> {
                    if (isAdded() && fallingView != null) {
                        fallingView.stopFalling();
                        fallingView.setVisibility(View.GONE);
                    }
                }, RxUtils.IgnoreErrorProcessor));
    }

    /**
     * Example: with lastCallTime at 10 000 and now at 50 000, the gap is 40 000 ms, below the 60
     * 000 limit, so a warning toast shows instead of the dialog.
     */
    private void makeCall() {
        if ((System.currentTimeMillis() - lastCallTime > CALL_INTERVAL_MS) || AppConfigModule.IS_DEBUG) {
            showSendCallDialog();
        } else {
            ToastUtils.showWarning(R.string.im_make_call_double_tips);
        }
    }

    /**
     * Unmutes the microphone, then adds the send dialog once. The dialog keeps the name and avatar
     * from the time it was created, and creating it parses conversationId as a long.
     */
    private void showSendCallDialog() {
        if (audioManager.isMicrophoneMute()) {
            audioManager.setMicrophoneMute(false);
        }
        if (sendCallDialog == null) {
            sendCallDialog = SendCallDialog.newInstance(Long.parseLong(conversationId), toName, toAvatar);
        }
        if (!sendCallDialog.isAdded()) {
            handleTransaction(getChildFragmentManager().beginTransaction().add(sendCallDialog, "SendCallDialog"));
        }
    }

    private void dismissGiftOperationDialog() {
        if (giftDialog != null && giftDialog.isDialogShowing()) {
            giftDialog.dismissAllowingStateLoss();
        }
    }

    /**
     * Also resets the gif search controller's sequence; restoreDraft does the opposite and bumps
     * it.
     */
    private void clearInput() {
        mOpInput.setText("");
        gifSearchController.resetSeq();
    }

    /**
     * Reuses one dialog instance and does nothing if it is already added. The order id, mute and
     * speaker state are pushed before the add, so the dialog opens showing the current call.
     */
    private void showInCallingDialog() {
        if (inCallingDialog == null) {
            inCallingDialog = InCallingDialog.newInstance(toName, toAvatar);
        } else {
            if (inCallingDialog.isAdded()) return;
        }
        inCallingDialog.setCallOrderId(presenter.getCallOrderId());
        inCallingDialog.setButtonStates(muted, speakerOn);
        handleTransaction(getChildFragmentManager().beginTransaction()
                .add(inCallingDialog, "InCallingDialog"));
    }

    /**
     * Closes any open panel, shows the receive dialog with the given order id, and rings on the
     * speaker. The guard against showing the dialog twice lives in onIncomingCall, not here.
     */
    private void showReceiveCall(int orderId) {
        toggleToolbarButton(selectedView);
        if (receiveCallDialog == null) {
            receiveCallDialog = ReceiveCallDialog.newInstance(toName, toAvatar);
        }
        receiveCallDialog.setCallOrderId(orderId);
        handleTransaction(getChildFragmentManager().beginTransaction()
                .add(receiveCallDialog, "mReceiveCallDialog"));
        audioManager.setMode(AudioManager.MODE_RINGTONE);
        audioManager.setSpeakerphoneOn(true);
        ringtonePlayer.play();
    }

    private void dismissGameOperationDialog() {
        if (gameDialog != null && gameDialog.isDialogShowing()) {
            gameDialog.dismissAllowingStateLoss();
        }
    }

    /**
     * Resets receiveDialogShown only when the dialog was actually showing.
     */
    private void dismissReceiveCallDialog() {
        if (receiveCallDialog != null && receiveCallDialog.isDialogShowing()) {
            receiveCallDialog.dismissAllowingStateLoss();
            receiveDialogShown = false;
        }
    }

    /**
     * The helper owns the bottom panel and the keyboard. On hide it clears the selected toolbar
     * icon, closes the gif popup and shows the title banner again in one-to-one chats. On show it
     * closes the gif popup and scrolls to the newest message. Both listeners use
     * gifSearchController and titleHolder, which onViewCreated creates earlier.
     */
    private void initInputHelper() {
        inputHelper = new ChatInputHelper.Builder(getActivity())
                .setMessageContainer(mRvMessages)
                .setInputLayout(mBottomContainer)
                .setEditText(mOpInput)
                .setFragmentManager(getChildFragmentManager())
                .setHideListener(() -> {
                    if (null != selectedView) {
                        selectedView.setSelected(false);
                        selectedView = null;
                    }
                    gifSearchController.dismissPopup();
                    if (!isGroup) {
                        titleHolder.setBannerVisibility(0);
                    }
                })
                .setShowListener(() -> {
                    gifSearchController.dismissPopup();
                    scrollToBottom();
                })
                .build();
    }

    /**
     * Single-image picker for adding a custom emoticon, gated on storage permission. Its result
     * comes back on request code 2 to onAddEmoticonResult.
     */
    private void requestPickImage() {
        addSubscription(new RxPermissions(getActivity())
                .request("android.permission.WRITE_EXTERNAL_STORAGE")
                .subscribe(granted -> {
                    if (granted) {
                        Matisse.from(this)
                                .choose(MimeType.of(MimeType.BMP, MimeType.GIF, MimeType.JPEG, MimeType.PNG))
                                .theme(R.style.Matisse_Dalvebex)
                                .addFilter(new GifSizeFilter())
                                .maxSelectable(1)
                                .spanCount(3)
                                .thumbnailScale(0.85f)
                                .showPreview(false)
                                .originalEnable(false)
                                .autoHideToolbarOnSingleTap(true)
                                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                                .imageEngine(new MatisseGlideEngine())
                                .forResult(2);
                    } else {
                        PermissionDialogs.showGoSettingDialog(getContext(), R.string.save_image_request_storage_permission_fail, getChildFragmentManager());
                    }
                }, RxUtils.IgnoreErrorProcessor));
    }

    /**
     * Picks up to nine images, with camera capture and preview. Results return on request code 5
     * to onFlashImageResult, which sends them as custom images.
     */
    private void pickImages() {
        Matisse.from(this)
                .choose(MimeType.of(MimeType.BMP, MimeType.GIF, MimeType.JPEG, MimeType.PNG))
                .theme(R.style.Matisse_Dalvebex)
                .addFilter(new GifSizeFilter())
                .maxSelectable(9)
                .spanCount(3)
                .countable(true)
                .thumbnailScale(0.85f)
                .showPreview(true)
                .originalEnable(false)
                .autoHideToolbarOnSingleTap(true)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "com.dalvebex.tongzhuogame.matisse"))
                .imageEngine(new MatisseGlideEngine())
                .forResult(5);
    }

    /**
     * Picks up to nine images without the GIF size filter. Results return on request code 0 to
     * onSendImageFromGalleryResult.
     */
    private void pickMedia() {
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .theme(R.style.Matisse_Dalvebex)
                .maxSelectable(9)
                .spanCount(3)
                .countable(true)
                .thumbnailScale(0.85f)
                .autoHideToolbarOnSingleTap(true)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "com.dalvebex.tongzhuogame.matisse"))
                .imageEngine(new MatisseGlideEngine())
                .forResult(0);
    }

    /**
     * The stored value defaults to true, so the game guide appears only when the preference was
     * explicitly saved as false. Writing true first makes it a one-time guide. Showing it after
     * state has been saved throws, which is logged and ignored. Guide flags are loaded from the
     * presenter in every case.
     */
    private void showGameGuide() {
        gameGuideSeen = PreferenceHelper.get("GUIDE_GAME", true);
        if (!gameGuideSeen) {
            PreferenceHelper.put("GUIDE_GAME", true);
            guidFragment = IMGuidFragment.newInstance(IMGuidFragment.TYPE_GAME, this);
            try {
                guidFragment.show(getChildFragmentManager(), "gameGuide");
            } catch (Exception e) {
                Timber.e("Can not perform this action after onSaveInstanceState");
            }
        }
        presenter.loadGuideFlags();
    }

    /**
     * Enables send only when the text is non-blank after trimming. For example, three spaces leave
     * the button disabled.
     */
    private void addInputWatcher() {
        mOpInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    mOpSend.setEnabled(true);
                } else {
                    mOpSend.setEnabled(false);
                }
            }
        });
    }

    /**
     * Wires paging: onLoadMore asks the presenter for older messages and marks loading.
     * hasLoadedAllItems and isLoading hold off further requests until a page arrives or the end is
     * reported.
     */
    private void initLoadMore() {
        loadMoreHelper = com.mugen.Mugen.with(mRvMessages, new com.mugen.MugenCallbacks() {

            @Override
            public void onLoadMore() {
                presenter.loadMoreMessages();
                loadingMore = true;
            }

            @Override
            public boolean hasLoadedAllItems() {
                return hasMoreMessages;
            }

            @Override
            public boolean isLoading() {
                return loadingMore;
            }
        });
    }

    /**
     * Touching the list closes the panel and the game and gift dialogs. The listener returns
     * false, so the touch still scrolls. The layout is reversed and stacked from the end, so
     * position 0 is the newest message at the bottom. Change animations are off, so updated rows
     * are rebound without a cross-fade.
     */
    private void initMessageList() {
        mRvMessages.setOnTouchListener((v, event) -> {
            inputHelper.dismissPanel();
            dismissGameOperationDialog();
            dismissGiftOperationDialog();
            return false;
        });
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, true);
        layoutManager.setStackFromEnd(true);
        mRvMessages.setLayoutManager(layoutManager);
        messageAdapter = new ConversationAdapter(isGroup, this, resources, imConversationApi, gson, regionRepository, userInfoApi, urlRouter, statisticRepo, userRepo);
        mRvMessages.setAdapter(messageAdapter);
        ((SimpleItemAnimator) mRvMessages.getItemAnimator()).setSupportsChangeAnimations(false);

        initLoadMore();
        addInputWatcher();

        specialGiftPlayer = new LuckyGiftQueue(mSpecialGiftView);
    }

    /**
     * With the reversed layout, position 0 at offset 0 is the bottom of the chat. An empty adapter
     * is skipped.
     */
    private void scrollToBottom() {
        mRvMessages.postDelayed(() -> {
            if (messageAdapter.getItemCount() > 0) {
                layoutManager.scrollToPositionWithOffset(0, 0);
            }
        }, SCROLL_DELAY);
    }

    /**
     * Back action from the host activity. It closes an open panel and any game or gift dialog.
     */
    @Override
    public void onBack() {
        if (selectedView != null) {
            toggleToolbarButton(selectedView);
        }
        dismissGameOperationDialog();
        dismissGiftOperationDialog();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ai_imconversation_messages;
    }

    /**
     * Sends the match heart and plays the heart animation locally. It also follows the peer, but
     * only while callEnabled is false.
     */
    public void sendHeart() {
        presenter.sendMatchHeart();
        if (!callEnabled) {
            presenter.followUser("match_heart", toName);
        }
        mGiftAnimLayer2.enqueue("https://static.chatgame.example/promotions/im_heart.webp", false);
    }

    public void sendEnterTip() {
        presenter.followUser("chat", toName);
    }

    public void sendRejectedTip() {
        presenter.appendMessage(resources.getString(R.string.im_been_rejected, AppLike.selfName()));
    }

    public void sendCallCancelTip() {
        presenter.appendMessage(resources.getString(R.string.im_call_cancel, AppLike.selfName()));
    }

    /**
     * Tracks every sent text. If a say-hi mark is pending, it adds one say_hi event, carrying the
     * group id when group data is known, and then clears the mark.
     */
    public void sendTextTrack(String text) {
        AppLike.getTrackManager().trackEvent("chat_message", gson.toJson(IMRecord.recordSendGame(Long.parseLong
                (conversationId), IMRecord.getRefer(channel), text, null)));
        if (sayHiPending) {
            AppLike.getTrackManager().trackEvent("say_hi", gson.toJson(IMRecord.recordSendGame(Long.parseLong
                    (conversationId), IMRecord.getRefer(channel), text, groupInfo != null ? Long.valueOf(groupInfo.group_id()) : null)));
            sayHiPending = false;
        }
    }

    @Subscribe
    public void onStartGame(GameLaunchedEvent event) {
    }

    /**
     * Injects the fields and takes the presenter from the conversation component. Every injected
     * field, including conversationId, is unset before this runs.
     */
    @Override
    protected void initView() {
        ConversationComponent component = getComponent(ConversationComponent.class);
        component.inject(this);
        presenter = component.getAIConversationHandler();
    }

    /**
     * Registers as the back listener only when the host is the AI conversation activity.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof AIConversationMessagesActivity) {
            ((AIConversationMessagesActivity) activity).setBackListener(this);
        }
    }

    public void toggleEmotion() {
        toggleToolbarButton(mOpEmotion);
    }

    /**
     * Refuses voice input during a call. If both permissions are already held, the panel toggles
     * at once. Otherwise they are requested, and a refusal shows the settings dialog.
     */
    public void onVoiceClick() {
        if (!isCallIdle()) {
            ToastUtils.show(R.string.im_calling_tip);
            return;
        }
        if (PermissionDialogs.hasAllPermissions(getContext(),
                new String[]{"android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE"})) {
            toggleToolbarButton(mOpVoice);
        } else {
            addSubscription(new RxPermissions(getActivity())
                    .request("android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE")
                    .subscribe(granted -> {
                        if (granted) {
                            toggleToolbarButton(mOpVoice);
                        } else {
                            PermissionDialogs.showGoSettingDialog(getContext(), R.string.send_audio_request_permission_fail, getChildFragmentManager());
                        }
                    }, RxUtils.IgnoreErrorProcessor));
        }
    }

    /**
     * Registers with the default EventBus here and unregisters in onDestroy, so the subscriber
     * methods receive events for the whole fragment lifetime.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        readArguments(getArguments());
    }

    void readArguments(Bundle bundle) {
        fromType = bundle.getInt("mFromType");
        shouldRecordGreet = bundle.getBoolean("mShouldRecordGreet");
        restartType = bundle.getString("restartType");
        isGroup = bundle.getBoolean("mIsGroup");
        channel = bundle.getString("mChannel");
        beginFrom = bundle.getString("mBeginFrom");
        restartType = bundle.getString("restartType");
        orderId = bundle.getInt("orderId");
        aiId = bundle.getString("aiId");
        bgImage = bundle.getString("bgImage");
    }

    /**
     * Setup order matters. The title holder and gif controller are created before the input
     * helper, whose hide and show listeners use them. The adapter exists before the presenter
     * subscribes to messages, so callbacks such as showMessages find it. The call listener is
     * registered only in one-to-one chats, and only the match channel joins the match.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImRecordTracker.begin(Long.parseLong(conversationId), beginFrom);
        initTitleAndBottomMenu(view);
        trackEntry(null);
        checkBirthdayRibbon();
        restoreLastCallTime();
        initMessageList();
        initInputHelper();
        presenter.applyConversationExtField();
        presenter.subscribeMessages();
        showGameGuide();
        setupInputButtons();
        presenter.refreshUserInfo();
        initAudio();
        if (!isGroup) {
            presenter.registerCallListener();
        }
        if (isMatchChannel()) {
            presenter.joinMatch();
        }
        urlRouter.setLiveApi(screenLiveApi);
    }

    private void initTitleAndBottomMenu(View view) {
        titleHolder = new AIIMTitleHolder(view, this, aiId, toName, bgImage);
        addHolder(titleHolder);
        gifSearchController = new GifSearchController(view, mBottomMenu, mOpInput, this, commonApi, false);
        addHolder(gifSearchController);
    }

    /**
     * orderId may be null, as it is when onViewCreated calls this.
     */
    public void trackEntry(Long orderId) {
        AppLike.getTrackManager().trackEvent("chat_message", gson.toJson(IMRecord.recordEntryIM(Long
                .parseLong(conversationId), IMRecord.getRefer(channel), orderId)));
    }

    /**
     * An empty adapter triggers loadMessagesAfterSend; otherwise the messages are simply reloaded.
     * The main notification is cancelled only while this activity is on top.
     */
    @Override
    public void onResume() {
        super.onResume();
        presenter.setInForeground(true);
        if (messageAdapter.getItemCount() == 0) {
            presenter.loadMessagesAfterSend();
        } else {
            presenter.loadMessages(false);
        }
        if (ActivityMonitor.from(getContext()).isOnTop(getActivity().getClass())) {
            ActivityLauncher.cancelMainNotification(getContext());
        }
    }

    public void markRead() {
        imConversationApi.unblockUser(conversationId);
    }

    /**
     * Stops audio and playback, refreshes the rows, drops input focus and closes the game dialog,
     * so nothing keeps playing or stays open while paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        presenter.setInForeground(false);
        onStopVoice();
        refreshMessages();
        resetMessageStates();
        mOpInput.clearFocus();
        if (gameDialog != null && gameDialog.isDialogShowing()) {
            gameDialog.dismissAllowingStateLoss();
        }
    }

    /**
     * Ends the subscription, the call and the call listener ahead of teardown. It sets
     * keepCallAlive so onDestroy skips the repeat, and clears the global chat-open flag.
     */
    public void leaveChat() {
        presenter.cancelMessageSubscription();
        presenter.hangUpCall();
        presenter.unregisterCallListener();
        keepCallAlive = true;
        aiChatOpen = false;
    }

    /**
     * In the bottom menu, index 0 deletes the conversation and index 1 is cancel, which does
     * nothing.
     */
    @Override
    public void onDeletClick() {
        new BottomMenuFragment.Builder(getChildFragmentManager())
                .addItem(MenuItemFactory.createRed(R.string.challenge_delete_conversation))
                .addItem(MenuItemFactory.createWhite(R.string.text_cancel))
                .setListener(index -> {
                    if (index == 0) {
                        presenter.deleteConversation(conversationId);
                    }
                })
                .show();
    }

    /**
     * One-to-one chats release their call resources here. The receiver unregister and the audio
     * reset are wrapped because they can throw, for example when the receiver was never
     * registered. The audio mode returns to normal with the speaker off. Unless leaveChat already
     * ran, the call is hung up. EventBus is unregistered to match onCreate.
     */
    @Override
    public void onDestroy() {
        if (!isGroup) {
            presenter.unregisterCallListener();
            try {
                getActivity().unregisterReceiver(headsetReceiver);
            } catch (Exception e) {
            }
            if (audioManager != null) {
                try {
                    audioManager.setMode(AudioManager.MODE_NORMAL);
                    audioManager.setSpeakerphoneOn(false);
                } catch (Exception e) {
                }
            }
            if (!keepCallAlive) {
                presenter.hangUpCall();
                presenter.unregisterCallListener();
            }
        }
        messageAdapter.flushImCache();
        EventBus.getDefault().unregister(this);
        gifSearchController.dismissPopup();
        gifPanel = null;
        super.onDestroy();
    }

    @Override
    public void onStopVoice() {
        presenter.stopAudio();
    }

    /**
     * Stops every playing voice row in the adapter.
     */
    public void resetMessageStates() {
        messageAdapter.stopAllPlayback();
    }

    public void refreshMessages() {
        messageAdapter.notifyDataSetChanged();
    }

    public void updateMessages() {
        messageAdapter.resetDelegates();
    }

    /**
     * Full stop of voice: presenter audio, row refresh and adapter playback state, in that order.
     */
    @Override
    public void stopAllPlayback() {
        onStopVoice();
        refreshMessages();
        resetMessageStates();
    }

    /**
     * Cancels the message subscription only when the activity is finishing, so a temporary stop
     * keeps messages flowing.
     */
    @Override
    public void onStop() {
        if (getActivity().isFinishing()) {
            presenter.setInForeground(false);
            presenter.cancelMessageSubscription();
        }
        super.onStop();
    }

    @Override
    public void onUserClick(long id) {
        startActivity(ProfileActivity.newInstance(getContext(), id, "chat", "chat"));
    }

    /**
     * If teardown already started in onDestroyView, a stopped call also restores the start turn
     * state and closes the activity.
     */
    @Override
    public void onCallStopped() {
        if (inCallingDialog != null) {
            inCallingDialog.dismissAllowingStateLoss();
        }
        hideCallDialogs();
        if (isLeaving) {
            eventBus.post(TurnState.startState());
            getActivity().finish();
        }
    }

    /**
     * The flag is kept so that the in-call dialog and the headset handling can show the same state
     * later.
     */
    @Override
    public void mute(boolean on) {
        presenter.mute(on);
        muted = on;
    }

    /**
     * true routes audio to the speaker and false to the earpiece; both keep communication mode.
     */
    @Override
    public void onHandsfreeChanged(boolean showState) {
        if (showState) {
            resetSpeakerAfterCall();
        } else {
            restoreAudioMode();
        }
        speakerOn = showState;
    }

    /**
     * Asks the presenter for the call duration before closing the in-call dialog.
     */
    @Override
    public void onCallEnd() {
        presenter.showCallDuration();
        if (inCallingDialog != null) {
            inCallingDialog.dismissAllowingStateLoss();
        }
        hideCallDialogs();
    }

    /**
     * Non-VIP users go through the presenter's remaining-minutes check first. VIP users start the
     * call at once with no order id.
     */
    public void onVoiceCallClick() {
        if (!AppLike.isVip()) {
            presenter.checkRemainingVoiceMinutes();
        } else {
            requestVoiceCall(-1);
        }
    }

    public void onCallButtonClick() {
        if (!isAiChatOpen()) {
            showInCallingDialog();
            return;
        }
        if (!isCallIdle()) {
            ToastUtils.show(R.string.im_tips_you_are_busy);
            return;
        }
        if (greetAllowed) {
            onGreetCheckResult(RateLimitUtils.canGreet());
        } else {
            makeCall();
        }
    }

    /**
     * Hangs up through the presenter, then closes the in-call dialog.
     */
    public void hangUp() {
        presenter.hangUpCall();
        if (inCallingDialog != null) {
            inCallingDialog.dismissAllowingStateLoss();
        }
        hideCallDialogs();
    }

    @Override
    public void onCallEnded() {
        hangUp();
    }

    /**
     * Rejects the call, closes the receive dialog, writes the rejection tip into the chat and
     * stops ringing.
     */
    @Override
    public void onRejected() {
        presenter.rejectCall();
        dismissReceiveCallDialog();
        sendRejectedTip();
        ringtonePlayer.pause();
    }

    /**
     * Resets the mute and speaker defaults only when no call is running and the fragment is still
     * attached.
     */
    @Override
    public void onDialogDismissed() {
        Timber.e("inCallingDialogDismiss");
        if (isCallIdle() && isAdded()) {
            hideCallDialogs();
            muted = false;
            speakerOn = true;
        }
    }

    /**
     * Closes the open panel, then asks the presenter for a truth question for this AI id.
     */
    public void onSendTruth() {
        toggleToolbarButton(selectedView);
        presenter.sendTruthQuestion(aiId);
        AppLike.getTrackManager().trackEvent("im_send_truth");
    }

    /**
     * Same as onSendTruth, but asks for a dare question.
     */
    public void onSendDare() {
        toggleToolbarButton(selectedView);
        presenter.sendDareQuestion(aiId);
        AppLike.getTrackManager().trackEvent("im_send_dare");
    }

    /**
     * Stores the order id before starting the call, so the dialogs opened later read it.
     */
    @Override
    public void onCallCreated(int orderId) {
        presenter.setCallOrderId(orderId);
        requestVoiceCall(orderId);
    }

    /**
     * Leaves any live room first. An order id of -1 keeps the presenter's current one. Once both
     * permissions are granted, the call is accepted and tracked, the receive dialog closes and
     * ringing stops.
     */
    @Override
    public void onAccepted(int orderId) {
        LiveRoomManager.getInstance().stepDown();
        if (orderId != -1) {
            presenter.setCallOrderId(orderId);
        }

        addSubscription(new RxPermissions(getActivity())
                .request("android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(granted -> {
                    if (granted) {
                        presenter.acceptCall();
                        trackCallMessage(MSG_TYPE_THREE, (String) null);
                        dismissReceiveCallDialog();
                        ringtonePlayer.pause();
                    } else {
                        PermissionDialogs.showGoSettingDialog(getActivity(), R.string.send_audio_request_permission_fail, getChildFragmentManager());
                    }
                } , RxUtils.IgnoreErrorProcessor));
    }

    /**
     * Blocks the game with a warning and a tracking event when both HomeConfig.isTipsShown and
     * DatePeriodChecker.isInPromotionWindow are true. Voice games request microphone permission
     * before the invite step; other games send at once.
     */
    @Override
    public void onGameSelected(GameInfo game, boolean channelGame) {
        if (HomeConfig.isTipsShown() && DatePeriodChecker.isInPromotionWindow()) {
            ToastUtils.showWarning(R.string.teenager_fobbiden_game);
            AppLike.getTrackManager().trackEvent("teenager_mode_intercept", StatisticJsonBuilder.referJson("game"));
            return;
        }
        if (getActivity() == null) return;
        dismissGameOperationDialog();
        if (game.isVoiceGame()) {
            addSubscription(new RxPermissions(getActivity())
                    .request("android.permission.RECORD_AUDIO")
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(granted -> {
                        if (!isAiChatOpen() && !isGroup) {
                            new TipsFragment.Builder(getActivity())
                                    .setMessageRes(R.string.im_call_voice_game_tips)
                                    .setLeftTextRes(R.string.im_call_text_continue_call)
                                    .setConfirmTextRes(R.string.im_call_text_go_to_play)
                                    .setRightListener(view -> {
                                        presenter.showGameInvite(game, channelGame);
                                    })
                                    .show(getChildFragmentManager());
                        } else {
                            sendGameInvite(game, channelGame);
                        }
                    }, RxUtils.IgnoreErrorProcessor));
        } else {
            sendGameInvite(game, channelGame);
        }
    }

    /**
     * Sends the location by asking the provider for a fresh update.
     */
    public void sendLocation() {
        requestLocationUpdate();
    }

    @Override
    @NonNull
    protected EventBus getEventBus() {
        return eventBus;
    }

    public void loadRelation() {
        presenter.loadUserRelationship();
    }

    public void reportUser() {
        startActivity(ReportUserActivity.getInstanse(getContext(), Long.parseLong(conversationId)));
    }

    public void openDynamicHome() {
        startActivity(DynamicActActivity.newToHomeIntent(getContext(), WebUrls.homeListUrl(), true, false));
    }

    /**
     * Closes the send dialog and stops ringing.
     */
    @Override
    public void onSendCallCanceled() {
        if (sendCallDialog != null) {
            sendCallDialog.dismissAllowingStateLoss();
        }
        ringtonePlayer.pause();
    }

    /**
     * Closes the send dialog and offers VIP through the deep link router. Both buttons track which
     * one was chosen.
     */
    @Override
    public void showCallLimitDialog() {
        if (sendCallDialog != null) {
            sendCallDialog.dismissAllowingStateLoss();
        }
        new CustomDialog.Builder(getContext())
                .setTitle((CharSequence) "今日连麦时长已用完")
                .setContent((CharSequence) "普通用户每天可发起连麦10分钟，VIP用户可享无限连麦时长")
                .setPositiveListener(view -> {
                    urlRouter.routeUri(getActivity(), "dalvebex://vip");
                    AppLike.getInstance();
                    AppLike.getTrackManager().trackEvent("call_limit_dialog_vip");
                })
                .setPositiveTextRes(R.string.match_limit_become_vip)
                .setNegativeTextRes(R.string.text_i_know)
                .setNegativeListener(view -> {
                    AppLike.getInstance();
                    AppLike.getTrackManager().trackEvent("call_limit_dialog_cancel");
                })
                .build()
                .show(getChildFragmentManager(), "CallLimitDialog");
    }

    /**
     * Shows the receive dialog only if one is not already marked as shown.
     */
    public void onIncomingCall() {
        if (!receiveDialogShown) {
            showReceiveCall(-1);
            receiveDialogShown = true;
        }
    }

    @Override
    public void onReceiveDialogDismissed() {
        receiveDialogShown = false;
    }

    /**
     * Sets the global chat-open flag, marks the call guide once, closes both ringing dialogs,
     * unmutes the microphone, stops ringing and starts the timer. Audio then goes to the speaker
     * unless a wired headset is plugged in.
     */
    @Override
    public void onCallConnected() {
        aiChatOpen = true;
        if (!EventTracker.isFlagSet("GUIDE_CALL")) {
            EventTracker.setFlag("GUIDE_CALL");
        }
        if (receiveCallDialog != null) {
            receiveCallDialog.dismissAllowingStateLoss();
        }
        if (sendCallDialog != null) {
            sendCallDialog.dismissAllowingStateLoss();
        }
        if (audioManager.isMicrophoneMute()) {
            audioManager.setMicrophoneMute(false);
        }
        ringtonePlayer.pause();
        presenter.startCallTimer();
        onHandsfreeChanged(!audioManager.isWiredHeadsetOn());
    }

    @Override
    public void onCallAgain() {
        requestVoiceCall(-1);
    }

    /**
     * Closes the call dialogs. If the peer was reported offline, the ringtone and the send dialog
     * stay.
     */
    @Override
    public void showConnectError(String roomid) {
        Timber.e("showConnectError");
        hideCallDialogs();
        if (!peerNotOnline) {
            ringtonePlayer.pause();
        }
        if (sendCallDialog != null && !peerNotOnline) {
            sendCallDialog.dismissAllowingStateLoss();
        }
        if (inCallingDialog != null) {
            inCallingDialog.dismissAllowingStateLoss();
        }
        if (receiveCallDialog != null) {
            receiveCallDialog.dismissAllowingStateLoss();
        }
    }

    @Override
    public void onPeerOffline() {
        peerNotOnline = true;
    }

    /**
     * If the peer went offline, the hang-up is skipped; the flag is reset either way and the call
     * order is ended. A busy peer writes a busy tip; otherwise a cancel tip is written.
     */
    @Override
    public void onCallDismissed(boolean isBusy) {
        Timber.e("mThePeerNotOnline = " + peerNotOnline + "; isBusy = " + isBusy);
        if (!peerNotOnline) {
            presenter.hangUpCall();
        }
        peerNotOnline = false;
        presenter.endCallOrder();
        if (isBusy) {
            sendHangupTip(R.string.im_call_is_busy);
        } else {
            sendCallCancelTip();
        }
        if (sendCallDialog != null) {
            sendCallDialog.dismissAllowingStateLoss();
        }
        ringtonePlayer.pause();
    }

    /**
     * true opens the receive dialog with no order id; false only resets the shown flag.
     */
    public void onCallInvite(boolean beInvited) {
        if (beInvited) {
            showReceiveCall(-1);
        } else {
            receiveDialogShown = false;
        }
    }

    /**
     * reachedMax decides between showing the max-count tip and opening the emoticon image picker.
     */
    @Override
    public void setLoading(boolean reachedMax) {
        if (reachedMax) {
            showEmoticonMaxCount();
            return;
        }
        requestPickImage();
    }

    /**
     * Appends an older page and clears loadingMore, so the attacher may request the next one.
     */
    @Override
    public void showMoreMessages(List<BaseMessage> messages) {
        loadingMore = false;
        messageAdapter.appendMessages(messages);
    }

    /**
     * The scroll-position check runs before the new list is set. An empty list asks the presenter
     * to start the AI chat instead of enabling paging. The view scrolls to the bottom when clear
     * is true, or when position 1 was the first fully visible item.
     */
    @Override
    public void showMessages(List<BaseMessage> messages, boolean clear) {
        loadingMore = false;
        boolean firstCompletelyVisible = layoutManager.findFirstCompletelyVisibleItemPosition() == 1;

        messageAdapter.setMessages(messages);

        if (!messages.isEmpty()) {
            loadMoreHelper.start();
        } else {
            presenter.startAiChat(aiId);
        }
        if (clear || firstCompletelyVisible) {
            scrollToBottom();
        }
        recordGreetIfNeeded(messages);
    }

    /**
     * Counts the greeting only when the arguments asked for it, it has not been counted yet, and
     * at least one message exists.
     */
    private void recordGreetIfNeeded(List<BaseMessage> messages) {
        if (shouldRecordGreet && !greetRecorded && messages != null && messages.size() > 0) {
            greetRecorded = true;
            presenter.postGreetCount();
        }
    }

    @Override
    public void onAllMessagesLoaded() {
        hasMoreMessages = true;
    }

    @Override
    public void showStoragePermissionDenied() {
        PermissionDialogs.showGoSettingDialog(getContext(), R.string.save_image_request_storage_permission_fail, getChildFragmentManager());
    }

    /**
     * Dialogs created later use the updated name. The send and in-call dialogs keep the name they
     * were created with.
     */
    @Override
    public void updateName(String name) {
        this.toName = name;
        titleHolder.setName(toName);
    }

    @Override
    public void showEmoticonMaxCount() {
        new TipsFragment.Builder(getActivity())
                .setMessageRes(R.string.im_add_emoticon_max_count)
                .setConfirmTextRes(R.string.text_i_know_2)
                .show(getChildFragmentManager());
    }

    @Override
    public void onEmoticonDuplicated(String name) {
        new TipsFragment.Builder(getActivity())
                .setMessageRes(R.string.im_add_emoticon_had_same)
                .setConfirmTextRes(R.string.text_i_know_2)
                .show(getChildFragmentManager());
    }

    @Override
    public void onEmoticonExists() {
        new TipsFragment.Builder(getActivity())
                .setMessageRes(R.string.im_add_emoticon_had_same)
                .setConfirmTextRes(R.string.text_i_know_2)
                .show(getChildFragmentManager());
    }

    @Override
    public void showAddEmoticonFailed() {
        ToastUtils.showError(R.string.im_add_emoticon_failed);
    }

    /**
     * Reloads the emoticon panel, if it exists, so the new item appears.
     */
    @Override
    public void onEmoticonAdded(String name) {
        if (emoticonDialog != null) {
            emoticonDialog.loadAllEmoticons();
        }
        ToastUtils.showSuccess(R.string.im_add_emoticon_success);
    }

    /**
     * Saves that location use is on, then asks the provider for a location.
     */
    @Override
    public void requestLocationUpdate() {
        PreferenceUtils.put("SETTING_LOCATION", true);
        locationProvider.requestLocation();
    }

    public void onReceiveCallClosed() {
        receiveDialogShown = false;
    }

    /**
     * A call proceeds while the greeting limit allows it. Otherwise the user gets the limit tip.
     * A refusal leaves the stored flag set, so the next call button press checks again.
     */
    public void onGreetCheckResult(boolean greetAllow) {
        if (greetAllow) {
            greetAllowed = greetAllow;
            makeCall();
        } else {
            ToastUtils.showWarning(R.string.im_check_is_to_greet);
        }
    }

    @Override
    public void markSayHi() {
        sayHiPending = true;
    }

    /**
     * Reloads the relationship only for events about this peer.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRelationshiEnd(FollowChangeEvent.RelationshipEndEvent event) {
        if (event.matches(Long.parseLong(conversationId))) {
            presenter.loadUserRelationship();
        }
    }

    /**
     * Used when the user chooses to play during a call: hang up first, then send the invite.
     */
    @Override
    public void playGameAndHangUp(GameInfo game, boolean channelGame) {
        hangUp();
        sendGameInvite(game, channelGame);
    }

    /**
     * Any poster of the REFRESH_CONVERSATION string triggers a message reload; other strings are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFriednStart(String event) {
        if (TextUtils.equals(event, "REFRESH_CONVERSATION")) {
            presenter.loadMessages(false);
        }
    }

    @Override
    public void onGuideStateLoaded(boolean isCore, boolean isOnMic, boolean isMcJoined) {
        micGuideSeen = true;
        guideFlag = isMcJoined;
    }

    @Override
    public void showHasBlocked() {
        ToastUtils.show(R.string.im_has_blocked);
    }

    @Override
    public void showBeenBlocked() {
        ToastUtils.show(R.string.im_has_been_blocked);
    }

    /**
     * Closes the AI reply panel and sends the chosen tip through the same check as typed text.
     */
    @Override
    public void onTipSelected(String text) {
        toggleToolbarButton(selectedView);
        presenter.verifyAndSendText(aiId, text);
    }

    @Override
    public void onBackendAction(String url) {
        urlRouter.routeUri(getActivity(), url);
    }

    /**
     * Ignored unless the AI conversation activity is on top. The message id goes into preferences
     * for the game result handlers. Only one of the pending fight or collaboration infos is kept,
     * and that tells onGameEndResult and onMatchConfirmed which kind was sent.
     */
    @Override
    public void onFightSent(IMFightInfo info) {
        if (!ActivityMonitor.from(getContext()).isOnTop(AIConversationMessagesActivity.class)) {
            return;
        }
        PreferenceUtils.put("CURRENT_FIGHT_MESSAGE_ID", info.fight_msg_id());
        pendingFightInfo = info;
        pendingCollaboration = null;
    }

    /**
     * Mirror of onFightSent for collaborations: it stores the collaboration id and clears the
     * pending fight.
     */
    @Override
    public void onCollaborationSent(IMCollaborationInfo collaborationInfo) {
        if (!ActivityMonitor.from(getContext()).isOnTop(AIConversationMessagesActivity.class)) {
            return;
        }
        PreferenceUtils.put("CURRENT_FIGHT_MESSAGE_ID", collaborationInfo.collaboration_msg_id());
        pendingCollaboration = collaborationInfo;
        pendingFightInfo = null;
    }

    public void onGroupLinkClick(String id) {
        presenter.joinGroup(Long.parseLong(id));
    }

    /**
     * Marks the presenter as not in the foreground, then asks it to show the doudizhu info for the
     * card's game id.
     */
    @Override
    public void onAcceptedClick(DoudizhuMessage fightMessage) {
        presenter.setInForeground(false);
        presenter.showDoudizhuInfo(fightMessage, fightMessage.getDoudizhuInfo().game_id());
    }

    /**
     * Game screen returned RESULT_CANCELED on request code 1024. With only a fight pending, the
     * fight result is updated with the peer's avatar thumbnail. With only a collaboration pending,
     * it is marked failed. With neither or both pending, the doudizhu game is ended. Each path
     * reads the stored message id, defaulting to an empty string.
     */
    @OnActivityResult(requestCode = 1024, resultCodes = Activity.RESULT_CANCELED)
    public void onGameEndResult(Intent data) {
        if (pendingCollaboration == null && pendingFightInfo != null) {
            presenter.updateFightResult(PreferenceUtils.get("CURRENT_FIGHT_MESSAGE_ID", ""), ImageUtils.thumbnailUrl(toAvatar));
        } else if (pendingFightInfo == null && pendingCollaboration != null) {
            presenter.markCollaborationFailed(PreferenceUtils.get("CURRENT_FIGHT_MESSAGE_ID", ""));
        } else {
            presenter.endDoudizhu(PreferenceUtils.get("CURRENT_FIGHT_MESSAGE_ID", ""));
        }
        onGameEnd();
    }

    /**
     * A successful return always ends the doudizhu game for the stored message id.
     */
    @OnActivityResult(requestCode = 1024, resultCodes = Activity.RESULT_OK)
    public void onGameEndResultOk(Intent data) {
        presenter.endDoudizhu(PreferenceUtils.get("CURRENT_FIGHT_MESSAGE_ID", ""));
        onGameEnd();
    }

    public void onGameEnd() {
    }

    /**
     * Starts whichever kind is pending, with greeter 0. If neither or both are pending, nothing
     * happens.
     */
    @Override
    public void onMatchConfirmed(MatchUser user) {
        if (pendingFightInfo == null && pendingCollaboration != null) {
            FightData fight = FightData.from(user, pendingCollaboration);
            pendingCollaboration.game_id();
            startFightGame(GameInfo.fromCollaborationInfo(pendingCollaboration), fight, 0L);
            return;
        }
        if (pendingCollaboration == null && pendingFightInfo != null) {
            FightData fight = FightData.from(user, pendingFightInfo);
            pendingFightInfo.game_id();
            startFightGame(GameInfo.fromFightInfo(pendingFightInfo), fight, 0L);
        }
    }

    /**
     * Runs the action at once, on the calling thread.
     */
    private void runOnPresenter(Action0 action) {
        action.call();
    }

    /**
     * Bound to the send button. The raw input goes to the presenter with the AI id; the field is
     * cleared later in onTextSent, not here.
     */
    @OnClick(R.id.opSend)
    public void sendText() {
        AccountRestrictions.runIfNotRestricted(getContext(), getChildFragmentManager(), AppLike.selfInfo(), () -> {
            runOnPresenter(() -> presenter.verifyAndSendText(aiId, mOpInput.getText().toString()));
        });
    }

    @Override
    public void onTextSent() {
        clearInput();
    }

    /**
     * Warns the user and tracks the refused text as type 0 with extra 1.
     */
    @Override
    public void showSensitiveMessage() {
        ToastUtils.showWarning(R.string.im_message_sensitive_hint);
        trackNormalMessage(MSG_TYPE_ZERO, Integer.valueOf(1));
    }

    @Override
    public void finishPage() {
        getActivity().finish();
    }

    /**
     * Ends the recording state. Without a network, a NoNetworkEvent is posted and the file is not
     * sent.
     */
    @Override
    public void onVoiceRecorded(File imageFile, int orientation) {
        recording = false;
        if (netUtils.isNetworkOn()) {
            runOnPresenter(() -> {
                presenter.sendVoice(imageFile, orientation, aiId);
                trackNormalMessage(1, (Integer) null);
            });
        } else {
            eventBus.post(new NoNetworkEvent());
        }
    }

    /**
     * Casts the model to VipCheck; a VIP level above 0 refreshes all rows.
     */
    @Override
    public void showUserInfo(UserInfoModel userInfoModel) {
        titleHolder.updateNameStyle(userInfoModel);
        if (((VipCheck) userInfoModel).vip_level() > 0 && messageAdapter != null) {
            messageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * One-time mic guide: it sets the flag and the preference, closes the panel, and shows the
     * guide 300 ms later if the fragment is still attached. A failure because state was already
     * saved is logged.
     */
    public void showMicGuide() {
        if (!micGuideSeen) {
            micGuideSeen = true;
            inputHelper.dismissPanel();
            PreferenceHelper.put("GUIDE_MIC", true);
            mRvMessages.postDelayed(() -> {
                if (!isDetached() && getActivity() != null) {
                    guidFragment = IMGuidFragment.newInstance(IMGuidFragment.TYPE_MIC, this);
                    try {
                        guidFragment.show(getChildFragmentManager(), "mMicGuide");
                    } catch (Exception e) {
                        Timber.e("Can not perform this action after onSaveInstanceState");
                    }
                }
            }, 300L);
        }
    }

    /**
     * Appends the tip, formatted with the peer's name, only when CallIncomingActivity.isEmpty is
     * true.
     */
    @Override
    public void sendHangupTip(int hangupType) {
        if (CallIncomingActivity.isEmpty) {
            presenter.appendMessage(resources.getString(hangupType, toName));
        }
    }

    /**
     * Uses the fight's own server_url when it has one. Otherwise the fallback format combines a
     * fixed host with the room id; for example, room 77 fills the second placeholder. The launcher
     * gets the double_im tag that onGameResult later matches.
     */
    @Override
    public void startFightGame(GameInfo game, FightData fightData, long greeter) {
        ImRecordTracker.onDoubleGame();
        String url = fightData.fight().server_url();
        String serverUrl = TextUtils.isEmpty(url)
                ? String.format(FIGHT_SERVER_URL_FORMAT, "game.chatgame.example", fightData.fight().room_id()) : url;
        GameLauncher.with(this)
                .setGameWithTag(game, "double_im", serverUrl, greeter)
                .setMatch(fightData.user(), fightData.fight().id(), fightData.fight().room_id(), fightData.user_type())
                .launch();
    }

    /**
     * Saves the doudizhu message id for result handling and starts the game for a result on code
     * 1024, which onGameEndResult and onGameEndResultOk handle.
     */
    @Override
    public void playDouDiZhu(IMDoudizhuInfo info, GameInfo game) {
        PreferenceUtils.put("CURRENT_FIGHT_MESSAGE_ID", info.group_fight_msg_id());
        startActivityForResult(PlayDouDiZhuActivity.getInstanse(getContext(), game, DouDiZhuData
                .createFrom(info.doudizhu_id(), info.game_room_id(), Collections.emptyList())), 1024);
    }

    @Override
    public void onCountDownFinish(IMDoudizhuInfo info, GameInfo game) {
        playDouDiZhu(info, game);
    }

    /**
     * If the game package is still downloading, the game is parked in pendingGame and the
     * countdown waits for the download callbacks in prepareDoudizhuGame. Otherwise the countdown
     * shows and pendingGame is cleared.
     */
    public void showDoudizhuCountDown(IMDoudizhuInfo info, GameInfo game) {
        if (GameResourceCache.getInstance().isDownloading(game.zip_url())) {
            pendingGame = game;
            return;
        }
        DoudizhuCountDownDialog dialog = DoudizhuCountDownDialog.newInstance(info, game);
        dialog.setListener(this);
        dialog.show(getChildFragmentManager(), "DoudizhuCountDownDialog");
        pendingGame = null;
    }

    public void onAutoFollow(Integer auto_follow) {
    }

    /**
     * Builds a fresh countdown dialog for the matched user each time, then clears pendingGame.
     */
    @Override
    public void showFightCountDown(boolean db, GameInfo info, UserInfoModel game) {
        fightCountDownDialog = null;
        fightCountDownDialog = FightCountDownDialog.newInstance(MatchUser.create(game), info, db);
        if (!fightCountDownDialog.isDialogShowing()) {
            fightCountDownDialog.show(getChildFragmentManager(), "FightCountDownDialog");
        }
        info.id();
        pendingGame = null;
    }

    // Conversations on this screen are always treated as AI chats.
    private boolean isAiChatOpen() {
        return true;
    }

    private void hideCallDialogs() {

    }

    public void onShareGameLinkClick(String text) {
        presenter.showGameStatus(text, true, false);
    }

    public void onShareGameClick(String text) {
        presenter.showGameStatus(text, true, true);
    }

    public void onWebGameClick(String text) {
        presenter.showGameStatus(text, true, true);
    }

    public void onWebGameLinkClick(String text) {
        presenter.showGameStatus(text, false, false);
    }

    /**
     * Opens the copy and search menu for the tapped keyword.
     */
    public void onKeywordClick(String text) {
        showSearchMenu(text);
    }

    public void onShareLinkClick(String text) {
        urlRouter.routeUri(getActivity(), text);
    }

    @Override
    public void onInviteClick(long id) {
        onLiveRoomSelected(id);
    }

    @Override
    public void onGroupSelected(long groupId) {
        startActivity(GroupIntroductionActivity.getInstanse(getContext(), groupId, "share"));
    }

    @Override
    public void playHeartAnimation() {
        mGiftAnimLayer2.enqueue("https://static.chatgame.example/promotions/im_heart.webp", false);
    }

    /**
     * Opens the emoticon editor; its result returns on request code 4.
     */
    @Override
    public void onPanelShown() {
        startActivityForResult(new Intent(getContext(), EditEmoticonActivity.class), 4);
    }

    @Override
    public void onFlashImage() {
        pickImages();
    }

    /**
     * Hangs up first, then shows the result for a fight or collaboration message. Other message
     * types are ignored.
     */
    @Override
    public void acceptGameAndHangUp(BaseMessage message) {
        hangUp();
        if (message instanceof FightInfoMessage) {
            presenter.showFightResult(message.getMessageId(), ((FightInfoMessage) message).getFightInfo(), message.getSender());
        } else if (message instanceof CollaborationMessage) {
            presenter.showCollaborationResult(message.getMessageId(), ((CollaborationMessage) message).getCollaborationInfo(), message.getSender());
        }
    }

    private void acceptGameMessage(BaseMessage message) {
        if (message instanceof FightInfoMessage) {
            presenter.showFightResult(message.getMessageId(), ((FightInfoMessage) message).getFightInfo(), message.getSender());
        } else if (message instanceof CollaborationMessage) {
            presenter.showCollaborationResult(message.getMessageId(), ((CollaborationMessage) message).getCollaborationInfo(), message.getSender());
        }
    }

    /**
     * Tracks the join and refuses while the package downloads. It then joins the room and
     * downloads the package if it is not cached. Both download callbacks check isViewBound, so
     * they never touch the view after teardown. They reopen the countdown only when
     * showDoudizhuCountDown parked a game in the meantime, and an error still leads to the
     * countdown.
     */
    @Override
    public void prepareDoudizhuGame(DoudizhuMessage message, GameInfo info) {
        trackJoinGame(info.id(), null);
        if (GameResourceCache.getInstance().isDownloading(info.zip_url())) {
            ToastUtils.show(R.string.text_download_load);
            return;
        }

        presenter.joinDoudizhuRoom(message);

        if (!GameResourceCache.getInstance().isCached(info, info.id(), info.isJSBGame())) {
            showProgress();
            GameResourceCache.getInstance().download(info, info.id(), 3, new GameResourceCache.GameDownloadListener() {
                @Override
                public void onComplete() {
                    if (isViewBound) {
                        stopProgress(true);
                        if (pendingGame != null) {
                            showDoudizhuCountDown(message.getDoudizhuInfo(), info);
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    if (isViewBound) {
                        stopProgress(true);
                        if (pendingGame != null) {
                            showDoudizhuCountDown(message.getDoudizhuInfo(), info);
                        }
                        Timber.e(e, "download erro");
                    }
                }

                @Override
                public void onProgress(int progress) {
                }
            }, 100, info.isJSBGame());
        }
    }

    @Override
    public void onRefresh(DoudizhuMessage message) {
        presenter.endDoudizhu(message.getMessageId());
    }

    @Override
    public void onJoinClick(DoudizhuMessage message) {
        presenter.joinDoudizhuRoom(message);
    }

    /**
     * Applies the same gate as onGameSelected, then the block check, then accepts the fight
     * message.
     */
    @Override
    public void onMessageAction(FightInfoMessage fightInfoMsg) {
        if (HomeConfig.isTipsShown() && DatePeriodChecker.isInPromotionWindow()) {
            ToastUtils.showWarning(R.string.teenager_fobbiden_game);
            AppLike.getTrackManager().trackEvent("teenager_mode_intercept", StatisticJsonBuilder.referJson("game"));
            return;
        }
        if (handleBlockedState()) return;
        onGameMessageAccept(fightInfoMsg, null);
    }

    /**
     * Same checks as onMessageAction, applied to a collaboration message.
     */
    @Override
    public void onCollaborationClick(CollaborationMessage collaborationMessage) {
        if (HomeConfig.isTipsShown() && DatePeriodChecker.isInPromotionWindow()) {
            ToastUtils.showWarning(R.string.teenager_fobbiden_game);
            AppLike.getTrackManager().trackEvent("teenager_mode_intercept", StatisticJsonBuilder.referJson("game"));
            return;
        }
        if (handleBlockedState()) return;
        onGameMessageAccept(collaborationMessage, null);
    }

    /**
     * The user's own avatar opens their profile. Any other avatar opens the AI profile for aiId,
     * whatever sender id was tapped.
     */
    @Override
    public void onAvatarClick(Long sender) {
        if (AppLike.isMyself(sender) && !isAiChatOpen()) return;
        if (AppLike.isMyself(sender)) {
            startActivity(ProfileActivity.newInstance(getContext(), sender.longValue(), "chat", "chat"));
        } else {
            startActivity(AIProfileActivity.getInstanse(getContext(), aiId));

        }
    }

    /**
     * Group chats are never blocked. Returns true and shows a toast when blocked; the user's own
     * block is reported before the peer's.
     */
    private boolean handleBlockedState() {
        if (isGroup) {
            return false;
        }
        if (iBlockedPeer) {
            showHasBlocked();
            return true;
        }
        if (peerBlockedMe) {
            showBeenBlocked();
            return true;
        }
        return false;
    }

    @Override
    public void setBlockState(boolean blockedByPeer, boolean blockedPeer) {
        this.peerBlockedMe = blockedByPeer;
        iBlockedPeer = blockedPeer;
    }

    /**
     * Picker result for a new emoticon. The first chosen path goes to the add screen, whose answer
     * returns on code 3.
     */
    @OnActivityResult(requestCode = 2, resultCodes = Activity.RESULT_OK)
    public void onAddEmoticonResult(Intent data) {
        List<String> uris = Matisse.obtainPathResult(data);
        if (uris != null && !uris.isEmpty()) {
            startActivityForResult(AddEmoticonActivity.getInstanse(getContext(), uris.get(0)), 3);
        }
    }

    /**
     * Asks for confirmation before resending the message.
     */
    @Override
    public void onResendClick(BaseMessage message) {
        new TipsFragment.Builder(getContext())
                .setMessageRes(R.string.resend_message)
                .setLeftTextRes(R.string.text_cancel)
                .setConfirmTextRes(R.string.text_ok)
                .setRightListener(view -> {
                    presenter.resendMessage(message);
                })
                .show(getChildFragmentManager());
    }

    /**
     * A true result reloads the emoticon panel. Anything else reopens the picker so the user can
     * choose another image.
     */
    @OnActivityResult(requestCode = 3, resultCodes = Activity.RESULT_OK)
    public void onAddEmoticonSureResult(Intent data) {
        boolean result = data.getBooleanExtra("result", false);
        if (result) {
            if (emoticonDialog != null) {
                emoticonDialog.loadAllEmoticons();
            }
        } else {
            requestPickImage();
        }
    }

    /**
     * Gallery result on code 0. An empty selection sends nothing; sent images are tracked as type
     * 7.
     */
    @OnActivityResult(requestCode = 0, resultCodes = Activity.RESULT_OK)
    public void onSendImageFromGalleryResult(Intent data) {
        List<String> uris = Matisse.obtainPathResult(data);
        if (uris == null || uris.isEmpty()) return;
        runOnPresenter(() -> {
            presenter.sendImages(uris);
            trackNormalMessage(7, (Integer) null);
        });
    }

    /**
     * Reloads the panel only when the editor reports a change.
     */
    @OnActivityResult(requestCode = 4, resultCodes = Activity.RESULT_OK)
    public void onSetEmoticonResult(Intent data) {
        boolean changed = data.getExtras().getBoolean("CHANGE", false);
        if (changed) {
            if (emoticonDialog != null) {
                emoticonDialog.loadAllEmoticons();
            }
        }
    }

    /**
     * Returning from settings on code 915 with a cancel result asks for location permission again.
     */
    @OnActivityResult(requestCode = 915, resultCodes = Activity.RESULT_CANCELED)
    public void onSettingResult(Intent data) {
        requestLocationPermission();
    }

    /**
     * Sends flash-image picks as custom images and tracks them as type 8.
     */
    @OnActivityResult(requestCode = 5, resultCodes = Activity.RESULT_OK)
    public void onFlashImageResult(Intent data) {
        List<String> uris = Matisse.obtainPathResult(data);
        if (uris != null && !uris.isEmpty()) {
            runOnPresenter(() -> {
                presenter.sendCustomImages(uris);
                trackNormalMessage(8, (Integer) null);
            });
        }
    }

    /**
     * Camera result on code 6, sent and tracked like gallery images.
     */
    @OnActivityResult(requestCode = 6, resultCodes = Activity.RESULT_OK)
    public void onSendImageFromCameraResult(Intent data) {
        List<String> uris = Matisse.obtainPathResult(data);
        if (uris == null || uris.isEmpty()) return;
        runOnPresenter(() -> {
            presenter.sendImages(uris);
            trackNormalMessage(7, (Integer) null);
        });
    }

    /**
     * Destroys the ad's mediation manager if an ad was kept, and clears the global chat-open flag.
     */
    @Override
    protected void releaseHolders() {
        super.releaseHolders();
        if (fullScreenAd != null && fullScreenAd.getMediationManager() != null) {
            fullScreenAd.getMediationManager().destroy();
            fullScreenAd = null;
        }
        aiChatOpen = false;
    }

    /**
     * Dispatches each result to the OnActivityResult methods above, matched by request code and
     * result code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ActivityResult.onResult(requestCode, resultCode, data)
                .into(this);
    }

    /**
     * Shows the incoming call only when the caller is this activity's peer, the peer has not
     * blocked the user, no live room channel is active, and the AI conversation activity is on
     * top.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveImInComing(IncomingCallManager.CallerHolder holder) {
        if (TextUtils.equals(holder.getCallerId(), AIConversationMessagesActivity.getUid()) && !peerBlockedMe
                && !LiveRoomManager.getInstance().isInChannel()
                && ActivityMonitor.getInstance().isOnTop(AIConversationMessagesActivity.class)) {
            onIncomingCall();
        }
    }

    /**
     * Handles only double_im game results. Fight and collaboration results update the stored
     * message id; other game types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGameResult(GameResultEvent event) {
        if (TextUtils.equals("double_im", event.gameModel())) {
            if (TextUtils.equals("fight", event.gameType())) {
                presenter.updateAiGameResult(PreferenceUtils.get("CURRENT_FIGHT_MESSAGE_ID", ""), event);
            } else if (TextUtils.equals("collaboration", event.gameType())) {
                presenter.updateAiCollaborationResult(PreferenceUtils.get("CURRENT_FIGHT_MESSAGE_ID", ""), event);
            }
        }
    }

    /**
     * Acts only on events naming this conversation. The two flags pick which warning toasts
     * appear, and the activity finishes in every case.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCloseIMConversationEvent(CloseIMConversationEvent event) {
        if (TextUtils.equals(event.getName(), conversationId)) {
            if (event.isSelected()) {
                ToastUtils.showWarning(R.string.group_kicked);
            }
            if (event.isCheckable()) {
                ToastUtils.showWarning(R.string.im_group_dissolve_tips);
            }
            getActivity().finish();
        }
    }

    /**
     * Only events with an empty name stop voice playback and refresh the rows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImageRecall(ImageRecallEvent event) {
        if (TextUtils.isEmpty(event.getName())) {
            onStopVoice();
            refreshMessages();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateGroupEvent(GroupMessage event) {
        if (TextUtils.equals(event.getId(), conversationId)) {
            presenter.loadGroupInfo(conversationId);
        }
    }

    @Override
    public Map<Long, String> getGroupRoles() {
        return userNames;
    }

    /**
     * Opens the room through the router and tracks whether the card was tapped in a group or in a
     * one-to-one chat.
     */
    @Override
    public void onLiveRoomSelected(long roomid) {
        urlRouter.routeUri(getActivity(), "dalvebex://rooms/" + roomid + "/which_door/share");
        AppLike.getTrackManager().trackEvent("room_card_click", StatisticJsonBuilder.typeIdUidJson(roomid,
                isGroup ? "group" : "im", conversationId));
    }

    /**
     * Closes the gift dialog, sends the gift and tracks it as direction 0.
     */
    @Override
    public void onGiftSelected(Gift gift, Long time) {
        runOnPresenter(() -> {
            dismissGiftOperationDialog();
            presenter.sendGift(gift, time);
            trackGift(time, 0, null, gift.id());
        });
    }

    /**
     * Creates a new dialog each time, passing the group map when group data is loaded. The input
     * panel closes first.
     */
    public void showGiftDialog() {
        giftDialog = GiftDialog.newInstance(isGroup, Long.parseLong(conversationId), groupInfo != null ? groupInfo.mapInfo() : null, 0);
        if (inputHelper != null) {
            inputHelper.dismissPanel();
        }
        giftDialog.show(getChildFragmentManager(), "GiftDialog");
    }

    public void cancelDoudizhu(DoudizhuMessage msg) {
        presenter.dismissDoudizhu(msg);
    }

    /**
     * Throttled against fast repeated taps. A gift with neither URL is ignored. A GIF URL goes to
     * the animation layer and a WebP URL to the special gift queue, so a gift with both plays
     * both.
     */
    @Override
    public void onGiftClick(GiftInfo gift) {
        if (!ClickThrottle.isFastClick()) {
            String svageUrl = gift.gift_gif_url();
            String webpUrl = gift.webp_url();
            if (TextUtils.isEmpty(svageUrl) && TextUtils.isEmpty(webpUrl)) return;
            if (!TextUtils.isEmpty(svageUrl)) {
                mGiftAnimLayer2.enqueue(svageUrl, false);
            }
            if (!TextUtils.isEmpty(webpUrl)) {
                specialGiftPlayer.enqueueGift(GiftData.create(gift));
            }
        }
    }

    /**
     * Sends the emoticon to the AI and tracks it as type 2.
     */
    @Override
    public void onEmoticonSelected(EmoticonInfo emoticonInfo) {
        runOnPresenter(() -> {
            presenter.sendEmoticon(emoticonInfo, aiId);
            trackNormalMessage(MSG_TYPE_TWO, (Integer) null);
        });
    }

    /**
     * Wraps the selected GIF as a custom emoticon with its key and sends it like any other
     * emoticon.
     */
    @Override
    public void onGifSelected(WeshineInfo info) {
        presenter.sendEmoticon(EmoticonInfo.fromCustom(info.origin().gif(), "custom", info.key()), aiId);
    }

    /**
     * Emoji code 0 acts as delete and -1 is ignored. Any other code is turned into its string and
     * inserted at the cursor.
     */
    @Override
    public void onEmojiSelected(EmojiViewModel emojiViewModel) {
        if (emojiViewModel.getEmojiCode() == 0) {
            deleteLastChar(mOpInput);
        } else if (emojiViewModel.getEmojiCode() != -1) {
            insertTextAtCursor(mOpInput, EmoticonRepository.toEmojiString(emojiViewModel.getEmojiCode()));
        }
    }

    /**
     * Replaces the current selection, or inserts at the caret when start equals end. The bounds go
     * through min and max because a selection can run backwards; for example, start 5 and end 2
     * replaces characters 2 to 5. A negative start means there is no selection, so the text is
     * appended.
     */
    private void insertTextAtCursor(EditText editText, String str) {
        if (editText == null || str == null) return;
        int start = editText.getSelectionStart();
        int end = editText.getSelectionEnd();
        if (start < 0) {
            editText.append(str);
        } else {
            editText.getText().replace(Math.min(start, end), Math.max(start, end),
                    str, 0, str.length());
        }
    }

    // Simulates a soft-keyboard delete key press.
    public static void deleteLastChar(EditText editText) {
        // Only a key-down event is dispatched; no matching key-up follows.
        KeyEvent event = new KeyEvent(0L, 0L, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0,
                KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE);
        editText.dispatchKeyEvent(event);
    }

    /**
     * Letter pages open in the letter screen, which parses the id as a number. Other URLs,
     * including empty ones, go to the router. The card click is tracked in either case.
     */
    @Override
    public void onWebShareSelected(String id, String url) {
        if (!TextUtils.isEmpty(url) && url.contains("CPAdvertisementLetter.html")) {
            getContext().startActivity(DynamicActActivity.newLetterIntent(getContext(), url, Long.parseLong(id)));
        } else {
            urlRouter.routeUri(getActivity(), url);
        }
        AppLike.getTrackManager().trackEvent("web_game_card_click",
                StatisticJsonBuilder.idReferTypeUidJson(id, conversationId, null, isGroup ? "group" : "im"));
    }

    /**
     * A blocked chat shows a toast instead of the game status.
     */
    @Override
    public void onTextAction(String content, boolean isPrivate, boolean shouldRecall) {
        if (handleBlockedState()) return;
        presenter.showGameStatus(content, isPrivate, shouldRecall);
    }

    /**
     * Emoji items get the emoji preview and everything else gets the emoticon preview.
     * onDismissRequest closes whichever one is open.
     */
    @Override
    public void onItemLongPress(View view, EmoticonViewModel emoticonViewModel, int selectCount) {
        Timber.e("onLongClickListener = " + emoticonViewModel.toString());
        if (TextUtils.equals(emoticonViewModel.getType(), "emoji")) {
            emojiPopup = new EmojiPreviewPopup();
            emojiPopup.showPreview(getContext(), view, emoticonViewModel, selectCount);
        } else {
            textPopup = new EmoticonPreviewPopup();
            textPopup.showPreview(getContext(), view, emoticonViewModel, selectCount);
        }
    }

    /**
     * Following also enables calls through setFollowState and shows a success toast.
     */
    @Override
    public void onFollowStateLoaded(boolean following) {
        setFollowState(Boolean.valueOf(following));
        if (following) {
            ToastUtils.showSuccess(getString(R.string.im_notice_following_other, this.toName));
        }
    }

    /**
     * The recall menu resource holds add, copy and recall items, and each helper below hides the
     * ones that do not apply. This one keeps only copy.
     */
    private void showCopyMenu(View v, String s) {
        PopupMenu popupMenu = new PopupMenu(getContext(), v);
        popupMenu.getMenuInflater().inflate(R.menu.recall_menu, popupMenu.getMenu());
        popupMenu.getMenu().findItem(R.id.add).setVisible(false);
        popupMenu.getMenu().findItem(R.id.recall).setVisible(false);
        popupMenu.setOnMenuItemClickListener(item -> {
            CopyUtils.copyAndShowToast(getContext(), s, R.string.text_copy_success);
            return true;
        });
        popupMenu.show();
    }

    /**
     * Keeps copy and recall, for the sender's own recent text.
     */
    private void showRecallCopyMenuForUser(View v, String s, String id) {
        PopupMenu popupMenu = new PopupMenu(getContext(), v);
        popupMenu.getMenuInflater().inflate(R.menu.recall_menu, popupMenu.getMenu());
        popupMenu.getMenu().findItem(R.id.add).setVisible(false);
        popupMenu.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.copy:
                    CopyUtils.copyAndShowToast(getContext(), s, R.string.text_copy_success);
                    break;
                case R.id.recall:
                    presenter.recallMessage(id);
                    break;
            }
            return true;
        });
        popupMenu.show();
    }

    /**
     * Keeps add-as-emoticon and recall, for the sender's own recent image or custom emoticon; s is
     * the image URL.
     */
    private void showCopyRecallMenu(View v, String s, String id) {
        PopupMenu popupMenu = new PopupMenu(getContext(), v);
        popupMenu.getMenuInflater().inflate(R.menu.recall_menu, popupMenu.getMenu());
        popupMenu.getMenu().findItem(R.id.copy).setVisible(false);
        popupMenu.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.add:
                    presenter.checkCustomEmoticon(s);
                    break;
                case R.id.recall:
                    presenter.recallMessage(id);
                    break;
            }
            return true;
        });
        popupMenu.show();
    }

    /**
     * Keeps only add-as-emoticon.
     */
    private void showRecallMenu(View v, String s) {
        PopupMenu popupMenu = new PopupMenu(getContext(), v);
        popupMenu.getMenuInflater().inflate(R.menu.recall_menu, popupMenu.getMenu());
        popupMenu.getMenu().findItem(R.id.copy).setVisible(false);
        popupMenu.getMenu().findItem(R.id.recall).setVisible(false);
        popupMenu.setOnMenuItemClickListener(item -> {
            presenter.checkCustomEmoticon(s);
            return true;
        });
        popupMenu.show();
    }

    /**
     * Keeps only recall; here s is the message id passed to recallMessage.
     */
    private void showRecallCopyMenu(View v, String s) {
        PopupMenu popupMenu = new PopupMenu(getContext(), v);
        popupMenu.getMenuInflater().inflate(R.menu.recall_menu, popupMenu.getMenu());
        popupMenu.getMenu().findItem(R.id.add).setVisible(false);
        popupMenu.getMenu().findItem(R.id.copy).setVisible(false);
        popupMenu.setOnMenuItemClickListener(item -> {
            presenter.recallMessage(s);
            return true;
        });
        popupMenu.show();
    }

    /**
     * The time is in seconds and is formatted for the in-call dialog.
     */
    @Override
    public void updateCallTime(Long time) {
        if (inCallingDialog != null) {
            inCallingDialog.setTipsText(DateUtils.formatSecondsDuration(time.longValue()));
        }
    }

    /**
     * Sends the formatted call duration as a call-time message.
     */
    public void sendCallTime(long time) {
        presenter.updateCallTime(CallTimeInfo.create(getString(R.string.im_call_time, DateUtils.formatSecondsDuration
                (time))));
    }

    public void onGameClick(GameInfo gameInfo, boolean db) {
        onGameSelected(gameInfo, db);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDouDiZhuResult(DouDiZhuResultEvent event) {
        if (event.getEnabled()) {
            showGameDialog();
        }
    }

    /**
     * Applies the same gate as onGameSelected. The dialog is created once. A fragment already
     * tagged GameDialog is removed, and the dialog is added only when it is neither showing nor
     * added. An IllegalStateException is logged instead of crashing.
     */
    public void showGameDialog() {
        if (HomeConfig.isTipsShown() && DatePeriodChecker.isInPromotionWindow()) {
            ToastUtils.showWarning(R.string.teenager_fobbiden_game);
            AppLike.getTrackManager().trackEvent("teenager_mode_intercept", StatisticJsonBuilder.referJson("game"));
            return;
        }
        if (gameDialog == null) {
            gameDialog = GameDialog.newInstance(toAvatar, conversationId, isGroup);
        }
        if (inputHelper != null) {
            inputHelper.dismissPanel();
        }
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        Fragment fragment = getChildFragmentManager().findFragmentByTag("GameDialog");
        if (fragment != null) {
            transaction.remove(fragment).commit();
        }
        if (!gameDialog.isDialogShowing() && !gameDialog.isAdded()) {
            try {
                handleTransaction(transaction.add(gameDialog, "GameDialog"));
            } catch (IllegalStateException e) {
                Timber.e("Fragment already added");
            }
        }
    }

    @Override
    public void onSelectImage() {
        onSelectImageClick();
    }

    @Override
    public void onTakePicture() {
        onTakePictureClick();
    }

    /**
     * Parses the id string with Long.valueOf, so it must be numeric.
     */
    @Override
    public void onAvatarClick(String userId) {
        onAvatarClick(Long.valueOf(userId));
    }

    @Override
    public void onCallStarted() {
        requestVoiceCall(-1);
    }

    @Override
    public void onGameGuideConfirm() {
        showGameDialog();
    }

    @Override
    public void onMicGuideConfirm() {
        onVoiceClick();
    }

    @Override
    public void onGiftGuideConfirm() {
        showGiftDialog();
    }

    @Override
    public void onRefresh() {
        onDismissRequest();
    }

    /**
     * Stops voice playback when recording starts, so the two do not run at the same time.
     */
    @Override
    public void onRecordStart() {
        recording = true;
        onStopVoice();
    }

    @Override
    public boolean isRecording() {
        return recording;
    }

    @Override
    public void onVoiceSettingUpdated() {
        presenter.loadUserSetting();
    }

    @Override
    public void showAddEmoticon(String targetUid) {
        startActivityForResult(AddEmoticonActivity.getInstanse(getContext(), targetUid), 3);
    }

    /**
     * Passes the new count to the gift dialog only while it is showing.
     */
    @Override
    public void showBackpackGiftCount(Integer count) {
        if (giftDialog != null && giftDialog.isDialogShowing()) {
            giftDialog.onCountChanged(count, 3);
        }
    }

    @Override
    public void showCpInvite() {
        ImCpDialog.newInstance(Long.parseLong(conversationId)).show(getChildFragmentManager(), "ImCpDialog");
    }

    @Override
    public void showMeHungUp() {
        onCallEnd();
    }

    /**
     * Stops ringing, then ends the call the same way as a local hang-up.
     */
    @Override
    public void showPeerHungUp() {
        ringtonePlayer.pause();
        onCallEnd();
    }

    @Override
    public void showMuted(boolean muted) {
        // The AI chat title shows no do-not-disturb mark.
    }

    /**
     * Stores whether calls are enabled; setFollowState writes the same flag.
     */
    @Override
    public void showVoiceCallEnabled(boolean enabled) {
        callEnabled = enabled;
    }

    @Override
    public void onSelfCardClick(String messageId) {
        // The sender's own doudizhu card has no action.
    }

    @Override
    public void onNameClick(String messageId) {
        presenter.expireFight(messageId, false, false);
    }

    @Override
    public void onRoomClick(String messageId) {
        presenter.expireCollaboration(messageId, false, false);
    }

    @Override
    public void onLinkClick(String messageId) {
        // The sender's own open invite has no action.
    }

    @Override
    public void onMessageLongPress(View v, SkinMessage msg) {
        onMessageLongClick(v, msg);
    }

    @Override
    public void onVoicePlay(String id, String url) {
        presenter.downloadAndPlayVoice(id, url);
    }

    @Override
    public void onPlayVoice(String url) {
        presenter.playAudioUrl(url);
    }

    @Override
    public void onVoiceStop() {
        onStopVoice();
    }

    @Override
    public void onVipAdClick() {
        startActivity(DynamicActActivity.newDecorationIntent(getContext(), WebUrls.myVipPageUrl()));
    }

    @Override
    public void onShumeiWarningClick() {
        reportUser();
    }

    @Override
    public void onCallStatusClick() {
        onCallButtonClick();
    }

    @Override
    public void onMoreClick() {
        showGameDialog();
    }

    @Override
    public void onGiveDollClick() {
        presenter.loadDollInfo();
    }

    @Override
    public void onThirdPlayer() {
        toggleToolbarButton(selectedView);
        showGameDialog();
    }

    public void onSendTacit() {
        toggleToolbarButton(selectedView);
        AppLike.getTrackManager().trackEvent("im_send_tacit");
        TacitDialog.newInstanceForUid(conversationId)
                .show(getChildFragmentManager(), "TacitDialog");
    }

    /**
     * Reads play_type from the fight or collaboration info, and voice games need microphone
     * permission first. Other message types have no play type and start directly.
     */
    private void checkVoiceGameAndStart(BaseMessage fightMessage) {
        String playType;
        if (fightMessage instanceof FightInfoMessage) {
            playType = ((FightInfoMessage) fightMessage).getFightInfo().play_type();
        } else if (fightMessage instanceof CollaborationMessage) {
            playType = ((CollaborationMessage) fightMessage).getCollaborationInfo().play_type();
        } else {
            playType = null;
        }
        if (!TextUtils.isEmpty(playType) && TextUtils.equals(playType, "voice")) {
            addSubscription(new RxPermissions(getActivity())
                    .request("android.permission.RECORD_AUDIO")
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(granted -> {
                        if (!isAiChatOpen() && !isGroup) {
                            new TipsFragment.Builder(getActivity())
                                    .setMessageRes(R.string.im_call_voice_game_tips)
                                    .setLeftTextRes(R.string.im_call_text_continue_call)
                                    .setConfirmTextRes(R.string.im_call_text_go_to_play)
                                    .setRightListener(view -> {
                                        acceptGameAndHangUp(fightMessage);
                                    })
                                    .show(getChildFragmentManager());
                        } else {
                            startGameMessage(fightMessage);
                        }
                    }, RxUtils.IgnoreErrorProcessor));
        } else {
            startGameMessage(fightMessage);
        }
    }

    /**
     * Moves the presenter out of the foreground, asks it for message info only when a game id was
     * found, and tracks the join with the user's id and the sender's id.
     */
    private void startGameMessage(BaseMessage fightMessage) {
        presenter.setInForeground(false);
        String gameId;
        if (fightMessage instanceof FightInfoMessage) {
            gameId = ((FightInfoMessage) fightMessage).getFightInfo().game_id();
        } else if (fightMessage instanceof CollaborationMessage) {
            gameId = ((CollaborationMessage) fightMessage).getCollaborationInfo().game_id();
        } else {
            gameId = "";
        }

        if (!TextUtils.isEmpty(gameId)) {
            presenter.showMessageInfo(fightMessage, gameId);
        }
        List<Long> uids = new ArrayList<>(2);
        uids.add(Long.valueOf(AppLike.selfUid()));
        uids.add(Long.valueOf(fightMessage.getSender().uid()));
        trackJoinGame(gameId, uids);
    }

    /**
     * In groups, a gift that is neither sent to nor sent by the user is skipped. Each gift plays
     * once: it is marked played after being queued, or right away when it has no animation URL.
     * The GIF layer gets true when someone else sent the gift.
     */
    @Override
    public void playGift(BaseMessage message) {
        GiftMessage giftMessage = (GiftMessage) message;
        if (isGroup && (giftMessage.getGift().to_uid() == null || !AppLike.isMyself(giftMessage.getGift().to_uid()))
                && !AppLike.isMyself(giftMessage.getSender().uid())) {
            return;
        }
        if (guidFragment != null) {
            guidFragment.dismissAllowingStateLoss();
        }
        if (!giftMessage.getGift().gift_has_played()) {
            toggleToolbarButton(selectedView);

            GiftInfo giftInfo = giftMessage.getGift();

            String gift = giftInfo.gift_gif_url();
            String webP = giftInfo.webp_url();

            if (TextUtils.isEmpty(gift) && TextUtils.isEmpty(webP)) {
                presenter.markGiftPlayed(message.getMessageId());
                return;
            }
            if (!TextUtils.isEmpty(gift)) {
                mGiftAnimLayer2.enqueue(gift, !AppLike.isMyself(message.getSender().uid()));
            }
            if (!TextUtils.isEmpty(webP)) {
                specialGiftPlayer.enqueueGift(GiftData.create(giftInfo));
            }
            presenter.markGiftPlayed(message.getMessageId());
        }
    }

    /**
     * Own messages less than two minutes old get copy and recall; all other messages get copy
     * only.
     */
    @Override
    public void onMessageLongClick(View v, SkinMessage message) {
        if (!isRecallTimeOver(message.getMessageTime()) && AppLike.isMyself(message.getSender().uid()))
            showRecallCopyMenuForUser(v, message.getText(), message.getMessageId());
        else
            showCopyMenu(v, message.getText());
    }

    /**
     * Images use the local URI string. The sender's own recent images offer add and recall; others
     * offer add only.
     */
    @Override
    public void onImageLongClick(View v, ImageItemBuilder message) {
        if (!isRecallTimeOver(message.getMessageTime()) && AppLike.isMyself(message.getSender().uid()))
            showCopyRecallMenu(v, message.getLocalUri().toString(), message.getMessageId());
        else
            showRecallMenu(v, message.getLocalUri().toString());
    }

    /**
     * Only the sender's own voice message younger than two minutes gets a menu, and it offers
     * recall only. Playback stops and the rows refresh before the recall.
     */
    @Override
    public void onVoiceLongClick(View view, IMFileMessage message) {
        if (!isRecallTimeOver(message.getMessageTime()) && AppLike.isMyself(message.getSender().uid())) {
            PopupMenu popupMenu = new PopupMenu(getContext(), view);
            popupMenu.getMenuInflater().inflate(R.menu.recall_menu, popupMenu.getMenu());
            popupMenu.getMenu().findItem(R.id.add).setVisible(false);
            popupMenu.getMenu().findItem(R.id.copy).setVisible(false);
            popupMenu.setOnMenuItemClickListener(item -> {
                onStopVoice();
                refreshMessages();
                presenter.recallMessage(message.getMessageId());
                return true;
            });
            popupMenu.show();
        }
    }

    /**
     * The sender's own recent custom emoticons get add and recall; own recent built-in ones get
     * recall only. Other people's custom emoticons get add only, and their built-in ones get no
     * menu.
     */
    @Override
    public void onEmoticonMessageAction(View view, EmoticonMessage message) {
        if (!isRecallTimeOver(message.getMessageTime()) && AppLike.isMyself(message.getSender().uid())) {
            if (message.getEmoticonInfo().isCustom()) {
                showCopyRecallMenu(view, message.getEmoticonInfo().url(), message.getMessageId());
            } else {
                showRecallCopyMenu(view, message.getMessageId());
            }
        } else if (message.getEmoticonInfo().isCustom()) {
            showRecallMenu(view, message.getEmoticonInfo().url());
        }
    }

    @Override
    public void onEmoticonAction(View view, EmoticonInfo info) {
        startActivity(EmoticonBrowserActivity.getInstanse(getContext(), info.url(), info.result_url()), ActivityUtils.makeScaleUpOptions(view));
    }

    /**
     * Asks the adapter for the next voice message. The refresh is posted to the UI thread, so
     * callers on other threads can use this method. Returns false when no message follows, which
     * ends the chain.
     */
    @Override
    public boolean playNextVoice() {
        IMFileMessage message = messageAdapter.playNextVoice();
        if (message != null) {
            getActivity().runOnUiThread(() -> messageAdapter.notifyDataSetChanged());
            presenter.playVoiceMessage(message.getMessageId(), message.getFile());
            return true;
        }
        return false;
    }

    public void onBottomMenuShow() {
    }

    @Override
    public void hideProgress() {
        stopProgress(false);
    }

    /**
     * Two-minute recall window. For example, a message sent 90 seconds ago can still be recalled;
     * one sent 150 seconds ago cannot.
     */
    public boolean isRecallTimeOver(ZonedDateTime target) {
        return DateUtils.isElapsedAtLeast(ZonedDateTime.now(), target, TimeUnit.MINUTES, 2);
    }

    /**
     * Thirty-day limit after which images can no longer be opened.
     */
    public boolean isExpired(ZonedDateTime target) {
        return DateUtils.isElapsedAtLeast(ZonedDateTime.now(), target, TimeUnit.DAYS, 30);
    }

    /**
     * Builds the gallery from every non-expired image in the adapter. It uses the local URI when
     * its string is non-empty and the remote one otherwise, the same rule applied to the tapped
     * item. The list is reversed before opening, and the start position is the first index of the
     * tapped URL, or -1 if it is not there.
     */
    @Override
    public void onImageClick(View view, ImageItemBuilder item) {
        if (isExpired(item.getMessageTime())) {
            ToastUtils.showWarning(R.string.message_expired);
            return;
        }
        List<BaseMessage> messageList = messageAdapter.getItems();
        List<String> urls = new ArrayList<>();
        for (BaseMessage bean : messageList) {
            if (bean instanceof ImageItemBuilder && !isExpired(((ImageItemBuilder) bean).getMessageTime())) {
                if (TextUtils.isEmpty(((ImageItemBuilder) bean).getLocalUri().toString()))
                    urls.add(((ImageItemBuilder) bean).getRemoteUri().toString());
                else
                    urls.add(((ImageItemBuilder) bean).getLocalUri().toString());
            }
        }
        String showUrl = TextUtils.isEmpty(item.getLocalUri().toString()) ? item.getRemoteUri().toString() :
                item.getLocalUri().toString();
        Collections.reverse(urls);
        startActivity(ViewBigImageActivity.getInstanse(getContext(), null,
                FeatureData.builder()
                        .setFeatureImages(urls)
                        .setPosition(urls.indexOf(showUrl))
                        .build(), false), ActivityUtils.makeScaleUpOptions(view));
    }

    @Override
    public void onFlashImageClick(View view, FlashImageMessage flashImage) {
        startActivity(PreviewFlashImageActivity.getInstanse(getContext(), flashImage.getFlashImage().image_url(),
                flashImage.getMessageId(), conversationId), ActivityUtils.makeScaleUpOptions(view));
    }

    public void onMessagesCleared() {
    }

    /**
     * Sends the drawn image as a one-item image list.
     */
    @Override
    public void onFileSelected(File drawing) {
        presenter.sendImages(Collections.singletonList(drawing.getPath()));
        messageAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPlayVoice(String messageId, File file) {
        presenter.playVoiceMessage(messageId, file);
        messageAdapter.stopAllPlayback();
    }

    /**
     * Stores the content for the voice message through the conversation API, then resets playback
     * state.
     */
    public void updateMessage(String messageId, String content) {
        imConversationApi.saveVoiceMessage(messageId, content, 0);
        messageAdapter.stopAllPlayback();
    }

    /**
     * Strips the draft hint that onDestroyView wrapped around the text, so only the bare draft
     * returns to the input.
     */
    @Override
    public void restoreDraft(String draft) {
        gifSearchController.bumpSeq();
        mOpInput.setText(draft.replace(getString(R.string.last_message_draft_hint), ""));
    }

    @Override
    public void onInviteResult(String content, boolean isPrivate, boolean shouldRecall) {
        if (handleBlockedState()) return;
        presenter.showGameStatus(content, isPrivate, shouldRecall);
    }

    @Override
    public void onGameClick(MiniCardGameInfo info) {
        presenter.showGameStatus(info.id(), false, false);
    }

    /**
     * Notice types 0 and 1 open the peer's feed list and track click type 0. Any other type shows
     * that notice's game and tracks click type 1.
     */
    @Override
    public void onNoticeClick(LatestNoticeInfo info) {
        int type = info.type();
        int clickType = 1;
        if (type != 0 && info.type() != 1) {
            presenter.showGameStatus(info.game_id(), false, false);
        } else {
            startActivity(FeedListActivity.getInstanse(getContext(), FeedListActivity.MODE_PROFILE_FEEDS, Long.parseLong(conversationId)));
            clickType = 0;
        }
        AppLike.getTrackManager().trackEvent("latest_notice_click", StatisticJsonBuilder.typeJson(clickType));
    }

    /**
     * A negative rank shows an error instead of opening the claw game.
     */
    @Override
    public void openDollGame(OtherGameData data) {
        if (data.rank().intValue() < 0) {
            ToastUtils.showError(R.string.im_give_doll_past_tip);
            return;
        }
        startActivity(PlayClawDollActivity.newIntent(getContext(), GameData.createFromDollToMyDoll(data)));
    }

    /**
     * Sends the tracking event under chat_message with the conversation id and the refer value
     * derived from channel. The group id is added when group data is loaded.
     */
    public void trackJoinGame(String gameId, List<Long> uids) {
        AppLike.getTrackManager().trackEvent("chat_message", gson.toJson(IMRecord.recordJoinGame(Long
                .parseLong(conversationId), IMRecord.getRefer(channel), gameId, uids, groupInfo != null ? Long.valueOf(groupInfo.group_id()) :
                null)));
    }

    @Override
    public void trackEndGame(String gameId, List<Long> uids, List<Long> goal, Integer score) {
        AppLike.getTrackManager().trackEvent("chat_message", gson.toJson(IMRecord.recordEndGame(Long.parseLong
                (conversationId), IMRecord.getRefer(channel), gameId, uids, goal, score, groupInfo != null ? Long.valueOf(groupInfo.group_id
                ()) : null)));
    }

    /**
     * Also sends one say_hi event if a say-hi mark is pending, then clears the mark.
     */
    public void trackNormalMessage(int type, Integer extra) {
        AppLike.getTrackManager().trackEvent("chat_message", gson.toJson(IMRecord.recordNormal(type,
                Long.parseLong(conversationId), IMRecord.getRefer(channel), 0, extra, null, null)));
        if (sayHiPending) {
            AppLike.getTrackManager().trackEvent("say_hi", gson.toJson(IMRecord.recordNormal(type,
                    Long.parseLong(conversationId), IMRecord.getRefer(channel), 0, extra, null, null)));
            sayHiPending = false;
        }
    }

    /**
     * Differs from trackNormalMessage by passing 1 where that method passes 0 and a target instead
     * of an extra. It never sends say_hi.
     */
    @Override
    public void trackCallMessage(int type, String target) {
        AppLike.getTrackManager().trackEvent("chat_message", gson.toJson(IMRecord.recordNormal(type,
                Long.parseLong(conversationId), IMRecord.getRefer(channel), 1, null, target, null)));
    }

    /**
     * Tracks the gift and sends one say_hi event if a say-hi mark is pending, then clears the
     * mark.
     */
    @Override
    public void trackGift(Long time, int direction, String target, String giftId) {
        AppLike.getTrackManager().trackEvent("chat_message", gson.toJson(IMRecord.recordGift(Long.parseLong(conversationId),
                IMRecord.getRefer(channel), direction, target, giftId, time, null)));
        if (sayHiPending) {
            AppLike.getTrackManager().trackEvent("say_hi", gson.toJson(IMRecord.recordGift(Long.parseLong(conversationId),
                    IMRecord.getRefer(channel), direction, target, giftId, time, null)));
            sayHiPending = false;
        }
    }

    @Override
    public void trackQuit(int reason) {
        AppLike.getTrackManager()
                .trackEvent("chat_message", gson.toJson(IMRecord.recordQuitIM(Long.parseLong(conversationId),
                        IMRecord.getRefer(channel), null, Integer.valueOf(reason))));
    }

    /**
     * isAiChatOpen returns true, so teardown always sets isLeaving and hangs up. A non-blank input
     * is saved as a draft wrapped in the draft format string, which restoreDraft later strips.
     */
    @Override
    public void onDestroyView() {
        if (isAiChatOpen()) {
            isLeaving = true;
            presenter.hangUpCall();
        }
        if (!TextUtils.isEmpty(mOpInput.getText().toString().trim())) {
            presenter.saveDraft(getString(R.string.last_message_draft, mOpInput.getText().toString()));
        }
        super.onDestroyView();
    }

    /**
     * Stops progress and opens the group chat, clearing the activities above it.
     */
    @Override
    public void openGroupConversation(GroupInfo info) {
        stopProgress(true);
        startActivity(IMConversationMessagesActivity.getInstanse(getContext(), info.im_group_id(), info.name(),
                info.icon_url(), true).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    @Override
    public void openGroupNotice(GroupInfo groupInfo, long gameId) {
        startActivity(GroupSettingActivity.getInstanse(getContext(), "EditGroupNoticeFragment", groupInfo, gameId));
        AppLike.getTrackManager().trackEvent("group_notice_message_in_group_chat", StatisticJsonBuilder.idJson(Long.valueOf(groupInfo.group_id())));
    }

    @Override
    public void showVipGiftLimit(int coverLevel) {
        new CustomDialog.Builder(getContext())
                .setContent((CharSequence) ("VIP" + coverLevel + "以上可赠送该礼物"))
                .setPositiveTextRes(R.string.vip_page_view)
                .setNegativeTextRes(R.string.text_i_know)
                .setPositiveListener(view -> {
                    AppLike.getTrackManager().trackEvent("vip_page_view", StatisticJsonBuilder.referJson(Integer.valueOf(10)));
                    startActivity(DynamicActActivity.newDecorationIntent(getContext(), WebUrls.myVipPageUrl()));
                })
                .show(getChildFragmentManager());
    }

    /**
     * Index 0 copies, 1 searches users, 2 searches groups and 3 cancels. Each search opens the
     * add-friend screen with the keyword and tracks which choice was made.
     */
    public void showSearchMenu(String text) {
        new BottomMenuFragment.Builder(getChildFragmentManager())
                .setTitle(text)
                .addItem(MenuItemFactory.createPlain(R.string.text_copy))
                .addItem(MenuItemFactory.createPlain(R.string.im_search_user))
                .addItem(MenuItemFactory.createPlain(R.string.im_search_group))
                .addItem(MenuItemFactory.createPlain(R.string.text_cancel))
                .setListener(index -> {
                    if (index == 0) {
                        CopyUtils.copyAndShowToast(getContext(), text, R.string.text_copy_success);
                        AppLike.getTrackManager().trackEvent("im_search", StatisticJsonBuilder.referJson(Integer.valueOf(1)));
                    } else if (index == 1) {
                        AppLike.getTrackManager().trackEvent("im_search", StatisticJsonBuilder.idOptionalReferJson(text, Integer.valueOf(2)));
                        startActivity(AddFriendActivity.getInstanse(getContext(), false, true, false, text));
                    } else if (index == 2) {
                        AppLike.getTrackManager().trackEvent("im_search", StatisticJsonBuilder.idOptionalReferJson(text, Integer.valueOf(3)));
                        startActivity(AddFriendActivity.getInstanse(getContext(), false, false, true, text));
                    }
                })
                .show();
    }

    @Override
    public void showGroupRank(List<GroupRankUserInfo> userRankInfo) {
    }

    /**
     * Collaboration and doudizhu types build their own invites; any other type is sent as a fight.
     * channelGame selects the random variants, and doudizhu invites include the user's own info.
     * The game id is then tracked as sent text.
     */
    @Override
    public void sendGameInvite(GameInfo gameInfo, boolean channelGame) {
        runOnPresenter(() -> {
            if (TextUtils.equals(gameInfo.type(), "collaboration")) {
                presenter.sendCollaborationInvite(channelGame ? IMCollaborationInfo.fromRandom
                        (gameInfo) : IMCollaborationInfo.from(gameInfo));
            } else if (TextUtils.equals(gameInfo.type(), "doudizhu")) {
                presenter.sendDoudizhuInvite(IMDoudizhuInfo.from(gameInfo, IMDoudizhuUser.createFrom(AppLike.selfInfo
                        ())));
            } else {
                presenter.sendFightInvite(channelGame ? IMFightInfo.fromRandom(gameInfo)
                        : IMFightInfo.from(gameInfo));
            }
            sendTextTrack(gameInfo.id());
        });
    }

    @Override
    public void onGameMessageAccept(BaseMessage message, GameInfo gameInfo) {
        acceptGameMessage(message);
    }

    @Override
    public void showGroupData(GroupData groupInfo) {
        this.groupInfo = groupInfo;
    }

    @Override
    public void showLocation(ResultLocation location) {
    }

    /**
     * Clears and refills one map, created on first use, so anyone holding the map from
     * getGroupRoles sees the update.
     */
    @Override
    public void setUserNames(Map<Long, String> userNames) {
        if (this.userNames == null) {
            this.userNames = new HashMap<>();
        }
        this.userNames.clear();
        this.userNames.putAll(userNames);
    }

    /**
     * With neither a relationship nor a sent letter, the relationship web page opens. Otherwise
     * the relationship dialog shows the status.
     */
    @Override
    public void showRelation(UserRelationStatus status) {
        if (!status.has_relationship() && !status.has_send_letter()) {
            startActivity(DynamicActActivity.newOtherCpIntent(getContext(), WebUrls.cpRelationShowUrl(),
                    Long.parseLong(conversationId)));
        } else {
            UserRelationDialog dialog = UserRelationDialog.newInstance(Long.parseLong(conversationId), toName, toAvatar, status);
            dialog.show(getChildFragmentManager(), "UserRelationDialog");
        }
    }

    /**
     * Status 2 and status 3 each show a fixed toast; any other status opens the tacit dialog.
     */
    @Override
    public void showTacit(ImTacitInfo info) {
        if (info.status() == 2) {
            ToastUtils.show("已完成默契测试");
        } else if (info.status() == 3) {
            ToastUtils.show("默契测试邀请已过期");
        } else {
            TacitDialog.newInstanceForTacit(conversationId, info).show(getChildFragmentManager(), "TacitDialog");
        }
    }

    /**
     * A non-zero status opens the red envelope screen. Status 0 opens the snatch dialog for the
     * envelope id.
     */
    @Override
    public void onRedEnvelopeClick(RedEnvelopeItemBuilder item) {
        if (item.getRedEnvelope().status() != 0) {
            openRedEnvelope(item.getRedEnvelope().red_envelope_id());
        } else {
            IMRedEnvelopeDialog redEnvelopeDialog = IMRedEnvelopeDialog.newInstance(item.getRedEnvelope().red_envelope_id(), null);
            showRedEnvelopeDialog(item.getMessageId(), redEnvelopeDialog);
        }
    }

    /**
     * Envelopes that are opened or already snatched go to the detail screen. Otherwise the dialog
     * is built from the detail info.
     */
    @Override
    public void onRedEnvelopeDetail(String messageId, RedEnvelopesDetailInfo info) {
        RedEnvelopesSnatchResult snatchResult = info.snatch_record();
        if (info.status() != 0 || snatchResult != null) {
            openRedEnvelope(info.id());
        } else {
            IMRedEnvelopeDialog redEnvelopeDialog = IMRedEnvelopeDialog.newInstance(0L, info);
            showRedEnvelopeDialog(messageId, redEnvelopeDialog);
        }
    }

    /**
     * The callbacks report back with the chat message id, so the presenter can expire or update
     * that message.
     */
    private void showRedEnvelopeDialog(String messageId, IMRedEnvelopeDialog redEnvelopeDialog) {
        redEnvelopeDialog.setSnatchCallback(new IMRedEnvelopeDialog.SnatchCallback() {

            @Override
            public void onAlreadyOpened() {
                presenter.expireRedEnvelope(messageId);
            }

            @Override
            public void onSnatchResult(RedEnvelopesDetailInfo info) {
                presenter.handleRedEnvelopeDetail(messageId, info);
            }
        });
        redEnvelopeDialog.show(getChildFragmentManager(), "IMRedEnvelopeDialog");
    }

    @Override
    public void onSnatchInfoClick(RedEnvelopeSnatchIMInfo info) {
        presenter.showRedEnvelopeSnatch(info);
    }

    private void openRedEnvelope(long redPacketId) {
        startActivity(IMRedEnvelopeActivity.getInstanse(getContext(), 1, null, 0L, redPacketId));
    }

    /**
     * Handles call extras in priority order. An auto_accept key rejects the call when false and
     * does nothing when true. Next, match_auto_call accepts on the speaker. Next, order_id opens
     * the receive dialog with the parsed order. Otherwise the dialog opens without an order. A
     * null object does nothing.
     */
    private void handleIncomingCallExtras(String json, JSONObject object) {
        if (object != null) {
            if (!object.isNull("auto_accept")) {
                try {
                    if (!(Boolean) object.get("auto_accept")) {
                        presenter.rejectCall();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (!object.isNull("match_auto_call")) {
                startSpeakerCall();
            } else if (!object.isNull("order_id")) {
                showReceiveCall(gson.fromJson(json, CallInfo.class).order_id().intValue());
            } else {
                showReceiveCall(-1);
            }
        }
    }

    /**
     * Call permission follows the follow state; sendHeart reads this flag.
     */
    @Override
    public void setFollowState(Boolean isCallEnabled) {
        callEnabled = isCallEnabled;
    }

    @Override
    public void showGameNotice(GameNoticeInfo info) {
        noticeHolder.showNotice(info);
    }

    @Override
    public void showGroupMembers(GroupMembersInfo info) {
        titleHolder.bindOnlineTips(info);
    }

    @Override
    public void onSelectImageClick() {
        pickMedia();
    }

    /**
     * Camera-only capture with a low Glide memory category; the result returns on code 6.
     */
    @Override
    public void onTakePictureClick() {
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .showSingleMediaType(true)
                .capture(true)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .captureStrategy(new CaptureStrategy(true, "com.dalvebex.tongzhuogame.matisse"))
                .theme(R.style.Matisse_Dalvebex)
                .originalEnable(false)
                .imageEngine(new MatisseGlideEngine(com.bumptech.glide.MemoryCategory.LOW))
                .forResult(6);
    }

    @Override
    public void notifyReady() {
        handleBack();
    }

    /**
     * Back is handled in order: a running gift animation is reset first, then an open panel is
     * closed. Only when neither applies does the chat post the start turn state and close.
     */
    public void handleBack() {
        if (mGiftAnimLayer2 != null && !mGiftAnimLayer2.isIdle()) {
            mGiftAnimLayer2.reset();
        } else if (null != selectedView) {
            inputHelper.dismissPanel();
        } else {
            eventBus.post(TurnState.startState());
            getActivity().finish();
        }
    }

    /**
     * Opens the group owner's profile when group data is loaded.
     */
    public void openGroupOwnerProfile() {
        if (groupInfo != null) {
            startActivity(ProfileActivity.newInstance(getContext(), groupInfo.owner_uid().longValue(), isGroup ? "group" : "chat", !isGroup ? "chat" : "group"));
        }
    }

    @Override
    public void finish() {
        if (null != selectedView) {
            toggleToolbarButton(selectedView);
        }
    }

    /**
     * Closes and drops both preview popups.
     */
    @Override
    public void onDismissRequest() {
        if (textPopup != null) {
            textPopup.dismiss();
            textPopup = null;
        }
        if (emojiPopup != null) {
            emojiPopup.dismiss();
            emojiPopup = null;
        }
    }

    public void showEmojiSearch() {
        EmojiSearchDialog dialog = new EmojiSearchDialog();
        dialog.setSelectListener(this);
        dialog.show(getChildFragmentManager(), "EmojiSearchDialog");
    }

    /**
     * Each panel dialog is created lazily and cached. Voice input is refused while a voice chat
     * room is active, and the icon is toggled back. The AI reply dialog is built once with aiId
     * and the user API, and reloads its tips on later opens. No panel opens for any other id.
     */
    private void openToolbarPanel(View icon) {
        IMOperationDialog imOperationDialog;
        switch (icon.getId()) {
            case R.id.opVoice:
                if (VoiceChatFragment.current() != null) {
                    ToastUtils.showWarning(R.string.live_voice_room_tips);
                    toggleToolbarButton(icon);
                    return;
                }
                if (voiceInputDialog == null) {
                    voiceInputDialog = new AIVoiceInputDialog();
                }
                imOperationDialog = voiceInputDialog;
                break;
            case R.id.opEmoticon:
                if (emoticonDialog == null) {
                    emoticonDialog = new AIEmoticonDialog();
                }
                imOperationDialog = emoticonDialog;
                break;
            case R.id.opInteract:
                if (interactDialog == null) {
                    interactDialog = InteractDialog.newInstance();
                }
                imOperationDialog = interactDialog;
                break;
            case R.id.opImage:
                if (imageDialog == null) {
                    imageDialog = ImageDialog.newInstance(isGroup);
                }
                imOperationDialog = imageDialog;
                break;
            case R.id.opAiReply:
                if (aiReplyTipsDialog == null) {
                    aiReplyTipsDialog = AIReplyTipsDialog.newInstance(aiId);
                    aiReplyTipsDialog.setUserInfoApi(userInfoApi);
                } else {
                    aiReplyTipsDialog.loadTips();
                }
                imOperationDialog = aiReplyTipsDialog;
                break;
            default:
                imOperationDialog = null;
                break;
        }
        if (imOperationDialog != null) {
            inputHelper.showOperationDialog(imOperationDialog);
            inputHelper.showPanel();
        }
    }

    /**
     * Tapping the selected icon closes its panel and clears the selection. It also drops the
     * emoticon dialog, so a new one is built next time, and shows the title banner with
     * View.VISIBLE (0) in one-to-one chats. Tapping another icon moves the selection to it, opens
     * its panel and hides the banner with View.INVISIBLE (4). A null icon is ignored, so callers
     * may pass selectedView when nothing is open.
     */
    protected void toggleToolbarButton(View icon) {
        if (icon == null) return;
        if (icon.isSelected()) {
            icon.setSelected(false);
            if (selectedView != null) {
                inputHelper.dismissPanel();
            }
            selectedView = null;
            emoticonDialog = null;
            if (!isGroup) {
                titleHolder.setBannerVisibility(0);
            }
        } else {
            icon.setSelected(true);
            if (selectedView != null) {
                selectedView.setSelected(false);
            }
            selectedView = icon;
            openToolbarPanel(icon);
            if (!isGroup) {
                titleHolder.setBannerVisibility(4);
            }
        }
    }

}
