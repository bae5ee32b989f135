package com.dalvebex.common.utils.net;

/**
 * An error the backend reports in its answer body as {"errcode": int, "errmsg": ...}.
 */
public class TZApiError extends RuntimeException {

    private final int errcode;
    private final String errmsg;

    public TZApiError(int errcode, String errmsg) {
        super(errcode + ": " + errmsg);
        this.errcode = errcode;
        this.errmsg = errmsg;
    }

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }
}
