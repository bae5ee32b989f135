/*
 * Value of fourteen gift fields: id, display strings and media URLs, combo count, recipient,
 * lucky-gift entries, receive time, type, audio URL and chat text. Only gift_id is required; combo
 * and receive_at are primitives, and the other eleven may be null. equals, hashCode and toString
 * each cover all fourteen fields in declaration order, so adding a field means updating all three
 * together with the constructor.
 */
package com.dalvebex.tongzhuogame.ws.messages;

import android.support.annotation.Nullable;

import com.dalvebex.model.gift.LuckyGift;

import java.util.List;

abstract class $$AutoValue_GiftData extends GiftData {

    private final String gift_id;
    private final String gift_name;
    private final String icon_url;
    private final String description;
    /**
     * Stored as given with no range check, so zero or negative counts pass through unchanged.
     */
    private final int combo;
    private final SenderInfo to_user;
    private final String webp_url;
    /**
     * A single lucky-gift entry, alongside two nullable lists of the same type; any of the three
     * may be absent independently of the others.
     */
    private final LuckyGift lucky_gift;
    private final List<LuckyGift> multi_lucky_gift;
    private final List<LuckyGift> all_seat_lucky_gift;
    /**
     * A primitive, so absence cannot be expressed as null; whatever long the caller passes,
     * including 0, is kept.
     */
    private final long receive_at;
    private final String type;
    private final String audio_url;
    private final String chat_message;

    /**
     * Checks only gift_id for null, throwing NullPointerException with message "Null gift_id";
     * every other reference argument is accepted as null.
     */
    $$AutoValue_GiftData(
            String gift_id,
            @Nullable String gift_name,
            @Nullable String icon_url,
            @Nullable String description,
            int combo,
            @Nullable SenderInfo to_user,
            @Nullable String webp_url,
            @Nullable LuckyGift lucky_gift,
            @Nullable List<LuckyGift> multi_lucky_gift,
            @Nullable List<LuckyGift> all_seat_lucky_gift,
            long receive_at,
            @Nullable String type,
            @Nullable String audio_url,
            @Nullable String chat_message) {
        if (gift_id == null) {
            throw new NullPointerException("Null gift_id");
        }
        this.gift_id = gift_id;
        this.gift_name = gift_name;
        this.icon_url = icon_url;
        this.description = description;
        this.combo = combo;
        this.to_user = to_user;
        this.webp_url = webp_url;
        this.lucky_gift = lucky_gift;
        this.multi_lucky_gift = multi_lucky_gift;
        // Both lists are stored by reference rather than copied, so changing them after
        // construction changes later equals and hashCode results.
        this.all_seat_lucky_gift = all_seat_lucky_gift;
        this.receive_at = receive_at;
        this.type = type;
        this.audio_url = audio_url;
        this.chat_message = chat_message;
    }

    @Override
    public String gift_id() {
        return gift_id;
    }

    @Nullable
    @Override
    public String gift_name() {
        return gift_name;
    }

    @Nullable
    @Override
    public String icon_url() {
        return icon_url;
    }

    @Nullable
    @Override
    public String description() {
        return description;
    }

    @Override
    public int combo() {
        return combo;
    }

    @Nullable
    @Override
    public SenderInfo to_user() {
        // Returns the recipient as a SenderInfo, or null when none was supplied.
        return to_user;
    }

    @Nullable
    @Override
    public String webp_url() {
        return webp_url;
    }

    @Nullable
    @Override
    public LuckyGift lucky_gift() {
        return lucky_gift;
    }

    @Nullable
    @Override
    public List<LuckyGift> multi_lucky_gift() {
        return multi_lucky_gift;
    }

    @Nullable
    @Override
    public List<LuckyGift> all_seat_lucky_gift() {
        return all_seat_lucky_gift;
    }

    @Override
    public long receive_at() {
        return receive_at;
    }

    @Nullable
    @Override
    public String type() {
        return type;
    }

    @Nullable
    @Override
    public String audio_url() {
        return audio_url;
    }

    @Nullable
    @Override
    public String chat_message() {
        return chat_message;
    }

