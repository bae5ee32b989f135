package com.dalvebex.model.emoticon;

import com.dalvebex.model.user_info.SelfInfoApi;

import javax.inject.Inject;

public class EmoticonRepo {

    private final EmoticonDbAccessor mEmoticonDbAccessor;
    private final SelfInfoApi mSelfInfoApi;

    @Inject
    public EmoticonRepo(EmoticonDbAccessor emoticonDbAccessor, SelfInfoApi selfInfoApi) {
        mEmoticonDbAccessor = emoticonDbAccessor;
        mSelfInfoApi = selfInfoApi;
    }
}
