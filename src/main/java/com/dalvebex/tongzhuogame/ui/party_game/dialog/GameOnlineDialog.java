/*
 * Shows a bottom sheet that lists online users for a list of ids and reports the user that is
 * tapped. newInstance stores the ids in the fragment arguments, onCreate reads them back into
 * userIds, and initView sets up the list and starts loading user info for those ids. Tapping a row
 * posts a GiftRecord carrying that user's uid on the event bus and then closes the dialog.
 */
package com.dalvebex.tongzhuogame.ui.party_game.dialog;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvebex.common.base.BaseDialogFragment;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.model.user_info.types.UserInfoModel;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.adapter.OnlineAdapter;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.events.GiftRecord;
import com.dalvebex.tongzhuogame.ui.party_game.di.PartyGameComponent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;

import rx.Subscription;
import rx.schedulers.Schedulers;

public class GameOnlineDialog extends BaseDialogFragment {

    @Inject
    EventBus eventBus;
    @Inject
    UserRepo userRepo;
    @BindView(R.id.mOnlineRv)
    RecyclerView mOnlineRv;

    ArrayList<Long> userIds;
    private OnlineAdapter adapter;

    /**
     * The list is stored as a Serializable under the same key that onCreate reads, so the key must
     * match in both places.
     */
    public static GameOnlineDialog newInstance(ArrayList<Long> userIds) {
        GameOnlineDialog dialog = new GameOnlineDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("mOnlineUserList", userIds);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_party_game_online;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected int getDialogWidth() {
        // -1 is the value of ViewGroup.LayoutParams.MATCH_PARENT.
        return -1;
    }

    @Override
    protected int getDialogHeight() {
        return DisplayUtils.dpToPx(450);
    }

    @Override
    protected int getAnimStyle() {
        return R.style.bottom_dialog_anim;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void inject() {
        getComponent(PartyGameComponent.class).inject(this);
    }

    @Override
    protected void initView(View view) {
        mOnlineRv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new OnlineAdapter(null, true);
        adapter.bindToRecyclerView(mOnlineRv);
        // The lambda's first parameter shadows the field, so the field is reached through
        // this.adapter to read the clicked row's data.
        adapter.setOnItemClickListener((adapter, view1, position) -> {
            eventBus.post(new GiftRecord(1, this.adapter.getData().get(position).uid()));
            dismissDialog();
        });
        // Relies on onCreate having filled userIds and on userRepo having been injected before the
        // view is set up.
        loadOnlineUsers(userIds);
    }

    @OnClick(R.id.mCloseIv)
    public void onCloseClick() {
        dismissDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments userIds stays null, and loadOnlineUsers needs a non-null list.
        if (bundle == null) {
            return;
        }
        userIds = (ArrayList<Long>) bundle.getSerializable("mOnlineUserList");
    }

    public void replaceUsers(List<UserInfoModel> infoModels) {
        adapter.replaceData(infoModels);
    }

    public void loadOnlineUsers(ArrayList<Long> user_ids) {
        // Unboxes the ids into a primitive array for the batch lookup, so [7, 9] becomes {7, 9}; a
        // null element would throw during unboxing.
        long[] users = new long[user_ids.size()];
        for (int i = 0; i < user_ids.size(); i++) {
            users[i] = user_ids.get(i);
        }
        // The fetch runs on the io scheduler and results arrive on the main thread. Empty results
        // are filtered out so the current list is not replaced with nothing, and errors go to
        // RxUtils.IgnoreErrorProcessor instead of reaching the caller.
        Subscription subscription = userRepo.batchUserInfoWithoutCache(users).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .filter(users1 -> !users1.isEmpty()).subscribe(data -> {
                    replaceUsers(data);
                }, RxUtils.IgnoreErrorProcessor);
        addSubscription(subscription);
    }
}
