/*
 * Holds one fixed record of type Self. The constructor takes 49 values in a set order, rejects a
 * null id or username, and stores each value in a final field. Each accessor override returns its
 * stored field unchanged, with no computation or defaulting. toString, equals and hashCode each
 * walk the same 49 fields in the same declaration order, so the three stay in step. Any field
 * added or removed must change the constructor, its accessor and all three methods together. Lists
 * and other objects are kept by reference, not copied.
 */
package com.dalvebex.model.user_info.types;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.dalvebex.model.achievement.types.AchievementInfo;

import java.util.List;

import org.threeten.bp.ZonedDateTime;

/**
 * Declared abstract, so an instance exists only through a subclass that passes every value to this
 * package-private constructor. Each accessor it overrides from Self is a plain field read.
 */
abstract class $$AutoValue_Self extends Self {

    /**
     * Primitive fields such as this one cannot be null, so the caller must pass an explicit value.
     * equals compares them with == and hashCode mixes them in directly.
     */
    private final long uid;
    /**
     * Required field: the constructor throws before assignment if it is null. That is why equals
     * and hashCode call its methods without a null guard.
     */
    private final String id;
    private final String username;
    /**
     * Plain int, compared with == and XORed into the hash as is. No range check is made on it.
     */
    private final int gender;
    private final String country;
    private final String province;
    private final String city;
    private final String avatar_url;
    private final String signature;
    /**
     * Compared with ZonedDateTime.equals, which checks the local date-time, the offset and the
     * zone. The same instant stored with two different zones therefore makes two objects unequal.
     */
    private final ZonedDateTime birthday;
    /**
     * Compared and hashed through this type's own equals and hashCode, so equality of the whole
     * object depends on how that type defines them.
     */
    private final DbLocation latest_location;
    private final String voice_url;
    private final String achievement_level;
    /**
     * Boxed rather than primitive, so null is a distinct third state. equals treats null as equal
     * only to null. hashCode maps null to 0, Boolean.TRUE to 1231 and Boolean.FALSE to 1237.
     */
    private final Boolean is_follower;
    /**
     * Also boxed. A null level stays null rather than becoming 0, so a caller must check it before
     * unboxing or a NullPointerException follows.
     */
    private final Integer level;
    private final String pendant_decoration_url;
    private final String background_decoration_url;
    private final String pendant_static_decoration_url;
    private final String pendant_decoration_small_url;
    private final String phone;
    private final String formatted_phone;
    private final String im_password;
    private final String token;
    private final String mac_key;
    private final String wxpay_account;
    private final String weixin_id;
    private final String alipay_account;
    private final String alipay_real_name;
    private final boolean is_new;
    private final Boolean need_verify;
    private final Boolean restricted;
    /**
     * The list reference is stored exactly as passed, without a copy. Changing that list
     * afterwards changes what the accessor returns and what equals and hashCode compute for the
     * object already built.
     */
    private final List<String> feature_images;
    private final List<AchievementInfo> achievements;
    /**
     * Long fields are folded into the hash by XORing their high and low 32-bit halves.
     */
    private final long room_live_id;
    private final String pretty_id;
    private final boolean is_ban;
    private final boolean is_cancel;
    private final boolean is_official;
    private final String meet_avatar_url;
    private final long meet_rank_score;
    private final String meet_dresssing_screen;
    private final String marriage;
    private final List<String> username_effect;
    private final boolean username_cool;
    private final boolean username_gold;
    private final FamilyData family;
    private final List<AiUserInfo> ai_list;
    private final boolean is_ai;
    private final AiUserInfo ai_info;

