/*
 * Ranking screen used for "doll" games, with three tabs and a share flow. createPagerAdapter
 * builds the current, last and total pages and registers this fragment as their callback. Share
 * steps go out to RankDetailPresenter, and its results come back into inherited helpers such as
 * setShareUrl, setQrCode and stopProgress. Back, rule and share-screen actions go to the host
 * GameRankNavigator, which is held only between onAttach and onDetach.
 */
package com.dalvebex.tongzhuogame.ui.game_rank;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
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

public class GameRankFragment extends BaseRankFragment<RankDetailView, RankDetailPresenter>
        implements RankDetailView, RankPageView {

    @Inject
    EventBus eventBus;

    @Inject
    Resources resources;

    @BindView(R.id.mBack)
    ImageView mBack;

    @BindView(R.id.mTvTitle)
    TextView mTvTitle;

    @BindView(R.id.mTvTitle2)
    TextView mTvTitle2;

    @BindView(R.id.mFlashTV)
    TextView mFlashTV;


    String gameName;

    String gameId;

    String type;

    private GameRankNavigator controller;


    /**
     * The game type is stored under "mGameType", which is the key onCreate reads.
     */
    public static GameRankFragment newInstance(String gameName, String gameId, String gameType) {
        GameRankFragment fragment = new GameRankFragment();
        Bundle bundle = new Bundle();
        bundle.putString("mGameName", gameName);
        bundle.putString("mGameID", gameId);
        bundle.putString("mGameType", gameType);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void initView() {
        GameRankComponent component = getComponent(GameRankComponent.class);
        component.inject(this);
        // The presenter comes from rankFeedView on the injected component.
        presenter = component.rankFeedView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_game_rank;
    }


    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        gameName = args.getString("mGameName");
        gameId = args.getString("mGameID");
        type = args.getString("mGameType");
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        mBack.setTag("blue");
        mTvTitle.setText(getString(R.string.game_list_of_talent, gameName));
        mTvTitle2.setText(getString(R.string.game_list_of_talent, gameName));
    }

    @Override
    public boolean hasTabDividers() {
        return true;
    }

    @Override
    public int getSelectedBackgroundRes() {
        return R.drawable.rank_tab_bg;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A host that does not implement GameRankNavigator fails at attach time. The message names
        // it GameRankController.
        if (!(activity instanceof GameRankNavigator)) {
            throw new RuntimeException(activity.getClass().getSimpleName()
                    + " must implements GameRankController");
        }
        controller = ((GameRankNavigator) activity);
    }


    @OnClick(R.id.mBack)
    public void onBackClick() {
        // GameRankActivity ignores the name and pops or finishes.
        controller.popBackStack("GameRankFragment");
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing this drops the reference to the detached activity; any later callback that uses
        // controller would throw.
        controller = null;
    }


    @Override
    public void onTabScrolled(int position, int positionOffset) {
    }


    @Override
    public void showPage(int position, boolean isSelected) {
        setTabFlag(position, isSelected);
    }


    @Override
    public GameRankPagerAdapter createPagerAdapter() {
        // The indices 0, 1 and 2 match the order of the fragments and titles passed to the pager
        // adapter.
        CurrentRankFragmentFragment currentRankFragment = CurrentRankFragmentFragment.newInstance(0);
        currentRankFragment.setRuleListener(this);
        LastRankFragmentFragment lastRankFragment = LastRankFragmentFragment.newInstance(1);
        lastRankFragment.setCallback(this);
        TotalRankFragmentFragment totalRankFragment = TotalRankFragmentFragment.newInstance(gameId, type, 2);
        totalRankFragment.setCallback(this);

        return new GameRankPagerAdapter(getChildFragmentManager(),
                Arrays.asList(currentRankFragment, lastRankFragment, totalRankFragment),
                Arrays.asList(getString(R.string.rank_current), getString(R.string.rank_last), getString(R.string
                        .rank_total)));
    }


    @Override
    public void createShareUrl(String gameId) {
        // The presenter's link comes back through showFilePath.
        presenter.copyLink(gameId);
    }

    @Override
    public void showFilePath(String url) {
        super.setShareUrl(url);
    }

    @Override
    public void showFileResult(String shareType, String SHARE_STATUS) {
        // The share button is re-enabled in both outcomes. A non-empty shareType counts as success
        // and hands its two values to the host as the url and title.
        mShareIV.setEnabled(true);
        if (!TextUtils.isEmpty(shareType)) {
            stopProgress(true);
            mFlashTV.setVisibility(View.VISIBLE);
            controller.showShareFragment(shareType, SHARE_STATUS);
            // The flash text is hidden again 500 ms after it appears.
            mFlashTV.postDelayed(() -> mFlashTV.setVisibility(View.GONE), 500);
        } else {
            stopProgress(false);
        }
    }

    @Override
    public void onUploadFinished() {
        mShareIV.setEnabled(true);
        stopProgress(false);
    }


    @Override
    public void createQrCode(String url, boolean completed) {
        // The QR code result comes back through showFileState.
        presenter.shareToPlatform(getContext(), url, completed);
    }

    @Override
    public void showFileState(boolean usedTemplate, File outputFile) {
        setQrCode(usedTemplate, outputFile);
    }

    @Override
    public void shareScreenshots(View mview, View mQrCodeView, View mSplitView) {
        // The presenter renders the three views for the screenshot share.
        presenter.shareView(mview, mQrCodeView, mSplitView);
    }

    @Override
    public void rankRule() {
        controller.rankRule();
    }
}
