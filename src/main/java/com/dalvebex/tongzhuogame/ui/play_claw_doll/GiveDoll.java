package com.dalvebex.tongzhuogame.ui.play_claw_doll;

import java.util.ArrayList;

/**
 * The claw page's give-doll payload: the dolls to give.
 */
public class GiveDoll {

    private ArrayList<DollEntity> dolls;

    public ArrayList<DollEntity> getDolls() {
        return dolls;
    }
}
