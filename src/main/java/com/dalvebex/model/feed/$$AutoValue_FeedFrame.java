/*
 * Carries a feed frame's eight values: id, color, banner and icon must be non-null, name and
 * description may be null, and the two ints are stored as passed with no range check. The
 * constructor validates and assigns, the accessors return the stored values, and toString lists
 * every field in declaration order.
 */
package com.dalvebex.model.feed;

import android.support.annotation.Nullable;

abstract class $$AutoValue_FeedFrame extends FeedFrame {

    private final String id;

    private final String name;

    private final String color;

    private final String banner;

    private final String icon;

    private final String description;

    private final int coin_amount;

    private final int vip_level;

    $$AutoValue_FeedFrame(
            String id,
            @Nullable String name,
            String color,
            String banner,
            String icon,
            @Nullable String description,
            int coin_amount,
            int vip_level) {
        // Required strings are checked in parameter order, so if both id and color are null the
        // message is "Null id".
        if (id == null) {
            throw new NullPointerException("Null id");
        }
        this.id = id;
        // name is stored without a check, so callers of name() and description() must handle null,
        // as the @Nullable on those accessors states.
        this.name = name;
        if (color == null) {
            throw new NullPointerException("Null color");
        }
        this.color = color;
        if (banner == null) {
            throw new NullPointerException("Null banner");
        }
        this.banner = banner;
        if (icon == null) {
            throw new NullPointerException("Null icon");
        }
        this.icon = icon;
        this.description = description;
        // Any int is accepted here, negative values and zero included, since neither count is
        // validated.
        this.coin_amount = coin_amount;
        this.vip_level = vip_level;
    }

    @Override
    public String id() {
        return id;
    }

    @Nullable
    @Override
    public String name() {
        return name;
    }

    @Override
    public String color() {
        return color;
    }

    @Override
    public String banner() {
        return banner;
    }

    @Override
    public String icon() {
        return icon;
    }

    @Nullable
    @Override
    public String description() {
        return description;
    }

    @Override
    public int coin_amount() {
        return coin_amount;
    }

    @Override
    public int vip_level() {
        return vip_level;
    }

    @Override
    public String toString() {
        // A null name or description prints as the word null through string concatenation, for
        // example "name=null".
        return "FeedFrame{"
                + "id=" + id
                + ", "
                + "name=" + name
                + ", "
                + "color=" + color
                + ", "
                + "banner=" + banner
                + ", "
                + "icon=" + icon
                + ", "
                + "description=" + description
                + ", "
                + "coin_amount=" + coin_amount
                + ", "
                + "vip_level=" + vip_level
                + "}";
    }

}
