package com.dalvebex.tongzhuogame.ui.intimacy;

import android.content.Context;
import android.support.annotation.NonNull;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.ai.AiApi;
import com.dalvebex.model.user_info.UserInfoApi;
import com.dalvebex.model.user_info.UserRelationData;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.ui.intimacy.relation.RelationListPresenter;
import com.dalvebex.tongzhuogame.ui.intimacy.relation.RelationListView;

import app.chat.call.ImConversationApi;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

/**
 * Loads relation lists: the signed-in user's relations with its AI friends, or one user's
 * relations.
 */
@PerActivity
public class MyRelationPresenter extends BasePresenter<RelationListView> implements RelationListPresenter {

    private final EventBus eventBus;
    private final Context context;
    private final UserInfoApi userInfoApi;
    private final AiApi aiApi;

    @Inject
    MyRelationPresenter(EventBus eventBus, Context context, UserInfoApi userInfoApi, AiApi aiApi,
                        ImConversationApi imApi) {
        this.eventBus = eventBus;
        this.context = context;
        this.userInfoApi = userInfoApi;
        this.aiApi = aiApi;
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public void requestRelationList() {
        requestRelationList(AppLike.selfUid());
        String tag = context.getString(R.string.ai_tag);
        addSubscription(aiApi.getMyAiFriends()
                .flatMap(friends -> Observable.from(friends)
                        .map(ai -> UserRelationData.create(tag, ai))
                        .toList())
                .compose(RxUtils.rxSchedulerHelper())
                .filter(list -> isViewAttached())
                .subscribe(list -> getView().showRelationDataList(list), RxUtils.NetErrorProcessor));
    }

    @Override
    public void requestRelationList(long uid) {
        addSubscription(userInfoApi.getUserRelationshipList(uid)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(list -> isViewAttached())
                .subscribe(list -> getView().showRelationshipList(list), RxUtils.NetErrorProcessor));
    }

    /**
     * Left out: the model has no endpoint that saves a relation, and these screens never call it.
     */
    @Override
    public void saveRelationData(UserRelationData info) {
    }

    /**
     * Left out: the model has no endpoint that ends a relation with a user, and these screens
     * never call it.
     */
    @Override
    public void removeRelation(long uid) {
    }
}
