/*
 * An immutable AutoValue game entry, built by static factories from server GameInfo,
 * OtherGameData, PromotionGame and TabAdInfo, or as fixed sentinel entries. Each factory stamps a
 * fixed id or type that the is* predicates later test, so a factory and its predicate must agree
 * on the same literal. makeFrequently and makeDownloading return rebuilt copies rather than
 * changing the instance, and the three map* methods convert an entry back into a GameInfo.
 * Equality and hashing look only at id, so collections treat any two entries with the same id as
 * one game.
 */
package com.dalvebex.model.game;

import com.dalvebex.model.common.TabAdInfo;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.dalvebex.model.game.doll.OtherGameData;

@AutoValue
public abstract class GameData implements GameInfoModel, PlayTimes, GameExtraVariable, Parcelable {

    //不是所有字段 拥有必填字段即可
    public boolean isValid() {
        // Both TextUtils calls accept null, so a null or empty name returns false. The literal
        // INVALID matches the name that fake() sets, so fake placeholders fail this check.
        return !TextUtils.isEmpty(name()) && !TextUtils.equals("INVALID", name());
    }

    public static TypeAdapter<GameData> typeAdapter(Gson gson) {
        return new $AutoValue_GameData.GsonTypeAdapter(gson);
    }

    /**
     * Copies the shared GameInfo fields one to one. play_times and rank start at 0, while position
     * is taken from info, so rank and position can differ for these entries. desc, is_recommend,
     * frequently, exp and clc are not set.
     */
    public static GameData createFrom(GameInfo info) {
        return new $$AutoValue_GameData.Builder()
                .id(info.id())
                .name(info.name())
                .icon_url(info.icon_url())
                .icon_big_url(info.icon_big_url())
                .icon_title_url(info.icon_title_url())
                .icon_background_url(info.icon_background_url())
                .screen_orientation(info.screen_orientation())
                .html_url(info.html_url())
                .play_type(info.play_type())
                .type(info.type())
                .support_voice_chat(info.support_voice_chat())
                .voice_chat_auto_on(info.voice_chat_auto_on())
                .zip_url(info.zip_url())
                .jsb_url(info.jsb_url())
                .jsb_res_url(info.jsb_res_url())
                .open_directly(info.open_directly())
                .update_timestamp(info.update_timestamp())
                .is_new(info.is_new())
                .play_times(0)
                .rank(0)
                .position(info.position())
                .send_params(info.send_params())
                .bgm_url(info.bgm_url())
                .build();
    }

    /**
     * Same copy as createFrom(info) plus desc; this is the only GameInfo overload that fills desc.
     */
    public static GameData createFrom(GameInfo info, String desc) {
        return new $$AutoValue_GameData.Builder()
                .id(info.id())
                .name(info.name())
                .icon_url(info.icon_url())
                .icon_big_url(info.icon_big_url())
                .icon_title_url(info.icon_title_url())
                .icon_background_url(info.icon_background_url())
                .screen_orientation(info.screen_orientation())
                .html_url(info.html_url())
                .play_type(info.play_type())
                .type(info.type())
                .support_voice_chat(info.support_voice_chat())
                .voice_chat_auto_on(info.voice_chat_auto_on())
                .zip_url(info.zip_url())
                .jsb_url(info.jsb_url())
                .jsb_res_url(info.jsb_res_url())
                .open_directly(info.open_directly())
                .update_timestamp(info.update_timestamp())
                .is_new(info.is_new())
                .play_times(0)
                .rank(0)
                .desc(desc)
                .position(info.position())
                .send_params(info.send_params())
                .bgm_url(info.bgm_url())
                .build();
    }

