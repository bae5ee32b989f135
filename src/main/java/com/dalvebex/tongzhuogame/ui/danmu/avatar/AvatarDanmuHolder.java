package com.dalvebex.tongzhuogame.ui.danmu.avatar;

import com.dalvebex.tongzhuogame.ws.messages.DanmuMessage;

/**
 * Kept as a danmaku's tag so a click on it can find its message again.
 */
public final class AvatarDanmuHolder {

    private final DanmuMessage message;

    private AvatarDanmuHolder(DanmuMessage message) {
        this.message = message;
    }

    public static AvatarDanmuHolder of(DanmuMessage message) {
        return new AvatarDanmuHolder(message);
    }

    public DanmuMessage getMessage() {
        return message;
    }
}
