/*
 * View callbacks for a signature edit: success with the saved text, or rejection.
 */
package com.dalvebex.tongzhuogame.ui.edit_profile.view;

import com.hannesdorfmann.mosby.mvp.MvpView;

public interface BioEditView extends MvpView {

    void onSignatureSaved(String signature);

    void showSignatureIllegal();
}
