package com.dalvebex.tongzhuogame.utils.widget.danmu;

/**
 * Told when a danmu has crossed the screen, with the id of the user who sent it.
 */
public interface DanmuListener {

    void onDanmuFinished(Long userId);
}
