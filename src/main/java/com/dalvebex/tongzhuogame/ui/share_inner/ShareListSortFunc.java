/*
 * Rx mapping function that delegates to ShareInnerPresenter.sortByLastActiveTime, which sorts a
 * chat item list in place, newest first, and returns it.
 */
package com.dalvebex.tongzhuogame.ui.share_inner;

import java.util.List;

import rx.functions.Func1;

public final class ShareListSortFunc implements Func1 {
    public static final ShareListSortFunc INSTANCE = new ShareListSortFunc();

    private ShareListSortFunc() {
    }

    @Override
    public final Object call(Object p1) {
        return ShareInnerPresenter.sortByLastActiveTime((List) p1);
    }
}
