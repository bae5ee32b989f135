/*
 * Mosby presenter contract for the about-us view, declaring no extra methods.
 */
package com.dalvebex.tongzhuogame.ui.setting.mvp;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public interface AboutUsPresenter extends MvpPresenter<AboutUsView> {
}
