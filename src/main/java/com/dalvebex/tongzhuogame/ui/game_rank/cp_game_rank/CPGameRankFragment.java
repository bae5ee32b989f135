/*
 * Hosts the CP ranking screen for one game: a two-tab pager of rank lists plus a share flow.
 * newInstance stores the game id and name in the arguments, onCreate reads them back, and
 * bindViews uses them to set a provisional title and ask the presenter for the game's info, whose
 * name then replaces the title. Sharing is a round trip: the fragment hands views or URLs to the
 * presenter, and the presenter answers through the GameRankView callbacks here. The hosting
 * activity must implement GameRankNavigator, which handles back navigation and opening the share
 * screen.
 */
package com.dalvebex.tongzhuogame.ui.game_rank.cp_game_rank;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.model.game.GameInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.game_rank.GameRankNavigator;
import com.dalvebex.tongzhuogame.ui.game_rank.NewBaseRankFragment;
import com.dalvebex.tongzhuogame.ui.game_rank.adapter.GameRankPagerAdapter;
import com.dalvebex.tongzhuogame.ui.game_rank.di.GameRankComponent;
import com.dalvebex.tongzhuogame.ui.game_rank.mvp.GameRankPresenter;
import com.dalvebex.tongzhuogame.ui.game_rank.mvp.GameRankView;

import java.io.File;
import java.util.Arrays;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class CPGameRankFragment
        extends NewBaseRankFragment<GameRankView, GameRankPresenter>
        implements GameRankView, CPRankCallback {

    @Inject
    EventBus eventBus;
    @Inject
    Resources resources;

    @BindView(R.id.mTvTitle)
    TextView mTvTitle;

    String gameName;
    String gameId;
    private GameRankNavigator rankController;

    private void setTitleText(String title) {
        mTvTitle.setText(title);
    }

    /**
     * The argument keys written here must match the ones onCreate reads; a null id or name passed
     * in is stored and read back as null.
     */
    public static CPGameRankFragment newInstance(String gameId, String gameName) {
        CPGameRankFragment fragment = new CPGameRankFragment();
        Bundle args = new Bundle();
        args.putString("mGameName", gameName);
        args.putString("mGameID", gameId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void generateQrCode(String shareUrl) {
        presenter.copyLink(shareUrl);
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);

        // A null or empty name skips the provisional title, leaving the text to showGameInfo once
        // the game info arrives.
        if (!TextUtils.isEmpty(gameName)) {
            setTitleText(getString(R.string.game_list_of_talent_cp, gameName));
        }

        mRoot.setBackgroundResource(R.drawable.bg_rank_cp);
        mRankIcon.setImageResource(R.drawable.rank_cp_icon);

        // With a null or empty id no game info is requested, so the title stays as set above.
        if (!TextUtils.isEmpty(gameId)) {
            presenter.loadRankByKeyword(gameId);
        }

    }

    @Override
    public void showGameInfo(GameInfo gameInfo) {
        setTitleText(getString(R.string.game_list_of_talent_cp, gameInfo.name()));
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    protected void initView() {
        // The component both fills the injected fields and supplies the presenter, so this must
        // run before anything reads eventBus or presenter.
        GameRankComponent component = getComponent(GameRankComponent.class);
        component.inject(this);
        presenter = component.rankCpView();
    }

    @Override
    public void onUploadFinished() {
        // Reached when building the share images fails; sharing is enabled again and the progress
        // ends as unsuccessful.
        setShareEnabled(true);
        stopProgress(false);
    }

    @Override
    protected void beforeSetupViewPager() {

        // The cast assumes the tab layout sits in a RelativeLayout and throws ClassCastException
        // otherwise.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTabLayout.getLayoutParams();
        layoutParams.setMargins(DisplayUtils.dpToPx(10), 0, 0, 0);
        layoutParams.width = DisplayUtils.dpToPx(150);
        mTabLayout.setTitlePadding(DisplayUtils.dpToPx(2));
    }

    @Override
    public GameRankPagerAdapter createPagerAdapter() {
        // Each child gets this fragment as its callback and its tab index; the indices must match
        // the list order below (current rank at 0, my rank at 1) because children report back
        // through onPageLoaded(position, ...).
        MyCPRankFragment myCPRankFragment = new MyCPRankFragment();
        myCPRankFragment.init(this, gameId);
        myCPRankFragment.setPosition(1);
        CurrentCPRankFragment currentCPRankFragment = new CurrentCPRankFragment();
        currentCPRankFragment.init(this, gameId);
        currentCPRankFragment.setPosition(0);


        return new GameRankPagerAdapter(getChildFragmentManager(),
                Arrays.<Fragment>asList(
                        currentCPRankFragment,
                        myCPRankFragment),
                Arrays.asList(
                        getString(R.string.rank_day),
                        getString(R.string.rank_cp_my))
        );
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Failing at attach time lets onBackClick and showFileResult use rankController without
        // null checks while the fragment is attached.
        if (activity instanceof GameRankNavigator) {
            rankController = (GameRankNavigator) activity;
        } else {
            throw new RuntimeException(activity.getClass().getSimpleName() + " must implements GameRankController");
        }
    }

    @OnClick(R.id.mBack)
    public void onBackClick() {
        // The string is the back-stack name handed to the navigator.
        rankController.popBackStack("GameRankFragment");
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        gameName = bundle.getString("mGameName");
        gameId = bundle.getString("mGameID");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the detached fragment keeps no reference to the activity.
        rankController = null;
    }

    @Override
    public void saveShareImage(String imageUrl, boolean originBitmap) {
        presenter.shareToPlatform(getContext(), imageUrl, originBitmap);
    }

    @Override
    public void captureScreenShot(View backView, View avatarView, View mRlShareView) {
        presenter.shareView(backView, avatarView, mRlShareView);
    }

    @Override
    public void showFileResult(String path, String previewPath) {
        // A non-empty path means the share images were saved: progress ends as successful and the
        // navigator opens the share screen with both files; otherwise progress ends as failed.
        // Either way sharing is enabled again.
        if (!TextUtils.isEmpty(path)) {
            stopProgress(true);
            rankController.showShareFragment(path, previewPath);
        } else {
            stopProgress(false);
        }
        setShareEnabled(true);
    }

    @Override
    public void showFileState(boolean originBitmap, File file) {
        showShareImage(originBitmap, file);
    }

    @Override
    public void showFilePath(String shareUrl) {
        super.setShareUrl(shareUrl);
    }

    /**
     * Page load results are not used by this screen.
     */
    @Override
    public void onPageLoaded(int position, boolean hasData) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_game_rank_new;
    }
}
