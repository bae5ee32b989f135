/*
 * Shows CP talent rankings for one game in a tabbed pager and lets the user share a screenshot of
 * it with an invitation QR code. Optional arguments (game data or game id, and two user ids) pick
 * the game and the users that the pager adapter receives. initViews wires the pager, both tab
 * strips and the title, and starts either QR creation or invitation-code loading. The presenter
 * answers through showQrCode, onInvitationCode, onShareBitmap, onShareDone and showGameTitle. The
 * host activity must implement GameRankController, which handles going back and showing the share
 * screen. tabFlags and the "no"/"have" view tags together decide which background is shown.
 */
package com.dalvebex.tongzhuogame.ui.game_rank;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.utils.pref.PrefUtils;
import com.dalvebex.common.utils.statusbar.StatusBarUtils;
import com.dalvebex.model.game.GameData;
import com.dalvebex.model.game.GameInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.App;
import com.dalvebex.tongzhuogame.ui.game_rank.adapter.GameRankPagerAdapter;
import com.dalvebex.tongzhuogame.ui.game_rank.di.RankComponent;
import com.dalvebex.tongzhuogame.ui.game_rank.mvp.GameRankPresenter;
import com.dalvebex.tongzhuogame.ui.game_rank.mvp.GameRankView;
import com.dalvebex.tongzhuogame.utils.widget.bottommenu.StringEncoder;
import com.zalnevex.autobundle.AutoBundleField;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Inject;

import logger.core.Logger;

