/*
 * Describes one instant-messaging statistics event. Each static factory picks the content type
 * from IMContentType and fills, through the builder, only the fields that event kind uses. The
 * nullable accessors carry those optional fields, while other_uid, content_type and refer are
 * primitives that every factory sets. typeAdapter hands Gson the adapter for reading and writing
 * records, and getRefer turns a channel name into a numeric refer code.
 */
package com.dalvebex.model.statistic.types;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

public abstract class IMRecord {

    /**
     * Direction codes stored in message_type: 0 for sent, 1 for received.
     */
    public interface IMMessageType {
        int SEND = 0;
        int RECEIVE = 1;
    }

    /**
     * Codes stored in end_type on game-end records.
     */
    public interface IMGameEndType {
        int NORMAL = 0;
        int ERROR = 1;
    }

    /**
     * Values stored in content_type; recordNormal takes one from the caller, while every other
     * factory fixes its own, such as GIFT for recordGift.
     */
    public interface IMContentType {
        int TEXT = 0;
        int VOICE = 1;
        int EMOJI = 2;
        int VOICE_CHAT = 3;
        int GAME_SEND = 4;
        int GAME_JOIN = 5;
        int GAME_END = 6;
        int IMAGE = 7;
        int SNAP_IMAGE = 8;
        int GIFT = 9;
        int ENTRY_IM = 10;
        int QUIT_IM = 11;
        int ROOM_CARD = 12;
    }

    /**
     * Codes for is_forbiden, a flag kept as a nullable int rather than a boolean.
     */
    public interface IMIsForbiden {
        int FALSE = 0;
        int TRUE = 1;
    }

    /**
     * Channel names read by getRefer; only CHAT, MATCH and MEET get their own refer codes, and
     * every other name here falls to the default.
     */
    interface Channel {
        String CHAT = "chat";
        String MATCH = "match";
        String NEARBY = "nearby";
        String RANK = "rank";
        String GROUP = "group";
        String FRIENDS = "friends";
        String FOLLOWERS = "followers";
        String FOLLOWING = "following";
        String DANMU = "danmu";
        String INTERESTED = "interested";
        String MEET = "meet";
        String ADDRESS = "ab";
        String OPPO_ADDRESS = "oab";
        String LIVE = "live";
        String SEARCH = "search";
        String GAME = "game";
    }

    public abstract long other_uid();

    public abstract int content_type();

    public abstract int refer();

    @Nullable
    public abstract Integer message_type();

    @Nullable
    public abstract Long to_uid();

    @Nullable
    public abstract String message_id();

    @Nullable
    public abstract Long group_id();

    @Nullable
    public abstract String gift_id();

    @Nullable
    public abstract String game_id();

    @Nullable
    public abstract Integer is_forbiden();

    @Nullable
    public abstract List<Long> play_uids();

    @Nullable
    public abstract List<Long> win_uids();

    @Nullable
    public abstract Integer end_type();

    @Nullable
    public abstract Integer duration();

    /**
     * Entry records carry no message type, message id or duration; groupId is passed through as
     * given, null included.
     */
    public static IMRecord recordEntryIM(long otherUid, int refer, Long groupId) {
        return new $AutoValue_IMRecord.Builder().content_type(IMContentType.ENTRY_IM)
                .other_uid(otherUid).refer(refer).group_id(groupId).build();
    }

    /**
     * Same fields as recordEntryIM plus duration, stored as given with no conversion.
     */
    public static IMRecord recordQuitIM(long otherUid, int refer, Long groupId, Integer duration) {
        return new $AutoValue_IMRecord.Builder().content_type(IMContentType.QUIT_IM)
                .other_uid(otherUid).refer(refer).group_id(groupId).duration(duration).build();
    }

