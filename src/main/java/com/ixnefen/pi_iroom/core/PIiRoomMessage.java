/*
 * Immutable message record holding a sequence number, a room identifier in both numeric and string
 * form, a type code, and optional uid, ve_name, target and action lists; Gson serialization is
 * handed to the generated adapter. Both factories go through create2, which always sets schema to
 * 1, while create fixes reason at 0 and derives the string room id from the numeric one. isValid
 * checks a message's fields against a room id according to its type code. retryMessage rebuilds a
 * message of a base type under its paired retry type, copying every other field.
 */
package com.ixnefen.pi_iroom.core;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.j2objc.annotations.ObjectiveCName;
import com.ixnefen.pi_iroom.data.PlayTargetSpec;
import com.ixnefen.pi_iroom.data.PushTargetSpec;
import com.ixnefen.pi_iroom.data.UsAct;
import com.ixnefen.pi_iroom.utils.TextUtils;

import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

@AutoValue
@ObjectiveCName("PIiRoomMessage")
public abstract class PIiRoomMessage {
    /**
     * Status codes returned by isValid, which yields MSG_VALID or MSG_ERR_REPORT.
     */
    public static final int MSG_VALID = 0;
    public static final int MSG_ERR_IGNORE = 1;
    public static final int MSG_ERR_REPORT = 2;

    /**
     * Message type codes; each *_RETRY value is the type that retryMessage assigns to its base
     * type, e.g. US_ACT 50 becomes US_ACT_RETRY 61 and PEER_LEFT 56 becomes PEER_LEFT_RETRY 59.
     */
    public static final int US_ACT = 50;
    public static final int REFRESH = 51 ;
    public static final int PEER_JOINED = 54;
    public static final int PEER_LEFT = 56;
    public static final int IROOM_DESTROYED = 57;
    public static final int PEER_JOINED_RETRY = 58;
    public static final int PEER_LEFT_RETRY = 59;
    public static final int IROOM_DESTROYED_RETRY = 60;
    public static final int US_ACT_RETRY = 61;
    public static final int REFRESH_RETRY = 62;

    /**
     * Variants that carry ve_name; isValid requires a non-empty ve_name for PEER_VE_JOINED and its
     * retry, but only a uid for PEER_VE_LEFT and its retry.
     */
    public static final int PEER_VE_JOINED = 64;
    public static final int PEER_VE_LEFT = 66;
    public static final int PEER_VE_JOINED_RETRY = 67;
    public static final int PEER_VE_LEFT_RETRY = 68;

    /**
     * Has no retry counterpart, so retryMessage returns null for it, while isValid still requires
     * a non-empty uid.
     */
    public static final int PEER_PUSH_SUCCESS = 69;


    /**
     * Convenience factory: reason is fixed at 0 and sroom_id becomes the decimal text of roomId,
     * so create(7, 42, ...) stores room_id 42 and sroom_id "42".
     */
    public static PIiRoomMessage create(long seq, long roomId, int type,
                                        String uid, String veName,
                                        List<PushTargetSpec> pushTargets,
                                        List<PlayTargetSpec> playTargets, List<UsAct> usActs) {
        return create2(
                seq,0, roomId, String.valueOf(roomId), type,
                uid, veName, pushTargets,
                playTargets, usActs);
    }

    /**
     * Single construction path: schema is always 1, and the arguments are reordered into the
     * generated constructor's property order, with sRoomID passed last.
     */
    public static PIiRoomMessage create2(long seq,int reason, long roomId, String sRoomID, int type,
                                         String uid,String veName,
                                         List<PushTargetSpec> pushTargets,
                                         List<PlayTargetSpec> playTargets,
                                         List<UsAct> usActs) {
        return new AutoValue_PIiRoomMessage(1, reason, seq, roomId, type, uid, veName,
                pushTargets,
                playTargets, usActs, sRoomID);
    }


    public abstract int schema();

    public abstract int reason();

    public abstract long seq();

    /**
     * Numeric room id kept beside sroom_id; getRoomId falls back to it only when sroom_id is
     * empty.
     */
    @Deprecated
    public abstract long room_id();

    public abstract int type();

    @Nullable
    public abstract String uid();


    @Nullable
    public abstract String ve_name();


    /**
     * The three lists may be null; code that iterates should use getPushTargets, getPlayTargets
     * and getUsActs, which substitute an empty list.
     */
    @Nullable
    public abstract List<PushTargetSpec> push_targets();

    @Nullable
    public abstract List<PlayTargetSpec> play_targets();

    @Nullable
    public abstract List<UsAct> us_acts();

    @Nullable
    public abstract String sroom_id();

