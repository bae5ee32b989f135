/*
 * Shows marriage options in a three-column grid and lets the user pick one and save it. initView
 * injects from the activity's MarriageComponent and takes the presenter from it. bindViews then
 * wires the click handlers and the list, and the list asks the presenter to load the options. The
 * presenter answers through showMarriageData, and after a save through showLoading on success or
 * showEmpty on failure. The adapter's selected item is the state shared by the item clicks, the
 * Save check and the bus post.
 */
package com.dalvebex.tongzhuogame.ui.edit_profile.marriage;

import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.views.SpacingItemDecoration;
import com.dalvebex.model.user_info.types.MarriageData;
import com.dalvebex.model.user_info.types.MarriageInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.edit_profile.marriage.di.MarriageComponent;
import com.dalvebex.tongzhuogame.ui.edit_profile.marriage.mvp.MarriagePresenter;
import com.dalvebex.tongzhuogame.ui.edit_profile.marriage.mvp.MarriageView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class EditMarriageFragment extends BaseFragment<MarriageView, MarriagePresenter>
        implements MarriageView {

  @BindView(R.id.mBack) ImageView mBack;
  @BindView(R.id.mSave) TextView mSave;
  @BindView(R.id.mRecyclerView) RecyclerView mRecyclerView;

  MarriageListAdapter adapter;
  @Inject EventBus eventBus;
  @Inject Resources resources;


  /**
   * The choice the screen opened with, kept so that Save can tell whether anything changed.
   */
  private MarriageInfo marriageInfo;
  private void setUpMarriageList() {

    GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
    mRecyclerView.setLayoutManager(layoutManager);
    mRecyclerView.addItemDecoration(
            new SpacingItemDecoration(
                    DisplayUtils.dpToPx(5),
                    DisplayUtils.dpToPx(5)));

    // The adapter starts with no data; rows arrive later through addData in showMarriageData.
    adapter = new MarriageListAdapter(R.layout.item_marriage, null);
    adapter.bindToRecyclerView(mRecyclerView);
    adapter.setOnItemClickListener((adapter, view, position) -> {
      this.adapter.setSelectedMarriage(this.adapter.getItem(position));
      // The whole list is redrawn so the old selection loses its highlight and the new one gains
      // it.
      this.adapter.notifyDataSetChanged();
    });

    presenter.getMarriageList();
  }

  private void initListeners() {
    addClickListener(mBack, view -> {
      getActivity().finish();
    });
    addClickListener(mSave, view -> {
      // If the selection is unchanged, the screen closes without a network call.
      if (this.adapter.getSelectedMarriage().equals(marriageInfo)) {
        getActivity().finish();
        return;
      }

      showProgress();
      presenter.setMarriageInfo(adapter.getSelectedMarriage());

    });
  }
  @Override
  public void showLoading() {
    // Runs after a successful update. The selection is posted on the bus before the activity
    // finishes.
    stopProgress(true);
    eventBus.post(adapter.getSelectedMarriage());
    getActivity().finish();
  }

  @Override
  public void showEmpty() {
    stopProgress(false);
  }

  @Override
  public void showMarriageData(MarriageData data) {
    // The user's current option is built with MarriageInfo.fake from data.using(). It becomes both
    // the baseline for Save and the highlighted row, and it is set before addData so the rows
    // render already highlighted.
    marriageInfo = MarriageInfo.fake(data.using());
    adapter.setSelectedMarriage(marriageInfo);
    adapter.addData(data.list());
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_edit_marriage;
  }

  @Override
  @NonNull
  protected EventBus getEventBus() {
    return eventBus;
  }

  @Override
  protected void bindViews(View rootView) {
    // initListeners and setUpMarriageList both touch the bound views, so they must run after
    // super.bindViews.
    super.bindViews(rootView);
    initListeners();
    setUpMarriageList();
  }

  @Override
  protected void initView() {
    MarriageComponent component = getComponent(MarriageComponent.class);
    component.inject(this);
    presenter = component.getMarriagePresenter();
  }
}
