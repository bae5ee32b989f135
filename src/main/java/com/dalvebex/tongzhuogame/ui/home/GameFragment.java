package com.dalvebex.tongzhuogame.ui.home;

import android.content.Intent;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.felix.supertoolbar.toolbar.FelixToolbar;
import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.utils.density.DensityUtils;
import com.dalvebex.common.utils.statusbar.StatusBarUtils;
import com.dalvebex.model.game.GameData;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.home.injection.FeedComponent;
import com.dalvebex.tongzhuogame.ui.game_detail.GameDetailActivity;
import com.dalvebex.tongzhuogame.ui.home.adapter.GameAdapter;
import com.dalvebex.tongzhuogame.ui.home.holders.SystemMsgEvent;
import com.dalvebex.tongzhuogame.ui.home.mvp.GamePresenter;
import com.dalvebex.tongzhuogame.ui.home.mvp.GameView;
import com.dalvebex.tongzhuogame.ui.my_info.MyInfoActivity;

import app.chat.call.ImConversationApi;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import jonathanfinerty.once.Once;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows the game list in a three-column grid with pull-to-refresh, plus a profile badge and a
 * system unread hint.
 */
public class GameFragment extends BaseFragment<GameView, GamePresenter> implements GameView {

  private static final int spanCount = 3;

  @BindView(R.id.mRefreshView)
  SwipeRefreshLayout mRefreshView;

  @BindView(R.id.mGameView)
  RecyclerView mGameView;

  @BindView(R.id.mTitleBar)
  FelixToolbar mTitleBar;

  @BindView(R.id.mSysHint)
  TextView mSysHint;

  @BindView(R.id.mVBadge)
  View mBadge;

  @Inject
  EventBus eventBus;

  @Inject
  Resources resources;
  @Inject
  ImConversationApi imManager;

  private List<GameData> games = new ArrayList<>();
  private GameAdapter adapter;

  @Override
  protected void initInjector() {
    FeedComponent component = getComponent(FeedComponent.class);
    component.inject(this);
    mPresenter = component.gamePresenter();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_game;
  }

  @Override
  protected void initViews(View rootView) {
    super.initViews(rootView);
    StatusBarUtils.setColor(getActivity(), getStatusBarColor(), 60);
    mRefreshView.setColorSchemeResources(R.color.tz_theme, R.color.tz_red);
    // Pull-to-refresh reloads with loadGames(false); the first load in initViews passes true. The
    // spinner stops in showGames or showError.
    mRefreshView.setOnRefreshListener(this::hideLoading);
    mTitleBar.setLeftButtonClickListener(this::onMyProfileClick);
    mTitleBar.setTitleClickListener(this::scrollToTop);
    // The adapter is built on the games field, and showGames refills that same list instance
    // rather than replacing it.
    adapter = new GameAdapter(R.layout.game_item, games);
    adapter.openLoadAnimation();
    // The first 12 items skip the load animation, which is four full rows of three.
    adapter.setNotDoAnimationCount(12);
    View footerView = new View(getContext());
    // Empty footer that only adds 20dp of space below the last row.
    footerView.setMinimumHeight(DensityUtils.dp2px(20));
    adapter.addFooterView(footerView);
    mGameView.setHasFixedSize(true);
    mGameView.setLayoutManager(new GridLayoutManager(getContext(), spanCount));

    // The adapter is bound to the RecyclerView before setEmptyView(int), which inflates the empty
    // layout against the bound view.
    adapter.bindToRecyclerView(mGameView);
    adapter.setEmptyView(R.layout.load_empty_view);
    adapter.setOnItemClickListener(this::onGameItemClick);
    mPresenter.loadGames(true);

    refreshBadge();
  }

  void hideLoading() {
    mPresenter.loadGames(false);
  }

  void onMyProfileClick(View view) {
    startActivity(new Intent(getActivity(), MyInfoActivity.class));
  }

  void scrollToTop(View view) {
    mGameView.smoothScrollToPosition(0);
  }

  void onGameItemClick(BaseQuickAdapter quickAdapter, View v, int position) {
    // position is used directly as an index into games, so the adapter data and games must stay in
    // the same order.
    startActivity(GameDetailActivity.newIntent(getContext(), games.get(position)));
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    // Another screen may change the status bar colour while this one is hidden, so the colour is
    // reapplied each time it is shown again.
    if (!hidden) {
      StatusBarUtils.setColor(getActivity(), getStatusBarColor(), 60);
    }
  }

  @NonNull
  @Override
  protected EventBus getEventBus() {
    return eventBus;
  }

  @Override
  public void showGames(List<GameData> data) {
    // The refresh spinner stops for both the first load and a pull-to-refresh.
    mRefreshView.setRefreshing(false);
    // Clearing and refilling in place keeps the adapter's list reference valid. An empty data list
    // shows the empty view.
    games.clear();
    games.addAll(data);
    adapter.notifyDataSetChanged();
  }

  @Override
  public void showError(@StringRes int msgId) {
    mRefreshView.setRefreshing(false);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onSystemMsgEvent(SystemMsgEvent event) {
    refreshBadge();
  }

  private void refreshBadge() {
    // The badge is visible while the HOME_BADGE_ME check returns false.
    if (!Once.beenDone("HOME_BADGE_ME")) {
      mBadge.setVisibility(View.VISIBLE);
    } else {
      mBadge.setVisibility(View.GONE);
    }

    // unread count of the system account; the hint replaces the badge
    int unReadCount = imManager.getConversationUnreadCount("7750016114");
    // A count of zero or less hides the hint.
    if (unReadCount <= 0) {
      mSysHint.setVisibility(View.GONE);
    } else {
      mSysHint.setVisibility(View.VISIBLE);
      // Counts from 1 to 99 are shown as-is, and 100 or more as "99+" (for example, 150 shows
      // "99+").
      if (unReadCount < 100) {
        mSysHint.setText(String.valueOf(unReadCount));
      } else {
        mSysHint.setText("99+");
      }
      if (mBadge.getVisibility() == View.VISIBLE) {
        mBadge.setVisibility(View.GONE);
      }
    }
  }
}
