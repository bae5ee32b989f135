/*
 * Turns integer codes from the room SDK into readable labels for log output. Each method is a
 * stateless switch over one code family: echo cancellation mode, AX mode, message validity,
 * push/play status, layout type and role. Unmatched values fall back to "UNKNOWN", except in
 * layoutType. logMsg builds a one-line message record from a message type code plus the uid,
 * message and description.
 */
package com.ixnefen.pi_iroom.utils;

import com.google.j2objc.annotations.ObjectiveCName;
import com.ixnefen.pi_iroom.PIiRoomShared;
import com.ixnefen.pi_iroom.core.PIiRoomMessage;

public final class LogUtil {
    /**
     * The private constructor stops this static-only helper from being instantiated.
     */
    private LogUtil() {
    }

    @ObjectiveCName("aecMode:")
    public static String aecMode(int mode) {
        // Case labels must be distinct compile-time constants, so two PIiRoomShared AEC constants
        // with the same value would stop this switch from compiling. The last two labels keep an
        // AEC_ prefix that the first three lack.
        switch (mode) {
            case PIiRoomShared.AEC_FORCE_OFF:
                return "FORCE_OFF";
            case PIiRoomShared.AEC_FORCE_ON:
                return "FORCE_ON";
            case PIiRoomShared.AEC_AUTO:
                return "AUTO";
            case PIiRoomShared.AEC_PREFER_ON:
                return "AEC_PREFER_ON";
            case PIiRoomShared.AEC_EARPHONE:
                return "AEC_EARPHONE";
            default:
                return "UNKNOWN";
        }
    }

    @ObjectiveCName("axMode:")
    public static String axMode(int mode) {
        switch (mode) {
            case PIiRoomShared.AX_A200:
                return "AX_A200";
            case PIiRoomShared.AX_ADL_BASE:
                return "AX_ADL_BASE";
            case PIiRoomShared.AX_ADL_HIGH:
                return "AX_ADL_HIGH";
            case PIiRoomShared.AX_A50_BASE:
                return "AX_A50_BASE";
            case PIiRoomShared.AX_A50_HIGH:
                return "AX_A50_HIGH";
            case PIiRoomShared.AX_A40_BASE:
                return "AX_A40_BASE";
            case PIiRoomShared.AX_A40_HIGH:
                return "AX_A40_HIGH";

            default:
                return "UNKNOWN";
        }
    }

    public static String msgErr(int err) {
        switch (err) {
            case PIiRoomMessage.MSG_VALID:
                return "VALID";
            case PIiRoomMessage.MSG_ERR_IGNORE:
                return "ERR_IGNORE";
            case PIiRoomMessage.MSG_ERR_REPORT:
                return "ERR_REPORT";
            default:
                return "UNKNOWN";
        }
    }

    public static String pushPlayStatus(int status) {
        // These status codes are plain literals, not shared constants. 1 to 4 map to the four
        // labels, and any other value, including 0, gives UNKNOWN.
        switch (status) {
            case 1:
                return "PLAY_ONLY";
            case 2:
                return "PUSH_ONLY";
            case 3:
                return "PUSH_PLAY";
            case 4:
                return "IDLE";
            default:
                return "UNKNOWN";
        }
    }

    public static String layoutType(int type) {
        // Only LAYOUT_TYPE_APP is matched, so every other value, including unrecognised ones, is
        // reported as "SDK".
        switch (type) {
            case PIiRoomShared.LAYOUT_TYPE_APP:
                return "APP";
            default:
                return "SDK";
        }
    }

    @ObjectiveCName("role:")
    public static String role(int role) {
        switch (role) {
            case PIiRoomShared.ROLE_NORMAL:
                return "NORMAL";
            case PIiRoomShared.ROLE_VIEWER:
                return "VIEWER";
            case PIiRoomShared.ROLE_FLEX:
                return "FLEX";
            default:
                return "UNKNOWN";
        }
    }

    public static String logMsg(String uid, boolean self, String msg, int msgType, String msgDesc) {
        String msgTypeStr;
        // Only the listed type codes have names; gaps such as 52, 53, 55, 63 and 65 fall through
        // to UNKNOWN.
        switch (msgType) {
            case 50:
                msgTypeStr = "US_ACT";
                break;
            case 51:
                msgTypeStr = "REFRESH";
                break;
            case 54:
                msgTypeStr = "JOIN";
                break;
            case 56:
                msgTypeStr = "LEFT";
                break;
            case 57:
                msgTypeStr = "DESTROY";
                break;
            case 58:
                msgTypeStr = "JOIN_RETRY";
                break;
            case 59:
                msgTypeStr = "LEFT_RETRY";
                break;
            case 60:
                msgTypeStr = "DESTROY_RETRY";
                break;
            case 61:
                msgTypeStr = "US_ACT_RETRY";
                break;
            case 62:
                msgTypeStr = "REFRESH_RETRY";
                break;
            case 64:
                msgTypeStr = "PEER_VE_JOINED";
                break;
            case 66:
                msgTypeStr = "PEER_VE_LEFT";
                break;
            case 67:
                msgTypeStr = "PEER_VE_JOINED_RETRY";
                break;
            case 68:
                msgTypeStr = "PEER_VE_LEFT_RETRY";
                break;
            case 69:
                msgTypeStr = "PEER_PUSH_SUCCESS";
                break;
            default:
                msgTypeStr = "UNKNOWN";
                break;
        }

        // When self is true, the literal "all" replaces msg. For example, type 54, uid "u1", self
        // false, msg "hi" and desc "ok" yield "onMessageOutput JOIN u1 hi ok"; a null uid or desc
        // prints as "null".
        return "onMessageOutput " + msgTypeStr + ' ' + uid + ' ' + (self ? "all" : msg) + ' ' + msgDesc;
    }
}
