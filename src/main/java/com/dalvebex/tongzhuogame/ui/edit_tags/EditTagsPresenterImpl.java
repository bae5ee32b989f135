/*
 * Saves the edited tag list for a user through UserInfoApi and tells the view when the server
 * reports success. The request is registered with the base presenter through addSubscription.
 * Results that arrive after the view detaches are dropped by the filter, and a result that is not
 * a success is ignored without feedback. Errors go to RxUtils.NetErrorProcessor.
 */
package com.dalvebex.tongzhuogame.ui.edit_tags;

import android.support.annotation.NonNull;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.BooleanResult;
import com.dalvebex.model.user_info.UserInfoApi;
import com.dalvebex.model.user_info.types.UserTags;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.ui.edit_tags.mvp.EditTagsPresenter;
import com.dalvebex.tongzhuogame.ui.edit_tags.mvp.EditTagsView;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

@PerActivity
public class EditTagsPresenterImpl extends BasePresenter<EditTagsView> implements EditTagsPresenter {

    private final UserInfoApi userInfoApi;
    private final EventBus eventBus;

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Inject
    EditTagsPresenterImpl(EventBus eventBus, UserInfoApi userInfoApi) {
        this.eventBus = eventBus;
        this.userInfoApi = userInfoApi;
    }

    @Override
    public void saveTags(long uid, ArrayList<String> tags) {
        // The list is wrapped into UserTags before sending. The filter runs before subscribe, so
        // getView is never reached once the view is detached.
        addSubscription(userInfoApi.updateUserTags(uid, UserTags.create(tags))
                .compose(RxUtils.<BooleanResult>rxSchedulerHelper())
                .filter(result -> isViewAttached())
                .subscribe(result -> {
                    // Only a successful result closes the screen; a failed result leaves it open
                    // with no message from this code.
                    if (result.isSuccess()) {
                        getView().onTagsSaved();
                    }
                }, RxUtils.NetErrorProcessor));
    }
}
