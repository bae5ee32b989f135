/*
 * Presenter contract bound to ClawDollPayView that takes claw-doll room events: matched players
 * with their doll entities, added play records, a user leaving and room status changes.
 */
package com.dalvebex.tongzhuogame.ui.play_claw_doll.view;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.dalvebex.tongzhuogame.ui.play_claw_doll.DollEntity;
import com.dalvebex.tongzhuogame.ws.messages.MatchUser;

import java.util.ArrayList;

public interface PlayClawDollContract extends MvpPresenter<ClawDollPayView> {

    void showMatchedPlayers(MatchUser matchUser, ArrayList<DollEntity> entities);

    void onPlayRecordAdded(long uid, String gameName, String roomType);

    void showUserLeft(long uid);

    void showRoomStatus(String roomId, int status);
}
