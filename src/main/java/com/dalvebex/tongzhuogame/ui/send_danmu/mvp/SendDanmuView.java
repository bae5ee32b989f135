/*
 * Marker view contract for the send-danmu screen; it declares no callbacks.
 */
package com.dalvebex.tongzhuogame.ui.send_danmu.mvp;

import com.hannesdorfmann.mosby.mvp.MvpView;

public interface SendDanmuView extends MvpView {

}
