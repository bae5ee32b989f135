/*
 * View callbacks for a send flow: success, an error message, and hiding progress.
 */
package com.dalvebex.tongzhuogame.ui.send_danmu.mvp;

import com.hannesdorfmann.mosby.mvp.MvpView;

public interface SendDanmuView2 extends MvpView {

    void showSendSuccess();

    void showSendError(String msg);

    void hideProgress();
}
