/*
 * View callbacks for the remark editor: show a loaded remark, confirm a save, or show an error
 * message.
 */
package com.dalvebex.tongzhuogame.ui.profile_setting.contract;

import com.hannesdorfmann.mosby.mvp.MvpView;

public interface RemarkView extends MvpView {

    void showRemarkError(String msg);

    void onRemarkSaved();

    void showRemark(String remark);
}
