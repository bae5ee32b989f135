/*
 * Holds an int tab type fixed at construction; the constructor accepts any int, not only these
 * three constants.
 */
package com.dalvebex.tongzhuogame.ui.home;

public class RoomTabType {

    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_RECOMMEND = 1;
    public static final int TYPE_FRIEND = 2;

    private int value;

    public RoomTabType(int initValue){
        value = initValue;
    }

    public int getValue(){
        return value;
    }

}
