/*
 * Rx mapping function that sorts a list of ChatItem in place by each conversation's last active
 * time, newest first, and returns that same list. Callers share the single INSTANCE.
 */
package com.dalvebex.tongzhuogame.ui.share_inner;

import com.dalvebex.tongzhuogame.ui.home.challenge.conversation.ChatItem;

import java.util.Collections;
import java.util.List;

import rx.functions.Func1;

public final class ConversationSortFunc implements Func1 {
    public static final ConversationSortFunc INSTANCE = new ConversationSortFunc();

    private ConversationSortFunc() {
    }

    @Override
    public final Object call(Object p1) {
        List list = (List) p1;
        // Negating the comparison gives descending order. A null conversation or a null last
        // active time throws.
        Collections.sort((List<ChatItem>) list, (left, right) ->
                -left.getConversation().getLastActiveTime().compareTo(right.getConversation().getLastActiveTime()));
        return list;
    }
}
