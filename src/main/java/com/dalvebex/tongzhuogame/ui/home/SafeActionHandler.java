/*
 * Accepts an rx Action0 in two ways; only safeOperate returns a boolean.
 */
package com.dalvebex.tongzhuogame.ui.home;

import rx.functions.Action0;

public interface SafeActionHandler {

    boolean safeOperate(Action0 action);

    void safeAction(Action0 action);
}
