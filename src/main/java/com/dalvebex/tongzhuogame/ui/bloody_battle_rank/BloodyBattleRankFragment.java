/*
 * Shows the rank pages in a tabbed pager with a share button that captures the screen together
 * with a QR code. The QR code depends on a short URL cached in preferences under
 * "share_short_url". If none is cached, bindViews asks the presenter for one; showRankMessage then
 * stores it and calls loadQrCode, which shows the image file or asks the presenter to create it.
 * onRankImageSaved receives the new file and, for a share request, goes on to shareRankView.
 * showRankDialog either opens the share activity with the captured image or retries the capture.
 */
package com.dalvebex.tongzhuogame.ui.bloody_battle_rank;

import android.content.res.Resources;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.utils.statusbar.StatusBarUtils;
import com.dalvebex.common.utils.prefs.PreferenceUtils;
import com.dalvebex.common.utils.resource.StoragePaths;
import com.dalvebex.common.views.viewpagerindicator.TabPageIndicator;
import com.dalvebex.model.game_live.ShareInnerInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.bloody_battle_rank.adapter.KnockoutRankPagerAdapter;
import com.dalvebex.tongzhuogame.ui.bloody_battle_rank.di.BloodyBattleRankComponent;
import com.dalvebex.tongzhuogame.ui.bloody_battle_rank.mvp.RankPresenter;
import com.dalvebex.tongzhuogame.ui.bloody_battle_rank.mvp.RankView;
import com.dalvebex.tongzhuogame.ui.share_inner.ShareRankActivity;
import com.dalvebex.tongzhuogame.utils.widget.WebUrls;

import java.io.File;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

public class BloodyBattleRankFragment extends BaseFragment<RankView, RankPresenter> implements RankView {

    @Inject Resources resources;
    @Inject EventBus eventBus;
    @Inject @Named("isCoin") boolean isCoin;

    @BindView(R.id.mBack) ImageView mBack;
    @BindView(R.id.mShareIV) ImageView mShareIV;
    @BindView(R.id.mViewPager) ViewPager mViewPager;
    @BindView(R.id.mTitleBar) LinearLayout mTitleBar;
    @BindView(R.id.mRootView) RelativeLayout mRootView;
    @BindView(R.id.mTabIndicator) TabPageIndicator mTabIndicator;
    @BindView(R.id.mScreenShot2) LinearLayout mScreenShot2;
    @BindView(R.id.mQrCode) ImageView mQrCode;

    /**
     * Link the QR code is built for: it comes from preferences or the presenter, or falls back to
     * the own profile URL.
     */
    private String shareShortUrl;
    /**
     * Capture retries made in the current share attempt; it is reset on every tap and whenever
     * retrying stops.
     */
    private int retryCount;
    /**
     * Stays null until loadQrCode runs, and share taps made before then do nothing.
     */
    private File qrCodeFile = null;

    private void setupClickListeners() {
        addClickListener(mBack, v -> getActivity().finish());
        addClickListener(mShareIV, v -> {
            if (qrCodeFile == null) {
                return;
            }
            retryCount = 0;
            // Stays disabled until finishShare enables it again, so a second tap cannot start an
            // overlapping share.
            mShareIV.setEnabled(false);
            showProgress();
            if (qrCodeFile.exists()) {
                presenter.shareRankView(mRootView, mScreenShot2);
            } else {
                // No image exists yet, so the presenter is asked to create it with share=true;
                // onRankImageSaved then continues with the capture.
                setPendingVisibleHint(true);
            }
        });
    }

    @NonNull
    private String getShareText() {
        return WebUrls.siteUrlForUserInfo(AppLike.selfInfo());
    }

    private void loadQrCode() {
        if (qrCodeFile == null) {
            // The path is built once per view lifetime from the short URL; releaseHolders resets
            // it to null.
            qrCodeFile = new File(StoragePaths.qrCodePath(getContext(), shareShortUrl));
        }
        if (qrCodeFile.exists()) {
            mQrCode.setImageURI(Uri.fromFile(qrCodeFile));
        } else {
            // share=false creates the image only for display, without starting a capture.
            setPendingVisibleHint(false);
        }
    }

