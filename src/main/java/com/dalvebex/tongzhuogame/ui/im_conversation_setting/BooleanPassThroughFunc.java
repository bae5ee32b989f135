package com.dalvebex.tongzhuogame.ui.im_conversation_setting;

import rx.functions.Func1;

// Returns the boolean unchanged; used as a filter so only true values pass.
public final class BooleanPassThroughFunc implements Func1 {
    /**
     * Holds no state, so one shared instance serves every caller.
     */
    public static final BooleanPassThroughFunc INSTANCE = new BooleanPassThroughFunc();

    @Override
    public final Object call(Object _boolean) {
        // Any non-Boolean value fails here with ClassCastException.
        return ((Boolean) _boolean);
    }

    private BooleanPassThroughFunc() {
    }
}
