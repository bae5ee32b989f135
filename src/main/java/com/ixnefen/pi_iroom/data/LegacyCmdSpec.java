/*
 * Immutable command record that tells a client how to push, play and leave rooms, plus static
 * factories that preset its fields for join, leave, viewer, role-change and AX-mode-change
 * commands. Every factory starts from builder(), which gives each primitive property a value, and
 * then overrides only the fields that differ, so build() never fails for lack of a value. The list
 * factories turn each command into JSON through the supplied JsonConverter and pair it with a
 * service id in a CmdSpec, one entry per service. AutoValue implements the nested Builder, and
 * typeAdapter exposes the generated Gson adapter.
 */
package com.ixnefen.pi_iroom.data;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.j2objc.annotations.ObjectiveCName;
import com.ixnefen.pi_iroom.utils.JsonConverter;
import com.ixnefen.pi_iroom.utils.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

@AutoValue
public abstract class LegacyCmdSpec {

    /**
     * 房间支持的最大人数
     */
    public abstract int room_size();

    /**
     * 离开原因
     */
    public abstract int reason();

    /**
     * 推流模式：0 停止推流 1 停止推指定目标 2 推流到新的目标(栈) 3 推单流到指定目标
     */
    public abstract int push_mode();

    /**
     * 播放模式：0 停止播放 1 停止播放指定目标 2 播放新的目标(栈) 3 切台
     */
    public abstract int play_mode();

    /**
     * 离开原房间行为：0 自动断开 1 保持不动
     */
    public abstract int leave_origin_behavior();

    /**
     * true 停推上一个房间后，再开始推新房间；false 上一个房间的推流任务触发后，直接开始推流
     */
    public abstract boolean force_start();

    /**
     * 0 媒体服 1 源站 2 未知
     */
    public abstract int targets_filter_mode();

    /**
     * 仅针对观众角色生效，播放模式
     * 0 Auto
     * 1 STREAM_FORCE_REAL
     * 2 STREAM_FORCE_CDN
     * 3 STREAM_BEST_REAL
     * 4 STREAM_SMART
     * 5 STREAM_SMART_PLUS
     */
    public abstract int play_stream_mode();

    /**
     * 指定播放的房间
     */
    @Nullable
    public abstract ArrayList<CmdTargetSpec> play_targets();

    /**
     * 推流目标
     */
    @Nullable
    public abstract ArrayList<CmdTargetSpec> push_targets();

    /**
     * 是否在go us前，清楚push urls
     */
    public abstract boolean clear_old_state();

    /**
     * Set by createJoinCmd to the URL-encoded form of its push_url; null when that path leaves it
     * unset.
     */
    @Nullable
    public abstract String push_url_turnp();

    /**
     * createJoinCmd stores its cdn_url here without encoding it, and only when it is non-empty.
     */
    @Nullable
    public abstract String cdn_play_url();

    @Nullable
    public abstract String trans_seg_domain();

    @Nullable
    public abstract String room_default_push_profile();

    @Nullable
    public abstract String self_push_profile();

    @Nullable
    public abstract ArrayList<UserPushProfile> room_push_profiles();

    /**
     * 当前房间内更新变声/美声名
     */
    @Nullable
    public abstract String play_ve_name();

    /**
     * 当前房间内更新混响名
     */
    @Nullable
    public abstract String play_br_name();

    /**
     * 快速切换配置房间内哪些角色才能推流
     */
    public abstract int scene_play_type();

    /**
     * 清空 push profile
     */
    public abstract boolean clear_push_profiles();

    /**
     * 房间级自己可编辑 ax 模式
     */
    public abstract int room_ax_mode();

    /**
     * 用户通过接口修改的 ax 模式
     */
    @Nullable
    public abstract ArrayList<UserAxMode> ax_modes();

    /**
     * 设置自己本人编辑的 AX mode, -1 代表无权限修改，默认为 -1 最严格
     */
    public abstract int self_ax_mode();

    /**
     * 设置当前用户收本人音的 AX，-1 不支持，0代表会议模式, 1 代表云麦模式
     */
    public abstract int recv_self_ve_ax_mode();

