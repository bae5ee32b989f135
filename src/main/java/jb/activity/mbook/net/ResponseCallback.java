package jb.activity.mbook.net;

import okhttp3.Call;

/**
 * Result of an asynchronous request, delivered on the main thread with the request's id; a
 * callback overrides what it needs.
 */
public interface ResponseCallback {

    default void onSuccess(Object response, int id) {
        onResponse(response, id);
    }

    default void onResponse(Object response, int id) {
    }

    default void onError(Call call, Exception e, int id) {
    }
}
