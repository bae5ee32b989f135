/*
 * Holds one feed entry as an immutable value: an id, an optional first picture URL, required
 * content text, an optional type and an optional voice card. It meets the FeedItem.FeedItemValue
 * getters by returning the stored fields. Equality, hashing and the text form are all built over
 * the same five fields.
 */
package com.dalvebex.tongzhuogame.ui.feed;

import android.support.annotation.Nullable;

import com.dalvebex.model.feed.VoiceCardInfo;

abstract class BaseFeedItemValue extends FeedItem.FeedItemValue {
    private final long id;
    private final String firstPicUrl;
    private final String content;
    private final String type;
    private final VoiceCardInfo songCard;

    BaseFeedItemValue(
            long id,
            @Nullable String  firstPicUrl,
            String content,
            @Nullable String  type,
            @Nullable VoiceCardInfo  songCard) {
        this.id = id;
        this.firstPicUrl = firstPicUrl;
        // content is the only field rejected when null, because equals and hashCode call methods
        // on it without a null check.
        if (content == null) {
            throw new NullPointerException("Null content");
        }
        this.content = content;
        this.type = type;
        this.songCard = songCard;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Nullable
    @Override
    public String getFirstPicUrl() {
        return firstPicUrl;
    }

    @Override
    public long getId() {
        return id;
    }

    @Nullable
    @Override
    public VoiceCardInfo getSongCard() {
        return songCard;
    }

    @Nullable
    @Override
    public String getType() {
        return type;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Equality compares against any FeedItemValue through its getters, so an instance of
        // another implementation holding the same five values also compares equal.
        if (o instanceof FeedItem.FeedItemValue) {
            FeedItem.FeedItemValue that = (FeedItem.FeedItemValue) o;
            return (this.id == that.getId())
                    && ((this.firstPicUrl == null) ? (that.getFirstPicUrl() == null) : this.firstPicUrl.equals(that.getFirstPicUrl()))
                    && (this.content.equals(that.getContent()))
                    && ((this.type == null) ? (that.getType() == null) : this.type.equals(that.getType()))
                    && ((this.songCard == null) ? (that.getSongCard() == null) : this.songCard.equals(that.getSongCard()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // For each field in turn, the running value is multiplied by 1000003 and the field's hash
        // is XORed in, with 0 for a null field, so the result depends on field order.
        int h = 1;
        h *= 1000003;
        // Folds the 64-bit id into 32 bits by XORing its high and low halves; for example, id 5
        // gives 5 because the high half is zero.
        h ^= (int) ((this.id >>> 32) ^ this.id);
        h *= 1000003;
        h ^= (this.firstPicUrl == null) ? 0 : this.firstPicUrl.hashCode();
        h *= 1000003;
        h ^= this.content.hashCode();
        h *= 1000003;
        h ^= (this.type == null) ? 0 : this.type.hashCode();
        h *= 1000003;
        h ^= (this.songCard == null) ? 0 : this.songCard.hashCode();
        return h;
    }

    @Override
    public String toString() {
        // Null optional fields print as the word null, since string concatenation is used.
        return "Feed{"
                + "id=" + id + ", "
                + "first_pic_url=" + firstPicUrl + ", "
                + "content=" + content + ", "
                + "type=" + type + ", "
                + "song_card=" + songCard
                + "}";
    }
}
