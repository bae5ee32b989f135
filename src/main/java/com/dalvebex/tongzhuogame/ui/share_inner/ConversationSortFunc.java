package com.dalvebex.tongzhuogame.ui.share_inner;

import java.util.List;

import q.r.p_2;

/**
 * A singleton function that passes the list to ShareWithConversationFragment.access$22400 and
 * returns the same list object.
 */
public final class ConversationSortFunc implements p_2 {
    public static final ConversationSortFunc INSTANCE = new ConversationSortFunc();

    private ConversationSortFunc() {
    }

    @Override
    public final Object call(Object p1) {
        List list = (List) p1;
        // The call's return value is ignored, so any effect must come from changing the list in
        // place.
        ShareWithConversationFragment.access$22400(list);
        return list;
    }
}
