/*
 * Builds the request for two kinds of call. change() fills the identity fields plus the room
 * command list, the append flag and the merge and split strings, while refresh() fills only the
 * identity fields. Both factories set arrc to FEATURE_ENABLED (1). Neither sets config, so it
 * stays null unless setConfig is called afterwards. Everything else is plain accessors whose
 * snake_case names match the fields.
 */
package com.ixnefen.pi_iroom.data;

import com.google.j2objc.annotations.ObjectiveCName;

import java.util.List;

public class ChangeRefreshRequest {

    /**
     * Both factories write FEATURE_ENABLED, so every request they build carries arrc = 1; any
     * other value needs a later setArrc call.
     */
    private static final int FEATURE_ENABLED  = 1;
    private static final int FEATURE_DISABLED = 0;

    private String     group_id;
    private String     device;
    private String     client_sdk_version;
    private String     uid;
    private int        arrc;
    private boolean    append;
    private PushTargetConfig config;
    private List<Cmd> rooms;
    private String merge_info;
    private String split_info;

    /**
     * The annotation gives the Objective-C selector used when the class is translated with J2ObjC.
     * The cmds list is stored by reference through setRooms, so later changes to that list show up
     * in the request, and null arguments are stored as null.
     */
    @ObjectiveCName("initWithSdkVersion:deviceId:groupId:uid:append:cmds:mergeInfo:splitInfo:")
    public static ChangeRefreshRequest change(String clientSdkVersion, String deviceId, String groupId,
                                              String uid, boolean append, List<Cmd> cmds,
                                              String mergeInfo, String splitInfo) {
        ChangeRefreshRequest result = new ChangeRefreshRequest();
        result.setRooms(cmds);
        result.setClient_sdk_version(clientSdkVersion);
        result.setDevice(deviceId);
        result.setGroup_id(groupId);
        result.setUid(uid);
        result.setArrc(FEATURE_ENABLED);
        result.setAppend(append);
        result.setMerge_info(mergeInfo);
        result.setSplit_info(splitInfo);
        return result;
    }

    /**
     * Leaves rooms, merge_info, split_info and config null and append false, so the request
     * carries only the sdk version, device, group, uid and arrc.
     */
    @ObjectiveCName("initWithSdkVersion:deviceId:groupId:uid:")
    public static ChangeRefreshRequest refresh(String clientSdkVersion, String deviceId, String groupId,
                                               String uid) {
        ChangeRefreshRequest result = new ChangeRefreshRequest();
        result.setClient_sdk_version(clientSdkVersion);
        result.setDevice(deviceId);
        result.setGroup_id(groupId);
        result.setUid(uid);
        result.setArrc(FEATURE_ENABLED);
        return result;
    }

    public String getMerge_info() {
        return merge_info;
    }

    public void setMerge_info(String merge_info) {
        this.merge_info = merge_info;
    }

    public String getSplit_info() {
        return split_info;
    }

    public void setSplit_info(String split_info) {
        this.split_info = split_info;
    }

    public PushTargetConfig getConfig() {
        return config;
    }

    public void setConfig(PushTargetConfig config) {
        this.config = config;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public String getClient_sdk_version() {
        return client_sdk_version;
    }

    public void setClient_sdk_version(String client_sdk_version) {
        this.client_sdk_version = client_sdk_version;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getArrc() {
        return arrc;
    }

    public void setArrc(int arrc) {
        this.arrc = arrc;
    }

    public boolean isAppend() {
        return append;
    }

    public void setAppend(boolean append) {
        this.append = append;
    }

    public List<Cmd> getRooms() {
        return rooms;
    }

    public void setRooms(List<Cmd> rooms) {
        this.rooms = rooms;
    }

    @Override
    public String toString() {
        // Null fields print as the text null, and rooms and config are shown through their own
        // toString.
        return "ChangeRefreshRequest{" +
                "group_id='" + group_id + '\'' +
                ", device='" + device + '\'' +
                ", client_sdk_version='" + client_sdk_version + '\'' +
                ", uid='" + uid + '\'' +
                ", arrc=" + arrc +
                ", append=" + append +
                ", config=" + config +
                ", rooms=" + rooms +
                ", merge_info='" + merge_info + '\'' +
                ", split_info='" + split_info + '\'' +
                '}';
    }
}
