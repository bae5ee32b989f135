/*
 * Treats colon-prefixed text as developer commands. One command posts the text on the given
 * EventBus, one forces the system WebView core, one reports which web core is active along with
 * the TBS version, and one sets a persisted flag. Each recognised command shows a toast and
 * returns true.
 */
package com.dalvebex.tongzhuogame.utils;

import android.text.TextUtils;

import com.tencent.smtt.sdk.QbSdk;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.common.utils.prefs.PreferenceUtils;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.app.di.AppConfigModule;
import com.dalvebex.tongzhuogame.ui.home.holders.TextHolder;
import com.dalvebex.tongzhuogame.ui.tencent_x5.X5WebView;

import org.greenrobot.eventbus.EventBus;

/**
 * Handler for developer debug commands.
 */
public final class DebugCommands {

    private DebugCommands() {}

    /**
     * @return {@code true} if the text was a recognised debug command
     * and has been consumed.
     */
    public static boolean handleDebugCommand(String text, EventBus bus) {
        // Text without the leading colon is never a command; a null text throws here.
        if (!text.startsWith(":")) return false;

        // In production builds ":danmu" matches nothing below and falls through to false, so the
        // caller handles it as ordinary text.
        if (!AppConfigModule.IS_PRODUCTION && TextUtils.equals(text, ":danmu")) {
            bus.post(new TextHolder(text));
            return true;
        }
        if (TextUtils.equals(text, ":sysweb")) {
            QbSdk.forceSysWebView();
            ToastUtils.show("强制使用系统浏览器内核");
            return true;
        }
        if (TextUtils.equals(text, ":webcore")) {
            // A throwaway view is created only to ask whether the X5 extension is loaded, and it
            // is destroyed before the toast.
            X5WebView webView = new X5WebView(AppLike.getContext());
            String tips = webView.getX5WebViewExtension() != null
                    ? "X5 core : " + QbSdk.getTbsVersion(AppLike.getContext())
                    : "sys core : " + QbSdk.getTbsVersion(AppLike.getContext());
            webView.destroy();
            ToastUtils.show(tips);
            return true;
        }
        if (TextUtils.equals(text, ":remoteserver")) {
            // Only sets the preference to true; nothing here ever sets it back to false.
            PreferenceUtils.putBoolean("force_remote_server", true);
            ToastUtils.show("关闭local server, 清空APP数据可恢复");
            return true;
        }
        return false;
    }
}
