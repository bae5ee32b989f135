package com.dalvebex.tongzhuogame.ui.web_view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.views.tencent_x5.TencentWebView;

/**
 * A web page under a back bar whose colours and back icon the caller may set (0 keeps the
 * default).
 */
public class WebPageActivity extends AppCompatActivity {

    String url;
    int mStatusBarColor;
    int titleBgColor;
    int titleTvColor;
    int backDrawable;

    private TencentWebView webView;

    public static Intent getInstanse(Context context, String url) {
        return WebPageActivityAutoBundle.builder(url).toIntent(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebPageActivityAutoBundle.bind(this, getIntent());
        if (mStatusBarColor != 0) {
            getWindow().setStatusBarColor(mStatusBarColor);
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        TextView back = new TextView(this);
        back.setMinHeight(DisplayUtils.dpToPx(44));
        if (titleBgColor != 0) {
            back.setBackgroundColor(titleBgColor);
        }
        if (titleTvColor != 0) {
            back.setTextColor(titleTvColor);
        }
        if (backDrawable != 0) {
            back.setCompoundDrawablesWithIntrinsicBounds(backDrawable, 0, 0, 0);
        }
        back.setOnClickListener(v -> onBackPressed());
        root.addView(back, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        webView = new TencentWebView(this);
        root.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
