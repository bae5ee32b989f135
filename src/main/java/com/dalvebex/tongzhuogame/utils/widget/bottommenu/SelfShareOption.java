/*
 * Shares the current user's own profile. It uses a fixed title and body from string resources, a
 * site URL derived from AppLike.selfInfo(), and the user's avatar from AppLike.selfAvatar().
 * share() stops silently when the context is gone and with a toast when the target app is missing.
 * Otherwise ShareHelper reports back through a listener that only shows toasts and logs, tracking
 * no event.
 */
package com.dalvebex.tongzhuogame.utils.widget.bottommenu;

import android.content.Context;

import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.app.di.AppConfigModule;
import com.dalvebex.tongzhuogame.shareutil.ShareHelper;
import com.dalvebex.tongzhuogame.shareutil.share.ShareListener;
import com.dalvebex.tongzhuogame.utils.ActivityUtils;
import com.dalvebex.tongzhuogame.utils.widget.WebUrls;

import java.lang.ref.WeakReference;

import timber.log.Timber;

public class SelfShareOption implements ShareOption {

    /**
     * Weak reference; share() does nothing once the context has been collected.
     */
    private WeakReference<Context> contextRef;

    public SelfShareOption(Context context) {
        contextRef = new WeakReference<>(context);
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

        String title = contextRef.get().getString(R.string.share_title);
        // Named context, but it holds the share body text passed as ShareHelper's summary.
        String context = contextRef.get().getString(R.string.share_content);
        String siteUrl = WebUrls.siteUrlForUserInfo(AppLike.selfInfo());
        ShareHelper.share(contextRef.get(), platform, title, context, siteUrl, AppLike.selfAvatar(), new ShareListener() {
            @Override
            public void onSuccess() {
                ToastUtils.showSuccess(R.string.share_success);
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
                // The warning code is shown only in debug builds; otherwise a warning ends like an
                // error, with the failure toast.
                if (AppConfigModule.IS_DEBUG) {
                    ToastUtils.showWarning("shareWaring:" + i);
                }
                Timber.d("shareWarning:" + i);
                ToastUtils.showWarning(R.string.share_fail);
            }
        });
    }
}
