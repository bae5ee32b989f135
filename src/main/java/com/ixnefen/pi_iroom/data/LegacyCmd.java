/*
 * Builds preset room commands and turns them into per-room Cmd entries. Four factories each return
 * a new LegacyCmd with fixed push_mode, play_mode, play_stream_mode, force_start, destroy_room and
 * leave_origin_behavior values. The list builders pick a preset for each room, turn it into a
 * string with converter.legacyCmdToJson, and pair that string with the room id in a Cmd. Role 2
 * always selects the join preset and any other role selects the viewer preset. Fields that no
 * factory sets (targets, push_config, the URL and domain strings, targets_filter_mode) stay null,
 * 0 or false.
 */
package com.ixnefen.pi_iroom.data;

import com.ixnefen.pi_iroom.api.JsonConverter;

import java.util.ArrayList;
import java.util.List;

public class LegacyCmd {

    private boolean        destroy_room;
    private PushTargetConfig push_config;
    private int            push_mode;

    private int            play_mode;
    private List<CmdTarget> push_targets;
    private List<CmdTarget> play_targets;

    private boolean        force_start;
    private int            play_stream_mode;
    private String         trans_seg_domain;
    private String         push_url_turnp;
    private String         cdn_play_url;
    private int            leave_origin_behavior;
    private int targets_filter_mode;

    /**
     * Join preset: push_mode 2, play_mode 2 and play_stream_mode 2, with leaveOriginBehavior
     * stored as given. createJoinCmds passes 1 or 0 here, and createChangeRoleCmds always passes
     * 0.
     */
    public static LegacyCmd joiniRoomCmd(int leaveOriginBehavior) {
        LegacyCmd legacyCmd = new LegacyCmd();
        legacyCmd.setPush_mode(2);
        legacyCmd.setPlay_mode(2);
        legacyCmd.setDestroy_room(false);
        legacyCmd.setLeave_origin_behavior(leaveOriginBehavior);
        legacyCmd.setForce_start(false);
        legacyCmd.setPlay_stream_mode(2);
        return legacyCmd;
    }

    /**
     * Leave preset: push_mode 1, play_mode 1, play_stream_mode 2 and leave_origin_behavior 0. It
     * differs from destroyiRoomCmd only in having destroy_room false.
     */
    public static LegacyCmd leaveiRoomCmd() {
        LegacyCmd legacyCmd = new LegacyCmd();
        legacyCmd.setPush_mode(1);
        legacyCmd.setPlay_mode(1);
        legacyCmd.setDestroy_room(false);
        legacyCmd.setPlay_stream_mode(2);
        legacyCmd.setLeave_origin_behavior(0);
        legacyCmd.setForce_start(false);
        return legacyCmd;
    }

    /**
     * Viewer preset: push_mode 1 but play_mode 2, and the only preset with play_stream_mode 1.
     */
    public static LegacyCmd changeViewerCmd() {
        LegacyCmd legacyCmd = new LegacyCmd();
        legacyCmd.setPush_mode(1);
        legacyCmd.setPlay_mode(2);
        legacyCmd.setDestroy_room(false);
        legacyCmd.setPlay_stream_mode(1);
        legacyCmd.setLeave_origin_behavior(0);
        legacyCmd.setForce_start(false);
        return legacyCmd;
    }

    /**
     * Uses the same modes as the leave preset but with destroy_room true; leave_origin_behavior is
     * not set and keeps its default of 0.
     */
    public static LegacyCmd destroyiRoomCmd() {
        LegacyCmd legacyCmd = new LegacyCmd();
        legacyCmd.setPush_mode(1);
        legacyCmd.setPlay_mode(1);
        legacyCmd.setPlay_stream_mode(2);
        legacyCmd.setForce_start(false);
        legacyCmd.setDestroy_room(true);
        return legacyCmd;
    }

    /**
     * Emits one Cmd per array entry, in array order, each carrying the leave preset's string. An
     * empty array gives an empty list, a null array throws NullPointerException at rooms.length,
     * and duplicate ids give duplicate entries.
     */
    public static List<Cmd> createLeaveCmds(String[] rooms,  JsonConverter converter) {
        final List<Cmd> result = new ArrayList<>();
        for (int i = 0; i < rooms.length; i++) {
            final LegacyCmd legacyCmd = leaveiRoomCmd();
            result.add(new Cmd(rooms[i], converter.legacyCmdToJson(legacyCmd)));
        }
        return result;
    }

    /**
     * Every room gets the same preset. newRole 2 maps to the join preset with
     * leave_origin_behavior 0 and any other value to the viewer preset, so newRole 1 over ["a",
     * "b"] yields two viewer Cmds.
     */
    public static List<Cmd> createChangeRoleCmds(List<String> allRooms, int newRole, JsonConverter converter) {
        final List<Cmd> result = new ArrayList<>();
        for (String room : allRooms) {
            final String cmd;
            if (newRole == 2) {
                final LegacyCmd changeRoleCmd = joiniRoomCmd(0);
                cmd = converter.legacyCmdToJson(changeRoleCmd);
            } else {
                final LegacyCmd changeRoleCmd = changeViewerCmd();
                cmd = converter.legacyCmdToJson(changeRoleCmd);
            }
            result.add(new Cmd(room, cmd));
        }
        return result;
    }

