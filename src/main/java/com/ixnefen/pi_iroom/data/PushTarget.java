package com.ixnefen.pi_iroom.data;

/**
 * A push target of a change-refresh result, read by fastjson; the bean form of PushTargetSpec.
 */
public class PushTarget {
    private String key;
    private int mode;
    private int slot;
    private int diffnum;
    private String from_uid;
    private String to_uid;
    private String srid;
    private long rid;
    private int sid;
    private String url;
    private String ve_name;
    private String br_name;
    private PushTargetConfig push_config;
    private String push_pzb_data;
    private boolean force_start;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getSlot() {
        return slot;
    }

    public void setSlot(int slot) {
        this.slot = slot;
    }

    public int getDiffnum() {
        return diffnum;
    }

    public void setDiffnum(int diffnum) {
        this.diffnum = diffnum;
    }

    public String getFrom_uid() {
        return from_uid;
    }

    public void setFrom_uid(String from_uid) {
        this.from_uid = from_uid;
    }

    public String getTo_uid() {
        return to_uid;
    }

    public void setTo_uid(String to_uid) {
        this.to_uid = to_uid;
    }

    public String getSrid() {
        return srid;
    }

    public void setSrid(String srid) {
        this.srid = srid;
    }

    public long getRid() {
        return rid;
    }

    public void setRid(long rid) {
        this.rid = rid;
    }

    public int getSid() {
        return sid;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getVe_name() {
        return ve_name;
    }

    public void setVe_name(String ve_name) {
        this.ve_name = ve_name;
    }

    public String getBr_name() {
        return br_name;
    }

    public void setBr_name(String br_name) {
        this.br_name = br_name;
    }

    public PushTargetConfig getPush_config() {
        return push_config;
    }

    public void setPush_config(PushTargetConfig push_config) {
        this.push_config = push_config;
    }

    public String getPush_pzb_data() {
        return push_pzb_data;
    }

    public void setPush_pzb_data(String push_pzb_data) {
        this.push_pzb_data = push_pzb_data;
    }

    public boolean isForce_start() {
        return force_start;
    }

    public void setForce_start(boolean force_start) {
        this.force_start = force_start;
    }
}
