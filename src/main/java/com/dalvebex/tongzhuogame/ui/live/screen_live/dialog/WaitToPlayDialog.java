/*
 * A wrap-content dialog that shows another user's avatar and name and counts down before telling
 * its listener the wait is over. The user id comes from the arguments that newInstance sets and
 * onCreate reads. initView starts two subscriptions, one loading the user through userRepo and one
 * driving the countdown. Both the countdown's end and the cancel button call the listener and
 * dismiss with dismissAllowingStateLoss. injectDependencies fills userRepo only when the host is
 * one of the five listed activities.
 */
package com.dalvebex.tongzhuogame.ui.live.screen_live.dialog;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.common.base.BaseDialogFragment;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.game_challenge_single.di.GameChallengeSingleComponent;
import com.dalvebex.tongzhuogame.ui.game_challenge_single.live.LiveGameChallengeSingleActivity;
import com.dalvebex.tongzhuogame.ui.game_chanllenge.di.GameChallengeComponent;
import com.dalvebex.tongzhuogame.ui.game_chanllenge.live.LiveGameChallengeActivity;
import com.dalvebex.tongzhuogame.ui.game_detail.component.GameDetailComponent;
import com.dalvebex.tongzhuogame.ui.game_detail.live.LiveGameDetailActivity;
import com.dalvebex.tongzhuogame.ui.live.di.LiveViewerComponent;
import com.dalvebex.tongzhuogame.ui.live.screen_live.ScreenLiveActivity;
import com.dalvebex.tongzhuogame.ui.play_game.PlayGameActivity;
import com.dalvebex.tongzhuogame.ui.play_game.di.PlayGameComponent;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class WaitToPlayDialog extends BaseDialogFragment {

    @BindView(R.id.mAvatar)
    SimpleDraweeView mAvatar;
    @BindView(R.id.mName)
    TextView mName;
    @BindView(R.id.mTimeTv)
    TextView mTimeTv;
    /**
     * Set in onCreate from the "uid" argument; initView passes it to refreshUserInfo.
     */
    long userId;

    @Inject
    UserRepo userRepo;

    private WaitToPlayDialog.WaitToPlayCallback listener;


    public static WaitToPlayDialog newInstance(long userId) {
        WaitToPlayDialog dialog = new WaitToPlayDialog();
        Bundle args = new Bundle();
        args.putLong("uid", userId);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected void injectDependencies() {
        // The checks run in order and the first matching activity type picks the component. Any
        // other host leaves userRepo null, which initView then dereferences.
        if (getActivity() instanceof ScreenLiveActivity) {
            getComponent(LiveViewerComponent.class).inject(this);
        } else if (getActivity() instanceof LiveGameDetailActivity) {
            getComponent(GameDetailComponent.class).injectWaitToPlayDialog(this);
        } else if (getActivity() instanceof PlayGameActivity) {
            getComponent(PlayGameComponent.class).injectWaitToPlayDialog(this);
        } else if (getActivity() instanceof LiveGameChallengeSingleActivity) {
            getComponent(GameChallengeSingleComponent.class).inject(this);
        } else if (getActivity() instanceof LiveGameChallengeActivity) {
            getComponent(GameChallengeComponent.class).injectWaitToPlayDialog(this);
        }
    }

    @Override
    protected int getDialogHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_wait_play;
    }

    @Override
    protected int getDialogWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected boolean isCanceledOnTouchOutside() {
        return false;
    }

    @Override
    protected boolean isDimEnabled() {
        return false;
    }

    @Override
    protected void initView(View view) {
        // Errors from this request are ignored, so if it fails the avatar and name simply keep
        // their layout defaults.
        addSubscription(userRepo.refreshUserInfo(userId)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(model -> {
                    mAvatar.setImageURI(ImageUtils.getCircleThumbUrl(model.avatar_url(), DisplayUtils.dpToPx(100)));
                    mName.setText(model.username());
                }, RxUtils.IgnoreErrorProcessor));

        // count down from 5 to 0, one step per second
        addSubscription(Observable.interval(1L, TimeUnit.SECONDS)
                .take(6)
                .map(aLong -> 5L - aLong)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    // interval first emits 0 after one second, and take(6) stops after 5. The
                    // mapped values therefore run 5, 4, 3, 2, 1, 0, one second apart. The text
                    // shows "5s" after the first second, down to "1s", and the final 0 only
                    // triggers the callback, about six seconds after the start.
                    if (aLong != 0) {
                        mTimeTv.setText(String.valueOf(aLong) + "s");
                    }
                    if (aLong == 0) {
                        // Both the callback and the dismissal depend on a listener being set.
                        if (listener != null) {
                            listener.onWaitFinished();
                            dismissAllowingStateLoss();
                        }
                    }
                }, RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is non-null here only for instances built through newInstance.
        userId = getArguments().getLong("uid");
    }

    @Override
    protected void releaseReferences() {
        // After this, a countdown end or cancel tap neither calls back nor dismisses, since both
        // check the listener first.
        this.listener = null;
    }


    @OnClick({R.id.mCancel})
    public void onCancelClick() {
        // Like the countdown end, cancel calls back and dismisses only when a listener is set.
        if (listener != null) {
            listener.cancel();
            dismissAllowingStateLoss();
        }
    }

    public void setListener(WaitToPlayDialog.WaitToPlayCallback listener) {
        this.listener = listener;
    }

    public interface WaitToPlayCallback {
        void onWaitFinished();

        /**
         * call as cancel button clicked
         */
        void cancel();
    }
}