    /**
     * Parameter order matches field order exactly. Many neighbours share a type (runs of String,
     * boolean and long), so a swapped argument at a call site still compiles. Call sites must be
     * kept aligned by position.
     */
    $$AutoValue_Self(
            final long uid,
            final String id,
            final String username,
            final int gender,
            @Nullable final String country,
            @Nullable final String province,
            @Nullable final String city,
            @Nullable final String avatar_url,
            @Nullable final String signature,
            @Nullable final ZonedDateTime birthday,
            @Nullable final DbLocation latest_location,
            @Nullable final String voice_url,
            @Nullable final String achievement_level,
            @Nullable final Boolean is_follower,
            @Nullable final Integer level,
            @Nullable final String pendant_decoration_url,
            @Nullable final String background_decoration_url,
            @Nullable final String pendant_static_decoration_url,
            @Nullable final String pendant_decoration_small_url,
            @Nullable final String phone,
            @Nullable final String formatted_phone,
            @Nullable final String im_password,
            @Nullable final String token,
            @Nullable final String mac_key,
            @Nullable final String wxpay_account,
            @Nullable final String weixin_id,
            @Nullable final String alipay_account,
            @Nullable final String alipay_real_name,
            final boolean is_new,
            @Nullable final Boolean need_verify,
            @Nullable final Boolean restricted,
            @Nullable final List<String> feature_images,
            @Nullable final List<AchievementInfo> achievements,
            final long room_live_id,
            @Nullable final String pretty_id,
            final boolean is_ban,
            final boolean is_cancel,
            final boolean is_official,
            @Nullable final String meet_avatar_url,
            final long meet_rank_score,
            @Nullable final String meet_dresssing_screen,
            @Nullable final String marriage,
            @Nullable final List<String> username_effect,
            final boolean username_cool,
            final boolean username_gold,
            @Nullable final FamilyData family,
            @Nullable final List<AiUserInfo> ai_list,
            final boolean is_ai,
            @Nullable final AiUserInfo ai_info) {
        // uid is stored before the null checks. If a check throws, the partly filled object is
        // never returned, so this order has no visible effect.
        this.uid = uid;
        // id and username are the only parameters checked. Every @Nullable parameter is stored as
        // given, null included.
        if (id == null) {
            // The message names the field, for example "Null id", so a failed construction points
            // at the missing argument.
            throw new NullPointerException("Null id");
        }
        this.id = id;
        if (username == null) {
            throw new NullPointerException("Null username");
        }
        this.username = username;
        this.gender = gender;
        this.country = country;
        this.province = province;
        this.city = city;
        this.avatar_url = avatar_url;
        this.signature = signature;
        this.birthday = birthday;
        this.latest_location = latest_location;
        this.voice_url = voice_url;
        this.achievement_level = achievement_level;
        this.is_follower = is_follower;
        this.level = level;
        this.pendant_decoration_url = pendant_decoration_url;
        this.background_decoration_url = background_decoration_url;
        this.pendant_static_decoration_url = pendant_static_decoration_url;
        this.pendant_decoration_small_url = pendant_decoration_small_url;
        this.phone = phone;
        this.formatted_phone = formatted_phone;
        this.im_password = im_password;
        this.token = token;
        this.mac_key = mac_key;
        this.wxpay_account = wxpay_account;
        this.weixin_id = weixin_id;
        this.alipay_account = alipay_account;
        this.alipay_real_name = alipay_real_name;
        this.is_new = is_new;
        this.need_verify = need_verify;
        this.restricted = restricted;
        // No copy is made here. An empty list and null stay distinct: equals on an empty list
        // against null yields false, so the two objects are unequal.
        this.feature_images = feature_images;
        this.achievements = achievements;
        this.room_live_id = room_live_id;
        this.pretty_id = pretty_id;
        this.is_ban = is_ban;
        this.is_cancel = is_cancel;
        this.is_official = is_official;
        this.meet_avatar_url = meet_avatar_url;
        this.meet_rank_score = meet_rank_score;
        this.meet_dresssing_screen = meet_dresssing_screen;
        this.marriage = marriage;
        this.username_effect = username_effect;
        this.username_cool = username_cool;
        this.username_gold = username_gold;
        this.family = family;
        this.ai_list = ai_list;
        this.is_ai = is_ai;
        this.ai_info = ai_info;
    }

