/*
 * Presenter contract for the live-end page: it loads recommended rooms, room lists and room info
 * by room id, and reports or follows a user by uid.
 */
package com.dalvebex.tongzhuogame.ui.live.live_end.end_page;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public interface LiveEndPresenter extends MvpPresenter<LiveEndView> {

    void loadRecommendRooms(long roomId);

    void loadRoomList(long roomId);

    void sendReport(long uid, String title, String content);

    void followUser(long uid);

    void loadRoomInfo(long roomId);
}
