/*
 * Callback through which a gift tab reports an item count for its badge.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.gift;

public interface GiftCountListener {

    void onCountChanged(int newCount, int type);

}
