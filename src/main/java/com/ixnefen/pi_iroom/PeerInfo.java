/*
 * Holds one peer's identity and stream endpoints: a uid, an optional slot, and push, link and enc
 * URLs. It is built either with just a uid, for messages that only name a peer, or with every
 * field. equals and hashCode compare all five fields, so two records match only when every field
 * agrees.
 */
package com.ixnefen.pi_iroom;

/**
 * The info of a peer.
 */
public class PeerInfo {

    private String uid;
    /**
     * Boxed, so it stays null when only the uid constructor is used, and getSlot can return null.
     */
    private Integer slot;
    private String pushUrl;
    private String linkUrl;
    private String encUrl;

    public PeerInfo() {}

    public PeerInfo(String uid) {
        this.uid = uid;
    }

    public PeerInfo(String uid, int slot, String pushUrl, String linkUrl, String encUrl) {
        this.uid = uid;
        this.slot = slot;
        this.pushUrl = pushUrl;
        this.linkUrl = linkUrl;
        this.encUrl = encUrl;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public Integer getSlot() {
        return slot;
    }

    public void setSlot(int slot) {
        this.slot = slot;
    }

    public String getPushUrl() {
        return pushUrl;
    }

    public void setPushUrl(String pushUrl) {
        this.pushUrl = pushUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getEncUrl() {
        return encUrl;
    }

    public void setEncUrl(String encUrl) {
        this.encUrl = encUrl;
    }

    @Override
    public int hashCode() {
        // Folds the five field hashes together with the usual multiplier of 31 and counts a null
        // field as 0, which matches the null-safe comparisons in equals.
        int result = null != uid ? uid.hashCode() : 0;
        result = 31 * result + (null != slot ? slot.hashCode() : 0);
        result = 31 * result + (null != pushUrl ? pushUrl.hashCode() : 0);
        result = 31 * result + (null != linkUrl ? linkUrl.hashCode() : 0);
        result = 31 * result + (null != encUrl ? encUrl.hashCode() : 0);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because this compares getClass rather than using instanceof, a subclass instance never
        // equals a plain PeerInfo.
        if (o == null || getClass() != o.getClass()) return false;

        PeerInfo peerInfo = (PeerInfo) o;

        if (null != uid ? !uid.equals(peerInfo.uid) : peerInfo.uid != null) return false;
        if (null != slot ? !slot.equals(peerInfo.slot) : peerInfo.slot != null) return false;
        if (null != pushUrl ? !pushUrl.equals(peerInfo.pushUrl) : peerInfo.pushUrl != null)
            return false;
        if (null != linkUrl ? !linkUrl.equals(peerInfo.linkUrl) : peerInfo.linkUrl != null)
            return false;
        return null != encUrl ? encUrl.equals(peerInfo.encUrl) : peerInfo.encUrl == null;

    }

    @Override
    public String toString() {
        // Slot is left out, so two records that differ only in slot print the same.
        return "{" +
                "uid=" + uid +
                ", pushUrl=" + pushUrl +
                ", linkUrl=" + linkUrl +
                ", encUrl=" + encUrl +
                '}';
    }
}
