/*
 * Base screen for rank pages: a tabbed ViewPager plus a share button and a QR code image.
 * Subclasses supply the pager adapter and the three share actions: generating the code, saving the
 * share image, and capturing the screenshot. On binding, a cached short URL is reused if present;
 * otherwise the subclass is asked to generate one from the default profile URL, and the result is
 * expected back through setShareUrl. updateQrCode shows an existing QR file or requests one
 * without sharing, and showShareImage receives that file, capturing the screenshot only when a
 * share was requested.
 */
package com.dalvebex.tongzhuogame.ui.game_rank;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.utils.prefs.PreferenceUtils;
import com.dalvebex.common.utils.resource.StoragePaths;
import com.dalvebex.common.views.viewpagerindicator.TabPageIndicator;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.game_rank.adapter.GameRankPagerAdapter;
import com.dalvebex.tongzhuogame.utils.widget.WebUrls;

import java.io.File;

public abstract class NewBaseRankFragment<V extends MvpView, P extends MvpPresenter<V>> extends BaseFragment<V, P> {

    protected
    @BindView(R.id.mRoot)
    View mRoot;

    protected
    @BindView(R.id.mRankIcon)
    ImageView mRankIcon;

    protected
    @BindView(R.id.mTabIndicator)
    TabPageIndicator mTabLayout;

    @BindView(R.id.mViewPager)
    ViewPager mViewPager;

    @BindView(R.id.mScreenShot1)
    View mScreenShot1;

    @BindView(R.id.mScreenShot2)
    LinearLayout mScreenShot2;

    @BindView(R.id.mShareIV)
    ImageView mShareIV;
    @BindView(R.id.mQrCode)
    ImageView mQrCode;

    /**
     * Null until updateQrCode or showShareImage sets it. Once set, updateQrCode keeps the same
     * path even if shareShortUrl changes later.
     */
    private File qrCodeFile = null;

    private String shareShortUrl;

    private void updateQrCode() {
        if (qrCodeFile == null) {
            qrCodeFile = new File(StoragePaths.qrCodePath(getContext(), shareShortUrl));
        }
        if (qrCodeFile.exists()) {
            mQrCode.setImageURI(Uri.fromFile(qrCodeFile));
        } else {
            // No file exists yet, so the image is generated without sharing; the result arrives in
            // showShareImage.
            requestShareImage(false);
        }
    }

    private void requestShareImage(boolean doShare) {
        saveShareImage(shareShortUrl, doShare);
    }

    /**
     * Hook run after the pager adapter is created but before it is attached to the ViewPager.
     */
    protected void beforeSetupViewPager() {

    }

    @Override
    protected void bindViews(View rootView) {
        super.bindViews(rootView);
        mScreenShot1.setTag("no");
        GameRankPagerAdapter pagerAdapter = createPagerAdapter();
        beforeSetupViewPager();
        mViewPager.setAdapter(pagerAdapter);
        mTabLayout.setViewPager(mViewPager);

        // An empty cached value means no short URL was ever stored, so a new one is requested
        // instead of showing a QR code.
        shareShortUrl = PreferenceUtils.getString("share_short_url", "");
        if (TextUtils.isEmpty(shareShortUrl)) {
            generateQrCode(getDefaultShareUrl());
        } else {
            updateQrCode();
        }
    }

    public void showShareImage(boolean doShare, File file) {
        qrCodeFile = file;
        mQrCode.setImageURI(Uri.fromFile(qrCodeFile));
        if (doShare) {
            captureScreenShot(mScreenShot1, mRoot, mScreenShot2);
        }
    }

    @NonNull
    public String getDefaultShareUrl() {
        return WebUrls.siteUrlForUserInfo(AppLike.selfInfo());
    }

    @OnClick(R.id.mShareIV)
    public void onShareClick() {
        // Sharing stays disabled and progress stays visible until the subclass re-enables the
        // button when the work finishes.
        setShareEnabled(false);
        showProgress();
        // A QR file must already exist before the screenshot is taken; otherwise the image is
        // generated first with doShare set to true, so the capture follows in showShareImage.
        if (qrCodeFile != null && qrCodeFile.exists()) {
            captureScreenShot(mScreenShot1, mRoot, mScreenShot2);
        } else {
            requestShareImage(true);
        }
    }

    public void setShareEnabled(boolean enable) {
        mShareIV.setEnabled(enable);
    }

    /**
     * An empty URL falls back to the default profile URL without storing it. A non-empty URL is
     * persisted under "share_short_url" so later launches skip generation.
     */
    public void setShareUrl(String shortUrl) {
        if (TextUtils.isEmpty(shortUrl)) {
            shareShortUrl = getDefaultShareUrl();
        } else {
            shareShortUrl = shortUrl;
            PreferenceUtils.putString("share_short_url", shortUrl);
        }
        updateQrCode();
    }

    public abstract void generateQrCode(String shortUrl);

    public abstract void captureScreenShot(View screenShot1, View root, View screenShot2);

    public abstract void saveShareImage(String shortUrl, boolean doShare);

    public abstract GameRankPagerAdapter createPagerAdapter();

}
