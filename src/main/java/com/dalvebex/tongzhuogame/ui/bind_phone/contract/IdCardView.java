/*
 * View callbacks for ID-card binding: success, or an error carrying a numeric code.
 */
package com.dalvebex.tongzhuogame.ui.bind_phone.contract;

import com.hannesdorfmann.mosby.mvp.MvpView;

public interface IdCardView extends MvpView {

  void success();

  void showError(int code);
}
