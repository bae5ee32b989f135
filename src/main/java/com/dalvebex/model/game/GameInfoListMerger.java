package com.dalvebex.model.game;

import java.util.List;

import rx.functions.Func2;

// Merges the second game list into the first one and returns the first.
public final class GameInfoListMerger implements Func2 {
    public static final GameInfoListMerger INSTANCE = new GameInfoListMerger();

    private GameInfoListMerger() {
    }

    /**
     * Changes the first list in place and returns that same list, so callers see the merge in
     * their own reference.
     */
    @Override
    public final Object call(Object obj, Object obj2) {
        List list = (List) obj;
        GameInfoRepo.mergeLists(list, (List) obj2);
        return list;
    }
}
