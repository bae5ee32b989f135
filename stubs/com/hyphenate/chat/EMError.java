// The error codes of the Hyphenate IM SDK (its com.hyphenate.EMError, which the app does not name)
// that this replacement reports.
package com.hyphenate.chat;

final class EMError {

    static final int USER_ALREADY_LOGIN = 200;
    static final int USER_NOT_LOGIN = 201;
    static final int USER_AUTHENTICATION_FAILED = 202;
    static final int USER_PERMISSION_DENIED = 210;
    static final int GROUP_INVALID_ID = 600;
    static final int GROUP_PERMISSION_DENIED = 603;
    static final int ATTRIBUTE_NOT_FOUND = 1;

    private EMError() {
    }
}