public class CPGameRankFragment extends BaseFragment<GameRankView, GameRankPresenter>
        implements GameRankView, RankTabListener {

    @BindView(R.id.mTitleBar)
    View mTitleBar;

    @BindView(R.id.mTvTitle)
    TextView mTvTitle;

    @BindView(R.id.mTvTitle2)
    TextView mTvTitle2;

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
    SimpleDraweeView mQrCode;

    @Inject
    EventBus eventBus;

    @Inject
    Resources resources;

    /**
     * All arguments are optional; when mGameData is absent, mGameID selects the game.
     */
    @AutoBundleField(required = false)
    GameData mGameData;

    @AutoBundleField(required = false)
    String mGameID;

    /**
     * These stay 0 when their argument is not supplied.
     */
    @AutoBundleField(required = false)
    long mUser1Uid;

    @AutoBundleField(required = false)
    long mUser2Uid;

    private GameRankController controller;

    private GameRankPagerAdapter pagerAdapter;

    /**
     * Stays null until showQrCode runs, and onShareClick refuses to share while it is null.
     */
    private Uri qrCodeUri;

    /**
     * Read from preferences with -1 as the default, so any value below 1 means no code is known
     * yet.
     */
    private long invitationCode;


    @Override
    protected void initComponent() {
        RankComponent component = getComponent(RankComponent.class);
        component.inject(this);
        // The presenter is taken from the same component that injected this fragment.
        presenter = component.presenter();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails fast at attach time so later calls through controller can rely on the cast.
        if (!(activity instanceof GameRankController)) {
            throw new RuntimeException(activity.getClass().getSimpleName() + " must implements GameRankController");
        }
        controller = (GameRankController) activity;
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        StatusBarUtils.setColor(getActivity(), getResources().getColor(R.color.tz_theme), 60);
        // Without GameData the title stays empty until loadGameInfo answers through showGameTitle.
        if (mGameData != null) {
            setTitle(String.format(getString(R.string.game_list_of_talent_cp), mGameData.name()));
        }

        // The tags must be set before updateTabBackground runs, because it calls
        // getTag().toString() and a missing tag would throw. Starting at "no" also makes the first
        // true flag switch to the header background.
        mScreenShot1.setTag("no");
        mTabLayoutIV.setTag("no");

        // For example, with no GameData and mGameID set to "g1", the adapter receives "g1".
        String gameId = mGameData == null ? mGameID : mGameData.id();
        pagerAdapter = new GameRankPagerAdapter(getChildFragmentManager(), getContext(), gameId,
                this, mUser1Uid, mUser2Uid);
        mViewPager.setAdapter(pagerAdapter);
        // Two positions are tracked by tabFlags, so with a limit of 2 both pages stay alive and
        // can report their flags.
        mViewPager.setOffscreenPageLimit(2);
        mTabLayout.setupWithViewPager(mViewPager, true);
        // Both tab strips follow the same pager, so either one changes the page.
        mTabLayout2.setupWithViewPager(mViewPager, true);

        // Only mTabLayout gets this listener, but both strips drive the same pager, so either one
        // reaches it. The tab position indexes tabFlags, which holds two entries.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTabBackground(tabFlags[tab.getPosition()]);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // With a cached code above 0 the QR is built at once as a 105×105 image. Otherwise the
        // code is loaded first and onInvitationCode builds the QR.
        invitationCode = PrefUtils.getLong("PREF_INVITATION_CODE", -1L);
        if (invitationCode > 0) {
            presenter.createQrCode(buildInvitationUrl(), 105, 105);
        } else {
            presenter.loadInvitationCode();
        }

        // The result arrives in showGameTitle and replaces any title set from GameData.
        if (!TextUtils.isEmpty(mGameID)){
            presenter.loadGameInfo(mGameID);
        }

    }

    @NonNull
    private String buildInvitationUrl() {
        String invitationUrl = String.format("%s/invitation.html?", "https://web.app.example");
        // Picks up a code stored in preferences since the field was last set.
        if (invitationCode < 1) {
            invitationCode = PrefUtils.getLong("PREF_INVITATION_CODE", -1L);
        }
        Logger.e("invitationCode = " + invitationCode);
        // The encoded user name has every literal "+" replaced with "%20", so "a+b" becomes
        // "a%20b". The invitation code and uid follow as decimal numbers.
        invitationUrl += String.format("username=%s&invitation_code=%d&uid=%d", StringEncoder.encode(App.selfName()).replaceAll("\\+", "%20"),
                invitationCode, App.selfUid());
        return invitationUrl;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Releases the host activity reference after detach.
        controller = null;
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cpgame_rank;
    }

    @OnClick(R.id.mBack)
    public void onBackClick() {
        // Pops the host back stack to the entry named "GameRankFragment".
        controller.popBackStack("GameRankFragment");
    }

    @OnClick(R.id.mShareIV)
    public void onShareClick() {
        // The button stays disabled until this method, onShareBitmap or onShareDone re-enables it,
        // which blocks repeated share requests while one is running.
        mShareIV.setEnabled(false);
        showProgress();
        // Sharing needs the QR code in the captured area, so without it the request ends at once
        // with the failure state.
        if (qrCodeUri == null) {
            hideProgress(false);
            mShareIV.setEnabled(true);
        } else {
            // Captures the header, the pager and the footer views; the result comes back in
            // onShareBitmap.
            presenter.captureScreenShot(mScreenShot1, mViewPager, mScreenShot2);
        }
    }

    @Override
    public void onShareBitmap(Bitmap bitmap) {
        mShareIV.setEnabled(true);
        // A null bitmap means the capture failed, so only the failure progress state is shown.
        if (bitmap != null) {
            hideProgress(true);
            controller.showShareFragment(bitmap, false);
        } else {
            hideProgress(false);
        }
    }

    @Override
    public void onShareDone() {
        mShareIV.setEnabled(true);
        hideProgress(false);
    }

    @Override
    public void showQrCode(Uri qrCodeUri) {
        // Storing the URI lets the next onShareClick proceed to capture.
        this.qrCodeUri = qrCodeUri;
        mQrCode.setImageURI(qrCodeUri);
    }

    @Override
    public void onInvitationCode(long invitationCode) {
        // The field is set before buildInvitationUrl runs, so that method uses the new code and
        // does not re-read preferences.
        this.invitationCode = invitationCode;
        presenter.createQrCode(buildInvitationUrl(), 105, 105);
    }

    /**
     * Whether each ranking page wants the header background, indexed by tab position (0 or 1).
     */
    private boolean[] tabFlags = new boolean[]{false, false};

    @Override
    public void setTabFlag(int position, boolean flag) {
        tabFlags[position] = flag;
        // Flags for a page that is not showing are only stored; they are applied when its tab is
        // selected.
        if (mViewPager.getCurrentItem() == position) {
            updateTabBackground(tabFlags[position]);
        }
    }

    // the "no"/"have" tags record whether the top background is currently shown
    private void updateTabBackground(boolean hasHeader) {
        // The tag checks make repeated calls with the same flag do nothing, and swap drawables
        // only when the state actually changes.
        if (hasHeader) {
            if (TextUtils.equals("no", mScreenShot1.getTag().toString())) {
                mScreenShot1.setBackgroundResource(R.drawable.icon_cp_rank_top_bg);
                mScreenShot1.setTag("have");
            }
            if (TextUtils.equals("no", mTabLayoutIV.getTag().toString())) {
                mTabLayoutIV.setImageDrawable(resources.getDrawable(R.drawable.icon_cp_rank_top_bg));
                mTabLayoutIV.setTag("have");
            }
        } else {
            if (TextUtils.equals("have", mScreenShot1.getTag().toString())) {
                mScreenShot1.setBackgroundResource(R.drawable.shape_tz_theme);
                mScreenShot1.setTag("no");
            }
            if (TextUtils.equals("have", mTabLayoutIV.getTag().toString())) {
                mTabLayoutIV.setImageDrawable(resources.getDrawable(R.drawable.shape_tz_theme));
                mTabLayoutIV.setTag("no");
            }
        }
    }

    @Override
    public void showGameTitle(GameInfo gameInfo) {
        // Uses the same format string as initViews, so both title sources produce the same title.
        setTitle(String.format(getString(R.string.game_list_of_talent_cp), gameInfo.name()));
    }

    private void setTitle(String text) {
        // Both title views always receive the same text.
        mTvTitle.setText(text);
        mTvTitle2.setText(text);
    }

}
