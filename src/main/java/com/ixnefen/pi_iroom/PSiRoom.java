package com.ixnefen.pi_iroom;

import android.app.Activity;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;

import com.ixnefen.pi_iroom.window.UserWindow;
import com.ixnefen.pi_iroom.window.UserWindowUpdateListener;

import java.util.List;

/**
 * Holds the public constants, configuration types and callback interfaces for the iRoom API.
 */
public class PSiRoom {
    /**
     * 参与者角色：创建者
     */
    public static final int ROLE_CREATOR = 1;
    /**
     * 参与者角色：正常参与者
     */
    public static final int ROLE_NORMAL = 2;
    /**
     * 参与者角色：旁听
     */
    public static final int ROLE_VIEWER = 3;

    /**
     * Error codes passed to RoomUserCallback.onError.
     */
    public static final int ERR_FEATURE_GROUP_CHAT = 1001;
    public static final int ERR_ROOM_FULL = 2001;                      // 加入iRoom时，服务器返回iRoom满
    public static final int ERR_ALREADY_JOINED = 2002;                 // 非创建者加入iRoom时，发现已经加入，忽略此次加入请求
    public static final int ERR_PARTICIPANT_BECOME_VIEWER = 2003;      // 非创建者加入iRoom时，由于iRoom已经连接的人数达到最大值，以旁听身份加入iRoom
    public static final int ERR_MESSAGE_TYPE_NOT_EXIST = 2004;         // IRoom收到未知类型或者在当前房间类型不支持的类型的消息
    public static final int ERR_MESSAGE_ROOM_ID_DIFFERENT = 2005;      // IRoom收到的消息中roomName字段没有或者不等于本房间ID
    public static final int ERR_MESSAGE_PEERINFO = 2006;               // IRoom收到的消息中PulisherUrl字段没有
    public static final int ERR_MESSAGE_NULL = 2007;                   // IRoom收到的消息为null

    public static final int AEC_OFF = 1;
    public static final int AEC_ON = 2;
    public static final int AEC_AUTO = 3;

    /**
     * Format strings for stream URLs. The %d in the sub-stream forms is the sub-stream index,
     * which PSiRoomBasePlayer.parseSubIndex reads back from the number after "mlinks".
     */
    public static final String PUSH_MAIN_LINK_URL = "%s/mlinkm/%s?%s";
    public static final String PUSH_SUB_LINK_URL = "%s/mlinks%d_1/%s?%s";
    public static final String RECEIVE_MAIN_ENC_URL = "%s/mlinkm/%s?%s";
    public static final String RECEIVE_SUB_ENC_URL = "%s/mlinks%d_1/%s?%s";
    public static final String RECEIVE_MAIN_LINK_URL = "%s/mlinkm/%s?%s";
    public static final String RECEIVE_SUB_LINK_URL = "%s/mlinks%d_1/%s?%s";
    public static final String RECEIVE_MAIN_MSC_URL = "%s/%s?%s";

    /**
     * Process-wide copies of the last applied Config. Every player reads them, so applying a new
     * Config affects all rooms.
     */
    static int joinResponseTimeout;
    static int joinConfirmTimeout;
    static int pushDelayThreshold;
    static int pushWarningTimeout;
    static int pushFailTimeout;
    static int receiveFailTimeout;

    static void applyConfig(Config cfg) {
        PSiRoom.joinResponseTimeout = cfg.joinResponseTimeout();
        PSiRoom.joinConfirmTimeout = cfg.joinConfirmTimeout();
        PSiRoom.pushDelayThreshold = cfg.pushDelayThreshold();
        PSiRoom.pushWarningTimeout = cfg.pushWarningTimeout();
        PSiRoom.pushFailTimeout = cfg.pushFailTimeout();
        PSiRoom.receiveFailTimeout = cfg.receiveFailTimeout();
    }

    public static abstract class LayoutConfig {
        public static Builder builder() {
            return new AutoLayoutConfig.AutoLayoutConfigBuilder();
        }

        public abstract Activity activity();

        public abstract ViewGroup rootLayout();

        public abstract List<UserWindow> initWindows();

        public abstract UserWindowUpdateListener userWindowUpdateListener();

        public static abstract class Builder {
            /**
             * @param activity iRoom all view will be merged to this activity's window.
             * @return this
             */
            public abstract Builder activity(Activity activity);

