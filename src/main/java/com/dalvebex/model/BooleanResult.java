package com.dalvebex.model;

import com.google.gson.annotations.Expose;

/**
 * Gson fills success through the Expose annotation; with no field in the JSON it stays false.
 */
public class BooleanResult {
    @Expose
    boolean success;

    public boolean isSuccess() {
        return success;
    }
}
