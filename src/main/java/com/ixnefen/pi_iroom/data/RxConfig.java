/*
 * Bean of receive-side timing settings: refresh, heartbeat interval and timeout, receive timeout
 * and retry count, stored without any checks or unit conversion. toString labels it
 * "RxConfigResult", so logs show that name rather than the class name.
 */
package com.ixnefen.pi_iroom.data;

public class RxConfig {
    private int refresh;
    private int hb;
    private int hb_timeout;
    private int rx_timeout;
    private int rx_retry;

    public int getRefresh() {
        return refresh;
    }

    public void setRefresh(int refresh) {
        this.refresh = refresh;
    }

    public int getHb() {
        return hb;
    }

    public void setHb(int hb) {
        this.hb = hb;
    }

    public int getHb_timeout() {
        return hb_timeout;
    }

    public void setHb_timeout(int hb_timeout) {
        this.hb_timeout = hb_timeout;
    }

    public int getRx_timeout() {
        return rx_timeout;
    }

    public void setRx_timeout(int rx_timeout) {
        this.rx_timeout = rx_timeout;
    }

    public int getRx_retry() {
        return rx_retry;
    }

    public void setRx_retry(int rx_retry) {
        this.rx_retry = rx_retry;
    }

    @Override
    public String toString() {
        return "RxConfigResult{" +
                "refresh=" + refresh +
                ", hb=" + hb +
                ", hb_timeout=" + hb_timeout +
                ", rx_timeout=" + rx_timeout +
                ", rx_retry=" + rx_retry +
                '}';
    }
}
