/*
 * Shows the groups a user has joined in a pull-to-refresh list, backed by GroupListPresenter.
 * initView takes the host activity's component and obtains the presenter. bindViews wires the
 * toolbar, adapter and empty view, then starts the first load. The presenter calls back into
 * showGroups or showEmpty. Later reloads come from pull-to-refresh, the empty view's retry, a
 * RefreshGroupListEvent, or returning to the screen after a row was opened. Tapping a row opens
 * that group's conversation.
 */
package com.dalvebex.tongzhuogame.ui.group_list;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.felix.supertoolbar.toolbar.FelixToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.views.refresh_header.TzRefreshHeader;
import com.dalvebex.model.group.GroupInfoModel;
import com.dalvebex.model.group.types.GroupData;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.group_list.adapter.GroupListAdapter;
import com.dalvebex.tongzhuogame.ui.group_list.mvp.GroupListPresenter;
import com.dalvebex.tongzhuogame.ui.group_list.mvp.GroupListView;
import com.dalvebex.tongzhuogame.ui.group_list.di.GroupListComponent;
import com.dalvebex.tongzhuogame.ui.group_list.event.RefreshGroupListEvent;
import com.dalvebex.tongzhuogame.ui.group_manager.GroupManagerActivity;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.IMConversationMessagesActivity;
import com.dalvebex.tongzhuogame.utils.widget.EmptyView;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupListFragment extends BaseFragment<GroupListView, GroupListPresenter> implements GroupListView {

    /**
     * Set from the fragment arguments in onCreate; it decides whether the first load runs at all.
     */
    long uid;

    @BindView(R.id.mTitleBar)
    FelixToolbar mTitleBar;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mRefreshView)
    SmartRefreshLayout mRefreshView;
    @BindView(R.id.mBackground)
    View mBackground;

    @Inject
    EventBus eventBus;
    @Inject
    Resources resources;

    EmptyView emptyView;
    private GroupListAdapter adapter;
    private boolean hasClickedItem = false;// 点击某一行时置为true，在onResume中判断

    private void initEmptyView() {
        emptyView = new EmptyView(getContext());
        emptyView.setEmptyIcon(R.drawable.ic_empty_group_list);
        emptyView.setEmptyText(R.string.group_list_empty_hint);
        emptyView.setEmptyButton(R.string.group_list_go_create);

        // Both the empty-state button and the toolbar's right button open GroupManagerActivity
        // with the same arguments.
        emptyView.setCompleteGoCallback(() -> startActivity(GroupManagerActivity.getInstanse(getContext(), 0, null, null)));
        // Retry switches the empty view to its loading state before the forced reload, so the user
        // sees progress until showGroups or showEmpty answers.
        emptyView.setErrorRetryCallback(() -> {
            emptyView.showLoading();
            refreshGroups();
        });
    }

    private void initRefreshLayout() {
        mRefreshView.setRefreshHeader(new TzRefreshHeader(getContext()),
                ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(65));
        // This listener runs only after bindViews has created the adapter and empty view, so it
        // may use them even though it is registered first. The spinner shows only when no rows are
        // on screen.
        mRefreshView.setOnRefreshListener(refreshLayout -> {
            if (adapter.getData().size() == 0) {
                emptyView.showLoading();
            }
            refreshGroups();
        });
    }

    private void refreshGroups() {
        presenter.loadGroups(true);
    }

    /**
     * The first load runs only when uid is the signed-in user, through presenter.loadMore. For any
     * other uid nothing is loaded until a refresh is triggered.
     */
    private void loadOwnGroups() {
        if (AppLike.isMyself(uid)) {
            presenter.loadMore();
        }
    }

    public static GroupListFragment newInstance(long uid) {
        GroupListFragment fragment = new GroupListFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("uid", uid);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * A failed load ends the refresh as unsuccessful, but it switches to the error state only when
     * the list is empty. Rows already on screen stay visible.
     */
    @Override
    public void showEmpty() {
        mRefreshView.finishRefresh(false);
        if (adapter.getData().size() == 0) {
            emptyView.showError();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_group_list;
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        initRefreshLayout();

        mTitleBar.setLeftButtonClickListener(v -> getActivity().finish());
        mTitleBar.setRightButtonClickListener(v -> startActivity(GroupManagerActivity.getInstanse(getContext(), 0, null, null)));

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setHasFixedSize(true);
        adapter = new GroupListAdapter(R.layout.item_group);
        adapter.bindToRecyclerView(mRecyclerView);
        initEmptyView();
        adapter.setEmptyView(emptyView);
        // The flag set here makes onResume reload the list once the user comes back from the
        // conversation.
        adapter.setOnItemClickListener((adapter1, view1, position) -> {
            hasClickedItem = true;
            GroupInfoModel item = adapter.getItem(position);
            startActivity(IMConversationMessagesActivity.getInstanse(getContext(),
                    item.im_group_id(),
                    item.name(),
                    item.icon_url(),
                    0, false, null, -1, "group", null, true));
        });

        loadOwnGroups();
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    protected void initView() {
        // The component comes from the host activity. It must inject and supply the presenter
        // here, before bindViews triggers any load.
        GroupListComponent component = getComponent(GroupListComponent.class);
        component.inject(this);
        presenter = component.presenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // newInstance always stores "uid", so the arguments are expected to be present here.
        uid = getArguments().getLong("uid");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshGroupListEvent(RefreshGroupListEvent event) {
        // Delivered on the main thread and always forces a refresh, whatever the screen state.
        presenter.loadGroups(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is not cleared anywhere in this class, so after the first row tap every later
        // resume reloads.
        if (hasClickedItem) {
            refreshGroups();
        }
    }

    @Override
    public void showGroups(List<GroupData> groups) {
        mRefreshView.finishRefresh(true);
        adapter.replaceData(groups);
        if (groups.size() == 0) {
            emptyView.showEmpty();
            mBackground.setBackgroundResource(R.color.white);
            mTitleBar.setToolBarTitle(resources.getString(R.string.text_groups));
        } else {
            mBackground.setBackgroundResource(R.color.milky_background);
            mTitleBar.setToolBarTitle(resources.getString(R.string.text_groups) + " (" + groups.size() + ")");
        }
    }
}