    /**
     * Same copy again, but play_times comes from the caller, so createFrom(info, 12) yields
     * play_times 12 and therefore a playing_count of 12.
     */
    public static GameData createFrom(GameInfo info, int play_times) {
        return new $$AutoValue_GameData.Builder()
                .id(info.id())
                .name(info.name())
                .icon_url(info.icon_url())
                .icon_big_url(info.icon_big_url())
                .icon_title_url(info.icon_title_url())
                .icon_background_url(info.icon_background_url())
                .screen_orientation(info.screen_orientation())
                .html_url(info.html_url())
                .play_type(info.play_type())
                .type(info.type())
                .support_voice_chat(info.support_voice_chat())
                .voice_chat_auto_on(info.voice_chat_auto_on())
                .zip_url(info.zip_url())
                .jsb_url(info.jsb_url())
                .jsb_res_url(info.jsb_res_url())
                .update_timestamp(info.update_timestamp())
                .play_times(play_times)
                .open_directly(info.open_directly())
                .bgm_url(info.bgm_url())
                .is_new(info.is_new())
                .rank(0)
                .position(info.position())
                .send_params(info.send_params())
                .build();
    }

    /**
     * Hydzz entries get a fixed id and type so that isHydzz matches them, and their launch URL
     * comes from to_url rather than game_url. rank() feeds both rank and position, and position
     * takes an int, so a null rank unboxes into a NullPointerException here. The challenge
     * factories avoid this with a fallback of 0.
     */
    public static GameData createFromHydzz(OtherGameData gameData) {
        return new $$AutoValue_GameData.Builder()
                .id("Hydzz")
                .type("hydzz")
                .name(gameData.name())
                .html_url(gameData.to_url())
                .icon_url(gameData.icon_url())
                .icon_big_url(gameData.icon_big_url())
                .play_type("normal")
                .screen_orientation("portrait")
                .rank(gameData.rank())
                .position(gameData.rank())
                .send_params(false)
                .play_times(0)
                .update_timestamp(gameData.update_timestamp())
                .bgm_url("")
                .build();
    }

    /**
     * A plain doll entry is createFromDollArg with an empty suffix, so html_url equals game_url.
     */
    public static GameData createFromDoll(OtherGameData gameData) {
        return createFromDollArg(gameData, "");
    }

    /**
     * Doudizhu entries are the only ones in this class given landscape orientation. zip_url comes
     * from game_zip_url, and rank also seeds position, with the same unboxing of rank as in
     * createFromHydzz.
     */
    public static GameData createFromDouDiZhu(OtherGameData data) {
        return new $$AutoValue_GameData.Builder()
                .id("Doudizhu")
                .type("doudizhu")
                .name(data.name())
                .html_url(data.game_url())
                .icon_url(data.icon_url())
                .icon_big_url(data.icon_big_url())
                .icon_title_url(data.icon_title_url())
                .icon_background_url(data.icon_background_url())
                .play_type("normal")
                .screen_orientation("landscape")
                .zip_url(data.game_zip_url())
                .rank(data.rank())
                .position(data.rank())
                .send_params(false)
                .play_times(0)
                .update_timestamp(data.update_timestamp())
                .bgm_url(data.bgm_url())
                .build();
    }

    /**
     * Identical to the one-argument form, except that play_times comes from the caller instead of
     * 0.
     */
    public static GameData createFromDouDiZhu(OtherGameData data, int play_times) {
        return new $$AutoValue_GameData.Builder()
                .id("Doudizhu")
                .type("doudizhu")
                .name(data.name())
                .html_url(data.game_url())
                .icon_url(data.icon_url())
                .icon_big_url(data.icon_big_url())
                .icon_title_url(data.icon_title_url())
                .icon_background_url(data.icon_background_url())
                .play_type("normal")
                .screen_orientation("landscape")
                .zip_url(data.game_zip_url())
                .rank(data.rank())
                .position(data.rank())
                .send_params(false)
                .play_times(play_times)
                .update_timestamp(data.update_timestamp())
                .bgm_url(data.bgm_url())
                .build();
    }

    /**
     * Knockout entries set no html_url, play_type, screen_orientation or update_timestamp, so
     * isPortrait and isVoiceGame return false for a built entry.
     */
    public static GameData createFromKnockout(OtherGameData data) {
        return new $$AutoValue_GameData.Builder()
                .id("Knockout")
                .type("knockout")
                .name(data.name())
                .icon_url(data.icon_url())
                .icon_big_url(data.icon_big_url())
                .icon_title_url(data.icon_title_url())
                .icon_background_url(data.icon_background_url())
                .rank(data.rank())
                .position(data.rank())
                .send_params(false)
                .play_times(0)
                .bgm_url(data.bgm_url())
                .build();
    }

