/*
 * Describes a live-room event carrying one of fourteen integer type codes, 0 to 13, plus optional
 * sender information. The type is fixed at construction, and the isTypeN helpers each compare it
 * with one constant. isGroupType treats types 0, 1 and 9 as one group. senderInfo starts as null
 * and is set only through setSenderInfo, so consumers must handle a missing sender.
 */
package com.dalvebex.tongzhuogame.ui.live;

import com.dalvebex.tongzhuogame.ws.messages.SenderInfo;

public class ScreenLiveEvent {

    public static final int  TYPE_0         = 0;
    public static final int  TYPE_1         = 1;
    public static final int  TYPE_2         = 2;
    public static final int  TYPE_3         = 3;
    public static final int  TYPE_4         = 4;
    public static final int  TYPE_5         = 5;
    public static final int  TYPE_6         = 6;
    public static final int  TYPE_7         = 7;
    public static final int  TYPE_8         = 8;
    public static final int  TYPE_9         = 9;
    public static final int  TYPE_10        = 10;
    public static final int  TYPE_11        = 11;
    public static final int  TYPE_12        = 12;
    public static final int  TYPE_13        = 13;

    private SenderInfo       senderInfo;
    /**
     * The -1 initializer is always replaced by the constructor argument. No range check is done,
     * so a value outside 0 to 13 makes every isTypeN helper and isGroupType return false.
     */
    private int              type           = -1;


    public ScreenLiveEvent(int type) {
        this.type = type;
    }


    public SenderInfo getSenderInfo() {
        return senderInfo;
    }


    public int getType() {
        return type;
    }


    public boolean isType1() {
        return type == ScreenLiveEvent.TYPE_1;
    }


    public boolean isType0() {
        return type == ScreenLiveEvent.TYPE_0;
    }


    public boolean isType8() {
        return type == ScreenLiveEvent.TYPE_8;
    }


    public boolean isType10() {
        return type == ScreenLiveEvent.TYPE_10;
    }


    public boolean isType7() {
        return type == ScreenLiveEvent.TYPE_7;
    }


    /**
     * True for exactly three codes, 0, 1 and 9. Any other code, including 2, returns false.
     */
    public boolean isGroupType() {
        return isType0() || isType1() || isType9();
    }


    public boolean isType4() {
        return type == ScreenLiveEvent.TYPE_4;
    }


    public boolean isType13() {
        return type == ScreenLiveEvent.TYPE_13;
    }


    public boolean isType5() {
        return type == ScreenLiveEvent.TYPE_5;
    }


    public boolean isType6() {
        return type == ScreenLiveEvent.TYPE_6;
    }


    public boolean isType3() {
        return type == ScreenLiveEvent.TYPE_3;
    }


    public boolean isType11() {
        return type == ScreenLiveEvent.TYPE_11;
    }


    public boolean isType12() {
        return type == ScreenLiveEvent.TYPE_12;
    }


    public boolean isType9() {
        return type == ScreenLiveEvent.TYPE_9;
    }


    public void setSenderInfo(SenderInfo senderInfo) {
        this.senderInfo = senderInfo;
    }

}
