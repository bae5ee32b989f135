package com.dalvebex.model;

import com.google.gson.annotations.Expose;

/**
 * The server's verdict on a checked text or image; with no field in the JSON it stays false.
 */
public class VerifyResult {
    @Expose
    boolean pass;

    public boolean isPass() {
        return pass;
    }

    @Expose
    boolean hidden;
    @Expose
    boolean warning;

    public VerifyResult() {
    }

    public VerifyResult(boolean pass) {
        this.pass = pass;
    }

    /**
     * A passed text that is shown to its addressee only.
     */
    public boolean isHidden() {
        return hidden;
    }

    /**
     * The text passed but the server warns about it.
     */
    public boolean isWarning() {
        return warning;
    }
}
