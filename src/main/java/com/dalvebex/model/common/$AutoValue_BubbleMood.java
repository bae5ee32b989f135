package com.dalvebex.model.common;

import java.util.List;

abstract class $AutoValue_BubbleMood extends BubbleMood {

    private final String mood_id;
    private final String icon_url;
    private final List<String> reason;
    private final String name;
    private final String color;

    $AutoValue_BubbleMood(
            String mood_id,
            String icon_url,
            List<String> reason,
            String name,
            String color) {
        if (mood_id == null) {
            throw new NullPointerException("Null mood_id");
        }
        this.mood_id = mood_id;
        if (icon_url == null) {
            throw new NullPointerException("Null icon_url");
        }
        this.icon_url = icon_url;
        if (reason == null) {
            throw new NullPointerException("Null reason");
        }
        this.reason = reason;
        if (name == null) {
            throw new NullPointerException("Null name");
        }
        this.name = name;
        if (color == null) {
            throw new NullPointerException("Null color");
        }
        this.color = color;
    }

    @Override
    public String mood_id() {
        return mood_id;
    }

    @Override
    public String icon_url() {
        return icon_url;
    }

    @Override
    public List<String> reason() {
        return reason;
    }

    @Override
    public String name() {
        return name;
    }

    @Override
    public String color() {
        return color;
    }

    @Override
    public String toString() {
        return "BubbleMood{"
                + "mood_id=" + mood_id + ", "
                + "icon_url=" + icon_url + ", "
                + "reason=" + reason + ", "
                + "name=" + name + ", "
                + "color=" + color
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof BubbleMood) {
            BubbleMood that = (BubbleMood) o;
            return (this.mood_id.equals(that.mood_id()))
                    && (this.icon_url.equals(that.icon_url()))
                    && (this.reason.equals(that.reason()))
                    && (this.name.equals(that.name()))
                    && (this.color.equals(that.color()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= mood_id.hashCode();
        h *= 1000003;
        h ^= icon_url.hashCode();
        h *= 1000003;
        h ^= reason.hashCode();
        h *= 1000003;
        h ^= name.hashCode();
        h *= 1000003;
        h ^= color.hashCode();
        return h;
    }

}