    /**
     * The shared doll builder forms html_url by string concatenation of game_url() and arg, so a
     * null game_url yields the text null followed by arg rather than a null URL. For example,
     * game_url G and arg /room/42 give G/room/42.
     */
    private static GameData createFromDollArg(OtherGameData data, String arg) {
        return new $$AutoValue_GameData.Builder()
                .id("Doll")
                .type("doll")
                .name(data.name())
                .html_url(data.game_url() + arg)
                .icon_url(data.icon_url())
                .icon_big_url(data.icon_big_url())
                .play_type("normal")
                .screen_orientation("portrait")
                .rank(data.rank())
                .position(data.rank())
                .send_params(false)
                .update_timestamp(data.update_timestamp())
                .play_times(0)
                .bgm_url(data.bgm_url())
                .build();
    }

    public static GameData createFromDollToMyDoll(OtherGameData data) {
        return createFromDollArg(data, "/my_dolls/dolls");
    }

    public static GameData createFromDollToRank(OtherGameData data) {
        return createFromDollArg(data, "/talent_rank/current");
    }

    /**
     * room_id is appended without encoding, so a null room_id produces the suffix /room/null.
     */
    public static GameData createFromDollToRoom(OtherGameData data, String room_id) {
        return createFromDollArg(data, "/room/" + room_id);
    }

    /**
     * Both challenge factories use the type challenge, so isChallenge and isChallengeSingle tell
     * them apart by id. A null rank falls back to 0 for both rank and position.
     */
    public static GameData createFromChallenge(OtherGameData data) {
        return new $$AutoValue_GameData.Builder()
                .id("Challenge")
                .type("challenge")
                .name(data.name())
                .icon_url(data.icon_url())
                .icon_big_url(data.icon_big_url())
                .icon_title_url(data.icon_title_url())
                .icon_background_url(data.icon_background_url())
                .rank(data.rank() != null ? data.rank() : 0)
                .position(data.rank() != null ? data.rank() : 0)
                .send_params(false)
                .play_times(0)
                .bgm_url("")
                .build();
    }

    /**
     * Differs from createFromChallenge only in its id, ChallengeSingle.
     */
    public static GameData createFromChallengeSingle(OtherGameData data) {
        return new $$AutoValue_GameData.Builder()
                .id("ChallengeSingle")
                .type("challenge")
                .name(data.name())
                .icon_url(data.icon_url())
                .icon_big_url(data.icon_big_url())
                .icon_title_url(data.icon_title_url())
                .icon_background_url(data.icon_background_url())
                .rank(data.rank() != null ? data.rank() : 0)
                .position(data.rank() != null ? data.rank() : 0)
                .send_params(false)
                .play_times(0)
                .bgm_url("")
                .build();
    }

    /**
     * A null or empty promotion id becomes PromotionPageGame. The description is stored in
     * icon_big_url and the square icon in icon_url. A null position gives 7 for both rank and
     * position, so a promotion with no position gets rank 7 and position 7, while one with
     * position 3 gets 3 and 3.
     */
    public static GameData createFromPromotionPageGame(PromotionGame game) {
        return new $$AutoValue_GameData.Builder()
                .id(TextUtils.isEmpty(game.id()) ? "PromotionPageGame" : game.id())
                .type("promotion")
                .name(game.name())
                .html_url(game.to_url_android())
                .icon_big_url(game.description())
                .icon_url(game.icon_square_url())
                .play_times(0)
                .send_params(game.send_params())
                .is_new(game.is_new())
                .rank(game.position() != null ? game.position() : 7)
                .position(game.position() != null ? game.position() : 7)
                .is_recommend(game.is_recommend())
                .exp(game.exp())
                .clc(game.clc())
                .build();
    }

