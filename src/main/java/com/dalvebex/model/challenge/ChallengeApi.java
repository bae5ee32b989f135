package com.dalvebex.model.challenge;

public interface ChallengeApi {
}
