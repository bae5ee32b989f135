/*
 * Defines match preferences (voice chat flag, wanted gender, age range) with their constants, a
 * default value from fake, and helpers that copy a value with one change and never alter the
 * original.
 */
package com.dalvebex.model.match;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class MatchInfo {

    public static final int NO_VOICE_CHAT = 0;
    public static final int VOICE_CHAT = 1;
    public static final int GENDER_MALE = 1;
    public static final int GENDER_FEMALE = 2;
    public static final int GENDER_UNKNOWN = 3;
    public static final int AGE_18 = 18;
    public static final int AGE_35 = 35;
    public static final int AGE_MIN = 10;
    public static final int AGE_MAX = 43;

    public abstract int voice_chat();

    public abstract int target_gender();

    public abstract int target_age_min();

    public abstract int target_age_max();

    /**
     * Unknown gender with ages 14 to 39; isValied treats exactly this gender and range as not set.
     */
    public static MatchInfo fake() {
        return new AutoValue_MatchInfo(NO_VOICE_CHAT, GENDER_UNKNOWN, 14, 39);
    }

    /**
     * Keeps only voice_chat from the given value and resets gender and ages to the fake ones.
     */
    public static MatchInfo fakeWithVoiceChat(MatchInfo matchInfo) {
        return new AutoValue_MatchInfo(matchInfo.voice_chat(), GENDER_UNKNOWN, 14, 39);
    }

    public static TypeAdapter<MatchInfo> typeAdapter(Gson gson) {
        return new AutoValue_MatchInfo.GsonTypeAdapter(gson);
    }

    public static MatchInfo updateVoiceChat(MatchInfo origin, int voiceChat) {
        return new AutoValue_MatchInfo(voiceChat, origin.target_gender(), origin.target_age_min(), origin.target_age_max());
    }

    public static MatchInfo updateGender(MatchInfo origin, int gender) {
        return new AutoValue_MatchInfo(origin.voice_chat(), gender, origin.target_age_min(), origin.target_age_max());
    }

    /**
     * Ages are stored exactly as given, with no ordering or range check.
     */
    public static MatchInfo updateAge(MatchInfo origin, int minAge, int maxAge) {
        return new AutoValue_MatchInfo(origin.voice_chat(), origin.target_gender(), minAge, maxAge);
    }

    /**
     * True once gender or either age differs from fake(); voice_chat is ignored, so fake() gives
     * false and updateAge(fake(), 18, 39) gives true.
     */
    public boolean isValied() {
        return (target_gender() != GENDER_UNKNOWN || target_age_min() != 14 || target_age_max() != 39);
    }
}
