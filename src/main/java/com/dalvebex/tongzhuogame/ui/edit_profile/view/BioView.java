/*
 * Presenter contract for a BioEditView, with one call that submits a new signature.
 */
package com.dalvebex.tongzhuogame.ui.edit_profile.view;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public interface BioView extends MvpPresenter<BioEditView> {
    void updateSignature(String signature);
}
