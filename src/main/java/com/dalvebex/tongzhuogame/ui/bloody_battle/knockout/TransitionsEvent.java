/*
 * Plain event carrying one int; TYPE_ONE and TYPE_TWO are provided values, but the constructor
 * accepts any int.
 */
package com.dalvebex.tongzhuogame.ui.bloody_battle.knockout;

public class TransitionsEvent {
  public static final int TYPE_ONE = 1;
  public static final int TYPE_TWO = 2;
    private int value;

    public TransitionsEvent(int  value) {
        this.value = value;
    }


    public int getValue() {
        return value;
    }
}
