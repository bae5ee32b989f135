/*
 * Builds a ranking screen whose pages come from a subclass-supplied pager adapter, and shares that
 * screen together with a QR code. bindViews attaches two tab strips to one ViewPager and gives
 * every tab a custom left, middle or right background. It also swaps a highlight background on
 * page changes according to a per-page flag array that setTabFlag fills. The share link is read
 * from preferences or requested through createShareUrl, then setShareUrl stores it and loadQrCode
 * shows a cached QR file or asks createQrCode, whose file comes back through setQrCode. Tapping
 * share disables the button, shows progress and calls shareScreenshots once a QR file exists,
 * generating one first if needed.
 */
package com.dalvebex.tongzhuogame.ui.game_rank;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.utils.prefs.PreferenceUtils;
import com.dalvebex.common.utils.resource.StoragePaths;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.game_rank.adapter.GameRankPagerAdapter;
import com.dalvebex.tongzhuogame.utils.widget.WebUrls;

import java.io.File;

public abstract class BaseRankFragment<V extends MvpView, P extends MvpPresenter<V>> extends BaseFragment<V, P> {

    @BindView(R.id.mShareIV)
    ImageView mShareIV;
    @BindView(R.id.mTabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.mTabLayout2)
    TabLayout mTabLayout2;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;

    @BindView(R.id.mScreenShot1)
    LinearLayout mScreenShot1;
    @BindView(R.id.mScreenShot2)
    LinearLayout mScreenShot2;

    @BindView(R.id.mTabLayoutIV)
    ImageView mTabLayoutIV;
    @BindView(R.id.mQrCode)
    ImageView mQrCode;

    @Nullable
    @BindView(R.id.mTabDivider1)
    ImageView mTabDivider1;
    @Nullable
    @BindView(R.id.mTabDivider2)
    ImageView mTabDivider2;
    @Nullable
    @BindView(R.id.mTabDivider2_1)
    ImageView mTabDivider2_1;
    @Nullable
    @BindView(R.id.mTabDivider2_2)
    ImageView mTabDivider2_2;

    /**
     * Holds the short link from the "share_short_url" preference or, failing that, the profile URL
     * from newInstance; it also names the QR file on disk.
     */
    private String shareUrl;
    /**
     * One flag per pager page; when the current page's flag is true, updateTabState applies the
     * subclass's selected background.
     */
    private boolean[] tabFlags;
    private LayoutInflater inflater;

    /**
     * Stays null until loadQrCode or setQrCode runs; onShareClick treats null or a missing file as
     * needing generation first.
     */
    private File qrCodeFile = null;

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        // The "no"/"have" tags record whether the highlight is applied, so updateTabState only
        // swaps drawables on a change. They must be set here, because updateTabState calls
        // getTag().toString() and a null tag would throw.
        mScreenShot1.setTag("no");
        mTabLayoutIV.setTag("no");
        // Only mTabDivider1 is null-checked, so a layout that contains it must also contain the
        // other three dividers.
        if (!hasTabDividers() && mTabDivider1 != null) {
            mTabDivider1.setVisibility(View.GONE);
            mTabDivider2.setVisibility(View.GONE);
            mTabDivider2_1.setVisibility(View.GONE);
            mTabDivider2_2.setVisibility(View.GONE);
        }
        GameRankPagerAdapter pagerAdapter = createPagerAdapter();
        // Sized to the page count and all false, so no page is highlighted until setTabFlag is
        // called.
        tabFlags = new boolean[pagerAdapter.getCount()];
        mViewPager.setAdapter(pagerAdapter);
        // Both strips mirror the same pager and rebuild their tabs from the adapter titles, so the
        // custom tab views must be set after these calls.
        mTabLayout.setupWithViewPager(mViewPager, true);
        mTabLayout2.setupWithViewPager(mViewPager, true);