    public static List<Cmd> createJoinCmds(String[] joinRoomIds,
                                           int role,
                                           boolean forceAllocNewServer,
                                           JsonConverter converter) {
        // 第一个房间单独生成命令，只有它使用 forceAllocNewServer
        final List<Cmd> result = new ArrayList<>();
        // Only the join branch reads forceAllocNewServer, turning it into leave_origin_behavior 1
        // for true and 0 for false; with any other role the flag has no effect. joinRoomIds must
        // hold at least one id, because index 0 is read before the loop and an empty array throws
        // ArrayIndexOutOfBoundsException.
        if (role == 2) {
            final LegacyCmd legacyCmd = joiniRoomCmd(forceAllocNewServer ? 1 : 0);
            result.add(new Cmd(joinRoomIds[0], converter.legacyCmdToJson(legacyCmd)));
        } else {
            final LegacyCmd legacyCmd = changeViewerCmd();
            result.add(new Cmd(joinRoomIds[0], converter.legacyCmdToJson(legacyCmd)));
        }

        // The remaining rooms start at index 1 and always get leave_origin_behavior 0. For
        // example, role 2 with forceAllocNewServer true and ["a", "b"] gives room a the value 1
        // and room b the value 0.
        for (int i = 1; i < joinRoomIds.length; i++) {
            final String cmd;
            if (role == 2) {
                final LegacyCmd joiniRoomCmd = joiniRoomCmd(0);
                cmd = converter.legacyCmdToJson(joiniRoomCmd);
            } else {
                final LegacyCmd changeViewerCmd = changeViewerCmd();
                cmd = converter.legacyCmdToJson(changeViewerCmd);
            }
            result.add(new Cmd(joinRoomIds[i], cmd));
        }
        return result;

    }

    public String getTrans_seg_domain() {
        return trans_seg_domain;
    }

    public void setTrans_seg_domain(String trans_seg_domain) {
        this.trans_seg_domain = trans_seg_domain;
    }

    public PushTargetConfig getPush_config() {
        return push_config;
    }

    public void setPush_config(PushTargetConfig push_config) {
        this.push_config = push_config;
    }

    public int getPlay_stream_mode() {
        return play_stream_mode;
    }

    public void setPlay_stream_mode(int play_stream_mode) {
        this.play_stream_mode = play_stream_mode;
    }

    public boolean isDestroy_room() {
        return destroy_room;
    }

    public void setDestroy_room(boolean destroy_room) {
        this.destroy_room = destroy_room;
    }

    public int getPush_mode() {
        return push_mode;
    }

    public void setPush_mode(int push_mode) {
        this.push_mode = push_mode;
    }

    public int getPlay_mode() {
        return play_mode;
    }

    public void setPlay_mode(int play_mode) {
        this.play_mode = play_mode;
    }

    public boolean isForce_start() {
        return force_start;
    }

    public void setForce_start(boolean force_start) {
        this.force_start = force_start;
    }

    public int getLeave_origin_behavior() {
        return leave_origin_behavior;
    }

    public void setLeave_origin_behavior(int leave_origin_behavior) {
        this.leave_origin_behavior = leave_origin_behavior;
    }

    public List<CmdTarget> getPlay_targets() {
        return play_targets;
    }

    public void setPlay_targets(List<CmdTarget> play_targets) {
        this.play_targets = play_targets;
    }

    public List<CmdTarget> getPush_targets() {
        return push_targets;
    }

    public void setPush_targets(List<CmdTarget> push_targets) {
        this.push_targets = push_targets;
    }

    public String getPush_url_turnp() {
        return push_url_turnp;
    }

    public void setPush_url_turnp(String push_url_turnp) {
        this.push_url_turnp = push_url_turnp;
    }

    public String getCdn_play_url() {
        return cdn_play_url;
    }

    public void setCdn_play_url(String cdn_play_url) {
        this.cdn_play_url = cdn_play_url;
    }

    public int getTargets_filter_mode() {
        return targets_filter_mode;
    }

    public void setTargets_filter_mode(int targets_filter_mode) {
        this.targets_filter_mode = targets_filter_mode;
    }

    @Override
    public String toString() {
        // Prints every field, including those no factory sets, so a preset shows its unset fields
        // as null, 0 or false.
        return "LegacyCmd{" +
                "destroy_room=" + destroy_room +
                ", push_config=" + push_config +
                ", push_mode=" + push_mode +
                ", push_targets=" + push_targets +
                ", play_mode=" + play_mode +
                ", play_targets=" + play_targets +
                ", force_start=" + force_start +
                ", play_stream_mode=" + play_stream_mode +
                ", trans_seg_domain='" + trans_seg_domain + '\'' +
                ", push_url_turnp='" + push_url_turnp + '\'' +
                ", cdn_play_url='" + cdn_play_url + '\'' +
                ", leave_origin_behavior=" + leave_origin_behavior +
                ", targets_filter_mode=" + targets_filter_mode +
                '}';
    }
}
