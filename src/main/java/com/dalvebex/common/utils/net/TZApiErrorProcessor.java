package com.dalvebex.common.utils.net;

import android.content.Context;

import com.dalvebex.common.utils.dimen.ToastUtils;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

import retrofit2.HttpException;
import timber.log.Timber;

/**
 * Turns request failures into app events: a rejected sign-in becomes a TokenErrorEvent, a failure
 * while offline a NoNetworkEvent.
 */
public final class TZApiErrorProcessor {

    /**
     * 10009: device MAC rejected, 10010: device clock rejected, 20101: signed in elsewhere.
     */
    static final int[] TOKEN_ERROR_CODES = {10009, 10010, 20101};

    private static Context context;
    private static EventBus eventBus;

    private TZApiErrorProcessor() {
    }

    public static void init(Context context, EventBus eventBus) {
        TZApiErrorProcessor.context = context;
        TZApiErrorProcessor.eventBus = eventBus;
    }

    public static void process(Throwable throwable) {
        Timber.e(throwable, "request failed");
        if (eventBus == null) {
            return;
        }
        if (throwable instanceof HttpException && ((HttpException) throwable).code() == 401) {
            eventBus.post(new TokenErrorEvent(401));
        } else if (throwable instanceof TZApiError) {
            int code = ((TZApiError) throwable).getErrcode();
            for (int tokenErrorCode : TOKEN_ERROR_CODES) {
                if (code == tokenErrorCode) {
                    eventBus.post(new TokenErrorEvent(code));
                    return;
                }
            }
            ToastUtils.showWarningToast(((TZApiError) throwable).getErrmsg());
        } else if (throwable instanceof IOException && !NetUtils.hasNetwork(context)) {
            eventBus.post(new NoNetworkEvent());
        }
    }
}