        int count = pagerAdapter.getCount();
        for (int i = 0; i < count; i++) {
            int resId;
            // With three pages, index 0 gets the left background, 1 the middle and 2 the right;
            // with a single page, index 0 takes the left one because the first branch wins.
            if (i == 0) {
                resId = R.drawable.bg_item_rank_tab_left;
            } else if (i == count - 1) {
                resId = R.drawable.bg_item_rank_tab_right;
            } else {
                resId = R.drawable.bg_item_rank_tab_mid;
            }
            String title = pagerAdapter.getPageTitle(i).toString();
            mTabLayout.getTabAt(i).setCustomView(createTabView(title, resId));
            mTabLayout2.getTabAt(i).setCustomView(createTabView(title, resId));
        }

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                onTabScrolled(position, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                // Reapplies the highlight from the newly selected page's own flag.
                updateTabState(tabFlags[position]);
                if (!hasTabDividers()) {
                    return;
                }
                // When hasTabDividers is true the dividers are used without null checks, so the
                // layout must include them. They stay hidden only while the second page (index 1)
                // is selected.
                if (position != 1) {
                    mTabDivider1.setVisibility(View.VISIBLE);
                    mTabDivider2.setVisibility(View.VISIBLE);
                    mTabDivider2_1.setVisibility(View.VISIBLE);
                    mTabDivider2_2.setVisibility(View.VISIBLE);
                } else {
                    mTabDivider1.setVisibility(View.INVISIBLE);
                    mTabDivider2.setVisibility(View.INVISIBLE);
                    mTabDivider2_1.setVisibility(View.INVISIBLE);
                    mTabDivider2_2.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // An empty or absent preference sends the current user's profile URL to createShareUrl;
        // otherwise the stored link goes straight to QR loading.
        this.shareUrl = PreferenceUtils.getString("share_short_url", "");
        if (TextUtils.isEmpty(shareUrl)) {
            // shareUrl is empty so create it
            createShareUrl(newInstance());
        } else {
            loadQrCode();
        }
    }

    /**
     * Stores the flag for any page but repaints only when that page is current; other pages pick
     * it up in onPageSelected. An index outside the page count throws.
     */
    public void setTabFlag(int index, boolean flag) {
        tabFlags[index] = flag;
        if (mViewPager.getCurrentItem() == index) {
            updateTabState(tabFlags[index]);
        }
    }

    /**
     * Idempotent because of the tag checks: a true flag with tag "no" sets the selected background
     * and the tag "have", and a second true call changes nothing.
     */
    private void updateTabState(boolean flag) {
        if (flag) {
            if (TextUtils.equals("no", mScreenShot1.getTag().toString())) {
                mScreenShot1.setBackgroundResource(getSelectedBackgroundRes());
                mScreenShot1.setTag("have");
            }
            if (TextUtils.equals("no", mTabLayoutIV.getTag().toString())) {
                mTabLayoutIV.setImageDrawable(getResources().getDrawable(getSelectedBackgroundRes()));
                mTabLayoutIV.setTag("have");
            }
        } else {
            if (TextUtils.equals("have", mScreenShot1.getTag().toString())) {
                mScreenShot1.setBackgroundResource(R.drawable.shape_tz_theme);
                mScreenShot1.setTag("no");
            }
            if (TextUtils.equals("have", mTabLayoutIV.getTag().toString())) {
                mTabLayoutIV.setImageDrawable(getResources().getDrawable(R.drawable.shape_tz_theme));
                mTabLayoutIV.setTag("no");
            }
        }

    }

    /**
     * The inflater is created once and reused for every tab in both strips.
     */
    private View createTabView(String title, int resId) {
        if (inflater == null) {
            inflater = LayoutInflater.from(getContext());
        }
        View tab = inflater.inflate(R.layout.item_rank_tab, null);
        TextView tv = (TextView) tab.findViewById(R.id.mTabTv);
        tv.setText(title);
        tab.setBackgroundResource(resId);
        return tab;
    }


    /**
     * The QR path is derived from shareUrl only on the first call; while qrCodeFile stays set, a
     * later shareUrl does not change it. A missing file triggers generation without sharing.
     */
    private void loadQrCode() {
        if (qrCodeFile == null) {
            qrCodeFile = new File(StoragePaths.qrCodePath(getContext(), shareUrl));
        }
        if (qrCodeFile.exists()) {
            mQrCode.setImageURI(Uri.fromFile(qrCodeFile));
        } else {
            requestQrCode(false);
        }
    }

    @OnClick(R.id.mShareIV)
    public void onShareClick() {
        // The share button stays disabled until setPendingVisibleHint(true) is called elsewhere,
        // which blocks repeated taps during a share.
        setPendingVisibleHint(false);
        showProgress();
        if (qrCodeFile != null && qrCodeFile.exists()) {
            shareScreenshots(mScreenShot1, mViewPager, mScreenShot2);
        } else {
            requestQrCode(true);
        }
    }

    private void requestQrCode(boolean doShare) {
        createQrCode(shareUrl, doShare);
    }

    /**
     * Receives the file produced by createQrCode and keeps it, so later shares skip generation; a
     * true doShare finishes the share that onShareClick started.
     */
    public void setQrCode(boolean doShare, File file) {
        qrCodeFile = file;
        mQrCode.setImageURI(Uri.fromFile(qrCodeFile));
        if (doShare) {
            shareScreenshots(mScreenShot1, mViewPager, mScreenShot2);
        }
    }

    /**
     * An empty link falls back to the profile URL without persisting it, so the next bindViews
     * asks createShareUrl again. A non-empty link is cached in preferences.
     */
    public void setShareUrl(String shareUrl) {
        if (TextUtils.isEmpty(shareUrl)) {
            this.shareUrl = newInstance();
        } else {
            this.shareUrl = shareUrl;
            PreferenceUtils.putString("share_short_url", this.shareUrl);
        }
        loadQrCode();
    }

    public void setPendingVisibleHint(boolean enable) {
        mShareIV.setEnabled(enable);
    }

    @NonNull
    public String newInstance() {
        return WebUrls.siteUrlForUserInfo(AppLike.selfInfo());
    }

    public abstract boolean hasTabDividers();

    public abstract GameRankPagerAdapter createPagerAdapter();

    public abstract int getSelectedBackgroundRes();// 选中状态的背景

    public abstract void createShareUrl(String data);

    public abstract void createQrCode(String shareUrl, boolean doShareAfterCreation);

    /**
     * Receives the first screenshot container, the pager and the second container, in that order.
     */
    public abstract void shareScreenshots(View view1, View view2, View view3);

    public abstract void onTabScrolled(int position, int positionOffsetPixels);
}
