/*
 * Holds one play target: which room (srid, or the older numeric rid), which users, which slot and
 * mode, and the per-stream URL and pzb_data lists. The static isValid and isValidAfterRefined
 * checks read the fields directly, and isValidAfterRefined runs isValid as one of its steps.
 * getKeySafely gives a stable identity string, using the stored key if present and otherwise
 * building one from mode, srid, slot, diffnum and from_uid. isSamePlayTarget compares a chosen
 * subset of fields, not all of them.
 */
package com.ixnefen.pi_iroom.data;

import com.ixnefen.pi_iroom.utils.TextUtils;

import java.util.List;
import java.util.Locale;

public class PlayTarget {

    @Deprecated
    private long rid;

    /**
     * String room id; getSrid falls back to rid only when this is null or empty.
     */
    private String srid;

    private String from_uid;
    private String to_uid;
    private int slot;
    //差异号
    private int diffnum;
    private int mode;
    private int push_tcs_mode;
    private List<String> url;
    private List<String> pzb_data;
    private String link_extra_params;
    private boolean force_start;
    private int play_stream_mode;

    private String enc_pzb_data;
    private String enc_url;

    private String link_pzb_data;
    private String link_url;

    //可用于构造唯一标识playtarget的key
    public static final String KEY_SEPARATOR = "#$";

    /**
     * Explicit identity key; when null, getKeySafely builds one from the fields instead.
     */
    private String key;
    public int getDiffnum() {
        return diffnum;
    }

    public void setDiffnum(int diffnum) {
        this.diffnum = diffnum;
    }

    public int getPlay_stream_mode() {
        return play_stream_mode;
    }

    public void setPlay_stream_mode(int play_stream_mode) {
        this.play_stream_mode = play_stream_mode;
    }


    public String getEnc_pzb_data() {
        return enc_pzb_data;
    }

    public void setEnc_pzb_data(String enc_pzb_data) {
        this.enc_pzb_data = enc_pzb_data;
    }

    public String getEnc_url() {
        return enc_url;
    }

    public void setEnc_url(String enc_url) {
        this.enc_url = enc_url;
    }

    public String getLink_pzb_data() {
        return link_pzb_data;
    }

    public void setLink_pzb_data(String link_pzb_data) {
        this.link_pzb_data = link_pzb_data;
    }

    public String getLink_url() {
        return link_url;
    }

    public void setLink_url(String link_url) {
        this.link_url = link_url;
    }

    @Deprecated
    public long getRid() {
        return rid;
    }

    @Deprecated
    public void setRid(long rid) {
        this.rid = rid;
    }

    /**
     * Falls back to the deprecated rid only when srid is empty; for example, srid null and rid 42
     * gives "42", and rid 0 or negative gives "".
     */
    public String getSrid() {
        return !TextUtils.isEmpty(srid) ? srid : (rid > 0 ? String.valueOf(rid) : "");
    }

    public void setSrid(String srid) {
        this.srid = srid;
    }

    public String getFrom_uid() {
        return from_uid;
    }

    public void setFrom_uid(String from_uid) {
        this.from_uid = from_uid;
    }

    public String getTo_uid() {
        return to_uid;
    }

    public void setTo_uid(String to_uid) {
        this.to_uid = to_uid;
    }

    public int getSlot() {
        return slot;
    }

    public void setSlot(int slot) {
        this.slot = slot;
    }

    public int getPush_tcs_mode() {
        return push_tcs_mode;
    }

