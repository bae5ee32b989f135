/*
 * View callbacks the edit presenter uses to report mute state, errors and a finished rename.
 */
package com.dalvebex.tongzhuogame.ui.group_introduction.contract;

import com.hannesdorfmann.mosby.mvp.MvpView;

public interface EditGroupApplicationView extends MvpView {

    void showMuteState(boolean mute);

    void showError();

    void onNameUpdated();
}
