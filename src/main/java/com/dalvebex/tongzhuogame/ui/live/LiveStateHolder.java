/*
 * Keeps the current live session's state in static fields shared across the process: room and
 * sender details plus several numeric session values. Callers write these through setters and read
 * them from anywhere. reset clears the per-room fields so the next session starts fresh.
 */
package com.dalvebex.tongzhuogame.ui.live;

import com.dalvebex.model.game_live.RoomInfo;
import com.dalvebex.tongzhuogame.ws.messages.SenderInfo;

public final class LiveStateHolder {

    private static RoomInfo roomInfo;
    private static SenderInfo senderInfo;
    private static long timestamp;
    /**
     * Role 1 means host. isHost checks for exactly that value, and reset restores it, so a freshly
     * reset holder reports the user as host.
     */
    private static int role;
    private static int state;
    private static int mode;
    private static long startTime;
    private static int voiceEffect;

    private LiveStateHolder() {
    }

    public static void setRoomInfo(RoomInfo roomInfo) {
        LiveStateHolder.roomInfo = roomInfo;
    }

    public static RoomInfo getRoomInfo() {
        return roomInfo;
    }

    public static SenderInfo getSenderInfo() {
        return senderInfo;
    }

    public static long getTimestamp() {
        return timestamp;
    }

    public static int getState() {
        return state;
    }

    public static boolean isHost() {
        return role == 1;
    }

    public static void setSenderInfo(SenderInfo senderInfo) {
        LiveStateHolder.senderInfo = senderInfo;
    }

    public static void setState(int state) {
        LiveStateHolder.state = state;
    }

    public static void setTimestamp(long timestamp) {
        LiveStateHolder.timestamp = timestamp;
    }

    public static void setRole(int role) {
        LiveStateHolder.role = role;
    }

    public static void setMode(int mode) {
        LiveStateHolder.mode = mode;
    }

    /**
     * Mode 1 is the game live room (ScreenLiveStartFragment).
     */
    public static boolean isGameMode() {
        return mode == 1;
    }

    public static void setStartTime(long startTime) {
        LiveStateHolder.startTime = startTime;
    }

    public static void setVoiceEffect(int voiceEffect) {
        LiveStateHolder.voiceEffect = voiceEffect;
    }

    /**
     * Returns the value stored by setVoiceEffect.
     */
    public static int getSelectedEffectPosition() {
        return voiceEffect;
    }

    /**
     * Clears room, sender, timestamp and state, and sets role back to 1. Mode, startTime and
     * voiceEffect keep their values across a reset.
     */
    public static void reset() {
        roomInfo = null;
        senderInfo = null;
        timestamp = 0L;
        state = 0;
        role = 1;
    }
}
