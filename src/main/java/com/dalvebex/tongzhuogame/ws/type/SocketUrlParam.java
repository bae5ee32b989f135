/*
 * Immutable AutoValue value holding the parameters for one websocket session. Every static factory
 * starts from builder(), which presets the primitive fields, then sets the user id and token from
 * a Self, a caller-supplied socket_type, and only the fields its session kind needs, and calls
 * build(). Fields a factory leaves alone keep the builder defaults or stay null. SocketUtils picks
 * the factory and the socket_type value and hands the result to WebSocketService.newInstance.
 */
package com.dalvebex.tongzhuogame.ws.type;

import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.dalvebex.model.user_info.types.Self;

/*
 * 连接socket.io server
 * host:port/
 * 匹配斗地主 {"uid": <uid>, "token": "<token>","socket_type":6}
 * 匹配人 gender voice_chat target_gender   {"uid":<uid>, "token":"<token>", "gender":1,"voice_chat":1,
 * "target_gender": 1, "target_age_min":27, "target_age_max":77}
 * 匹配游戏 {"uid":<uid>, "token":"<token>", "game_id": 'huoshaolian'}
 **/

@AutoValue
public abstract class SocketUrlParam implements Parcelable {
    /**
     * uid, token and socket_type are the only required properties that builder() does not preset,
     * so every factory must set all three; leaving one unset makes the AutoValue build() throw
     * IllegalStateException.
     */
    @NonNull
    public abstract long uid();

    @NonNull
    public abstract String token();

    /**
     * Null unless the factory copies the user's gender; the factories that do so cast the int from
     * Self to long and box it.
     */
    @Nullable
    public abstract Long gender();

    /**
     * voice_chat, target_gender and the two target ages are changed only by
     * createMatchSelectPeople; every other kind sends the builder() defaults 0, 3, 0 and 99.
     */
    public abstract int voice_chat();

    public abstract int target_gender();

    public abstract int target_age_min();

    public abstract int target_age_max();

    /**
     * Set only by createMatchDouDiZhu; every other kind sends the builder() default of 0.
     */
    public abstract int score();

    @Nullable
    public abstract Long lat();

    @Nullable
    public abstract Long lon();

    /**
     * Set by createMatchGame and by both createAgainGame overloads; null for the other kinds.
     */
    @Nullable
    public abstract String game_id();

    @NonNull
    public abstract int socket_type();

    /**
     * Set by the battle sync, challenge, battle, chat and movie chat factories; null elsewhere.
     */
    @Nullable
    public abstract String domain();

    /**
     * room_id, is_publisher and recommend_uid default to 0, false and 0 from builder(); only the
     * chat factories change them.
     */
    public abstract long room_id();

    public abstract boolean is_publisher();

    public abstract long recommend_uid();

    /**
     * createChat passes the caller's value through, while createMovieChat always fixes it to
     * "movie".
     */
    @Nullable
    public abstract String which_door();

    @Nullable
    public abstract String competition_id();

    /**
     * The two createAgainGame overloads fill either with_uid or the two with_ai fields, never
     * both, so the other side stays null.
     */
    @Nullable
    public abstract Long with_uid();

    @Nullable
    public abstract String with_ai_username();

    @Nullable
    public abstract String with_ai_avatar_url();

    /**
     * The primitive withUid is boxed into the nullable Long, so this overload always sends a
     * with_uid, and both with_ai fields stay null.
     */
    public static SocketUrlParam createAgainGame(Self self, String gameId, long withUid, int socketType) {
        return builder()
                .socket_type(socketType)
                .uid(self.uid())
                .token(self.token())
                .gender((long) self.gender())
                .game_id(gameId)
                .with_uid(withUid)
                .build();
    }

    /**
     * createDanmu, createStreet and createMatchGameDanmu set exactly the same fields, so only the
     * socketType argument tells their sessions apart.
     */
    public static SocketUrlParam createDanmu(Self self, int socketType) {
        return builder()
                .socket_type(socketType)
                .uid(self.uid())
                .token(self.token())
                .build();
    }

    public static SocketUrlParam createStreet(Self self, int socketType) {
        return builder()
                .socket_type(socketType)
                .uid(self.uid())
                .token(self.token())
                .build();
    }

    public static SocketUrlParam createMatchDouDiZhu(Self self, int score, int socketType) {
        return builder()
                .score(score)
                .socket_type(socketType)
                .uid(self.uid())
                .token(self.token())
                .build();
    }

    /**
     * Sends the same identity and gender as createMatchSelectPeople but keeps the default
     * targeting: voice_chat 0, target_gender 3, ages 0 to 99.
     */
    public static SocketUrlParam createMatchPeople(Self self, int socketType) {
        return builder()
                .socket_type(socketType)
                .uid(self.uid())
                .token(self.token())
                .gender((long) self.gender())
                .build();
    }

