/*
 * Keeps one OkHttp WebSocket per instance and moves connect, send and close requests onto a
 * private HandlerThread looper, so those steps run one at a time in the order they were posted.
 * OkHttp's listener callbacks, which arrive on OkHttp threads, update mStatus, clear the socket
 * and report to ChatWebSocketListener. Each incoming text frame is parsed with Gson and routed by
 * urlParam.socket_type() and, for most socket types, by the frame's "type" field, to
 * DanmuDispatcher or one of three Rx message buses; frames that fail the per-type checks become
 * WsError reports. The status moves from INIT to CONNECTING to CONNECTED and then to CLOSING,
 * CLOSED or ERROR. The close and failure paths quit the looper and clear the handler, after which
 * connect() does nothing, so a new connection needs a new instance. Room chat publishers (socket
 * type 10) also send a "sync" ping every five seconds from the looper.
 */
package com.dalvebex.tongzhuogame.ws;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dalvebex.model.game.MatchGameDanmuData;
import com.dalvebex.model.game_live.DanmuStyleInfo;
import com.dalvebex.model.game_live.EmoticonsGame;
import com.dalvebex.model.game_live.FestivalData;
import com.dalvebex.model.game_live.LuckyBagInfo;
import com.dalvebex.model.game_live.PartySongSnatchResult;
import com.dalvebex.model.game_live.RoomActivityInfo;
import com.dalvebex.model.game_live.SeatInfo;
import com.dalvebex.model.game_live.WebPkPreData;
import com.dalvebex.model.game_live.WebPkStartData;
import com.dalvebex.model.knockout.types.KnockoutSyncData;
import com.dalvebex.model.prop.PropInfo;
import com.dalvebex.model.user_info.types.BasicUser;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.danmu.DanmuDispatcher;
import com.dalvebex.tongzhuogame.ui.live.LiveStateHolder;
import com.dalvebex.tongzhuogame.ws.messages.ActivityGiftData;
import com.dalvebex.tongzhuogame.ws.messages.ChatHistory;
import com.dalvebex.tongzhuogame.ws.messages.CollaborationData;
import com.dalvebex.tongzhuogame.ws.messages.DanmuMessage;
import com.dalvebex.tongzhuogame.ws.messages.DouDiZhuData;
import com.dalvebex.tongzhuogame.ws.messages.FightData;
import com.dalvebex.tongzhuogame.ws.messages.GiftData;
import com.dalvebex.tongzhuogame.ws.messages.IRoomForward;
import com.dalvebex.tongzhuogame.ws.messages.MatchFakeData;
import com.dalvebex.tongzhuogame.ws.messages.MatchSuccessData;
import com.dalvebex.tongzhuogame.ws.messages.MessageBody;
import com.dalvebex.tongzhuogame.ws.messages.NewPkData;
import com.dalvebex.tongzhuogame.ws.messages.OnlineData;
import com.dalvebex.tongzhuogame.ws.messages.PkUpdateData;
import com.dalvebex.tongzhuogame.ws.messages.ReceiveOpponentData;
import com.dalvebex.tongzhuogame.ws.messages.RedEnvelopesData;
import com.dalvebex.tongzhuogame.ws.messages.RedenvelopeRainInfo;
import com.dalvebex.tongzhuogame.ws.messages.RedenvelopeRainResult;
import com.dalvebex.tongzhuogame.ws.messages.RedenvelopeRainUser;
import com.dalvebex.tongzhuogame.ws.messages.RoomBasicInfo;
import com.dalvebex.tongzhuogame.ws.messages.RoomCommonData;
import com.dalvebex.tongzhuogame.ws.messages.RoomPasswordData;
import com.dalvebex.tongzhuogame.ws.messages.RoomRewardData;
import com.dalvebex.tongzhuogame.ws.messages.RoomVoiceData;
import com.dalvebex.tongzhuogame.ws.messages.RoomVoiceStarData;
import com.dalvebex.tongzhuogame.ws.messages.SeatData;
import com.dalvebex.tongzhuogame.ws.messages.SenderInfo;
import com.dalvebex.tongzhuogame.ws.messages.StreetGameData;
import com.dalvebex.tongzhuogame.ws.messages.StreetOfflineData;
import com.dalvebex.tongzhuogame.ws.messages.StreetOnlineData;
import com.dalvebex.tongzhuogame.ws.messages.SyncData;
import com.dalvebex.tongzhuogame.ws.messages.Text;
import com.dalvebex.tongzhuogame.ws.messages.TimeStamp;
import com.dalvebex.tongzhuogame.ws.messages.UserListData;
import com.dalvebex.tongzhuogame.ws.messages.VoiceData;
import com.dalvebex.tongzhuogame.ws.messages.VoiceListData;
import com.dalvebex.tongzhuogame.ws.messages.WebPkUpdateData;
import com.dalvebex.tongzhuogame.ws.messages.WsError;
import com.dalvebex.tongzhuogame.ws.messages.WsGameData;
import com.dalvebex.tongzhuogame.ws.messages.WsMessage;
import com.dalvebex.tongzhuogame.ws.messages.guess_word.GuessWordInfo;
import com.dalvebex.tongzhuogame.ws.messages.guess_word.GuessWordSpeak;
import com.dalvebex.tongzhuogame.ws.messages.party_song.PartySingleSongResult;
import com.dalvebex.tongzhuogame.ws.messages.party_song.PartySongNextData;
import com.dalvebex.tongzhuogame.ws.messages.party_song.PartySongRoundResult;
import com.dalvebex.tongzhuogame.ws.messages.undercover.UndercoverInfo;
import com.dalvebex.tongzhuogame.ws.messages.undercover.UndercoverResult;
import com.dalvebex.tongzhuogame.ws.type.RxChatMessageBus;
import com.dalvebex.tongzhuogame.ws.type.RxStreetMessageBus;
import com.dalvebex.tongzhuogame.ws.type.RxWsMessageBus;
import com.dalvebex.tongzhuogame.ws.type.SocketUrlParam;

import java.lang.ref.WeakReference;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import timber.log.Timber;

/* 长链接消息处理类 */
class ChatWebSocket extends WebSocketListener {

