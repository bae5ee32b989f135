/*
 * Groups string values for statistics in nested interfaces, whose fields are implicitly public
 * static final compile-time constants.
 */
package com.dalvebex.tongzhuogame.statistic;

public final class StatConstants {

    private StatConstants() {
        // no instance
    }

    public interface SlideType {
        String SLIDE = "slide";
        /**
         * This value uses a hyphen, unlike the underscores elsewhere in this file.
         */
        String NON_SLIDE = "non-slide";
    }

    public interface CornerType {
        String AUTO = "auto";
        String LEFT_CORNER = "left_corner";
    }

    public interface CardSource {
        String GAME_CARD = "game_card";
        String PARTY_CARD = "party_card";
        String LIVE_CARD = "live_card";

        String PARTY = "party";
        String IM = "im";
        String LIVE = "live";
    }

    public interface EntrySource {
        /**
         * "im" and "live" equal CardSource.IM and CardSource.LIVE, so the value alone does not
         * show which set it came from.
         */
        String IM = "im";
        String GAME = "game";
        String LIVE = "live";
    }

    public interface GameEventType {
        String GAME_MATCH = "game_match";
        String GAME_MULTI = "game_multi";
        String GAME_SINGLE = "game_single";
        String GAME_REMATCH = "game_rematch";
        String IM_DOUBLE_SEND = "im_double_send";
        String IM_DOUBLE_RECEIVE = "im_double_receive";
    }

}
