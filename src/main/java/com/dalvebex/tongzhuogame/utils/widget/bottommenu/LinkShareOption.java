/*
 * Shares a discussion-group link built by WebUrls.discussionGroupUrl from the stored url, together
 * with a title, a summary and a thumbnail passed through ImageUtils.get120Url. The outcome can be
 * reported as a boolean to an optional ResultCallback. share() refuses with a toast when the
 * target app is missing or any field is empty, and returns silently when the context is gone. Only
 * after these checks does it hand off to ShareHelper.
 */
package com.dalvebex.tongzhuogame.utils.widget.bottommenu;

import android.content.Context;
import android.text.TextUtils;

import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.di.AppConfigModule;
import com.dalvebex.tongzhuogame.shareutil.ShareHelper;
import com.dalvebex.tongzhuogame.shareutil.share.ShareListener;
import com.dalvebex.tongzhuogame.utils.ActivityUtils;
import com.dalvebex.tongzhuogame.utils.widget.WebUrls;

import java.lang.ref.WeakReference;

import timber.log.Timber;

public class LinkShareOption implements ShareOption {


    // 设置callback 用于通知是否分享成功
    public interface ResultCallback {
        /**
         * Gets true from onSuccess and false from cancel, error or warning; the guard returns in
         * share() do not call it.
         */
        void onResult(boolean result);
    }

    String title;
    /**
     * This is not the link that is shared: share() first wraps it with WebUrls.discussionGroupUrl.
     */
    String url;
    String summary;
    String thumbnail;
    private WeakReference<Context> contextRef;
    ResultCallback callback;


    public LinkShareOption(Context context, String title, String url, String summary, String thumbnail) {
        contextRef = new WeakReference<>(context);
        this.title = title;
        this.url = url;
        this.summary = summary;
        this.thumbnail = thumbnail;
    }

    public void setCallback(ResultCallback callback) {
        this.callback = callback;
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

        // This runs after the install test, so a missing app is reported first; emptiness is
        // judged on the raw url, before it is wrapped.
        if (isIncomplete()) {
            ToastUtils.showWarning(R.string.share_fail);
            return;
        }

        ShareHelper.share(contextRef.get(), platform, title, summary, WebUrls.discussionGroupUrl(url), ImageUtils.get120Url(thumbnail), new ShareListener() {
            @Override
            public void onSuccess() {
                ToastUtils.showSuccess(R.string.share_success);
                if (callback != null) {
                    callback.onResult(true);
                }
            }

            @Override
            public void onCancel() {
                ToastUtils.showWarning(R.string.share_cancel);
                if (callback != null) {
                    callback.onResult(false);
                }
            }

            @Override
            public void onError(Exception e) {
                Timber.e("分享失败" + e.toString());
                ToastUtils.showWarning(R.string.share_fail);
                if (callback != null) {
                    callback.onResult(false);
                }
            }

            @Override
            public void onWarning(int i) {
                // Warnings report false and log the code; a toast appears only in debug builds.
                if (AppConfigModule.IS_DEBUG) {
                    ToastUtils.showWarning("shareWaring:" + i);
                }
                Timber.d("shareWarning:" + i);
                if (callback != null) {
                    callback.onResult(false);
                }
            }
        });
    }

    private boolean isIncomplete() {
        // All four fields must be non-null and non-empty; a single empty one blocks the share.
        return TextUtils.isEmpty(title) || TextUtils.isEmpty(url) ||
                TextUtils.isEmpty(summary) || TextUtils.isEmpty(thumbnail);
    }
}
