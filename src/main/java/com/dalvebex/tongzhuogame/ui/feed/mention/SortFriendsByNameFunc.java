/*
 * Sorts chat items in place by their conversation's last active time, latest first, and returns
 * the same list object. The private constructor means callers share the single INSTANCE.
 */
package com.dalvebex.tongzhuogame.ui.feed.mention;

import com.dalvebex.tongzhuogame.ui.home.challenge.conversation.ChatItem;

import java.util.Collections;
import java.util.List;

import rx.functions.Func1;

public final class SortFriendsByNameFunc implements Func1<List<ChatItem>, List<ChatItem>> {
    public static final SortFriendsByNameFunc INSTANCE = new SortFriendsByNameFunc();

    private SortFriendsByNameFunc() {
    }

    @Override
    public final List<ChatItem> call(List<ChatItem> chatItems) {
        // Negating compareTo reverses the natural order, so larger, later times come first.
        Collections.sort(chatItems, (left, right) -> -left.getConversation().getLastActiveTime().compareTo(
                right.getConversation().getLastActiveTime()));
        return chatItems;
    }
}
