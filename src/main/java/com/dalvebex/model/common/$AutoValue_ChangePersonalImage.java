package com.dalvebex.model.common;

import android.support.annotation.Nullable;

abstract class $AutoValue_ChangePersonalImage extends ChangePersonalImage {

    private final String m_image_id;
    private final String m_animation;

    $AutoValue_ChangePersonalImage(
            String m_image_id,
            @Nullable String m_animation) {
        if (m_image_id == null) {
            throw new NullPointerException("Null m_image_id");
        }
        this.m_image_id = m_image_id;
        this.m_animation = m_animation;
    }

    @Override
    public String m_image_id() {
        return m_image_id;
    }

    @Nullable
    @Override
    public String m_animation() {
        return m_animation;
    }

    @Override
    public String toString() {
        return "ChangePersonalImage{"
                + "m_image_id=" + m_image_id + ", "
                + "m_animation=" + m_animation
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ChangePersonalImage) {
            ChangePersonalImage that = (ChangePersonalImage) o;
            return (this.m_image_id.equals(that.m_image_id()))
                    && ((this.m_animation == null) ? (that.m_animation() == null) : this.m_animation.equals(that.m_animation()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= m_image_id.hashCode();
        h *= 1000003;
        h ^= (m_animation == null) ? 0 : m_animation.hashCode();
        return h;
    }

}
