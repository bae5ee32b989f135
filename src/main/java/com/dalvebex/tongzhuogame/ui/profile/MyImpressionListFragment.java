/*
 * Lists the impressions other users left on the current user and lets the user delete them.
 * initView injects the fragment and takes the presenter from the ProfileComponent. bindViews sets
 * up the list and empty view, then asks the presenter to load. The presenter answers through
 * showImpressionItems or showImpressionLoadError, and a confirmed delete comes back through
 * onImpressionDeleted. After any successful delete, onDetach posts the user's own id on the
 * EventBus so listeners can refresh.
 */
package com.dalvebex.tongzhuogame.ui.profile;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.felix.supertoolbar.toolbar.FelixToolbar;
import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.model.user_info.UserImpressionInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.profile.adapter.ImpressionListAdapter;
import com.dalvebex.tongzhuogame.ui.profile.di.ProfileComponent;
import com.dalvebex.tongzhuogame.ui.profile.mvp.ProfileImpressionPresenter;
import com.dalvebex.tongzhuogame.ui.profile.mvp.ProfileImpressionView;
import com.dalvebex.tongzhuogame.utils.widget.EmptyView;
import com.dalvebex.tongzhuogame.utils.widget.TipsFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class MyImpressionListFragment extends BaseFragment<ProfileImpressionView, ProfileImpressionPresenter>
        implements ProfileImpressionView {

    @BindView(R.id.mTitleBar) FelixToolbar mTitleBar;
    @BindView(R.id.mRecyclerView) RecyclerView mRecyclerView;
    @Inject EventBus eventBus;
    @BindView(R.id.mBackground) View mBackground;

    EmptyView emptyView;
    private ImpressionListAdapter impressionAdapter;
    /**
     * Set only by onImpressionDeleted and read in onDetach; it is never cleared, so one delete is
     * enough to trigger the post.
     */
    private boolean impressionChanged;

    public static MyImpressionListFragment newInstance() {
        MyImpressionListFragment fragment = new MyImpressionListFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initEmptyView() {
        emptyView = new EmptyView(getContext());
        emptyView.setEmptyIcon(R.drawable.ic_empty_group_list);
        emptyView.setEmptyText("还没收到好友印象哦 ~");
    }

    @Override
    public void showImpressionItems(List<UserImpressionInfo> items) {
        // Replaces the adapter on every call. Clicking an item opens a confirm dialog; only its
        // confirm button passes the item to presenter.deleteImpression, whose result arrives in
        // onImpressionDeleted.
        impressionAdapter = new ImpressionListAdapter(items, item -> new TipsFragment.Builder(getContext())
                .setTitle("确认删除好友印象")
                .setMessage("\"" + item.content() + "\"")
                .setContentTextColor(getResources().getColor(R.color.tz_theme))
                .setLeftTextRes(R.string.text_cancel)
                .setConfirmTextRes(R.string.text_sure)
                .setRightListener(view -> presenter.deleteImpression(item))
                .build()
                .show(getChildFragmentManager(), "TipsFragment"));

        impressionAdapter.bindToRecyclerView(mRecyclerView);
        impressionAdapter.setEmptyView(emptyView);
        // An empty result shows the empty state and turns the background white; a non-empty list
        // leaves the background as the layout defines it.
        if (items.size() == 0) {
            emptyView.showEmpty();
            mBackground.setBackgroundColor(Color.WHITE);
        }

    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        mTitleBar.setLeftButtonClickListener(v -> getActivity().finish());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setHasFixedSize(true);
        // Must run before loadImpressions, because its callbacks use emptyView.
        initEmptyView();
        presenter.loadImpressions();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_impression;
    }

    @Override
    public void showImpressionLoadError() {
        // If loading fails before any list arrived, an empty adapter is built first so the empty
        // view is attached and getData can be read.
        if (impressionAdapter == null) {
            showImpressionItems(new ArrayList<>());
        }
        // The error state appears only when nothing is listed; if items were already shown, they
        // stay and the failure is not displayed.
        if (impressionAdapter.getData().size() == 0) {
            emptyView.showError();
        }

    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    protected void initView() {

        ProfileComponent component = getComponent(ProfileComponent.class);
        component.injectMyImpressionListFragment(this);
        // presenter is taken from the component rather than set by field injection.
        presenter = component.getImpressionPresenter();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Let other screens know that the own impressions were changed
        if (impressionChanged && eventBus != null) {
            // The own uid comes from AppLike.selfUid, wrapped so subscribers receive a
            // UserIdWrapper event.
            eventBus.post(UserIdWrapper.of(AppLike.selfUid()));
        }
    }

    @Override
    public void onImpressionDeleted(UserImpressionInfo impressionInfo) {
        impressionChanged = true;
        if (impressionAdapter != null) {
            // Removes the first item equal to the deleted one; notifyDataSetChanged then redraws
            // the whole list.
            impressionAdapter.getData().remove(impressionInfo);
            impressionAdapter.notifyDataSetChanged();
        }
    }
}
