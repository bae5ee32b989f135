/*
 * Navigation actions the settings screen can request: log out, open about-us, or go back.
 */
package com.dalvebex.tongzhuogame.ui.setting;

public interface SettingNavigator {

    void logout();

    void gotoAboutUs();

    void popBackStack();
}
