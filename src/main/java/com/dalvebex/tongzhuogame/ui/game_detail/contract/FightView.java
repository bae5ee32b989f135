/*
 * Callbacks for the fight matching page: render fight or collaboration match data, report an error
 * for a named action, and show or hide an empty placeholder.
 */
package com.dalvebex.tongzhuogame.ui.game_detail.contract;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.dalvebex.tongzhuogame.ws.messages.CollaborationData;
import com.dalvebex.tongzhuogame.ws.messages.FightData;

public interface FightView extends MvpView {

    void showFightData(FightData data);

    void showCollaborationData(CollaborationData data);

    void showFightError(String action);

    void showFightEmpty();

    void hideFightEmpty();
}