    /**
     * game.id() is used as given; position falls back to 7 when the server sends none.
     */
    public static GameData createFromPromotionPageMore(PromotionGame game) {
        // Unlike createFromPromotionPageGame, rank is not set and the icon comes from icon_url
        // rather than icon_square_url. background_url fills icon_background_url, and the
        // description again goes into icon_big_url.
        return new $$AutoValue_GameData.Builder()
                .id(game.id())
                .type("promotion_page_more")
                .name(game.name())
                .html_url(game.to_url_android())
                .icon_url(game.icon_url())
                .icon_big_url(game.description())
                .send_params(game.send_params())
                .icon_background_url(game.background_url())
                .play_times(0)
                .position(game.position() != null ? game.position() : 7)
                .build();
    }

    /**
     * Returns a rebuilt copy with frequently replaced and every other copied field kept. desc,
     * is_recommend, exp and clc are not passed to the builder, so the copy does not keep this
     * instance's values for them.
     */
    public GameData makeFrequently(boolean frequently) {
        return new $$AutoValue_GameData.Builder()
                .id(id())
                .name(name())
                .icon_url(icon_url())
                .icon_big_url(icon_big_url())
                .icon_title_url(icon_title_url())
                .icon_background_url(icon_background_url())
                .screen_orientation(screen_orientation())
                .html_url(html_url())
                .play_type(play_type())
                .type(type())
                .support_voice_chat(support_voice_chat())
                .voice_chat_auto_on(voice_chat_auto_on())
                .zip_url(zip_url())
                .jsb_url(jsb_url())
                .jsb_res_url(jsb_res_url())
                .update_timestamp(update_timestamp())
                .play_times(play_times())
                .rank(rank())
                .position(position())
                .send_params(send_params())
                .is_new(is_new())
                .frequently(frequently)
                .open_directly(open_directly())
                .bgm_url(bgm_url())
                .build();
    }

    /**
     * Returns a rebuilt copy with zip_url set to null and frequently kept. The other fields copy
     * across as in makeFrequently, and the same four properties are left out.
     */
    public GameData makeDownloading() {
        return new $$AutoValue_GameData.Builder()
                .id(id())
                .name(name())
                .icon_url(icon_url())
                .icon_big_url(icon_big_url())
                .icon_title_url(icon_title_url())
                .icon_background_url(icon_background_url())
                .screen_orientation(screen_orientation())
                .html_url(html_url())
                .play_type(play_type())
                .type(type())
                .support_voice_chat(support_voice_chat())
                .voice_chat_auto_on(voice_chat_auto_on())
                .zip_url(null)
                .jsb_url(jsb_url())
                .open_directly(open_directly())
                .jsb_res_url(jsb_res_url())
                .update_timestamp(update_timestamp())
                .play_times(play_times())
                .rank(rank())
                .position(position())
                .send_params(send_params())
                .is_new(is_new())
                .frequently(frequently())
                .bgm_url(bgm_url())
                .build();
    }

    public boolean isSingle() {
        return TextUtils.equals(type(), "single");
    }

    /**
     * Any type other than exactly single counts as double, including null, multi, doll and
     * promotion, so isDouble and isMulti are both true for a multi entry.
     */
    public boolean isDouble() {
        return !TextUtils.equals(type(), "single");
    }

    public boolean isMulti() {
        return TextUtils.equals(type(), "multi");
    }

    public boolean isHydzz() {
        return TextUtils.equals(type(), "hydzz");
    }

    public boolean isDoll() {
        return TextUtils.equals(type(), "doll");
    }

    public boolean isUndercover() {
        return TextUtils.equals(type(), "undercover");
    }

    public boolean isDouDizhu() {
        return TextUtils.equals(type(), "doudizhu");
    }

    public boolean isCollaboration() {
        return TextUtils.equals(type(), "collaboration");
    }


    public boolean isPromotionPageGame() {
        return TextUtils.equals(type(), "promotion");
    }

    public boolean isPromotionPageMore() {
        return TextUtils.equals(type(), "promotion_page_more");
    }

    /**
     * This and the checks below it test id rather than type, matching the fixed ids set by
     * random(), all(), discussionGroup() and the two challenge factories.
     */
    public boolean isRandom() {
        return TextUtils.equals(id(), "RandomGame");
    }

