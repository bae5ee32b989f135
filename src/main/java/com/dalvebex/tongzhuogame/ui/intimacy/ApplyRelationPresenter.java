package com.dalvebex.tongzhuogame.ui.intimacy;

import android.content.Context;
import android.support.annotation.NonNull;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.game_live.ShareInnerInfo;
import com.dalvebex.model.user_info.UserInfoApi;
import com.dalvebex.model.user_info.UserRelationApplyInfo;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.ui.intimacy.relation.IntimacyPresenter;
import com.dalvebex.tongzhuogame.ui.intimacy.relation.RelationApplyView;

import app.chat.call.ImConversationApi;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Sends relation applies and answers the ones received; letters between the two users go as IM
 * messages.
 */
@PerActivity
public class ApplyRelationPresenter extends BasePresenter<RelationApplyView> implements IntimacyPresenter {

    private final EventBus eventBus;
    private final UserInfoApi userInfoApi;
    private final ImConversationApi imApi;

    @Inject
    ApplyRelationPresenter(EventBus eventBus, Context context, UserInfoApi userInfoApi, UserRepo userRepo,
                           ImConversationApi imApi) {
        this.eventBus = eventBus;
        this.userInfoApi = userInfoApi;
        this.imApi = imApi;
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    /**
     * The model has no endpoint that answers an apply, so the acceptance reaches the applicant as
     * the relationship_accept letter.
     */
    @Override
    public void handleRelationApply(UserRelationApplyInfo applyInfo, long uid) {
        addSubscription(imApi.sendRelationshipAcceptMessage(String.valueOf(applyInfo.apply_uid()),
                ShareInnerInfo.createAcceptRelationLetter(applyInfo.tag(), String.valueOf(uid)))
                .compose(RxUtils.rxSchedulerHelper())
                .filter(o -> isViewAttached())
                .subscribe(o -> {
                    eventBus.post(new RelationChangedEvent());
                    getView().onApplyFinished();
                }, RxUtils.NetErrorProcessor));
    }

    @Override
    public void sendRelationApply(String profession, long targetUid) {
        addSubscription(userInfoApi.sendRelationship(targetUid, profession, AppLike.selfInfo().avatar_url())
                .flatMap(info -> imApi.sendRelationshipLetterMessage(String.valueOf(targetUid),
                        ShareInnerInfo.createUserRelationLetter(info.letter().name(), info.letter().icon_url(),
                                "dalvebex://user_relation_invite/" + info.id(), profession, info.id())))
                .compose(RxUtils.rxSchedulerHelper())
                .filter(o -> isViewAttached())
                .subscribe(o -> getView().onApplyFinished(), RxUtils.NetErrorProcessor));
    }

    /**
     * The model has no endpoint that reads an apply by its id, so there is no apply to show.
     */
    @Override
    public void getUserApplyInfo(String param) {
        if (isViewAttached()) {
            getView().onRelationApplyEmpty();
        }
    }
}
