/*
 * Rank page for a single game, with day and total tabs; its title and background depend on the
 * game type. It implements the share hooks of the base class by delegating to RankDetailPresenter,
 * and the presenter answers through showFilePath, showFileState, showFileResult and
 * onUploadFinished, which re-enable sharing and stop progress. The host activity must implement
 * GameRankNavigator, which handles back navigation and opening the share screen; onAttach rejects
 * any other host.
 */
package com.dalvebex.tongzhuogame.ui.game_rank;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.game_rank.adapter.GameRankPagerAdapter;
import com.dalvebex.tongzhuogame.ui.game_rank.di.GameRankComponent;
import com.dalvebex.tongzhuogame.ui.game_rank.mvp.RankDetailPresenter;
import com.dalvebex.tongzhuogame.ui.game_rank.mvp.RankDetailView;

import java.io.File;
import java.util.Arrays;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class NewGameRankFragment extends NewBaseRankFragment<RankDetailView, RankDetailPresenter> implements RankDetailView {

    @BindView(R.id.mBack)
    ImageView mBack;

    @BindView(R.id.mTvTitle)
    TextView mTvTitle;

    @BindView(R.id.mFlashTV)
    TextView mFlashTV;

    @Inject
    EventBus eventBus;

    @Inject
    Resources resources;

    private GameRankNavigator controller;

    String gameId;

    String gameType;

    String gameName;

    /**
     * The three arguments are read back in onCreate under the same keys; the game id and type are
     * then passed on to both tab fragments.
     */
    public static NewGameRankFragment newInstance(String gameName, String gameId, String gameType) {
        NewGameRankFragment fragment = new NewGameRankFragment();
        Bundle args = new Bundle();
        args.putString("mGameName", gameName);
        args.putString("mType", gameType);
        args.putString("mGameID", gameId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_game_rank_new;
    }

    @Override
    protected void initView() {
        GameRankComponent componentLast = getComponent(GameRankComponent.class);
        componentLast.inject(this);
        // The presenter comes from the same component that injects this fragment's fields.
        presenter = componentLast.rankFeedView();
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @OnClick(R.id.mBack)
    public void onBackClick() {
        // Returns to the back-stack entry named "GameRankFragment" through the host activity.
        controller.popBackStack("GameRankFragment");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        gameId = bundle.getString("mGameID");
        gameType = bundle.getString("mType");
        gameName = bundle.getString("mGameName");
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof GameRankNavigator) {
            controller = (GameRankNavigator) activity;
        } else {
            // Any host that is not a GameRankNavigator fails here, so controller is never null
            // while the fragment is attached.
            throw new RuntimeException(activity.getClass().getSimpleName() + " must implements GameRankController");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        controller = null;
    }

    @Override
    protected void bindViews(View rootView) {
        super.bindViews(rootView);
        mBack.setTag("blue");
        String title;
        // -1 means "keep the layout's default background and icon"; only the "single" type sets
        // resource ids, which are positive.
        int bgSource = -1;
        int iconSource = -1;
        // gameType must not be null, since switching on a null String throws NullPointerException.
        // For example, "doudizhu" shows the bare game name, "single" uses the single-player title
        // and artwork, and any other type uses the talent title.
        switch (gameType) {
            case "doudizhu":
                title = gameName;
                break;
            case "single":
                title = getString(R.string.game_list_of_single, gameName);
                bgSource = R.drawable.bg_rank_single;
                iconSource = R.drawable.rank_single_icon;
                break;
            default:
                title = getString(R.string.game_list_of_talent, gameName);
                break;
        }
        mTvTitle.setText(title);
        if (bgSource > 0) {
            mRoot.setBackgroundResource(bgSource);
            mRankIcon.setImageResource(iconSource);
        }
    }

    @Override
    public void generateQrCode(String shortUrl) {
        presenter.copyLink(shortUrl);
    }

    @Override
    public void onUploadFinished() {
        mShareIV.setEnabled(true);
        stopProgress(false);
    }

    @Override
    public void captureScreenShot(View screenShot1, View root, View screenShot2) {
        // The base class always passes mRoot as root, so using the field here refers to the same
        // view.
        presenter.shareView(screenShot1, mRoot, screenShot2);
    }

    @Override
    public void saveShareImage(String shortUrl, boolean doShare) {
        presenter.shareToPlatform(getContext(), shortUrl, doShare);
    }

    /**
     * An empty share URL ends the progress as a failure. Otherwise the share screen opens and the
     * flash overlay is shown for 500 ms.
     */
    @Override
    public void showFileResult(String shareUrl, String qrCodePath) {
        mShareIV.setEnabled(true);
        if (TextUtils.isEmpty(shareUrl)) {
            stopProgress(false);
        } else {
            stopProgress(true);
            mFlashTV.setVisibility(View.VISIBLE);
            controller.showShareFragment(shareUrl, qrCodePath);
            mFlashTV.postDelayed(() -> mFlashTV.setVisibility(View.GONE), 500);
        }
    }

    @Override
    public void showFileState(boolean doShare, File imageFile) {
        showShareImage(doShare, imageFile);
    }

    @Override
    public void showFilePath(String shortUrl) {
        // Feeds the short URL from the presenter into the base class, which stores it and
        // refreshes the QR code.
        super.setShareUrl(shortUrl);
    }

    @Override
    public GameRankPagerAdapter createPagerAdapter() {
        // The indexes 0 and 1 match the order of the tab titles in the lists below.
        Fragment day = DayRankFragmentFragment.newInstance(gameId, gameType, 0);
        Fragment total = TotalRankFragmentFragment.newInstance(gameId, gameType, 1);
        return new GameRankPagerAdapter(getChildFragmentManager(),
                Arrays.asList(day, total),
                Arrays.asList(getString(R.string.rank_day), getString(R.string.rank_new_total)));
    }

}