    /**
     * HTTP 101 Switching Protocols is the status of a successful WebSocket upgrade; onOpen
     * compares response.code() against it before treating the socket as open.
     */
    private static final int SOCKET_CODE_CONNECTED = 101;
    /**
     * Passed to WebSocket.close as the close status code, not as a duration; 1000 is the WebSocket
     * protocol's normal-closure code.
     */
    private static final int SOCKET_CLOSE_TIMEOUT = 1000;

    /**
     * Lifecycle values held in mStatus; the synchronized methods and the locked blocks in the
     * callbacks read and write them under this instance's lock.
     */
    private static final int STATUS_INIT = 0;
    private static final int STATUS_CONNECTING = 1;
    private static final int STATUS_CONNECTED = 2;
    private static final int STATUS_CLOSING = 3;
    private static final int STATUS_CLOSED = 4;
    private static final int STATUS_ERROR = 5;

    /**
     * Bundle key that carries the outgoing text from sendMessage and the ping task to
     * ServiceHandler.
     */
    private static final String KEY_MESSAGE = "keyMessage";
    /**
     * Message.what codes understood by ServiceHandler.handleMessage; any other code is ignored
     * there.
     */
    private static final int CONNECT_TO_WEB_SOCKET = 1;
    private static final int SEND_MESSAGE = 2;
    private static final int CLOSE_WEB_SOCKET = 3;
    /**
     * Delay in milliseconds between sync pings, so one ping is sent every 5 seconds while the
     * socket stays connected.
     */
    private static final int SYNC_TIME_INTERVAL = 5000;

    /**
     * Target address; connectImpl throws IllegalArgumentException if it is null or empty.
     */
    private final String mUrl;
    /**
     * Parses every incoming frame and serializes the outgoing ping message.
     */
    private final Gson mGson;
    /**
     * Owner callbacks for connect success, failure, close and parse errors; it is called on OkHttp
     * threads, not on the looper.
     */
    private final ChatWebSocketListener mChatWebSocketListener;
    private final OkHttpClient mClient;
    /**
     * socket_type() selects the parsing branch in handleSocketMessage and names the worker thread;
     * room_id() and is_publisher() feed the sync ping.
     */
    private final SocketUrlParam urlParam;
    /**
     * One of the STATUS_ constants, starting at STATUS_INIT.
     */
    private int mStatus;

    /**
     * Set in onOpen only after a 101 response and cleared by closeImpl, onClosed and onFailure;
     * while it is null, close() records a deferred close instead of posting one.
     */
    @Nullable
    private WebSocket mWebSocket;
    /**
     * Handler on the worker looper; it is set to null on close or failure, and connect,
     * sendMessage, close and the ping all do nothing once it is null.
     */
    private Handler mServiceHandler;
    /**
     * Looper of the worker thread; quitting it ends that thread and drops anything still queued on
     * it.
     */
    private Looper mServiceLooper;
    /**
     * Set by close() when no socket is open yet; onOpen reads it and closes at once instead of
     * reporting success.
     */
    private boolean mMarkClose;

    /**
     * Owner callbacks; onFailure receives the HTTP status of the failed response, or 0 when OkHttp
     * supplied none.
     */
    interface ChatWebSocketListener {

        void onConnectSuccess(SocketUrlParam params);

        void onFailure(String url, SocketUrlParam params, int code);

        void onClose(SocketUrlParam params);

        void onError(WsError error, SocketUrlParam params);
    }

    /**
     * Starts a dedicated HandlerThread per instance, named after the socket type, and binds a
     * ServiceHandler to its looper; no connection is made until connect() is called.
     */
    ChatWebSocket(Gson gson,
                  OkHttpClient client,
                  String url,
                  SocketUrlParam params,
                  final ChatWebSocketListener chatWebSocketListener) {
        mUrl = url;
        urlParam = params;
        mStatus = STATUS_INIT;
        mClient = client;
        mGson = gson;
        mChatWebSocketListener = chatWebSocketListener;
        HandlerThread serviceThread = new HandlerThread("WS : type = " + params.socket_type());
        serviceThread.start();

        // getLooper blocks until the started thread has prepared its looper, so the handler can be
        // created right away without a race.
        mServiceLooper = serviceThread.getLooper();
        mServiceHandler = new ServiceHandler(mServiceLooper, this);
    }

    /**
     * Runs on the worker thread through CLOSE_WEB_SOCKET and acts only when the status is
     * CONNECTED and a socket exists; in every other state, including CONNECTING, it returns
     * without doing anything. It starts the close handshake, and onClosed later moves the status
     * to CLOSED.
     */
    private synchronized void closeImpl() {
        if (mStatus != STATUS_CONNECTED || mWebSocket == null) {
            return;
        }
        try {
            Timber.d("WebsocketTest, close " + urlParam.socket_type());
            // OkHttp's close throws IllegalArgumentException for an invalid code or an overlong
            // reason; that case is caught below and only logged.
            mWebSocket.close(SOCKET_CLOSE_TIMEOUT, null);
            mStatus = STATUS_CLOSING;
            // With the reference cleared, sendMessage and sendMessageImpl stop writing while the
            // handshake finishes.
            mWebSocket = null;

            // Quitting the looper drops every message still queued behind this one, including a
            // pending ping; after this, connect, send and close requests are ignored because the
            // handler is null.
            if (mServiceLooper != null) {
                mServiceLooper.quit();
                mServiceHandler = null;
            }
        } catch (IllegalArgumentException e) {
            Timber.d("WebsocketTest Failed to close WebSocket %s", e);
        }
    }

