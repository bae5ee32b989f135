package com.dalvebex.model.challenge;

import javax.inject.Inject;

public class LocationRepo {

    private final ChallengeApi mChallengeApi;

    @Inject
    public LocationRepo(ChallengeApi challengeApi) {
        mChallengeApi = challengeApi;
    }
}
