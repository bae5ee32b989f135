package com.dalvebex.common.utils.net;

import retrofit2.HttpException;

public final class RetrofitUtils {

    private RetrofitUtils() {
    }

    /**
     * The backend's errcode for a TZApiError, the HTTP status for an HttpException, otherwise -1.
     */
    public static int getErrorCode(Throwable throwable) {
        if (throwable instanceof TZApiError) {
            return ((TZApiError) throwable).getErrcode();
        }
        if (throwable instanceof HttpException) {
            return ((HttpException) throwable).code();
        }
        return -1;
    }
}
