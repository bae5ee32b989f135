package com.dalvebex.tongzhuogame.shareutil.share;

/**
 * Outcome of a share started through ShareHelper.
 */
public abstract class ShareListener {

    public abstract void onSuccess();

    public abstract void onCancel();

    public abstract void onError(Exception e);

    public abstract void onWarning(int code);

    /** Called on the main thread when the share request is about to be sent. */
    public void shareRequest() {
    }

    public void shareFailure(Exception e) {
        onError(e);
    }
}