    /**
     * 是否开启回声消除器 loopback 模式
     */
    public abstract boolean loopback();

    /**
     * Returns the AutoValue-generated Gson adapter bound to the given Gson instance, which reads
     * and writes this command as JSON.
     */
    public static TypeAdapter<LegacyCmdSpec> typeAdapter(Gson gson) {
        return new AutoValue_LegacyCmdSpec.GsonTypeAdapter(gson);
    }

    /**
     * Every factory here starts from this builder. It sets each primitive property (room_size 9,
     * push_mode 1, play_mode 1, play_stream_mode 2, scene_play_type -1, self_ax_mode -1, the rest
     * 0 or false), because AutoValue's build() throws IllegalStateException when a primitive is
     * left unset. The nullable lists and strings stay null.
     */
    public static Builder builder() {
        return new $AutoValue_LegacyCmdSpec.Builder()
                .room_size(9)
                .reason(0)
                .push_mode(1)
                .play_mode(1)
                .leave_origin_behavior(0)
                .force_start(false)
                .targets_filter_mode(0)
                .play_stream_mode(2)
                .scene_play_type(-1)
                .room_ax_mode(0)
                .self_ax_mode(-1)
                .recv_self_ve_ax_mode(0)
                .clear_old_state(false)
                .loopback(false)
                .clear_push_profiles(false);
    }

    public static LegacyCmdSpec createJoinCmd(String push_url, String cdn_url, boolean leave_origin, boolean encodeURI)  {

        // Join overrides on top of the builder defaults: room_size goes from 9 to 16, push_mode
        // and play_mode go from 1 to 2, and play_stream_mode and room_ax_mode keep the values 2
        // and 0.
        Builder builder = builder()
                .room_size(16)
                .push_mode(2)
                .play_mode(2)
                .play_stream_mode(2)
                .room_ax_mode(0);


        // A true leave_origin sets behavior 1; false keeps the default 0 from builder().
        if (leave_origin) {
            builder.leave_origin_behavior(1);
        }

        // push_url_turnp is filled only when push_url is non-empty and encodeURI is true;
        // otherwise it stays null. Example: "a b/c" is stored as "a+b%2Fc", since URLEncoder turns
        // a space into '+' and '/' into %2F.
        if (!TextUtils.isEmpty(push_url) && encodeURI) {
            // Every Java platform must support "utf-8", so the catch is not expected to run. If it
            // did, push_url_turnp would stay unset and the command would still be built.
            try {
                builder.push_url_turnp(URLEncoder.encode(push_url, "utf-8"));
            } catch (UnsupportedEncodingException e) {
                // unlikely
                e.printStackTrace();
            }
        }

        // An empty cdn_url leaves cdn_play_url null.
        if (!TextUtils.isEmpty(cdn_url)) {
            builder.cdn_play_url(cdn_url);
        }

        return builder.build();
    }


    /**
     * Builds one JSON command per service id, in array order. With role 2, each service gets
     * joiniRoomCmd, and only the first may use leave_origin_behavior 1 (when leaveKeepPreview is
     * true); any other role gets changeViewerCmd everywhere. serviceIds needs at least one id,
     * because an empty array makes serviceIds[0] throw ArrayIndexOutOfBoundsException.
     */
    public static List<CmdSpec> createJoinCmds(String[] serviceIds, int role, boolean leaveKeepPreview, JsonConverter jsonConverter) {

        List<CmdSpec> result = new ArrayList<>();

        // 第一个服务
        if (role == 2) {
            result.add(CmdSpec.create(serviceIds[0], jsonConverter.legacyCmdToJson(joiniRoomCmd(leaveKeepPreview ? 1: 0))));
        } else {
            result.add(CmdSpec.create(serviceIds[0], jsonConverter.legacyCmdToJson(changeViewerCmd())));
        }

        // Starts at 1 because the first service was handled above. For example, three ids with
        // role 2 and leaveKeepPreview true give behaviors 1, 0, 0.
        for (int i = 1; i < serviceIds.length; i++) {
            String cmd;
            if (role == 2) {
                cmd = jsonConverter.legacyCmdToJson(joiniRoomCmd(0));
            } else  {
                cmd = jsonConverter.legacyCmdToJson(changeViewerCmd());
            }
            result.add(CmdSpec.create(serviceIds[i], cmd));
        }

        return result;
    }