    /**
     * The arguments are forwarded unchecked; for example, targetAgeMin 27 and targetAgeMax 77
     * replace the 0 and 99 defaults as given, with no range or order check.
     */
    public static SocketUrlParam createMatchSelectPeople(Self self, int socketType, int voiceChat, int targetGender, int targetAgeMin, int targetAgeMax) {
        return builder()
                .socket_type(socketType)
                .uid(self.uid())
                .token(self.token())
                .gender((long) self.gender())
                .voice_chat(voiceChat)
                .target_gender(targetGender)
                .target_age_min(targetAgeMin)
                .target_age_max(targetAgeMax)
                .build();
    }

    public static SocketUrlParam createMatchGame(Self self, String gameId, int socketType) {
        return builder()
                .socket_type(socketType)
                .uid(self.uid())
                .token(self.token())
                .gender((long) self.gender())
                .game_id(gameId)
                .build();
    }

    /**
     * createBattleSync and createMatchGameChallege fill identical fields; only the socketType
     * passed by the caller differs.
     */
    public static SocketUrlParam createBattleSync(Self self, String domain, int socketType) {
        return builder()
                .socket_type(socketType)
                .uid(self.uid())
                .token(self.token())
                .domain(domain)
                .build();
    }

    public static SocketUrlParam createMatchGameChallege(Self self, String domain, int socketType) {
        return builder()
                .socket_type(socketType)
                .uid(self.uid())
                .token(self.token())
                .domain(domain)
                .build();
    }

    public static SocketUrlParam createMatchBattle(Self self, String domain, String competition_id, int socketType) {
        return builder()
                .socket_type(socketType)
                .uid(self.uid())
                .token(self.token())
                .domain(domain)
                .competition_id(competition_id)
                .build();
    }

    public static SocketUrlParam createMatchGameDanmu(Self self, int socketType) {
        return builder()
                .socket_type(socketType)
                .uid(self.uid())
                .token(self.token())
                .build();
    }

    /**
     * This overload leaves with_uid null and sends the two with_ai values as given.
     */
    public static SocketUrlParam createAgainGame(Self self, String gameId, String with_ai_username, String with_ai_avatar_url, int socketType) {
        return builder()
                .socket_type(socketType)
                .uid(self.uid())
                .token(self.token())
                .gender((long) self.gender())
                .game_id(gameId)
                .with_ai_avatar_url(with_ai_avatar_url)
                .with_ai_username(with_ai_username)
                .build();
    }

    /**
     * Every chat-specific field comes from the caller; is_publisher and recommend_uid overwrite
     * the builder() defaults.
     */
    public static SocketUrlParam createChat(Self self, String domain, long room_id, int socketType, boolean is_publisher, String which_door, long recommend_uid) {
        return builder()
                .uid(self.uid())
                .token(self.token())
                .socket_type(socketType)
                .room_id(room_id)
                .domain(domain)
                .is_publisher(is_publisher)
                .which_door(which_door)
                .recommend_uid(recommend_uid)
                .build();
    }

    /**
     * recommend_uid is not set here, so it keeps the builder() default of 0.
     */
    public static SocketUrlParam createMovieChat(Self self, String domain, long room_id, int socketType) {
        return builder()
                .uid(self.uid())
                .token(self.token())
                .socket_type(socketType)
                .room_id(room_id)
                .domain(domain)
                .which_door("movie")
                .is_publisher(false)
                .build();
    }

    /**
     * Private, so every instance comes from a factory. It presets the primitive properties because
     * AutoValue gives them no implicit default and build() would throw if one were missing; this
     * lets each factory set only what its kind needs.
     */
    private static Builder builder() {
        return new AutoValue_SocketUrlParam.Builder()
                .voice_chat(0)
                .target_age_min(0)
                .target_gender(3)
                .target_age_max(99)
                .score(0)
                .room_id(0)
                .is_publisher(false)
                .recommend_uid(0);
    }

    /**
     * Each setter returns the builder so calls chain. Calling a setter again keeps the last value,
     * which is how the factories override the builder() defaults.
     */
    @AutoValue.Builder
    public static abstract class Builder {
        public abstract Builder uid(long uid);

        public abstract Builder token(String token);

        public abstract Builder gender(Long gender);

        public abstract Builder voice_chat(int voiceChat);

        public abstract Builder target_gender(int targetGender);

        public abstract Builder target_age_min(int targetAgeMin);

        public abstract Builder target_age_max(int targetAgeMax);

        public abstract Builder score(int score);

        public abstract Builder lat(Long lat);

        public abstract Builder lon(Long lon);

        public abstract Builder game_id(String gameId);

        public abstract Builder socket_type(int socketType);

        public abstract Builder domain(String domain);

        public abstract Builder room_id(long roomId);

        public abstract Builder is_publisher(boolean isPublisher);

        public abstract Builder which_door(String whichDoor);

        public abstract Builder recommend_uid(long recommendUid);

        public abstract Builder competition_id(String competitionId);

        public abstract Builder with_uid(Long withUid);

        public abstract Builder with_ai_username(String withAiUsername);

        public abstract Builder with_ai_avatar_url(String withAiAvatarUrl);

        public abstract SocketUrlParam build();
    }
}