    /**
     * Creates new WebSocket and connects to it.
     *
     * @throws IllegalStateException    if already connecting or connected to this WebSocket
     * @throws IllegalArgumentException if provided url or client is empty.
     */
    private synchronized void connectImpl() {
        // Runs on the worker thread through CONNECT_TO_WEB_SOCKET; ServiceHandler catches and logs
        // the exceptions thrown below, so callers of connect() never see them.
        if (TextUtils.isEmpty(mUrl)) {
            throw new IllegalArgumentException("mUrl must not be empty.");
        }
        if (mClient == null) {
            throw new IllegalArgumentException("mClient must not be null.");
        }
        // INIT and ERROR are the only states that pass these two checks, so a second CONNECT
        // queued behind the first one throws here instead of opening a second socket.
        if (mStatus == STATUS_CONNECTING || mStatus == STATUS_CONNECTED) {
            throw new IllegalStateException("already connecting to ws: " + mUrl);
        }
        if (mStatus == STATUS_CLOSING || mStatus == STATUS_CLOSED) {
            throw new IllegalStateException("already closing this ws, should create a new instance: " + mUrl);
        }

        Timber.d("Websocket connect to %s", mUrl);
        Timber.d("WebsocketTest, open");
        // The status is set before newWebSocket returns, and newWebSocket returns at once; the
        // result arrives later as onOpen or onFailure on an OkHttp thread, not on this looper.
        mStatus = STATUS_CONNECTING;
        Request request = new Request.Builder()
                .url(mUrl)
                .build();
        // The WebSocket returned here is not kept; the reference is stored only in onOpen, once
        // the upgrade has been confirmed.
        mClient.newWebSocket(request, this);
    }

    /**
     * No state changes here; the status keeps its value until onClosed or onFailure runs.
     */
    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {

    }

    /**
     * Called by OkHttp once both sides have finished the close handshake, whether it was started
     * by closeImpl or by the server.
     */
    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        Timber.d("WebsocketTest onClose() called with: code = [" + code + "], reason = [" + reason + "]");
        // Only the status write is made under the lock; the field and handler updates that follow
        // are not.
        synchronized (this) {
            mStatus = STATUS_CLOSED;
        }
        mWebSocket = null;

        // Pending sends and pings are dropped once the socket is closed, and the looper thread is
        // stopped as in onFailure.
        if (mServiceHandler != null) {
            // Removing callbacks before quitting stops the self-rescheduling ping and any queued
            // sends before the looper ends.
            mServiceHandler.removeCallbacksAndMessages(null);
            mServiceHandler = null;
        }
        if (mServiceLooper != null) {
            mServiceLooper.quit();
        }

