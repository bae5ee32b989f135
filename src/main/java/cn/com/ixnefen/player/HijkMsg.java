/*
 * Integer message codes, kept as constants in a class that cannot be instantiated.
 */
package cn.com.ixnefen.player;

public class HijkMsg {
    public static final int  FFP_MSG_FLOW_BYTES_READ = 110007;

    public static final int FFP_VIDEO_SIZE_CHANGED = 5, PZSP_MSG_INTERACT_ADV = 100002,
        PZSP_MSG_VIEW_SWITCHED = 100003, PZSP_MSG_RECORD_END = 100004;

    private HijkMsg() {

    }

};
