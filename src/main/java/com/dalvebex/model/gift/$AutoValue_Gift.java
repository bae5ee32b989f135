/*
 * Holds a gift entry with twenty-one final fields. Four are required strings (id, name, icon_url,
 * description), eight are nullable and nine are primitives. The constructor rejects a null
 * required string. toString, equals and hashCode use every field, so two gifts are equal only when
 * all twenty-one match, including each element of the multi_send list.
 */
package com.dalvebex.model.gift;

import android.support.annotation.Nullable;

import java.util.List;

abstract class $AutoValue_Gift extends Gift {

    private final String id;
    /**
     * A numeric id kept apart from the string id; both take part in equality.
     */
    private final int gift_id;
    private final String name;
    private final String icon_url;
    private final String gif_url;
    private final int coin_amount;
    private final String description;
    private final String color;
    /**
     * A boxed Boolean, so null stays distinct from false: a null hashes as 0 and false as 1237.
     */
    private final Boolean for_vip;
    private final String webp_url;
    private final String currency;
    private final String type;
    private final int rank_score;
    private final int points;
    private final int remainder;
    /**
     * The only long field; hashCode folds it down to 32 bits.
     */
    private final long expired_at;
    private final boolean activity_period;
    private final String contents;
    private final boolean is_lucky;
    /**
     * Element order and each MultiSend's times and coin_amount all count in equals and hashCode.
     */
    private final List<MultiSend> multi_send;
    private final int vip_level;

    $AutoValue_Gift(
            String id,
            int gift_id,
            String name,
            String icon_url,
            @Nullable String gif_url,
            int coin_amount,
            String description,
            @Nullable String color,
            @Nullable Boolean for_vip,
            @Nullable String webp_url,
            @Nullable String currency,
            @Nullable String type,
            int rank_score,
            int points,
            int remainder,
            long expired_at,
            boolean activity_period,
            @Nullable String contents,
            boolean is_lucky,
            @Nullable List<MultiSend> multi_send,
            int vip_level) {
        // Checks run in the order id, name, icon_url, description, so the message names the first
        // null one. gift_id and the other primitives need no check.
        if (id == null) {
            throw new NullPointerException("Null id");
        }
        this.id = id;
        this.gift_id = gift_id;
        if (name == null) {
            throw new NullPointerException("Null name");
        }
        this.name = name;
        if (icon_url == null) {
            throw new NullPointerException("Null icon_url");
        }
        this.icon_url = icon_url;
        this.gif_url = gif_url;
        this.coin_amount = coin_amount;
        if (description == null) {
            throw new NullPointerException("Null description");
        }
        this.description = description;
        this.color = color;
        this.for_vip = for_vip;
        this.webp_url = webp_url;
        this.currency = currency;
        this.type = type;
        this.rank_score = rank_score;
        this.points = points;
        this.remainder = remainder;
        this.expired_at = expired_at;
        this.activity_period = activity_period;
        this.contents = contents;
        this.is_lucky = is_lucky;
        this.multi_send = multi_send;
        this.vip_level = vip_level;
    }

    @Override
    public String id() {
        return id;
    }

    @Override
    public int gift_id() {
        return gift_id;
    }

    @Override
    public String name() {
        return name;
    }

    @Override
    public String icon_url() {
        return icon_url;
    }

    @Nullable
    @Override
    public String gif_url() {
        return gif_url;
    }

    @Override
    public int coin_amount() {
        return coin_amount;
    }

    @Override
    public String description() {
        return description;
    }

    @Nullable
    @Override
    public String color() {
        return color;
    }

    @Nullable
    @Override
    public Boolean for_vip() {
        return for_vip;
    }

    @Nullable
    @Override
    public String webp_url() {
        return webp_url;
    }

    @Nullable
    @Override
    public String currency() {
        return currency;
    }

    @Nullable
    @Override
    public String type() {
        return type;
    }

    @Override
    public int rank_score() {
        return rank_score;
    }

    @Override
    public int points() {
        return points;
    }

    @Override
    public int remainder() {
        return remainder;
    }

    @Override
    public long expired_at() {
        return expired_at;
    }

    @Override
    public boolean activity_period() {
        return activity_period;
    }

    @Nullable
    @Override
    public String contents() {
        return contents;
    }

    @Override
    public boolean is_lucky() {
        return is_lucky;
    }

    @Nullable
    @Override
    public List<MultiSend> multi_send() {
        return multi_send;
    }

    @Override
    public int vip_level() {
        return vip_level;
    }

