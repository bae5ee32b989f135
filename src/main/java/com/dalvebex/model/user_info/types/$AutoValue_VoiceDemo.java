package com.dalvebex.model.user_info.types;

import android.net.Uri;
import android.support.annotation.Nullable;

abstract class $AutoValue_VoiceDemo extends VoiceDemo {

    private final Uri avatar_uri;
    private final String voice_name;

    $AutoValue_VoiceDemo(
            @Nullable Uri avatar_uri,
            @Nullable String voice_name) {
        this.avatar_uri = avatar_uri;
        this.voice_name = voice_name;
    }

    @Nullable
    @Override
    public Uri avatar_uri() {
        return avatar_uri;
    }

    @Nullable
    @Override
    public String voice_name() {
        return voice_name;
    }

    @Override
    public String toString() {
        return "VoiceDemo{"
                + "avatar_uri=" + avatar_uri
                + ", voice_name=" + voice_name
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof VoiceDemo) {
            VoiceDemo that = (VoiceDemo) o;
            return (this.avatar_uri == null ? that.avatar_uri() == null : this.avatar_uri.equals(that.avatar_uri()))
                    && (this.voice_name == null ? that.voice_name() == null : this.voice_name.equals(that.voice_name()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= (avatar_uri == null) ? 0 : avatar_uri.hashCode();
        h *= 1000003;
        h ^= (voice_name == null) ? 0 : voice_name.hashCode();
        return h;
    }
}