    /**
     * Accessors return the field directly, so every call yields the same reference. Nullable ones
     * return null when null was passed in.
     */
    @Override
    public long uid() {
        return uid;
    }

    @Override
    @NonNull
    public String id() {
        return id;
    }

    @Override
    @NonNull
    public String username() {
        return username;
    }

    @Override
    public int gender() {
        return gender;
    }

    @Nullable
    @Override
    public String country() {
        return country;
    }

    @Nullable
    @Override
    public String province() {
        return province;
    }

    @Nullable
    @Override
    public String city() {
        return city;
    }

    @Nullable
    @Override
    public String avatar_url() {
        return avatar_url;
    }

    @Nullable
    @Override
    public String signature() {
        return signature;
    }

    @Nullable
    @Override
    public ZonedDateTime birthday() {
        return birthday;
    }

    @Nullable
    @Override
    public DbLocation latest_location() {
        return latest_location;
    }

    @Nullable
    @Override
    public String voice_url() {
        return voice_url;
    }

    @Nullable
    @Override
    public String achievement_level() {
        return achievement_level;
    }

    /**
     * Returns the boxed value, which may be null. Unboxing it in a condition without a null test
     * throws.
     */
    @Nullable
    @Override
    public Boolean is_follower() {
        return is_follower;
    }

    @Nullable
    @Override
    public Integer level() {
        return level;
    }

    @Nullable
    @Override
    public String pendant_decoration_url() {
        return pendant_decoration_url;
    }

    @Nullable
    @Override
    public String background_decoration_url() {
        return background_decoration_url;
    }

    @Nullable
    @Override
    public String pendant_static_decoration_url() {
        return pendant_static_decoration_url;
    }

    @Nullable
    @Override
    public String pendant_decoration_small_url() {
        return pendant_decoration_small_url;
    }

    @Nullable
    @Override
    public String phone() {
        return phone;
    }

    @Nullable
    @Override
    public String formatted_phone() {
        return formatted_phone;
    }

    @Nullable
    @Override
    public String im_password() {
        return im_password;
    }

    @Nullable
    @Override
    public String token() {
        return token;
    }

    @Nullable
    @Override
    public String mac_key() {
        return mac_key;
    }

    @Nullable
    @Override
    public String wxpay_account() {
        return wxpay_account;
    }

    @Nullable
    @Override
    public String weixin_id() {
        return weixin_id;
    }

    @Nullable
    @Override
    public String alipay_account() {
        return alipay_account;
    }

    @Nullable
    @Override
    public String alipay_real_name() {
        return alipay_real_name;
    }

    @Override
    public boolean is_new() {
        return is_new;
    }

    @Nullable
    @Override
    public Boolean need_verify() {
        return need_verify;
    }

    @Nullable
    @Override
    public Boolean restricted() {
        return restricted;
    }

    /**
     * Returns the same list instance the constructor received. A caller that changes it also
     * changes this object's equality and hash.
     */
    @Nullable
    @Override
    public List<String> feature_images() {
        return feature_images;
    }

    @Nullable
    @Override
    public List<AchievementInfo> achievements() {
        return achievements;
    }

    @Override
    public long room_live_id() {
        return room_live_id;
    }

    @Nullable
    @Override
    public String pretty_id() {
        return pretty_id;
    }

    @Override
    public boolean is_ban() {
        return is_ban;
    }

    @Override
    public boolean is_cancel() {
        return is_cancel;
    }

    @Override
    public boolean is_official() {
        return is_official;
    }

    @Nullable
    @Override
    public String meet_avatar_url() {
        return meet_avatar_url;
    }

    @Override
    public long meet_rank_score() {
        return meet_rank_score;
    }

    @Nullable
    @Override
    public String meet_dresssing_screen() {
        return meet_dresssing_screen;
    }

    @Nullable
    @Override
    public String marriage() {
        return marriage;
    }

    @Nullable
    @Override
    public List<String> username_effect() {
        return username_effect;
    }

