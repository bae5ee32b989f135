/*
 * Base web view for the app's pages on the X5 engine. It installs X5WebViewClient, which reports
 * page start and finish through loadAction and the page title through loadTitle, and it supplies
 * build parameters that carry the channel. When AppConfigModule.IS_DEVAS is set, each child draw
 * also paints an overlay with the package name, process id, engine version, and device make and
 * model.
 */
package com.dalvebex.tongzhuogame.ui.tencent_x5;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.os.Process;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.WebViewClient;
import com.dalvebex.common.views.tencent_x5.TencentWebView;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.app.di.AppConfigModule;

import rx.functions.Action1;

public class X5WebView extends TencentWebView {
    /** Called with 1 when a page starts loading and 2 when it has finished. */
    Action1<Integer> loadAction;
    Action1<String> loadTitle;

    public X5WebView(Context context) {
        super(context);
    }

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        // The child is drawn first and its result returned unchanged, so the overlay only paints
        // on top and never alters what drawChild reports.
        boolean boolV = super.drawChild(canvas, child, drawingTime);
        if (AppConfigModule.IS_DEVAS) {
            // save and restore bracket the text drawing so later draws see the canvas state
            // unchanged; the four lines sit at x 10 and y 50, 100, 150 and 200, which leaves 50
            // pixels per row for 24-pixel text.
            canvas.save();
            Paint paint = new Paint();
            paint.setColor(0x7FFF0000);
            paint.setTextSize(24);
            paint.setAntiAlias(true);
            // A non-null extension is taken to mean the X5 core is in use; both branches print the
            // same first line and differ only in the second.
            if (getX5WebViewExtension() != null) {
                canvas.drawText(getContext().getPackageName() + "-pid:"
                        + Process.myPid(), 10, 50, paint);
                canvas.drawText(
                        "X5  Core:" + QbSdk.getTbsVersion(getContext()), 10, 100,
                        paint);
            } else {
                canvas.drawText(getContext().getPackageName() + "-pid:"
                        + Process.myPid(), 10, 50, paint);
                canvas.drawText("X5 webView version : " + QbSdk.getTbsVersion(getContext()) + "   Sys Core", 10, 100, paint);
            }
            canvas.drawText(Build.MANUFACTURER, 10, 150, paint);
            canvas.drawText(Build.MODEL, 10, 200, paint);

            canvas.restore();
        }
        return boolV;
    }

    @Override
    protected String getBuildParams() {
        // Build type and flavor are fixed text; only the channel is read from AppLike, on each
        // call.
        return "tz_build_type/release tz_build_flavor/production tz_channel/" + AppLike.getInstance().getChannel();
    }


    @Override
    protected WebViewClient createWebViewClient() {
        return new X5WebViewClient(X5WebView.this);
    }

    public void setLoadAction(Action1<Integer> loadAction) {
        this.loadAction = loadAction;
    }

    public void setLoadTitle(Action1<String> loadTitle) {
        this.loadTitle = loadTitle;
    }
}
