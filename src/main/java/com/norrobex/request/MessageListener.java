package com.norrobex.request;

import com.norrobex.http.response.ResponseInfo;
import com.norrobex.protocol.data.ResponseData;

/** Events of a NetRequest; a listener overrides those it needs. */
public interface MessageListener {

    default void onStart(Message2 msg) {
    }

    default void onResponse(Message2 msg, ResponseInfo resp) {
    }

    default void onSuccess(Message2 msg, ResponseData data) {
    }

    default void onFailure(Message2 msg) {
        onError(msg);
    }

    default void onError(Message2 msg) {
    }

    default void onFinish(Message2 msg) {
    }

    default boolean isCancelled() {
        return false;
    }

    default boolean isCanceled() {
        return isCancelled();
    }
}
