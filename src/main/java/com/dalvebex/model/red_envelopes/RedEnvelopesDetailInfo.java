/*
 * Describes one red envelope as returned by the server and lets the UI derive altered copies. The
 * copy methods never modify this object. Each builds a new instance that carries over every field
 * except the one or two it sets. create builds a local record from a user and a coin amount.
 */
package com.dalvebex.model.red_envelopes;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.dalvebex.model.user_info.types.BasicUser;

import org.threeten.bp.ZonedDateTime;

public abstract class RedEnvelopesDetailInfo implements Parcelable {

    public abstract long id();

    public abstract long uid();

    /**
     * 0: 进行中, 1: 抢完了
     */
    public abstract int status();

    public abstract int coin_amount();

    public abstract int is_following();

    public abstract ZonedDateTime snatch_at();

    @Nullable
    public abstract BasicUser user();

    public abstract String content();

    public abstract boolean can_be_snatched();

    @Nullable
    public abstract RedEnvelopesSnatchResult snatch_record();

    public abstract long room_id();

    public abstract long group_id();

    @Nullable
    public abstract Integer is_secret();

    public abstract int is_custom();

    public abstract int count();

    /**
     * Copy with can_be_snatched forced to true; all other fields are unchanged.
     */
    public RedEnvelopesDetailInfo snatchStart() {
        return new AutoValue_RedEnvelopesDetailInfo(id(), uid(), status(), coin_amount(), is_following(), snatch_at(), user(),
                content(), true, snatch_record(), room_id(), group_id(), is_secret(), is_custom(), count());
    }

    /**
     * Like snatchStart, but it also puts the placeholder from RedEnvelopesSnatchResult.fake(),
     * whose numeric fields are all zero, into snatch_record.
     */
    public RedEnvelopesDetailInfo hasBeenSnatched() {
        return new AutoValue_RedEnvelopesDetailInfo(id(), uid(), status(), coin_amount(), is_following(), snatch_at(), user(),
                content(), true, RedEnvelopesSnatchResult.fake(), room_id(), group_id(), is_secret(), is_custom(), count());
    }

    /**
     * Sets status to 1 and drops the snatch record; can_be_snatched keeps its current value.
     */
    public RedEnvelopesDetailInfo fakeEnd() {
        return new AutoValue_RedEnvelopesDetailInfo(id(), uid(), 1, coin_amount(), is_following(), snatch_at(), user(),
                content(), can_be_snatched(), null, room_id(), group_id(), is_secret(), is_custom(), count());
    }


    /**
     * user must not be null because its uid becomes the record's uid. Content starts empty,
     * status, group_id and is_secret start at 0, and snatch_record starts as null.
     */
    public static RedEnvelopesDetailInfo create(long red_envelope_id, int coin, ZonedDateTime snatch_at,
                                                BasicUser user, boolean canBeSnatched, long room_id,
                                                int is_following, int is_custom, int count) {
        return new AutoValue_RedEnvelopesDetailInfo(red_envelope_id, user.uid(), 0, coin,
                is_following, snatch_at, user, "", canBeSnatched, null, room_id, 0, 0, is_custom, count);
    }


    public static TypeAdapter<RedEnvelopesDetailInfo> typeAdapter(Gson gson) {
        return new AutoValue_RedEnvelopesDetailInfo.GsonTypeAdapter(gson);
    }

}
