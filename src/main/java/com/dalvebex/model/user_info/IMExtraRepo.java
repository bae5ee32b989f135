package com.dalvebex.model.user_info;

import javax.inject.Inject;

import rx.Observable;

/**
 * What the chat screen last showed of a partner's latest feed and game, kept in the IMExtra table.
 */
public class IMExtraRepo {

    private final IMExtraDbAccessor mIMExtraDbAccessor;

    @Inject
    IMExtraRepo(IMExtraDbAccessor imExtraDbAccessor) {
        mIMExtraDbAccessor = imExtraDbAccessor;
    }

    public void put(IMExtraInfo info) {
        mIMExtraDbAccessor.put(info);
    }

    /**
     * Emits the partner's row, or null while there is none, and again on each change.
     */
    public Observable<IMExtraInfo> observeIMExtraInfo(long uid) {
        return mIMExtraDbAccessor.observe(uid);
    }
}
