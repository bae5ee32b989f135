/*
 * Drives one group's detail screen. bindViews wires the toolbar, pull-to-refresh and a list
 * adapter that has a header and an empty view, then loadData asks the presenter for the group
 * detail and the first page of discussions. The presenter answers through the GroupView callbacks,
 * which fill the header, replace or append list pages, or show the error state. Join and leave
 * results adjust the header count and buttons locally. EventBus events remove, update or reload
 * discussions in place. The host activity must implement DiscussionGroupController, which handles
 * navigation to the member list and to discussion detail.
 */
package com.dalvebex.tongzhuogame.ui.discussion_group_detail;

import android.app.Activity;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.felix.supertoolbar.toolbar.FelixToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.common.views.refresh_header.TzRefreshHeader;
import com.dalvebex.model.discussion_group.DiscussionGroupInfo;
import com.dalvebex.model.discussion_group.DiscussionInfo;
import com.dalvebex.model.discussion_group.DiscussionMulti;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.discussion_group.PostPublishActivity;
import com.dalvebex.tongzhuogame.ui.discussion_group_detail.adapter.DiscussionGroupDetailAdapter;
import com.dalvebex.tongzhuogame.ui.discussion_group_detail.di.DiscussionGroupComponent;
import com.dalvebex.tongzhuogame.ui.discussion_group_detail.event.DiscussionGroupEvent;
import com.dalvebex.tongzhuogame.ui.discussion_group_detail.contract.GroupPresenter;
import com.dalvebex.tongzhuogame.ui.discussion_group_detail.contract.GroupView;
import com.dalvebex.tongzhuogame.utils.fresco.BlurPostprocessor;
import com.dalvebex.tongzhuogame.utils.widget.EmptyView;
import com.dalvebex.tongzhuogame.utils.widget.bottommenu.BottomMenuFragment;
import com.dalvebex.tongzhuogame.utils.widget.bottommenu.MenuItemFactory;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Detail screen for one group: a header with the group's icon, name, description and member count
 * sits above the list of discussions. memberCount is kept locally and changed by onJoined and
 * onLeft, so the header updates without a reload.
 */
public class DiscussionGroupDetailFragment extends BaseFragment<GroupView, GroupPresenter> implements GroupView {
    @Inject
    Resources resources;
    @Inject
    EventBus eventBus;

    @BindView(R.id.mTitleBar)
    FelixToolbar mTitleBar;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    /**
     * These header views are assigned by createHeaderView, which bindViews runs before loadData,
     * so the presenter callbacks can write to them.
     */
    private SimpleDraweeView headerBg;
    private SimpleDraweeView thumb;
    private TextView titleView;
    private TextView descView;
    private TextView memberCountView;
    private TextView publishButton;
    private EmptyView emptyView;

    /**
     * Holds the last detail passed to showGroupDetail; it is null until a detail load succeeds.
     */
    private DiscussionGroupInfo groupInfo;
    /**
     * Set in onAttach from the host activity; used for member-list and discussion-detail
     * navigation.
     */
    DiscussionGroupController controller;

    private DiscussionGroupDetailAdapter adapter;

    /**
     * Read from the arguments in onCreate; it is 0 if the key is absent, since Bundle.getLong
     * defaults to 0.
     */
    long groupId;
    /**
     * Seeded from member_count in showGroupDetail, then moved by one on each join or leave; a
     * later showGroupDetail overwrites these local changes.
     */
    private int memberCount;

