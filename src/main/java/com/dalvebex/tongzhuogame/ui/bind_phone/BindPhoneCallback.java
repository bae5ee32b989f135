/*
 * Declares three callbacks that implementers supply: bindPhone(), authId(boolean) and onback().
 */
package com.dalvebex.tongzhuogame.ui.bind_phone;

public interface BindPhoneCallback {

    void bindPhone();

    void authId(boolean authed);

    void onback();

}
