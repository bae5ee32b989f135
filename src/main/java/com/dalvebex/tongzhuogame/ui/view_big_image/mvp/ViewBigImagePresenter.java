package com.dalvebex.tongzhuogame.ui.view_big_image.mvp;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.tbruyelle.rxpermissions.RxPermissions;

public interface ViewBigImagePresenter extends MvpPresenter<ViewBigImageView> {
    void requestPermissions(RxPermissions rxPermissions);
}
