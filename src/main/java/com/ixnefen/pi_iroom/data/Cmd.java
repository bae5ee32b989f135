package com.ixnefen.pi_iroom.data;

/**
 * One room's command in a change request: the room id and the command's JSON.
 */
public class Cmd {
    private String srid;
    private String cmd;

    public Cmd() {
    }

    public Cmd(String srid, String cmd) {
        this.srid = srid;
        this.cmd = cmd;
    }

    public String getSrid() {
        return srid;
    }

    public void setSrid(String srid) {
        this.srid = srid;
    }

    public String getCmd() {
        return cmd;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }
}
