/*
 * Shares a group to an external platform through ShareHelper. The title is built from the group
 * name and member count, the summary from the group id, and the link is the group's site URL with
 * the avatar as the image. The constructor only stores values. share() first checks that the
 * context is still alive and the target app is installed, then formats the strings and hands
 * everything to ShareHelper. Its listener toasts the outcome and records a share_group event only
 * on success.
 */
package com.dalvebex.tongzhuogame.utils.widget.bottommenu;

import android.content.Context;

import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.app.di.AppConfigModule;
import com.dalvebex.tongzhuogame.shareutil.ShareHelper;
import com.dalvebex.tongzhuogame.shareutil.share.ShareListener;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.utils.ActivityUtils;
import com.dalvebex.tongzhuogame.utils.widget.WebUrls;

import java.lang.ref.WeakReference;

import timber.log.Timber;

/**
 * 分享讨语房
 */
public class GroupShareOption implements ShareOption {

    /**
     * Held weakly so this option does not keep the context alive; share() checks it before every
     * use and quietly returns once it has been collected.
     */
    private WeakReference<Context> contextRef;
    long groupId;
    int memberCount;
    String avatarUrl;
    String groupTitle;
    boolean isOwner;

    public GroupShareOption(Context context, String groupTitle, int memberCount, long groupId, String avatarUrl, boolean isOwner) {
        contextRef = new WeakReference<>(context);
        this.groupId = groupId;
        this.memberCount = memberCount;
        this.avatarUrl = avatarUrl;
        this.groupTitle = groupTitle;
        this.isOwner = isOwner;
    }

    @Override
    public void share(int platform) {
        if (contextRef == null || contextRef.get() == null) {
            return;
        }
        if (!ActivityUtils.isShareAppInstalled(platform, contextRef.get())) {
            ToastUtils.showWarning(R.string.share_app_not_install);
            return;
        }

        // Owners get a different title resource; either one is formatted with the group title and
        // then the member count, in that order.
        int i = isOwner ? R.string.share_group_sns_title_owner : R.string.share_group_sns_title;

        String title = contextRef.get().getString(i, groupTitle, memberCount);
        // Despite its name, this local holds the summary text formatted from the group id and goes
        // in ShareHelper's summary position.
        String context = contextRef.get().getString(R.string.share_group_sns_summary, groupId);
        String siteUrl = WebUrls.siteUrlForGroupId(groupId);
        ShareHelper.share(contextRef.get(), platform, title, context, siteUrl, avatarUrl, new ShareListener() {
            @Override
            public void onSuccess() {
                // Only a successful share is tracked, and the event carries just the group id.
                ToastUtils.showSuccess(R.string.share_success);
                // 统计
                AppLike.getTrackManager().trackEvent("share_group",
                        StatisticJsonBuilder.idJson(groupId));
            }

            @Override
            public void onCancel() {
                ToastUtils.showWarning(R.string.share_cancel);
            }

            @Override
            public void onError(Exception e) {
                Timber.e("分享失败" + e.toString());
                ToastUtils.showWarning(R.string.share_fail);
            }

            @Override
            public void onWarning(int i) {
                // The raw warning code is toasted only in debug builds, but it is always logged
                // and the user always sees the generic failure toast.
                if (AppConfigModule.IS_DEBUG) {
                    ToastUtils.showWarning("shareWaring:" + i);
                }
                Timber.d("shareWarning:" + i);
                ToastUtils.showWarning(R.string.share_fail);
            }
        });
    }
}