        // The owner is told last, after the worker thread has been told to stop.
        mChatWebSocketListener.onClose(urlParam);
    }

    /**
     * Called for a failed connect, including an upgrade the server refused, and for read or write
     * errors on an open socket; OkHttp delivers no onClosed after this.
     */
    @Override
    public void onFailure(WebSocket webSocket, Throwable t, @Nullable Response response) {
        Timber.d("ChatWebSocket, WebsocketTest onFailure() :" + t);
        synchronized (this) {
            mStatus = STATUS_ERROR;
        }
        mWebSocket = null;

        // Clearing the handler makes connect, sendMessage, close and the ping into no-ops from now
        // on.
        if (mServiceHandler != null) {
            mServiceHandler.removeCallbacksAndMessages(null);
            mServiceHandler = null;
        }

        try {
            // Quitting ends the worker loop and the interrupt wakes the thread if it is blocked;
            // any exception from these calls is logged and does not stop the listener call below.
            mServiceLooper.quit();
            mServiceLooper.getThread().interrupt();
        } catch (Exception e) {
            Timber.e("interrupt thread error : " + e);
        }

        // This class makes no further attempt to connect; whether to reconnect is up to the
        // listener, which receives the URL and parameters it needs to build a new instance.
        Timber.d("Websocket is onFailure, %s, reconnect", t);
        // Code 0 stands for "no HTTP response", for example when the connection cannot be made at
        // all or drops after opening.
        mChatWebSocketListener.onFailure(mUrl, urlParam, response != null ? response.code() : 0);
    }

    /**
     * Runs on OkHttp's reader thread, so parsing and every bus post below happen on that thread,
     * one frame at a time, not on the worker looper.
     */
    @Override
    public void onMessage(WebSocket webSocket, String text) {
        Timber.d(this.toString() + " -- Websocket onMessage: " + text);
        handleSocketMessage(text);
    }

    /**
     * Called when socket message received
     */
    private void handleSocketMessage(String text) {
        // Chooses the parser by socket type: 0 is danmu, 8 is knockout sync, 12 and 13 are match
        // danmu, 10 is room chat, 11 is street chat, and any other type uses the MessageBody
        // envelope. Any exception thrown while parsing or posting is caught at the end and logged,
        // so one bad frame is never reported through onFailure and the socket stays open.
        try {
            if (urlParam.socket_type() == 0) {
                // A frame counts as danmu only when it has non-empty content and a non-null user;
                // for example a frame whose content is empty is parsed again as a WsError and
                // passed to onError instead of being dispatched.
                DanmuMessage danmuMessage = mGson.fromJson(text, DanmuMessage.class);
                if (danmuMessage == null || TextUtils.isEmpty(danmuMessage.content()) || danmuMessage.user() == null) {
                    WsError error = mGson.fromJson(text, WsError.class);
                    mChatWebSocketListener.onError(error, urlParam);
                } else {
                    DanmuDispatcher.getInstance().dispatch(danmuMessage);
                }
            } else if (urlParam.socket_type() == 8) {

                // Gson returns null here only for empty input or a literal JSON null, so almost
                // any JSON object is posted to RxWsMessageBus as-is, even one with missing fields.
                KnockoutSyncData knockoutSyncData = mGson.fromJson(text, KnockoutSyncData.class);
                if (knockoutSyncData != null) {
                    RxWsMessageBus.getDefault().post(knockoutSyncData);
                } else {
                    WsError error = mGson.fromJson(text, WsError.class);
                    mChatWebSocketListener.onError(error, urlParam);
                }
            } else if (urlParam.socket_type() == 12
                    || urlParam.socket_type() == 13) {
                // Socket types 12 and 13 share the match danmu payload and the same bus.
                MatchGameDanmuData matchGameDanmuData = mGson.fromJson(text, MatchGameDanmuData.class);
                if (matchGameDanmuData != null) {
                    RxWsMessageBus.getDefault().post(matchGameDanmuData);
                } else {
                    WsError error = mGson.fromJson(text, WsError.class);
                    mChatWebSocketListener.onError(error, urlParam);
                }
            } else if (urlParam.socket_type() == 10) {
                // Two-step parse: a raw WsMessage is read first to get the type and check the
                // data, then the whole text is parsed again with the TypeToken that matches that
                // type.
                WsMessage message = mGson.fromJson(text, WsMessage.class);
                // Frames with no type are dropped without an onError call, unlike the danmu,
                // knockout and envelope paths.
                if (message == null || TextUtils.isEmpty(message.getType()))
                    return;
                String messageType = message.getType();
                // A message without data is posted raw whatever its type, so subscribers must also
                // accept WsMessage objects with null data.
                if (message.getData() == null) {
                    RxChatMessageBus.getDefault().post(message);
                } else {
                    // Each branch parses again with a generic TypeToken so that getData() holds
                    // the concrete payload class; the raw parse above leaves the generic data
                    // field in Gson's untyped map form. A type with data that matches no branch is
                    // not posted at all on this path.
                    if (messageType.equals("online")
                            || messageType.equals("game_online")) {
                        WsMessage<OnlineData> onlineDataWsMessage = mGson.fromJson(
                                text, new TypeToken<WsMessage<OnlineData>>() {
                                }.getType());
                        RxChatMessageBus.getDefault().post(onlineDataWsMessage);
                    } else if (messageType.equals("chat")) {
                        // These casts are unchecked and only fix the compile-time type for post;
                        // the runtime payload type comes from the TypeToken.
                        RxChatMessageBus.getDefault().post((WsMessage<Text>) mGson.fromJson(text,
                                new TypeToken<WsMessage<Text>>() {
                                }.getType()));
                    } else if (messageType.equals("gift")
                            || messageType.equals("directional_gift")
                            || messageType.equals("directional_gift_text")
                            || messageType.equals("gift_whole")
                            || messageType.equals("all_seat_gift")
                            || messageType.equals("all_seat_lucky_gift")
                            || messageType.equals("all_seat_gift_whole")
                            || messageType.equals("directional_all_seat_gift_text")
                            || messageType.equals("lucky_gift")
                            || messageType.equals("lucky_gift_whole")
                            || messageType.equals("multi_lucky_gift")
                            || messageType.equals("send_multi_lucky_gift")
                            || messageType.equals("meet_to_room_gift_whole")) {
                        // All these gift variants, single, directional, all-seat, lucky and
                        // whole-room, share the GiftData payload, so subscribers must tell them
                        // apart by getType().
                        RxChatMessageBus.getDefault().post((WsMessage<GiftData>) mGson.fromJson(text,
                                new TypeToken<WsMessage<GiftData>>() {
                                }.getType()));

                    } else if (messageType.equals("sync")) {
                        RxChatMessageBus.getDefault().post((WsMessage<SyncData>)mGson.fromJson(text,
                                new TypeToken<WsMessage<SyncData>>() {
                                }.getType()));
                    } else if (messageType.equals("game")) {
                        RxChatMessageBus.getDefault().post((WsMessage<WsGameData>) mGson.fromJson(text,
                                new TypeToken<WsMessage<WsGameData>>() {
                                }.getType()));
                    } else if (messageType.equals("user_list")) {
                        RxChatMessageBus.getDefault().post((WsMessage<UserListData>) mGson.fromJson(text,
                                new TypeToken<WsMessage<UserListData>>() {
                                }.getType()));
                    } else if (messageType.equals("voice_user_list")) {
                        RxChatMessageBus.getDefault().post((WsMessage<VoiceListData>) mGson.fromJson(text,
                                new TypeToken<WsMessage<VoiceListData>>() {
                                }.getType()));
                    } else if (messageType.equals("opponent_change")) {
                        RxChatMessageBus.getDefault().post((WsMessage<ReceiveOpponentData>) mGson.fromJson(text,
                                new TypeToken<WsMessage<ReceiveOpponentData>>() {
                                }.getType()));
                    } else if (messageType.equals("challenge_game_start")) {
                        // challenge_game_start uses the same WsGameData payload as game.
                        RxChatMessageBus.getDefault().post((WsMessage<WsGameData>) mGson.fromJson(text,
                                new TypeToken<WsMessage<WsGameData>>() {
                                }.getType()));
                    } else if (messageType.equals("stream_change")) {
                        RxChatMessageBus.getDefault().post((WsMessage<IRoomForward>) mGson.fromJson(text,
                                new TypeToken<WsMessage<IRoomForward>>() {
                                }.getType()));
                    } else if (messageType.equals("chat_history")) {
                        RxChatMessageBus.getDefault().post((WsMessage<ChatHistory>) mGson.fromJson(text,
                                new TypeToken<WsMessage<ChatHistory>>() {
                                }.getType()));
                    } else if (messageType.equals("room_online_rewards")) {
                        RxChatMessageBus.getDefault().post((WsMessage<RoomRewardData>) mGson.fromJson(text,
                                new TypeToken<WsMessage<RoomRewardData>>() {
                                }.getType()));
                    } else if (messageType.equals("voice")) {
                        RxChatMessageBus.getDefault().post((WsMessage<RoomVoiceData>) mGson.fromJson(text,
                                new TypeToken<WsMessage<RoomVoiceData>>() {
                                }.getType()));
                    } else if (messageType.equals("voice_star")) {
                        RxChatMessageBus.getDefault().post((WsMessage<RoomVoiceStarData>) mGson.fromJson(text,
                                new TypeToken<WsMessage<RoomVoiceStarData>>() {
                                }.getType()));
                    } else if (messageType.equals("room_online_lucky_bag")) {
                        RxChatMessageBus.getDefault().post((WsMessage<LuckyBagInfo>) mGson.fromJson(text,
                                new TypeToken<WsMessage<LuckyBagInfo>>() {
                                }.getType()));
                    } else if (messageType.equals("red_envelope_new")
                            || messageType.equals("red_envelope_start")
                            || messageType.equals("red_envelope_snatch")
                            || messageType.equals("red_envelope_overtime")
                            || messageType.equals("red_envelope_end")) {
                        RxChatMessageBus.getDefault().post((WsMessage<RedEnvelopesData>) mGson.fromJson(text,
                                new TypeToken<WsMessage<RedEnvelopesData>>() {
                                }.getType()));
                    } else if (messageType.equals("room_description_update")
                            || messageType.equals("room_background_update")) {
                        RxChatMessageBus.getDefault().post((WsMessage<RoomBasicInfo>) mGson.fromJson(text,
                                new TypeToken<WsMessage<RoomBasicInfo>>() {
                                }.getType()));
                    } else if (messageType.equals("room_voice_seat_update")) {
                        RxChatMessageBus.getDefault().post((WsMessage<SeatData>) mGson.fromJson(text,
                                new TypeToken<WsMessage<SeatData>>() {
                                }.getType()));
                    } else if (messageType.equals("room_gift_fight_new")) {
                        RxChatMessageBus.getDefault().post((WsMessage<NewPkData>) mGson.fromJson(text,
                                new TypeToken<WsMessage<NewPkData>>() {
                                }.getType()));
                    } else if (messageType.equals("room_gift_fight_update")) {
                        RxChatMessageBus.getDefault().post((WsMessage<PkUpdateData>) mGson.fromJson(text,
                                new TypeToken<WsMessage<PkUpdateData>>() {
                                }.getType()));
                    } else if (messageType.equals("room_emoticons")) {
                        RxChatMessageBus.getDefault().post((WsMessage<PropInfo>) mGson.fromJson(text,
                                new TypeToken<WsMessage<PropInfo>>() {
                                }.getType()));
                    } else if (messageType.equals("room_warning")) {
                        // room_warning uses the same Text payload as chat, so subscribers must
                        // tell them apart by type.
                        RxChatMessageBus.getDefault().post((WsMessage<Text>) mGson.fromJson(text,
                                new TypeToken<WsMessage<Text>>() {
                                }.getType()));
                    } else if (messageType.equals("room_manager_update")) {
                        // The payload is a BasicUser. A new message is built whose uid and sender
                        // info are copied from that user, so subscribers see the updated manager
                        // as the message sender; the getData() null check above, made on the same
                        // text, guards the dereferences below.
                        WsMessage<BasicUser> wsMessage = mGson.fromJson(text,
                                new TypeToken<WsMessage<BasicUser>>() {
                                }.getType());
                        WsMessage managerMessage = new WsMessage("room_manager_update"
                                , wsMessage.getRoom_id()
                                , wsMessage.getData()
                                , wsMessage.getData().uid()
                                , null
                                , SenderInfo.create(wsMessage.getData().uid()
                                , wsMessage.getData().username()
                                , wsMessage.getData().avatar_url()
                                , wsMessage.getData().is_vip()
                                , wsMessage.getData().username_effect()
                                , wsMessage.getData().vip_level()
                                , wsMessage.getData().username_cool()
                                , wsMessage.getData().username_gold()));
                        RxChatMessageBus.getDefault().post(managerMessage);
                    } else if (messageType.equals("room_voice_seat_up_down")) {
                        // Here data is a JSON array, so the TypeToken names List<SeatInfo> to get
                        // typed elements rather than maps.
                        RxChatMessageBus.getDefault().post((WsMessage<List<SeatInfo>>) mGson.fromJson(text,
                                new TypeToken<WsMessage<List<SeatInfo>>>() {
                                }.getType()));

                    } else if (messageType.equals("pk_rank_notice_whole")) {//预告信息下发
                        RxChatMessageBus.getDefault().post((WsMessage<WebPkPreData>) mGson.fromJson(text,
                                new TypeToken<WsMessage<WebPkPreData>>() {
                                }.getType()));
                    } else if (messageType.equals("pk_rank_start_whole")) {//开始信息下发
                        RxChatMessageBus.getDefault().post((WsMessage<WebPkStartData>) mGson.fromJson(text,
                                new TypeToken<WsMessage<WebPkStartData>>() {
                                }.getType()));
                    } else if (messageType.equals("pk_rank_change_whole")) {//pk的数值信息下发
                        RxChatMessageBus.getDefault().post((WsMessage<WebPkUpdateData>) mGson.fromJson(text,
                                new TypeToken<WsMessage<WebPkUpdateData>>() {
                                }.getType()));
                    } else if (messageType.equals("holiday_whole")) {//节日信息下发
                        RxChatMessageBus.getDefault().post((WsMessage<FestivalData>) mGson.fromJson(text,
                                new TypeToken<WsMessage<FestivalData>>() {
                                }.getType()));
                    } else if (messageType.equals("party_room_danmu")
                            || messageType.equals("party_room_danmu_whole")) {//派对房间弹幕
                        RxChatMessageBus.getDefault().post((WsMessage<DanmuStyleInfo>) mGson.fromJson(text,
                                new TypeToken<WsMessage<DanmuStyleInfo>>() {
                                }.getType()));
                    } else if (messageType.equals("party_room_new_sing")) {//新的一轮
                        RxChatMessageBus.getDefault().post((WsMessage<PartySongNextData>) mGson.fromJson(text,
                                new TypeToken<WsMessage<PartySongNextData>>() {
                                }.getType()));
                    } else if (messageType.equals("party_room_snatch_sing_result")) {//抢歌结果
                        RxChatMessageBus.getDefault().post((WsMessage<PartySongSnatchResult>) mGson.fromJson(text,
                                new TypeToken<WsMessage<PartySongSnatchResult>>() {
                                }.getType()));
                    } else if (messageType.equals("party_room_next_sing")) {//下一首
                        RxChatMessageBus.getDefault().post((WsMessage<PartySingleSongResult>) mGson.fromJson(text,
                                new TypeToken<WsMessage<PartySingleSongResult>>() {
                                }.getType()));
                    } else if (messageType.equals("party_room_end_sing")) {//轮次结束
                        RxChatMessageBus.getDefault().post((WsMessage<List<PartySongRoundResult>>) mGson.fromJson(text,
                                new TypeToken<WsMessage<List<PartySongRoundResult>>>() {
                                }.getType()));
                    }else if (messageType.equals("announcement")) {//公告
                        RxChatMessageBus.getDefault().post((WsMessage<Text>) mGson.fromJson(text,
                                new TypeToken<WsMessage<Text>>() {
                                }.getType()));
                    }else if (messageType.equals("room_emoticons_game")) {//表情是否可以发
                        RxChatMessageBus.getDefault().post((WsMessage<EmoticonsGame>) mGson.fromJson(text,
                                new TypeToken<WsMessage<EmoticonsGame>>() {
                                }.getType()));
                    } else if (messageType.equals("undercover_ready")
                            || messageType.equals("undercover_speaking")
                            || messageType.equals("undercover_vote_start")
                            || messageType.equals("undercover_voting")) {//谁是卧底轮次、状态改变

                        // The four undercover round and status events all carry a list of
                        // per-player UndercoverInfo.
                        RxChatMessageBus.getDefault().post((WsMessage<List<UndercoverInfo>>) mGson.fromJson(text,
                                new TypeToken<WsMessage<List<UndercoverInfo>>>() {
                                }.getType()));
                    } else if (messageType.equals("undercover_result")
                            || messageType.equals("undercover_end")) {//谁是卧底-游戏结束-公布结果
                        // Both the result and the end event carry a single UndercoverResult.
                        RxChatMessageBus.getDefault().post((WsMessage<UndercoverResult>)mGson.fromJson(text,
                                new TypeToken<WsMessage<UndercoverResult>>() {
                                }.getType()));

                    } else if (messageType.equals("redenvelope_rain_start")) {//红包雨开始
                        RxChatMessageBus.getDefault().post((WsMessage<RedenvelopeRainInfo>) mGson.fromJson(text,
                                new TypeToken<WsMessage<RedenvelopeRainInfo>>() {
                                }.getType()));
                    } else if (messageType.equals("redenvelope_rain_res")) {//红包雨结果
                        RxChatMessageBus.getDefault().post((WsMessage<RedenvelopeRainResult>) mGson.fromJson(text,
                                new TypeToken<WsMessage<RedenvelopeRainResult>>() {
                                }.getType()));
                    } else if (messageType.equals("redenvelope_rain_announcement")) {//抢红包用户分数
                        RxChatMessageBus.getDefault().post((WsMessage<List<RedenvelopeRainUser>>) mGson.fromJson(text,
                                new TypeToken<WsMessage<List<RedenvelopeRainUser>>>() {
                                }.getType()));
                    } else if(messageType.equals("activity_gift_whole")){//运营活动
                        RxChatMessageBus.getDefault().post((WsMessage<ActivityGiftData>) mGson.fromJson(text,
                                new TypeToken<WsMessage<ActivityGiftData>>() {
                                }.getType()));
                    }else if(messageType.equals("room_common_whole")){
                        RxChatMessageBus.getDefault().post((WsMessage<RoomCommonData>)mGson.fromJson(text,
                                new TypeToken<WsMessage<RoomCommonData>>() {
                                }.getType()));
                    }else if (messageType.equals("game_guess_word_new")
                            ||messageType.equals("game_guess_word_end")) {//开始新的一轮
                        // The new-round and end events of guess-word both carry a list of
                        // GuessWordInfo.
                        RxChatMessageBus.getDefault().post((WsMessage<List<GuessWordInfo>>) mGson.fromJson(text,
                                new TypeToken<WsMessage<List<GuessWordInfo>>>() {
                                }.getType()));
                    }else  if (messageType.equals("game_guess_word_speak")
                            ||("game_guess_word_ready".equals(messageType))
                            ||("game_guess_word_skip_word".equals(messageType))
                            ||("game_guess_word_reveal_word".equals(messageType))
                            ||("game_guess_word_guess_success".equals(messageType))
                            ||("game_guess_word_nobody_guess".equals(messageType))
                            ||("game_guess_word_order_timeout".equals(messageType))) {
                        // The speak, ready, skip, reveal, success, nobody-guessed and timeout
                        // events all share the GuessWordSpeak payload.
                        RxChatMessageBus.getDefault().post((WsMessage<GuessWordSpeak>)mGson.fromJson(text,
                                        new TypeToken<WsMessage<GuessWordSpeak>>() {
                                        }.getType()));
                    }else if("party_room_audio_start".equals(messageType)
                            ||("party_room_sing_whole".equals(messageType))
                            ||"undercover_wait".equals(messageType)){
                        // These types are posted as the first raw parse, so their data stays in
                        // Gson's untyped form.
                        RxChatMessageBus.getDefault().post(message);
                    }
                    else if(messageType.equals("room_password_update")){
                        RxChatMessageBus.getDefault().post((WsMessage<RoomPasswordData>)mGson.fromJson(text,
                                new TypeToken<WsMessage<RoomPasswordData>>() {
                                }.getType()));
                    }else if("room_dice_start".equals(messageType)
                            ||("room_crazy_countdown_start".equals(messageType))
                            ||("room_longzhu_start".equals(messageType))
                            ||("room_crazy_countdown_update".equals(messageType))
                            ||("room_dice_score_update".equals(messageType))){
                        // The start and update events of several room activities share
                        // RoomActivityInfo.
                        RxChatMessageBus.getDefault().post((WsMessage<RoomActivityInfo>)mGson.fromJson(text,
                                new TypeToken<WsMessage<RoomActivityInfo>>() {
                                }.getType()));
                    }else if("room_dice_end".equals(messageType)
                            ||("room_longzhu_end".equals(messageType))
                            ||("room_lucky_card_end".equals(messageType))){
                        // The end events are parsed with the raw WsMessage token, which gives the
                        // same untyped data as the first parse.
                        RxChatMessageBus.getDefault().post((WsMessage)mGson.fromJson(text,
                                new TypeToken<WsMessage>() {
                                }.getType()));
                    }else if(("room_lucky_card_start".equals(messageType))){
                        RxChatMessageBus.getDefault().post((WsMessage<RoomActivityInfo>)mGson.fromJson(text,
                                new TypeToken<WsMessage<RoomActivityInfo>>() {
                                }.getType()));
                    }else if(("room_lucky_card_end".equals(messageType))){
                        RxChatMessageBus.getDefault().post((WsMessage)mGson.fromJson(text,
                                new TypeToken<WsMessage>() {
                                }.getType()));
                    }
                }
            } else if (urlParam.socket_type() == 11) {
                // Street chat uses the same two-step parse as type 10 but posts to
                // RxStreetMessageBus, and a typed message that matches no branch is still posted
                // raw by the final else, so no message with a type is dropped here.
                WsMessage message = mGson.fromJson(text, WsMessage.class);
                if (message == null || TextUtils.isEmpty(message.getType())) {
                    return;
                }

                String messageType = message.getType();
                if (message.getData() == null) {
                    RxStreetMessageBus.getDefault().post(message);
                } else {
                    if (messageType.equals("online")) {
                        // Online and offline events have separate payload classes on this socket,
                        // unlike the room path's OnlineData.
                        WsMessage<StreetOnlineData> googsMessage = mGson.fromJson(
                                text, new TypeToken<WsMessage<StreetOnlineData>>() {
                                }.getType());
                        RxStreetMessageBus.getDefault().post(googsMessage);
                    } else if (messageType.equals("offline")) {
                        WsMessage<StreetOfflineData> googsMessage = mGson.fromJson(
                                text, new TypeToken<WsMessage<StreetOfflineData>>() {
                                }.getType());
                        RxStreetMessageBus.getDefault().post(googsMessage);
                    } else if (messageType.equals("chat_history")) {
                        RxStreetMessageBus.getDefault().post((WsMessage<ChatHistory>) mGson.fromJson(text,
                                new TypeToken<WsMessage<ChatHistory>>() {
                                }.getType()));
                    } else if (messageType.equals("chat_txt")) {
                        RxStreetMessageBus.getDefault().post((WsMessage<Text>) mGson.fromJson(text,
                                new TypeToken<WsMessage<Text>>() {
                                }.getType()));
                    } else if (messageType.equals("chat_voice")) {
                        RxStreetMessageBus.getDefault().post((WsMessage<VoiceData>) mGson.fromJson(text,
                                new TypeToken<WsMessage<VoiceData>>() {
                                }.getType()));
                    } else if (messageType.equals("gift")) {
                        RxStreetMessageBus.getDefault().post((WsMessage<GiftData>) mGson.fromJson(text,
                                new TypeToken<WsMessage<GiftData>>() {
                                }.getType()));
                    } else if (messageType.equals("party_room_danmu")
                            || messageType.equals("party_room_danmu_whole")) {
                        WsMessage<DanmuStyleInfo> wsMessage = mGson.fromJson(text,
                                new TypeToken<WsMessage<DanmuStyleInfo>>() {
                                }.getType());
                        RxStreetMessageBus.getDefault().post(wsMessage);
                    } else if (messageType.equals("user_list")) {
                        RxStreetMessageBus.getDefault().post((WsMessage<UserListData>) mGson.fromJson(text,
                                new TypeToken<WsMessage<UserListData>>() {
                                }.getType()));
                    } else if (messageType.equals("game_fight_bubble")) {
                        RxStreetMessageBus.getDefault().post((WsMessage<StreetGameData>) mGson.fromJson(text,
                                new TypeToken<WsMessage<StreetGameData>>() {
                                }.getType()));
                    } else if (messageType.equals("close_game_fight_bubble")) {
                        // Closing a game bubble is parsed with the raw token, so its data stays
                        // untyped.
                        RxStreetMessageBus.getDefault().post((WsMessage) mGson.fromJson(text,
                                new TypeToken<WsMessage>() {
                                }.getType()));
                    } else if (messageType.equals("start_game_fight")) {
                        RxStreetMessageBus.getDefault().post((WsMessage<StreetGameData>) mGson.fromJson(text,
                                new TypeToken<WsMessage<StreetGameData>>() {
                                }.getType()));
                    } else {
                        RxStreetMessageBus.getDefault().post(message);
                    }
                }
            } else {
                // Any other socket type uses the MessageBody envelope; a frame missing its data or
                // type is parsed again as a WsError and passed to onError.
                MessageBody body = mGson.fromJson(text, MessageBody.class);
                if (body == null || body.getData() == null || TextUtils.isEmpty(body.getType())) {
                    WsError error = mGson.fromJson(text, WsError.class);
                    mChatWebSocketListener.onError(error, urlParam);
                } else {
                    String type = body.getType();
                    // Types not matched by these branches are neither posted nor reported.
                    if (TextUtils.equals(type, "match_fake")) {
                        MessageBody<MatchFakeData> ms = mGson.fromJson(text,
                                new TypeToken<MessageBody<MatchFakeData>>() {
                                }.getType());
                        RxWsMessageBus.getDefault().post(ms);
                    } else if (TextUtils.equals(type, "fight")) {
                        MessageBody<FightData> ms = mGson.fromJson(text,
                                new TypeToken<MessageBody<FightData>>() {
                                }.getType());
                        RxWsMessageBus.getDefault().post(ms);
                    } else if (TextUtils.equals(type, "match_success") && urlParam.socket_type() == 6) {
                        MessageBody<DouDiZhuData> ms = mGson.fromJson(text,
                                new TypeToken<MessageBody<DouDiZhuData>>() {
                                }.getType());
                        RxWsMessageBus.getDefault().post(ms);
                    } else if (TextUtils.equals(type, "match_success")) {
                        MessageBody<MatchSuccessData> ms = mGson.fromJson(text,
                                new TypeToken<MessageBody<MatchSuccessData>>() {
                                }.getType());
                        RxWsMessageBus.getDefault().post(ms);
                    } else if (TextUtils.equals(type, "collaboration")) {
                        MessageBody<CollaborationData> ms = mGson.fromJson(text,
                                new TypeToken<MessageBody<CollaborationData>>() {
                                }.getType());
                        RxWsMessageBus.getDefault().post(ms);
                    }
                }
            }
        } catch (Exception e) {
            // Malformed JSON makes Gson throw JsonSyntaxException; it ends up here together with
            // any error thrown by a subscriber during post.
            Timber.e(e, "onMessage error");
        }
    }

    /**
     * Synchronously send the provided message to the server.
     *
     * @param message The message to be sent.
     */
    private synchronized void sendMessageImpl(String message) {
        // Runs on the worker thread. The status is checked again because the socket may have
        // closed or failed between sendMessage queuing the text and this call.
        Timber.d("Websocket send Message : " + message);
        if (mStatus != STATUS_CONNECTED || mWebSocket == null) {
            return;
        }
        try {
            // send only places the text on OkHttp's outgoing queue and returns at once; the write
            // happens on OkHttp's writer thread.
            mWebSocket.send(message);
        } catch (Exception e) {
            Timber.d("Websocket Error sending message %s", e);
        }
    }

    /**
     * @return true if ws is connected or being connecting.
     */
    synchronized boolean isAlive() {
        // A socket still in its handshake counts as alive; INIT, CLOSING, CLOSED and ERROR all
        // return false.
        return mStatus == STATUS_CONNECTED || mStatus == STATUS_CONNECTING;
    }

    /**
     * Schedules connect to websocket
     */
    void connect() {
        // Asynchronous: the connect happens later on the worker thread, and an invalid state such
        // as a second connect is only logged there. Once close or failure has cleared the handler,
        // this call does nothing.
        if (mServiceHandler != null) {
            mServiceHandler.sendEmptyMessage(CONNECT_TO_WEB_SOCKET);
        }
    }

    /**
     * Called on an OkHttp thread when the upgrade response arrives.
     */
    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        Timber.d("ChatWebSocket onOpen1 " + mUrl);
        // Only a 101 response stores the socket and moves to CONNECTED; otherwise the status stays
        // CONNECTING and the listener hears nothing from this method.
        if (response.code() == SOCKET_CODE_CONNECTED) {
            Timber.d("Websocket onOpen2 101");
            // The socket is stored before the close check, so the close() call below finds it
            // non-null and posts CLOSE_WEB_SOCKET instead of setting the flag again.
            mWebSocket = webSocket;
            synchronized (this) {
                mStatus = STATUS_CONNECTED;
                // A close requested before the socket opened is carried out now, and
                // onConnectSuccess is not called for that socket.
                if (mMarkClose) {
                    close();
                } else {
                    mChatWebSocketListener.onConnectSuccess(urlParam);
                }
            }

            // Only publishers on room chat sockets ping; the first sync goes out 5 seconds after
            // opening, and each run then schedules the next one.
            if (urlParam.socket_type() == 10 && urlParam.is_publisher()) {
                mServiceHandler.postDelayed(mPingRunnable, SYNC_TIME_INTERVAL);
            }

        } else {
            Timber.d("Websocket Couldn't connect to WebSocket %s %s", response.code(), response.message());
        }
    }

    /**
     * Stops receiving and sending messages on this WebSocket.
     */
    void close() {
        // Before the socket has opened, this only records the request in mMarkClose for onOpen to
        // act on. After it has opened, this queues CLOSE_WEB_SOCKET for closeImpl on the worker
        // thread. Once the handler has been cleared by close or failure, the request is ignored.
        if (mWebSocket == null) {
            mMarkClose = true;
        } else {
            if (mServiceHandler == null) {
                return;
            }
            mServiceHandler.sendEmptyMessage(CLOSE_WEB_SOCKET);
        }
    }

    /**
     * Schedule sending a message.
     */
    void sendMessage(String message) {
        Timber.d("WebsocketTest onSendMsg(): " + message);
        // Messages are not buffered: text sent before the socket opens or after it closes is
        // dropped. The status is read here without the lock, and sendMessageImpl checks it again
        // under the lock before writing.
        if (mStatus == STATUS_CONNECTED && mWebSocket != null && mServiceHandler != null) {
            Message msg = Message.obtain();
            msg.what = SEND_MESSAGE;

            // The text travels in a Bundle under KEY_MESSAGE and is read back in ServiceHandler's
            // SEND_MESSAGE case.
            Bundle bundle = new Bundle();
            bundle.putString(KEY_MESSAGE, message);
            msg.setData(bundle);

            mServiceHandler.sendMessage(msg);
        }
    }

    /**
     * Runs on the worker looper. Each run builds a "sync" WsMessage with the room id,
     * LiveStateHolder's timestamp and the current user's uid, serializes it with Gson, queues it
     * as SEND_MESSAGE, and posts itself again for 5 seconds later. The chain stops when the status
     * leaves CONNECTED, when the handler is cleared, or when the looper quits and drops the queued
     * run.
     */
    private final Runnable mPingRunnable = new Runnable() {
        @Override
        public void run() {
            if (mStatus != STATUS_CONNECTED || mServiceHandler == null) {
                return;
            }

            Message message = Message.obtain();
            message.what = SEND_MESSAGE;
            Bundle bundle = new Bundle();
            WsMessage<TimeStamp> wsMessage = new WsMessage<>("sync"
                    , urlParam.room_id()
                    , TimeStamp.create(LiveStateHolder.getTimestamp())
                    , AppLike.selfUid());

            bundle.putString(KEY_MESSAGE, mGson.toJson(wsMessage));

            message.setData(bundle);

            // The handler is checked again because onClosed or onFailure on an OkHttp thread can
            // set it to null after the check at the top of this run.
            if (mServiceHandler != null) {
                synchronized (ChatWebSocket.class) {
                    if (mServiceHandler != null) {
                        mServiceHandler.sendMessage(message);
                        mServiceHandler.postDelayed(mPingRunnable, SYNC_TIME_INTERVAL);
                    }
                }
            }
        }
    };

    /**
     * Static with only a weak reference, so queued messages do not keep the ChatWebSocket
     * reachable; once it has been collected, every message is ignored. All cases run on the worker
     * thread one after another, in the order they were posted.
     */
    private static final class ServiceHandler extends Handler {

        WeakReference<ChatWebSocket> mWebSocketWeakReference;

        /**
         * The looper decides the thread; the constructor passes the HandlerThread's looper, so all
         * cases below run off the main thread.
         */
        public ServiceHandler(Looper looper, ChatWebSocket chatWebSocket) {
            super(looper);
            mWebSocketWeakReference = new WeakReference<>(chatWebSocket);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case CONNECT_TO_WEB_SOCKET:
                    if (mWebSocketWeakReference.get() != null) {
                        try {
                            // connectImpl throws on an empty URL, a null client or a wrong state;
                            // these are logged here and never reach the caller of connect().
                            mWebSocketWeakReference.get().connectImpl();
                        } catch (Exception e) {
                            Timber.e("Websocket connect fail:" + e.getMessage());
                        }
                    }
                    break;

                case SEND_MESSAGE:
                    if (mWebSocketWeakReference.get() != null) {
                        // The text was put under KEY_MESSAGE by sendMessage or by the ping task.
                        String sendMessage = msg.getData().getString(KEY_MESSAGE);
                        mWebSocketWeakReference.get().sendMessageImpl(sendMessage);
                    }
                    break;

                case CLOSE_WEB_SOCKET:
                    if (mWebSocketWeakReference.get() != null) {
                        // The queue is cleared whether or not closeImpl acted, so pending sends
                        // and the next ping are dropped even when the status was not CONNECTED.
                        mWebSocketWeakReference.get().closeImpl();
                        removeCallbacksAndMessages(null);
                    }
                    break;

                default:
                    break;
            }
        }
    }
}
