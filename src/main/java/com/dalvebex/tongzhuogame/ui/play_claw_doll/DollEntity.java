package com.dalvebex.tongzhuogame.ui.play_claw_doll;

/**
 * One doll the claw page hands over for giving: its claw record id, name and icon, as the page's
 * JSON names them.
 */
public class DollEntity {

    private long claw_id;
    private String doll_name;
    private String doll_icon_url;

    public long getClawId() {
        return claw_id;
    }

    public String getDollName() {
        return doll_name;
    }

    public String getDollIconUrl() {
        return doll_icon_url;
    }
}
