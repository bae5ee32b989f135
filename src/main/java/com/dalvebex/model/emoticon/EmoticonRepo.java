package com.dalvebex.model.emoticon;

import com.dalvebex.model.user_info.SelfInfoApi;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class EmoticonRepo {

    private final EmoticonDbAccessor mEmoticonDbAccessor;
    private final SelfInfoApi mSelfInfoApi;

    @Inject
    public EmoticonRepo(EmoticonDbAccessor emoticonDbAccessor, SelfInfoApi selfInfoApi) {
        mEmoticonDbAccessor = emoticonDbAccessor;
        mSelfInfoApi = selfInfoApi;
    }

    /**
     * The official emoticon packages from the server.
     */
    public Observable<List<EmoticonPackage>> getEmoticonPackage() {
        return mSelfInfoApi.getEmoticonPackages();
    }
}
