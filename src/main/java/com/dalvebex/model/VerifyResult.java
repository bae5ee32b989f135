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
}