    @Override
    public boolean username_cool() {
        return username_cool;
    }

    @Override
    public boolean username_gold() {
        return username_gold;
    }

    @Nullable
    @Override
    public FamilyData family() {
        return family;
    }

    @Nullable
    @Override
    public List<AiUserInfo> ai_list() {
        return ai_list;
    }

    @Override
    public boolean is_ai() {
        return is_ai;
    }

    @Nullable
    @Override
    public AiUserInfo ai_info() {
        return ai_info;
    }

    /**
     * Builds the text by concatenation in field order, in the form "Self{uid=..., id=..., ...}".
     * Null fields print as the word null, and lists and nested objects print through their own
     * toString. For example, a uid of 7 and an id of "a" give a result that starts with
     * "Self{uid=7, id=a, ".
     */
    @Override
    public String toString() {
        return "Self{"
                + "uid=" + uid + ", "
                + "id=" + id + ", "
                + "username=" + username + ", "
                + "gender=" + gender + ", "
                + "country=" + country + ", "
                + "province=" + province + ", "
                + "city=" + city + ", "
                + "avatar_url=" + avatar_url + ", "
                + "signature=" + signature + ", "
                + "birthday=" + birthday + ", "
                + "latest_location=" + latest_location + ", "
                + "voice_url=" + voice_url + ", "
                + "achievement_level=" + achievement_level + ", "
                + "is_follower=" + is_follower + ", "
                + "level=" + level + ", "
                + "pendant_decoration_url=" + pendant_decoration_url + ", "
                + "background_decoration_url=" + background_decoration_url + ", "
                + "pendant_static_decoration_url=" + pendant_static_decoration_url + ", "
                + "pendant_decoration_small_url=" + pendant_decoration_small_url + ", "
                + "phone=" + phone + ", "
                + "formatted_phone=" + formatted_phone + ", "
                + "im_password=" + im_password + ", "
                + "token=" + token + ", "
                + "mac_key=" + mac_key + ", "
                + "wxpay_account=" + wxpay_account + ", "
                + "weixin_id=" + weixin_id + ", "
                + "alipay_account=" + alipay_account + ", "
                + "alipay_real_name=" + alipay_real_name + ", "
                + "is_new=" + is_new + ", "
                + "need_verify=" + need_verify + ", "
                + "restricted=" + restricted + ", "
                + "feature_images=" + feature_images + ", "
                + "achievements=" + achievements + ", "
                + "room_live_id=" + room_live_id + ", "
                + "pretty_id=" + pretty_id + ", "
                + "is_ban=" + is_ban + ", "
                + "is_cancel=" + is_cancel + ", "
                + "is_official=" + is_official + ", "
                + "meet_avatar_url=" + meet_avatar_url + ", "
                + "meet_rank_score=" + meet_rank_score + ", "
                + "meet_dresssing_screen=" + meet_dresssing_screen + ", "
                + "marriage=" + marriage + ", "
                + "username_effect=" + username_effect + ", "
                + "username_cool=" + username_cool + ", "
                + "username_gold=" + username_gold + ", "
                + "family=" + family + ", "
                + "ai_list=" + ai_list + ", "
                + "is_ai=" + is_ai + ", "
                + "ai_info=" + ai_info
                + "}";
    }

