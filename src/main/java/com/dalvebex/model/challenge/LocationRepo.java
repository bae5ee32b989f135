package com.dalvebex.model.challenge;

import com.dalvebex.model.user_info.types.ResultLocation;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class LocationRepo {

    private final ChallengeApi mChallengeApi;

    @Inject
    public LocationRepo(ChallengeApi challengeApi) {
        mChallengeApi = challengeApi;
    }

    public Observable<List<ResultLocation>> getLocationInfos(long... uids) {
        return mChallengeApi.getLocationInfos(uids);
    }
}
