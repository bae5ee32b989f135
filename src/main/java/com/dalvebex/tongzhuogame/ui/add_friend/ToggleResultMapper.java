/*
 * Stateless singleton Rx map step that forwards a Boolean toggle result to
 * AddFriendFragment.handleToggle and emits the same value unchanged.
 */
package com.dalvebex.tongzhuogame.ui.add_friend;

import rx.functions.Func1;

public final class ToggleResultMapper implements Func1 {
    public static final ToggleResultMapper INSTANCE = new ToggleResultMapper();

    private ToggleResultMapper() {
    }

    @Override
    public final Object call(Object o) {
        // A non-Boolean value throws ClassCastException here.
        Boolean toggled = (Boolean) o;
        AddFriendFragment.handleToggle(toggled);
        return toggled;
    }
}