    private void setPendingVisibleHint(boolean share) {
        presenter.openRankShare(getContext(), shareShortUrl, share);
    }

    private void finishShare(boolean content) {
        mShareIV.setEnabled(true);
        stopProgress(content);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bloody_battle_rank;
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        fitTitleBarToStatusBar();
        setupClickListeners();

        mViewPager.setAdapter(new KnockoutRankPagerAdapter(getChildFragmentManager()));
        mTabIndicator.setViewPager(mViewPager);
        // An empty default means no link is cached, so the presenter is asked for one, based on
        // the own profile URL.
        shareShortUrl = PreferenceUtils.getString("share_short_url", "");
        if (TextUtils.isEmpty(shareShortUrl)) {
            presenter.loadRankFor(getShareText());
        } else {
            loadQrCode();
        }
        if (isCoin) {
            mRootView.setBackgroundResource(R.drawable.bg_knockout_coin_notice);
        }
    }

    @Override
    @NonNull
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    protected void initView() {
        BloodyBattleRankComponent component = getComponent(BloodyBattleRankComponent.class);
        component.inject(this);
        this.presenter = component.rankPresenter();
    }

    @Override
    public void hideRankLoading() {
        // Ends a pending share as failed: the button is enabled again and stopProgress gets false.
        finishShare(false);
    }

    @Override
    protected void releaseHolders() {
        super.releaseHolders();
        mBack = null;
        mShareIV = null;
        mRootView = null;
        mTitleBar = null;
        mTabIndicator = null;
        mViewPager = null;
        mRootView = null;
        mScreenShot2 = null;
        mQrCode = null;
        qrCodeFile = null;
        shareShortUrl = null;
    }

    public void fitTitleBarToStatusBar() {
        StatusBarUtils.fitTitleBar(getActivity(), mTitleBar);
    }

    @Override
    public void showRankMessage(String shortUrl) {
        // An empty result falls back to the profile URL and is not cached, so the next visit asks
        // the presenter again.
        if (TextUtils.isEmpty(shortUrl)) {
            this.shareShortUrl = getShareText();
        } else {
            this.shareShortUrl = shortUrl;
            PreferenceUtils.putString("share_short_url", shortUrl);
        }
        loadQrCode();
    }

    @Override
    public void showRankDialog(String messageId, String imagePath) {
        // The result can arrive after the fragment has left its activity; nothing is shown in that
        // case.
        if (isDetached() || getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        if (!TextUtils.isEmpty(imagePath)) { // success with share file path
            finishShare(true);
            getContext().startActivity(ShareRankActivity.getInstanse(getContext(),
                    ShareInnerInfo.createPicture(
                            getContext().getResources().getString(R.string.win_money_activity),
                            "https://game-static.example/icons/Knockout.png",
                            "example://games/Knockout",
                            imagePath, messageId),
                    false));
            // Zero for both animations turns off the transition animation when the share activity
            // opens.
            getActivity().overridePendingTransition(0, 0);
        } else {
            // A failed capture is retried while retryCount is 0, 1 or 2 (it goes 0→1→2→3); the
            // fourth failure resets the count and ends the share.
            if (retryCount > 2) {
                retryCount = 0;
                finishShare(false);
            } else {
                retryCount++;
                presenter.shareRankView(mRootView, mScreenShot2);
            }
        }
    }

    @Override
    public void onRankImageSaved(boolean share, File file) {
        // Replaces the path that loadQrCode built, so later taps find an existing file and go
        // straight to the capture.
        qrCodeFile = file;
        mQrCode.setImageURI(Uri.fromFile(qrCodeFile));
        if (share) {
            presenter.shareRankView(mRootView, mScreenShot2);
        }
    }
}
