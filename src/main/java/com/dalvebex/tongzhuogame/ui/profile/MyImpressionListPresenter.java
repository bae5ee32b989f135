/*
 * Loads the current user's impressions for the impression list screen and deletes single entries.
 * loadImpressions merges two requests for AppLike.selfUid into one list with section rows.
 * deleteImpression tells the view which item to remove once the server call emits.
 */
package com.dalvebex.tongzhuogame.ui.profile;

import rx.Observable;
import android.support.annotation.NonNull;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.user_info.UserImpressionInfo;
import com.dalvebex.model.user_info.UserInfoApi;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.ui.profile.mvp.ProfileImpressionPresenter;
import com.dalvebex.tongzhuogame.ui.profile.mvp.ProfileImpressionView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;


@PerActivity
public class MyImpressionListPresenter extends BasePresenter<ProfileImpressionView> implements ProfileImpressionPresenter {

    private final EventBus eventBus;
    private final UserInfoApi userInfoApi;

    @Inject
    MyImpressionListPresenter(EventBus eventBus, UserInfoApi userInfoApi) {
        this.eventBus = eventBus;
        this.userInfoApi = userInfoApi;
    }

    @Override
    public void loadImpressions() {
        addSubscription(
                Observable.zip(
                        userInfoApi.getUserImpression(AppLike.selfUid()),
                        userInfoApi.getUserHistoryImpression(AppLike.selfUid()),
                        (impressions, historyImpression) -> {
                            List<UserImpressionInfo> items = new ArrayList<>();
                            // Each section gets a fake header row only when non-empty, and the
                            // bottom row follows the history section only. Example: two current
                            // and zero history gives header, a, b; zero current and three history
                            // gives header, x, y, z, bottom; both empty gives an empty list that
                            // is still shown.
                            if (impressions != null && impressions.size() > 0) {
                                items.add(UserImpressionInfo.fake(
                                        "正在展示中"
                                ));
                                items.addAll(impressions);
                            }
                            if (historyImpression != null && historyImpression.size() > 0) {
                                items.add(UserImpressionInfo.fake(
                                        "历史印象"
                                ));
                                items.addAll(historyImpression);
                                items.add(UserImpressionInfo.fakeBottom());
                            }
                            return items;
                        }
                )
                        .compose(RxUtils.rxSchedulerHelper())
                        .filter(userImpressionInfoList -> isViewAttached())
                        .subscribe((userImpressionInfos) -> {
                            getView().showImpressionItems(userImpressionInfos);
                        }, error -> {
                            getView().showImpressionLoadError();
                        })

        );
    }

    @Override
    public void deleteImpression(UserImpressionInfo message) {
        addSubscription(
                userInfoApi.deleteImpression(message.id(), AppLike.selfUid())
                        .compose(RxUtils.rxSchedulerHelper())
                        .filter(res -> isViewAttached())
                        .subscribe((result) -> {
                            // The view is told about the item that was passed in, not anything
                            // from the result. Errors are ignored, so the view hears nothing when
                            // deletion fails.
                            getView().onImpressionDeleted(message);
                        }, RxUtils.IgnoreErrorProcessor)

        );
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        // Supplies BasePresenter with the injected bus.
        return eventBus;
    }

}
