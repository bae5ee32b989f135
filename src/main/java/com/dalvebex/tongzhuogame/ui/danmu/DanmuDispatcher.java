package com.dalvebex.tongzhuogame.ui.danmu;

import android.text.TextUtils;

import com.dalvebex.tongzhuogame.ws.messages.DanmuMessage;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * Hands the danmu that arrive on the danmu socket to whoever listens to {@link #messages()}.
 * stop() holds back the general danmu stream (pay danmu still pass); start() lets it through
 * again.
 */
public final class DanmuDispatcher {

    private static final DanmuDispatcher INSTANCE = new DanmuDispatcher();

    private final Subject<DanmuMessage, DanmuMessage> subject =
            new SerializedSubject<>(PublishSubject.<DanmuMessage>create());

    private volatile boolean running = true;

    private DanmuDispatcher() {
    }

    public static DanmuDispatcher getInstance() {
        return INSTANCE;
    }

    public void dispatch(DanmuMessage message) {
        if (running || TextUtils.equals(message.type(), "pay")) {
            subject.onNext(message);
        }
    }

    public Observable<DanmuMessage> messages() {
        return subject.asObservable();
    }

    public void start() {
        running = true;
    }

    public void stop() {
        running = false;
    }
}
