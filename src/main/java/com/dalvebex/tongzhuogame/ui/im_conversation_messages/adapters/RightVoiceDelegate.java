/*
 * Binds voice messages through VoiceDelegate with the right voice layout, taking only senders
 * whose uid AppLike.isMyself accepts.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.adapters;

import android.content.res.Resources;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.BaseMessage;

class RightVoiceDelegate extends VoiceDelegate {

    RightVoiceDelegate(VoiceDelegate.VoiceListener voiceListener, Resources resources) {
        // The listener and Resources go unchanged to VoiceDelegate.
        super(voiceListener, resources);
    }

    @Override
    protected boolean matches(BaseMessage baseMessage) {
        // This is the exact opposite of the LeftVoiceDelegate test.
        return AppLike.isMyself(baseMessage.getSender().uid());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.ui_im_right_voice_message;
    }
}
