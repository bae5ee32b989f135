/*
 * Bottom-aligned, full-width dialog, 450dp tall, that lists viewers who can be picked as an
 * opponent and reports the chosen uid. onViewCreated creates the comparator and the adapter before
 * it starts the load, because the load sorts with the comparator and fills the adapter. The load
 * edits the UserListData from the arguments and fetches user info for those uids on an io thread.
 * It sorts friends first, moves the current opponent to the top and replaces the adapter data on
 * the main thread. Picking a row calls the listener and dismisses, and release clears the
 * listener.
 */
package com.dalvebex.tongzhuogame.ui.live.screen_live.dialog;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvebex.common.base.BaseDialogFragment;
import com.dalvebex.common.utils.display.DensityUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.model.user_info.types.Friend;
import com.dalvebex.model.user_info.types.NonFriend;
import com.dalvebex.model.user_info.types.UserInfoModel;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.live.di.LiveViewerComponent;
import com.dalvebex.tongzhuogame.ui.live.screen_live.dialog.adapter.OpponentAdapter;
import com.dalvebex.tongzhuogame.ws.messages.UserListData;
import com.zalnevex.autobundle.AutoBundleField;

import java.util.Collections;
import java.util.Comparator;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SelectOpponentDialog extends BaseDialogFragment {

    /**
     * Filled by LiveViewerComponent in onInitInjector.
     */
    @Inject UserRepo userRepo;

    @BindView(R.id.mOpponentRv) RecyclerView mOpponentRv;
    @BindView(R.id.mTourCountTv) TextView mTourCountTv;

    @AutoBundleField UserListData mUserListData;                //用户列表数据
    /**
     * 0 means no opponent is currently selected.
     */
    @AutoBundleField long mCurrentUid;

    private FriendComparator comparator;

    private OpponentAdapter adapter;
    private OpponentSelectListener listener;

    @Override
    protected void onInitInjector() {
        getComponent(LiveViewerComponent.class).inject(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_select_opponent;
    }

    @Override
    protected int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getHeight() {
        return DensityUtils.dp2px(450);
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected float getDimAmount() {
        return 0.4F;
    }

    @Override
    protected void onViewCreated(View view) {

        comparator = new FriendComparator();

        setupAdapter();

        loadOpponents();
    }

    private void setupAdapter() {
        // The listener is called directly here, so setListener must have been called before a row
        // can be picked.
        adapter = new OpponentAdapter(R.layout.item_live_opponent, null, uid -> {
            listener.onOpponentSelected(uid);
            dismissAllowingStateLoss();
        });
        mOpponentRv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter.bindToRecyclerView(mOpponentRv);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_live_userlist_empty, null);
        adapter.setEmptyView(view);

        // Shows the visitor count from the argument data, not the size of the filtered list.
        mTourCountTv.setText(getString(R.string.live_tour_count_format, mUserListData.visitor_count()));
    }

    private void loadOpponents() {
        // Drops the viewer's own uid so they are not offered as their own opponent; this edits
        // mUserListData's list in place.
        mUserListData.user_list().remove(AppLike.selfUid());

        // A current opponent is marked selected and added back if they are no longer among the
        // viewers, so they still appear; the contains check stops a second copy.
        if (mCurrentUid != 0) {
            adapter.setSelectedUid(mCurrentUid);
            if (!mUserListData.user_list().contains(mCurrentUid)) {
                mUserListData.user_list().add(mCurrentUid);
            }
        }

        //把已经成为好友的放到前面去，此处用接口批量查询
        long[] userIds = new long[mUserListData.user_list().size()];
        // Copies the uids into a primitive array for the batch query; an empty list yields an
        // empty array and the query still runs.
        for (int i = 0; i < mUserListData.user_list().size(); i++) {
            userIds[i] = mUserListData.user_list().get(i);
        }

        addSubscription(userRepo.batchUserInfo(userIds)
                .map(list -> {
                    // Collections.sort is stable, so friends move ahead of non-friends and each
                    // group keeps the order the query returned. For example, [N1, F1, N2, F2]
                    // becomes [F1, F2, N1, N2].
                    Collections.sort(list, comparator);
                    return list;
                })
                // Move the currently selected opponent to the top
                .map(userInfoModels -> {
                    UserInfoModel selectMod = null;
                    // If the uid matches more than one model, the last match is the one moved.
                    for (UserInfoModel model : userInfoModels) {
                        if (model.uid() == mCurrentUid) {
                            selectMod = model;
                        }
                    }
                    if (selectMod != null) {
                        // Moving the match to index 0 puts it above the friends. For example, [F1,
                        // F2, N1] with N1 current becomes [N1, F1, F2]. The returned list must
                        // therefore be mutable.
                        userInfoModels.remove(selectMod);
                        userInfoModels.add(0, selectMod);
                    }
                    return userInfoModels;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userInfoModels -> {
                    // Replaces the whole list on each result. Errors are ignored, so after a
                    // failure the list stays as it was.
                    adapter.getData().clear();
                    adapter.addData(userInfoModels);
                    adapter.notifyDataSetChanged();
                }, RxUtils.IgnoreErrorProcessor));
    }

    @OnClick(R.id.mBackIv)
    public void onBackClick() {
        dismissAllowingStateLoss();
    }

    @Override
    protected void release() {
        listener = null;
    }

    public void setListener(OpponentSelectListener listener) {
        this.listener = listener;
    }

    /**
     * A raw Comparator: every element it is given must be a UserInfoModel or the cast throws.
     * Models that are neither Friend nor NonFriend compare as equal to everything.
     */
    public class FriendComparator implements Comparator {
        @Override
        public int compare(Object o1, Object o2) {
            return compareModels((UserInfoModel) o1, (UserInfoModel) o2);
        }

        public int compareModels(UserInfoModel a, UserInfoModel b) {
            if (a instanceof Friend && b instanceof NonFriend) {
                return -1;
            } else if (a instanceof NonFriend && b instanceof Friend) {
                return 1;
            } else {
                return 0;
            }
        }
    }

    public interface OpponentSelectListener {
        void onOpponentSelected(long selectedUid);
    }
}
