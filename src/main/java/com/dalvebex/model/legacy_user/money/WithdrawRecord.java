package com.dalvebex.model.legacy_user.money;

import com.google.gson.annotations.Expose;

/**
 * The answer to a withdrawal request: the message to show and the note under it.
 */
public class WithdrawRecord {
    @Expose
    String message;

    @Expose
    String bottom_message;

    public String getMessage() {
        return message;
    }

    public String getBottom_message() {
        return bottom_message;
    }
}
