/*
 * Shares content whose title, link, summary and thumbnail come either from a JSON string or from
 * explicit arguments, and can report the outcome as a boolean to a ResultCallback. share() runs
 * three guards in order (live context, installed app, no empty fields) and only then calls
 * ShareHelper with the thumbnail passed through ImageUtils.get120Url. The listener maps success to
 * true and cancel, error and warning to false. setCallback must be called before ShareHelper
 * reports back for the result to reach the caller.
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

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class JsonShareOption implements ShareOption {

    // 设置callback 用于通知是否分享成功
    public interface ResultCallback {
        /**
         * Receives true only from onSuccess; cancel, error and warning all pass false.
         */
        void onResult(boolean result);
    }

    String title;
    String url;
    String summary;
    String thumbnail;
    private WeakReference<Context> contextRef;
    ResultCallback callback;


    /**
     * Reads the keys title, url, summary and thumb; optString yields an empty string for a missing
     * key, and a parse failure leaves all four fields null. For example,
     * {"title":"a","url":"b","summary":"c"} leaves thumbnail empty, so share() later stops with a
     * share_fail toast.
     */
    public JsonShareOption(Context context, String json) {
        contextRef = new WeakReference<>(context);
        try {
            JSONObject obj = new JSONObject(json);
            this.title = obj.optString("title");
            this.url = obj.optString("url");
            this.summary = obj.optString("summary");
            this.thumbnail = obj.optString("thumb");
        } catch (JSONException ignored) {
        }
    }

    public JsonShareOption(Context context, String title, String url, String summary, String thumbnail) {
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

        // These early returns, like the two above, show a toast but do not call the callback.
        if (isIncomplete()) {
            ToastUtils.showWarning(R.string.share_fail);
            return;
        }

        ShareHelper.share(contextRef.get(), platform, title, summary, url, ImageUtils.get120Url(thumbnail), new ShareListener() {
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
                // Warnings give the user no toast outside debug builds; they only report false and
                // log the code.
                if (AppConfigModule.IS_DEBUG) {
                    ToastUtils.showWarning("shareWaring:" + i);
                }
                if (callback != null) {
                    callback.onResult(false);
                }
                Timber.d("shareWarning:" + i);
            }
        });
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so a failed JSON parse and a missing key are
     * both rejected here.
     */
    private boolean isIncomplete() {
        return TextUtils.isEmpty(title) || TextUtils.isEmpty(url) ||
                TextUtils.isEmpty(summary) || TextUtils.isEmpty(thumbnail);
    }
}