            /**
             * @param root initialize the root layout of iRoom in window's view hierarchy.
             * @return this
             */
            public abstract Builder rootLayout(ViewGroup root);


            /**
             * @param windows Specify a window configuration list, iRoom will render the video view according to the configuration list.
             * @return this
             */
            public abstract Builder initWindows(List<UserWindow> windows);

            /**
             * @param listener Windows update call back.
             * @return this
             */
            public abstract Builder userWindowUpdateListener(UserWindowUpdateListener listener);

            public abstract LayoutConfig build();
        }
    }

    /**
     * Every default is set in builder(), except the three base URLs, which have none here.
     */
    public static abstract class Config {

        /**
         * 默认构造器
         */
        public static Builder builder() {
            // Defaults mirror the documented values: timeouts 30/30/15/15/30, delay threshold
            // 1000, push delays 2000 ms single and 500 ms multi.
            return new AutoConfig.AutoConfigBuilder()
                    .pushVideo(true)
                    .pushMainUrlParam("")
                    .pushSubUrlParam("")
                    .linkMainUrlParam("")
                    .linkSubUrlParam("")
                    .encMainUrlParam("")
                    .encSubUrlParam("")
                    .singlePushDelay(2000)
                    .multiPushDelay(500)
                    .joinResponseTimeout(30)
                    .joinConfirmTimeout(30)
                    .pushDelayThreshold(1000)
                    .pushWarningTimeout(15)
                    .pushFailTimeout(15)
                    .receiveFailTimeout(30)
                    .stopPlayOnPause(true)
                    .disableAudioManager(false);

        }

        public abstract boolean pushVideo();

        public abstract String pushBaseUrl();

        public abstract String linkBaseUrl();

        public abstract String encBaseUrl();

        public abstract String pushMainUrlParam();

        public abstract String pushSubUrlParam();

        public abstract String linkMainUrlParam();

        public abstract String linkSubUrlParam();

        public abstract String encMainUrlParam();

        public abstract String encSubUrlParam();

        public abstract int singlePushDelay();

        public abstract int multiPushDelay();

        public abstract int joinResponseTimeout();

        public abstract int joinConfirmTimeout();

        public abstract int pushDelayThreshold();

        public abstract int pushWarningTimeout();

        public abstract int pushFailTimeout();

        public abstract int receiveFailTimeout();

        public abstract boolean stopPlayOnPause();

        public abstract boolean disableAudioManager();

        public static abstract class Builder {
            /**
             * @param isPushVideo 是否推送视频，默认true
             * @return this
             */
            public abstract Builder pushVideo(boolean isPushVideo);

            /**
             * @param baseUrl 推流地址。
             * @return this
             */
            public abstract Builder pushBaseUrl(String baseUrl);

            /**
             * @param baseUrl 主流的連麥地址。
             * @return this
             */
            public abstract Builder linkBaseUrl(String baseUrl);

            /**
             * @param baseUrl 主流的自編碼地址。
             * @return this
             */
            public abstract Builder encBaseUrl(String baseUrl);

            /**
             * @param base64JsonStrParam 主流推流的鉴权参数
             * @return this
             */
            public abstract Builder pushMainUrlParam(String base64JsonStrParam);

            /**
             * @param base64JsonStrParam 辅流推流的鉴权参数
             * @return this
             */
            public abstract Builder pushSubUrlParam(String base64JsonStrParam);

            /**
             * @param base64JsonStrParam 主流的連麥地址鉴权参数
             * @return this
             */
            public abstract Builder linkMainUrlParam(String base64JsonStrParam);

            /**
             * @param base64JsonStrParam 辅流的連麥地址鉴权参数
             * @return this
             */
            public abstract Builder linkSubUrlParam(String base64JsonStrParam);

            /**
             * @param base64JsonStrParam 主流的自编码地址鉴权参数
             * @return this
             */
            public abstract Builder encMainUrlParam(String base64JsonStrParam);

            /**
             * @param base64JsonStrParam 辅流的自编码地址鉴权参数
             * @return this
             */
            public abstract Builder encSubUrlParam(String base64JsonStrParam);

            /**
             * @param timeout join请求的超时时间， 默认30
             * @return this
             */
            public abstract Builder joinResponseTimeout(int timeout);

