/*
 * Mosby view contract with one callback, which receives the outcome of a collaboration game to
 * display.
 */
package com.dalvebex.tongzhuogame.ui.game_detail.contract;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.dalvebex.model.collaboration.CollaborationResult;

public interface CollaborationView extends MvpView {

    void showCollaborationOutcome(CollaborationResult collaborationResult);
}
