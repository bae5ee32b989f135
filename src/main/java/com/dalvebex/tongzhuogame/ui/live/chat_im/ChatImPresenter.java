/*
 * Drives one chat screen, either one-to-one or group, from the conversation id and group flag
 * stored by setRemark, which therefore has to run before any other call. Almost every operation
 * builds an RxJava chain that works on io, computation or a single audio thread, comes back to the
 * main thread, checks that the view is attached and is registered through addSubscription. Text
 * and images are first checked by a server verify call, then sent, saved locally when the result
 * is hidden, or refused. Most sends end in reloadMessages, which refetches the conversation, maps
 * it to BaseMessage items and adds time dividers. The block flags, the isSending guard, groupData,
 * the paging anchor and lastMessageId are mutable state shared across these chains.
 */
package com.dalvebex.tongzhuogame.ui.live.chat_im;

import android.Manifest;
import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Pair;

import com.github.piasy.rxandroidaudio.PlayConfig;
import com.github.piasy.rxandroidaudio.RxAudioPlayer;
import com.google.gson.Gson;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMMessage;
import com.ishumei.smantifraud.SmAntiFraud;
import com.dalvebex.common.di.PerActivity;
import com.dalvebex.common.utils.datetime.DateUtils;
import com.dalvebex.common.utils.net.RetrofitUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.model.VerifyResult;
import com.dalvebex.model.common.CommonApi;
import com.dalvebex.model.emoticon.CustomEmoticon;
import com.dalvebex.model.emoticon.EmoticonInfo;
import com.dalvebex.model.feed.FeedInfo;
import com.dalvebex.model.game.GameInfo;
import com.dalvebex.model.game.GameInfoRepo;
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
import com.dalvebex.model.statistic.StatisticRepo;
import com.dalvebex.model.statistic.types.IMRecords;
import com.dalvebex.model.user_info.FollowRepo;
import com.dalvebex.model.user_info.IMExtraInfo;
import com.dalvebex.model.user_info.IMExtraRepo;
import com.dalvebex.model.user_info.SelfInfoApi;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.model.user_info.types.Friend;
import com.dalvebex.model.user_info.types.UserInfoModel;
import com.dalvebex.model.vip.VipApi;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.statistic.ImRecordTracker;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.group_setting.model.GroupSettingModule;
import com.dalvebex.tongzhuogame.ui.home.holders.TurnState;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.EmoticonMessage;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.ShareMessage2;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.FlashImageMessage;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.SkinMessage;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.GiftMessage;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.IMFileMessage;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.MessageMapper;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.ImageItemBuilder;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.BaseMessage;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.NoticeItemBuilder;
import com.dalvebex.tongzhuogame.ui.im_conversation_setting.model.UserSettingEvent;
import com.dalvebex.tongzhuogame.ui.live.chat_im.contract.ChatConversationPresenter;
import com.dalvebex.tongzhuogame.ui.live.chat_im.contract.ChatConversationView;
import com.dalvebex.tongzhuogame.utils.CustomEmoticonStore;
import com.dalvebex.tongzhuogame.utils.ImageUtils;

import app.chat.call.ImConversationApi;
import app.chat.ext.ExtensionField;

import game.dalvebex.im.provider.group.EaseUser;
import game.dalvebex.im.provider.group.GroupSnapshot;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

import org.threeten.bp.ZonedDateTime;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscription;
import rx.functions.Func1;

import rx.schedulers.Schedulers;

/**
 * Given an activity-level scope by the DI annotation, so one instance serves the screen it is
 * injected into, and its fields live as long as that screen's graph.
 */
@PerActivity
public class ChatImPresenter extends BasePresenter<ChatConversationView> implements ChatConversationPresenter {

    /**
     * Timer length for delayReloadMessages and delayLoadMessages, in milliseconds; the timer is
     * merged with the send observable, so a reload fires once more 500 ms after subscribing even
     * if the send emits nothing.
     */
    private static final int DELAY_MILLIS = 500;

    /**
     * Set only by setRemark; it picks the group or one-to-one variant of most imManager calls and
     * the verify scene in sendText and sendImages.
     */
    private boolean isGroup;
    /**
     * Stays null until requestRoomInfo gets a group with an owner and a non-empty member list;
     * while null, sendText verifies with no group id and chatId as the recipient.
     */
    private GroupData groupData;

    // cache last message id for auto top gift
    private String lastMessageId;

    /**
     * Set from the server setting in loadBlockState; when true (and hasBlocked is false),
     * handleBlockedState stops sends and shows the been-blocked view.
     */
    private boolean hasBeenBlocked = false;

    /**
     * Set by loadBlockState and by onUpdateUserSettingEvent; handleBlockedState checks it before
     * hasBeenBlocked, so this state wins when both are true.
     */
    private boolean hasBlocked = false;

    /**
     * Kept apart from the other subscriptions so that stopObservingMessages can drop the live
     * message stream alone, while every other chain stays registered.
     */
    private Subscription messageSubscription;

    /**
     * One thread for all audio work, so play and stop requests on the shared player run one at a
     * time in the order they are subscribed.
     */
    private final Executor audioExecutor;
    private final EventBus eventBus;
    private final ImConversationApi imManager;
    private final MessageMapper messageTransformer;
    private final Context context;
    private final GroupRepo groupRepo;
    private final IMExtraRepo imExtraRepo;
    private final RxAudioPlayer audioPlayer;
    /**
     * Conversation id. Several methods parse it with Long.parseLong, so for those calls it must be
     * a numeric user id, or a NumberFormatException is thrown.
     */
    private String chatId;
    private final Gson gson;
    private final SelfInfoApi selfInfoApi;
    private final UserRepo userRepo;
    private final GameInfoRepo gameInfoRepo;
    private final VipApi vipApi;
    private final CommonApi commonApi;
    private final CustomEmoticonStore imUtils;
    private final MultiMediaApi multiMediaApi;
    private final FollowRepo followRepo;
    private final StatisticRepo statisticRepo;
    private final GroupApi groupApi;
    private final OkHttpClient okHttpClient;
    /**
     * Blocks a second sendText while a verify request is still in flight; cleared in the success
     * handler and in handleSendError.
     */
    private boolean isSending;
    // Id of the oldest message loaded so far: startRecord fetches the page before it.
    private String searchKeyword = "";

    /**
     * Set by setRemark from a string comparison on chatId; while true, sendText also stores a
     * fixed automatic reply as a received message.
     */
    private boolean isAdminAssistant; // 是否是客服账号

