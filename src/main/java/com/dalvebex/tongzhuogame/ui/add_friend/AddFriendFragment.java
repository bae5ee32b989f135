/*
 * Shows the friend-suggestion list under a header of add-friend entry points, and handles the
 * address-book permission that decides what the presenter loads. On bind it checks the contacts
 * permission. The outcome is stored in permissionGranted and passed to presenter.loadFollowers.
 * The presenter answers through the view methods (showFriends, showCount, showLoading,
 * updateFollowState and others) to fill the list and open dialogs. Navigation goes to the host
 * activity through the AddFriendController captured in onAttach. The requests list is shared with
 * the adapter, so it is changed in place and the adapter is notified.
 */
package com.dalvebex.tongzhuogame.ui.add_friend;

import android.Manifest;
import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.felix.supertoolbar.toolbar.FelixToolbar;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.views.ProgressFragment;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.add_friend.adapter.FriendRequestListAdapter;
import com.dalvebex.tongzhuogame.ui.add_friend.di.AddFriendComponent;
import com.dalvebex.tongzhuogame.ui.add_friend.item.AddFriendItem;
import com.dalvebex.tongzhuogame.ui.add_friend.contract.AddFriendPresenterContract;
import com.dalvebex.tongzhuogame.ui.add_friend.contract.AddFriendViewContract;
import com.dalvebex.tongzhuogame.ui.profile.ProfileActivity;
import com.dalvebex.tongzhuogame.utils.AccountRestrictions;
import com.dalvebex.tongzhuogame.utils.EventTracker;
import com.dalvebex.tongzhuogame.utils.PermissionDialogs;
import com.dalvebex.tongzhuogame.utils.widget.CustomDialog;
import com.dalvebex.tongzhuogame.utils.widget.TipsFragment;
import com.dalvebex.tongzhuogame.utils.widget.bottommenu.BottomShareFragment;
import com.dalvebex.tongzhuogame.utils.widget.bottommenu.SelfShareOption;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import rx.android.schedulers.AndroidSchedulers;

