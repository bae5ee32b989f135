/*
 * Holds three required strings for a feed border and gives them value semantics: the constructor
 * rejects null for each, the accessors return the stored values, and equals, hashCode and toString
 * read the same three fields in one fixed order.
 */
package com.dalvebex.model.feed;

abstract class $$AutoValue_FeedBorderInfo extends FeedBorderInfo {

    private final String color;

    private final String icon;

    private final String background_color;

    $$AutoValue_FeedBorderInfo(
            String color,
            String icon,
            String background_color) {
        // Checks run in parameter order, so if both color and icon are null the exception message
        // is "Null color".
        if (color == null) {
            throw new NullPointerException("Null color");
        }
        this.color = color;
        if (icon == null) {
            throw new NullPointerException("Null icon");
        }
        this.icon = icon;
        if (background_color == null) {
            throw new NullPointerException("Null background_color");
        }
        this.background_color = background_color;
    }

    @Override
    public String background_color() {
        return background_color;
    }

    @Override
    public String color() {
        return color;
    }

    @Override
    public String icon() {
        return icon;
    }

    @Override
    public String toString() {
        return "FeedBorderInfo{"
                + "color=" + color
                + ", "
                + "icon=" + icon
                + ", "
                + "background_color=" + background_color
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof FeedBorderInfo) {
            FeedBorderInfo that = (FeedBorderInfo) o;
            // Fields are compared with equals directly because the constructor guarantees none is
            // null, and reading through the parent type's accessors lets any FeedBorderInfo
            // subclass with equal strings match.
            return (this.color.equals(that.color()))
                    && (this.icon.equals(that.icon()))
                    && (this.background_color.equals(that.background_color()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        // Each field enters as h = h * 1000003 ^ fieldHash, with int overflow wrapping; for
        // example, the first step gives 1000003 ^ color.hashCode().
        h *= 1000003;
        h ^= this.color.hashCode();
        h *= 1000003;
        h ^= this.icon.hashCode();
        h *= 1000003;
        h ^= this.background_color.hashCode();
        return h;
    }

}
