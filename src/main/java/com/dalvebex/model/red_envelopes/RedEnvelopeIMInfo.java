/*
 * Describes a red envelope as carried in an instant message: its id, a description and a status
 * code. create starts a message at status 0. Each make method copies the id and description into a
 * new object with status 1, 2 or 3 instead of changing the one it is given.
 */
package com.dalvebex.model.red_envelopes;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class RedEnvelopeIMInfo {

    public abstract long red_envelope_id();

    public abstract String description();

    /**
     * 0: 发送时状态, 1: 抢光了, 2: 已过期, 3: 抢完了
     */
    public abstract int status();

    public static RedEnvelopeIMInfo create(long id, String desc) {
        return new AutoValue_RedEnvelopeIMInfo(id, desc, 0);
    }

    /**
     * Returns a fresh object and leaves the argument unchanged, so callers must keep the returned
     * value.
     */
    public static RedEnvelopeIMInfo makeBeenSnatched(RedEnvelopeIMInfo redEnvelopeIMInfo) {
        return new AutoValue_RedEnvelopeIMInfo(redEnvelopeIMInfo.red_envelope_id(),
                redEnvelopeIMInfo.description(), 1);
    }

    public static RedEnvelopeIMInfo makeExpired(RedEnvelopeIMInfo redEnvelopeIMInfo) {
        return new AutoValue_RedEnvelopeIMInfo(redEnvelopeIMInfo.red_envelope_id(),
                redEnvelopeIMInfo.description(), 2);
    }

    public static RedEnvelopeIMInfo makeSnatchEnd(RedEnvelopeIMInfo redEnvelopeIMInfo) {
        return new AutoValue_RedEnvelopeIMInfo(redEnvelopeIMInfo.red_envelope_id(),
                redEnvelopeIMInfo.description(), 3);
    }


    /**
     * Hook for registering this type's JSON conversion with Gson.
     */
    public static TypeAdapter<RedEnvelopeIMInfo> typeAdapter(Gson gson) {
        return new AutoValue_RedEnvelopeIMInfo.GsonTypeAdapter(gson);
    }
}
