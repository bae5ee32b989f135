/*
 * Presenter contract for a remark editor: load the remark for a uid, or save a new one.
 */
package com.dalvebex.tongzhuogame.ui.profile_setting.contract;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public interface EditRemarkPresenterContract extends MvpPresenter<RemarkView> {

    void updateRemark(long uid, String remark);

    void loadRemark(long uid);
}
