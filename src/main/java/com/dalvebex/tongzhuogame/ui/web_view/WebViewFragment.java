/*
 * Shows a web page under a collapsing header. newInstance stores the URL in the arguments, and
 * bindViews reads it back, creates an X5WebView inside the container, loads the page and sizes the
 * header. Each scroll callback, and the first layout of the title, runs updateHeaderForScroll.
 * That method slides the flexible space, scales and moves the title, and fades its color. The web
 * view pauses and resumes with the fragment and is destroyed in releaseHolders. initView injects
 * the fields through WebViewComponent and takes the presenter from it.
 */
package com.dalvebex.tongzhuogame.ui.web_view;

import android.animation.ArgbEvaluator;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;
import com.github.ksoichiro.android.observablescrollview.ScrollUtils;
import com.nineoldandroids.view.ViewHelper;
import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.tencent_x5.X5WebView;
import com.dalvebex.tongzhuogame.ui.web_view.di.WebViewComponent;
import com.dalvebex.tongzhuogame.ui.web_view.presenter.WebViewPresenter;
import com.dalvebex.tongzhuogame.ui.web_view.presenter.WebViewView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import timber.log.Timber;

public class WebViewFragment extends BaseFragment<WebViewView, WebViewPresenter> implements WebViewView, ObservableScrollViewCallbacks {

    /**
     * The same key is written by newInstance and read in bindViews.
     */
    private static final String URL_KEY = "OPEN_URL";
    @BindView(R.id.flexible_space)
    View mFlexibleSpaceView;

    @BindView(R.id.title)
    TextView mTitleView;

    @BindView(R.id.mTitleBar)
    View mToolbarView;

    X5WebView webView;

    @BindView(R.id.scroll)
    ObservableScrollView scrollView;

    @BindView(R.id.webViewContainer)
    FrameLayout webViewContainer;

    @Inject
    EventBus eventBus;

    @Inject
    Resources resources;

    private String url;
    private int toolbarHeight;
    private ArgbEvaluator evaluator;

    /**
     * The URL is kept in the arguments bundle, which Android restores when it recreates the
     * fragment.
     */
    public static WebViewFragment newInstance(String url) {
        WebViewFragment fragment = new WebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString(URL_KEY, url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
        updateHeaderForScroll(scrollY);
    }

    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {

    }

    @Override
    public void onDownMotionEvent() {

    }

    /**
     * The scroll offset is clamped into 0..toolbarHeight, and the fraction of that range drives
     * every effect. With toolbarHeight and the toolbar view both 132 px, ratio is (132 - 66) / 132
     * = 0.5. The title scale then runs from 1.5 at scrollY 0 down to 1.0 at scrollY 132. Before
     * layout the toolbar height is 0, and the float division gives a non-finite ratio, so the
     * result only makes sense once views are measured.
     */
    private void updateHeaderForScroll(int current) {
        ViewHelper.setTranslationY(mFlexibleSpaceView, -current);
        int scrollY = (int) ScrollUtils.getFloat(current, 0, toolbarHeight);
        setTopMargin(webViewContainer, scrollY <= toolbarHeight ? 0 : toolbarHeight + DisplayUtils.dpToPx(44));
        float ratio = (float) (toolbarHeight - mToolbarView.getHeight() / 2) / mToolbarView.getHeight();
        int xOrigin = toolbarHeight;
        // Pivoting at the top centre keeps the title horizontally centred and anchored at its top
        // edge while it grows.
        ViewHelper.setPivotX(mTitleView, (float) (mTitleView.getWidth() / 2));
        ViewHelper.setPivotY(mTitleView, 0);
        float scale = 1 + ratio * (xOrigin - scrollY) / xOrigin;
        ViewHelper.setScaleX(mTitleView, scale);
        ViewHelper.setScaleY(mTitleView, scale);
        // title margin
        float titleMargin = (mToolbarView.getHeight() + xOrigin - (int) (mTitleView.getHeight() * scale)) * ((float) (xOrigin - scrollY) / xOrigin);
        int translationY = (int) titleMargin;
        int toolbarColor = getResources().getColor(R.color.tz_theme);
        // The evaluator is null after releaseHolders, and then the plain theme color is used. The
        // float cast keeps the fraction from being truncated to 0.
        if (evaluator != null) {
            toolbarColor = (int) evaluator.evaluate((float) scrollY / xOrigin,
                    getResources().getColor(R.color.tz_theme), Color.parseColor("#63637C"));
        }
        mTitleView.setTextColor(toolbarColor);
        ViewHelper.setTranslationY(mTitleView, translationY);
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_web_view;
    }

    /**
     * The view is built from the application context and added in code, not inflated. onResume is
     * called at once so it starts active.
     */
    private void initWebView() {
        webView = new X5WebView(getContext().getApplicationContext());
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        webViewContainer.addView(webView, layoutParams);
        webView.onResume();
    }

    @OnClick(R.id.mBack)
    public void onBackClick() {
        getActivity().finish();
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        initWebView();
        evaluator = new ArgbEvaluator();
        // getArguments is only non-null when the fragment was made through newInstance.
        url = getArguments().getString(URL_KEY);
        webView.loadUrl(url);

        toolbarHeight = DisplayUtils.dpToPx(44);

        // The page is pushed down by two 44 dp bars, and the flexible space gets the same height
        // so the header exactly covers that gap.
        int marginTop = toolbarHeight + DisplayUtils.dpToPx(44);

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) webView.getLayoutParams();
        layoutParams.topMargin = marginTop;
        webView.setLayoutParams(layoutParams);
        mFlexibleSpaceView.getLayoutParams().height = marginTop;
        scrollView.setScrollViewCallbacks(this);

        // The title's width and height are 0 until layout, so the header is first positioned here,
        // with the real sizes and the current scroll.
        ScrollUtils.addOnGlobalLayoutListener(mTitleView, () -> {
            Timber.d("mTitleView --- " + mTitleView.getWidth() + ", " + mTitleView.getHeight(), new Object[0]); // height is ready
            updateHeaderForScroll(scrollView.getCurrentScrollY());
        });

        // Empty titles are ignored, so the previous text stays.
        webView.setLoadTitle((title -> {
            if (!TextUtils.isEmpty(title)) {
                mTitleView.setText(title);
            }
        }));
    }

    @Override
    protected void initView() {
        // Injection must run here, before bindViews uses eventBus or the presenter.
        WebViewComponent webViewComponent = getComponent(WebViewComponent.class);
        webViewComponent.injectFragment(this);
        presenter = webViewComponent.getPresenter();
    }

    @Override
    protected void releaseHolders() {
        super.releaseHolders();
        // The web view is detached from the container before its children are removed and it is
        // destroyed. Both fields are then nulled.
        if (webViewContainer != null) {
            if (webView != null) {
                webViewContainer.removeView(webView);
                webView.removeAllViews();
                webView.destroy();
            }
        }
        webView = null;
        evaluator = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Forwards the fragment's pause to the web view.
        webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwards the fragment's resume to the web view.
        webView.onResume();
    }

    /**
     * Assumes the view sits in a FrameLayout. It skips setLayoutParams when the margin is
     * unchanged, so repeated scroll events do not request a layout each time.
     */
    private void setTopMargin(View view, int topMargin) {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) view.getLayoutParams();
        if (lp.topMargin == topMargin) {
            return;
        }
        lp.topMargin = topMargin;
        view.setLayoutParams(lp);
    }
}