            /**
             * @param timeout creator确认join的超时时间， 默认30
             * @return this
             */
            public abstract Builder joinConfirmTimeout(int timeout);


            /**
             * @param threshold 推流超时时间的告警门限值， 默认1000
             * @return this
             */
            public abstract Builder pushDelayThreshold(int threshold);

            /**
             * @param timeout 推流告警超时时间, 默认15
             * @return this
             */
            public abstract Builder pushWarningTimeout(int timeout);

            /**
             * @param timeout 推流错误超时时间， 默认15
             * @return this
             */
            public abstract Builder pushFailTimeout(int timeout);

            /**
             * @param timeout 拉流错误超时时间， 默认30
             * @return this
             */
            public abstract Builder receiveFailTimeout(int timeout);

            /**
             * @param enable 应用进入后台以后，是否主动停掉player。默认true
             * @return this
             */
            public abstract Builder stopPlayOnPause(boolean enable);

            public abstract Builder disableAudioManager(boolean isDisable);

            /**
             * 设置push流的间隔
             *
             * @param ms 单路推流间隔时间
             * @return this
             */
            public abstract Builder singlePushDelay(int ms);

            /**
             * 设置push流的间隔
             *
             * @param ms 多路推流间隔时间
             * @return this
             */
            public abstract Builder multiPushDelay(int ms);

            public abstract Config build();
        }
    }

    public interface RoomUserCallback {

        /**
         * 实时显示信令消息
         *
         * @param msgName 消息名称
         * @param msg 完整消息
         */
        void onMessageOutput(String msgName, String msg);

        /**
         * 收到对等端的视频数据
         *
         * @param streamId 对端的流Id
         */
        void onReceivePeerSuccess(String streamId);

        void onAecStatusChanged(boolean isAecOn);

        /**
         * 抛出异常及错误属性
         *
         * @param errorCode 异常码,推流服务器传回的errCode；iRoom信令异常码
         * @param errMsg 异常信息；推流服务器传回的errMsg；iRoom信令处理异常信息
         */
        void onError(int errorCode, String errMsg);

        /**
         * sdk 用户点击了UserWindow
         * @param window 被点击的UserWindow
         * @param userId 被点击的UserWindow的 userId
         */
        void onUserWindowClicked(View window, String userId);
    }

    /**
     * 创建者的信令回调接口
     */
    @UiThread
    public interface CreatorCallback extends RoomUserCallback {
        /**
         * 通知业务，有参与者进入或者离开
         * @param creatorStreamId 创建者的streamId
         * @param addedPeers streamId逗号相隔的 加入参与者列表
         * @param removedPeers streamId逗号相隔的 离开参与者列表
         * @param reason 离开原因
         */
        void onPeersUpdate(String creatorStreamId, String addedPeers, String removedPeers, String reason);

        /**
         * 通知业务，有参与者离开
         * @param streamId 参与者streamId
         */
        void onPeerLeft(String streamId);

        /**
         * 通知iRoom已经被创建者销毁
         * @param error error为true时说明错误销毁
         */
        void oniRoomDestroyed(boolean error);
    }

    /**
     * 参与者的信令回调接口
     */
    @UiThread
    public interface ParticipantCallback extends RoomUserCallback {
        /**
         * 主动离开iRoom
         */
        int LEFT_IROOM_MANUALLY = 1;
        /**
         * 被Creator踢出iRoom
         */
        int KICKOUT_BY_CREATOR = 2;
        /**
         * creator 销毁iRoom
         */
        int IROOM_DESTROYED_BY_CREATOR = 3;
        /**
         * 意外离开iRoom，不能再收到任意的消息。业务层需要彻底退出后重新进入iRoom
         */
        int LEFT_IROOM_BY_FAILURE = 4;

        /**
         * 通知业务，有参与者离开
         * @param streamId 参与者streamId
         */
        void onPeerLeft(String streamId);

        /**
         * 退出iRoom通知
         *
         * @param cause 参考如下
         * LEFT_IROOM_MANUALLY = 1;
         * KICKOUT_BY_CREATOR = 2;
         * IROOM_DESTROYED_BY_CREATOR = 3;
         * LEFT_IROOM_BY_FAILURE = 4;
         */
        void onLeftiRoom(int cause);
    }
}
