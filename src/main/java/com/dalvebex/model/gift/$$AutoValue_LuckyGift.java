/*
 * Holds a lucky gift record. gift_id, gift_name, amount, level and icon_url are required, while
 * webp_url, to_user and audio_url may be null. The constructor enforces this when the object is
 * made, and toString, equals and hashCode all come from the eight stored fields. Only the three
 * optional fields get null-aware handling. Two instances are equal exactly when all eight values
 * match.
 */
package com.dalvebex.model.gift;

import android.support.annotation.Nullable;

import com.dalvebex.model.user_info.types.BasicUser;

abstract class $$AutoValue_LuckyGift extends LuckyGift {

    private final String gift_id;
    private final String gift_name;
    private final int amount;
    private final int level;
    private final String icon_url;
    private final String webp_url;
    private final BasicUser to_user;
    private final String audio_url;

    $$AutoValue_LuckyGift(
            String gift_id,
            String gift_name,
            int amount,
            int level,
            String icon_url,
            @Nullable String webp_url,
            @Nullable BasicUser to_user,
            @Nullable String audio_url) {
        // Checks run in parameter order, so with several nulls the exception names the first:
        // gift_id, then gift_name, then icon_url. amount and level are primitives and need no
        // check.
        if (gift_id == null) {
            throw new NullPointerException("Null gift_id");
        }
        this.gift_id = gift_id;
        if (gift_name == null) {
            throw new NullPointerException("Null gift_name");
        }
        this.gift_name = gift_name;
        this.amount = amount;
        this.level = level;
        if (icon_url == null) {
            throw new NullPointerException("Null icon_url");
        }
        this.icon_url = icon_url;
        // Optional fields are stored unchecked, and null is a valid value for each.
        this.webp_url = webp_url;
        this.to_user = to_user;
        this.audio_url = audio_url;
    }

    @Override
    public String gift_id() {
        return gift_id;
    }

    @Override
    public String gift_name() {
        return gift_name;
    }

    @Override
    public int amount() {
        return amount;
    }

    @Override
    public int level() {
        return level;
    }

    @Override
    public String icon_url() {
        return icon_url;
    }

    @Nullable
    @Override
    public String webp_url() {
        return webp_url;
    }

    @Nullable
    @Override
    public BasicUser to_user() {
        return to_user;
    }

    @Nullable
    @Override
    public String audio_url() {
        return audio_url;
    }

    @Override
    public String toString() {
        // A null optional field prints as the word null.
        return "LuckyGift{"
                + "gift_id=" + gift_id
                + ", gift_name=" + gift_name
                + ", amount=" + amount
                + ", level=" + level
                + ", icon_url=" + icon_url
                + ", webp_url=" + webp_url
                + ", to_user=" + to_user
                + ", audio_url=" + audio_url
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any LuckyGift and reads the other side through its accessors. An optional field
        // counts as equal when both sides are null.
        if (o instanceof LuckyGift) {
            LuckyGift that = (LuckyGift) o;
            return (this.gift_id.equals(that.gift_id()))
                    && (this.gift_name.equals(that.gift_name()))
                    && (this.amount == that.amount())
                    && (this.level == that.level())
                    && (this.icon_url.equals(that.icon_url()))
                    && ((this.webp_url == null) ? (that.webp_url() == null) : this.webp_url.equals(that.webp_url()))
                    && ((this.to_user == null) ? (that.to_user() == null) : this.to_user.equals(that.to_user()))
                    && ((this.audio_url == null) ? (that.audio_url() == null) : this.audio_url.equals(that.audio_url()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field is mixed in by multiplying by 1000003 and then XORing, so gift_id enters as
        // 1000003 ^ gift_id.hashCode(). A null optional field adds 0, and amount and level are
        // XORed in directly.
        int h = 1;
        h *= 1000003;
        h ^= gift_id.hashCode();
        h *= 1000003;
        h ^= gift_name.hashCode();
        h *= 1000003;
        h ^= amount;
        h *= 1000003;
        h ^= level;
        h *= 1000003;
        h ^= icon_url.hashCode();
        h *= 1000003;
        h ^= (webp_url == null) ? 0 : webp_url.hashCode();
        h *= 1000003;
        h ^= (to_user == null) ? 0 : to_user.hashCode();
        h *= 1000003;
        h ^= (audio_url == null) ? 0 : audio_url.hashCode();
        return h;
    }

}
