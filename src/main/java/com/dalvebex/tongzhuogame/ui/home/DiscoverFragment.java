/*
 * Discover tab fragment showing game cards. initView injects from the host's FeedComponent and
 * takes the presenter from it, and onLazyLoad asks the presenter to load with setFlag(false). The
 * presenter replies through showGameMap, which hides the empty view and binds the games, or
 * showStatus, which shows an error whose retry repeats that request. The game card holder is
 * paused and resumed with the fragment lifecycle and pager visibility, but only while the empty
 * view is not showing.
 */
package com.dalvebex.tongzhuogame.ui.home;

import android.app.Activity;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.view.View;

import butterknife.BindView;

import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.model.game.GameData;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.home.injection.FeedComponent;
import com.dalvebex.tongzhuogame.ui.home.views.HomeFlagPresenter;
import com.dalvebex.tongzhuogame.ui.home.views.HomeFlagView;
import com.dalvebex.tongzhuogame.ui.home.viewholder.GameCardHolder;
import com.dalvebex.tongzhuogame.utils.DeepLinkRouter;
import com.dalvebex.tongzhuogame.utils.widget.EmptyView;

import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class DiscoverFragment extends BaseFragment<HomeFlagView, HomeFlagPresenter> implements HomeFlagView {

    @Inject
    Resources resources;

    @BindView(R.id.mEmptyView)
    EmptyView mEmptyView;

    /**
     * This is the bus returned by getEventBus.
     */
    @Inject
    EventBus userInfoCache;

    @Inject
    DeepLinkRouter urlOpener;

    GameCardHolder gameCardHolder;

    /**
     * Set in onAttach only when the host activity implements SafeActionHandler, otherwise left
     * null, and cleared in releaseHolders.
     */
    private SafeActionHandler hostActivity;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_discover;
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        gameCardHolder = new GameCardHolder(view);
        addHolder(gameCardHolder);
        mEmptyView.setOnClickListener((v) -> Timber.d("EmptyView click"));
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return userInfoCache;
    }

    @Override
    protected void initView() {
        FeedComponent feedComponent = getComponent(FeedComponent.class);
        feedComponent.inject(this);
        presenter = feedComponent.getHomeFeedPresenter();
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        presenter.setFlag(false);
    }


    @Override
    protected void releaseHolders() {
        super.releaseHolders();
        hostActivity = null;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof SafeActionHandler) {
            hostActivity = (SafeActionHandler) activity;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // A visible empty view means no games are bound, so the holder's lifecycle calls are
        // skipped.
        if (gameCardHolder != null && mEmptyView.getVisibility() != View.VISIBLE) {
            gameCardHolder.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // getUserVisibleHint keeps a page the pager holds offscreen from starting its cards when
        // the activity resumes.
        if (getUserVisibleHint() && gameCardHolder != null && mEmptyView.getVisibility() != View.VISIBLE) {
            gameCardHolder.onResume();
        }
    }

    @Override
    public void showStatus() {
        mEmptyView.showError();
        mEmptyView.setErrorRetryCallback(() -> presenter.setFlag(false));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The pager can set visibility before the view is bound or the presenter exists, so
        // nothing is forwarded until both are ready.
        if (presenter == null || !isViewBound) {
            return;
        }

        if (isVisibleToUser) {
            if (gameCardHolder != null && mEmptyView.getVisibility() != View.VISIBLE) {
                gameCardHolder.onResume();
            }
        } else {
            if (gameCardHolder != null && mEmptyView.getVisibility() != View.VISIBLE) {
                gameCardHolder.onPause();
            }
        }
    }

    @Override
    public void showGameMap(Map<String, GameData> map) {
        // Hiding the empty view first opens the visibility guards, so later pause and resume calls
        // reach the holder.
        mEmptyView.setVisibility(View.GONE);

        gameCardHolder.bindGames(map);
    }
}
