/*
 * View-side callbacks telling whether a user report request succeeded or failed.
 */
package com.dalvebex.tongzhuogame.ui.report_user.contract;

import com.hannesdorfmann.mosby.mvp.MvpView;

public interface ReportUserPresenter extends MvpView {
    void onReportSuccess();

    void onReportError();
}
