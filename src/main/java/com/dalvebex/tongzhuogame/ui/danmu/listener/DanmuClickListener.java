package com.dalvebex.tongzhuogame.ui.danmu.listener;

import com.dalvebex.tongzhuogame.ws.messages.DanmuMessage;

/**
 * Told when a shown danmu is tapped.
 */
public interface DanmuClickListener {

    void onDanmuClick(DanmuMessage message);
}