    public boolean isAll() {
        return TextUtils.equals("all", id());
    }

    public boolean isDiscussionGroup() {
        return TextUtils.equals("DiscussionGroup", id());
    }

    public boolean isChallenge() {
        return TextUtils.equals("Challenge", id());
    }

    public boolean isChallengeSingle() {
        return TextUtils.equals("ChallengeSingle", id());
    }

    /**
     * Only the exact text portrait gives true; landscape, null or any other value gives false.
     */
    public boolean isPortrait() {
        return TextUtils.equals(screen_orientation(), "portrait");
    }

    public boolean isVoiceGame() {
        return TextUtils.equals(play_type(), "voice");
    }

    /**
     * A placeholder whose id and name are INVALID, so isValid rejects it. Only id, name,
     * play_times, position and send_params are set.
     */
    public static GameData fake() {
        return new $$AutoValue_GameData.Builder()
                .id("INVALID")
                .name("INVALID")
                .play_times(0)
                .position(0)
                .send_params(false)
                .build();
    }

    /**
     * Equality and hashing use only id, replacing the all-property versions AutoValue would
     * otherwise supply. Two entries with the same id but different play_times are therefore equal,
     * so hash sets and list contains or indexOf treat them as the same game.
     */
    @Override
    public int hashCode() {
        // id() must be non-null or hashCode throws NullPointerException, whereas equals compares
        // ids through TextUtils.equals, which accepts null.
        return id().hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof GameData && TextUtils.equals(((GameData) obj).id(), id());
    }

    /**
     * A sentinel for a random pick, which isRandom recognizes by its id. Its type fight is not
     * single, so isDouble is true for it.
     */
    public static GameData random() {
        return new $$AutoValue_GameData.Builder()
                .id("RandomGame")
                .name("随机游戏")
                .play_times(0)
                .send_params(false)
                .position(0)
                .type("fight")
                .icon_url("https://game-static.example/icons_2.0/RandomGame_1679387832.png")
                .icon_big_url("https://game-static.example/icons_2.0/RandomGame_1679387832_big.png")
                .icon_title_url("https://game-static.example/icons_2.0/RandomGame_title.png")
                .icon_background_url("https://game-static.example/icons_2.0/RandomGame_background.webp")
                .bgm_url("https://game-static.example/bgms/RandomGame.mp3")
                .screen_orientation("portrait")
                .play_type("normal")
                .build();
    }

    public static GameData all() {
        return new $$AutoValue_GameData.Builder()
                .id("all")
                .name("全部游戏")
                .type("all")
                .play_times(0)
                .send_params(false)
                .position(0)
                .build();
    }

    /**
     * A sentinel for the discussion group entry. Its type discussiongroup matches none of the type
     * predicates except isDouble, because that one accepts anything but single.
     */
    public static GameData discussionGroup() {
        return new $$AutoValue_GameData.Builder()
                .id("DiscussionGroup")
                .type("discussiongroup")
                .name("讨论组")
                .play_times(0)
                .send_params(false)
                .position(0)
                .build();
    }

    /**
     * play_times and position take a primitive int, and AutoValue's build() throws
     * IllegalStateException when a non-nullable property was never set. Callers must therefore set
     * both, and every factory in this class does.
     */
    @AutoValue.Builder
    abstract public static class Builder {

        public abstract GameData build();

        public abstract Builder id(String id);

        public abstract Builder name(String name);

        public abstract Builder icon_url(String icon_url);

        public abstract Builder icon_big_url(String icon_big_url);

        public abstract Builder icon_title_url(String icon_title_url);

        public abstract Builder icon_background_url(String icon_background_url);

        public abstract Builder html_url(String html_url);

        public abstract Builder type(String type);

        public abstract Builder zip_url(String zip_url);

        public abstract Builder jsb_url(String jsb_url);

        public abstract Builder jsb_res_url(String jsb_res_url);

        public abstract Builder play_times(int play_times);

        public abstract Builder is_new(Boolean is_new);

        public abstract Builder update_timestamp(Long update_timestamp);

        public abstract Builder screen_orientation(String screen_orientation);

