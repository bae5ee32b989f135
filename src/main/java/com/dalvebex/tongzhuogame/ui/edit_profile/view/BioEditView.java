package com.dalvebex.tongzhuogame.ui.edit_profile.view;

import com.hannesdorfmann.mosby.mvp.MvpView;

/**
 * Screen contract for the bio editing screen.
 */
public interface BioEditView extends MvpView {

    void showBioValue(String bioValue);

    void showSaved();
}