    /**
     * Gives each service id its own leaveiRoomCmd(0), serialized anew inside the loop; an empty
     * array gives an empty list.
     */
    public static List<CmdSpec> createLeaveCmds(String[] serviceIds, JsonConverter jsonConverter) {

        List<CmdSpec> result = new ArrayList<>();

        for (int i = 0; i < serviceIds.length; i++) {
            String cmd = jsonConverter.legacyCmdToJson(leaveiRoomCmd(0));
            result.add(CmdSpec.create(serviceIds[i], cmd));
        }

        return result;
    }

    /**
     * Sets push_mode 2 and play_mode 2 over the builder() defaults; the caller picks
     * leave_origin_behavior, which createJoinCmds passes as 0 or 1.
     */
    public static LegacyCmdSpec joiniRoomCmd(int leave_origin_actioin) {
        return builder()
                .push_mode(2)
                .play_mode(2)
                .leave_origin_behavior(leave_origin_actioin)
                .play_stream_mode(2)
                .build();
    }

    public static LegacyCmdSpec leaveiRoomCmd(int reason) {
        // Only reason changes, so push_mode and play_mode keep the builder default 1.
        return builder().reason(reason).build();
    }

    public static LegacyCmdSpec changeViewerCmd() {
        // Viewer settings: push_mode 1, play_mode 2 and play_stream_mode 1, where builder() would
        // give play_stream_mode 2.
        return builder()
                .push_mode(1)
                .play_mode(2)
                .leave_origin_behavior(0)
                .play_stream_mode(1)
                .build();
    }

    @ObjectiveCName("createJoinAsViewerCmdWithPlayStreamMode:")
    public static LegacyCmdSpec createJoinAsViewerCmd(int play_stream_mode) {
        // Derives enable_cache from the stream mode through legacyEnableCache, so modes 4 and 5
        // get play_mode 4 and every other mode gets play_mode 2.
        return createJoinAsViewerCmd(play_stream_mode, legacyEnableCache(play_stream_mode));
    }

    @ObjectiveCName("createJoinAsViewerCmdWithPlayStreamMode:enableCache:")
    public static LegacyCmdSpec createJoinAsViewerCmd(int play_stream_mode, boolean enable_cache) {
        // Worked: play_stream_mode 5 with enable_cache true gives play_mode 4, and
        // play_stream_mode 1 with false gives play_mode 2; leave_origin_behavior is always 1 on
        // this path.
        int play_mode = enable_cache ? 4 : 2;
        return builder()
                .leave_origin_behavior(1)
                .push_mode(1)
                .play_stream_mode(play_stream_mode)
                .play_mode(play_mode)
                .build();
    }

    @ObjectiveCName("legacyEnableCache:")
    public static boolean legacyEnableCache(int play_stream_mode) {
        // True only for 4 and 5; for example, 3 returns false.
        return play_stream_mode == 4 || play_stream_mode == 5;
    }

    /** 更新角色 */
    public static List<CmdSpec> createChangeRoleCmds(List<String> serviceIds, int newRole, JsonConverter jsonConverter) {
        // Unlike createJoinCmds, a newRole of 2 gives every service leave_origin_behavior 0, and
        // any other newRole gives changeViewerCmd; an empty serviceIds list yields an empty
        // result.
        List<CmdSpec> result = new ArrayList<>();

        for (String serviceId : serviceIds) {
            result.add(CmdSpec.create(serviceId, newRole == 2 ? jsonConverter.legacyCmdToJson(joiniRoomCmd(0)) : jsonConverter.legacyCmdToJson(changeViewerCmd())));
        }

        return result;
    }

