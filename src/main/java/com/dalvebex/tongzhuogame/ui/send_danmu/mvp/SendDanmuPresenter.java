/*
 * Empty presenter contract paired with SendDanmuView; it declares no methods.
 */
package com.dalvebex.tongzhuogame.ui.send_danmu.mvp;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public interface SendDanmuPresenter extends MvpPresenter<SendDanmuView> {

}
