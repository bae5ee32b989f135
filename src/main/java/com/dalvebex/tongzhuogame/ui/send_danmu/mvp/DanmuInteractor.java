/*
 * Presenter contract bound to SendDanmuView2 that sends danmu text, uploads a file or a cover, and
 * clears danmu.
 */
package com.dalvebex.tongzhuogame.ui.send_danmu.mvp;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

import java.io.File;

public interface DanmuInteractor extends MvpPresenter<SendDanmuView2> {
    void sendDanmu(String content);

    void uploadCover(File file);

    void uploadFile(File file);

    void clearDanmu();
}