    /**
     * Only stores its dependencies; nothing runs until the view calls the contract methods.
     */
    @Inject
    ChatImPresenter(EventBus eventBus, ImConversationApi imManager,
                    MessageMapper messageTransformer, Gson gson,
                    SelfInfoApi selfInfoApi, UserRepo userRepo,
                    GameInfoRepo gameInfoRepo, VipApi vipApi, Context context,
                    CommonApi commonApi, CustomEmoticonStore imUtils, MultiMediaApi multiMediaApi,
                    FollowRepo followRepo, StatisticRepo statisticRepo, GroupRepo groupRepo, GroupApi groupApi,
                    IMExtraRepo imExtraRepo, OkHttpClient okHttpClient) {

        this.eventBus = eventBus;
        this.imManager = imManager;
        this.messageTransformer = messageTransformer;
        this.context = context;
        this.groupRepo = groupRepo;
        this.imExtraRepo = imExtraRepo;
        // The player comes from the library's shared instance and is not injected, so playback
        // started here and elsewhere shares one player.
        audioPlayer = RxAudioPlayer.getInstance();
        // A dedicated single-thread executor; the audio chains use it through Schedulers.from.
        audioExecutor = Executors.newSingleThreadExecutor();
        this.gson = gson;
        this.selfInfoApi = selfInfoApi;
        this.userRepo = userRepo;
        this.gameInfoRepo = gameInfoRepo;
        this.vipApi = vipApi;
        this.commonApi = commonApi;
        this.imUtils = imUtils;
        this.multiMediaApi = multiMediaApi;
        this.followRepo = followRepo;
        this.statisticRepo = statisticRepo;
        this.groupApi = groupApi;
        this.okHttpClient = okHttpClient;
    }

    /**
     * Refetches the chat partner; if the result is a Friend or marks them as a follower, a
     * friendship-start command is sent to chatId. Errors are ignored. Called after a successful
     * follow in reportUser.
     */
    private void refreshFollowState() {
        addSubscription(userRepo.refreshUserInfo(Long.parseLong(chatId))
                .compose(RxUtils.rxSchedulerHelper())
                .filter(model -> model instanceof Friend || model.is_follower())
                .subscribe(model -> {
                    imManager.sendFriendshipStart(chatId);
                }, RxUtils.IgnoreErrorProcessor));
    }

    /**
     * Turns game ids into GameInfo objects in the order of the ids, taking the first match for
     * each and dropping ids with no match; for ids ["3","9"] where only 9 is known, the result is
     * [game 9]. The repository read blocks, so the function must run off the main thread.
     */
    private Func1<List<String>, List<GameInfo>> mapGameInfos() {
        return ids -> {
            List<GameInfo> result = new ArrayList<>();
            // Fetched once per call, before the loop, so all ids are matched against the same
            // list.
            List<GameInfo> gameInfos = gameInfoRepo.getDoubleGameInfo("im_gameroom", true).toBlocking().first();
            for (String id : ids) {
                for (GameInfo gameInfo : gameInfos) {
                    if (TextUtils.equals(id, gameInfo.id())) {
                        result.add(gameInfo);
                        break;
                    }
                }
            }
            return result;
        };
    }

    /**
     * Builds the view pair for requestRoomInfo. Members are fetched, blocking, only when owner_uid
     * is set and non-zero; GroupData is created only when that member list is non-empty, for
     * example 3 uids give GroupData.create(3, three id strings, groupInfo). In all other cases
     * first is null, and second may still hold the fetched members.
     */
    private Func1<GroupInfo, Pair<GroupData, GroupMembersInfo>> groupInfoToData() {
        return groupInfo -> {
            GroupData result = null;
            GroupMembersInfo info = null;
            if (groupInfo.owner_uid() != null && groupInfo.owner_uid() != 0) {
                info = groupRepo.getGroupMembers(groupInfo.group_id()).toBlocking().first();
                List<GroupMembersInfo.GroupMemberUid> uids = info.uids();
                if (uids != null && uids.size() > 0) {
                    List<String> members = new ArrayList<>();
                    for (int i = 0; i < uids.size(); i++) {
                        members.add(String.valueOf(uids.get(i).uid()));
                    }
                    result = GroupData.create(uids.size(), members, groupInfo);
                }
            }
            return Pair.create(result, info);
        };
    }

    /**
     * Returns true when a send must stop, after telling the view why; sendText, sendImages,
     * deleteMessages and sendEmoticon call it first.
     */
    private boolean handleBlockedState() {
        if (hasBlocked) {
            if (isViewAttached()) {
                getView().onTokenPullFail();
            }
            return true;
        }

        if (hasBeenBlocked) {
            if (isViewAttached()) {
                getView().showBeenBlocked();
            }
            return true;
        }
        return false;
    }

    /**
     * Wraps one incoming message in a list so the same mapper used for whole pages can turn it
     * into a BaseMessage. The item's class picks the numeric code passed to showTitleText, as the
     * code gives it; gifts go to trackGift with a count of 1 instead, and other types do nothing.
     */
    private void handleNewMessage(EMMessage message) {

        List<EMMessage> list = new ArrayList<>(1);
        list.add(message);

        addSubscription(Observable.just(list)
                .map(messageTransformer)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(messages1 -> isViewAttached())
                .subscribe(messages -> {
                    BaseMessage imItem = messages.get(0);
                    if (imItem instanceof SkinMessage) {
                        getView().showTitleText(0, imItem.getMessageId());
                    } else if (imItem instanceof IMFileMessage) {
                        getView().showTitleText(1, imItem.getMessageId());
                    } else if (imItem instanceof EmoticonMessage) {
                        getView().showTitleText(2, imItem.getMessageId());
                    } else if (imItem instanceof ImageItemBuilder) {
                        getView().showTitleText(7, imItem.getMessageId());
                    } else if (imItem instanceof FlashImageMessage) {
                        getView().showTitleText(8, imItem.getMessageId());
                    } else if (imItem instanceof GiftMessage) {
                        GiftMessage giftMessage = (GiftMessage) imItem;
                        getView().trackGift(giftMessage.getGift().to_uid(), 1, imItem.getMessageId(),
                                giftMessage.getGift().gift_id());
                    } else if (imItem instanceof ShareMessage2) {
                        getView().showTitleText(12, imItem.getMessageId());
                    }
                }, RxUtils.IgnoreErrorProcessor));
    }

