/*
 * Immutable, Parcelable game record with a Gson adapter. Within this class, records are built
 * through the nested Builder, either by static factories that fill a few fields for fight,
 * collaboration, advert, random and placeholder games, or by copy methods that keep a chosen
 * subset. Equality and hashing use only id, so records with the same id but different fields count
 * as one game. The predicates compare type, play_type, screen_orientation, name and jsb_url
 * against fixed strings.
 */
package com.dalvebex.model.game;

import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class GameInfo implements GameInfoModel, Parcelable {

    /**
     * Placeholder whose id and name are both INVALID; isValid() returns false for it.
     */
    public static GameInfo fake() {
        return new $$AutoValue_GameInfo.Builder()
                .id("INVALID")
                .name("INVALID")
                .position(0)
                .send_params(false)
                .build();
    }

    /**
     * Maps the fight message onto a record typed fight, using its double URL as html_url; the
     * other fields are not set.
     */
    public static GameInfo fromFightInfo(IMFightInfo fightInfo) {
        return new $$AutoValue_GameInfo.Builder().id(fightInfo.game_id())
                .name(fightInfo.game_name())
                .icon_url(fightInfo.game_icon_url())
                .html_url(fightInfo.game_double_url())
                .position(0)
                .type("fight")
                .screen_orientation(fightInfo.game_screen_orientation())
                .send_params(false)
                .build();
    }

    /**
     * Same mapping as fromFightInfo but typed collaboration; both types are among those
     * getAllDoubleGame in the accessor reads back.
     */
    public static GameInfo fromCollaborationInfo(IMCollaborationInfo collaborationInfo) {
        return new $$AutoValue_GameInfo.Builder().id(collaborationInfo.game_id())
                .name(collaborationInfo.game_name())
                .icon_url(collaborationInfo.game_icon_url())
                .html_url(collaborationInfo.game_double_url())
                .position(0)
                .type("collaboration")
                .screen_orientation(collaborationInfo.game_screen_orientation())
                .send_params(false)
                .build();
    }

    /**
     * Every record built here shares the id advert, so equals and hashCode treat any two of them
     * as one game; in a HashSet only one of them would remain.
     */
    public static GameInfo createGameInfo(String name, String icon_url, String url) {
        return new $$AutoValue_GameInfo.Builder().id("advert")
                .name(name)
                .icon_url(icon_url)
                .html_url(url)
                .position(0)
                .send_params(false)
                .build();
    }

    public static GameInfo mapRandomGame(String id, String name) {
        // Icon, background, title and music URLs are formed by appending fixed asset paths to this
        // one base address, and the record is typed fight.
        String url = "https://static.games.example/";
        return new $$AutoValue_GameInfo.Builder().id(id)
                .type("fight")
                .name(name)
                .icon_title_url(url + "icons_2.0/RandomGame_title.png")
                .icon_background_url(url + "icons_2.0/RandomGame_background.webp")
                .icon_big_url(url + "icons_2.0/RandomGame_1679387832_big.png")
                .icon_url(url + "icons_2.0/RandomGame_1679387832.png")
                .bgm_url(url + "bgms/RandomGame.mp3")
                .position(0)
                .send_params(false)
                .build();
    }

    /**
     * Unlike mapRandomGame, only id, name, position and send_params are set; type and all URLs are
     * not.
     */
    public static GameInfo createRandomGame(String id, String name) {
        return new $$AutoValue_GameInfo.Builder().id(id)
                .name(name)
                .position(0)
                .send_params(false)
                .build();
    }

    /**
     * Copies the source record but forces both voice chat flags to false, and leaves
     * open_directly, extra, is_new, is_recommend, desc and bgm_url unset.
     */
    public static GameInfo createBattleGameInfo(GameInfo gameInfo) {
        return new $$AutoValue_GameInfo.Builder().id(gameInfo.id())
                .name(gameInfo.name())
                .icon_url(gameInfo.icon_url())
                .icon_big_url(gameInfo.icon_big_url())
                .icon_background_url(gameInfo.icon_background_url())
                .icon_title_url(gameInfo.icon_title_url())
                .screen_orientation(gameInfo.screen_orientation())
                .html_url(gameInfo.html_url())
                .play_type(gameInfo.play_type())
                .type(gameInfo.type())
                .support_voice_chat(false)
                .voice_chat_auto_on(false)
                .zip_url(gameInfo.zip_url())
                .jsb_url(gameInfo.jsb_url())
                .jsb_res_url(gameInfo.jsb_res_url())
                .update_timestamp(gameInfo.update_timestamp())
                .position(gameInfo.position())
                .send_params(gameInfo.send_params())
                .build();
    }

    public static TypeAdapter<GameInfo> typeAdapter(Gson gson) {
        return new $AutoValue_GameInfo.GsonTypeAdapter(gson);
    }

    @Nullable
    public abstract String desc();

    @Nullable
    public abstract String extra();

    public abstract int position();

    public abstract boolean send_params();

    /**
     * Compares ids only by calling equals on the other record's id, so a null id there throws. A
     * null or non-GameInfo argument falls through to Object's reference check and yields false.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof GameInfo) {
            return ((GameInfo) obj).id().equals(id());
        }
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        return id().hashCode();
    }

    /**
     * False for a null or empty name, and for the INVALID name that fake() sets.
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(name()) && !TextUtils.equals("INVALID", name());
    }

    public boolean isMulti() {
        return TextUtils.equals("multi", type());
    }

    public boolean isVoiceGame() {
        return TextUtils.equals("voice", play_type());
    }

    public boolean isPortrait() {
        return TextUtils.equals("portrait", screen_orientation());
    }

    public boolean isJSBGame() {
        // A non-empty jsb_url is the only test; jsb_res_url is not consulted.
        return !TextUtils.isEmpty(jsb_url());
    }

    /**
     * The copy keeps only the fields set below. The icons, both jsb URLs, update_timestamp,
     * is_new, is_recommend, desc and bgm_url are not carried over.
     */
    public GameInfo mapRunGameInfo() {
        return new $$AutoValue_GameInfo.Builder().id(id())
                .html_url(html_url())
                .name(name())
                .type(type())
                .play_type(play_type())
                .support_voice_chat(support_voice_chat())
                .screen_orientation(screen_orientation())
                .voice_chat_auto_on(voice_chat_auto_on())
                .open_directly(open_directly())
                .extra(extra())
                .zip_url(zip_url())
                .position(position())
                .send_params(send_params())
                .build();
    }

    /**
     * Same subset as mapRunGameInfo(), except that extra is taken from the given string rather
     * than copied.
     */
    public GameInfo mapRunGameInfo(String gameExtra) {
        return new $$AutoValue_GameInfo.Builder().id(id())
                .html_url(html_url())
                .name(name())
                .type(type())
                .play_type(play_type())
                .support_voice_chat(support_voice_chat())
                .screen_orientation(screen_orientation())
                .voice_chat_auto_on(voice_chat_auto_on())
                .open_directly(open_directly())
                .extra(gameExtra)
                .zip_url(zip_url())
                .position(position())
                .send_params(send_params())
                .build();
    }

    /**
     * Has a setter for every stored column plus desc, position, send_params and bgm_url. Every
     * factory and copy method in this class sets position and send_params.
     */
    public abstract static class Builder {
        public abstract Builder id(String id);

        public abstract Builder name(String id);

        public abstract Builder icon_url(String icon_url);

        public abstract Builder icon_big_url(String icon_big_url);

        public abstract Builder icon_background_url(String icon_background_url);

        public abstract Builder icon_title_url(String icon_title_url);

        public abstract Builder screen_orientation(String screen_orientation);

        public abstract Builder html_url(String html_url);

        public abstract Builder play_type(String play_type);

        public abstract Builder type(String type);

        public abstract Builder support_voice_chat(Boolean support_voice_chat);

        public abstract Builder voice_chat_auto_on(Boolean voice_chat_auto_on);

        public abstract Builder open_directly(Boolean open_directly);

        public abstract Builder zip_url(String zip_url);

        public abstract Builder jsb_url(String jsb_url);

        public abstract Builder jsb_res_url(String jsb_res_url);

        public abstract Builder extra(String extra);

        public abstract Builder update_timestamp(Long update_timestamp);

        public abstract Builder is_new(Boolean is_new);

        public abstract Builder is_recommend(Boolean is_recommend);

        public abstract Builder desc(String desc);

        public abstract Builder position(int position);

        public abstract Builder send_params(boolean send_params);

        public abstract Builder bgm_url(String bgm_url);

        public abstract GameInfo build();
    }
}
