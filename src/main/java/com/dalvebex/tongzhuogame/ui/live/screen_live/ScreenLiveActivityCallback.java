/*
 * Declares what a screen-live host activity offers its fragments: starting a normal or party live,
 * choosing and starting games, patching room settings, uploading a background, switching mode,
 * muting, pausing or resuming video, and stopping the live. ScreenLiveWolfFragment casts its
 * attached activity to this type and calls stopLive when its game fails to load or a type-0 live
 * event arrives.
 */
package com.dalvebex.tongzhuogame.ui.live.screen_live;

import com.dalvebex.model.game.GameData;
import com.dalvebex.model.game_live.PatchRoomParams;

public interface ScreenLiveActivityCallback {

    void startLive(String groupId, int mode, String bgPath, String description, boolean isPadding);

    void startPartyLive(String groupId, int mode, String bgPath, String description, String guildId);

    void onGameSelected(GameData gameData);

    void removeGameFragment();

    void patchRoom(long roomId, PatchRoomParams params);

    void showAllGame(boolean b);

    void uploadBg(String path, int displayWidth, String key, boolean replace, String token, boolean needReplace);

    void switchMode(int mode);

    void startGame(GameData gameData);

    void mute(boolean mute);

    void resumeVideo();

    void pauseVideo();

    void stopLive();

}
