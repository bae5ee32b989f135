/*
 * Loads the profiles of the users currently online in a live room for a RoomUserView. A list of
 * ids is copied into a primitive array, fetched in one batch without cache on an io thread, and
 * shown on the main thread while the view is still attached. Subscriptions go through
 * addSubscription, and errors are ignored.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer;

import android.support.annotation.NonNull;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.views.RoomSeatView;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.views.RoomUserView;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;

import rx.schedulers.Schedulers;

@PerActivity
public class OnlineUserPresenter extends BasePresenter<RoomUserView> implements RoomSeatView {

    private final EventBus eventBus;
    private final UserRepo userRepo;

    @Inject
    OnlineUserPresenter(EventBus eventBus, UserRepo userRepo) {
        this.eventBus = eventBus;
        this.userRepo = userRepo;
    }

    @Override
    @NonNull
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public void loadOnlineUsers(ArrayList<Long> uids) {
        // A null id throws during unboxing before the request.
        long[] uidArray = new long[uids.size()];

        for (int i = 0; i < uids.size(); i++) {
            uidArray[i] = uids.get(i);
        }

        // Empty results and detached views are filtered out, so the view keeps its previous list;
        // errors are ignored the same way.
        addSubscription(userRepo.batchUserInfoWithoutCache(uidArray)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(users -> isViewAttached() && !users.isEmpty())
                .subscribe(userInfoModels -> getView().showOnlineUsers(userInfoModels), RxUtils.IgnoreErrorProcessor));
    }
}
