package com.dalvebex.model.common;

import android.support.annotation.Nullable;

abstract class $AutoValue_SwapPersonalImageAnim extends SwapPersonalImageAnim {

    private final String m_anim;
    private final String t_anim;

    $AutoValue_SwapPersonalImageAnim(
            @Nullable String m_anim,
            @Nullable String t_anim) {
        this.m_anim = m_anim;
        this.t_anim = t_anim;
    }

    @Nullable
    @Override
    public String m_anim() {
        return m_anim;
    }

    @Nullable
    @Override
    public String t_anim() {
        return t_anim;
    }

    @Override
    public String toString() {
        return "SwapPersonalImageAnim{"
                + "m_anim=" + m_anim + ", "
                + "t_anim=" + t_anim
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof SwapPersonalImageAnim) {
            SwapPersonalImageAnim that = (SwapPersonalImageAnim) o;
            return ((this.m_anim == null) ? (that.m_anim() == null) : this.m_anim.equals(that.m_anim()))
                    && ((this.t_anim == null) ? (that.t_anim() == null) : this.t_anim.equals(that.t_anim()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= (m_anim == null) ? 0 : m_anim.hashCode();
        h *= 1000003;
        h ^= (t_anim == null) ? 0 : t_anim.hashCode();
        return h;
    }

}