        public abstract Builder open_directly(Boolean openDirectly);

        public abstract Builder is_recommend(Boolean is_recommend);

        public abstract Builder play_type(String type);

        public abstract Builder support_voice_chat(Boolean miniVoiceRoomOpen);

        public abstract Builder voice_chat_auto_on(Boolean voiceChatAutoOn);

        public abstract Builder frequently(Boolean frequently);

        public abstract Builder rank(Integer rank);

        public abstract Builder position(int position);

        public abstract Builder send_params(Boolean send_params);

        public abstract Builder desc(String desc);

        public abstract Builder bgm_url(String bgm_url);

        public abstract Builder exp(String exp);

        public abstract Builder clc(String clc);
    }

    /**
     * Builds a GameInfo by calling its constructor positionally, so the arguments must follow
     * GameInfo's property order, and changing that order means editing this method and the two
     * mappers below. Here both voice chat flags are forced to false, and the argument between
     * is_recommend and position is always null.
     */
    public GameInfo mapLiveInfo() {
        return new AutoValue_GameInfo(id(),
                name(),
                icon_url(),
                icon_big_url(),
                icon_title_url(),
                icon_background_url(),
                screen_orientation(),
                html_url(),
                play_type(),
                type(),
                false,
                false,
                is_new(),
                zip_url(),
                jsb_url(),
                jsb_res_url(),
                bgm_url(),
                update_timestamp(),
                open_directly(),
                is_recommend(),
                null,
                position(),
                send_params(),
                desc());
    }

    /**
     * Same mapping, but the voice chat flags are copied from this entry, making this the only
     * mapper that keeps them.
     */
    public GameInfo mapInfo() {
        return new AutoValue_GameInfo(id(),
                name(),
                icon_url(),
                icon_big_url(),
                icon_title_url(),
                icon_background_url(),
                screen_orientation(),
                html_url(),
                play_type(),
                type(),
                support_voice_chat(),
                voice_chat_auto_on(),
                is_new(),
                zip_url(),
                jsb_url(),
                jsb_res_url(),
                bgm_url(),
                update_timestamp(),
                open_directly(),
                is_recommend(),
                null,
                position(),
                send_params(),
                desc());
    }

    /**
     * As in mapLiveInfo, voice chat is off. In addition, zip_url and jsb_url are passed as null,
     * while jsb_res_url is still copied.
     */
    public GameInfo mapDownloadingInfo() {
        return new AutoValue_GameInfo(id(),
                name(),
                icon_url(),
                icon_big_url(),
                icon_title_url(),
                icon_background_url(),
                screen_orientation(),
                html_url(),
                play_type(),
                type(),
                false,
                false,
                is_new(),
                null,
                null,
                jsb_res_url(),
                bgm_url(),
                update_timestamp(),
                open_directly(),
                is_recommend(),
                null,
                position(),
                send_params(),
                desc());
    }

    /**
     * A tab advert shown among the games: it opens to_url and shows its description where games
     * show a count.
     */
    public static GameData createFromTabAd(TabAdInfo tabAd) {
        // rank and position both come from display_game_rank, id is used as given, and isTabAd
        // recognizes the result by its tab_ad type.
        return new $$AutoValue_GameData.Builder()
                .id(tabAd.id())
                .type("tab_ad")
                .name(tabAd.game_name())
                .html_url(tabAd.to_url())
                .icon_url(tabAd.game_icon_url())
                .icon_big_url(tabAd.game_description())
                .send_params(tabAd.send_params())
                .is_new(tabAd.game_is_new())
                .play_times(0)
                .rank(tabAd.display_game_rank())
                .position(tabAd.display_game_rank())
                .build();
    }

    public boolean isTabAd() {
        return TextUtils.equals(type(), "tab_ad");
    }

    /**
     * The play count shown on the game tile.
     */
    public int playing_count() {
        // Every static factory except createFrom(info, play_times) and createFromDouDiZhu(data,
        // play_times) sets play_times to 0, so this returns 0 for their results. Entries read
        // through typeAdapter, or copied by the make* methods, keep their own count.
        return play_times();
    }
}
