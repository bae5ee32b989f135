/*
 * Mosby view contract for the about-us screen, with no extra methods.
 */
package com.dalvebex.tongzhuogame.ui.setting.mvp;

import com.hannesdorfmann.mosby.mvp.MvpView;

public interface AboutUsView extends MvpView {
}
