// Stand-in for the Alibaba Cloud speech SDK (NUI), com.alibaba.idst.nui.NativeNui (not served by any registry).
// No speech is recognised: a dialog runs until it is stopped and then ends with no result.
package com.alibaba.idst.nui;

public class NativeNui {
    private static final int SUCCESS = 0;
    private static final NativeNui INSTANCE = new NativeNui();

    private INativeNuiCallback callback;
    private boolean dialogActive;

    public static NativeNui GetInstance() {
        return INSTANCE;
    }

    public synchronized int initialize(INativeNuiCallback callback, String parameters, Constants.LogLevel level, boolean saveLog) {
        this.callback = callback;
        return SUCCESS;
    }

    public int setParams(String params) {
        return SUCCESS;
    }

    public synchronized int startDialog(Constants.VadMode vadMode, String dialogParams) {
        dialogActive = true;
        return SUCCESS;
    }

    public int stopDialog() {
        INativeNuiCallback ended;
        synchronized (this) {
            ended = dialogActive ? callback : null;
            dialogActive = false;
        }
        if (ended != null) {
            ended.onNuiEventCallback(Constants.NuiEvent.EVENT_DIALOG_EX, SUCCESS, 0, null, null);
        }
        return SUCCESS;
    }

    public synchronized int release() {
        dialogActive = false;
        callback = null;
        return SUCCESS;
    }
}
