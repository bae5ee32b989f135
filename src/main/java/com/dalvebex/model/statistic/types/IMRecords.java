/*
 * Accumulates chat statistics for one conversation, keyed by a peer uid or a group id, together
 * with a source string, a duration and counters for games and for sent and received text, image
 * and voice messages. create and createWithGroup start a record with duration and every counter at
 * zero. Each plus method and bindDuration returns a new instance with one value changed and does
 * not modify the receiver, so callers must keep the returned object. typeAdapter exposes Gson
 * serialization, and builder allows direct construction.
 */
package com.dalvebex.model.statistic.types;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class IMRecords {

    /**
     * create sets this and leaves group_id null, while createWithGroup does the reverse, so each
     * factory sets exactly one of the two ids.
     */
    @Nullable
    public abstract Long with_uid();

    @Nullable
    public abstract Long group_id();

    /**
     * Zero from both factories until bindDuration replaces it.
     */
    public abstract int duration();

    @Nullable
    public abstract String from();

    public abstract int double_game_count();

    public abstract int single_game_count();

    public abstract int send_txt_count();

    public abstract int send_image_count();

    public abstract int send_voice_count();

    public abstract int receive_txt_count();

    public abstract int receive_image_count();

    public abstract int receive_voice_count();

    /**
     * Replaces the duration rather than adding to it. The AutoValue_IMRecords constructor takes
     * from before duration, and every call in this class follows that order, so keep it when
     * adding a field.
     */
    public IMRecords bindDuration(int duration) {
        return new AutoValue_IMRecords(with_uid(), group_id(), from(), duration, double_game_count(),
                single_game_count(), send_txt_count(), send_image_count(), send_voice_count(),
                receive_txt_count(), receive_image_count(), receive_voice_count());
    }

    /**
     * Each plus method copies every field and adds one to a single counter: a record with
     * double_game_count 2 yields a new one with 3. At Integer.MAX_VALUE the int addition wraps to
     * a negative number.
     */
    public IMRecords plusDoubleGameCount() {
        return new AutoValue_IMRecords(with_uid(), group_id(), from(), duration(), double_game_count() + 1,
                single_game_count(), send_txt_count(), send_image_count(), send_voice_count(),
                receive_txt_count(), receive_image_count(), receive_voice_count());
    }

    public IMRecords plusSingleGameCount() {
        return new AutoValue_IMRecords(with_uid(), group_id(), from(), duration(), double_game_count(),
                single_game_count() + 1, send_txt_count(), send_image_count(), send_voice_count(),
                receive_txt_count(), receive_image_count(), receive_voice_count());
    }

    public IMRecords plusSendTxtCount() {
        return new AutoValue_IMRecords(with_uid(), group_id(), from(), duration(), double_game_count(),
                single_game_count(), send_txt_count() + 1, send_image_count(), send_voice_count(),
                receive_txt_count(), receive_image_count(), receive_voice_count());
    }

    public IMRecords plusSendImageCount() {
        return new AutoValue_IMRecords(with_uid(), group_id(), from(), duration(), double_game_count(),
                single_game_count(), send_txt_count(), send_image_count() + 1, send_voice_count(),
                receive_txt_count(), receive_image_count(), receive_voice_count());
    }

    public IMRecords plusSendVoiceCount() {
        return new AutoValue_IMRecords(with_uid(), group_id(), from(), duration(), double_game_count(),
                single_game_count(), send_txt_count(), send_image_count(), send_voice_count() + 1,
                receive_txt_count(), receive_image_count(), receive_voice_count());
    }

    public IMRecords plusReceiveTxtCount() {
        return new AutoValue_IMRecords(with_uid(), group_id(), from(), duration(), double_game_count(),
                single_game_count(), send_txt_count(), send_image_count(), send_voice_count(),
                receive_txt_count() + 1, receive_image_count(), receive_voice_count());
    }

    public IMRecords plusReceiveImageCount() {
        return new AutoValue_IMRecords(with_uid(), group_id(), from(), duration(), double_game_count(),
                single_game_count(), send_txt_count(), send_image_count(), send_voice_count(),
                receive_txt_count(), receive_image_count() + 1, receive_voice_count());
    }

    public IMRecords plusReceiveVoiceCount() {
        return new AutoValue_IMRecords(with_uid(), group_id(), from(), duration(), double_game_count(),
                single_game_count(), send_txt_count(), send_image_count(), send_voice_count(),
                receive_txt_count(), receive_image_count(), receive_voice_count() + 1);
    }

    /**
     * Starts a peer record: group_id is null, and the nine zeros set duration and all eight
     * counters.
     */
    public static IMRecords create(long withUid, String from) {
        return new AutoValue_IMRecords(withUid, null, from, 0, 0, 0, 0, 0, 0, 0, 0, 0);
    }

    /**
     * Group variant: with_uid is null, and groupId is boxed into group_id.
     */
    public static IMRecords createWithGroup(long groupId, String from) {
        return new AutoValue_IMRecords(null, groupId, from, 0, 0, 0, 0, 0, 0, 0, 0, 0);
    }

    public static TypeAdapter<IMRecords> typeAdapter(Gson gson) {
        return new AutoValue_IMRecords.GsonTypeAdapter(gson);
    }

    /**
     * Builder for setting every field directly instead of starting from the zeroed factories.
     */
    public static Builder builder() {
        return new $AutoValue_IMRecords.Builder();
    }

    public abstract static class Builder {

        public abstract Builder with_uid(Long uid);

        public abstract Builder group_id(Long groupId);

        public abstract Builder duration(int duration);

        public abstract Builder from(String from);

        public abstract Builder double_game_count(int count);

        public abstract Builder single_game_count(int count);

        public abstract Builder send_txt_count(int count);

        public abstract Builder send_image_count(int count);

        public abstract Builder send_voice_count(int count);

        public abstract Builder receive_txt_count(int count);

        public abstract Builder receive_image_count(int count);

        public abstract Builder receive_voice_count(int count);

        public abstract IMRecords build();
    }
}
