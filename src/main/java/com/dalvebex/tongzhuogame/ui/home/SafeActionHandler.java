package com.dalvebex.tongzhuogame.ui.home;

import q.r.a_2;

public interface SafeActionHandler {

    /**
     * Returns a boolean result for the action, unlike safeAction.
     */
    boolean safeOperate(a_2 action);

    void safeAction(a_2 action);
}
