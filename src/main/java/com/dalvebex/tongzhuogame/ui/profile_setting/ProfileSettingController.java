/*
 * Lets the profile setting fragments ask their host activity to open the remark editor or to go
 * back.
 */
package com.dalvebex.tongzhuogame.ui.profile_setting;

public interface ProfileSettingController {

    void setUserRemark();

    void popBack();
}
