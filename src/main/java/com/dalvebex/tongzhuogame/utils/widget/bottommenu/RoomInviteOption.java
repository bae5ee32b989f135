/*
 * Builds an invitation to a live room, a voice room or a game. Each case has its own constructor,
 * and each fills the same title, summary, link and image fields from string resources and WebUrls.
 * For platform 7, share() posts a ScreenLiveEvent on the supplied EventBus and opens
 * ShareInnerActivity inside the app. Any other platform goes through ShareHelper, after the
 * install and completeness checks. The fail callback runs only when the target app is missing, and
 * a successful external share records a market task and a room_share event tagged with the
 * platform name.
 */
package com.dalvebex.tongzhuogame.utils.widget.bottommenu;

import android.content.Context;
import android.text.TextUtils;

import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.model.game_live.ShareInnerInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.app.di.AppConfigModule;
import com.dalvebex.tongzhuogame.shareutil.ShareHelper;
import com.dalvebex.tongzhuogame.shareutil.share.ShareListener;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.live.ScreenLiveEvent;
import com.dalvebex.tongzhuogame.ui.share_inner.ShareInnerActivity;
import com.dalvebex.tongzhuogame.utils.ActivityUtils;
import com.dalvebex.tongzhuogame.utils.widget.WebUrls;

import java.lang.ref.WeakReference;

import rx.functions.Action0;
import timber.log.Timber;
import org.greenrobot.eventbus.EventBus;

/**
 * 邀请加入房间
 */
public class RoomInviteOption implements ShareOption {

    private WeakReference<Context> contextRef;
    private String title;
    /**
     * Holds the room's site URL rather than an image; share() passes it as ShareHelper's link
     * argument.
     */
    private String thumbnail;
    private String summary;
    /**
     * Holds the image URL, passed as ShareHelper's image argument and as the picture in
     * ShareInnerInfo.
     */
    private String url;
    private Action0 failCallback;
    private EventBus eventBus;
    private long roomId;
    /**
     * Chooses between ShareInnerInfo.createGroup and createLive on the in-app path; only the
     * voice-room constructor can set it.
     */
    private boolean isGroup = false;
    private boolean isRoomerShare = false;

    /**
     * 邀请加入直播
     */
    public RoomInviteOption(Context context, String gameTitle, long roomId, String ownerName,
                            String imageUrl, Action0 callback, EventBus eventBus) {
        contextRef = new WeakReference<>(context);
        // An empty game title falls back to a fixed resource string, so this title alone never
        // fails the completeness check.
        if (TextUtils.isEmpty(gameTitle)) {
            this.title = context.getString(R.string.live_invite_title_empty);
        } else {
            this.title = gameTitle;
        }
        this.thumbnail = WebUrls.siteUrlForRoomId(roomId);
        this.summary = context.getString(R.string.live_invite_summary_format, ownerName);
        this.url = imageUrl;
        this.failCallback = callback;
        this.roomId = roomId;
        this.eventBus = eventBus;
    }

    /**
     * 邀请加入语音房间
     */
    public RoomInviteOption(Context context, String groupTitle, long groupId, boolean isParty,
                            String avatarUrl, Action0 callback, EventBus eventBus,
                            boolean isGroup, boolean isGift, boolean isRoomerShare, String name) {
        contextRef = new WeakReference<>(context);

        this.isGroup = isGroup;

        this.thumbnail = WebUrls.siteUrlForRoomId(groupId);

        // Title and summary come from fixed party resources, and the summary is formatted with
        // name.
        title = context.getString(R.string.live_invite_title_roomer_party);
        summary = context.getString(R.string.live_invite_summary_roomer_party, name);

        // Replaces the room URL set above with the share URL for the same id.
        if (isRoomerShare) {
            this.thumbnail = WebUrls.siteUrlForShareId(groupId);
        }

        // Avatar URLs that already carry a query string are kept unchanged; any other non-empty
        // URL is rewritten by get120Url, so "a.png" is converted but "a.png?x=1" is not.
        if (!TextUtils.isEmpty(avatarUrl) && !avatarUrl.contains("?")) {
            avatarUrl = ImageUtils.get120Url(avatarUrl);
        }
        this.url = avatarUrl;
        this.failCallback = callback;
        this.roomId = groupId;
        this.eventBus = eventBus;
        this.isRoomerShare = isRoomerShare;
    }