    /**
     * Builds the generated Gson adapter bound to the given Gson instance, which it can use to
     * obtain adapters for the nested target and action list types.
     */
    public static TypeAdapter<PIiRoomMessage> typeAdapter(Gson gson) {
        return new AutoValue_PIiRoomMessage.GsonTypeAdapter(gson);
    }

    /**
     * Returns MSG_VALID for US_ACT, REFRESH and IROOM_DESTROYED and their retries without looking
     * at any field. PEER_JOINED types must pass invalidJoinMessage, the leave and push-success
     * types need a non-empty uid, and PEER_VE_JOINED types need both ve_name and the join checks.
     * Any other code, such as 70, yields MSG_ERR_REPORT.
     */
    @ObjectiveCName("isValid:")
    int isValid(String roomId) {
        switch (type()) {
            case US_ACT:
            case REFRESH:
            case IROOM_DESTROYED:
            case IROOM_DESTROYED_RETRY:
            case US_ACT_RETRY:
            case REFRESH_RETRY:
                return MSG_VALID;
            case PEER_JOINED:
            case PEER_JOINED_RETRY:
                if (invalidJoinMessage(roomId)) return MSG_ERR_REPORT;
                break;
            case PEER_LEFT:
            case PEER_LEFT_RETRY:
            case PEER_VE_LEFT:
            case PEER_VE_LEFT_RETRY:
            case PEER_PUSH_SUCCESS:
                if (TextUtils.isEmpty(uid())) return MSG_ERR_REPORT;
                break;
            case PEER_VE_JOINED:
            case PEER_VE_JOINED_RETRY:
                if (TextUtils.isEmpty(ve_name())) return MSG_ERR_REPORT;
                if (invalidJoinMessage(roomId)) return MSG_ERR_REPORT;
                break;
            default:
                return MSG_ERR_REPORT;
        }
        // Reached by the join, leave and push-success cases once their checks pass.
        return MSG_VALID;
    }

    /**
     * True when uid is empty, when both target lists are null or empty, or when any push or play
     * target fails its isValid check against roomId. For example, one valid push target with a
     * null play list passes, but the same message with one invalid play target added fails.
     */
    private boolean invalidJoinMessage(String roomId) {
        if (TextUtils.isEmpty(uid())) return true;
        if (getPushTargets().isEmpty() && getPlayTargets().isEmpty()) return true;

        for(PushTargetSpec targetSpec:getPushTargets()) {
            if (!targetSpec.isValid(roomId)) return true;
        }

        for(PlayTargetSpec targetSpec:getPlayTargets()) {
            if (!PlayTargetSpec.isValid(targetSpec, roomId)) return true;
        }

        return false;
    }

    /**
     * Copies seq, reason, both room ids, uid, ve_name and all lists, changing only the type. Retry
     * types, PEER_PUSH_SUCCESS and unknown codes return null, so a message can be promoted at most
     * once and callers must handle null.
     */
    PIiRoomMessage retryMessage() {
        int retryType = 0;
        switch (type()) {
            case US_ACT:
                retryType = US_ACT_RETRY;
                break;
            case REFRESH:
                retryType = REFRESH_RETRY;
                break;
            case PEER_JOINED:
                retryType = PEER_JOINED_RETRY;
                break;
            case PEER_VE_JOINED:
                retryType = PEER_VE_JOINED_RETRY;
                break;
            case PEER_LEFT:
                retryType = PEER_LEFT_RETRY;
                break;
            case PEER_VE_LEFT:
                retryType = PEER_VE_LEFT_RETRY;
                break;
            case IROOM_DESTROYED:
                retryType = IROOM_DESTROYED_RETRY;
                break;
            default:
                return null;
        }
        // room_id and sroom_id are passed separately so that a custom string room id is kept
        // rather than rebuilt from the number.
        return create2(seq(),reason(), room_id(), sroom_id(), retryType,uid(),ve_name(),
                push_targets(), play_targets(), us_acts());
    }

    /**
     * Substituting an empty list for null lets loops such as those in invalidJoinMessage skip null
     * checks; the empty list returned is immutable.
     */
    public List<PushTargetSpec> getPushTargets() {
        return push_targets() ==null ? Collections.emptyList() : push_targets();
    }

    public List<PlayTargetSpec> getPlayTargets() {
        return play_targets() ==null ? Collections.emptyList() : play_targets();
    }

    public List<UsAct> getUsActs() {
        return us_acts() ==null ? Collections.emptyList() : us_acts();
    }


    /**
     * Prefers a non-empty sroom_id, then a positive room_id as decimal text, and otherwise returns
     * ""; e.g. an empty sroom_id with room_id 15 gives "15", and with room_id 0 gives "".
     */
    public String getRoomId() {
      if (!TextUtils.isEmpty(sroom_id())) {
          return sroom_id();
      }
      return room_id()>0? String.valueOf(room_id()):"";
    }
}
