package com.norrobex.net;

import com.norrobex.protocol.response.Response;

/** Events of a RequestBuilder request; a listener overrides those it needs. */
public interface MessageListener {

    default void onStart(Message2 msg) {
    }

    default void onSuccess(Message2 msg, Response resp) {
        onResponse(msg, resp);
    }

    default void onResponse(Message2 msg, Response resp) {
    }

    default void onFailure(Message2 msg) {
    }

    default void onNetworkError(Message2 msg) {
        onFailure(msg);
    }

    default void onTimeout(Message2 msg) {
        onFailure(msg);
    }

    default void onCancel(Message2 msg) {
    }

    default void onFinish(Message2 msg) {
    }

    default boolean isCancelled() {
        return false;
    }

    default boolean shouldRetry() {
        return false;
    }
}
