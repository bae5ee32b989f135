/*
 * Immutable event holding a setting's name and whether it is checked, both fixed when the event is
 * constructed.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_setting.model;

public class UserSettingEvent {

    private String name;
    private boolean checked;

    public UserSettingEvent(String name, boolean checked) {
        this.name = name;
        this.checked = checked;
    }

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return checked;
    }
}
