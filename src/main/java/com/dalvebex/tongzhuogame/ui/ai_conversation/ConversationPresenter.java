/*
 * Presents one chat conversation, named by the injected conversation id, to a ConversationView. It
 * streams incoming IM messages, converts them to BaseMessage items, adds time dividers and hands
 * them to the view. It sends text, voice, images, emoticons, gifts and game invites after a block
 * check, and verifies text and images first. Almost every action ends in loadMessages, which
 * reloads the latest page, moves the paging cursor and rebuilds the lists of open invites, so
 * edits made to a stored message's tz_data JSON show up on screen. Voice calls are tracked by
 * flags that the call methods set and that the call-state listener clears; a per-second timer
 * drives the time display, paid-order keep-alive and per-minute uploads. Recorded voice is decoded
 * to PCM, recognised, verified, saved and then passed to an AI chat request, whose replies are
 * stored as messages.
 */
package com.dalvebex.tongzhuogame.ui.ai_conversation;

import android.content.Context;
import android.content.res.Resources;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Pair;

import com.github.piasy.rxandroidaudio.PlayConfig;
import com.github.piasy.rxandroidaudio.RxAudioPlayer;
import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.exceptions.HyphenateException;
import com.ishumei.smantifraud.SmAntiFraud;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.dalvebex.common.di.PerActivity;
import com.dalvebex.common.utils.datetime.DateUtils;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.common.utils.net.RetrofitUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.prefs.PreferenceHelper;
import com.dalvebex.common.utils.prefs.PreferenceUtils;
import com.dalvebex.common.utils.resource.FileDownloader;
import com.dalvebex.common.utils.resource.StoragePaths;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.model.VerifyResult;
import com.dalvebex.model.call.CallInfo;
import com.dalvebex.model.call.CallOrderPatch;
import com.dalvebex.model.call.CallTimeInfo;
import com.dalvebex.model.call.PayCallApi;
import com.dalvebex.model.collaboration.CollaborationApi;
import com.dalvebex.model.common.CommonApi;
import com.dalvebex.model.count_limit.CountLimitApi;
import com.dalvebex.model.emoticon.CustomEmoticon;
import com.dalvebex.model.emoticon.EmoticonInfo;
import com.dalvebex.model.feed.FeedInfo;
import com.dalvebex.model.fights.FightResult;
import com.dalvebex.model.fights.FightsApi;
import com.dalvebex.model.fights.GameNoticeInfo;
import com.dalvebex.model.game.GameData;
import com.dalvebex.model.game.GameInfo;
import com.dalvebex.model.game.GameInfoRepo;
import com.dalvebex.model.game.IMCollaborationInfo;
import com.dalvebex.model.game.IMDoudizhuInfo;
import com.dalvebex.model.game.IMDoudizhuUser;
import com.dalvebex.model.game.IMFightInfo;
import com.dalvebex.model.game.third_party.ThirdPartyGameRepo;
import com.dalvebex.model.game_live.ScreenLiveApi;
import com.dalvebex.model.gift.BackPackGiftRepo;
import com.dalvebex.model.gift.Gift;
import com.dalvebex.model.gift.GiftInfo;
import com.dalvebex.model.group.FamilyRoleUser;
import com.dalvebex.model.group.GroupApi;
import com.dalvebex.model.group.GroupInfo;
import com.dalvebex.model.group.GroupMembersInfo;
import com.dalvebex.model.group.GroupRepo;
import com.dalvebex.model.group.types.GroupData;
import com.dalvebex.model.latest_notice.LatestNoticeInfo;
import com.dalvebex.model.multimedia.MultiMediaApi;
import com.dalvebex.model.multimedia.MultiMediaUtil;
import com.dalvebex.model.red_envelopes.RedEnvelopeIMInfo;
import com.dalvebex.model.red_envelopes.RedEnvelopeSnatchIMInfo;
import com.dalvebex.model.red_envelopes.RedEnvelopesApi;
import com.dalvebex.model.red_envelopes.RedEnvelopesDetailInfo;
import com.dalvebex.model.statistic.StatisticRepo;
import com.dalvebex.model.statistic.types.IMRecords;
import com.dalvebex.model.user_info.AiResponseInfo;
import com.dalvebex.model.user_info.FollowRepo;
import com.dalvebex.model.user_info.IMExtraInfo;
import com.dalvebex.model.user_info.IMExtraRepo;
import com.dalvebex.model.user_info.SelfInfoApi;
import com.dalvebex.model.user_info.UserInfoApi;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.model.user_info.types.Friend;
import com.dalvebex.model.user_info.types.PatchSetting;
import com.dalvebex.model.user_info.types.UserInfoModel;
import com.dalvebex.model.vip.VipApi;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.statistic.ImRecordTracker;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.ai_conversation.chat.ConversationView;
import com.dalvebex.tongzhuogame.ui.call_incoming.CallIncomingManager;
import com.dalvebex.tongzhuogame.ui.group_setting.model.GroupSettingModule;
import com.dalvebex.tongzhuogame.ui.home.holders.TurnState;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.BaseMessage;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.CollaborationMessage;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.DoudizhuMessage;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.EmoticonMessage;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.FightInfoMessage;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.FlashImageMessage;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.GiftMessage;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.ImageItemBuilder;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.MessageMapper;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.NoticeItemBuilder;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.ShareMessage;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.TextMessage;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.IMFileMessage;
import com.dalvebex.tongzhuogame.ui.im_conversation_setting.model.UserSettingEvent;
import com.dalvebex.tongzhuogame.ui.play_game.event.GameResultEvent;
import com.dalvebex.tongzhuogame.utils.CustomEmoticonStore;
import com.dalvebex.tongzhuogame.utils.FeatureSwitch;
import com.dalvebex.tongzhuogame.utils.RateLimitUtils;
import com.dalvebex.tongzhuogame.ws.messages.FightData;

import app.chat.call.ImConversationApi;
import app.chat.ext.ExtensionField;

import game.dalvebex.im.provider.group.EaseUser;
import game.dalvebex.im.provider.group.GroupSnapshot;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Named;


import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;


import rx.schedulers.Schedulers;
import timber.log.Timber;
import rx.functions.Func1;
import rx.functions.Action1;
import rx.android.schedulers.AndroidSchedulers;
import rx.Subscription;
import rx.Observable;
import org.threeten.bp.ZonedDateTime;

@PerActivity
public class ConversationPresenter extends BasePresenter<ConversationView> implements com.dalvebex.tongzhuogame.ui.ai_conversation.chat.ConversationPresenter {

    private static final int REFRESH_DELAY_MILLIS = 500;

    private final EventBus eventBus;

    /**
     * Local IM store and sender for this one conversation. Lookups, attribute edits, sends,
     * removals and loads all go through it, keyed by conversationId.
     */
    private final ImConversationApi imRepo;

    /**
     * Many user-related calls parse this with Long.parseLong, so those paths need a numeric id and
     * throw NumberFormatException otherwise. Group paths pass it to the store as an IM group id.
     */
    private final String conversationId;

    /**
     * Used as a Func1 inside map() over whole lists, and through mapMessage for a single message
     * in handleDoudizhuJoin.
     */
    private final MessageMapper messageConverter;

    private final RedEnvelopesApi redEnvelopesApi;

    private final IMExtraRepo imExtraRepo;

    private final BackPackGiftRepo backpackGiftRepo;

    private final Context appContext;

    private final Resources resources;

    private final FightsApi fightsApi;

    private final Gson gson;

    private final SelfInfoApi selfInfoApi;

    private final UserRepo userRepo;

    private final GameInfoRepo gameInfoRepo;

    private final VipApi vipApi;

    private final UserInfoApi userInfoApi;

    private final CommonApi commonApi;

    private final CollaborationApi collaborationApi;

    private final CountLimitApi countLimitApi;

    private final PayCallApi payCallApi;

    private final ThirdPartyGameRepo thirdPartyGameRepo;

    private final CustomEmoticonStore customEmoticonStore;

    private final StatisticRepo statisticRepo;

    private final RxAudioPlayer audioPlayer;

    private final MultiMediaApi multiMediaApi;

    /**
     * A single thread, so play and stop requests sent to the shared RxAudioPlayer run one at a
     * time, in the order they were submitted.
     */
    private final Executor audioExecutor;

    private final ScreenLiveApi screenLiveApi;

    private final GroupRepo groupRepo;

    /**
     * Selects the group-specific branches: the verification scene, the gift endpoints, removing
     * fight invites instead of rewriting them as expired, and broadcasting fight results to the
     * group.
     */
    private final boolean isGroupChat;

    private final FollowRepo followRepo;

    private final GroupApi groupApi;

    private final OkHttpClient httpClient;

    /**
     * True only when the conversation id equals one fixed id. Text sent in that conversation is
     * followed by an automatic reply saved locally.
     */
    private final boolean isAdminConversation;
    /**
     * Added to and removed from the call manager by registerCallListener and
     * unregisterCallListener. It moves every call-state change onto the main thread before
     * presenter state is touched.
     */
    private final CallStateListener callListener = new CallStateListener();
    // Current message paging cursor
    private String pagingCursor = "";
    /**
     * Another user's doudizhu invite that this user joined before a game room id existed. It is
     * set only in handleDoudizhuJoin and cleared on leave, on end, on deletion of the matching
     * invite, and when a new invite is sent.
     */
    private DoudizhuMessage pendingDoudizhuMessage = null;
    private boolean meRefused;// 我拒绝了
    private boolean isAnswerer;// 我是接听方
    private boolean meHungUp;// 电话的挂断方是我
    private boolean isCaller; // 记录本次通话我是拨打者
    /**
     * Set only when the call manager reports STATE_CONNECTED while the view is attached.
     * hangUpCall, onCallFinished, showCallDuration and saveVoiceChatRecord read it, and
     * endCallByState clears it.
     */
    private boolean isCalling;

    private Boolean hasBeenBlocked = false;// 我被对方拉黑
    private Boolean blockedByMe = false; // 我拉黑了对方
    /**
     * Kept in its own field as well, so cancelMessageSubscription can remove the live message
     * stream while the other subscriptions keep running.
     */
    private Subscription messageSubscription;
    /**
     * The per-second call timer. startCallTimer creates it and resetCallTimer unsubscribes it.
     */
    private Subscription timerSubscription;
    private long callDurationSeconds = 0;// 通话的持续时长
    /**
     * Id of the first loaded item whose gift animation has already been played. Repeated reloads
     * of the same list therefore do not replay that gift.
     */
    private String lastCheckedMessageId;

    // voice recognition credentials
    private String imToken;
    /**
     * Null until fetchTokenAndDecode stores the recognition credentials. sendVoice uses this null
     * check to decide whether the credentials must be fetched before decoding.
     */
    private String appKey;

    /**
     * This user's own fight, collaboration and doudizhu invites from the last loaded page whose
     * status is valid or accepted. It is rebuilt from the io thread on every load, and
     * finishAllGames iterates it. Copy-on-write iteration works on a snapshot, so a rebuild during
     * that loop cannot throw ConcurrentModificationException.
     */
    private CopyOnWriteArrayList<BaseMessage> activeInvites = new CopyOnWriteArrayList<>();
    /**
     * Open invites from any sender in the last loaded page, in list order. collectRecentInvites
     * uses it to find the fourth open invite and expire it.
     */
    private List<BaseMessage> recentInvites = new ArrayList<>();
    /**
     * Set when a call-state change arrives while FeatureSwitch reports disabled. The next end that
     * handleCallState receives is then swallowed, and the flag is cleared.
     */
    private boolean skipCallStateHandling;
    /**
     * Null until loadGroupInfo succeeds. Until then, every group id argument sent to the server
     * falls back to null.
     */
    private GroupData currentGroupData; // 群聊对象
    private boolean inForeground;
    /**
     * Lets only one text verification run at a time. Both the success path and onVerifyError clear
     * it, so a request that never completes would keep later texts from being sent.
     */
    private boolean textVerifying;
    /**
     * -1 means there is no paid call order. Otherwise it holds the id given to setCallOrderId,
     * which is used for keep-alive pings, for ending the order and for reading the final call
     * time.
     */
    private int callOrderId = -1;

    /**
     * Injected once per activity. The audio player is the library's shared instance and the audio
     * executor is created here, so the executor belongs to this presenter alone.
     */
    @Inject
    protected ConversationPresenter(EventBus eventBus,
                          ImConversationApi imRepo,
                          @Named("conversationId") String conversationId,
                          MessageMapper messageConverter,
                          FightsApi fightsApi,
                          Gson gson,
                          SelfInfoApi selfInfoApi,
                          UserRepo userRepo,
                          GameInfoRepo gameInfoRepo,
                          Resources resources,
                          VipApi vipApi,
                          PayCallApi payCallApi,
                          UserInfoApi userInfoApi,
                          Context appContext,
                          CommonApi commonApi,
                          CollaborationApi collaborationApi,
                          CountLimitApi countLimitApi,
                          ThirdPartyGameRepo thirdPartyGameRepo,
                          CustomEmoticonStore customEmoticonStore,
                          MultiMediaApi multiMediaApi,
                          ScreenLiveApi screenLiveApi,
                          FollowRepo followRepo,
                          StatisticRepo statisticRepo,
                          GroupRepo groupRepo,
                          boolean isGroupChat,
                          RedEnvelopesApi redEnvelopesApi,
                          GroupApi groupApi,
                          IMExtraRepo imExtraRepo,
                          BackPackGiftRepo backpackGiftRepo,
                          OkHttpClient httpClient) {
        this.eventBus = eventBus;
        this.imRepo = imRepo;
        this.conversationId = conversationId;
        this.messageConverter = messageConverter;//消息转换器 EMMessage -> BaseMessage
        this.appContext = appContext;
        this.screenLiveApi = screenLiveApi;
        this.groupRepo = groupRepo;
        this.isGroupChat = isGroupChat;
        this.redEnvelopesApi = redEnvelopesApi;
        this.imExtraRepo = imExtraRepo;
        this.backpackGiftRepo = backpackGiftRepo;
        this.audioPlayer = RxAudioPlayer.getInstance();
        this.audioExecutor = Executors.newSingleThreadExecutor();
        this.fightsApi = fightsApi;
        this.gson = gson;
        this.selfInfoApi = selfInfoApi;
        this.userRepo = userRepo;
        this.gameInfoRepo = gameInfoRepo;
        this.resources = resources;
        this.vipApi = vipApi;
        this.payCallApi = payCallApi;
        this.userInfoApi = userInfoApi;
        this.commonApi = commonApi;
        this.collaborationApi = collaborationApi;
        this.countLimitApi = countLimitApi;
        this.thirdPartyGameRepo = thirdPartyGameRepo;
        this.customEmoticonStore = customEmoticonStore;
        this.multiMediaApi = multiMediaApi;
        this.followRepo = followRepo;
        this.statisticRepo = statisticRepo;
        // Marks the fixed administrator conversation. verifyAndSendText adds its automatic reply
        // only when this is true.
        this.isAdminConversation = this.conversationId.equals("1844250625");
        this.groupApi = groupApi;
        this.httpClient = httpClient;
    }

    @Override
    public void uploadCustomEmoticon(FragmentActivity activity, long toUid, String realPath) {
        // Asks for storage write permission first, and does no file work until it is granted. The
        // picked URI is then resolved to a file, copied into the per-user emoticon cache, and
        // stored only when it was not already there.
        RxPermissions rxPermissions = new RxPermissions(activity);
        rxPermissions.setLogging(true);
        addSubscription(rxPermissions.request("android.permission.WRITE_EXTERNAL_STORAGE")
                .subscribe(granted -> {
                    if (granted) {
                        // The copy step yields a pair: first is true when the emoticon was added
                        // before, and second is the cached file path that gets checked and stored.
                        addSubscription(com.dalvebex.tongzhuogame.utils.ImageUtils.getImageFile(activity.getApplicationContext(), Uri.parse(realPath))
                                .flatMap(file -> com.dalvebex.tongzhuogame.utils.ImageUtils.copyFileToCache(activity.getApplicationContext(), toUid, file))
                                .doOnNext(path -> {
                                    // A missing cached file is turned into an error. The error
                                    // branch then shows the failure message and no entry pointing
                                    // to a missing file is stored.
                                    if (!new File(path.second).exists()) {
                                        throw new RuntimeException("file not exist");
                                    }
                                    // The store write blocks on the io thread, so the pair reaches
                                    // the main thread only after the new emoticon has been saved.
                                    if (!path.first) {
                                        // 未添加过的表情才需要上传
                                        customEmoticonStore.addEmoticon(
                                                activity, toUid, CustomEmoticon.create(realPath, path.second)).toBlocking().first();
                                    }
                                })
                                .subscribeOn(Schedulers.io())
                                .filter(path -> isViewAttached())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(path -> {
                                    // The same pair tells the view apart: a new emoticon is
                                    // reported as added, an existing one as a duplicate.
                                    if (!path.first) { // 以前没添加过
                                        getView().onEmoticonAdded("");
                                    } else {
                                        getView().onEmoticonDuplicated("");
                                    }
                                }, throwable -> {
                                    getView().showAddEmoticonFailed();
                                    RxUtils.IgnoreErrorProcessor.call(throwable);
                                }));
                    } else {
                        // Permission refused: the view shows its storage-permission message and
                        // nothing is copied.
                        getView().showStoragePermissionDenied();
                    }
                }, throwable -> {
                    getView().showAddEmoticonFailed();
                    RxUtils.IgnoreErrorProcessor.call(throwable);
                })
        );
    }

