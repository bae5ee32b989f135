package com.dalvebex.common.utils.net;

/**
 * Posted on the EventBus when the backend no longer accepts the signed-in user.
 */
public class TokenErrorEvent {

    private final int errorCode;

    public TokenErrorEvent(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