public class AddFriendFragment
        extends BaseFragment<AddFriendViewContract, AddFriendPresenterContract>
        implements AddFriendViewContract, SearchSourceRouter {

    @Inject
    EventBus eventBus;

    @BindView(R.id.mNewFriendTV)
    TextView mNewFriendTV;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mRefreshView)
    SwipeRefreshLayout mRefreshView;
    @BindView(R.id.mTitleBar)
    FelixToolbar mTitleBar;

    Resources resources;

    /**
     * Set in onAttach from the host activity and cleared in releaseHolders; the header and toolbar
     * clicks call through it.
     */
    AddFriendController controller;
    FriendRequestListAdapter adapter;
    /**
     * Backing list handed to the adapter by reference, so it is cleared and refilled rather than
     * replaced. It becomes null in releaseHolders, which showFriends checks for.
     */
    List<AddFriendItem> requests = new ArrayList<>();
    /**
     * Running sum of vertical scroll deltas since the views were bound. It is compared against a
     * threshold to show the toolbar search button and the new-friend label.
     */
    private int scrollOffset;

    private ProgressFragment progressFragment;
    /**
     * Result of the last contacts permission request. It is passed to loadFollowers so the
     * presenter knows whether the address book may be used.
     */
    private boolean permissionGranted = false;

    public static AddFriendFragment newInstance() {
        return new AddFriendFragment();
    }

    /**
     * Reloads suggestions after the request is granted, denied or fails, so the list loads in each
     * case. Only a delivered result, not an error, updates permissionGranted.
     */
    private void requestContactsPermission() {
        addSubscription(new RxPermissions(getActivity())
                .request(Manifest.permission.READ_CONTACTS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> {
                    permissionGranted = aBoolean;
                    refreshFriendRequests();
                }, throwable -> {
                    refreshFriendRequests();
                }));
    }

    /**
     * Without the permission, a tip dialog explains it first, and only its confirm button is wired
     * to start the system request. When the permission is already held, the request is made
     * directly and its result reloads the list.
     */
    private void checkContactsPermission() {
        if (!PermissionDialogs.hasAllPermissions(getContext(), new String[]{Manifest.permission.READ_CONTACTS})) {
            new TipsFragment.Builder(getContext())
                    .setMessage(getString(R.string.open_permission_contact_hint))
                    .setLeftText(getString(R.string.text_cancel)).setConfirmText(getString(R.string.text_go_setting))
                    .setRightListener(v -> requestContactsPermission()).show(getChildFragmentManager());
        } else {
            requestContactsPermission();
        }
    }

    private void refreshFriendRequests() {
        presenter.loadFollowers(permissionGranted);
    }

    /**
     * Uses the same gate as checkContactsPermission, but a granted request opens the
     * contacts-friend screen instead of reloading the list.
     */
    private void checkAndOpenContacts() {
        if (!PermissionDialogs.hasAllPermissions(getContext(), new String[]{Manifest.permission.READ_CONTACTS})) {
            new TipsFragment.Builder(getContext())
                    .setMessage(getString(R.string.open_permission_contact_hint))
                    .setLeftText(getString(R.string.text_cancel)).setConfirmText(getString(R.string.text_go_setting))
                    .setRightListener(v -> openContactsFriends()).show(getChildFragmentManager());
        } else {
            openContactsFriends();
        }
    }

    /**
     * A denial opens the go-to-settings dialog; errors are passed to the shared ignore processor.
     */
    private void openContactsFriends() {
        addSubscription(new RxPermissions(getActivity())
                .request(Manifest.permission.READ_CONTACTS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> {
                    permissionGranted = aBoolean;
                    if (aBoolean) {
                        controller.contactsFriends();
                    } else {
                        PermissionDialogs.showGoSettingDialog(getContext(), R.string.open_permission_contact_hint, getChildFragmentManager());
                    }
                }, RxUtils.IgnoreErrorProcessor));
    }

    /**
     * The filter drops denials, so a refused request does nothing. On grant, a progress dialog
     * (created once and reused) shows while the presenter uploads the address book and counts
     * matches; showCount or onFriendsLoaded dismisses it.
     */
    private void requestContactsPermissionAndLoad() {
        addSubscription(new RxPermissions(getActivity())
                .request(Manifest.permission.READ_CONTACTS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(granted -> granted)
                .subscribe(aBoolean -> {
                    permissionGranted = aBoolean;
                    if (progressFragment == null) {
                        progressFragment = new ProgressFragment();
                    }
                    progressFragment.show(getChildFragmentManager(), "ProgressFragment");
                    presenter.uploadAddressBookAndCountContacts();
                }, RxUtils.IgnoreErrorProcessor));
    }


    private void showShareMenu() {
        new BottomShareFragment.Builder(getFragmentManager())
                .setListener(new SelfShareOption(getContext()))
                .show();
    }

    @Override
    public void showFriends(List<AddFriendItem> addFriendItems) {
        // requests is null after releaseHolders, so a presenter result that arrives late is
        // dropped instead of throwing.
        if (requests == null) return;
        requests.clear();
        requests.addAll(addFriendItems);
        mRefreshView.setRefreshing(false);
        adapter.notifyDataSetChanged();
        // Any earlier footer is removed first, so repeated loads leave exactly one no-more footer.
        // An empty result adds no footer but leaves any existing one in place.
        if (addFriendItems.size() > 0) {
            if (adapter.getFooterLayoutCount() > 0) {
                adapter.removeAllFooterView();
            }
            View footer = LayoutInflater.from(getContext()).inflate(R.layout.footer_no_more, null);
            adapter.addFooterView(footer);
        }
    }

    @Override
    public void showEmptyView() {
        stopProgress(false);
    }

    @Override
    @NonNull
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_add_friend;
    }

    @Override
    protected void initView() {
        AddFriendComponent component = getComponent(AddFriendComponent.class);
        component.injectAddFriendFragment(this);
        presenter = component.provideFriendPresenter();
    }

    /**
     * position indexes requests. stopProgress runs first in every case to close the progress
     * opened in routeToProfile. On success the item is marked selected so the adapter draws it as
     * followed.
     */
    @Override
    public void updateFollowState(long uid, boolean success, int position) {
        stopProgress(success);
        if (success) {
            AddFriendItem item = requests.get(position);
            item.setSelected(true);
            requests.set(position, item);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void hideRefresh() {
        mRefreshView.setRefreshing(false);
        // Besides stopping the pull-to-refresh spinner, this marks the adapter's load-more as
        // failed.
        adapter.loadMoreFail();
    }

    /**
     * Drops the views, adapter and list so they are not kept past the view. After this,
     * showFriends returns at once.
     */
    @Override
    protected void releaseHolders() {
        super.releaseHolders();
        controller = null;
        mRecyclerView = null;
        mNewFriendTV = null;
        mRefreshView = null;
        mTitleBar = null;
        adapter = null;
        if (requests != null) {
            requests.clear();
        }
        requests = null;
        resources = null;
        progressFragment = null;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Any host that does not implement AddFriendController fails here at attach time, not at
        // the first click.
        if (activity instanceof AddFriendController) {
            this.controller = (AddFriendController) activity;
        } else {
            throw new IllegalStateException("Parent activity must implement AddFriendController.");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void showLoading() {

        // Asks for contacts access in a dialog that outside touches cannot dismiss. Only the
        // positive button starts requestContactsPermissionAndLoad.
        new CustomDialog.Builder(getContext())
                .setCanceledOnTouchOutside(false)
                .setTitleRes(R.string.apply_contacts_permission_title)
                .setContentRes(R.string.apply_contacts_permission_content)
                .setButtonOrientation(LinearLayout.VERTICAL)
                .setPositiveTextRes(R.string.great_to_set)
                .setNegativeTextRes(R.string.text_next_time)
                .setPositiveListener(view -> requestContactsPermissionAndLoad())
                .show(getChildFragmentManager());
    }

    @Override
    public void onFriendsLoaded() {
        if (progressFragment != null && progressFragment.isVisible()) {
            progressFragment.dismissDialog();
        }
    }

    /**
     * Closes the upload progress dialog, then offers to open the contacts screen only when count
     * is above zero.
     */
    @Override
    public void showCount(int count) {
        if (progressFragment != null && progressFragment.isVisible()) {
            progressFragment.dismissDialog();
        }

        if (count > 0) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(getString(R.string.add_contact_friend_count_hint, count));
            // Colours the characters from index 3 up to 3 plus the number of digits in count. For
            // example, count 12 gives the span [3, 5).
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#7000E4")), 3, String.valueOf(count).length() + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            new CustomDialog.Builder(getContext())
                    .setPositiveTextRes(R.string.text_to_see)
                    .setNegativeTextRes(R.string.text_i_know_2)
                    .setContent(builder)
                    .setPositiveListener(view -> {
                        // Opens a new activity instance with only the contacts flag set, so its
                        // onCreate adds ContactsFriendsFragment as the first screen.
                        startActivity(AddFriendActivity.getInstanse(getContext(), true, false, false, null));
                    }).show(getChildFragmentManager());
        }
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        resources = getResources();
        // The adapter wraps requests and must exist before any presenter result arrives, because
        // the view callbacks notify it.
        adapter = new FriendRequestListAdapter(R.layout.item_add_friend, requests, resources);
        adapter.openLoadAnimation();
        adapter.setFollowListener(this);
        adapter.setEnableLoadMore(true);
        // Opens the profile of the tapped suggestion, looked up in requests by the reported
        // position.
        adapter.setOnItemClickListener((baseQuickAdapter, view12, position) ->
                startActivity(ProfileActivity.newInstance(getActivity(), requests.get(position).getFollowing().uid(), "interested", "interested")));

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), OrientationHelper.VERTICAL, false));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(adapter);

        View header = LayoutInflater.from(getContext()).inflate(R.layout.item_add_friend_header, null);
        adapter.addHeaderView(header);

        addFastClickListener(header.findViewById(R.id.mTvAddPhone), v -> controller.searchFriend(false));
        addFastClickListener(header.findViewById(R.id.mTvAddGroup), v -> controller.searchFriend(true));

        // The contacts entry runs only for accounts that are not restricted, and then goes through
        // the permission gate in checkAndOpenContacts.
        addFastClickListener(header.findViewById(R.id.mTvAddContact), v ->
                AccountRestrictions.runIfNotRestricted(getContext(), getChildFragmentManager(), AppLike.selfInfo(), this::checkAndOpenContacts));
        addFastClickListener(header.findViewById(R.id.mTvAddSns), v -> showShareMenu());
        mTitleBar.setLeftButtonClickListener(v -> controller.popBack());
        mTitleBar.setRightButtonVisible(View.GONE);
        mTitleBar.setRightButtonClickListener(v -> controller.searchFriend(false));
        mTitleBar.setTitleClickListener(v -> mRecyclerView.smoothScrollToPosition(0));

        mRefreshView.setColorSchemeResources(R.color.tz_theme, R.color.tz_red);
        mRefreshView.setOnRefreshListener(this::refreshFriendRequests);

        // 120 dp converted to pixels. Once scrolled past it, the toolbar search button and the
        // new-friend label become visible.
        final int threshold = DisplayUtils.dpToPx(120);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy is positive going down and negative going up, so the sum follows the distance
                // from the top. For example, 200 then -100 gives 100, which is then compared with
                // threshold.
                scrollOffset += dy;
                mTitleBar.setRightButtonVisible(scrollOffset > threshold ? View.VISIBLE : View.GONE);
                mNewFriendTV.setVisibility(scrollOffset > threshold ? View.VISIBLE : View.GONE);
            }
        });

        //开启读通讯录权限
        checkContactsPermission();
        // The address-book check runs only while the apply_contacts_permission flag is unset and
        // the account is not restricted.
        if (!EventTracker.isFlagSet("apply_contacts_permission") && !AccountRestrictions.isRestricted(AppLike.selfInfo())) {
            presenter.checkAddressBook();
        }
        AppLike.getTrackManager().trackEvent("add_friends_page_view");
    }

    @Override
    public void routeToProfile(long uid, int position, String reason) {
        // This fragment is registered as the adapter's follow listener. For accounts that are not
        // restricted, it shows progress and asks the presenter to follow uid. The answer comes
        // back in updateFollowState with the same position.
        AccountRestrictions.runIfNotRestricted(getContext(), getChildFragmentManager(), AppLike.selfInfo(), () -> {
            showProgress();
            presenter.followUser(uid, position, reason);
        });
    }
}