    @Override
    public String toString() {
        // Prints every field in declaration order. The multi_send list prints through its own
        // toString, and a null prints as null.
        return "Gift{"
                + "id=" + id
                + ", gift_id=" + gift_id
                + ", name=" + name
                + ", icon_url=" + icon_url
                + ", gif_url=" + gif_url
                + ", coin_amount=" + coin_amount
                + ", description=" + description
                + ", color=" + color
                + ", for_vip=" + for_vip
                + ", webp_url=" + webp_url
                + ", currency=" + currency
                + ", type=" + type
                + ", rank_score=" + rank_score
                + ", points=" + points
                + ", remainder=" + remainder
                + ", expired_at=" + expired_at
                + ", activity_period=" + activity_period
                + ", contents=" + contents
                + ", is_lucky=" + is_lucky
                + ", multi_send=" + multi_send
                + ", vip_level=" + vip_level
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Gift) {
            Gift that = (Gift) o;
            // Compares with any Gift through its accessors. Required strings use equals,
            // primitives use ==, and nullable fields are equal when both are null or both are
            // equal by value. So a for_vip of false does not equal a null one.
            return (this.id.equals(that.id()))
                    && (this.gift_id == that.gift_id())
                    && (this.name.equals(that.name()))
                    && (this.icon_url.equals(that.icon_url()))
                    && ((this.gif_url == null) ? (that.gif_url() == null) : this.gif_url.equals(that.gif_url()))
                    && (this.coin_amount == that.coin_amount())
                    && (this.description.equals(that.description()))
                    && ((this.color == null) ? (that.color() == null) : this.color.equals(that.color()))
                    && ((this.for_vip == null) ? (that.for_vip() == null) : this.for_vip.equals(that.for_vip()))
                    && ((this.webp_url == null) ? (that.webp_url() == null) : this.webp_url.equals(that.webp_url()))
                    && ((this.currency == null) ? (that.currency() == null) : this.currency.equals(that.currency()))
                    && ((this.type == null) ? (that.type() == null) : this.type.equals(that.type()))
                    && (this.rank_score == that.rank_score())
                    && (this.points == that.points())
                    && (this.remainder == that.remainder())
                    && (this.expired_at == that.expired_at())
                    && (this.activity_period == that.activity_period())
                    && ((this.contents == null) ? (that.contents() == null) : this.contents.equals(that.contents()))
                    && (this.is_lucky == that.is_lucky())
                    && ((this.multi_send == null) ? (that.multi_send() == null) : this.multi_send.equals(that.multi_send()))
                    && (this.vip_level == that.vip_level());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1 and, for each field in declaration order, multiplies by 1000003 and then
        // XORs the field in. A null field adds 0, and int overflow wraps.
        int h = 1;
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= gift_id;
        h *= 1000003;
        h ^= name.hashCode();
        h *= 1000003;
        h ^= icon_url.hashCode();
        h *= 1000003;
        h ^= (gif_url == null) ? 0 : gif_url.hashCode();
        h *= 1000003;
        h ^= coin_amount;
        h *= 1000003;
        h ^= description.hashCode();
        h *= 1000003;
        h ^= (color == null) ? 0 : color.hashCode();
        h *= 1000003;
        h ^= (for_vip == null) ? 0 : for_vip.hashCode();
        h *= 1000003;
        h ^= (webp_url == null) ? 0 : webp_url.hashCode();
        h *= 1000003;
        h ^= (currency == null) ? 0 : currency.hashCode();
        h *= 1000003;
        h ^= (type == null) ? 0 : type.hashCode();
        h *= 1000003;
        h ^= rank_score;
        h *= 1000003;
        h ^= points;
        h *= 1000003;
        h ^= remainder;
        h *= 1000003;
        // XORs the high 32 bits into the full long, and the compound assignment keeps only the low
        // 32 bits. expired_at = 1 gives 1, and 4294967296 (1 << 32) also gives 1, because high
        // word 1 XOR low word 0 is 1.
        h ^= (expired_at >>> 32) ^ expired_at;
        h *= 1000003;
        // Booleans hash as 1231 for true and 1237 for false, the same values Boolean.hashCode
        // uses.
        h ^= activity_period ? 1231 : 1237;
        h *= 1000003;
        h ^= (contents == null) ? 0 : contents.hashCode();
        h *= 1000003;
        h ^= is_lucky ? 1231 : 1237;
        h *= 1000003;
        // List.hashCode combines each MultiSend's hash in order, so reordering the list changes
        // the gift's hash.
        h ^= (multi_send == null) ? 0 : multi_send.hashCode();
        h *= 1000003;
        h ^= vip_level;
        return h;
    }

}