    /**
     * Clears isSending so the next sendText can run. Error code 10015 gets the same showRefreshing
     * as a failed verify; any other error goes to the generic network handler and a tracking event
     * with the device id.
     */
    private void handleSendError(Throwable throwable) {
        isSending = false;
        if (RetrofitUtils.getErrorCode(throwable) == 10015) {
            getView().showRefreshing();
        } else {
            RxUtils.NetErrorProcessor.call(throwable);
            AppLike.getTrackManager().trackEvent("shumei_id_error",
                    StatisticJsonBuilder.idJson(SmAntiFraud.getDeviceId()));
        }
    }

    /**
     * Group image path. Each image is compressed, uploaded and verified with the group id. A
     * hidden result is saved through saveImageMessage. Only a pass that is not hidden is sent
     * through sendImageMessage.
     */
    private void uploadDanmuImages(List<String> uris) {
        // flatMap lets compressed files arrive in any order, and each image reaches the subscriber
        // on its own, so the list may reload once per image.
        addSubscription(Observable.from(uris)
                .flatMap(MultiMediaUtil.compressCustomEmoticon(context))
                .map(path -> MultiMediaUtil.uploadFlashImage(path, multiMediaApi::uploadFlashImage))
                .map(pair -> {
                    // Null until requestRoomInfo has filled groupData, in which case the image is
                    // verified with no group id.
                    String sheId = groupData != null ? String.valueOf(groupData.group_id()) : null;
                    VerifyResult result = commonApi.verifyImage(SmAntiFraud.getDeviceId(), pair.first, "group", sheId)
                            .toBlocking().first();
                    // The blocking .toBlocking().first() calls require this chain to run off the main thread.
                    // The subscribeOn(io) further down provides that.
                    if (result.isHidden()) {
                        // A hidden result is saved locally only; whether the subscriber reloads or
                        // warns is still decided by the pass flag.
                        imManager.saveImageMessage(chatId, pair.second, AppLike.selfName(), isGroup);
                    }
                    return new Pair<>(result, pair.second);
                })
                .doOnNext(pair -> {
                    // Runs on the io thread and blocks until the send finishes, so the reload
                    // below sees the new message.
                    if (pair.first.isPass() && !pair.first.isHidden()) {
                        imManager.sendImageMessage(chatId, pair.second, AppLike.selfName(), isGroup)
                                .toBlocking().first();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(pair -> {
                    // A hidden image that passed also reloads, which brings up the locally saved
                    // copy.
                    if (pair.first.isPass()) {
                        reloadMessages(true);
                    } else {
                        ToastUtils.showWarning(R.string.danmu_image_verify_error);
                    }
                }, throwable -> {
                    // Error code 10015 gets the same warning as a failed verify; other errors go
                    // to the generic handler.
                    if (RetrofitUtils.getErrorCode(throwable) == 10015) {
                        ToastUtils.showWarning(R.string.danmu_image_verify_error);
                    } else {
                        RxUtils.NetErrorProcessor.call(throwable);
                    }
                }));
    }


    @NonNull
    @Override
    protected EventBus getEventBus() {
        // Gives BasePresenter the injected bus; onUpdateUserSettingEvent only gets events through
        // that bus.
        return eventBus;
    }

    @Override
    public void requestUserInfo(String chatId) {
        // The argument, which hides the field of the same name, is the id of the message to
        // recall; the notice below goes to the open conversation through this.chatId.
        imManager.recallMessage(chatId);
        // The notice has to be stored with the group or one-to-one variant to match the
        // conversation type.
        if (isGroup) {
            imManager.addUnreadGroupNoticeMessage(this.chatId, context.getString(R.string.im_you_recall_message));
        } else {
            imManager.addUnreadNoticeMessage(this.chatId, context.getString(R.string.im_you_recall_message));
        }
    }

    @Override
    public void requestGroupInfo(String params) {
        // Stores the argument as this conversation's draft; markRead calls it with null once it
        // has read and shown a stored draft.
        imManager.saveDraft(chatId, params, isGroup);
    }


    @Override
    public void requestRoomInfo(String roomInfo) {
        // The argument is the group id passed to the repository; the mapping to GroupData makes
        // blocking calls inside the chain.
        addSubscription(groupRepo.groupInfo(roomInfo, false)
                .map(groupInfoToData())
                .compose(RxUtils.rxSchedulerHelper())
                .filter(pair -> isViewAttached())
                .subscribe(pair -> {
                    // Null means the group had no owner or no members, so only the refresh
                    // indicator is cleared and groupData keeps its old value.
                    if (pair.first == null) {
                        getView().hideRefreshing();
                    } else {
                        // Stored before the view is updated, so later sends verify with this
                        // group's id.
                        groupData = pair.first;
                        getView().showGroupData(pair.first);
                        getView().showGroupMembers(pair.second);
                    }
                }, e -> {
                    // For error code 22601 the local conversation is deleted, a start-state event
                    // is posted and a dissolve toast is shown; the refresh indicator is cleared
                    // for every error.
                    if (RetrofitUtils.getErrorCode(e) == 22601) {
                        imManager.deleteConversation(chatId);
                        eventBus.post(TurnState.startState());
                        ToastUtils.show(R.string.im_group_dissolve_tips);
                    }
                    getView().hideRefreshing();
                }));
    }

    @Override
    public void requestGiftInfo(String conversationId) {
        // requested gift info. update gift infos to played state
        final EMMessage targetMessages = imManager.peekMessage(conversationId);
        // Gift data lives as JSON in the message attribute tz_data; "{}" is read when the
        // attribute is missing.
        String tzData = targetMessages.getStringAttribute("tz_data", "{}");
        GiftInfo info = gson.fromJson(tzData, GiftInfo.class);
        JSONObject jsonObject = null;
        try {
            // Serialises the played copy with Gson, then reparses it into a JSONObject because the
            // attribute is written back as a JSON object, not a string.
            jsonObject = new JSONObject(gson.toJson(GiftInfo.makePlayed(info), GiftInfo.class));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        targetMessages.setAttribute("tz_data", jsonObject);
        // The message is persisted before the reload, so the reloaded list shows the gift as
        // played.
        imManager.updateMessage(targetMessages);
        reloadMessages(false);
    }

    @Override
    public void requestFriendInfo(String uid) {

        // checkEmoticon yields a pair of flags; the order below matters, because second being true
        // wins over both other outcomes.
        addSubscription(imUtils.checkEmoticon(context, AppLike.selfUid(), uid)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(pair -> {
                    // second true calls showLoadMore, first false calls onWarning, and only first
                    // true with second false shows that the emoticon exists.
                    if (pair.second) {
                        getView().showLoadMore();
                    } else if (!pair.first) {
                        getView().onWarning(uid);
                    } else {
                        getView().showEmoticonExists();
                    }
                }, RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void requestMemberInfo(String userId) {
        // The userId argument is stored as the text of a local notice message in this
        // conversation, and the list is then reloaded to show it.
        imManager.addUnreadNoticeMessage(chatId, userId);
        reloadMessages(false);
    }


    @Override
    public void sendText(String message) {
        if (handleBlockedState()) {
            return;
        }
        // Counted before the isSending check, so attempts dropped by the guard are still tracked.
        ImRecordTracker.onSendText();
        if (isSending) {
            return;
        }
        isSending = true;
        // A loaded group sends its id and no recipient; otherwise the recipient is chatId and no
        // group id is sent.
        String sheId = groupData != null ? String.valueOf(groupData.group_id()) : null;
        String toUid = groupData != null ? null : this.chatId;
        addSubscription(commonApi.verifyIMText(SmAntiFraud.getDeviceId(), message, isGroup ? "group" : "im",
                sheId, toUid)

                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    isSending = false;
                    if (result.isPass()) {
                        // A hidden pass is stored as sent locally without going to the other side,
                        // then the list is reloaded at once.
                        if (result.isHidden()) {
                            imManager.saveSentTextMessage(chatId, message, isGroup);
                            reloadMessages(true);
                        } else {
                            // The real send is merged with the 500 ms timer, so the list reloads
                            // after the send and again after the timer.
                            delayReloadMessages(imManager.sendTextMessage(chatId,
                                    message, AppLike.selfName(), isGroup));
                            getView().trackMessageAction(0, 0);
                        }
                        if (isViewAttached()) {
                            getView().clearMessageInput();
                        }
                    } else {
                        // A result that does not pass gets the same showRefreshing as error code
                        // 10015, and the input is kept.
                        getView().showRefreshing();
                    }
                }, throwable -> this.handleSendError(throwable)));
        // Runs right after the verify request is subscribed, whatever its result, so the automatic
        // reply is stored even when the text is refused.
        if (isAdminAssistant) {
            imManager.saveReceivedTextMessage(chatId, context.getResources().getString(R.string.admin_assistant_auto_reply));
        }
    }

    @Override
    public void markRead() {
        // Runs only when the conversation exists and the view is attached; nothing is shown if the
        // extension field is empty.
        addSubscription(imManager.getConversation(chatId)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .filter(conversation -> isViewAttached() && conversation != null)
                .subscribe(conversation -> {
                    String extString = conversation.getExtField();
                    if (!TextUtils.isEmpty(extString)) {
                        // The extension field is JSON of ExtensionField; its draft is shown in the
                        // input through showGiftName.
                        ExtensionField extensionField = gson.fromJson(extString, ExtensionField.class);
                        String draft = extensionField.getDraft();
                        if (!TextUtils.isEmpty(draft)) {
                            getView().showGiftName(draft);
                        }
                        // Saves a null draft once it has been read, but only when the extension
                        // field was non-empty.
                        requestGroupInfo(null);
                    }
                }, RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void loadVipInfo() {
        // Asks about chatId alone, so only the first entry of the result is used; an empty or null
        // result shows nothing.
        addSubscription(vipApi.vipInfoCheck(new long[]{Long.parseLong(chatId)})
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((members) -> {
                    if (isViewAttached() && members != null && members.size() > 0) {
                        getView().showVipInfo(members.get(0));
                    }
                }, RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void reloadMessages(boolean insertBefore) {
        // Each call adds a new subscription and reloads the whole list. "insertBefore" is passed through
        // to showMessages unchanged.
        addSubscription(imManager
                .fetchMessages(chatId, -1)
                .doOnNext(messages -> {
                    // Runs before the mapper, on the raw page; fewer than 20 messages shows the
                    // dialog, the same threshold as paging in startRecord.
                    if (isViewAttached() && messages.size() < 20) {
                        getView().showDialog();
                    }
                })
                .map(messageTransformer)
                .doOnNext(messages -> searchKeyword = messages.isEmpty() ? "" : messages.get(messages.size() - 1).getMessageId())
                .map(addTimeDividers(ZonedDateTime.now()))
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .filter(messages -> isViewAttached())
                .subscribe(messages -> {
                    getView().showMessages(messages, insertBefore);
                    // Dividers only follow messages, so index 0 is a real message; a gift there is
                    // shown once per new message id, and lastMessageId stops repeat reloads from
                    // showing it again.
                    if (messages.size() > 0) {
                        BaseMessage baseMessage = messages.get(0);
                        String messageId = baseMessage.getMessageId();
                        if (!TextUtils.equals(lastMessageId, messageId) && baseMessage instanceof GiftMessage) {
                            lastMessageId = messageId;
                            getView().showLatestGift(baseMessage);
                        }
                    }
                }, RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void loadBlockState() {

        // A null flag from the server counts as false.
        addSubscription(selfInfoApi.getUserSetting(Long.parseLong(chatId))
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .filter(setting -> isViewAttached())
                .subscribe((setting) -> {
                    // Both flags feed handleBlockedState for all later sends, and the view
                    // switches are set to match.
                    hasBeenBlocked = setting.has_been_blocked() != null && setting.has_been_blocked();
                    hasBlocked = setting.has_block() != null && setting.has_block();
                    getView().setSwitchStates(hasBeenBlocked, hasBlocked);
                }, RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void setRemark(String name, boolean bToConversation) {
        // Must run before every other method: it sets the conversation id, the fixed-id assistant
        // check and the group flag that the rest read.
        chatId = name;
        isAdminAssistant = chatId.equals("1844250625");
        this.isGroup = bToConversation;
    }

    @Override
    public void loadMore() {
        // Ends the current tracking session; a null result means there is nothing to upload and
        // nothing to show.
        IMRecords records = ImRecordTracker.end();
        if (records != null) {
            statisticRepo.imRecords(records, AppLike.selfUid(), context.getApplicationContext());
            if (isViewAttached()) {
                // The session duration is handed to the view through onErrorCode.
                getView().onErrorCode(records.duration());
            }
        }
    }

    @Override
    public void loadOfficialBadge() {
        addSubscription(userRepo.refreshUserInfo(Long.parseLong(chatId))
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .filter(model -> isViewAttached())
                .subscribe(model -> {
                    getView().showOfficialBadge(model);
                }, RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void stopObservingMessages() {
        // Drops only the loadHistory stream; every other chain stays registered.
        removeSubscription(messageSubscription);
    }

    @Override
    public void loadLatestMessages() {
        // Same pipeline as reloadMessages but reads from loadLatestMessages, always shows with
        // insertBefore true and posts a start-state event after showing.
        addSubscription(imManager
                .loadLatestMessages(chatId)
                .doOnNext(datas -> {
                    if (isViewAttached() && datas.size() < 20) {
                        getView().showDialog();
                    }
                })
                .map(messageTransformer)
                .doOnNext(messages -> searchKeyword = messages.isEmpty() ? "" : messages.get(messages.size() - 1).getMessageId())
                .map(addTimeDividers(ZonedDateTime.now()))
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .filter(messages -> isViewAttached())
                .subscribe(messages -> {
                    getView().showMessages(messages, true);
                    if (messages.size() > 0) {
                        BaseMessage baseMessage = messages.get(0);
                        String messageId = baseMessage.getMessageId();
                        if (!TextUtils.equals(lastMessageId, messageId) && baseMessage instanceof GiftMessage) {
                            lastMessageId = messageId;
                            getView().showLatestGift(baseMessage);
                        }
                    }
                    // Posted after the view has been updated, and only when the load succeeds.
                    eventBus.post(TurnState.startState());
                }, RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void loadFollowState() {
        // The boolean from checkFollowing goes straight to setOnlineStatus.
        addSubscription(followRepo.checkFollowing(Long.parseLong(chatId))
                .compose(RxUtils.rxSchedulerHelper())
                .filter(b -> isViewAttached())
                .subscribe(b -> {
                    getView().setOnlineStatus(b);
                }, RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void startRecord() {
        // An empty anchor means no page has loaded or the last page was empty, so the dialog is
        // shown and nothing is fetched.
        if (TextUtils.isEmpty(searchKeyword)) {
            getView().showDialog();
        } else {
            // Up to 20 messages older than that one are fetched and prepended. A result shorter
            // than 20 also shows the dialog.
            addSubscription(imManager.fetchMessagesBetween(chatId, searchKeyword, 20)
                    .doOnNext(messages -> {
                        if (isViewAttached() && messages.size() < 20) {
                            getView().showDialog();
                        }
                    })
                    .map(messageTransformer)
                    .doOnNext(messages -> searchKeyword = messages.isEmpty() ? "" : messages.get(messages.size() - 1).getMessageId())
                    .map(addTimeDividers(ZonedDateTime.now()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(messages -> {
                        if (isViewAttached()) {
                            getView().prependMessages(messages);
                        }
                    }, RxUtils.IgnoreErrorProcessor));
        }
    }

    @Override
    public void stopRecord() {
        // Listens to command messages for this conversation. Only the five listed actions reload
        // the list; every other action is ignored. The cast assumes each message here has a
        // command body.
        addSubscription(imManager.observeConversationCmdMessages(chatId)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .filter(m -> isViewAttached())
                .subscribe(message -> {
                    EMCmdMessageBody body = (EMCmdMessageBody) message.getBody();
                    String action = body.action();
                    switch (action) {
                        case "game_result":
                        case "snap_image_screen_capture":
                        case "game_cancel":
                        case "collaboration_cancel":
                        case "group_room_doudizhu_leave":
                            reloadMessages(false);
                            break;
                        default:
                            break;
                    }
                }, RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void cancelRecord() {

        // Pairs the server's latest notice with the stored display record for this user and
        // decides whether a feed or game notice is due; the function returns null when neither is,
        // and that null is filtered out before the subscriber.
        addSubscription(Observable.zip(
                selfInfoApi.getLatestNotice(Long.parseLong(chatId)),
                imExtraRepo.observeIMExtraInfo(Long.parseLong(chatId)),
                (latestNotice, imExtraInfo) -> {

                    LatestNoticeInfo noticeInfo = null;
                    FeedInfo latestFeed = latestNotice.latest_feed();
                    // A missing latest_game() counts as no game.
                    GameInfo gameInfo = latestNotice.latest_game() != null
                            ? latestNotice.latest_game().game_info() : null;
                    if ((latestFeed == null && gameInfo == null)) {
                        return noticeInfo;
                    }

                    // A feed is checked first, and any feed that qualifies returns before the game
                    // branch; it qualifies when there is no record, the record has no feed time,
                    // or secondsBetween(new feed time, stored time) is positive.
                    if (latestFeed != null) {
                        if (imExtraInfo == null) {
                            // With no record, a new one is created holding the feed time and no
                            // game time.
                            imExtraRepo.put(IMExtraInfo
                                    .create(Long.parseLong(chatId), latestFeed.created_at(), null));
                            return LatestNoticeInfo.createTypeFeed(context, latestFeed);
                        } else if (imExtraInfo.feed_created_at() == null) {
                            // Existing records keep their game_show_at, so showing a feed never
                            // resets the game timer.
                            imExtraRepo.put(IMExtraInfo
                                    .create(imExtraInfo.uid(), latestFeed.created_at(), imExtraInfo.game_show_at()));
                            return LatestNoticeInfo.createTypeFeed(context, latestFeed);
                        } else if (DateUtils.secondsBetween(latestFeed.created_at(), imExtraInfo.feed_created_at()) > 0) {
                            imExtraRepo.put(IMExtraInfo
                                    .create(imExtraInfo.uid(), latestFeed.created_at(), imExtraInfo.game_show_at()));
                            return LatestNoticeInfo.createTypeFeed(context, latestFeed);
                        }
                    }

                    // A game qualifies when there is no record, the record has no game_show_at, or
                    // DateUtils reports three days since game_show_at; each case stamps
                    // game_show_at with now and keeps the feed time.
                    if (gameInfo != null) {
                        if (imExtraInfo == null) {
                            imExtraRepo.put(IMExtraInfo
                                    .create(Long.parseLong(chatId), null, ZonedDateTime.now()));
                            return LatestNoticeInfo.createTypeGame(latestNotice.latest_game());
                        } else if (imExtraInfo.game_show_at() == null) {
                            imExtraRepo.put(IMExtraInfo
                                    .create(imExtraInfo.uid(), imExtraInfo.feed_created_at(), ZonedDateTime.now()));
                            return LatestNoticeInfo.createTypeGame(latestNotice.latest_game());
                        } else if (DateUtils.isElapsedAtLeast(
                                ZonedDateTime.now(),
                                imExtraInfo.game_show_at(),
                                TimeUnit.DAYS, 3)) { // three days
                            imExtraRepo.put(IMExtraInfo
                                    .create(imExtraInfo.uid(), imExtraInfo.feed_created_at(), ZonedDateTime.now()));
                            return LatestNoticeInfo.createTypeGame(latestNotice.latest_game());
                        }

                    }

                    return noticeInfo;

                }).compose(RxUtils.rxSchedulerHelper())
                .filter(latestNoticeInfo -> latestNoticeInfo != null && isViewAttached())
                .subscribe(latestNoticeInfo -> {
                    // The notice is saved into the conversation, and the local record has already
                    // been updated inside the zip function.
                    imManager.saveLatestNotice(chatId, latestNoticeInfo);

                    // Notice types 0 and 1 are tracked as 0 and every other type as 1.
                    int type = latestNoticeInfo.type() == 0 || latestNoticeInfo.type() == 1 ? 0 : 1;
                    AppLike.getTrackManager()
                            .trackEvent("latest_notice_view", StatisticJsonBuilder.typeJson(type));
                }, RxUtils.IgnoreErrorProcessor));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateUserSettingEvent(UserSettingEvent event) {
        // Events for other conversations are ignored; only the own-block flag changes here, and
        // the been-blocked flag is kept.
        if (TextUtils.equals(event.getName(), chatId)) {
            hasBlocked = event.isChecked();
            getView().setSwitchStates(hasBeenBlocked, hasBlocked);
        }
    }

    private void trackMessageType(EMMessage message) {
        // Updates the receive counters in ImRecordTracker; types not listed are not counted.
        switch (message.getType()) {
            case VOICE:
                ImRecordTracker.onReceiveVoice();
                break;
            case IMAGE:
                ImRecordTracker.onReceiveImage();
                break;
            case TXT:
                // only plain text messages without a tz_type are counted
                String tzextra = message.getStringAttribute("tz_type", "");
                if (TextUtils.isEmpty(tzextra)) {
                    ImRecordTracker.onReceiveText();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void deleteMessages(List<String> paths) {

        if (handleBlockedState()) {
            return;
        }

        // Sends flash images: each path is compressed, uploaded and verified under the "live_bg"
        // scene, and is sent only when it passes. The subscriber gets one boolean per image, so it
        // may reload or warn once per image.
        addSubscription(Observable.from(paths)
                .flatMap(MultiMediaUtil.compressCustomEmoticon(context))
                .map(path -> MultiMediaUtil.uploadFlashImage(path, multiMediaApi::uploadFlashImage).first)
                .map(path -> {
                    VerifyResult result = commonApi.verifyImage(SmAntiFraud.getDeviceId(), path, "live_bg")
                            .toBlocking().first();
                    if (result.isPass()) {
                        // Blocks on the io thread until the send completes, so the reload in the
                        // subscriber sees the new message.
                        imManager.sendFlashImageMessage(chatId, path, AppLike.selfName(), isGroup).toBlocking().first();
                    }
                    return result.isPass();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(pair -> {
                    if (pair) {
                        reloadMessages(true);
                    } else {
                        ToastUtils.showWarning(R.string.danmu_image_verify_error);
                    }
                }, RxUtils.IgnoreErrorProcessor));
    }


    @Override
    public void clearHistory() {

        // defer makes stopPlay run at subscription on the audio thread, in order after any queued
        // play requests.
        addSubscription(Observable.defer(() -> Observable.just(audioPlayer.stopPlay()))
                .subscribeOn(Schedulers.from(audioExecutor))
                .subscribe(RxUtils.idleAction(), RxUtils.IgnoreErrorProcessor));
    }


    @Override
    public void kickMember(long groupId) {

        // Refreshes the group, then adds the current user to it with the "share" source; all of
        // the join work below runs only when that add succeeds.
        addSubscription(groupRepo.refreshGroupInfo(groupId)
                .map(groupInfo -> new Pair<>(groupInfo,
                        groupRepo.addGroupMembers(groupId, "share", AppLike.selfUid()).toBlocking().first()))
                .doOnNext(groupInfo -> {
                    if (groupInfo.second.isSuccess()) {
                        String roomId = "share";
                        List<EaseUser> members = new ArrayList<>();
                        // The current user goes into the member list of the new-member
                        // notification.
                        members.add(EaseUser.create(AppLike.selfUid(), AppLike.selfName(), AppLike.selfAvatar()));

                        // choose members
                        GroupMembersInfo membersInfo = groupRepo.getGroupMembers(groupId).toBlocking().first();

                        // At most the first 4 member uids are used for the snapshot card; for a
                        // group of 10 members, 4 profiles are fetched, while the join notice text
                        // still uses the full count of 10.
                        int count = 4;
                        List<Long> ids = new ArrayList<>();
                        for (int i =0; i < membersInfo.uids().size() && i < count; i++) {
                            ids.add(membersInfo.uids().get(i).uid());
                        }

                        // batchUserInfo takes a primitive array, so the boxed ids are copied
                        // across.
                        long[] uids = new long[ids.size()];
                        for (int i = 0; i < uids.length; i++) {
                            uids[i] = ids.get(i);
                        }
                        List<UserInfoModel> userInfos = userRepo.batchUserInfo(uids).toBlocking().first();
                        // Sends the new-member notification, adds a local join notice, saves a
                        // group card built from the fetched profiles, posts a start-state event
                        // and asks group settings to refresh, in that order.
                        imManager.notifyGroupNewMembers(groupInfo.first.im_group_id(), roomId, members, groupInfo.first);

                        String groupName = context.getResources().getString(R.string.chat_group_self_join_notice, membersInfo.uids().size());
                        imManager.addUnreadGroupNoticeMessage(groupInfo.first.im_group_id(), groupName);

                        List<EaseUser> list = new ArrayList<>();
                        for (UserInfoModel user : userInfos) {
                            list.add(EaseUser.create(user.uid(), user.username(), user.avatar_url()));
                        }

                        imManager.saveGroupCardMessage(groupInfo.first.im_group_id(),
                                GroupSnapshot.create(roomId, list, groupInfo.first));
                        eventBus.post(TurnState.startState());

                        postGroupSettingRefresh(groupInfo.first);
                        AppLike.getTrackManager()
                                .trackEvent("join_group", StatisticJsonBuilder.idTypeInviterJson(groupInfo.first.id(), 0, 3));
                    }
                })
                .compose(RxUtils.rxSchedulerHelper())
                .filter(groupInfo -> isViewAttached())
                .subscribe(groupInfo -> {
                    getView().showGroupInfo(groupInfo.first);
                }, throwable -> {
                    // Error codes 22601, 22608 and 22607 each get their own toast and anything
                    // else goes to the generic handler; the screen is finished for every error.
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
                    getView().finish();
                }));
    }

    @Override
    public void removeMember(long uid) {

        // Loads the name to show for uid, or its remark, and sets it as the screen title.
        addSubscription(userRepo.usernameOrRemark(uid)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(name -> isViewAttached())
                .subscribe(name -> {
                    getView().setTitle(name);
                }, RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void reportUser(String id, String tags) {
        // Tracked before the request, so failed follows are tracked too.
        AppLike.getTrackManager()
                .trackEvent("follow",
                        StatisticJsonBuilder.optionalUidReferJson(Long.parseLong(chatId), "im"));
        // Follows chatId with id as the second argument; on success a greeting with tags and id is
        // sent and the follow state is refreshed.
        addSubscription(followRepo.addFollowing(Long.parseLong(chatId), id)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(result -> isViewAttached())
                .subscribe(result -> {
                    if (result.isSuccess()) {
                        imManager.sendFollowGreeting(chatId, tags, id);
                        refreshFollowState();
                    }
                    // The send button follows the result, and the list reloads whether the follow
                    // succeeded or not.
                    getView().setSendEnabled(result.isSuccess());
                    reloadMessages(false);
                }, RxUtils.NetErrorProcessor));
    }

    private void postGroupSettingRefresh(GroupInfo groupInfo) {
        // Calls setMembersMuted with false for this one group, then posts a GroupSettingModule
        // event so settings screens refresh.
        List<String> lists = new ArrayList<>(1);
        lists.add(groupInfo.im_group_id());
        imManager.setMembersMuted(lists, false).compose(RxUtils.rxSchedulerHelper())
                .subscribe(o -> {
                    eventBus.post(new GroupSettingModule());
                }, RxUtils.IgnoreErrorProcessor);
    }

    // wait for the operation and a short timer, then reload the list
    private void delayReloadMessages(Observable<Integer> subscription) {
        // The timer value is mapped to Integer so it can merge with the send observable; every
        // emission from either source triggers a reload.
        addSubscription(Observable.merge(subscription, Observable.timer(DELAY_MILLIS, TimeUnit.MILLISECONDS)
                .map(Long::intValue))
                .subscribeOn(Schedulers.computation())
                .subscribe(time -> {
                    reloadMessages(true);
                }, RxUtils.IgnoreErrorProcessor
                ));
    }

    /**
     * Same as delayReloadMessages, but reloads with insertBefore false.
     */
    private void delayLoadMessages(Observable<Integer> subscription) {
        addSubscription(Observable.merge(subscription, Observable.timer(DELAY_MILLIS, TimeUnit.MILLISECONDS)
                .map(Long::intValue))
                .subscribeOn(Schedulers.computation())
                .subscribe(time -> {
                    reloadMessages(false);
                }, RxUtils.IgnoreErrorProcessor
                ));
    }

    private void playVoiceOnce(File path) {
        // Plays the file on the audio thread; the input is reset for each emission while the view
        // is attached.
        addSubscription(audioPlayer
                .play(PlayConfig.file(path)
                        .streamType(AudioManager.STREAM_MUSIC)
                        .build())
                .subscribeOn(Schedulers.from(audioExecutor))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(b -> {
                    if (isViewAttached()) {
                        getView().resetInput();
                    }
                }, RxUtils.IgnoreErrorProcessor));
    }

    /**
     * Inserts time notices between messages and returns a new list; an empty list comes back
     * unchanged. A notice follows a message when DateUtils reports at least five minutes between
     * it and the next one, and one more notice always follows the final message. For three
     * messages where only the second and third are five minutes apart, the result is [m1, m2,
     * notice at m2, m3, notice at m3].
     */
    Func1<List<BaseMessage>, List<BaseMessage>> addTimeDividers(final ZonedDateTime time) {
        return messages -> {
            if (messages.size() == 0) {
                return messages;
            }

            List<BaseMessage> result = new ArrayList<>(messages.size());
            ListIterator<BaseMessage> iterator = messages.listIterator();
            // Holds the previous message, so each notice is stamped with the time and sender of
            // the message it follows.
            BaseMessage last = iterator.next();

            while (iterator.hasNext()) {
                BaseMessage current = iterator.next();
                result.add(last);
                if (DateUtils.isElapsedAtLeast(last.getMessageTime(), current.getMessageTime(), TimeUnit.MINUTES, 5)) {
                    // The notice id comes from the current millisecond clock, and its text formats
                    // the message time relative to the time passed in.
                    result.add(NoticeItemBuilder.create(chatId,
                            String.valueOf(System.currentTimeMillis()),
                            last.getMessageTime(),
                            last.getSender(), isGroup ? 1 : 0).text(DateUtils.formatDateAndTime(time, last.getMessageTime())).build());
                }
                last = current;
            }

            result.add(last);
            result.add(NoticeItemBuilder.create(chatId,
                    String.valueOf(System.currentTimeMillis()),
                    last.getMessageTime(),
                    last.getSender(), isGroup ? 1 : 0).text(DateUtils.formatDateAndTime(time, last.getMessageTime())).build());
            return result;
        };
    }

    @Override
    public void loadFamilyRoles(long group_id) {
        // Builds a map from uid to role name; if a uid appears twice, the later role replaces the
        // earlier one.
        addSubscription(groupApi.getFamilyRoles(group_id).map(familyRoleUsers -> {
            Map<Long, String> roleUsers = new HashMap<>();
            for (FamilyRoleUser familyRoleUser : familyRoleUsers) {
                roleUsers.put(familyRoleUser.user().uid(), familyRoleUser.role());
            }
            return roleUsers;
        }).compose(RxUtils.rxSchedulerHelper())
                .filter(roleUsers -> isViewAttached())
                .subscribe(roleUsers -> {
                    getView().showMemberNames(roleUsers);
                }, RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void loadHistory() {
        // Call once per screen: calling again replaces the stored reference, so
        // stopObservingMessages would then drop only the newer stream.
        messageSubscription = imManager.observeMessages(chatId)
                .flatMap(message -> {
                    // delay voice messages before reloading the list
                    if (message.getType() == EMMessage.Type.VOICE) {
                        // Voice messages reach the subscriber two seconds late; other types pass
                        // at once, so a later text can be handled before an earlier voice message.
                        return Observable.just(message).delay(2, TimeUnit.SECONDS);
                    }
                    return Observable.just(message);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(message -> {
                    // Each message is tracked by type, handled for its title code or gift, and
                    // then the whole list is reloaded.
                    if (isViewAttached()) {
                        trackMessageType(message);
                        handleNewMessage(message);
                        reloadMessages(false);
                    }
                }, RxUtils.IgnoreErrorProcessor);
        addSubscription(messageSubscription);
    }

    @Override
    public void sendFile(String uri, File file) {
        // Plays the voice file on the audio thread; when playback emits, the view is asked to play
        // the next voice, and loading is shown only if it returns false.
        addSubscription(audioPlayer
                .play(PlayConfig.file(file)
                        .streamType(AudioManager.STREAM_MUSIC)
                        .build())
                .subscribeOn(Schedulers.from(audioExecutor))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(b -> {
                    if (isViewAttached() && !getView().playNextVoice()) {
                        getView().showLoading();
                    }
                }, RxUtils.IgnoreErrorProcessor));
        // Runs alongside playback, on io: the message with id uri is marked as listened, and
        // errors are ignored.
        addSubscription(imManager.markMessageListened(uri)
                .subscribeOn(Schedulers.io())
                .subscribe(RxUtils.idleAction(), RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void sendImage(File path) {
        // Plays the file on the audio thread and hides the dialog for each emission while
        // attached.
        addSubscription(audioPlayer
                .play(PlayConfig.file(path)
                        .streamType(AudioManager.STREAM_MUSIC)
                        .build())
                .subscribeOn(Schedulers.from(audioExecutor))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    if (isViewAttached()) {
                        getView().hideDialog();
                    }
                }, RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void sendImages(List<String> paths) {
        if (handleBlockedState()) {
            return;
        }
        // Group chats go through uploadDanmuImages, which verifies with the group id; this path
        // verifies under the "im" scene with no group id.
        if (isGroup) {
            uploadDanmuImages(paths);
            return;
        }
        addSubscription(Observable.from(paths)
                .flatMap(MultiMediaUtil.compressCustomEmoticon(context))
                .map(path -> MultiMediaUtil.uploadFlashImage(path, multiMediaApi::uploadFlashImage))
                .map(pair -> {
                    VerifyResult result = commonApi.verifyImage(SmAntiFraud.getDeviceId(), pair.first, "im", null)
                            .toBlocking().first();
                    if (result.isHidden()) {
                        // A hidden result is saved locally only, always as a one-to-one message.
                        imManager.saveImageMessage(chatId, pair.second, AppLike.selfName(), false);
                    }
                    return new Pair<>(result, pair.second);
                })
                .doOnNext(pair -> {
                    // Sent only when the image passed and is not hidden, blocking on io so the
                    // reload below sees it.
                    if (pair.first.isPass() && !pair.first.isHidden()) {
                        imManager.sendImageMessage(chatId, pair.second, AppLike.selfName(), false)
                                .toBlocking().first();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(pair -> {
                    if (pair.first.isPass()) {
                        reloadMessages(true);
                    } else {
                        ToastUtils.showWarning(R.string.danmu_image_verify_error);
                    }
                }, throwable -> {
                    // Error code 10015 gets the same warning as a failed verify.
                    if (RetrofitUtils.getErrorCode(throwable) == 10015) {
                        ToastUtils.showWarning(R.string.danmu_image_verify_error);
                    } else {
                        RxUtils.NetErrorProcessor.call(throwable);
                    }
                }));
    }

    @Override
    public void sendEmoticon(EmoticonInfo info) {
        if (handleBlockedState()) {
            return;
        }
        // Custom and built-in emoticons use different send calls; both are merged with the 500 ms
        // timer before reloading.
        delayReloadMessages(info.isCustom() ?
                imManager.sendCustomEmoticonMessage(chatId, info, AppLike.selfName(), isGroup) :
                imManager.sendEmoticonMessage(chatId, info, AppLike.selfName(), isGroup));
    }

    @Override
    public void deleteMessage(BaseMessage emMessage) {
        // Resends the message with the given id, then reloads as after any send.
        delayReloadMessages(imManager.resendMessage(emMessage.getMessageId()));
    }

    @Override
    public void startGroupChat(FragmentActivity context, long groupId, String path) {

        // The permission helper is bound to the activity passed in, not to the injected context.
        final com.tbruyelle.rxpermissions.RxPermissions rxPermissions = new com.tbruyelle.rxpermissions.RxPermissions(context);
        rxPermissions.setLogging(true);

        // Storage permission comes first; a denial shows the empty view and a permission error
        // shows the network error.
        addSubscription(rxPermissions
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        // The image at path is resolved and copied into the cache for groupId; in
                        // the result pair, first is true when the same emoticon already exists and
                        // second is the cached file path.
                        addSubscription(ImageUtils.getImageFile(context.getApplicationContext(), Uri.parse(path))
                                .flatMap(uri -> {
                                    return ImageUtils.copyFileToCache(context.getApplicationContext(), groupId, uri);
                                })
                                .doOnNext(pair -> {
                                    // A missing cached file is raised as an error, which ends in
                                    // the network-error view.
                                    if (!new File(pair.second).exists()) {
                                        throw new RuntimeException("file not exist");
                                    }
                                    // Only a new emoticon is added, blocking on io, so the success
                                    // view shows after the store has been written.
                                    if (!pair.first) {
                                        imUtils.addEmoticon(context, groupId, CustomEmoticon.create(path, pair.second))
                                                .toBlocking().first();
                                    }
                                })
                                .subscribeOn(Schedulers.io())
                                .filter(pair -> isViewAttached())
                                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe(pair -> {
                                    // first false shows the added-success view, and first true
                                    // shows that the same emoticon already exists.
                                    if (!pair.first) {
                                        getView().showAddEmoticonSuccess("");
                                    } else {
                                        getView().showAddEmoticonHadSame("");
                                    }
                                }, throwable -> {
                                    getView().showNetworkError();
                                    RxUtils.IgnoreErrorProcessor.call(throwable);
                                }));
                    } else {
                        getView().showEmptyView();
                    }
                }, throwable -> {
                    getView().showNetworkError();
                    RxUtils.IgnoreErrorProcessor.call(throwable);
                }));
    }
}
