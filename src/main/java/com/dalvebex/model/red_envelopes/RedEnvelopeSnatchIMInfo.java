/*
 * Builds the instant-message payload sent when the current user snatches a red envelope. Both
 * factories take the envelope id and coin amount from the snatch result and the uid and name from
 * the signed-in user. They differ only in is_end.
 */
package com.dalvebex.model.red_envelopes;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.dalvebex.model.user_info.types.Self;

public abstract class RedEnvelopeSnatchIMInfo {

    public abstract String message_id();

    public abstract long red_envelope_id();

    public abstract long uid();

    public abstract String name();

    public abstract int coin_amount();

    public abstract boolean is_end();

    public static TypeAdapter<RedEnvelopeSnatchIMInfo> typeAdapter(Gson gson) {
        return new AutoValue_RedEnvelopeSnatchIMInfo.GsonTypeAdapter(gson);
    }

    /**
     * Ordinary snatch message: is_end is false.
     */
    public static RedEnvelopeSnatchIMInfo createSnatchInfo(String message_id, RedEnvelopesSnatchResult snatchResult, Self self) {
        return new AutoValue_RedEnvelopeSnatchIMInfo(message_id, snatchResult.red_envelope_id(), self.uid(),
                self.username(), snatchResult.coin_amount(), false);
    }

    /**
     * Same fields as createSnatchInfo, but is_end is set to true.
     */
    public static RedEnvelopeSnatchIMInfo createSnatchEndInfo(String message_id, RedEnvelopesSnatchResult snatchResult, Self self) {
        return new AutoValue_RedEnvelopeSnatchIMInfo(message_id, snatchResult.red_envelope_id(), self.uid(),
                self.username(), snatchResult.coin_amount(), true);
    }
}