    /**
     * 邀请加入游戏
     */
    public RoomInviteOption(Context context, long roomId, String referrerInfo,
                            Action0 callback, EventBus eventBus, String gameTitle) {
        contextRef = new WeakReference<>(context);

        this.thumbnail = WebUrls.siteUrlForRoomId(roomId);
        this.title = context.getString(R.string.live_invite_title_party_game, gameTitle);
        this.summary = context.getString(R.string.live_invite_summary_party_game);
        // The referrerInfo string becomes the image URL after get120Url.
        this.url = ImageUtils.get120Url(referrerInfo);
        this.failCallback = callback;
        this.roomId = roomId;
        this.eventBus = eventBus;
    }


    @Override
    public void share(int platform) {

        if (contextRef == null || contextRef.get() == null) {
            return;
        }

        // This path skips the install and completeness checks and never reaches ShareHelper; the
        // event is posted before the activity starts.
        if (platform == 7) { //分享库内好友选项
            eventBus.post(new ScreenLiveEvent(11));
            ShareInnerInfo shareInnerInfo = isGroup ?
                    ShareInnerInfo.createGroup(roomId, summary, url, 0, 0L) :
                    ShareInnerInfo.createLive(roomId, summary, url, 0L, null);
            contextRef.get().startActivity(ShareInnerActivity.getInstanse(contextRef.get(), shareInnerInfo));
            return;
        }

        // failCallback is called only on this path; incomplete data and failures reported later by
        // ShareHelper do not trigger it.
        if (!ActivityUtils.isShareAppInstalled(platform, contextRef.get())) {
            ToastUtils.showWarning(R.string.share_app_not_install);
            if (failCallback != null) {
                failCallback.call();
            }
            return;
        }

        if (isIncomplete()) {
            ToastUtils.showWarning(R.string.share_fail);
            return;
        }

        ShareHelper.share(contextRef.get(), platform, title, summary, thumbnail, url, new ShareListener() {
            @Override
            public void onSuccess() {
                ToastUtils.showSuccess(R.string.share_success);
                // 统计
                AppLike.getTrackManager().trackMarketTask(roomId);
                // platformName turns the numeric platform into the tag recorded alongside the room
                // id.
                AppLike.getTrackManager().trackEvent("room_share",
                        StatisticJsonBuilder.typeIdUidJson(roomId, platformName(platform), null));
            }

            @Override
            public void onCancel() {
                ToastUtils.showWarning(R.string.share_cancel);
            }

            @Override
            public void onError(Exception e1) {
                ToastUtils.showWarning(R.string.share_fail);
            }

            @Override
            public void onWarning(int i) {
                if (AppConfigModule.IS_DEBUG) {
                    ToastUtils.showWarning("shareWaring:" + i);
                }
                Timber.d("shareWarning:" + i);
                ToastUtils.showWarning(R.string.share_fail);
            }
        });
    }


    /**
     * Checks the fields as stored, so an empty avatarUrl given to the voice-room constructor, for
     * example, blocks the external share.
     */
    private boolean isIncomplete() {
        return TextUtils.isEmpty(title) || TextUtils.isEmpty(thumbnail) ||
                TextUtils.isEmpty(summary) || TextUtils.isEmpty(url);
    }


    /**
     * Codes 1 to 4 each get their own tag; any other code is tagged "qq".
     */
    private String platformName(int platform) {
        switch (platform) {
            case 1:
                return "qq";
            case 2:
                return "qq_zone";
            case 3:
                return "wechat";
            case 4:
                return "timeline";
            default:
                return "qq";
        }
    }
}