    /**
     * Equality is by value over all 49 fields, not by identity or by uid alone.
     */
    @Override
    public boolean equals(Object o) {
        // Same-instance shortcut that skips the field-by-field walk.
        if (o == this) {
            return true;
        }
        // Accepts any Self, not only this class, and reads the other side through its accessors.
        // Another Self implementation returning the same values therefore compares equal. A null
        // argument fails instanceof and falls through to false.
        if (o instanceof Self) {
            Self that = (Self) o;
            // Fields are compared in declaration order, and && stops at the first mismatch.
            // Primitives use ==. id and username call equals directly because they are never null.
            // Each nullable field uses the rule "null equals only null, otherwise equals()". For
            // example, if this.country is null and that.country() is "X", the ternary yields false
            // and the rest is skipped.
            return (this.uid == that.uid())
                    && (this.id.equals(that.id()))
                    && (this.username.equals(that.username()))
                    && (this.gender == that.gender())
                    && ((this.country == null) ? (that.country() == null) : this.country.equals(that.country()))
                    && ((this.province == null) ? (that.province() == null) : this.province.equals(that.province()))
                    && ((this.city == null) ? (that.city() == null) : this.city.equals(that.city()))
                    && ((this.avatar_url == null) ? (that.avatar_url() == null) : this.avatar_url.equals(that.avatar_url()))
                    && ((this.signature == null) ? (that.signature() == null) : this.signature.equals(that.signature()))
                    && ((this.birthday == null) ? (that.birthday() == null) : this.birthday.equals(that.birthday()))
                    && ((this.latest_location == null) ? (that.latest_location() == null) : this.latest_location.equals(that.latest_location()))
                    && ((this.voice_url == null) ? (that.voice_url() == null) : this.voice_url.equals(that.voice_url()))
                    && ((this.achievement_level == null) ? (that.achievement_level() == null) : this.achievement_level.equals(that.achievement_level()))
                    && ((this.is_follower == null) ? (that.is_follower() == null) : this.is_follower.equals(that.is_follower()))
                    && ((this.level == null) ? (that.level() == null) : this.level.equals(that.level()))
                    && ((this.pendant_decoration_url == null) ? (that.pendant_decoration_url() == null) : this.pendant_decoration_url.equals(that.pendant_decoration_url()))
                    && ((this.background_decoration_url == null) ? (that.background_decoration_url() == null) : this.background_decoration_url.equals(that.background_decoration_url()))
                    && ((this.pendant_static_decoration_url == null) ? (that.pendant_static_decoration_url() == null) : this.pendant_static_decoration_url.equals(that.pendant_static_decoration_url()))
                    && ((this.pendant_decoration_small_url == null) ? (that.pendant_decoration_small_url() == null) : this.pendant_decoration_small_url.equals(that.pendant_decoration_small_url()))
                    && ((this.phone == null) ? (that.phone() == null) : this.phone.equals(that.phone()))
                    && ((this.formatted_phone == null) ? (that.formatted_phone() == null) : this.formatted_phone.equals(that.formatted_phone()))
                    && ((this.im_password == null) ? (that.im_password() == null) : this.im_password.equals(that.im_password()))
                    && ((this.token == null) ? (that.token() == null) : this.token.equals(that.token()))
                    && ((this.mac_key == null) ? (that.mac_key() == null) : this.mac_key.equals(that.mac_key()))
                    && ((this.wxpay_account == null) ? (that.wxpay_account() == null) : this.wxpay_account.equals(that.wxpay_account()))
                    && ((this.weixin_id == null) ? (that.weixin_id() == null) : this.weixin_id.equals(that.weixin_id()))
                    && ((this.alipay_account == null) ? (that.alipay_account() == null) : this.alipay_account.equals(that.alipay_account()))
                    && ((this.alipay_real_name == null) ? (that.alipay_real_name() == null) : this.alipay_real_name.equals(that.alipay_real_name()))
                    && (this.is_new == that.is_new())
                    && ((this.need_verify == null) ? (that.need_verify() == null) : this.need_verify.equals(that.need_verify()))
                    && ((this.restricted == null) ? (that.restricted() == null) : this.restricted.equals(that.restricted()))
                    && ((this.feature_images == null) ? (that.feature_images() == null) : this.feature_images.equals(that.feature_images()))
                    && ((this.achievements == null) ? (that.achievements() == null) : this.achievements.equals(that.achievements()))
                    && (this.room_live_id == that.room_live_id())
                    && ((this.pretty_id == null) ? (that.pretty_id() == null) : this.pretty_id.equals(that.pretty_id()))
                    && (this.is_ban == that.is_ban())
                    && (this.is_cancel == that.is_cancel())
                    && (this.is_official == that.is_official())
                    && ((this.meet_avatar_url == null) ? (that.meet_avatar_url() == null) : this.meet_avatar_url.equals(that.meet_avatar_url()))
                    && (this.meet_rank_score == that.meet_rank_score())
                    && ((this.meet_dresssing_screen == null) ? (that.meet_dresssing_screen() == null) : this.meet_dresssing_screen.equals(that.meet_dresssing_screen()))
                    && ((this.marriage == null) ? (that.marriage() == null) : this.marriage.equals(that.marriage()))
                    && ((this.username_effect == null) ? (that.username_effect() == null) : this.username_effect.equals(that.username_effect()))
                    && (this.username_cool == that.username_cool())
                    && (this.username_gold == that.username_gold())
                    && ((this.family == null) ? (that.family() == null) : this.family.equals(that.family()))
                    && ((this.ai_list == null) ? (that.ai_list() == null) : this.ai_list.equals(that.ai_list()))
                    && (this.is_ai == that.is_ai())
                    && ((this.ai_info == null) ? (that.ai_info() == null) : this.ai_info.equals(that.ai_info()));
        }
        // Reached for null or for any object that is not a Self.
        return false;
    }

