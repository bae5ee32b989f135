/*
 * Callback that receives a chosen Gift together with a Long remainder value.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.gift;

import com.dalvebex.model.gift.Gift;

public interface OnGiftSelectedListener {
    void onGiftSelected(Gift gift, Long remainder);
}
