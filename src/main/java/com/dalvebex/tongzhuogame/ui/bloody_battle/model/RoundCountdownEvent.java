package com.dalvebex.tongzhuogame.ui.bloody_battle.model;

/**
 * One tick of a battle countdown: the round and the seconds left in it.
 */
public class RoundCountdownEvent {

    private final int round;
    private final int remainingSeconds;

    public RoundCountdownEvent(int round, int remainingSeconds) {
        this.round = round;
        this.remainingSeconds = remainingSeconds;
    }

    public int getRound() {
        return round;
    }

    public int remainingSeconds() {
        return remainingSeconds;
    }
}