    public void setPush_tcs_mode(int push_tcs_mode) {
        this.push_tcs_mode = push_tcs_mode;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public List<String> getUrl() {
        return url;
    }

    public void setUrl(List<String> url) {
        this.url = url;
    }

    public List<String> getPzb_data() {
        return pzb_data;
    }

    public void setPzb_data(List<String> pzb_data) {
        this.pzb_data = pzb_data;
    }

    public boolean isForce_start() {
        return force_start;
    }

    public void setForce_start(boolean force_start) {
        this.force_start = force_start;
    }

    public String getLink_extra_params() {
        return link_extra_params;
    }

    public void setLink_extra_params(String link_extra_params) {
        this.link_extra_params = link_extra_params;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    //保证能拿到key， 没有则按play#$mode#$srid#$slot#$diffnum#$from_uid#$default#$default格式拼接
    public String getKeySafely() {
        // With key null, mode 1, srid "42", slot 3, diffnum 0 and from_uid "u1", this yields
        // "play#$1#$42#$3#$0#$u1#$default#$default"; a null from_uid is formatted as the text
        // "null".
        return getKey() == null ?
                String.format(Locale.ENGLISH, "%s%s%d%s%s%s%d%s%d%s%s%s%s%s%s", "play"
                        , KEY_SEPARATOR, getMode(), KEY_SEPARATOR, getSrid(), KEY_SEPARATOR,
                        getSlot(), KEY_SEPARATOR, getDiffnum(), KEY_SEPARATOR, getFrom_uid(),
                        KEY_SEPARATOR,"default", KEY_SEPARATOR, "default") : getKey();
    }

    /**
     * playTarget must be non-null, since its fields are read directly; uid is the caller's user id
     * that to_uid must match in modes 1 and 2.
     */
    public static boolean isValid(PlayTarget playTarget, String uid) {
        boolean valid = true;
        switch (playTarget.mode) {
            case 1:
            case 2:
                // Modes 1 and 2 need a slot in 0..8 inclusive and a to_uid equal to uid.
                valid = playTarget.slot >= 0 && playTarget.slot <= 8
                        && TextUtils.equals(playTarget.to_uid, uid);
                break;
            case 0:
                // Mode 0 needs the same slot range, but no to_uid and a non-empty from_uid.
                valid = playTarget.slot >= 0 && playTarget.slot <= 8
                        && TextUtils.isEmpty(playTarget.to_uid) && !TextUtils.isEmpty(playTarget.from_uid);
                break;
            default:
                // Any other mode value is rejected.
                valid = false;
        }
        return valid;
    }

    public static boolean isValidAfterRefined(PlayTarget playTarget, String uid) {
        // url and pzb_data must both exist and be parallel lists of equal size, or the index check
        // below is meaningless.
        if (playTarget.url == null || playTarget.pzb_data == null
                || playTarget.url.size() != playTarget.pzb_data.size()) {
            return false;
        }

        // play_stream_mode is a 1-based index into both lists, and the URL it selects must be
        // non-empty; for example, with two URLs, mode 2 checks url.get(1), while mode 0 or 3
        // fails.
        return isValid(playTarget, uid) && 1 <= playTarget.play_stream_mode
                && playTarget.play_stream_mode <= playTarget.url.size()
                && playTarget.play_stream_mode <= playTarget.pzb_data.size()
                && !TextUtils.isEmpty(playTarget.url.get(playTarget.play_stream_mode - 1));
    }

    @Override
    public String toString() {
        return "PlayTarget{" +
                "key=" + key +
                ", rid=" + rid +
                ", srid=" + srid +
                ", from_uid='" + from_uid + '\'' +
                ", to_uid='" + to_uid + '\'' +
                ", slot=" + slot +
                ", diffnum=" + diffnum +
                ", mode=" + mode +
                ", push_tcs_mode=" + push_tcs_mode +
                ", url=" + url +
                ", pzb_data=" + pzb_data +
                ", link_extra_params='" + link_extra_params + '\'' +
                ", force_start=" + force_start +
                ", play_stream_mode=" + play_stream_mode +
                ", enc_pzb_data='" + enc_pzb_data + '\'' +
                ", enc_url='" + enc_url + '\'' +
                ", link_pzb_data='" + link_pzb_data + '\'' +
                ", link_url='" + link_url + '\'' +
                '}';
    }

    @Override
    public int hashCode() {
        int result = (int) (rid ^ (rid >>> 32));
        result = 31 * result + (from_uid != null ? from_uid.hashCode() : 0);
        result = 31 * result + (to_uid != null ? to_uid.hashCode() : 0);
        result = 31 * result + slot;
        result = 31 * result + (diffnum ^ (diffnum >>> 32));
        result = 31 * result + mode;
        result = 31 * result + push_tcs_mode;
        result = 31 * result + (url != null ? url.hashCode() : 0);
        result = 31 * result + (pzb_data != null ? pzb_data.hashCode() : 0);
        result = 31 * result + (link_extra_params != null ? link_extra_params.hashCode() : 0);
        result = 31 * result + (force_start ? 1 : 0);
        result = 31 * result + play_stream_mode;
        result = 31* result + (srid != null ? srid.hashCode() : 0);
        result = 31* result + (enc_pzb_data != null ? enc_pzb_data.hashCode() : 0);
        result = 31* result + (enc_url != null ? enc_url.hashCode() : 0);
        result = 31* result + (link_pzb_data != null ? link_pzb_data.hashCode() : 0);
        result = 31* result + (link_url != null ? link_url.hashCode() : 0);
        return result;
    }

    public boolean isSamePlayTarget(PlayTarget another) {
        if (this == another) {
            return true;
        }
        // Uses the raw srid field, not the getSrid fallback, so a target with only rid 42 and one
        // with only srid "42" differ. pzb_data, force_start, key and the enc_/link_ string fields
        // are not compared. another must be non-null unless it is this same object.
        return rid == another.rid
                && TextUtils.equals(srid, another.srid)
                && slot == another.slot
                && diffnum == another.diffnum
                && mode == another.mode
                && push_tcs_mode == another.push_tcs_mode
                && play_stream_mode == another.play_stream_mode
                && (from_uid != null ? from_uid.equals(another.from_uid) : another.from_uid == null)
                && (to_uid != null ? to_uid.equals(another.to_uid) : another.to_uid == null)
                && (url != null ? url.equals(another.url) : another.url == null)
                && (link_extra_params != null ?
                link_extra_params.equals(another.link_extra_params) : another.link_extra_params == null);
    }
}
