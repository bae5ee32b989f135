/*
 * Presenter contract for changing a live room's settings, given a pay type and patch parameters.
 */
package com.dalvebex.tongzhuogame.ui.live.roomsettings;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.dalvebex.model.game_live.PatchRoomParams;

public interface PatchRoomPresenter extends MvpPresenter<PatchRoomView> {

    void patchRoom(String payType, PatchRoomParams patchRoomParams);
}
