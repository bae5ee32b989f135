package com.ixnefen.pi_iroom.data;

/**
 * A push or play target of a legacy command: the peer's uid.
 */
public class CmdTarget {
    private String uid;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