    /** 更新模式 */
    public static List<CmdSpec> createChangeAxModeCmds(String serviceId, int roomAxMode, int recvSelfVoiceAxMode, JsonConverter jsonConverter) {
        // Always returns a one-entry list for the single serviceId; only the two AX values vary,
        // and push_mode and play_mode are 2.
        List<CmdSpec> result = new ArrayList<>();

        result.add(CmdSpec.create(serviceId, jsonConverter.legacyCmdToJson(builder()
                .push_mode(2)
                .play_mode(2)
                .room_ax_mode(roomAxMode)
                .recv_self_ve_ax_mode(recvSelfVoiceAxMode)
                .build()
        )));

        return result;
    }

    /**
     * AutoValue implements each setter; build() needs every non-nullable property set, which the
     * defaults in builder() provide.
     */
    @AutoValue.Builder
    public abstract static class Builder {
        @ObjectiveCName("cdn_play_url:")
        public abstract Builder cdn_play_url(String cdn_play_url);

        @ObjectiveCName("play_br_name:")
        public abstract Builder play_br_name(String play_br_name);

        @ObjectiveCName("self_ax_mode:")
        public abstract Builder self_ax_mode(int self_ax_mode);

        @ObjectiveCName("play_ve_name:")
        public abstract Builder play_ve_name(String play_ve_name);

        @ObjectiveCName("room_size:")
        public abstract Builder room_size(int value);

        @ObjectiveCName("reason:")
        public abstract Builder reason(int value);

        @ObjectiveCName("push_mode:")
        public abstract Builder push_mode(int mode);

        @ObjectiveCName("play_mode:")
        public abstract Builder play_mode(int mode);

        @ObjectiveCName("leave_origin_behavior:")
        public abstract Builder leave_origin_behavior(int behavior);

        @ObjectiveCName("force_start:")
        public abstract Builder force_start(boolean start);

        @ObjectiveCName("targets_filter_mode:")
        public abstract Builder targets_filter_mode(int mode);

        @ObjectiveCName("scene_play_type:")
        public abstract Builder scene_play_type(int play_type);

        @ObjectiveCName("play_stream_mode:")
        public abstract Builder play_stream_mode(int mode);

        @ObjectiveCName("play_targets:")
        public abstract Builder play_targets(ArrayList<CmdTargetSpec> value);

        @ObjectiveCName("push_targets:")
        public abstract Builder push_targets(ArrayList<CmdTargetSpec> targets);

        @ObjectiveCName("clear_old_state:")
        public abstract Builder clear_old_state(boolean value);

        /**
         * Stores the value as given; only createJoinCmd encodes it before calling this setter.
         */
        @ObjectiveCName("push_url_turnp:")
        public abstract Builder push_url_turnp(String value);

        @ObjectiveCName("trans_seg_domain:")
        public abstract Builder trans_seg_domain(String trans_seg_domain);

        @ObjectiveCName("room_default_push_profile:")
        public abstract Builder room_default_push_profile(String room_default_push_profile);

        @ObjectiveCName("room_push_profiles:")
        public abstract Builder room_push_profiles(ArrayList<UserPushProfile> push_profiles);

        @ObjectiveCName("self_push_profile:")
        public abstract Builder self_push_profile(String self_push_profile);

        @ObjectiveCName("clear_push_profiles:")
        public abstract Builder clear_push_profiles(boolean clear_push_profiles);

        @ObjectiveCName("recv_self_ve_ax_mode:")
        public abstract Builder recv_self_ve_ax_mode(int self_ve_ax_mode);

        @ObjectiveCName("room_ax_mode:")
        public abstract Builder room_ax_mode(int room_ax_mode);

        @ObjectiveCName("ax_modes:")
        public abstract Builder ax_modes(ArrayList<UserAxMode> ax_mode);

        @ObjectiveCName("loopback:")
        public abstract Builder loopback(boolean loopback);

        /**
         * Throws IllegalStateException if a primitive property was never set, which is why callers
         * go through builder() rather than the bare generated Builder.
         */
        public abstract LegacyCmdSpec build();
    }
}