    @Override
    public void subscribeMessages() {
        // Voice messages are delivered with a short delay
        messageSubscription = imRepo.observeMessages(conversationId)
                .flatMap(message -> message.getType() == EMMessage.Type.VOICE
                        ? Observable.just(message).delay(2L, TimeUnit.SECONDS)
                        : Observable.just(message)
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(message -> {
                    // Each incoming message is counted for statistics and reported to the view's
                    // tracker. The whole latest page is then reloaded instead of appending the
                    // message, so order, dividers and invite lists are rebuilt together.
                    if (isViewAttached()) {
                        trackMessageType(message);
                        dispatchMessageToView(message);
                        loadMessages(false);
                    }
                }, RxUtils.IgnoreErrorProcessor);
        // Also kept in messageSubscription so this stream can be removed on its own.
        addSubscription(messageSubscription);
    }

    private void loadDanmuStyles() {
        addSubscription(commonApi.danmuStyles()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(result -> {
                    getView().showCallLimitDialog();
                }, RxUtils.NetErrorProcessor));
    }

    /**
     * Counts received text, image and voice messages for the IM record. Text that carries a
     * non-empty tz_type attribute is a custom typed message and is not counted as plain text.
     */
    private void trackMessageType(EMMessage message) {
        switch (message.getType()) {
            case TXT:
                if (TextUtils.isEmpty(message.getStringAttribute("tz_type", ""))) {
                    ImRecordTracker.onReceiveText();
                }
                break;
            case IMAGE:
                ImRecordTracker.onReceiveImage();
                break;
            case VOICE:
                ImRecordTracker.onReceiveVoice();
                break;
            default:
                break;
        }
    }

    private void dispatchMessageToView(EMMessage message) {
        // The converter maps lists, so the single message is wrapped in a one-element list and
        // only element 0 is read back.
        List<EMMessage> messages = new ArrayList<>(1);
        messages.add(message);
        addSubscription(Observable.just(messages)
                .map(messageConverter)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(mapped -> isViewAttached())
                .subscribe(mapped -> {
                    // The first matching instanceof branch decides the numeric category given to
                    // the tracker. Gifts report their recipient and gift id instead, and classes
                    // not listed are not reported.
                    BaseMessage item = mapped.get(0);
                    if (item instanceof TextMessage) {
                        getView().trackCallMessage(0, item.getMessageId());
                    } else if (item instanceof IMFileMessage) {
                        getView().trackCallMessage(1, item.getMessageId());
                    } else if (item instanceof EmoticonMessage) {
                        getView().trackCallMessage(2, item.getMessageId());
                    } else if (item instanceof ImageItemBuilder) {
                        getView().trackCallMessage(7, item.getMessageId());
                    } else if (item instanceof FlashImageMessage) {
                        getView().trackCallMessage(8, item.getMessageId());
                    } else if (item instanceof GiftMessage) {
                        GiftMessage gift = (GiftMessage) item;
                        getView().trackGift(gift.getGift().to_uid(), 1, item.getMessageId(), gift.getGift().gift_id());
                    } else if (item instanceof ShareMessage) {
                        getView().trackCallMessage(12, item.getMessageId());
                    }
                }, RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void refreshGroupInfo(long groupId) {
        // The refresh is keyed by the conversation id; groupId is only handed on to
        // openGroupNotice together with the refreshed info.
        addSubscription(groupRepo.refreshGroupInfo(new String[]{conversationId})
                .compose(RxUtils.rxSchedulerHelper())
                .filter(groupInfo -> isViewAttached())
                .subscribe(groupInfo -> {
                    getView().openGroupNotice(groupInfo, groupId);
                }, RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void loadFamilyRoles(long groupId) {
        addSubscription(groupApi.getFamilyRoles(groupId)
                .map(users -> {
                    // Raw map from member uid to role. If a uid appears twice, the later role
                    // overwrites the earlier one.
                    Map map = new HashMap<>();
                    for (FamilyRoleUser user : users) {
                        map.put(user.user().uid(), user.role());
                    }
                    return map;
                })
                .compose(RxUtils.rxSchedulerHelper())
                .filter(map -> isViewAttached())
                .subscribe(map -> {
                    getView().setUserNames(map);
                }, RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void refreshUserInfo() {
        // The conversation id is parsed before the request is built, so a non-numeric id throws
        // here, outside the error handler.
        addSubscription(userRepo.refreshUserInfo(Long.parseLong(conversationId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userInfo -> {
                    if (isViewAttached()) {
                        getView().showUserInfo(userInfo);
                    }
                }, RxUtils.IgnoreErrorProcessor));
    }

    private void refreshFollowState() {
        // The friendship-start message is sent only when the refreshed user is a Friend or follows
        // this user. Any other result is dropped by the filter and nothing is sent.
        addSubscription(userRepo.refreshUserInfo(Long.parseLong(conversationId))
                .compose(RxUtils.rxSchedulerHelper())
                .filter(userInfoModel -> userInfoModel instanceof Friend || userInfoModel.is_follower())
                .subscribe(userInfoModel -> {
                    imRepo.sendFriendshipStart(conversationId);
                }, RxUtils.IgnoreErrorProcessor)
        );
    }

    @Override
    public void updateAiGameResult(String messageId, GameResultEvent event) {
        // Defaults used when event.value() is not valid JSON: empty score and result "1".
        // optString returns "" for a missing key, so JSON without a result key yields "" rather
        // than "1".
        String score = "";
        String result = "1";
        try {
            JSONObject json = new JSONObject(event.value());
            score = json.optString("score");
            result = json.optString("result");
        } catch (JSONException ignore) {

        }
        // The local message is updated first and the server report follows. The report is not
        // added to the presenter's subscriptions and nothing is done with its result.
        updateFightMessageResult(messageId, event, result);
        selfInfoApi.aiGameReuslt(event.gameId(), score, String.valueOf(event.fightId()))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(RxUtils.idleAction(), RxUtils.NetErrorProcessor);
    }

    @Override
    public void updateAiCollaborationResult(String messageId, GameResultEvent event) {
        // Parses the same way as updateAiGameResult. updateCollaborationResult turns the result
        // into a level, e.g. "2" becomes "level_2".
        String score = "";
        String result = "1";
        try {
            JSONObject json = new JSONObject(event.value());
            score = json.optString("score");
            result = json.optString("result");
        } catch (JSONException ignore) {

        }

        updateCollaborationResult(messageId, result);
        selfInfoApi.aiGameReuslt(event.gameId(), score, String.valueOf(event.fightId()))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(RxUtils.idleAction(), RxUtils.NetErrorProcessor);
    }

    @Override
    public void startAiChat(String type) {
        // Each AI reply is saved into the local conversation, and the list is then reloaded
        // forward so the replies show.
        addSubscription(userInfoApi.startAiChat(type)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(res -> {
                    for (AiResponseInfo info : res.responses()) {
                        imRepo.saveAiResponse(conversationId, info);
                    }
                    loadMessages(true);
                }, RxUtils.NetErrorProcessor));
    }

    @Override
    public void startCallTimer() {
        // interval emits 0, 1, 2 and so on, one per second, so num is the elapsed seconds and is
        // copied into callDurationSeconds.
        timerSubscription = Observable.interval(1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .filter(num -> isViewAttached())
                .subscribe(num -> {
                    callDurationSeconds = num;
                    // 每分钟上传通话记录
                    if (isCaller && (num % 60L == 0L) && !AppLike.isVip()) {
                        uploadVoiceChatRecord();
                    } else {
                        getView().updateCallTime(num);
                        if (num % 10L == 0L) {
                            keepOrResetCallOrder(false);
                        }
                    }
                }, RxUtils.IgnoreErrorProcessor);
    }

    @Override
    public void resetCallTimer() {
        // The duration is logged only when at least one tick has passed. The counter is reset and
        // the timer stopped in every case.
        if (callDurationSeconds > 0) {
            Timber.e("本次通话时长 = " + DateUtils.formatSeconds((int) callDurationSeconds));
        }
        callDurationSeconds = 0;
        if (timerSubscription != null && !timerSubscription.isUnsubscribed()) {
            timerSubscription.unsubscribe();
        }
    }

    @Override
    public void sendTruthQuestion(String id) {
        // Fetches a truth question, sends it as a message, then passes the same text to the AI
        // chat under the given id.
        addSubscription(commonApi.getImTruth().compose(RxUtils.rxSchedulerHelper())
                .subscribe(res -> {
                    refreshMessagesDelayedForced(imRepo.sendTruthMessage(conversationId, res.text(), AppLike.selfName(), isGroupChat));
                    requestAiChat(id, res.text());
                }, RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void recallMessage(String messageId) {
        // The message is recalled through the IM store and a local notice is added. Group chats
        // and one-to-one chats use different notice helpers.
        imRepo.recallMessage(messageId);
        if (isGroupChat) {
            imRepo.addUnreadGroupNoticeMessage(conversationId, appContext.getString(R.string.im_you_recall_message));
        } else {
            imRepo.addUnreadNoticeMessage(conversationId, appContext.getString(R.string.im_you_recall_message));
        }
    }

    @Override
    public void uploadImRecords() {

        // end() finishes the current IM record. When it yields null, nothing is uploaded or
        // tracked.
        IMRecords imRecords = ImRecordTracker.end();

        if (imRecords != null) {
            statisticRepo.imRecords(imRecords, AppLike.selfUid(), appContext.getApplicationContext());
            if (isViewAttached()) {
                getView().trackQuit(imRecords.duration());
            }
        }
    }

    @Override
    public void setInForeground(boolean inForeground) {
        this.inForeground = inForeground;
    }

    @Override
    public void markGiftPlayed(String messageId) {
        // Read-modify-write of the tz_data JSON: parse with Gson, rewrite it as played, convert
        // back to JSONObject, store and reload. peekMessage must find the id here, because the
        // result is used without a null check.
        EMMessage message = imRepo.peekMessage(messageId);
        String messageContentJson = message.getStringAttribute("tz_data", "{}");
        GiftInfo data1 = gson.fromJson(messageContentJson, GiftInfo.class);
        JSONObject object = null;
        try {
            object = new JSONObject(gson.toJson(GiftInfo.makePlayed(data1), GiftInfo.class));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        message.setAttribute("tz_data", object);
        imRepo.updateMessage(message);
        loadMessages(false);
    }

    @Override
    public void markCollaborationFailed(String messageId) {
        // Returns quietly for an empty id, a missing message, a non-text message, or a text whose
        // tz_type is not "collaboration". tz_type counts as "text" when the attribute is absent.
        if (TextUtils.isEmpty(messageId)) {
            return;
        }
        EMMessage message = imRepo.peekMessage(messageId);
        if (message == null || message.getType() != EMMessage.Type.TXT ||
                !message.getStringAttribute("tz_type", "text").equals("collaboration")) {
            return;
        }
        String messageContentJson = message.getStringAttribute("tz_data", "{}");
        IMCollaborationInfo collaboration = IMCollaborationInfo.updateFail(gson.fromJson(messageContentJson, IMCollaborationInfo.class));
        JSONObject object = null;
        try {
            object = new JSONObject(gson.toJson(collaboration, IMCollaborationInfo.class));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        message.setAttribute("tz_data", object);
        imRepo.updateMessage(message);
        loadMessages(false);
        // The end-of-game report names self and the peer parsed from the conversation id, so this
        // path needs a numeric, one-to-one conversation id.
        List<Long> uids = new ArrayList<>(2);
        uids.add(AppLike.selfUid());
        uids.add(Long.valueOf(conversationId));
        getView().trackEndGame(collaboration.game_id(), uids, null, 1);
    }

    /**
     * Marks a fight invite as lost for this user, picks the image url stored with the result,
     * reloads, reports the game end, and always sends a "lose" command to the conversation, even
     * when no local message matched.
     */
    @Override
    public void updateFightResult(String messageId, String result) {
        if (!TextUtils.isEmpty(messageId)) {
            EMMessage message = imRepo.peekMessage(messageId);
            if (message != null && message.getType() == EMMessage.Type.TXT
                    && message.getStringAttribute("tz_type", "text").equals("fight")) {
                String messageContentJson = message.getStringAttribute("tz_data", "{}");
                IMFightInfo data = gson.fromJson(messageContentJson, IMFightInfo.class);
                // In one-to-one chats the result argument itself is stored as the url. In group
                // chats it is replaced by an avatar thumbnail chosen below.
                String url = result;
                if (isGroupChat) {
                    // Group case: an empty sender leaves no url. If this user sent the invite, the
                    // opponent's (with_uid) avatar is used, otherwise the sender's. These user
                    // lookups block the calling thread.
                    if (TextUtils.isEmpty(message.getFrom())) {
                        url = null;
                    } else if (AppLike.isMyself(Long.parseLong(message.getFrom()))) {
                        UserInfoModel info = userRepo.otherUserInfo(data.with_uid().longValue(), false).toBlocking().first();
                        url = ImageUtils.thumbnailUrl(info.avatar_url());
                    } else {
                        UserInfoModel info = userRepo.otherUserInfo(Long.parseLong(message.getFrom()), false).toBlocking().first();
                        url = ImageUtils.thumbnailUrl(info.avatar_url());
                    }
                }
                IMFightInfo gameOverData = IMFightInfo.merge(data, "lose", url);
                JSONObject object = null;
                try {
                    object = new JSONObject(gson.toJson(gameOverData, IMFightInfo.class));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                message.setAttribute("tz_data", object);
                imRepo.updateMessage(message);
                loadMessages(false);

                // In a group, only the member who sent the invite broadcasts the result and shows
                // the game notice.
                if (isGroupChat && TextUtils.equals(message.getFrom(), String.valueOf(AppLike.selfUid()))) {
                    imRepo.sendFightResult(conversationId, gameOverData, isGroupChat);
                    notifyGameResult(message);
                }

                // The uid list always starts with self. The opponent comes from the invite in
                // groups (with_uid when self sent it, otherwise the sender) or from the
                // conversation id in one-to-one chats. An empty group sender leaves only self in
                // the list.
                List<Long> uids = new ArrayList<>(2);
                uids.add(AppLike.selfUid());
                List<Long> friends = new ArrayList<>(1);
                if (isGroupChat) {
                    if (!TextUtils.isEmpty(message.getFrom())) {
                        if (AppLike.isMyself(Long.parseLong(message.getFrom()))) {
                            uids.add(gameOverData.with_uid());
                            friends.add(gameOverData.with_uid());
                        } else {
                            uids.add(Long.valueOf(message.getFrom()));
                            friends.add(Long.valueOf(message.getFrom()));
                        }
                    }
                } else {
                    uids.add(Long.valueOf(conversationId));
                    friends.add(Long.valueOf(conversationId));
                }

                getView().trackEndGame(gameOverData.game_id(), uids, friends, 1);
            }
        }
        imRepo.sendCmdMessage(conversationId, "lose");
    }

    @Override
    public void loadMessagesAfterSend() {
        // Same pipeline as loadMessages with forward set to true, but it reads through
        // loadLatestMessages and also posts the start turn state after each display.
        addSubscription(imRepo.loadLatestMessages(conversationId)
                .doOnNext(messages -> {
                    // A page with fewer than 20 messages means there is nothing older. 20 is the
                    // same page size that loadMoreMessages requests.
                    if (isViewAttached() && messages.size() < 20) {
                        getView().onAllMessagesLoaded();
                    }
                })
                .map(messageConverter)
                .doOnNext(updateCursorAndFilter())
                .map(insertTimeDividers(ZonedDateTime.now()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(m -> isViewAttached())
                .subscribe(m -> {
                    getView().showMessages(m, true);
                    if (m.size() > 0) {
                        BaseMessage item = m.get(0);
                        String id = item.getMessageId();
                        // Only the first item of the loaded list is checked. A gift plays once per
                        // new id, however often the list reloads.
                        if (!TextUtils.equals(lastCheckedMessageId, id) && item instanceof GiftMessage) {
                            lastCheckedMessageId = id;
                            getView().playGift(item);
                        }
                    }
                    eventBus.post(TurnState.startState());
                }, RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void endVoiceChat() {
        // Sends the call-limit message and reloads forward once the send emits and again when the
        // 500 ms timer fires.
        refreshMessagesDelayedForced(imRepo.sendCallLimitMessage(conversationId));
    }

    @Override
    public void checkEmptyConversation() {
        addSubscription(imRepo.getConversation(conversationId)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(conversation -> isViewAttached())
                .subscribe(conversation -> {
                    // A missing conversation, or one without messages, makes the view mark the
                    // chat for a greeting.
                    if (conversation == null || conversation.getAllMessages().isEmpty()) {
                        getView().markSayHi();
                    }
                }, RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void cancelDoudizhu(String gameId) {
        // The server result is not used. The group id is null while group data is not loaded, and
        // the call is not added to the subscriptions.
        fightsApi.cancelDoudizhu(currentGroupData != null ? String.valueOf(currentGroupData.group_id()) : null, gameId)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(groupRes -> isViewAttached() && groupRes.isSuccess())
                .subscribe(groupRes -> RxUtils.idleAction(), RxUtils.IgnoreErrorProcessor);
    }

    @Override
    public void endDoudizhu(String messageId) {
        JSONObject object = null;
        // The pending invite is cleared before any checks, so even an empty or unknown id ends the
        // local pending state.
        pendingDoudizhuMessage = null;
        if (!TextUtils.isEmpty(messageId)) {
            EMMessage message = imRepo.peekMessage(messageId);
            if (message != null && message.getType() == EMMessage.Type.TXT
                    && message.getStringAttribute("tz_type", "text").equals("doudizhu")) {
                String messageContentJson = message.getStringAttribute("tz_data", "{}");
                IMDoudizhuInfo info = IMDoudizhuInfo.updateEnd(gson.fromJson(messageContentJson, IMDoudizhuInfo.class));
                try {
                    object = new JSONObject(gson.toJson(info, IMDoudizhuInfo.class));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                message.setAttribute("tz_data", object);
                imRepo.updateMessage(message);
                loadMessages(false);
            }
        }
    }

    @Override
    public void cancelMessageSubscription() {
        removeSubscription(messageSubscription);
    }

    @Override
    public void startCall(CallInfo room) {
        // Nothing happens when either block flag is set. isCaller is set before dialing, so the
        // timer, hang-up and duration paths treat this side as the caller.
        if (isBlockedOrLimited()) return;
        isCaller = true;
        AppLike.getImCallManager().startCall(conversationId);
    }

    @Override
    public void stopAudio() {
        // stopPlay runs on the audio executor, so it waits behind any play request already queued
        // there.
        addSubscription(Observable.defer(() -> Observable.just(Boolean.valueOf(audioPlayer.stopPlay())))
                .subscribeOn(Schedulers.from(audioExecutor))
                .subscribe(RxUtils.idleAction(), RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void mute(boolean toMute) {
        AppLike.getImCallManager().setMuted(toMute);
    }

    @Override
    public void checkCustomEmoticon(String targetUid) {
        addSubscription(customEmoticonStore.checkEmoticon(appContext, AppLike.selfUid(), targetUid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pair -> {
                    // pair.second means the emoticon store is full, and that check comes first.
                    // Otherwise pair.first tells whether this emoticon already exists.
                    if (pair.second) {
                        getView().showEmoticonMaxCount();
                    } else if (!pair.first) {
                        getView().showAddEmoticon(targetUid);
                    } else {
                        getView().onEmoticonExists();
                    }
                }, RxUtils.IgnoreErrorProcessor));
    }

    /**
     * Marks this side as the answerer. endCallByState later uses that flag to choose the
     * peer-hang-up branch, and saveVoiceChatRecord uses it to name the peer as the caller.
     */
    @Override
    public void acceptCall() {
        AppLike.getImCallManager().answerCall(conversationId);
        isAnswerer = true;
    }

    /**
     * Marks the refusal so endCallByState only logs it instead of showing a hang-up message.
     */
    @Override
    public void rejectCall() {
        AppLike.getImCallManager().rejectCall(conversationId);
        meRefused = true;// 我拒绝了电话
    }

    @Override
    public void hangUpCall() {
        Timber.e("isCalling = " + isCalling + "; isCaller = " + isCaller);
        // Ends the call only when it is connected or when this side dialed. An incoming call that
        // is not connected is not ended here.
        if (isCalling || isCaller) {
            AppLike.getImCallManager().endCall();
            meHungUp = true;
        }
    }

    @Override
    public void checkBackpackGifts() {
        addSubscription(backpackGiftRepo.checkBackpackGifts(AppLike.selfUid(), "im")
                .compose(RxUtils.rxSchedulerHelper())
                .filter(value -> isViewAttached() && value.intValue() > -1)
                .subscribe(value -> {
                    getView().showBackpackGiftCount(value);
                }, RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void updateVoiceSetting(int voice) {
        // The patch pairs the stored SETTING_VOICE preference (1 when unset) with the new voice
        // value.
        addSubscription(selfInfoApi.updateMyselfSetting(AppLike.selfUid(), PatchSetting.create(PreferenceUtils.getInt("SETTING_VOICE", 1), voice))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        setting -> {
                            if (isViewAttached()) {
                                getView().onVoiceSettingUpdated();
                            }
                        },
                        RxUtils.IgnoreErrorProcessor
                )
        );
    }

    /**
     * Does nothing without a paid order. With one, it either pings keep-alive or forgets the order
     * id; onCallFinished uses the reset form.
     */
    private void keepOrResetCallOrder(boolean isResetId) {
        if (callOrderId == -1) {
            return;
        }
        if (!isResetId) {
            keepCallOrderAlive();
        } else {
            callOrderId = -1;
        }
    }

    /**
     * Resets the local duration, then stores a call-time message. With a paid order whose server
     * status is 2, the given message is replaced by one built from the order's start and end
     * times, coin cost, income and the uid that ended the call. Any other status, an error, or no
     * order falls back to the given message.
     */
    @Override
    public void updateCallTime(CallTimeInfo message) {
        callDurationSeconds = 0;
        if (callOrderId != -1) {
            addSubscription(payCallApi.getCallOrder(callOrderId)
                    .compose(RxUtils.rxSchedulerHelper())
                    .subscribe(callOrder -> {
                        Timber.e("get result:" + callOrder.toString());
                        if (callOrder.status() == 2) {
                            // The seconds between the order's start and end are formatted into the
                            // call-time text and also stored cast to int.
                            long duration = DateUtils.secondsBetween(callOrder.end_at(), callOrder.start_at());
                            saveCallTime(CallTimeInfo.update(
                                    resources.getString(R.string.im_call_time, DateUtils.formatSecondsDuration(duration)),
                                    (int) duration,
                                    callOrder.initiator_consume_coin(),
                                    callOrder.acceptor_income_point(), callOrder.end_uid().longValue()));
                        } else {
                            saveCallTime(message);
                        }
                    }, throwable -> {
                        saveCallTime(message);
                    }));
        } else {
            saveCallTime(message);
        }
    }

    @Override
    public void joinDoudizhuRoom(DoudizhuMessage message) {
        // Leaves any previously pending room first. The new join is sent with the invite sender's
        // uid, the game id and the invite message id.
        if (pendingDoudizhuMessage != null) {
            leaveDoudizhuRoom(pendingDoudizhuMessage);
        }

        UserInfoModel user = message.getSender();
        IMDoudizhuInfo info = message.getDoudizhuInfo();
        addSubscription(fightsApi.joinDoudizhu(currentGroupData != null ? String.valueOf(currentGroupData.group_id()) : null,
                user.uid(), info.game_id(), message.getMessageId())
                .compose(RxUtils.rxSchedulerHelper())
                .filter(result -> isViewAttached() && result.isSuccess())
                .subscribe(result -> RxUtils.idleAction(), RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void leaveDoudizhuRoom(DoudizhuMessage message) {
        // Clears the pending invite immediately, before the server confirms the leave.
        pendingDoudizhuMessage = null;
        UserInfoModel user = message.getSender();
        addSubscription(fightsApi.leaveDoudizhu(currentGroupData != null ? String.valueOf(currentGroupData.group_id()) : null, user.uid(), message.getMessageId())
                .compose(RxUtils.rxSchedulerHelper())
                .filter(result -> isViewAttached() && result.isSuccess())
                .subscribe(result -> RxUtils.idleAction(), RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void leaveDoudizhu() {
        // Leaves only when an invite is pending. The request is not added to the subscriptions,
        // and the field is cleared without waiting for the reply.
        if (pendingDoudizhuMessage != null) {
            UserInfoModel user = pendingDoudizhuMessage.getSender();
            fightsApi.leaveDoudizhu(currentGroupData != null ? String.valueOf(currentGroupData.group_id()) : null, user.uid(), pendingDoudizhuMessage.getMessageId())
                    .compose(RxUtils.rxSchedulerHelper())
                    .filter(result -> isViewAttached() && result.isSuccess())
                    .subscribe(result -> RxUtils.idleAction(), RxUtils.IgnoreErrorProcessor);
            pendingDoudizhuMessage = null;
        }
    }

    @Override
    public void dismissDoudizhu(DoudizhuMessage message) {
        // Removes the invite message from the local store and reloads. collectRecentInvites also
        // uses this to drop a fourth open doudizhu invite.
        imRepo.removeMessage(conversationId, message.getMessageId());
        loadMessages(false);
    }

    @Override
    public void checkCpUsers() {
        // zip waits for the cp lookups of both the peer and self. The invite prompt shows only
        // when neither has a cp user, and an error in either lookup skips it.
        addSubscription(Observable.zip(userInfoApi.getCpUser(Long.parseLong(conversationId)), userInfoApi.getCpUser(AppLike.selfUid()),
                (user1, user2) -> user1.cp_user() == null && user2.cp_user() == null)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(aBoolean -> isViewAttached())
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        getView().showCpInvite();
                    }
                }, RxUtils.IgnoreErrorProcessor)
        );
    }

    @Override
    public void checkFollowing() {

        addSubscription(followRepo.checkFollowing(Long.parseLong(conversationId))
                .compose(RxUtils.rxSchedulerHelper())
                .filter(result -> isViewAttached())
                .subscribe(result -> {
                    getView().setFollowState(result);
                }, RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void verifyAndSendText(String messageId, String message) {
        // The block check runs before tracking, so blocked attempts are not counted. A text sent
        // while a verification is pending is counted but dropped.
        if (isBlockedOrLimited()) return;
        ImRecordTracker.onSendText();
        if (textVerifying) {
            return;
        }
        textVerifying = true;
        // The scene is "group" or "im". The group id is sent when group data is loaded, and the
        // conversation id is sent as the target only when it is not.
        commonApi.verifyIMText(SmAntiFraud.getDeviceId(), message,
                isGroupChat ? "group" : "im",
                currentGroupData != null ? String.valueOf(currentGroupData.group_id()) : null,
                currentGroupData != null ? null : conversationId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(verifyResult -> {
                    textVerifying = false;
                    if (verifyResult.isPass()) {
                        // On a pass: send the message, reload forward, and pass the same text to
                        // the AI chat under messageId.
                        refreshMessagesDelayedForced(imRepo.sendTextMessage(conversationId, message, AppLike.selfName(), isGroupChat));
                        loadMessages(true);
                        requestAiChat(messageId, message);
                        if (isViewAttached()) {
                            getView().onTextSent();
                        }
                    } else {
                        getView().showSensitiveMessage();
                    }
                }, throwable -> onVerifyError(throwable));
        // The automatic reply is saved straight away, before verification finishes and whatever
        // its result.
        if (isAdminConversation) {
            imRepo.saveReceivedTextMessage(conversationId, appContext.getResources().getString(R.string.admin_assistant_auto_reply));
        }
    }

    private void onVerifyError(Throwable throwable) {
        textVerifying = false;
        // One fixed error code is treated like a failed verification. Any other error goes to the
        // network error handler and is tracked together with the device id.
        if (RetrofitUtils.getErrorCode(throwable) == 10015) {
            getView().showSensitiveMessage();
        } else {
            RxUtils.NetErrorProcessor.call(throwable);
            AppLike.getTrackManager().trackEvent("shumei_id_error", StatisticJsonBuilder.idJson(SmAntiFraud.getDeviceId()));
        }
    }

    @Override
    public void followUser(String uid, String redIconId) {
        // The follow event is tracked before the request, so failed attempts are counted too.
        AppLike.getTrackManager().trackEvent("follow", StatisticJsonBuilder.optionalUidReferJson(Long.parseLong(conversationId), "im"));
        addSubscription(followRepo.addFollowing(Long.parseLong(conversationId), uid)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(res -> isViewAttached())
                .subscribe(res -> {
                    // On success, a greeting carrying redIconId and uid is sent and the friendship
                    // check runs. The view receives the success flag and the list reloads either
                    // way.
                    if (res.isSuccess()) {
                        imRepo.sendFollowGreeting(conversationId, redIconId, uid);
                        refreshFollowState();
                    }
                    getView().onFollowStateLoaded(res.isSuccess());
                    loadMessages(false);
                }, RxUtils.NetErrorProcessor));
    }

    @Override
    public void sendFightInvite(IMFightInfo fightInfo) {
        if (isBlockedOrLimited()) return;
        // In groups, every open invite of this user is expired or cancelled first. finishAllGames
        // also calls finish on the attached view.
        if (isGroupChat) {
            finishAllGames(true);
        }
        sendFightMessage(fightInfo, 0L);
        // Records the send for statistics and keeps the returned record id. showFightData later
        // passes that id to startFightGame.
        addSubscription(statisticRepo.obGameRecords(fightInfo.game_id(), "im_double_send",
                null, "im", AppLike.selfUid(), appContext.getApplicationContext())
                .compose(RxUtils.rxSchedulerHelper())
                .filter(record -> isViewAttached())
                .subscribe(record -> statisticRepo.setRecordId(record.record_id()), throwable -> RxUtils.IgnoreErrorProcessor.call(throwable)));
    }

    @Override
    public void sendPlainMessage(String message) {
        if (isBlockedOrLimited()) return;
        // Sent as a command message, so nothing is added to the visible chat list.
        imRepo.sendCmdMessage(conversationId, message);
    }

    private void sendFightMessage(IMFightInfo fightInfo, long id) {
        refreshMessagesDelayedForced(imRepo.sendFightMessage(conversationId, fightInfo, AppLike.selfName(), id, isGroupChat));
    }

    @Override
    public void sendMediaMessage(String model) {
        if (isBlockedOrLimited()) return;
        imRepo.sendCmdMessage(conversationId, model);
    }

    @Override
    public void sendMatchHeart() {
        // The heart command goes to the peer at once. The server call runs separately, and its
        // result and errors are ignored.
        imRepo.sendHeart(conversationId);
        addSubscription(userInfoApi.sendMatchHeart(conversationId)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(result -> isViewAttached())
                .subscribe(RxUtils.idleAction(), RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void sendDoudizhuInvite(IMDoudizhuInfo doudizhuInfo) {
        if (isGroupChat) {
            finishAllGames(true);
        }
        // Waits 100 ms and then asks the server to create the room. A pending joined invite
        // contributes its sender uid and message id, and is cleared once the new invite message is
        // sent.
        addSubscription(Observable.timer(100L, TimeUnit.MILLISECONDS)
                .flatMap(n -> fightsApi.createDoudizhu(
                        currentGroupData != null ? String.valueOf(currentGroupData.group_id()) : null,
                        pendingDoudizhuMessage != null ? Long.valueOf(pendingDoudizhuMessage.getSender().uid()) : null,
                        pendingDoudizhuMessage != null ? pendingDoudizhuMessage.getMessageId() : null))
                .compose(RxUtils.rxSchedulerHelper())
                .filter(res -> isViewAttached() && res.isSuccess())
                .subscribe(
                        res -> {
                            refreshMessagesDelayedForced(imRepo.sendDoudizhuMessage(conversationId, doudizhuInfo, AppLike.selfName()));
                            if (pendingDoudizhuMessage != null) {
                                pendingDoudizhuMessage = null;
                            }
                        },
                        RxUtils.IgnoreErrorProcessor
                )
        );
    }

    @Override
    public void deleteConversation(String roomId) {
        // The local delete runs on the background scheduler. After it, the start turn state is
        // posted and the page closes.
        addSubscription(Observable.fromCallable((Callable<Boolean>) () -> {
            imRepo.deleteConversation(roomId);
            return true;
        }).compose(RxUtils.rxSchedulerHelper())
                .filter(isSuccess -> isViewAttached())
                .subscribe(isSuccess -> {
                    eventBus.post(TurnState.startState());
                    getView().finishPage();
                }, RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void sendCollaborationInvite(IMCollaborationInfo info) {
        // Same flow as sendFightInvite, for a collaboration invite.
        if (isBlockedOrLimited()) return;
        if (isGroupChat) {
            finishAllGames(true);
        }
        sendCollaborationMessage(info, 0L);
        addSubscription(statisticRepo.obGameRecords(info.game_id(), "im_double_send",
                null, "im", AppLike.selfUid(), appContext.getApplicationContext())
                .compose(RxUtils.rxSchedulerHelper())
                .filter(record -> isViewAttached())
                .subscribe(record -> statisticRepo.setRecordId(record.record_id()), throwable -> RxUtils.IgnoreErrorProcessor.call(throwable)));
    }

    private void sendCollaborationMessage(IMCollaborationInfo info, long id) {
        refreshMessagesDelayedForced(imRepo.sendCollaborationMessage(conversationId, info, AppLike.selfName(), id, isGroupChat));
    }

    @Override
    public void loadOtherSideLocation(String senderId) {
        // A null location is not shown. Any error, whatever its code, makes the attached view
        // request a location update.
        addSubscription(selfInfoApi.getOtherSideLocation(Long.parseLong(senderId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        location -> {
                            if (isViewAttached() && location != null) {
                                getView().showLocation(location);
                            }
                        },
                        throwable -> {
                            if (isViewAttached()) {
                                RetrofitUtils.getErrorCode(throwable);
                                getView().requestLocationUpdate();
                            }
                        }
                )
        );
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateUserSettingEvent(UserSettingEvent event) {
        // Only events whose name equals this conversation id update the blocked-by-me flag, and
        // the view is then given both block flags.
        if (TextUtils.equals(event.getName(), conversationId)) {
            blockedByMe = event.isChecked();
            getView().setBlockState(hasBeenBlocked.booleanValue(), blockedByMe.booleanValue());
        }
    }

    @Override
    public void showFightData(String gameId, FightData data) {
        // Looks up the game in the "im_gameroom" list and starts it with the statistics record id
        // kept by sendFightInvite.
        addSubscription(gameInfoRepo.getGameInfoById("im_gameroom", gameId)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(game -> isViewAttached())
                .subscribe(game ->
                        getView().startFightGame(game, data, statisticRepo.getRecordId()), RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void loadGroupInfo(String groupConversationId) {
        // Loads the group, builds its data and member list, and stores the data so later group-id
        // parameters can use it.
        addSubscription(groupRepo.groupInfo(groupConversationId, false)
                .map(buildGroupDataMapper())
                .compose(RxUtils.rxSchedulerHelper())
                .filter(data -> isViewAttached())
                .subscribe(data -> {
                    // A null group data (no owner, or no members) closes the page.
                    if (data.first == null) {
                        getView().finishPage();
                    } else {
                        currentGroupData = data.first;
                        getView().showGroupData(data.first);
                        getView().showGroupMembers(data.second);
                    }
                }, throwable -> {
                    // A dissolved-group error also deletes the local conversation, posts the start
                    // state and shows a toast. Every error closes the page.
                    if (RetrofitUtils.getErrorCode(throwable) == 22601) {
                        // group dissolved
                        imRepo.deleteConversation(conversationId);
                        eventBus.post(TurnState.startState());
                        ToastUtils.show(R.string.im_group_dissolve_tips);
                    }
                    RxUtils.IgnoreErrorProcessor.call(throwable);
                    getView().finishPage();
                }));
    }

    /**
     * Runs on the background scheduler and blocks while fetching the member list. Group data is
     * built only when the owner uid is non-null and non-zero and at least one member exists; e.g.
     * three members give a count of 3 and their uids as strings. The members info can be non-null
     * while the data is null.
     */
    private Func1<GroupInfo, Pair<GroupData, GroupMembersInfo>> buildGroupDataMapper() {
        return groupInfo -> {
            GroupMembersInfo membersInfo = null;
            GroupData data = null;
            if (groupInfo.owner_uid() != null && groupInfo.owner_uid().longValue() != 0L) {
                membersInfo = groupRepo.getGroupMembers(groupInfo.group_id()).toBlocking().first();
                List<GroupMembersInfo.GroupMemberUid> uids = membersInfo.uids();
                if (uids != null && uids.size() > 0) {
                    List<String> uidStr = new ArrayList<>();
                    for (int i = 0; i < uids.size(); i++) {
                        uidStr.add(String.valueOf(uids.get(i).uid()));
                    }
                    data = GroupData.create(uids.size(), uidStr, groupInfo);
                }
            }

            return Pair.create(data, membersInfo);
        };
    }

    /**
     * For each id, in input order, adds the first game with that id from the double-game list;
     * unknown ids are skipped. For example ids [a, x, b] with games a and b give [a, b]. The list
     * fetch blocks.
     */
    private Func1<List<String>, List<GameInfo>> mapGameIds() {
        return ids -> {
            List<GameInfo> result = new ArrayList<>();
            List<GameInfo> games = gameInfoRepo.getDoubleGameInfo("im_gameroom", true).toBlocking().first();
            for (String id : ids) {
                for (GameInfo game : games) {
                    if (TextUtils.equals(id, game.id())) {
                        result.add(game);
                        break;
                    }
                }
            }
            return result;
        };
    }

    @Override
    public void refreshMuteState() {
        // Muted means the conversation id is in the no-push group id list. On error the view shows
        // it as unmuted.
        addSubscription(imRepo.getNoPushGroupIds().map(ids -> ids.contains(conversationId))
                .compose(RxUtils.rxSchedulerHelper())
                .filter(isMuted -> isViewAttached())
                .subscribe(isMuted -> {
                    getView().showMuted(isMuted.booleanValue());
                }, throwable -> {
                    getView().showMuted(false);
                    RxUtils.IgnoreErrorProcessor.call(throwable);
                }));
    }

    @Override
    public void loadUserSetting() {
        addSubscription(selfInfoApi.getUserSetting(Long.parseLong(conversationId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        userSetting -> {
                            // Null flags count as false. The boxed fields are then shown to the
                            // view and read by isBlockedOrLimited.
                            hasBeenBlocked = userSetting.has_been_blocked() != null && userSetting.has_been_blocked();
                            blockedByMe = userSetting.has_block() != null && userSetting.has_block();
                            getView().setBlockState(hasBeenBlocked.booleanValue(), blockedByMe.booleanValue());
                        },
                        RxUtils.IgnoreErrorProcessor
                ));
    }

    @Override
    @NonNull
    protected EventBus getEventBus() {
        return eventBus;
    }

    /**
     * notifyPeer first sends a cancel command to the conversation. refresh decides whether the
     * list reloads after the local change.
     */
    @Override
    public void expireCollaboration(String id, boolean refresh, boolean notifyPeer) {
        if (notifyPeer) {
            imRepo.sendCollaborationCancel(conversationId, id, isGroupChat);
        }
        expireCollaborationMessage(id, refresh);
    }

    /**
     * Same as expireCollaboration. In groups, expireFightMessage removes the invite instead of
     * marking it expired.
     */
    @Override
    public void expireFight(String id, boolean refresh, boolean notifyPeer) {
        if (notifyPeer) {
            imRepo.sendFightCancel(conversationId, id, isGroupChat);
        }
        expireFightMessage(id, refresh);
    }

    @Override
    public void showMessageInfo(BaseMessage info, String gameId) {
        addSubscription(gameInfoRepo.getGameInfoById("im_gameroom", gameId)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(game -> isViewAttached())
                .subscribe(game ->
                        getView().onGameMessageAccept(info, game), RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void showDoudizhuInfo(DoudizhuMessage info, String gameId) {
        // Game info is built from the third-party doudizhu data, then passed to the view with the
        // invite.
        addSubscription(thirdPartyGameRepo.getDouDiZhuInfo(true)
                .map(doudizhuData -> GameData.createFromDouDiZhu(doudizhuData).mapInfo())
                .compose(RxUtils.rxSchedulerHelper())
                .filter(game -> isViewAttached())
                .subscribe(game ->
                        getView().prepareDoudizhuGame(info, game), RxUtils.IgnoreErrorProcessor));
    }


    @Override
    public void showGameData(GameInfo gameInfo) {
        // Finds the double game whose name equals the given game's. If none matches, a random one
        // is picked and flagged as fake. A null or empty list maps to null, and nothing is shown.
        addSubscription(gameInfoRepo.getDoubleGameData("im_gameroom", AppLike.selfUid(), true, false)
                .map(gameDatas -> {
                    boolean isFakeGameData = false;
                    GameData gameData = null;
                    if (gameDatas == null || gameDatas.size() < 1) {
                        return null;
                    }
                    for (GameData data : gameDatas) {
                        if (data.name().equals(gameInfo.name())) {
                            gameData = data;
                            break;
                        }
                    }
                    if (gameData == null) {
                        Random random = new Random();
                        isFakeGameData = true;
                        gameData = gameDatas.get(random.nextInt(gameDatas.size()));
                    }
                    return new Pair<>(gameData, isFakeGameData);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    if (data != null) {
                        getView().sendGameInvite(data.first.mapInfo(), data.second.booleanValue());
                    }
                }, RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void showGameStatus(String gameId, boolean gameStarted, boolean showDetail) {
        // The view is told to show details only when the game has started and showDetail is set.
        addSubscription(gameInfoRepo.getGameInfoById("im_gameroom", gameId)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(game -> isViewAttached())
                .subscribe(game ->
                        getView().onGameSelected(game, gameStarted && showDetail), RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void showGameInvite(GameInfo gameInfo, boolean resultList) {
        // Without a paid order, the view starts the game and hangs up directly. With one, the
        // order is first patched to status 2 and the view acts only on success. One error code
        // shows an end-error toast and all other errors are silent.
        if (callOrderId == -1) {
            if (isViewAttached()) {
                getView().playGameAndHangUp(gameInfo, resultList);
            }
        } else {
            payCallApi.updateCallOrder(callOrderId, CallOrderPatch.create(2))
                    .compose(RxUtils.rxSchedulerHelper())
                    .subscribe(callOrder -> {
                        Timber.e("update end:" + callOrder.toString());
                        if (isViewAttached()) {
                            getView().playGameAndHangUp(gameInfo, resultList);
                        }
                    }, throwable -> {
                        if (RetrofitUtils.getErrorCode(throwable) == 21302) {
                            ToastUtils.showError(R.string.im_call_tips_end_error);
                        }
                    });
        }
    }

    @Override
    public void sendEmoticon(EmoticonInfo emoticon, String messageId) {
        if (isBlockedOrLimited()) return;
        // Custom and built-in emoticons go through different send calls. The emoticon's result url
        // is passed to the AI chat.
        refreshMessagesDelayedForced(emoticon.isCustom()
                ? imRepo.sendCustomEmoticonMessage(conversationId, emoticon, AppLike.selfName(), isGroupChat)
                : imRepo.sendEmoticonMessage(conversationId, emoticon, AppLike.selfName(), isGroupChat));
        requestAiChat(messageId, emoticon.result_url());
    }

    @Override
    public void sendGift(Gift gift, Long uid) {
        // The request depends on the chat kind and the gift kind. Backpack gifts send gift_id and
        // the others send id. In groups the recipient is uid and the group id is attached when
        // loaded; in one-to-one chats the recipient is the peer from the conversation id.
        if (isBlockedOrLimited()) return;
        Observable<?> giftRequest;
        if (isGroupChat) {
            if (gift.isBackpackGift()) {
                giftRequest = selfInfoApi.giveGroupBackpackGift(uid, gift.gift_id(), null, null, "im",
                        currentGroupData != null ? Long.valueOf(currentGroupData.group_id()) : null);
            } else if (gift.isRing()) {
                giftRequest = selfInfoApi.giveRingGift(uid, gift.id(), null, null, "im",
                        currentGroupData != null ? Long.valueOf(currentGroupData.group_id()) : null);
            } else {

                giftRequest = selfInfoApi.giveGroupGift(uid, gift.id(), null, null, "im",
                        currentGroupData != null ? Long.valueOf(currentGroupData.group_id()) : null);
            }
        } else {
            if (gift.isBackpackGift()) {
                giftRequest = selfInfoApi.giveBackpackGift(Long.parseLong(conversationId), gift.gift_id(), null, null, "im");
            } else if (gift.isRing()) {
                giftRequest = selfInfoApi.giveRingGift(Long.parseLong(conversationId), gift.id(), null, null, "im", null);

            } else {
                giftRequest = selfInfoApi.giveGift(Long.parseLong(conversationId), gift.id(), null, null, "im");
            }
        }
        // The gift message is sent only after the server accepts the gift, so a refused gift
        // leaves no message.
        addSubscription(giftRequest.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    refreshMessagesDelayedForced(imRepo.sendGiftMessage(conversationId, GiftInfo.from(gift, uid), AppLike.selfName(), isGroupChat));
                    // Scene 3 means group and 4 means one-to-one. In groups the target is uid,
                    // which is unboxed here, so uid must not be null in group chats.
                    AppLike.getTrackManager().trackEvent("send_gift", StatisticJsonBuilder.sceneOrderJson(
                            gift.id(), isGroupChat ? 3 : 4,
                            conversationId, isGroupChat ? uid.longValue() : Long.parseLong(conversationId),
                            1, gift.currency(), gift.coin_amount()));
                }, throwable -> {
                    // Several codes map to specific warnings and one makes the view show the
                    // gift's VIP-level limit. Any other error gets the default toast.
                    int code = RetrofitUtils.getErrorCode(throwable);
                    if (code == 20601 || code == 27001) {
                        ToastUtils.showWarning(R.string.error_20702);
                    } else if (code == 28101) {
                        ToastUtils.showWarning(R.string.error_28101);
                    } else if (code == 28102) {
                        ToastUtils.showWarning(R.string.error_28102);
                    } else if (code == 20602) {
                        getView().showVipGiftLimit(gift.vip_level());
                    } else {
                        ToastUtils.show(R.string.error_default);
                    }
                }));
    }

    @Override
    public void sendImages(List<String> files) {
        // Group chats take the group path, which verifies under the group scene.
        if (isBlockedOrLimited()) return;
        if (isGroupChat) {
            sendGroupDanmuImages(files);
            return;
        }
        // For each file: compress, upload, verify pair.first, then save or send pair.second as the
        // image. The verify and send calls block inside the io pipeline.
        addSubscription(Observable.from(files)
                .flatMap(MultiMediaUtil.compressCustomEmoticon(appContext))
                .map(file -> MultiMediaUtil.uploadFlashImage(file, multiMediaApi::uploadFlashImage))
                .map(pair -> {
                    VerifyResult result = commonApi.verifyImage(SmAntiFraud.getDeviceId(),
                            pair.first,
                            "im",
                            null).toBlocking().first();
                    // A hidden result is only saved locally and never sent. A result that passes
                    // and is not hidden is sent.
                    if (result.isHidden()) {
                        imRepo.saveImageMessage(conversationId, pair.second, AppLike.selfName(), false);
                    }
                    return new Pair<>(result, pair.second);
                })
                .doOnNext(pair -> {
                    if (pair.first.isPass() && !pair.first.isHidden()) {
                        imRepo.sendImageMessage(conversationId, pair.second, AppLike.selfName(), false)
                                .toBlocking()
                                .first();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> {
                    // Each file reports on its own: a pass reloads forward, and a failure shows a
                    // warning.
                    if (model.first.isPass()) {
                        loadMessages(true);
                    } else {
                        ToastUtils.showWarning(R.string.danmu_image_verify_error);
                    }
                }, throwable -> {
                    if (RetrofitUtils.getErrorCode(throwable) == 10015) {
                        ToastUtils.showWarning(R.string.danmu_image_verify_error);
                    } else {
                        RxUtils.NetErrorProcessor.call(throwable);
                    }
                }));
    }

    /**
     * Same steps as sendImages, with the "group" scene, the group id when loaded, and the group
     * flag on save and send.
     */
    private void sendGroupDanmuImages(List<String> files) {
        addSubscription(Observable.from(files)
                .flatMap(MultiMediaUtil.compressCustomEmoticon(appContext))
                .map(file -> MultiMediaUtil.uploadFlashImage(file, multiMediaApi::uploadFlashImage))
                .map(pair -> {
                    VerifyResult result = commonApi.verifyImage(SmAntiFraud.getDeviceId(),
                            pair.first,
                            "group",
                            currentGroupData != null ? String.valueOf(currentGroupData.group_id()) : null).toBlocking().first();
                    if (result.isHidden()) {
                        imRepo.saveImageMessage(conversationId, pair.second, AppLike.selfName(), isGroupChat);
                    }
                    return new Pair<>(result, pair.second);
                })
                .doOnNext(pair -> {
                    if (pair.first.isPass() && !pair.first.isHidden()) {
                        imRepo.sendImageMessage(conversationId, pair.second, AppLike.selfName(), isGroupChat)
                                .toBlocking()
                                .first();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> {
                    if (model.first.isPass()) {
                        loadMessages(true);
                    } else {
                        ToastUtils.showWarning(R.string.danmu_image_verify_error);
                    }
                }, throwable -> {
                    if (RetrofitUtils.getErrorCode(throwable) == 10015) {
                        ToastUtils.showWarning(R.string.danmu_image_verify_error);
                    } else {
                        RxUtils.NetErrorProcessor.call(throwable);
                    }
                }));
    }

    @Override
    public void sendCustomImages(List<String> files) {
        if (isBlockedOrLimited()) return;
        // Only the uploaded url is kept. It is verified under the "live_bg" scene and, if it
        // passes, sent as a flash image.
        addSubscription(Observable.from(files)
                .flatMap(MultiMediaUtil.compressCustomEmoticon(appContext))
                .map(file -> MultiMediaUtil.uploadFlashImage(file, multiMediaApi::uploadFlashImage).first)
                .map(url -> {
                    VerifyResult result = commonApi.verifyImage(SmAntiFraud.getDeviceId(), url, "live_bg").toBlocking().first();
                    if (result.isPass()) {
                        imRepo.sendFlashImageMessage(conversationId, url, AppLike.selfName(), isGroupChat).toBlocking().first();
                    }
                    return result.isPass();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pass -> {
                    if (pass) {
                        loadMessages(true);
                    } else {
                        ToastUtils.showWarning(R.string.danmu_image_verify_error);
                    }
                }, RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void playAudio(File localUrl) {
        // Plays on the audio executor. When the play observable emits, the attached view moves to
        // the next voice.
        addSubscription(audioPlayer.play(PlayConfig.file(localUrl)
                .streamType(3)
                .build()).subscribeOn(Schedulers.from(audioExecutor))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        aBoolean -> {
                            if (isViewAttached()) {
                                getView().playNextVoice();
                            }
                        },
                        RxUtils.IgnoreErrorProcessor
                ));
    }

    /**
     * Same playback as playAudio, but afterwards the view stops all playback instead of moving to
     * the next voice.
     */
    private void playDownloadedVoice(File localUrl) {
        addSubscription(audioPlayer.play(PlayConfig.file(localUrl)
                .streamType(3)
                .build()).subscribeOn(Schedulers.from(audioExecutor))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        aBoolean -> {
                            if (isViewAttached()) {
                                getView().stopAllPlayback();
                            }
                        },
                        RxUtils.IgnoreErrorProcessor
                ));
    }

    /**
     * Moves to the next voice only when the view is not recording. The message is marked listened
     * on its own, without waiting for playback.
     */
    @Override
    public void playVoiceMessage(String messageId, File localUrl) {
        addSubscription(audioPlayer.play(PlayConfig.file(localUrl)
                .streamType(3)
                .build()).subscribeOn(Schedulers.from(audioExecutor))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        aBoolean -> {
                            if (isViewAttached() && !getView().isRecording()) {
                                getView().playNextVoice();
                            }
                        },
                        RxUtils.IgnoreErrorProcessor
                ));
        addSubscription(imRepo.markMessageListened(messageId)
                .subscribeOn(Schedulers.io())
                .subscribe(RxUtils.idleAction(), RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void playAudioUrl(String id) {
        String filePath = StoragePaths.voiceAacPath(appContext, id);
        // Uses the cached file when present, otherwise downloads it first
        addSubscription(Observable.concat(
                Observable.fromCallable((Callable<File>) () -> new File(filePath))
                        .filter(File::exists),
                Observable.just(id).flatMap(FileDownloader.download(httpClient, filePath))
        )
                .first()
                .subscribeOn(Schedulers.io())
                .subscribe(file -> {
                    // The file is found or downloaded on io, and playback then moves to the audio
                    // executor.
                    playDownloadedVoice(file);
                }, RxUtils.NetErrorProcessor)
        );
    }

    @Override
    public void downloadAndPlayVoice(String messageId, String id) {
        // concat with first() subscribes to the download only when the cached-file source
        // completes empty. Playback goes through playAudio, which moves on to the next voice.
        String filePath = StoragePaths.voiceAacPath(appContext, id);
        addSubscription(Observable.concat(
                Observable.fromCallable((Callable<File>) () -> new File(filePath))
                        .filter(File::exists),
                Observable.just(id).flatMap(FileDownloader.download(httpClient, filePath))
        )
                .first()
                .subscribeOn(Schedulers.io())
                .subscribe((Action1<File>) this::playAudio, RxUtils.NetErrorProcessor)
        );
    }

    @Override
    public void deleteMessage(BaseMessage item) {
        // The removal runs when refreshMessagesDelayedForced subscribes, on the computation
        // scheduler, and is followed by forward reloads.
        refreshMessagesDelayedForced(Observable.fromCallable(() -> {
            imRepo.removeMessage(conversationId, item.getMessageId());
            return 0;
        }));
    }

    @Override
    public void expireRedEnvelope(String id) {
        // Empty ids and unknown messages are ignored. Otherwise the tz_data is rewritten as
        // expired, stored and reloaded.
        if (TextUtils.isEmpty(id)) {
            return;
        }
        EMMessage message = imRepo.peekMessage(id);
        if (message == null) {
            return;
        }
        String messageContentJson = message.getStringAttribute("tz_data", "{}");
        RedEnvelopeIMInfo data = gson.fromJson(messageContentJson, RedEnvelopeIMInfo.class);
        JSONObject object = null;
        try {
            object = new JSONObject(gson.toJson(RedEnvelopeIMInfo.makeExpired(data), RedEnvelopeIMInfo.class));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        message.setAttribute("tz_data", object);
        imRepo.updateMessage(message);
        loadMessages(false);
    }

    @Override
    public void handleRedEnvelopeDetail(String messageId, RedEnvelopesDetailInfo detail) {
        // Updates the envelope message first. If this user snatched a share, a snatch message is
        // sent; when the status is 1, a snatch-end message is also sent 100 ms later.
        updateRedEnvelope(messageId, detail);
        if (detail != null && detail.snatch_record() != null) {
            refreshMessagesDelayed(imRepo.sendRedEnvelopeSnatchMessage(
                    conversationId, RedEnvelopeSnatchIMInfo.createSnatchInfo(messageId, detail.snatch_record(), AppLike.selfInfo())));
            if (detail.status() == 1) {
                addSubscription(Observable.timer(100L, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(num -> refreshMessagesDelayed(imRepo.sendRedEnvelopeSnatchMessage(
                                conversationId, RedEnvelopeSnatchIMInfo.createSnatchEndInfo(messageId, detail.snatch_record(), AppLike.selfInfo()))),
                                RxUtils.IgnoreErrorProcessor));
            }
        }
    }

    @Override
    public void showRedEnvelopeSnatch(RedEnvelopeSnatchIMInfo info) {
        addSubscription(redEnvelopesApi.getRedEnvelopesInfo(info.red_envelope_id())
                .compose(RxUtils.rxSchedulerHelper())
                .filter(redEnvelopesInfo -> isViewAttached())
                .subscribe(redEnvelopesInfo -> getView().onRedEnvelopeDetail(info.message_id(), redEnvelopesInfo), RxUtils.IgnoreErrorProcessor)
        );
    }

    @Override
    public void appendMessage(String message) {
        // The notice is added locally as unread; nothing is sent to the peer.
        imRepo.addUnreadNoticeMessage(conversationId, message);
        loadMessages(false);
    }

    @Override
    public void sendVoice(File localUrl, int duration, String messageId) {
        // Recognition credentials are fetched only once. Later voices go straight to decoding.
        if (isBlockedOrLimited()) return;
        ImRecordTracker.onSendVoice();
        if (this.appKey == null) {
            fetchTokenAndDecode(localUrl, duration, messageId);
        } else {
            decodeVoice(localUrl, duration, messageId);
        }
    }

    @Override
    public void loadMoreMessages() {
        // The cursor is empty before the first load and after an empty page, and either case
        // reports everything as loaded.
        if (TextUtils.isEmpty(pagingCursor)) {
            getView().onAllMessagesLoaded();
            return;
        }
        // Fetches 20 messages relative to the cursor. updateCursorAndFilter then moves the cursor
        // to this page's last item and rebuilds the invite lists from this page alone.
        addSubscription(imRepo.fetchMessagesBetween(conversationId, pagingCursor, 20)
                .doOnNext(messages -> {
                    if (isViewAttached() && messages.size() < 20) {
                        getView().onAllMessagesLoaded();
                    }
                })
                .map(messageConverter)
                .doOnNext(updateCursorAndFilter())
                .map(insertTimeDividers(ZonedDateTime.now()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(messages -> {
                    if (isViewAttached()) {
                        getView().showMoreMessages(messages);
                    }
                }, RxUtils.IgnoreErrorProcessor)
        );
    }

    @Override
    public void loadMessages(boolean forward) {

        // Always reloads from the latest messages. forward is only passed on to the view.
        addSubscription(imRepo.fetchMessages(conversationId, -1)
                .doOnNext(messages -> {
                    if (isViewAttached() && messages.size() < 20) {
                        getView().onAllMessagesLoaded();
                    }
                })
                .map(messageConverter)
                .doOnNext(updateCursorAndFilter())
                .map(insertTimeDividers(ZonedDateTime.now()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(m -> isViewAttached())
                .subscribe(m -> {
                    getView().showMessages(m, forward);
                    if (m.size() > 0) {
                        BaseMessage item = m.get(0);
                        String id = item.getMessageId();
                        if (!TextUtils.equals(lastCheckedMessageId, id) && item instanceof GiftMessage) {
                            lastCheckedMessageId = id;
                            getView().playGift(item);
                        }
                    }
                }, RxUtils.IgnoreErrorProcessor));

    }

    @Override
    public void finishAllGames(boolean isFinish) {
        // Expires each open invite of this user with a peer notice, and cancels open doudizhu
        // invites on the server, passing the message id. The list is then cleared and the attached
        // view finished.
        for (BaseMessage m : activeInvites) {
            if (m instanceof FightInfoMessage) {
                FightInfoMessage msg = (FightInfoMessage) m;
                if ("valid".equals(msg.getFightInfo().fight_status()) || "accepted".equals(msg.getFightInfo().fight_status())) {
                    expireFight(m.getMessageId(), isFinish, true);
                }
            } else if (m instanceof CollaborationMessage) {
                CollaborationMessage msg = (CollaborationMessage) m;
                if ("valid".equals(msg.getCollaborationInfo().collaboration_status()) ||
                        "accepted".equals(msg.getCollaborationInfo().collaboration_status())) {
                    expireCollaboration(m.getMessageId(), isFinish, true);
                }
            } else if (m instanceof DoudizhuMessage) {
                DoudizhuMessage msg = (DoudizhuMessage) m;
                if ("valid".equals(msg.getDoudizhuInfo().game_status())
                        || "accepted".equals(msg.getDoudizhuInfo().game_status())) {
                    cancelDoudizhu(m.getMessageId());
                }
            }
        }
        activeInvites.clear();
        if (isViewAttached()) {
            getView().finish();
        }
    }

    @Override
    public void joinGroup(long groupId) {
        // Refreshes the group, then adds self as a member from source "share". The add blocks
        // inside the map step.
        addSubscription(groupRepo.refreshGroupInfo(groupId)
                .map(groupInfo -> new Pair<>(groupInfo, groupRepo.addGroupMembers(groupId, "share", AppLike.selfUid()).toBlocking().first()))
                .doOnNext(pair -> {
                    // On success, in order: notify the new member, add a join notice with the
                    // member count, save a group card of up to four members, post the start state,
                    // unmute the IM group, and track the join.
                    if (pair.second.isSuccess()) {
                        List<EaseUser> easeUsers = new ArrayList<>();
                        easeUsers.add(EaseUser.create(AppLike.selfUid(), AppLike.selfName(), AppLike.selfAvatar()));

                        GroupMembersInfo info = groupRepo.getGroupMembers(groupId).toBlocking().first();

                        List<Long> gids = new ArrayList<>();
                        // At most the first four member uids are used; e.g. ten members give four.
                        for (int i = 0; i < info.uids().size() && i < 4; i++) {
                            gids.add(Long.valueOf(info.uids().get(i).uid()));
                        }
                        long[] uids = new long[gids.size()];
                        for (int i = 0; i < uids.length; i++) {
                            uids[i] = gids.get(i);
                        }
                        List<UserInfoModel> list = userRepo.batchUserInfo(uids).toBlocking().first();

                        imRepo.notifyGroupNewMembers(pair.first.im_group_id(), "share", easeUsers, pair.first);
                        // The notice count is the full member-list size, not the capped four.
                        String message = appContext.getResources().getString(R.string.chat_group_self_join_notice, info.uids().size());
                        imRepo.addUnreadGroupNoticeMessage(pair.first.im_group_id(), message);

                        List<EaseUser> users = new ArrayList<>();
                        for (UserInfoModel m : list) {
                            users.add(EaseUser.create(m.uid(), m.username(), m.avatar_url()));
                        }
                        imRepo.saveGroupCardMessage(pair.first.im_group_id(), GroupSnapshot.create("share", users, pair.first));

                        eventBus.post(TurnState.startState());
                        addGroupToIM(pair.first);
                        AppLike.getTrackManager().trackEvent("join_group",
                                StatisticJsonBuilder.idTypeInviterJson(pair.first.id(), 0L, 3));
                    }
                })
                .compose(RxUtils.rxSchedulerHelper())
                .filter(response -> isViewAttached())
                .subscribe(response -> {
                    getView().openGroupConversation(response.first);
                }, throwable -> {
                    // Known codes show their own toasts and other errors go to the network
                    // handler. Every error hides the progress, and no attach check is made before
                    // doing so.
                    int code = RetrofitUtils.getErrorCode(throwable);
                    if (code == 22601) {
                        ToastUtils.show(R.string.group_join_inexistence_toast);
                    } else if (code == 22608) {
                        ToastUtils.show(R.string.chat_group_create_limit);
                    } else if (code == 22607) {
                        ToastUtils.show(R.string.chat_group_remove_limit);
                    } else {
                        RxUtils.NetErrorProcessor.call(throwable);
                    }
                    getView().hideProgress();
                })
        );
    }

    private void addGroupToIM(GroupInfo info) {
        List<String> members = new ArrayList<>(1);
        members.add(info.im_group_id());
        // Clears the mute flag for the new IM group. On success a GroupSettingModule event is
        // posted.
        imRepo.setMembersMuted(members, false)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(result -> eventBus.post(new GroupSettingModule()), RxUtils.IgnoreErrorProcessor);
    }

    // Decodes the recorded voice into raw PCM before recognition
    private void decodeVoice(File file, int duration, String messageId) {
        addSubscription(Observable.just(file)
                .map(audioPath -> {
                    // The output sits next to the input with ".pcm" added, e.g. a.aac becomes
                    // a.aac.pcm. deleteOnExit only schedules removal when the VM exits.
                    File outFile = new File(file.getAbsolutePath() + ".pcm");
                    outFile.deleteOnExit();
                    FileOutputStream outputStream;
                    try {
                        outputStream = new FileOutputStream(outFile.getAbsoluteFile());
                    } catch (FileNotFoundException e) {
                        throw new RuntimeException(e);
                    }
                    MediaExtractor audioExtractor = new MediaExtractor();
                    MediaCodec audioCodec;
                    try {
                        audioExtractor.setDataSource(file.getAbsolutePath());
                        // Selects the first audio track. A file without one leaves the format
                        // null, and getString then throws into the error handler.
                        MediaFormat audioFormat = findAudioTrack(audioExtractor);
                        audioCodec = MediaCodec.createDecoderByType(audioFormat.getString(MediaFormat.KEY_MIME));
                        audioCodec.configure(audioFormat, null, null, 0);
                        audioCodec.start();
                    } catch (IOException e) {
                        throw new RuntimeException(e);
                    }

                    MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();

                    boolean inputDone = false;
                    boolean outputDone = false;

                    // Feeds samples until the extractor runs dry and then signals end of stream,
                    // while draining output with a 10 ms timeout until the end-of-stream flag
                    // comes out.
                    while (!outputDone) {
                        if (!inputDone) {
                            // -1 waits as long as needed for a free input buffer.
                            int inputIndex = audioCodec.dequeueInputBuffer(-1L);
                            if (inputIndex >= 0) {
                                ByteBuffer inputBuffer;
                                // API 21 and later use the per-index buffer getters; older
                                // versions use the buffer arrays.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                    inputBuffer = audioCodec.getInputBuffer(inputIndex);
                                } else {
                                    inputBuffer = audioCodec.getInputBuffers()[inputIndex];
                                }
                                inputBuffer.clear();
                                int size = audioExtractor.readSampleData(inputBuffer, 0);
                                // A read of zero or less means no samples remain. One empty
                                // end-of-stream buffer is queued and input stops.
                                if (size <= 0) {
                                    audioCodec.queueInputBuffer(inputIndex, 0, 0, 0L, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                                    inputDone = true;
                                } else {
                                    audioCodec.queueInputBuffer(inputIndex, 0, size, audioExtractor.getSampleTime(), 0);
                                    audioExtractor.advance();
                                }
                            }
                        }
                        int outputIndex = audioCodec.dequeueOutputBuffer(info, 10000L);
                        if (outputIndex >= 0) {
                            // Codec config buffers carry no audio, so they are released without
                            // writing.
                            if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                                audioCodec.releaseOutputBuffer(outputIndex, false);
                            } else {
                                if (info.size > 0) {
                                    ByteBuffer outputBuffer;
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                        outputBuffer = audioCodec.getOutputBuffer(outputIndex);
                                    } else {
                                        outputBuffer = audioCodec.getOutputBuffers()[outputIndex];
                                    }
                                    // Only the valid window from offset to offset plus size is
                                    // copied, e.g. offset 0 and size 4096 writes 4096 bytes.
                                    outputBuffer.position(info.offset);
                                    outputBuffer.limit(info.offset + info.size);
                                    byte[] data = new byte[info.size];
                                    outputBuffer.get(data);
                                    try {
                                        outputStream.write(data);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                audioCodec.releaseOutputBuffer(outputIndex, false);
                                if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                                    outputDone = true;
                                }
                            }
                        }
                    }

                    // Cleanup errors are only logged. The PCM file is returned either way.
                    try {
                        outputStream.flush();
                        outputStream.close();
                        audioCodec.stop();
                        audioCodec.release();
                        audioExtractor.release();
                    } catch (Exception e) {
                        Timber.e("error");
                    }
                    return outFile;
                })
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(result -> {
                    // Recognition gets the PCM file and the original recording; the original is
                    // what is saved as the voice message.
                    recognizeVoice(result, duration, messageId, file);
                }, throwable -> RxUtils.NetErrorProcessor.call(throwable)));
    }

    /**
     * Returns the format of the first track whose MIME contains "audio/", after selecting that
     * track on the extractor, or null if there is none.
     */
    private MediaFormat findAudioTrack(MediaExtractor extractor) {
        for (int index = 0; index < extractor.getTrackCount(); ++index) {
            MediaFormat format = extractor.getTrackFormat(index);
            if (format.getString(MediaFormat.KEY_MIME).contains("audio/")) {
                extractor.selectTrack(index);
                return format;
            }
        }
        return null;
    }

    /**
     * Uploads the PCM file as octet-stream with the stored app key and token. A status of 20000000
     * with a non-empty result counts as recognised.
     */
    public void recognizeVoice(File file, int duration, String messageId, File localUrl) {
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("application/octet-stream"), file);
        addSubscription(commonApi.recognize(
                appKey,
                true,
                imToken,
                file.length(),
                requestFile)
                .map(model -> {
                    boolean pass = model.status() == 20000000L && !TextUtils.isEmpty(model.result());
                    if (pass) {
                        // The recognised text is verified too, and a verification error counts as
                        // a fail. Only on a pass is the original recording saved as a voice
                        // message.
                        pass = commonApi.verifyIMText(SmAntiFraud.getDeviceId(), model.result(), "im",
                                null, conversationId)
                                .onErrorReturn(throwable -> new VerifyResult(false))
                                .toBlocking()
                                .first()
                                .isPass();
                        if (pass) {
                            imRepo.saveVoiceMessage(conversationId, localUrl.getPath(), duration);
                        }
                    }
                    return new Pair<>(model, pass);
                })
                .compose(RxUtils.rxSchedulerHelper())
                .filter(s -> isViewAttached())
                .subscribe(result -> {
                    // On a pass the list reloads forward and the recognised text goes to the AI
                    // chat under messageId.
                    if (result.second) {
                        loadMessages(true);
                        requestAiChat(messageId, result.first.result());
                    }
                }, throwable -> {
                    RxUtils.NetErrorProcessor.call(throwable);
                }));
    }

    /**
     * Sends content under id, saves each returned reply locally, then reloads forward. It is not
     * added to the subscriptions.
     */
    protected void requestAiChat(String id, String content) {
        userInfoApi.aiChat(id, content)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(data -> {
                    for (AiResponseInfo info : data.responses()) {
                        imRepo.saveAiResponse(conversationId, info);
                    }
                    loadMessages(true);
                }, RxUtils.NetErrorProcessor);
    }

    private void fetchTokenAndDecode(File file, int duration, String messageId) {
        // Stores both credentials and then decodes. A null result or a detached view drops this
        // voice.
        addSubscription(commonApi.getToken()
                .compose(RxUtils.rxSchedulerHelper())
                .filter(response -> isViewAttached())
                .subscribe(result -> {
                    if (result != null) {
                        appKey = result.app_key();
                        imToken = result.token();
                        decodeVoice(file, duration, messageId);
                    }

                }, RxUtils.NetErrorProcessor));
    }

    /**
     * A null detail, or one with a snatch record, marks the envelope as snatched. A detail without
     * a record marks the snatching as ended.
     */
    private void updateRedEnvelope(String messageId, RedEnvelopesDetailInfo detail) {
        if (TextUtils.isEmpty(messageId)) {
            return;
        }
        EMMessage message = imRepo.peekMessage(messageId);
        if (message == null) {
            return;
        }
        String messageContentJson = message.getStringAttribute("tz_data", "{}");
        RedEnvelopeIMInfo data = gson.fromJson(messageContentJson, RedEnvelopeIMInfo.class);
        JSONObject object = null;
        try {
            if (detail == null) {
                object = new JSONObject(gson.toJson(RedEnvelopeIMInfo.makeBeenSnatched(data), RedEnvelopeIMInfo.class));
            } else if (detail.snatch_record() != null) {
                object = new JSONObject(gson.toJson(RedEnvelopeIMInfo.makeBeenSnatched(data), RedEnvelopeIMInfo.class));
            } else {
                object = new JSONObject(gson.toJson(RedEnvelopeIMInfo.makeSnatchEnd(data), RedEnvelopeIMInfo.class));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        message.setAttribute("tz_data", object);
        imRepo.updateMessage(message);
        loadMessages(false);
    }

    // Refreshes once the message is sent and at least 500 ms have passed
    private void refreshMessagesDelayed(Observable<Integer> sendMessagesGroup) {
        // merge calls loadMessages for every emission: once per value from the send and once when
        // the 500 ms timer fires. A send that emits one value therefore causes two reloads.
        addSubscription(Observable.merge(sendMessagesGroup, Observable.timer(500L, TimeUnit.MILLISECONDS).map(Long::intValue))
                .subscribeOn(Schedulers.computation())
                .subscribe(num -> {
                    loadMessages(false);
                }, RxUtils.IgnoreErrorProcessor));
    }

    /**
     * Same as refreshMessagesDelayed but reloads forward, so sends and deletions scroll the view.
     */
    private void refreshMessagesDelayedForced(Observable<Integer> sendMessagesGroup) {
        addSubscription(Observable.merge(sendMessagesGroup, Observable.timer(500L, TimeUnit.MILLISECONDS).map(Long::intValue))
                .subscribeOn(Schedulers.computation())
                .subscribe(num -> {
                    loadMessages(true);
                }, RxUtils.IgnoreErrorProcessor));
    }

    // Inserts a time notice after each message that is 5 minutes apart from the next one, and after the last one
    Func1<List<BaseMessage>, List<BaseMessage>> insertTimeDividers(ZonedDateTime clock) {
        return list -> {
            // An empty list is returned unchanged, so it gets no trailing notice.
            if (list.size() == 0) {
                return list;
            }
            List<BaseMessage> withDates = new ArrayList<>(list.size());
            ListIterator<BaseMessage> it = list.listIterator();
            BaseMessage current = it.next();
            // Each item is paired with the next one. A notice dated with the current item follows
            // it when the gap is at least five minutes; e.g. 10:00 then 10:07 gets one between
            // them, and 10:00 then 10:03 gets none.
            while (it.hasNext()) {
                BaseMessage next = it.next();
                withDates.add(current);
                if (DateUtils.isElapsedAtLeast(
                        current.getMessageTime(), next.getMessageTime(), TimeUnit.MINUTES, 5)) {
                    withDates.add(
                            NoticeItemBuilder.create(
                                    conversationId,
                                    String.valueOf(System.currentTimeMillis()),
                                    current.getMessageTime(), current.getSender(),
                                    isGroupChat ? 1 : 0
                            )
                                    .setText(DateUtils.formatDateAndTime(current.getMessageTime(), clock))
                                    .build()
                    );
                }
                current = next;
            }
            withDates.add(current);
            withDates.add(
                    NoticeItemBuilder.create(
                            conversationId,
                            String.valueOf(System.currentTimeMillis()),
                            current.getMessageTime(), current.getSender(),
                            isGroupChat ? 1 : 0
                    )
                            .setText(DateUtils.formatDateAndTime(current.getMessageTime(), clock))
                            .build()
            );
            return withDates;
        };
    }

    /**
     * Records the call, shows the final time to a connected caller, forgets the order id, then
     * tells the attached view the call ended.
     */
    private void onCallFinished() {
        saveVoiceChatRecord();
        if (isCaller && isCalling && callDurationSeconds > 0L) {
            getView().updateCallTime(callDurationSeconds);
        }
        keepOrResetCallOrder(true);
        if (isViewAttached()) {
            getView().onCallEnd();
        }
    }

    private void showGameInfo(String gameId, boolean single, UserInfoModel otherInfo) {
        addSubscription(gameInfoRepo.getGameInfoById("im_gameroom", gameId)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(gameInfo -> isViewAttached())
                .subscribe(gameInfo -> {
                    getView().showFightCountDown(single, gameInfo, otherInfo);
                }, RxUtils.IgnoreErrorProcessor));
    }

    /**
     * Parses the accept payload and loads its game. In groups it continues only when this user
     * sent the original fight invite. It then loads the accepting user and opens the countdown.
     * There is no subscribeOn, so the blocking lookups run on the calling thread.
     */
    private void handleGameAccept(EMMessage message) {
        addSubscription(Observable.just(message)
                .map(ignored -> message.getStringAttribute("tz_data", "{}"))
                .map(data -> gson.fromJson(data, IMFightInfo.class))
                .map(fightInfo -> Pair.create(fightInfo, gameInfoRepo.getGameInfoById("im_gameroom", fightInfo.game_id())
                        .toBlocking().first()))
                .filter(pair -> {
                    if (!isGroupChat) {
                        return true;
                    }
                    EMMessage fightMessage = imRepo.peekMessage(pair.first.fight_msg_id());
                    return fightMessage != null && TextUtils.equals(fightMessage.getFrom(), String.valueOf(AppLike.selfUid()));
                })
                .map(pair -> Pair.create(pair, userRepo.otherUserInfo(Long.parseLong(message.getFrom()), false).toBlocking().first()))
                .observeOn(AndroidSchedulers.mainThread())
                .filter(pair -> pair.second != null)
                .filter(pair -> isViewAttached())
                .subscribe(pair -> {
                    getView().onFightSent(pair.first.first);
                    getView().showFightCountDown(pair.first.first.is_random() != null && pair.first.first.is_random().booleanValue(),
                            pair.first.second, pair.second);
                }, RxUtils.IgnoreErrorProcessor));
    }

    /**
     * Like handleGameAccept, but the local collaboration invite is marked played before the group
     * sender filter, so it is marked even when the countdown is skipped.
     */
    private void handleCollaborationAccept(EMMessage message) {
        addSubscription(Observable.just(message)
                .map(ignored -> message.getStringAttribute("tz_data", "{}"))
                .map(data -> gson.fromJson(data, IMCollaborationInfo.class))
                .map(collaborationInfo -> Pair.create(collaborationInfo,
                        gameInfoRepo.getGameInfoById("im_gameroom", collaborationInfo.game_id())
                                .toBlocking()
                                .first()))
                .doOnNext(pair -> {
                    markCollaborationPlayed(pair.first);
                })
                .filter(pair -> {
                    if (!isGroupChat) {
                        return true;
                    }
                    EMMessage collaborationMessage = imRepo.peekMessage(pair.first.collaboration_msg_id());
                    return collaborationMessage != null
                            && TextUtils.equals(collaborationMessage.getFrom(), String.valueOf(AppLike.selfUid()));
                })
                .map(pair -> Pair.create(pair, userRepo.otherUserInfo(Long.parseLong(message.getFrom()), false).toBlocking().first()))
                .observeOn(AndroidSchedulers.mainThread())
                .filter(pair -> pair.second != null)
                .filter(pair -> isViewAttached())
                .subscribe(pair -> {
                    getView().onCollaborationSent(pair.first.first);
                    getView().showFightCountDown(pair.first.first.is_random() != null && pair.first.first.is_random().booleanValue(),
                            pair.first.second, pair.second);
                }, RxUtils.IgnoreErrorProcessor));
    }

    /**
     * Shows a game notice from the message sender to with_uid with the result type. The sender
     * must be numeric.
     */
    private void notifyGameResult(EMMessage message) {
        String messageContentJson = message.getStringAttribute("tz_data", "{}");
        IMFightInfo info = gson.fromJson(messageContentJson, IMFightInfo.class);
        getView().showGameNotice(GameNoticeInfo.create(Long.parseLong(message.getFrom()), info.with_uid().longValue(),
                info.game_name(), info.result_type()));
    }

    /**
     * Uses the throwing getStringAttribute. If the attribute is missing, the error is logged and
     * the reload is skipped.
     */
    private void handleDoudizhuDeleted(EMMessage message) {
        try {
            String messageContentJson = message.getStringAttribute("tz_data");
            IMDoudizhuInfo info = gson.fromJson(messageContentJson, IMDoudizhuInfo.class);

            if (pendingDoudizhuMessage != null && TextUtils.equals(pendingDoudizhuMessage.getMessageId(), info.group_fight_msg_id())) {
                pendingDoudizhuMessage = null;
            }
            loadMessages(false);
        } catch (HyphenateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks whether self is among the room users. Before a game room id exists, self joining
     * someone else's invite makes that invite pending. Once a room id exists, self being in the
     * room starts the game.
     */
    private void handleDoudizhuJoin(EMMessage message) {
        try {
            String messageContentJson = message.getStringAttribute("tz_data");
            IMDoudizhuInfo info = gson.fromJson(messageContentJson, IMDoudizhuInfo.class);
            EMMessage msg = imRepo.peekMessage(info.group_fight_msg_id());
            List<IMDoudizhuUser> userList = info.room_users_info();

            boolean find = false;
            if (userList != null && !userList.isEmpty()) {
                for (int i = 0; i < userList.size(); i++) {
                    if (AppLike.isMyself(userList.get(i).uid())) {
                        find = true;
                        break;
                    }
                }
            }

            if (TextUtils.isEmpty(info.game_room_id())) {
                if (find) {
                    if (!AppLike.isMyself(Long.parseLong(msg.getFrom()))) {
                        pendingDoudizhuMessage = (DoudizhuMessage) messageConverter.mapMessage(msg);
                    }
                }
            } else {
                if (find) {
                    handleDoudizhuMessage(message);
                }
            }
            loadMessages(false);
        } catch (HyphenateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the original group invite's info from the store and plays doudizhu with it once the
     * third-party game info arrives.
     */
    private void handleDoudizhuMessage(EMMessage message) {
        try {
            String messageContentJson = message.getStringAttribute("tz_data");
            IMDoudizhuInfo info = gson.fromJson(messageContentJson, IMDoudizhuInfo.class);
            String msgData = imRepo.peekMessage(info.group_fight_msg_id()).getStringAttribute("tz_data", "{}");
            IMDoudizhuInfo groupDouInfo = gson.fromJson(msgData, IMDoudizhuInfo.class);
            addSubscription(thirdPartyGameRepo.getDouDiZhuInfo(true)
                    .map(doudizhuData -> GameData.createFromDouDiZhu(doudizhuData).mapInfo())
                    .compose(RxUtils.rxSchedulerHelper())
                    .filter(game -> isViewAttached())
                    .subscribe(game -> {
                        getView().playDouDiZhu(groupDouInfo, game);
                    }, RxUtils.IgnoreErrorProcessor));
        } catch (HyphenateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the call-time message and reloads forward twice: once for the send and once for the
     * timer.
     */
    private void saveCallTime(CallTimeInfo message) {
        refreshMessagesDelayedForced(imRepo.sendCallTimeMessage(conversationId, message, AppLike.selfName()));
    }

    /**
     * Runs inside each load pipeline on the io thread. The cursor becomes the last item's id, or
     * empty for an empty page, and then the recent and active invite lists are rebuilt in that
     * order.
     */
    private Action1<List<BaseMessage>> updateCursorAndFilter() {
        return m -> {
            if (!m.isEmpty()) {
                pagingCursor = m.get(m.size() - 1).getMessageId();
            } else {
                pagingCursor = "";
            }
            collectRecentInvites(m);
            collectActiveInvites(m);
        };
    }

    /**
     * Only invites this user sent are kept, and only with status valid or accepted.
     */
    private void collectActiveInvites(List<BaseMessage> values) {
        activeInvites.clear();
        for (BaseMessage value : values) {
            if (value instanceof FightInfoMessage && AppLike.isMyself(value.getSender().uid())) {
                if ("valid".equals(((FightInfoMessage) value).getFightInfo().fight_status())
                        || "accepted".equals(((FightInfoMessage) value).getFightInfo().fight_status())) {
                    activeInvites.add(value);
                }
            } else if (value instanceof CollaborationMessage && AppLike.isMyself(value.getSender().uid())) {
                if ("valid".equals(((CollaborationMessage) value).getCollaborationInfo().collaboration_status())
                        || "accepted".equals(((CollaborationMessage) value).getCollaborationInfo().collaboration_status())) {
                    activeInvites.add(value);
                }
            } else if (value instanceof DoudizhuMessage && AppLike.isMyself(value.getSender().uid())) {
                if ("valid".equals(((DoudizhuMessage) value).getDoudizhuInfo().game_status())
                        || "accepted".equals(((DoudizhuMessage) value).getDoudizhuInfo().game_status())) {
                    activeInvites.add(value);
                }
            }
        }
    }

    /**
     * Index 3 is the fourth open invite in list order. Expiring or dismissing it reloads the list,
     * which runs this method again, so any further open invites are removed one per pass.
     */
    private void collectRecentInvites(List<BaseMessage> values) {
        recentInvites.clear();
        for (BaseMessage msg : values) {
            if (msg instanceof FightInfoMessage) {
                if ("valid".equals(((FightInfoMessage) msg).getFightInfo().fight_status())
                        || "accepted".equals(((FightInfoMessage) msg).getFightInfo().fight_status())) {
                    recentInvites.add(msg);
                }
            } else if (msg instanceof CollaborationMessage) {
                if ("valid".equals(((CollaborationMessage) msg).getCollaborationInfo().collaboration_status())
                        || "accepted".equals(((CollaborationMessage) msg).getCollaborationInfo().collaboration_status())) {
                    recentInvites.add(msg);
                }
            } else if (msg instanceof DoudizhuMessage) {
                if ("valid".equals(((DoudizhuMessage) msg).getDoudizhuInfo().game_status())
                        || "accepted".equals(((DoudizhuMessage) msg).getDoudizhuInfo().game_status())) {
                    recentInvites.add(msg);
                }
            }
        }
        // Only the three latest open invites stay valid
        if (recentInvites.size() >= 4) {
            BaseMessage m = recentInvites.get(3);
            if (m instanceof FightInfoMessage) {
                if ("valid".equals(((FightInfoMessage) m).getFightInfo().fight_status())
                        || "accepted".equals(((FightInfoMessage) m).getFightInfo().fight_status())) {
                    expireFight(m.getMessageId(), true, false);
                }
            } else if (m instanceof CollaborationMessage) {
                if ("valid".equals(((CollaborationMessage) m).getCollaborationInfo().collaboration_status())
                        || "accepted".equals(((CollaborationMessage) m).getCollaborationInfo().collaboration_status())) {
                    expireCollaboration(m.getMessageId(), true, false);
                }
            } else if (m instanceof DoudizhuMessage) {
                DoudizhuMessage doudizhu = (DoudizhuMessage) m;
                if ("valid".equals(doudizhu.getDoudizhuInfo().game_status())
                        || "accepted".equals(doudizhu.getDoudizhuInfo().game_status())) {
                    dismissDoudizhu(doudizhu);
                }
            }
        }
    }

    /**
     * Only connected calls are recorded. The caller uid is the peer when this side answered and
     * self otherwise; the hang-up uid is self when meHungUp is set and the peer otherwise.
     */
    private void saveVoiceChatRecord() {
        if (!isCalling) return;
        statisticRepo.voiceChatRecords(conversationId, callDurationSeconds,
                AppLike.selfUid(), appContext.getApplicationContext(),
                isAnswerer ? Long.parseLong(conversationId) : AppLike.selfUid(),
                meHungUp ? AppLike.selfUid() : Long.parseLong(conversationId));
    }

    /**
     * Success is ignored. One error code stops the call in the view and sends the call-limit
     * message.
     */
    private void uploadVoiceChatRecord() {
        addSubscription(userInfoApi.uploadVoiceChat()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(response -> {
                }, throwable -> {
                    if (RetrofitUtils.getErrorCode(throwable) == 21305) {
                        getView().onCallStopped();
                        endVoiceChat();
                    }
                }));
    }

    /**
     * Each callback is moved to the main thread through a one-item Observable before it reads or
     * changes call flags.
     */
    private final class CallStateListener implements CallIncomingManager.CallStateListener {

        @Override
        public void onCallStateChanged(int callState, CallIncomingManager.CallError error) {
            Observable.just(Integer.valueOf(0))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(num -> {
                        Timber.e("state:" + callState + "\n" + "error:" + error);
                        // While disabled, the event is ignored and the next end that
                        // handleCallState receives is marked to be skipped.
                        if (FeatureSwitch.isDisabled()) {
                            skipCallStateHandling = true;
                            return;
                        }
                        // A connection counts only while the view is attached; otherwise isCalling
                        // stays false.
                        if (callState == CallIncomingManager.STATE_CONNECTED) {
                            if (isViewAttached()) {
                                isCalling = true;
                                getView().onCallConnected();
                            }
                        } else if (callState == CallIncomingManager.STATE_ENDED) {
                            handleCallState(error);
                        }
                    }, RxUtils.IgnoreErrorProcessor);
        }
    }

    @Override
    public void onPeerBusy() {
        imRepo.sendCallDisconnect(conversationId);
    }

    @Override
    public void loadLatestVoiceFeed() {
        // The feed is saved as a message before the list reloads.
        addSubscription(userInfoApi.getLatestVoiceFeed(conversationId)
                .doOnNext(feedInfo -> {
                    imRepo.saveFeedMessage(conversationId, feedInfo);
                })
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(feedInfo -> {
                    loadMessages(false);
                }, RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void checkRemainingVoiceMinutes() {
        // Reads remaining_minutes from the response's toString parsed as JSON. If that is not JSON
        // or the key is missing, 0 is used and the limit dialog shows.
        addSubscription(userInfoApi.getVoiceChat()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(response -> {
                    int remainingTime = 0;
                    try {
                        remainingTime = (new JSONObject(response.toString())).optInt("remaining_minutes");
                    } catch (JSONException ignore) {
                    }
                    if (remainingTime > 0) {
                        getView().onCallAgain();
                    } else {
                        getView().showCallLimitDialog();
                    }
                }, throwable -> {
                    if (RetrofitUtils.getErrorCode(throwable) == 21305) {
                        getView().showCallLimitDialog();
                    }
                }));
    }

    /**
     * In groups the invite is removed; in one-to-one chats its tz_data is rewritten as expired.
     * The work runs on io and the reload is optional.
     */
    private void expireFightMessage(String fightMessageId, boolean refresh) {
        addSubscription(Observable.fromCallable((Callable<Boolean>) () -> {
            if (isGroupChat) {
                imRepo.removeMessage(conversationId, fightMessageId);
            } else {
                EMMessage message = imRepo.peekMessage(fightMessageId);
                if (message != null) {
                    String messageContentJson = message.getStringAttribute("tz_data", "{}");
                    IMFightInfo data = IMFightInfo.updateExpired(gson.fromJson(messageContentJson, IMFightInfo.class));
                    JSONObject object = null;
                    try {
                        object = new JSONObject(gson.toJson(data, IMFightInfo.class));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    message.setAttribute("tz_data", object);
                    imRepo.updateMessage(message);
                }
            }
            if (refresh) {
                loadMessages(false);
            }
            return true;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(RxUtils.idleAction(), RxUtils.IgnoreErrorProcessor));
    }

    private void expireCollaborationMessage(String collaborationMessageId, boolean refresh) {
        addSubscription(Observable.fromCallable((Callable<Boolean>) () -> {
            EMMessage message = imRepo.peekMessage(collaborationMessageId);
            if (message != null) {
                String messageContentJson = message.getStringAttribute("tz_data", "{}");
                IMCollaborationInfo data = IMCollaborationInfo.updateExpired(gson.fromJson(messageContentJson, IMCollaborationInfo.class));
                JSONObject object = null;
                try {
                    object = new JSONObject(gson.toJson(data, IMCollaborationInfo.class));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                message.setAttribute("tz_data", object);
                imRepo.updateMessage(message);
                if (refresh) {
                    loadMessages(false);
                }
            }
            return true;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(RxUtils.idleAction(), RxUtils.IgnoreErrorProcessor));
    }

    private void markFightPlayed(IMFightInfo fightInfo) {
        // 更新本地游戏状态
        if (!TextUtils.isEmpty(fightInfo.fight_msg_id())) {
            // The message must exist locally. Only text messages of type "fight" are updated.
            EMMessage message = imRepo.peekMessage(fightInfo.fight_msg_id());
            if (message.getType() != EMMessage.Type.TXT ||
                    !message.getStringAttribute("tz_type", "text").equals("fight")) {
                return;
            }
            IMFightInfo gameOverData = IMFightInfo.updatePlayed(fightInfo);
            JSONObject object = null;
            try {
                object = new JSONObject(gson.toJson(gameOverData, IMFightInfo.class));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            message.setAttribute("tz_data", object);
            imRepo.updateMessage(message);
            loadMessages(false);
        }
    }

    private void markCollaborationPlayed(IMCollaborationInfo collaborationInfo) {
        // 更新本地游戏状态
        if (!TextUtils.isEmpty(collaborationInfo.collaboration_msg_id())) {
            // The message must exist locally. Only text messages of type "collaboration" are
            // updated.
            EMMessage message = imRepo.peekMessage(collaborationInfo.collaboration_msg_id());
            if (message.getType() != EMMessage.Type.TXT ||
                    !message.getStringAttribute("tz_type", "text").equals("collaboration")) {
                return;
            }
            IMCollaborationInfo gameOverData = IMCollaborationInfo.updatePlayed(collaborationInfo);
            JSONObject object = null;
            try {
                object = new JSONObject(gson.toJson(gameOverData, IMCollaborationInfo.class));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            message.setAttribute("tz_data", object);
            imRepo.updateMessage(message);
            loadMessages(false);
        }
    }

    private void updateCollaborationResult(String messageId, String level) {
        if (!TextUtils.isEmpty(messageId)) {
            EMMessage message = imRepo.peekMessage(messageId);
            if (message.getType() == EMMessage.Type.TXT
                    && message.getStringAttribute("tz_type", "text").equals("collaboration")) {
                String messageContentJson = message.getStringAttribute("tz_data", "{}");
                IMCollaborationInfo info = IMCollaborationInfo.updateResult(gson.fromJson(messageContentJson,
                        IMCollaborationInfo.class), "level_" + level);
                JSONObject object = null;
                try {
                    object = new JSONObject(gson.toJson(info, IMCollaborationInfo.class));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                message.setAttribute("tz_data", object);
                imRepo.updateMessage(message);
                loadMessages(false);
            }
        }
    }

    private void updateFightMessageResult(String messageId, GameResultEvent event, String result) {
        if (!TextUtils.isEmpty(messageId)) {
            EMMessage message = imRepo.peekMessage(messageId);
            if (message.getType() == EMMessage.Type.TXT && message.getStringAttribute("tz_type", "text").equals("fight")) {
                String messageContentJson = message.getStringAttribute("tz_data", "{}");
                IMFightInfo info = gson.fromJson(messageContentJson, IMFightInfo.class);
                IMFightInfo gameOverData;
                // "draw" and "win" have their own updates. Anything else, including "" or the
                // default "1", counts as a loss and stores the opponent avatar from the event.
                if ("draw".equals(result)) {
                    gameOverData = IMFightInfo.updateDraw(info);
                } else if ("win".equals(result)) {
                    gameOverData = IMFightInfo.merge(info, "win", AppLike.selfAvatar());
                } else {
                    gameOverData = IMFightInfo.merge(info, "lose", event.matchUserAvatar());
                }
                JSONObject object = null;
                try {
                    object = new JSONObject(gson.toJson(gameOverData, IMFightInfo.class));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                message.setAttribute("tz_data", object);
                imRepo.updateMessage(message);
                loadMessages(false);
                if (isGroupChat && TextUtils.equals(message.getFrom(), String.valueOf(AppLike.selfUid()))) {
                    imRepo.sendFightResult(conversationId, gameOverData, isGroupChat);
                    notifyGameResult(message);
                }
            }
        }
    }

    private void sendFightResult(FightResult result) {
        // "draw" passes through unchanged; otherwise it is "win" when self is the winner and
        // "lose" if not. It is sent as a command.
        String type = "draw".equals(result.result_type()) ? result.result_type()
                : AppLike.isMyself(result.result_winner_uid().longValue()) ? "win" : "lose";
        imRepo.sendCmdMessage(conversationId, type);
    }

    @Override
    public void showCollaborationResult(String msgId, IMCollaborationInfo dataCollaborationResult, UserInfoModel player) {
        // Merges the message id into the result, marks the local invite played, and opens the
        // countdown with game info rebuilt from the result.
        IMCollaborationInfo gameOverData = IMCollaborationInfo.merge(msgId, dataCollaborationResult);
        markCollaborationPlayed(gameOverData);
        getView().onCollaborationSent(gameOverData);
        getView().showFightCountDown(false, GameInfo.createGameInfo(gameOverData.game_name(),
                gameOverData.game_icon_url(), gameOverData.game_double_url()), player);
    }

    @Override
    public void showFightResult(String msgId, IMFightInfo dataFightResult, UserInfoModel player) {
        // Same as showCollaborationResult, for a fight result.
        IMFightInfo gameOverData = IMFightInfo.merge(msgId, dataFightResult);
        markFightPlayed(gameOverData);
        getView().onFightSent(gameOverData);
        getView().showFightCountDown(false, GameInfo.createGameInfo(dataFightResult.game_name(),
                gameOverData.game_icon_url(), gameOverData.game_double_url()), player);
    }

    @Override
    public void loadUsernameOrRemark(long senderId) {
        addSubscription(userRepo.usernameOrRemark(senderId)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(username -> isViewAttached())
                .subscribe(username -> {
                    getView().updateName(username);
                }, RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void loadLatestNotice() {
        // Combines the peer's latest notice with the stored extra info. A feed is checked first:
        // it shows when there is no record, the record has no feed time, or the feed is newer, and
        // the stored feed time is updated. Otherwise a game shows if it was never shown or was
        // last shown over three days ago, and the show time becomes now. Null means nothing new
        // and is filtered out.
        addSubscription(Observable.zip(selfInfoApi.getLatestNotice(Long.parseLong(conversationId)),
                imExtraRepo.observeIMExtraInfo(Long.parseLong(conversationId)), (latestNotice, imExtraInfo) -> {
                    FeedInfo latestFeedInfo = latestNotice.latest_feed();
                    // latest_game() must be non-null, because game_info() is called on it
                    // directly.
                    GameInfo latestGameInfo = latestNotice.latest_game().game_info();
                    if (latestFeedInfo == null && latestGameInfo == null) return null;
                    // 优先处理动态
                    if (latestFeedInfo != null) {
                        if (imExtraInfo == null) {
                            imExtraRepo.put(IMExtraInfo.create(Long.parseLong(conversationId), latestFeedInfo.created_at(), null));
                            return LatestNoticeInfo.createTypeFeed(appContext, latestFeedInfo);
                        } else if (imExtraInfo.feed_created_at() == null) {
                            imExtraRepo.put(IMExtraInfo.create(imExtraInfo.uid(), latestFeedInfo.created_at(), imExtraInfo.game_show_at()));
                            return LatestNoticeInfo.createTypeFeed(appContext, latestFeedInfo);
                        } else if (DateUtils.secondsBetween(latestFeedInfo.created_at(), imExtraInfo.feed_created_at()) > 0L) { // 返回的动态更新
                            imExtraRepo.put(IMExtraInfo.create(imExtraInfo.uid(), latestFeedInfo.created_at(), imExtraInfo.game_show_at()));
                            return LatestNoticeInfo.createTypeFeed(appContext, latestFeedInfo);
                        }
                    }
                    if (latestGameInfo != null) {
                        if (imExtraInfo == null) {
                            imExtraRepo.put(IMExtraInfo.create(Long.parseLong(conversationId), null, ZonedDateTime.now()));
                            return LatestNoticeInfo.createTypeGame(latestNotice.latest_game());
                        } else if (imExtraInfo.game_show_at() == null) {
                            imExtraRepo.put(IMExtraInfo.create(imExtraInfo.uid(), imExtraInfo.feed_created_at(), ZonedDateTime.now()));
                            return LatestNoticeInfo.createTypeGame(latestNotice.latest_game());
                        } else if (DateUtils.isOverTime(ZonedDateTime.now(), imExtraInfo.game_show_at(), TimeUnit.DAYS, 3)) { // 返回的游戏三天后再显示
                            imExtraRepo.put(IMExtraInfo.create(imExtraInfo.uid(), imExtraInfo.feed_created_at(), ZonedDateTime.now()));
                            return LatestNoticeInfo.createTypeGame(latestNotice.latest_game());
                        }
                    }
                    return null;
                })
                .compose(RxUtils.rxSchedulerHelper())
                .filter(latestNoticeInfo -> latestNoticeInfo != null && isViewAttached())
                .subscribe(latestNoticeInfo -> {
                    imRepo.saveLatestNotice(conversationId, latestNoticeInfo);
                    // Types 0 and 1 are tracked as 0, and every other type as 1.
                    int type = latestNoticeInfo.type() == 0 || latestNoticeInfo.type() == 1 ? 0 : 1;
                    AppLike.getTrackManager().trackEvent("latest_notice_view", StatisticJsonBuilder.typeJson(type));
                }, RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void registerCallListener() {
        AppLike.getImCallManager().addListener(callListener);
    }

    @Override
    public void unregisterCallListener() {
        AppLike.getImCallManager().removeListener(callListener);
    }

    @Override
    public void handleCmdMessage() {
        // Dispatches command messages by action and ignores unknown actions. The accept handlers,
        // the result notice and the plain actions each reload the list.
        addSubscription(imRepo.observeConversationCmdMessages(conversationId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(m -> isViewAttached())
                .subscribe(
                        message -> {
                            // The cast requires every observed message to carry a command body.
                            switch (((EMCmdMessageBody) message.getBody()).action()) {
                                case "game_accept":
                                    handleGameAccept(message);
                                    loadMessages(false);
                                    break;
                                case "game_result":
                                    notifyGameResult(message);
                                    loadMessages(false);
                                    break;
                                case "collaboration_accept":
                                    handleCollaborationAccept(message);
                                    loadMessages(false);
                                    break;
                                case "group_rank_update":
                                    if (currentGroupData != null) {
                                        loadGroupRank(currentGroupData.group_id());
                                    }
                                    break;
                                case "game_cancel":
                                case "collaboration_cancel":
                                case "snap_image_screen_capture":
                                case "group_room_doudizhu_leave":
                                    loadMessages(false);
                                    break;
                                case "group_room_doudizhu_del":
                                    handleDoudizhuDeleted(message);
                                    break;
                                case "group_room_doudizhu_join":
                                    handleDoudizhuJoin(message);
                                    break;
                                case "send_heart":
                                    getView().playHeartAnimation();
                                    break;
                                default:
                                    break;
                            }
                        },
                        RxUtils.IgnoreErrorProcessor
                ));
    }

    /**
     * Skips one end when flagged. Otherwise it finishes the call and reacts to the known errors;
     * any other value goes to endCallByState. It then stops the timer and shows the connect error
     * with empty text. The call flags are reset only in the endCallByState branch.
     */
    private void handleCallState(CallIncomingManager.CallError error) {
        if (skipCallStateHandling) {
            skipCallStateHandling = false;
            return;
        }

        onCallFinished();

        if (error == CallIncomingManager.CallError.REJECTED) {
            getView().onSendCallCanceled();
            getView().sendHangupTip(R.string.im_been_rejected);
            Timber.e("The call was refused");
        } else if (error == CallIncomingManager.CallError.ERROR_TRANSPORT) {
            Timber.e("Connection failed!");
        } else if (error == CallIncomingManager.CallError.ERROR_UNAVAILABLE) {

            getView().onPeerOffline();
            Timber.e("The peer is not online now, please try later");
        } else if (error == CallIncomingManager.CallError.ERROR_BUSY) {
            getView().sendHangupTip(R.string.im_call_is_busy);
            onPeerBusy();
            Timber.e("The peer is busy now, please try later");
        } else if (error == CallIncomingManager.CallError.ERROR_NORESPONSE) {
            Timber.e("The peer did not answer");
        } else if (error == CallIncomingManager.CallError.ERROR_LOCAL_SDK_VERSION_OUTDATED
                || error == CallIncomingManager.CallError.ERROR_REMOTE_SDK_VERSION_OUTDATED) {
            Timber.e("Both call version are inconsistent");
        } else {
            endCallByState();
        }

        resetCallTimer();
        if (isViewAttached()) {
            getView().showConnectError("");
        }
    }

    /**
     * A refusal by this side only logs. An answerer and a caller both show who hung up. Afterwards
     * all five call flags are cleared.
     */
    private void endCallByState() {
        if (meRefused) {
            Timber.e("me refused other");
        } else if (isAnswerer) {
            handlePeerHangUp();
            Timber.e("The peer has ended the calls");
        } else {
            handleHangUp();
        }

        Timber.e("isMeRefused = " + meRefused + "; isAnswerer = " + isAnswerer + "; isMeHandUp = " + meHungUp + "; isCaller = " + isCaller);
        meRefused = false;
        isAnswerer = false;
        meHungUp = false;
        isCaller = false;
        isCalling = false;
    }

    private void handlePeerHangUp() {
        if (meHungUp) {
            if (isViewAttached()) {
                Timber.e("me hand up");
                getView().showMeHungUp();
            }
        } else {
            if (isViewAttached()) {
                Timber.e("other hand up");
                getView().showPeerHungUp();
            }
        }
    }

    private void handleHangUp() {
        if (meHungUp) {
            Timber.e("me hand up");
            if (isViewAttached()) {
                getView().showMeHungUp();
            }
        } else {
            if (isViewAttached()) {
                Timber.e("other hand up");
                getView().showPeerHungUp();
            }
        }
    }

    @Override
    public int getCallOrderId() {
        return callOrderId;
    }


    @Override
    public void setCallOrderId(int s) {
        this.callOrderId = s;
    }

    @Override
    public void postGreetCount() {
        // The greet is recorded locally only after the server accepts it.
        addSubscription(countLimitApi.postGreetCount()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(result -> {
                    RateLimitUtils.recordGreet();
                }, RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void checkVoiceChatPrice() {
        // A positive per-minute price, or a failed request, rejects the call and disables calling.
        // A price of zero or less enables calling.
        userInfoApi.voiceChatPrice(AppLike.selfUid())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(voiceChatPrice -> {
                    if (voiceChatPrice.getPer_minute_amount() > 0) {
                        rejectCall();
                        if (isViewAttached()) getView().showVoiceCallEnabled(false);
                    } else {
                        if (isViewAttached()) getView().showVoiceCallEnabled(true);
                    }
                }, throwable -> {
                    rejectCall();
                    if (isViewAttached()) getView().showVoiceCallEnabled(false);
                });
    }

    @Override
    public void showCallDuration() {
        // Only a connected caller with at least one second stores a call-time message.
        if (isCaller && isCalling) {
            if (callDurationSeconds > 0L) {
                updateCallTime(CallTimeInfo.create(resources.getString(R.string.im_call_time, DateUtils.formatSecondsDuration(callDurationSeconds))));
            }
        }
    }

    private void keepCallOrderAlive() {
        // One error code ends the call through hangUpCall; any other error is ignored.
        addSubscription(payCallApi.keepCallOrder(callOrderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> Timber.e("keep LIVE success"), throwable -> {
                    if (RetrofitUtils.getErrorCode(throwable) == 21304) {
                        hangUpCall();
                    }
                }));
    }

    /**
     * Blocking by me is checked before being blocked, so when both hold only the has-blocked
     * message shows.
     */
    private boolean isBlockedOrLimited() {

        // 拉黑状态下不允许发送消息
        if (blockedByMe) {
            if (isViewAttached()) {
                getView().showHasBlocked();
            }
            return true;
        }
        // 被拉黑状态下不允许发送消息
        if (hasBeenBlocked) {
            if (isViewAttached()) {
                getView().showBeenBlocked();
            }
            return true;
        }
        return false;
    }

    @Override
    public void updateCallOrderWithMessage(BaseMessage m) {
        // Without a paid order, the game is accepted and the call hung up directly. With one, the
        // order is first patched to status 2; one error code shows an end-error toast.
        if (callOrderId == -1) {
            if (isViewAttached()) {
                getView().acceptGameAndHangUp(m);
            }
        } else {
            payCallApi.updateCallOrder(callOrderId, CallOrderPatch.create(2))
                    .compose(RxUtils.rxSchedulerHelper())
                    .subscribe(callOrder -> {
                        Timber.e("update end:" + callOrder.toString());
                        if (isViewAttached()) {
                            getView().acceptGameAndHangUp(m);
                        }
                    }, throwable -> {
                        if (RetrofitUtils.getErrorCode(throwable) == 21302) {
                            ToastUtils.showError(R.string.im_call_tips_end_error);
                        }
                    });
        }
    }

    @Override
    public void endCallOrder() {
        // Same order handling as updateCallOrderWithMessage, ending in onCallStopped.
        if (callOrderId == -1) {
            if (isViewAttached()) {
                getView().onCallStopped();
            }
        } else {
            payCallApi.updateCallOrder(callOrderId, CallOrderPatch.create(2))
                    .compose(RxUtils.rxSchedulerHelper())
                    .subscribe(callOrder -> {
                        Timber.e("update end:" + callOrder.toString());
                        if (isViewAttached()) {
                            getView().onCallStopped();
                        }
                    }, throwable -> {
                        if (RetrofitUtils.getErrorCode(throwable) == 21302) {
                            ToastUtils.showError(R.string.im_call_tips_end_error);
                        }
                    });
        }
    }

    @Override
    public void loadUserRelationship() {
        addSubscription(userInfoApi.getUserRelationship(Long.parseLong(conversationId))
                .compose(RxUtils.rxSchedulerHelper())
                .filter(userRelationStatus -> isViewAttached())
                .subscribe(userRelationStatus -> {
                    getView().showRelation(userRelationStatus);
                }, RxUtils.NetErrorProcessor));
    }

    @Override
    public void loadDollInfo() {
        // Results with a negative rank are dropped and the doll game does not open.
        addSubscription(thirdPartyGameRepo.getDollInfo(true)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(doll -> doll.rank().intValue() >= 0)
                .subscribe(dollInfo -> {
                    getView().openDollGame(dollInfo);
                }, RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void loadGroupRank(long groupId) {
        // Keeps the first three entries; e.g. five entries give three.
        addSubscription(groupApi.getGroupRank(groupId)
                .map(data -> {
                    List list = new ArrayList<>();
                    for (int i = 0; i < data.list().size() && i < 3; i++) {
                        list.add(data.list().get(i));
                    }
                    return list;
                })
                .compose(RxUtils.rxSchedulerHelper())
                .filter(list -> isViewAttached())
                .subscribe(list -> {
                    getView().showGroupRank(list);
                }, throwable -> {
                    RxUtils.IgnoreErrorProcessor.call(throwable);
                }));
    }

    @Override
    public void saveDraft(String draft) {
        imRepo.saveDraft(conversationId, draft, isGroupChat);
    }

    @Override
    public void loadTacitQuestion(long id) {
        addSubscription(commonApi.getImTacitQuestion(id)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(tacitInfo -> isViewAttached())
                .subscribe(tacitInfo -> {
                    getView().showTacit(tacitInfo);
                }, RxUtils.NetErrorProcessor));
    }

    @Override
    public void sendDareQuestion(String id) {
        // Fetches a dare question, sends it as a message, then passes the same text to the AI chat
        // under the given id.
        addSubscription(commonApi.getImDare()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(res -> {
                    refreshMessagesDelayedForced(imRepo.sendDareMessage(conversationId, res.text(), AppLike.selfName(), isGroupChat));
                    requestAiChat(id, res.text());
                }, RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void applyConversationExtField() {
        // Restores a draft from the conversation's ext JSON, then saves a null draft, so a stored
        // draft is restored only once.
        addSubscription(imRepo.getConversation(conversationId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(conversation -> isViewAttached() && conversation != null)
                .subscribe(
                        conversation -> {
                            String extJson = conversation.getExtField();
                            if (!TextUtils.isEmpty(extJson)) {
                                String draft = gson.fromJson(extJson, ExtensionField.class).getDraft();
                                if (!TextUtils.isEmpty(draft)) {
                                    getView().restoreDraft(draft);
                                }
                                saveDraft(null);
                            }
                        },
                        RxUtils.IgnoreErrorProcessor
                )
        );

    }

    @Override
    public void loadGuideFlags() {
        // The flags are read in the subscriber on the main thread after the scheduler hop, and
        // each defaults to false.
        addSubscription(Observable.just(Integer.valueOf(1))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(integer -> isViewAttached())
                .subscribe(n -> {
                    boolean guideMic = PreferenceHelper.getBoolean("GUIDE_MIC", false);
                    boolean guideGift = PreferenceHelper.getBoolean("guide_GIFT", false);
                    boolean guideGiftReceive = PreferenceHelper.getBoolean("GUIDE_GIFT_RECEIVE", false);
                    getView().onGuideStateLoaded(guideMic, guideGift, guideGiftReceive);
                }, RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void loadLatestNoticeFeed() {}

    @Override
    public void joinMatch() {}

    @Override
    public void loadMessageById() {}

    /**
     * Sends a failed message again as the same IM message, then reloads the list so its state shows.
     */
    @Override
    public void resendMessage(BaseMessage message) {
        // A message not found in the store is ignored.
        EMMessage emMessage = imRepo.peekMessage(message.getMessageId());
        if (emMessage != null) {
            EMClient.getInstance().chatManager().sendMessage(emMessage);
            loadMessages(false);
        }
    }
}