    /**
     * The only factory whose content type comes from the caller; messageType is boxed into the
     * nullable message_type field.
     */
    public static IMRecord recordNormal(int contentType, long otherUid, int refer, int messageType,
                                        Integer isForbiden, String messageId, Long groupId) {
        return new $AutoValue_IMRecord.Builder().content_type(contentType)
                .other_uid(otherUid).refer(refer).message_type(messageType).is_forbiden(isForbiden)
                .message_id(messageId).group_id(groupId).build();
    }

    /**
     * toUid and groupId may be null, while gift_id and message_id are set as given.
     */
    public static IMRecord recordGift(long otherUid, int refer, int messageType, String messageId,
                                      String giftId, @Nullable Long toUid, @Nullable Long groupId) {
        return new $AutoValue_IMRecord.Builder().content_type(IMContentType.GIFT)
                .other_uid(otherUid).refer(refer).message_type(messageType).message_id(messageId)
                .gift_id(giftId).to_uid(toUid).group_id(groupId).build();
    }

    public static IMRecord recordSendGame(long otherUid, int refer, String gameId,
                                          @Nullable Long groupId) {
        return new $AutoValue_IMRecord.Builder().content_type(IMContentType.GAME_SEND)
                .other_uid(otherUid).refer(refer).game_id(gameId).group_id(groupId).build();
    }

    /**
     * Join records store the player uids in play_uids; win_uids and end_type stay unset, since
     * only recordEndGame sets them.
     */
    public static IMRecord recordJoinGame(long otherUid, int refer, String gameId,
                                          List<Long> uids, @Nullable Long groupId) {
        return new $AutoValue_IMRecord.Builder().content_type(IMContentType.GAME_JOIN)
                .other_uid(otherUid).refer(refer).game_id(gameId).play_uids(uids).group_id(groupId).build();
    }

    public static IMRecord recordEndGame(long otherUid, int refer, String gameId, List<Long> playUids, List<Long> winUids, Integer endType, @Nullable Long groupId) {
        return new $AutoValue_IMRecord.Builder().content_type(IMContentType.GAME_END)
                .other_uid(otherUid).refer(refer).game_id(gameId).play_uids(playUids)
                .win_uids(winUids).end_type(endType).group_id(groupId).build();
    }

    /**
     * Gson uses this to serialize and parse IMRecord through the nested GsonTypeAdapter of
     * AutoValue_IMRecord.
     */
    public static TypeAdapter<IMRecord> typeAdapter(Gson gson) {
        return new AutoValue_IMRecord.GsonTypeAdapter(gson);
    }

    /**
     * Setters are named after the properties, matching the calls in the factories above; build
     * returns the record.
     */
    public abstract static class Builder {

        public abstract Builder other_uid(long otherUid);

        public abstract Builder content_type(int contentType);

        public abstract Builder refer(int refer);

        public abstract Builder message_type(Integer messageType);

        public abstract Builder to_uid(Long uid);

        public abstract Builder message_id(String id);

        public abstract Builder group_id(Long id);

        public abstract Builder gift_id(String id);

        public abstract Builder game_id(String id);

        public abstract Builder is_forbiden(Integer isForbiden);

        public abstract Builder play_uids(List<Long> uids);

        public abstract Builder win_uids(List<Long> uids);

        public abstract Builder end_type(Integer type);

        public abstract Builder duration(Integer type);

        public abstract IMRecord build();
    }

    /**
     * Maps a source channel name to a refer code: for example "match" gives 3, "nearby" gives 2,
     * and null gives 1.
     */
    static public int getRefer(String from) {

        // Null or empty input counts as chat and returns 1 before the switch, which would throw on
        // a null string.
        if (TextUtils.isEmpty(from)) {
            return 1;
        }

        switch (from) {
            case Channel.CHAT:
                return 1;

            case Channel.MATCH:
                return 3;

            case Channel.MEET:
                return 4;

            // Any name other than chat, match or meet, unknown strings included, gets 2.
            default:
                return 2;
        }
    }
}
