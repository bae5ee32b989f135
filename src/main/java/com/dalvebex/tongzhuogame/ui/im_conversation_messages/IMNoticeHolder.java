/*
 * Shows game notices in a switcher that slides each new notice in. Before display, the notice's
 * two user ids are resolved to profiles and combined into the shown object. Each shown notice
 * restarts a 3-second timer that hides the frame and resets the switcher. The close button runs
 * the same hide at once.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.dalvebex.common.base.BaseViewHolder2;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.fights.GameNoticeInfo;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.model.user_info.types.UserInfoModel;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.utils.widget.imnotice.IMNoticeSwitcher;
import com.dalvebex.tongzhuogame.utils.widget.imnotice.NoticeSwitcherLayout;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

import rx.schedulers.Schedulers;

public class IMNoticeHolder extends BaseViewHolder2 {

    @BindView(R.id.mNoticeFl)
    FrameLayout mNoticeFl;
    @BindView(R.id.mNoticeView)
    IMNoticeSwitcher mNoticeView;
    @BindView(R.id.mNoticeClose)
    ImageView mNoticeClose;

    private final UserRepo userRepo;
    private Subscription hideTimer;
    private Context context;


    protected IMNoticeHolder(View inflate, UserRepo userRepo) {
        super(inflate);
        this.userRepo = userRepo;
        context = inflate.getContext();
        setupSwitcher();
    }

    /**
     * Shared by the close button and the hide timer; resetting the switcher clears what it holds,
     * so a reshown frame does not start from stale content.
     */
    private void hideNotice() {
        mNoticeFl.setVisibility(View.GONE);
        mNoticeView.reset();
    }

    private void setupSwitcher() {
        // Each switcher page is a full-size `NoticeSwitcherLayout`, and `setContent` fills it from
        // the combined notice.
        mNoticeView.setFactory(() -> {
            LinearLayout layout = new NoticeSwitcherLayout(context);
            layout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            return layout;
        });
        mNoticeView.setInAnimation(context, R.anim.slide_in);
        mNoticeView.setOutAnimation(context, R.anim.slide_out);
        mNoticeClose.setOnClickListener(view -> hideNotice());
    }

    public void showNotice(GameNoticeInfo info) {

        // The two profile lookups block one after the other inside `map`, on whatever thread
        // `rxSchedulerHelper` subscribes on. If either lookup emits nothing or fails, the error
        // goes to the ignore processor and this notice is never shown.
        addSubscription(Observable.just(info).map(it -> {
            UserInfoModel from = userRepo.otherUserInfo(it.from_uid(), false).toBlocking().first();
            UserInfoModel with = userRepo.otherUserInfo(it.with_uid(), false).toBlocking().first();
            return it.createFrom(it, from, with);
        }).compose(RxUtils.rxSchedulerHelper()).subscribe(it -> {
            // A frame hidden by the timer or close button is reshown for the next notice.
            if (mNoticeFl.getVisibility() == View.GONE) {
                mNoticeFl.setVisibility(View.VISIBLE);
            }

            mNoticeView.setContent(it);

            // hide the notice 3 seconds after the latest one
            removeSubscription(hideTimer);
            // The timer runs on the computation scheduler and hides on the main thread.
            hideTimer = Observable.timer(3, TimeUnit.SECONDS).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                hideNotice();
            }, RxUtils.NetErrorProcessor);
            addSubscription(hideTimer);
        }, RxUtils.IgnoreErrorProcessor));
    }
}
