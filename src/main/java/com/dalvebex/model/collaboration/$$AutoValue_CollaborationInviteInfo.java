package com.dalvebex.model.collaboration;

import android.support.annotation.Nullable;

abstract class $$AutoValue_CollaborationInviteInfo extends CollaborationInviteInfo {

    private final long collaboration_id;
    private final String game_id;
    private final String room_id;
    private final String game_name;
    private final int left_time;
    private final String server_url;

    $$AutoValue_CollaborationInviteInfo(
            long collaboration_id,
            @Nullable String game_id,
            @Nullable String room_id,
            @Nullable String game_name,
            int left_time,
            @Nullable String server_url) {
        this.collaboration_id = collaboration_id;
        this.game_id = game_id;
        this.room_id = room_id;
        this.game_name = game_name;
        this.left_time = left_time;
        this.server_url = server_url;
    }

    @Override
    public long collaboration_id() {
        return collaboration_id;
    }

    @Nullable
    @Override
    public String game_id() {
        return game_id;
    }

    @Nullable
    @Override
    public String room_id() {
        return room_id;
    }

    @Nullable
    @Override
    public String game_name() {
        return game_name;
    }

    @Override
    public int left_time() {
        return left_time;
    }

    @Nullable
    @Override
    public String server_url() {
        return server_url;
    }

    @Override
    public String toString() {
        return "CollaborationInviteInfo{"
                + "collaboration_id=" + collaboration_id + ", "
                + "game_id=" + game_id + ", "
                + "room_id=" + room_id + ", "
                + "game_name=" + game_name + ", "
                + "left_time=" + left_time + ", "
                + "server_url=" + server_url
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof CollaborationInviteInfo) {
            CollaborationInviteInfo that = (CollaborationInviteInfo) o;
            return (this.collaboration_id == that.collaboration_id())
                    && ((this.game_id == null) ? (that.game_id() == null) : this.game_id.equals(that.game_id()))
                    && ((this.room_id == null) ? (that.room_id() == null) : this.room_id.equals(that.room_id()))
                    && ((this.game_name == null) ? (that.game_name() == null) : this.game_name.equals(that.game_name()))
                    && (this.left_time == that.left_time())
                    && ((this.server_url == null) ? (that.server_url() == null) : this.server_url.equals(that.server_url()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= (int) ((collaboration_id >>> 32) ^ collaboration_id);
        h *= 1000003;
        h ^= (game_id == null) ? 0 : game_id.hashCode();
        h *= 1000003;
        h ^= (room_id == null) ? 0 : room_id.hashCode();
        h *= 1000003;
        h ^= (game_name == null) ? 0 : game_name.hashCode();
        h *= 1000003;
        h ^= left_time;
        h *= 1000003;
        h ^= (server_url == null) ? 0 : server_url.hashCode();
        return h;
    }

    static final class Builder extends CollaborationInviteInfo.Builder {
        private Long collaboration_id;
        private String game_id;
        private String room_id;
        private String game_name;
        private Integer left_time;
        private String server_url;

        Builder() {
        }

        @Override
        public CollaborationInviteInfo.Builder collaboration_id(long collaboration_id) {
            this.collaboration_id = collaboration_id;
            return this;
        }

        @Override
        public CollaborationInviteInfo.Builder game_id(String game_id) {
            this.game_id = game_id;
            return this;
        }

        @Override
        public CollaborationInviteInfo.Builder room_id(String room_id) {
            this.room_id = room_id;
            return this;
        }

        @Override
        public CollaborationInviteInfo.Builder game_name(String game_name) {
            this.game_name = game_name;
            return this;
        }

        @Override
        public CollaborationInviteInfo.Builder left_time(int left_time) {
            this.left_time = left_time;
            return this;
        }

        @Override
        public CollaborationInviteInfo.Builder server_url(String server_url) {
            this.server_url = server_url;
            return this;
        }

        @Override
        public CollaborationInviteInfo build() {
            String missing = "";
            if (this.collaboration_id == null) {
                missing += " collaboration_id";
            }
            if (this.left_time == null) {
                missing += " left_time";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_CollaborationInviteInfo(
                    this.collaboration_id,
                    this.game_id,
                    this.room_id,
                    this.game_name,
                    this.left_time,
                    this.server_url);
        }
    }

}
