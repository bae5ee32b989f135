package com.ixnefen.pi_iroom.data;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.j2objc.annotations.ObjectiveCName;

import javax.annotation.Nullable;

@AutoValue
public abstract class MscPeer {

    /**
     * 0 未知，1 正常，2 总是处于不活跃状态，-1 ，房间停止，-2 房间人数达到极限，开启短连接，，通知AX 查询资源，-3 房间内无流，，无任何音视频流
     */
    public abstract int s();

    /**
     * 音量，未开启主讲模式时候生效，正常范围：1 ~ 10
     */
    public abstract int v();

    /**
     * 角色 1 观众，2 主播，3 旁路
     */
    public abstract int t();

    /**
     * 连接状态 0 建立连接中，1 连接成功，2 重连中，3 重连成功
     */
    public abstract int l();

    /**
     * 麦序状态，-1 代表移除下麦，0 代表当前下麦状态，123… 代表靠近麦头的顺序，最多 200 个有序的麦序列表
     */
    public abstract int w();

    /** 当前模式 0: CDN 模式 1: 实时流身份/连接 2: 实时流身份/连接 3: 实时流身份/连接 4: 实时流身份/未连接 5: 实时流连接 /未 身份推 6: 实时流连接 /未 身份推 7: 实时流连接 /未 身份推  */
    public abstract int a();

    /** 主讲身份 1 主讲，0 闲置状态 */
    public abstract int h();

    @Nullable
    public abstract User user();

    public abstract Builder toBuilder();

    public static TypeAdapter<MscPeer> typeAdapter(Gson gson) {
        return new AutoValue_MscPeer.GsonTypeAdapter(gson);
    }

    public static Builder builder() {
        // All int fields default to 0, meaning unknown status, no role and connecting; user stays
        // null unless set.
        return new $AutoValue_MscPeer.Builder()
                .s(0)
                .t(0)
                .l(0)
                .w(0)
                .h(0)
                .a(0)
                .v(0);
    }

    @AutoValue.Builder
    public abstract static class Builder {
        @ObjectiveCName("s:")
        public abstract Builder s(int value);

        @ObjectiveCName("t:")
        public abstract Builder t(int value);

        @ObjectiveCName("l:")
        public abstract Builder l(int value);

        @ObjectiveCName("w:")
        public abstract Builder w(int value);

        @ObjectiveCName("h:")
        public abstract Builder h(int value);

        @ObjectiveCName("a:")
        public abstract Builder a(int value);

        @ObjectiveCName("v:")
        public abstract Builder v(int value);

        @ObjectiveCName("user:")
        public abstract Builder user(User user);

        public abstract MscPeer build();
    }
}
