/*
 * Holds one immutable voice card record and gives it value semantics. Of the nine fields, content
 * is the only reference value the constructor insists on. tag, name, singer, content_type_text and
 * song_card_voice_text may be null, and id, content_type and status are primitives. equals,
 * hashCode and toString each walk all nine fields in declaration order. The null-safe branches in
 * equals match the zero that hashCode substitutes for a null field, so two cards that are both
 * missing the same optional strings stay equal and hash alike.
 */
package com.dalvebex.model.feed;

import android.support.annotation.Nullable;

abstract class $$AutoValue_VoiceCardInfo extends VoiceCardInfo {

    private final long id;
    private final String tag;
    private final int content_type;
    private final String content;
    private final String name;
    private final String singer;
    private final int status;
    private final String content_type_text;
    private final String song_card_voice_text;

    $$AutoValue_VoiceCardInfo(
            long id,
            @Nullable String tag,
            int content_type,
            String content,
            @Nullable String name,
            @Nullable String singer,
            int status,
            @Nullable String content_type_text,
            @Nullable String song_card_voice_text) {

        this.id = id;
        this.tag = tag;
        this.content_type = content_type;
        // A null content fails here with a NullPointerException, before any of the remaining
        // fields are assigned. This is why equals and hashCode can call content.equals and
        // content.hashCode without a null check.
        if (content == null) {
            throw new NullPointerException("Null content");
        }
        this.content = content;
        this.name = name;
        this.singer = singer;
        this.status = status;
        this.content_type_text = content_type_text;
        this.song_card_voice_text = song_card_voice_text;
    }

    @Override
    public long id() {
        return id;
    }

    @Nullable
    @Override
    public String tag() {
        return tag;
    }

    @Override
    public int content_type() {
        return content_type;
    }

    @Override
    public String content() {
        return content;
    }

    @Nullable
    @Override
    public String name() {
        return name;
    }

    @Nullable
    @Override
    public String singer() {
        return singer;
    }

    @Override
    public int status() {
        return status;
    }

    @Nullable
    @Override
    public String content_type_text() {
        return content_type_text;
    }

    @Nullable
    @Override
    public String song_card_voice_text() {
        return song_card_voice_text;
    }

    @Override
    public String toString() {
        // Absent optional strings appear as the text "null", so a card with no singer prints
        // "singer=null" rather than omitting the entry.
        return "VoiceCardInfo{"
                + "id=" + id + ", "
                + "tag=" + tag + ", "
                + "content_type=" + content_type + ", "
                + "content=" + content + ", "
                + "name=" + name + ", "
                + "singer=" + singer + ", "
                + "status=" + status + ", "
                + "content_type_text=" + content_type_text + ", "
                + "song_card_voice_text=" + song_card_voice_text
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any VoiceCardInfo is accepted and read through its accessors, so equality depends only
        // on the nine values and not on which subclass holds them. Anything else, including null,
        // falls through to false.
        if (o instanceof VoiceCardInfo) {
            VoiceCardInfo that = (VoiceCardInfo) o;
            // The conditions short-circuit from left to right, so a differing id ends the
            // comparison before any string is examined. Each nullable string is equal only when
            // both sides are null or both hold equal text.
            return (this.id == that.id())
                    && ((this.tag == null) ? (that.tag() == null) : this.tag.equals(that.tag()))
                    && (this.content_type == that.content_type())
                    && (this.content.equals(that.content()))
                    && ((this.name == null) ? (that.name() == null) : this.name.equals(that.name()))
                    && ((this.singer == null) ? (that.singer() == null) : this.singer.equals(that.singer()))
                    && (this.status == that.status())
                    && ((this.content_type_text == null) ? (that.content_type_text() == null) : this.content_type_text.equals(that.content_type_text()))
                    && ((this.song_card_voice_text == null) ? (that.song_card_voice_text() == null) : this.song_card_voice_text.equals(that.song_card_voice_text()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starting at 1, h is multiplied by 1000003 before each field is xored in, and the int
        // overflow wraps silently. Because of that multiply, the same values in a different field
        // order give a different hash.
        int h = 1;
        h *= 1000003;
        // id is reduced to 32 bits by xoring its upper half into its lower half. For example, id
        // 4294967297 (upper 1, lower 1) contributes 0.
        h ^= (this.id >>> 32) ^ this.id;
        h *= 1000003;
        h ^= (tag == null) ? 0 : this.tag.hashCode();
        h *= 1000003;
        // Int fields are xored in unchanged, so a content_type of 0 leaves h as it was after the
        // multiply.
        h ^= this.content_type;
        h *= 1000003;
        h ^= this.content.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : this.name.hashCode();
        h *= 1000003;
        h ^= (singer == null) ? 0 : this.singer.hashCode();
        h *= 1000003;
        h ^= this.status;
        h *= 1000003;
        h ^= (content_type_text == null) ? 0 : this.content_type_text.hashCode();
        h *= 1000003;
        h ^= (song_card_voice_text == null) ? 0 : this.song_card_voice_text.hashCode();
        return h;
    }

}
