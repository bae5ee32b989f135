/*
 * Progress contract whose methods BaseFragment and BaseMvpDialogFragment already provide publicly.
 */
package com.dalvebex.common.base;

import com.hannesdorfmann.mosby.mvp.MvpView;

public interface ProgressView extends MvpView {

    void showProgress(String tip);

    void showProgress();

    void stopProgress(boolean result);
}
