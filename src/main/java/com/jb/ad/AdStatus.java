package com.jb.ad;

/** Whether an ad shown over the page may stay up; dismiss reports if one was showing. */
public class AdStatus {

    private static final AdStatus INSTANCE = new AdStatus();

    private boolean enabled = true;
    private boolean showing;

    public static AdStatus getInstance() {
        return INSTANCE;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** True when an ad was up, so the back press that dismissed it is used up. */
    public static boolean dismiss() {
        boolean was = INSTANCE.showing;
        INSTANCE.showing = false;
        return was;
    }
}
