package com.dalvebex.tongzhuogame.ui.admin_account.mvp;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

import game.dalvebex.im.types.EMCtrlArgs;
import game.dalvebex.im.types.RobotItem;

import java.util.List;

/**
 * Operations the admin screen drives; the presenter attaches to an AdminAccountView through the
 * Mosby contract.
 */
public interface AdminAccountPresenter extends MvpPresenter<AdminAccountView> {
    void showProgress();

    void showCtrlArgs(EMCtrlArgs ctrlArgs);

    void showRobot(RobotItem robotItem);

    void showAccountName(String name);

    void showAccountNames(List<String> names);

    void setEnabled(boolean enabled);

    void showError();

    void hideProgress();

    void showEmpty();

    void showRetry();
}
