/*
 * Gson-exposed holder of one has_uploaded flag. The no-argument constructor leaves it false, while
 * the other constructor and the setter set it directly.
 */
package com.dalvebex.model;

import com.google.gson.annotations.Expose;

public class UploadResult {
    @Expose
    private boolean has_uploaded;

    public UploadResult() {

    }

    public boolean isHas_uploaded() {
        return has_uploaded;
    }

    public void setHas_uploaded(boolean has_uploaded) {
        this.has_uploaded = has_uploaded;
    }

    public UploadResult(boolean has_uploaded) {
        this.has_uploaded = has_uploaded;
    }
}
