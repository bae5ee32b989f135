// Stand-in for the Hyphenate IM SDK's com.hyphenate.exceptions.HyphenateException (not served):
// an IM call that failed, with the SDK's error code.
package com.hyphenate.exceptions;

public class HyphenateException extends Exception {

    private final int errorCode;

    public HyphenateException(int errorCode, String description) {
        super(description);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
