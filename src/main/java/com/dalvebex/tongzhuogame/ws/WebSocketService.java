package com.dalvebex.tongzhuogame.ws;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseArray;

import com.google.gson.Gson;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.app.di.ApplicationComponent;
import com.dalvebex.tongzhuogame.utils.SocketUrlBuilder;
import com.dalvebex.tongzhuogame.ws.events.CheckDanmuServerEvent;
import com.dalvebex.tongzhuogame.ws.events.SendMessageEvent;
import com.dalvebex.tongzhuogame.ws.events.StopWsServiceEvent;
import com.dalvebex.tongzhuogame.ws.events.WebSocketConnectSuccessEvent;
import com.dalvebex.tongzhuogame.ws.messages.WsError;
import com.dalvebex.tongzhuogame.ws.type.SocketUrlParam;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * Holds the app's long connections, one ChatWebSocket per socket type (danmu, match, street, room
 * chat ...). SocketUtils starts it with the parameters of a socket; screens send on a socket with
 * SendMessageEvent and close it with StopWsServiceEvent. A socket that fails is opened again.
 */
public class WebSocketService extends Service implements ChatWebSocket.ChatWebSocketListener {

    private static final String EXTRA_PARAM = "socket_url_param";
    private static final int RECONNECT_DELAY = 3000;
    private static final int HTTP_UNAUTHORIZED = 401;

    private final SparseArray<ChatWebSocket> mSockets = new SparseArray<>();
    private final SparseArray<SocketUrlParam> mParams = new SparseArray<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private Gson mGson;
    private OkHttpClient mClient;
    private EventBus mEventBus;

    public static Intent newInstance(Context context, SocketUrlParam param) {
        return new Intent(context, WebSocketService.class).putExtra(EXTRA_PARAM, param);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ApplicationComponent component = AppLike.getInstance().appComponent();
        mGson = component.gson();
        mClient = component.okHttpClient();
        mEventBus = component.eventBus();
        mEventBus.register(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        SocketUrlParam param = intent == null ? null : intent.getParcelableExtra(EXTRA_PARAM);
        if (param != null) {
            connect(param);
        }
        return START_NOT_STICKY;
    }

    /**
     * A live socket with the same parameters is kept; otherwise the socket of this type is
     * replaced, e.g. by the chat of another room.
     */
    private synchronized void connect(SocketUrlParam param) {
        int type = param.socket_type();
        ChatWebSocket current = mSockets.get(type);
        if (current != null) {
            if (current.isAlive() && param.equals(mParams.get(type))) {
                return;
            }
            current.close();
        }
        ChatWebSocket socket = new ChatWebSocket(mGson, mClient,
                SocketUrlBuilder.buildUrl(AppLike.selfInfo(), param), param, this);
        mSockets.put(type, socket);
        mParams.put(type, param);
        socket.connect();
    }

    private synchronized void stop(int type) {
        ChatWebSocket socket = mSockets.get(type);
        mSockets.remove(type);
        mParams.remove(type);
        if (socket != null) {
            socket.close();
        }
        if (mSockets.size() == 0) {
            stopSelf();
        }
    }

    @Subscribe
    public void onSendMsg(SendMessageEvent event) {
        ChatWebSocket socket;
        synchronized (this) {
            socket = mSockets.get(event.getSocket_type());
        }
        if (socket != null) {
            socket.sendMessage(TextUtils.isEmpty(event.getMessageStr())
                    ? mGson.toJson(event.getMessage()) : event.getMessageStr());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCheckDanmuServer(CheckDanmuServerEvent event) {
        ChatWebSocket danmu;
        synchronized (this) {
            danmu = mSockets.get(0);
        }
        if (danmu == null || !danmu.isAlive()) {
            connect(SocketUrlParam.createDanmu(AppLike.selfInfo(), 0));
        }
    }

    @Subscribe
    public void onStopEvent(StopWsServiceEvent event) {
        stop(event.getSocket_type());
    }

    @Override
    public void onConnectSuccess(SocketUrlParam params) {
        mEventBus.post(new WebSocketConnectSuccessEvent(params.socket_type()));
    }

    /**
     * A socket still wanted is opened again after a pause, unless the server refused the user.
     */
    @Override
    public void onFailure(String url, SocketUrlParam params, int code) {
        Timber.e("Websocket %s failed with %d", url, code);
        synchronized (this) {
            if (mParams.get(params.socket_type()) != params) {
                return;
            }
            if (code == HTTP_UNAUTHORIZED) {
                mSockets.remove(params.socket_type());
                mParams.remove(params.socket_type());
                return;
            }
        }
        mHandler.postDelayed(() -> {
            synchronized (WebSocketService.this) {
                if (mParams.get(params.socket_type()) == params) {
                    mSockets.remove(params.socket_type());
                    connect(params);
                }
            }
        }, RECONNECT_DELAY);
    }

    @Override
    public synchronized void onClose(SocketUrlParam params) {
        if (mParams.get(params.socket_type()) == params) {
            mSockets.remove(params.socket_type());
            mParams.remove(params.socket_type());
        }
    }

    @Override
    public void onError(WsError error, SocketUrlParam params) {
        Timber.e("Websocket error %s on socket type %d", error, params.socket_type());
    }

    @Override
    public void onDestroy() {
        mEventBus.unregister(this);
        mHandler.removeCallbacksAndMessages(null);
        synchronized (this) {
            for (int i = 0; i < mSockets.size(); i++) {
                mSockets.valueAt(i).close();
            }
            mSockets.clear();
            mParams.clear();
        }
        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
