/*
 * Holds the fourteen settings of a LiveConfig as an immutable value, with accessors, toString,
 * equals and hashCode that cover every field. The constructor enforces which references are
 * required: groupid, push, pull and audio throw NullPointerException when null, while
 * audio_groupid, log, party_room_config, room_reward and room_danmu may be absent. equals and
 * hashCode follow that split, calling methods directly on required fields and guarding the
 * nullable ones. The constructor checks therefore have to stay in step with those two methods.
 */
package com.dalvebex.model.common;

import android.support.annotation.Nullable;

abstract class $AutoValue_LiveConfig extends LiveConfig {

    private final int ndselect;
    private final String groupid;
    private final String audio_groupid;
    private final int rsport;
    private final int pisport;
    private final PushConfig push;
    private final PullConfig pull;
    private final AudioConfig audio;
    private final LogConfig log;
    private final PartyConfig party_room_config;
    private final boolean secret_room_open;
    private final boolean lucky_gift_open;
    private final LiveRewardType room_reward;
    private final LiveDanmuIcon room_danmu;

    $AutoValue_LiveConfig(
            int ndselect,
            String groupid,
            @Nullable String audio_groupid,
            int rsport,
            int pisport,
            PushConfig push,
            PullConfig pull,
            AudioConfig audio,
            @Nullable LogConfig log,
            @Nullable PartyConfig party_room_config,
            boolean secret_room_open,
            boolean lucky_gift_open,
            @Nullable LiveRewardType room_reward,
            @Nullable LiveDanmuIcon room_danmu) {
        // Primitive fields need no check, and a 0 or false from the caller is stored as given.
        this.ndselect = ndselect;
        // Each required reference is checked just before it is assigned, so the exception names
        // the first null argument in parameter order. If groupid and push are both null, the
        // message is "Null groupid".
        if (groupid == null) {
            throw new NullPointerException("Null groupid");
        }
        this.groupid = groupid;
        this.audio_groupid = audio_groupid;
        this.rsport = rsport;
        this.pisport = pisport;
        if (push == null) {
            throw new NullPointerException("Null push");
        }
        this.push = push;
        if (pull == null) {
            throw new NullPointerException("Null pull");
        }
        this.pull = pull;
        if (audio == null) {
            throw new NullPointerException("Null audio");
        }
        this.audio = audio;
        this.log = log;
        this.party_room_config = party_room_config;
        this.secret_room_open = secret_room_open;
        this.lucky_gift_open = lucky_gift_open;
        this.room_reward = room_reward;
        this.room_danmu = room_danmu;
    }

    @Override
    public int ndselect() {
        return ndselect;
    }

    @Override
    public String groupid() {
        return groupid;
    }

    @Nullable
    @Override
    public String audio_groupid() {
        return audio_groupid;
    }

    @Override
    public int rsport() {
        return rsport;
    }

    @Override
    public int pisport() {
        return pisport;
    }

    @Override
    public PushConfig push() {
        return push;
    }

    @Override
    public PullConfig pull() {
        return pull;
    }

    @Override
    public AudioConfig audio() {
        return audio;
    }

    @Nullable
    @Override
    public LogConfig log() {
        return log;
    }

    @Nullable
    @Override
    public PartyConfig party_room_config() {
        return party_room_config;
    }

    @Override
    public boolean secret_room_open() {
        return secret_room_open;
    }

    @Override
    public boolean lucky_gift_open() {
        return lucky_gift_open;
    }

    @Nullable
    @Override
    public LiveRewardType room_reward() {
        return room_reward;
    }

    @Nullable
    @Override
    public LiveDanmuIcon room_danmu() {
        return room_danmu;
    }

    @Override
    public String toString() {
        // Absent optional fields appear as the text null, as in ", log=null", because string
        // concatenation renders a null reference that way.
        return "LiveConfig{"
                + "ndselect=" + ndselect
                + ", groupid=" + groupid
                + ", audio_groupid=" + audio_groupid
                + ", rsport=" + rsport
                + ", pisport=" + pisport
                + ", push=" + push
                + ", pull=" + pull
                + ", audio=" + audio
                + ", log=" + log
                + ", party_room_config=" + party_room_config
                + ", secret_room_open=" + secret_room_open
                + ", lucky_gift_open=" + lucky_gift_open
                + ", room_reward=" + room_reward
                + ", room_danmu=" + room_danmu
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any LiveConfig can be equal to this one. Its values are read through its accessors, so
        // another subclass is compared by what those accessors return.
        if (o instanceof LiveConfig) {
            LiveConfig that = (LiveConfig) o;
            // Each nullable field matches only when both sides are null or equals returns true.
            // Required fields call equals directly because the constructor ruled out null on this
            // side.
            return (this.ndselect == that.ndselect())
                    && (this.groupid.equals(that.groupid()))
                    && ((this.audio_groupid == null) ? (that.audio_groupid() == null) : this.audio_groupid.equals(that.audio_groupid()))
                    && (this.rsport == that.rsport())
                    && (this.pisport == that.pisport())
                    && (this.push.equals(that.push()))
                    && (this.pull.equals(that.pull()))
                    && (this.audio.equals(that.audio()))
                    && ((this.log == null) ? (that.log() == null) : this.log.equals(that.log()))
                    && ((this.party_room_config == null) ? (that.party_room_config() == null) : this.party_room_config.equals(that.party_room_config()))
                    && (this.secret_room_open == that.secret_room_open())
                    && (this.lucky_gift_open == that.lucky_gift_open())
                    && ((this.room_reward == null) ? (that.room_reward() == null) : this.room_reward.equals(that.room_reward()))
                    && ((this.room_danmu == null) ? (that.room_danmu() == null) : this.room_danmu.equals(that.room_danmu()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same mixing as equals: multiply by 1000003, then XOR in the field's value. ints
        // enter as themselves and null references as 0, so objects that are equal under equals get
        // the same hash.
        int h = 1;
        h *= 1000003;
        h ^= this.ndselect;
        h *= 1000003;
        h ^= this.groupid.hashCode();
        h *= 1000003;
        h ^= (this.audio_groupid == null) ? 0 : this.audio_groupid.hashCode();
        h *= 1000003;
        h ^= this.rsport;
        h *= 1000003;
        h ^= this.pisport;
        h *= 1000003;
        h ^= this.push.hashCode();
        h *= 1000003;
        h ^= this.pull.hashCode();
        h *= 1000003;
        h ^= this.audio.hashCode();
        h *= 1000003;
        h ^= (this.log == null) ? 0 : this.log.hashCode();
        h *= 1000003;
        h ^= (this.party_room_config == null) ? 0 : this.party_room_config.hashCode();
        h *= 1000003;
        // Booleans enter as 1231 for true and 1237 for false, the same values Boolean.hashCode
        // uses, so secret_room_open and lucky_gift_open still change the hash even though they are
        // not objects.
        h ^= this.secret_room_open ? 1231 : 1237;
        h *= 1000003;
        h ^= this.lucky_gift_open ? 1231 : 1237;
        h *= 1000003;
        h ^= (this.room_reward == null) ? 0 : this.room_reward.hashCode();
        h *= 1000003;
        h ^= (this.room_danmu == null) ? 0 : this.room_danmu.hashCode();
        return h;
    }
}
