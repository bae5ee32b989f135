package com.dalvebex.tongzhuogame.ui.add_friend;

import rx.functions.Func1;

// Hands the flag to the presenter and passes it on unchanged.
public final class BooleanTapFunc implements Func1 {
    /**
     * Stateless, so one shared instance serves all callers; the private constructor keeps it the
     * only one.
     */
    public static final BooleanTapFunc INSTANCE = new BooleanTapFunc();

    private BooleanTapFunc() {
    }

    @Override
    public final Object call(Object value) {
        // A non-Boolean value throws ClassCastException here.
        Boolean flag = (Boolean) value;
        AddFriendPresenter.access$22400(flag);
        return flag;
    }
}
