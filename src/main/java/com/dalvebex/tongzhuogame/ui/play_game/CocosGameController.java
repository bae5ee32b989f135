package com.dalvebex.tongzhuogame.ui.play_game;

/**
 * What GameForegroundFragment asks of its host, the Cocos game activity.
 */
public interface CocosGameController {

    void exit();

    void controlMic(boolean enable);

    void controlSound(boolean enable);

    boolean isCallStateIdle();

    void endCall();

    void makeGameCall();

    void notifyGameId(String gameId);

    void sendMessage(String msgId, String time, String data);
}
