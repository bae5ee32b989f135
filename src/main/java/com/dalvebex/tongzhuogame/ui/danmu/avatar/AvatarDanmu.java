package com.dalvebex.tongzhuogame.ui.danmu.avatar;

import android.graphics.Bitmap;

import com.dalvebex.tongzhuogame.ws.messages.DanmuMessage;

/**
 * A danmu message with the avatar bitmap DanmuFilter made for it.
 */
public final class AvatarDanmu {

    private final DanmuMessage message;
    private final Bitmap avatarBitmap;

    private AvatarDanmu(DanmuMessage message, Bitmap avatarBitmap) {
        this.message = message;
        this.avatarBitmap = avatarBitmap;
    }

    public static AvatarDanmu create(DanmuMessage message, Bitmap avatarBitmap) {
        return new AvatarDanmu(message, avatarBitmap);
    }

    public DanmuMessage getMessage() {
        return message;
    }

    public Bitmap getAvatarBitmap() {
        return avatarBitmap;
    }
}