    /**
     * Must agree with equals. Equal objects have the same 49 field values, and every field is
     * mixed in here in the same order, so equal objects always produce the same hash.
     */
    @Override
    public int hashCode() {
        // Starts at 1, then for each field multiplies by 1000003 and XORs in that field's hash.
        // The multiply moves earlier contributions, so field order matters, and int overflow
        // simply wraps.
        int h = 1;
        // First step: 1 * 1000003 = 1000003, and uid's folded value is XORed into that.
        h *= 1000003;
        // Folds the 64-bit value into 32 bits. For uid = 0x100000002, the high half is 1, and 1
        // XOR the value gives 0x100000003. The int cast keeps the low 32 bits, which is 3. This is
        // the same scheme Long.hashCode uses.
        h ^= (int) ((this.uid >>> 32) ^ this.uid);
        h *= 1000003;
        // No null guard is needed, since the constructor guarantees id and username are non-null.
        h ^= this.id.hashCode();
        h *= 1000003;
        h ^= this.username.hashCode();
        h *= 1000003;
        // int fields need no folding and are XORed in directly.
        h ^= this.gender;
        h *= 1000003;
        // A null field contributes 0, which matches equals, where null equals only null.
        h ^= (this.country == null) ? 0 : this.country.hashCode();
        h *= 1000003;
        h ^= (this.province == null) ? 0 : this.province.hashCode();
        h *= 1000003;
        h ^= (this.city == null) ? 0 : this.city.hashCode();
        h *= 1000003;
        h ^= (this.avatar_url == null) ? 0 : this.avatar_url.hashCode();
        h *= 1000003;
        h ^= (this.signature == null) ? 0 : this.signature.hashCode();
        h *= 1000003;
        h ^= (this.birthday == null) ? 0 : this.birthday.hashCode();
        h *= 1000003;
        h ^= (this.latest_location == null) ? 0 : this.latest_location.hashCode();
        h *= 1000003;
        h ^= (this.voice_url == null) ? 0 : this.voice_url.hashCode();
        h *= 1000003;
        h ^= (this.achievement_level == null) ? 0 : this.achievement_level.hashCode();
        h *= 1000003;
        // A boxed flag that is non-null hashes through Boolean.hashCode, giving 1231 or 1237; only
        // null contributes 0.
        h ^= (this.is_follower == null) ? 0 : this.is_follower.hashCode();
        h *= 1000003;
        h ^= (this.level == null) ? 0 : this.level.hashCode();
        h *= 1000003;
        h ^= (this.pendant_decoration_url == null) ? 0 : this.pendant_decoration_url.hashCode();
        h *= 1000003;
        h ^= (this.background_decoration_url == null) ? 0 : this.background_decoration_url.hashCode();
        h *= 1000003;
        h ^= (this.pendant_static_decoration_url == null) ? 0 : this.pendant_static_decoration_url.hashCode();
        h *= 1000003;
        h ^= (this.pendant_decoration_small_url == null) ? 0 : this.pendant_decoration_small_url.hashCode();
        h *= 1000003;
        h ^= (this.phone == null) ? 0 : this.phone.hashCode();
        h *= 1000003;
        h ^= (this.formatted_phone == null) ? 0 : this.formatted_phone.hashCode();
        h *= 1000003;
        h ^= (this.im_password == null) ? 0 : this.im_password.hashCode();
        h *= 1000003;
        h ^= (this.token == null) ? 0 : this.token.hashCode();
        h *= 1000003;
        h ^= (this.mac_key == null) ? 0 : this.mac_key.hashCode();
        h *= 1000003;
        h ^= (this.wxpay_account == null) ? 0 : this.wxpay_account.hashCode();
        h *= 1000003;
        h ^= (this.weixin_id == null) ? 0 : this.weixin_id.hashCode();
        h *= 1000003;
        h ^= (this.alipay_account == null) ? 0 : this.alipay_account.hashCode();
        h *= 1000003;
        h ^= (this.alipay_real_name == null) ? 0 : this.alipay_real_name.hashCode();
        h *= 1000003;
        // Primitive booleans contribute 1231 for true and 1237 for false, the values
        // Boolean.hashCode uses. A primitive flag and a non-null boxed flag with the same value
        // therefore add the same amount.
        h ^= this.is_new ? 1231 : 1237;
        h *= 1000003;
        h ^= (this.need_verify == null) ? 0 : this.need_verify.hashCode();
        h *= 1000003;
        h ^= (this.restricted == null) ? 0 : this.restricted.hashCode();
        h *= 1000003;
        // List.hashCode depends on element order and contents, so reordering the same elements
        // changes the result.
        h ^= (this.feature_images == null) ? 0 : this.feature_images.hashCode();
        h *= 1000003;
        h ^= (this.achievements == null) ? 0 : this.achievements.hashCode();
        h *= 1000003;
        // Same 64-bit fold as uid.
        h ^= (int) ((this.room_live_id >>> 32) ^ this.room_live_id);
        h *= 1000003;
        h ^= (this.pretty_id == null) ? 0 : this.pretty_id.hashCode();
        h *= 1000003;
        h ^= this.is_ban ? 1231 : 1237;
        h *= 1000003;
        h ^= this.is_cancel ? 1231 : 1237;
        h *= 1000003;
        h ^= this.is_official ? 1231 : 1237;
        h *= 1000003;
        h ^= (this.meet_avatar_url == null) ? 0 : this.meet_avatar_url.hashCode();
        h *= 1000003;
        // Same fold again. A score of 0 contributes 0, and a value whose high and low halves are
        // equal also folds to 0.
        h ^= (int) ((this.meet_rank_score >>> 32) ^ this.meet_rank_score);
        h *= 1000003;
        h ^= (this.meet_dresssing_screen == null) ? 0 : this.meet_dresssing_screen.hashCode();
        h *= 1000003;
        h ^= (this.marriage == null) ? 0 : this.marriage.hashCode();
        h *= 1000003;
        h ^= (this.username_effect == null) ? 0 : this.username_effect.hashCode();
        h *= 1000003;
        h ^= this.username_cool ? 1231 : 1237;
        h *= 1000003;
        h ^= this.username_gold ? 1231 : 1237;
        h *= 1000003;
        h ^= (this.family == null) ? 0 : this.family.hashCode();
        h *= 1000003;
        h ^= (this.ai_list == null) ? 0 : this.ai_list.hashCode();
        h *= 1000003;
        h ^= this.is_ai ? 1231 : 1237;
        h *= 1000003;
        h ^= (this.ai_info == null) ? 0 : this.ai_info.hashCode();
        // After the wrapping arithmetic the result can be any int, negative values included.
        return h;
    }

}
