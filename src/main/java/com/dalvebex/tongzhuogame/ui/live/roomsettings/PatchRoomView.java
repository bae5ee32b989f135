/*
 * View contract for the room patch screen; it declares no callbacks of its own.
 */
package com.dalvebex.tongzhuogame.ui.live.roomsettings;

import com.hannesdorfmann.mosby.mvp.MvpView;

public interface PatchRoomView extends MvpView {

}
