package com.dalvebex.tongzhuogame.ui.login.flags;

/**
 * Posted when the user has logged in; home tabs rerun their start-up work on it.
 */
public class LoginSuccessEvent {
}