    /**
     * Null fields print as the text null, because string concatenation turns a null reference into
     * that word.
     */
    @Override
    public String toString() {
        return "GiftData{"
                + "gift_id=" + gift_id
                + ", gift_name=" + gift_name
                + ", icon_url=" + icon_url
                + ", description=" + description
                + ", combo=" + combo
                + ", to_user=" + to_user
                + ", webp_url=" + webp_url
                + ", lucky_gift=" + lucky_gift
                + ", multi_lucky_gift=" + multi_lucky_gift
                + ", all_seat_lucky_gift=" + all_seat_lucky_gift
                + ", receive_at=" + receive_at
                + ", type=" + type
                + ", audio_url=" + audio_url
                + ", chat_message=" + chat_message
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof GiftData) {
            GiftData that = (GiftData) o;
            // gift_id is compared directly because the constructor guarantees it is non-null; each
            // nullable field counts two nulls as equal and one null as unequal.
            return (this.gift_id.equals(that.gift_id()))
                    && ((this.gift_name == null) ? (that.gift_name() == null) : this.gift_name.equals(that.gift_name()))
                    && ((this.icon_url == null) ? (that.icon_url() == null) : this.icon_url.equals(that.icon_url()))
                    && ((this.description == null) ? (that.description() == null) : this.description.equals(that.description()))
                    && (this.combo == that.combo())
                    && ((this.to_user == null) ? (that.to_user() == null) : this.to_user.equals(that.to_user()))
                    && ((this.webp_url == null) ? (that.webp_url() == null) : this.webp_url.equals(that.webp_url()))
                    && ((this.lucky_gift == null) ? (that.lucky_gift() == null) : this.lucky_gift.equals(that.lucky_gift()))
                    && ((this.multi_lucky_gift == null) ? (that.multi_lucky_gift() == null) : this.multi_lucky_gift.equals(that.multi_lucky_gift()))
                    && ((this.all_seat_lucky_gift == null) ? (that.all_seat_lucky_gift() == null) : this.all_seat_lucky_gift.equals(that.all_seat_lucky_gift()))
                    && (this.receive_at == that.receive_at())
                    && ((this.type == null) ? (that.type() == null) : this.type.equals(that.type()))
                    && ((this.audio_url == null) ? (that.audio_url() == null) : this.audio_url.equals(that.audio_url()))
                    && ((this.chat_message == null) ? (that.chat_message() == null) : this.chat_message.equals(that.chat_message()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Fourteen rounds of h = (h * 1000003) ^ fieldHash in field order, with each null field
        // contributing 0.
        int h = 1;
        h *= 1000003;
        h ^= gift_id.hashCode();
        h *= 1000003;
        h ^= (gift_name == null) ? 0 : gift_name.hashCode();
        h *= 1000003;
        h ^= (icon_url == null) ? 0 : icon_url.hashCode();
        h *= 1000003;
        h ^= (description == null) ? 0 : description.hashCode();
        h *= 1000003;
        // combo is xored in unchanged, so combo 0 leaves h as just the product from the multiply
        // before it.
        h ^= combo;
        h *= 1000003;
        h ^= (to_user == null) ? 0 : to_user.hashCode();
        h *= 1000003;
        h ^= (webp_url == null) ? 0 : webp_url.hashCode();
        h *= 1000003;
        h ^= (lucky_gift == null) ? 0 : lucky_gift.hashCode();
        h *= 1000003;
        h ^= (multi_lucky_gift == null) ? 0 : multi_lucky_gift.hashCode();
        h *= 1000003;
        h ^= (all_seat_lucky_gift == null) ? 0 : all_seat_lucky_gift.hashCode();
        h *= 1000003;
        // receive_at is reduced to an int by xoring its upper and lower 32 bits; for a value from
        // 0 up to 2^32 the upper half is 0, so 1000 gives 1000.
        h ^= (int) ((receive_at >>> 32) ^ receive_at);
        h *= 1000003;
        h ^= (type == null) ? 0 : type.hashCode();
        h *= 1000003;
        h ^= (audio_url == null) ? 0 : audio_url.hashCode();
        h *= 1000003;
        h ^= (chat_message == null) ? 0 : chat_message.hashCode();
        return h;
    }

}
