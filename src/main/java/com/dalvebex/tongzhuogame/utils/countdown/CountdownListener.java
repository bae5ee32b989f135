package com.dalvebex.tongzhuogame.utils.countdown;

/**
 * Called once a second by {@link CountdownTicker} with the seconds passed since it was added.
 */
public interface CountdownListener {

    void onTick(long elapsedSeconds);
}
