package com.dalvebex.tongzhuogame.ui.danmu.listener;

import com.dalvebex.tongzhuogame.ws.messages.DanmuMessage;

/**
 * Told when the avatar danmu of a DanmuLayout is tapped.
 */
public interface DanmuMessageListener {

    void onDanmuAvatarClick(DanmuMessage danmuMessage);
}
