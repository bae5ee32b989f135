/*
 * Screen switches the teenager-mode fragments ask their host activity to perform.
 */
package com.dalvebex.tongzhuogame.ui.teenager_mode;

public interface TeenagerModeNavigator {

    void start();

    void close();

    void status();
}
