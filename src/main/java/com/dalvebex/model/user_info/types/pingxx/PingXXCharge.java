package com.dalvebex.model.user_info.types.pingxx;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * A payment charge: the channel it is paid through and the credential the payment app takes.
 */
public class PingXXCharge implements Serializable {
    @Expose
    String channel;

    @Expose
    boolean livemode;

    @Expose
    Credential credential;

    @Expose
    int amount;

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public boolean isLivemode() {
        return livemode;
    }

    public void setLivemode(boolean livemode) {
        this.livemode = livemode;
    }

    public Credential getCredential() {
        return credential;
    }

    public void setCredential(Credential credential) {
        this.credential = credential;
    }

    public int getAmount() {
        return amount;
    }
}
