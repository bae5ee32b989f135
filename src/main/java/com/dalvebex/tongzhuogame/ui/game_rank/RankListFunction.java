/*
 * A singleton Func1 that passes a List to ShareRankFragment.lambda$onViewCreated$22 and then
 * returns that same list.
 */
package com.dalvebex.tongzhuogame.ui.game_rank;

import java.util.List;

import rx.functions.Func1;

public final class RankListFunction implements Func1 {
    public static final RankListFunction INSTANCE = new RankListFunction();

    private RankListFunction() {
    }

    @Override
    public final Object call(Object obj) {
        // Any argument that is not a List makes this cast throw ClassCastException.
        List list = (List) obj;
        ShareRankFragment.lambda$onViewCreated$22(list);
        return list;
    }
}
