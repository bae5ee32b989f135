/*
 * Central table of drawable ids for the rain: the packet image, the star image and the explosion
 * frame sequence the renderer steps through. Every member is static, and the private constructor
 * prevents instances.
 */
package com.dalvebex.tongzhuogame.utils.widget.redpacketrain;

import com.dalvebex.tongzhuogame.R;

/**
 *   红包雨图片资源
 */

public final class RainResources {

    public static final int RED_ENVELOPE_RES = R.drawable.ic_red_envelope_rain;
    public static final int RED_ENVELOPE_STAR_RES = R.drawable.ic_red_envelope_rain_star;
    /**
     * The renderer shows these in array order, each for six drawn frames. The 36 entries therefore
     * last 216 frames, about 2.2 seconds at the 10 ms frame target. Adding or removing entries
     * lengthens or shortens the explosion with no other change needed.
     */
    public static final int[] BOOM_FRAMES = new int[]{
            R.drawable.ic_packet_boom_0,
            R.drawable.ic_packet_boom_1,
            R.drawable.ic_packet_boom_2,
            R.drawable.ic_packet_boom_3,
            R.drawable.ic_packet_boom_4,
            R.drawable.ic_packet_boom_5,
            R.drawable.ic_packet_boom_6,
            R.drawable.ic_packet_boom_7,
            R.drawable.ic_packet_boom_8,
            R.drawable.ic_packet_boom_9,
            R.drawable.ic_packet_boom_10,
            R.drawable.ic_packet_boom_11,
            R.drawable.ic_packet_boom_12,
            R.drawable.ic_packet_boom_13,
            R.drawable.ic_packet_boom_14,
            R.drawable.ic_packet_boom_15,
            R.drawable.ic_packet_boom_16,
            R.drawable.ic_packet_boom_17,
            R.drawable.ic_packet_boom_18,
            R.drawable.ic_packet_boom_19,
            R.drawable.ic_packet_boom_20,
            R.drawable.ic_packet_boom_21,
            R.drawable.ic_packet_boom_22,
            R.drawable.ic_packet_boom_23,
            R.drawable.ic_packet_boom_24,
            R.drawable.ic_packet_boom_25,
            R.drawable.ic_packet_boom_26,
            R.drawable.ic_packet_boom_27,
            R.drawable.ic_packet_boom_28,
            R.drawable.ic_packet_boom_29,
            R.drawable.ic_packet_boom_30,
            R.drawable.ic_packet_boom_31,
            R.drawable.ic_packet_boom_32,
            R.drawable.ic_packet_boom_33,
            R.drawable.ic_packet_boom_34,
            R.drawable.ic_packet_boom_35
    };

    private RainResources() {
    }

    /**
     * Used by the renderer when it creates packets; returns the same id as RED_ENVELOPE_RES.
     */
    public static int getRedEnvelopeRes() {
        return RED_ENVELOPE_RES;
    }

    public static int getRedEnvelopeStarRes() {
        return RED_ENVELOPE_STAR_RES;
    }

}