    /**
     * Runs on the main thread, so the adapter and views are touched directly. The checks run in
     * order, so an event with several flags takes only the first matching branch, and an event
     * with none does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDiscussionGroupEvent(DiscussionGroupEvent event) {
        if (event.isDefault()) {
            removeDiscussion(event);
        } else if (event.isWithPosition()) {
            updateComment(event);
        } else if (event.isFourth()) {
            // Reloads the first page of discussions after 100 ms, posted on the refresh layout's
            // queue; the header detail is not reloaded.
            mRefreshLayout.postDelayed(() -> presenter.refreshDiscussions(groupId), 100);
        }
    }

    /**
     * Finds the discussion with the event's id by scanning the whole list; with duplicate ids the
     * last match wins, and no match leaves the list untouched.
     */
    private void removeDiscussion(DiscussionGroupEvent event) {
        List<DiscussionMulti> data = adapter.getData();
        int position = -1;
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getDiscussionInfo().id() == event.getId()) {
                position = i;
            }
        }
        if (position > -1) {
            // The row is removed from the adapter's own list first, so the notify that follows
            // describes a change already made.
            data.remove(position);
            refreshAfterRemoval(position);
        }
    }

    private void refreshAfterRemoval(int position) {
        // When the last row goes, a full rebind lets the adapter switch to its empty view instead
        // of animating one removal.
        if (adapter.getData().isEmpty()) {
            adapter.notifyDataSetChanged();
        } else {
            try {
                // Adapter positions count the header row: with one header, data index 2 is adapter
                // position 3. Any exception from the notify is caught and dropped.
                adapter.notifyItemRemoved(position + adapter.getHeaderLayoutCount());
            } catch (Exception ignore) {
            }
        }
    }

    /**
     * Shared by the first load, pull-to-refresh and the empty view's retry. Each call requests the
     * detail and also calls refreshDiscussions.
     */
    private void loadData() {
        presenter.getDiscussionGroupDetail(groupId);
        presenter.refreshDiscussions(groupId);
    }

    private EmptyView createEmptyView() {
        // Kept in a field because showDiscussions and showDetailError switch it between the empty
        // and error states; retry reruns the full load.
        emptyView = new EmptyView(getContext());
        emptyView.setErrorText(R.string.load_more_load_failed);
        emptyView.setErrorRetryCallback(this::loadData);
        return emptyView;
    }

    /**
     * Inflated against the list's parent with attachToRoot false, so layout params resolve without
     * adding it there; the adapter adds it as a header. The member-count click uses groupId,
     * which is known before showGroupDetail has run.
     */
    private View createHeaderView() {
        View header = getLayoutInflater().inflate(R.layout.layout_discussion_group_detail_header,
                (ViewGroup) mRecyclerView.getParent(), false);
        headerBg = (SimpleDraweeView) header.findViewById(R.id.mHeaderBg);
        thumb = (SimpleDraweeView) header.findViewById(R.id.mThumb);
        titleView = (TextView) header.findViewById(R.id.mTvTitle);
        descView = (TextView) header.findViewById(R.id.mTvDesc);
        memberCountView = (TextView) header.findViewById(R.id.mTvMemberCount);
        publishButton = (TextView) header.findViewById(R.id.mTvPublish);
        memberCountView.setOnClickListener(v -> controller.showDiscussionGroupMember(groupId));
        return header;
    }

    /**
     * Member state: shows the toolbar's right button, which opens the exit menu, and turns the
     * header button into a link that publishes a post to this group.
     */
    private void showPublishButton() {
        mTitleBar.setRightButtonVisible(View.VISIBLE);
        publishButton.setText(R.string.discussion_group_title);
        publishButton.setOnClickListener(v -> startActivity(PostPublishActivity.getIntent(getContext(), groupId)));
    }

    @Override
    public void showDiscussions(List<DiscussionMulti> list, boolean hasMore) {
        // list must be non-null: setNewData replaces all rows, and isEmpty is called on the same
        // list below.
        adapter.setNewData(list);
        if (hasMore) {
            adapter.loadMoreEnd(true);
        }
        if (list.isEmpty()) {
            emptyView.showEmpty();
        }
        // Ends the pull-to-refresh as successful and re-enables refresh and load more, which the
        // load-more listener may have switched off.
        mRefreshLayout.finishRefresh(true);
        mRefreshLayout.setEnableRefresh(true);
        adapter.setEnableLoadMore(true);
    }

    @Override
    public void showDetailError() {
        // Marks the refresh as failed. Any rows shown are cleared and rebound, so both branches
        // end with an empty list and the empty view in its error state.
        mRefreshLayout.finishRefresh(false);
        List<DiscussionMulti> data = adapter.getData();
        if (data.size() == 0) {
            emptyView.showError();
        } else {
            data.clear();
            adapter.notifyDataSetChanged();
            emptyView.showError();
        }
    }

    @Override
    public void onGroupUnavailable() {
        // The fragment must be attached, since getActivity is used to close the host screen.
        ToastUtils.showWarningToast(R.string.discussion_group_null_notice);
        getActivity().finish();
    }

    @Override
    public void onJoined() {
        // join
        memberCount++;
        // Example: a count of 12 becomes 13 and the header shows 13 at once; showPublishButton
        // then switches the buttons to the member state.
        memberCountView.setText(getString(R.string.discussion_group_member_count, memberCount));
        showPublishButton();
    }

    @Override
    public void showMoreDiscussions(List<DiscussionMulti> list, boolean hasMore) {
        // Appends the page after the existing rows; refresh was disabled by the load-more listener
        // and is turned back on at the end.
        adapter.addData(list);
        if (hasMore) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
        mRefreshLayout.setEnableRefresh(true);
    }

    /**
     * Reverses the local count change made by onJoined, hides the exit button and restores the
     * join button.
     */
    @Override
    public void onLeft() {
        // exit
        memberCount--;
        mTitleBar.setRightButtonVisible(View.GONE);
        memberCountView.setText(getString(R.string.discussion_group_member_count, memberCount));
        showJoinButton();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must implement DiscussionGroupController; attaching to any other activity
        // throws at once, so controller is non-null after attach.
        if (activity instanceof DiscussionGroupController) {
            controller = (DiscussionGroupController) activity;
        } else {
            throw new IllegalStateException("Parent activity must implement DiscussionGroupController.");
        }
    }

    /**
     * This is where the id is put into the arguments; the key must match the one read in onCreate.
     */
    public static DiscussionGroupDetailFragment newInstance(long id) {
        DiscussionGroupDetailFragment fragment = new DiscussionGroupDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("mDiscussionGroupId", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Arguments must be set, as newInstance does; without them getArguments returns null and
        // this line fails.
        groupId = bundle.getLong("mDiscussionGroupId");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_discussion_group_detail;
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    protected void initView() {
        // Injects the fields marked @Inject, then takes the presenter from the same component's
        // controller() method.
        DiscussionGroupComponent component = getComponent(DiscussionGroupComponent.class);
        component.injectGroupDetailFragment(this);
        presenter = component.controller();
    }

    @Override
    public void showGroupDetail(DiscussionGroupInfo info) {
        // Resets memberCount to the server value, replacing any local join or leave adjustments.
        groupInfo = info;
        memberCount = groupInfo.member_count();

        mTitleBar.setToolBarTitle(info.name());
        // is_member picks the header button state: publish and exit for members, join otherwise.
        if (info.is_member()) {
            showPublishButton();
        } else {
            showJoinButton();
        }
        // The header background loads the icon through BlurPostprocessor with arguments 10 and 10,
        // while thumb below shows the same icon without it.
        ImageRequest request = ImageRequestBuilder
                .newBuilderWithSource(Uri.parse(info.icon_url()))
                .setPostprocessor(new BlurPostprocessor(getContext(), 10, 10))
                .build();
        PipelineDraweeController draweeController = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setOldController(headerBg.getController())
                .build();
        headerBg.setController(draweeController);
        thumb.setImageURI(Uri.parse(info.icon_url()));
        titleView.setText(info.name());
        descView.setText(info.description());
        memberCountView.setText(getString(R.string.discussion_group_member_count, memberCount));
    }

    /**
     * Non-member state: the header button calls joinDiscussionGroup with this group id.
     */
    private void showJoinButton() {
        publishButton.setText(R.string.discussion_group_join);
        publishButton.setOnClickListener(v -> presenter.joinDiscussionGroup(groupId));
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        // Back closes the whole host activity. The right button starts hidden until
        // showGroupDetail or onJoined shows it for a member.
        mTitleBar.setLeftButtonClickListener(v -> getActivity().finish());
        mTitleBar.setRightButtonVisible(View.GONE);
        mTitleBar.setRightButtonClickListener(v -> showExitMenu());

        mRefreshLayout.setOnRefreshListener((OnRefreshListener) refreshLayout -> loadData());
        // The refresh header is 65 dp tall; the 1.5 drag and trigger rates are relative to that
        // height, so the header can be pulled to about 97.5 dp.
        mRefreshLayout.setRefreshHeader(new TzRefreshHeader(getContext()), ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(65));
        mRefreshLayout.setHeaderMaxDragRate(1.5f);
        mRefreshLayout.setHeaderHeight(65f);
        mRefreshLayout.setHeaderTriggerRate(1.5f);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts with no data. setHeaderAndEmpty(true) keeps the header visible while the empty
        // view shows, and both views exist before loadData, since its callbacks write to them.
        adapter = new DiscussionGroupDetailAdapter(null);
        adapter.openLoadAnimation();
        adapter.setHeaderAndEmpty(true);
        adapter.setEmptyView(createEmptyView());
        adapter.addHeaderView(createHeaderView());
        adapter.bindToRecyclerView(mRecyclerView);
        // setEnableRefresh(false) is called while a footer page loads. showDiscussions and
        // showMoreDiscussions call setEnableRefresh(true) again.
        adapter.setOnLoadMoreListener(() -> {
            mRefreshLayout.setEnableRefresh(false);
            presenter.loadMoreDiscussions(groupId);
        }, mRecyclerView);

        // position is used directly as an index into the data list, then the host opens that
        // discussion's detail.
        adapter.setOnItemClickListener((adapter1, view1, position) -> {
            List<DiscussionMulti> data = adapter.getData();
            DiscussionInfo info = data.get(position).getDiscussionInfo();
            controller.showDiscussionDetail(groupId, info.id());
        });
        // First load of both the detail and the discussions, once the adapter, header and empty
        // view are in place.
        loadData();
    }

    private void showExitMenu() {
        // The menu has two entries: index 0 is the red exit item, and index 1 is cancel, which
        // does nothing.
        new BottomMenuFragment.Builder(getFragmentManager())
                .addItem(MenuItemFactory.createRed(R.string.discussion_group_exit_text))
                .addItem(MenuItemFactory.createWhite(R.string.text_cancel))
                .setBackgroundRes(R.color.transparent)
                .setListener(position -> {
                    if (position == 0) {
                        // Leaves with the current user's id from AppLike.selfUid() and this
                        // group's id.
                        presenter.leaveDiscussionGroup(AppLike.selfUid(), groupId);
                    }
                }).show();
    }

    /**
     * Unlike removeDiscussion, keeps scanning after a match, so every entry with the event's id is
     * replaced.
     */
    private void updateComment(DiscussionGroupEvent event) {
        List<DiscussionMulti> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getDiscussionInfo().id() == event.getId()) {
                // A new DiscussionMulti is built from DiscussionInfo.comment with the old info and
                // the event's position, then set at the same index, so the row order is kept.
                DiscussionMulti newMulti = new DiscussionMulti(DiscussionInfo.comment(data.get(i).getDiscussionInfo() , event.getPosition()));
                data.set(i, newMulti);
                try {
                    // The header offset maps data index i to its adapter position; an exception
                    // from the notify is caught and dropped.
                    adapter.notifyItemChanged(adapter.getHeaderLayoutCount() + i);
                } catch (Exception ignore) {
                }
            }
        }
    }
}
