/*
 * Identity verification dialog that collects a real name and an ID card number, checks both
 * against local patterns and submits them through UserInfoApi. The host activity decides which
 * Dagger component injects the API, and without a match the Done button just closes the dialog.
 * Opening, closing and successful verification are each tracked with the type passed to
 * newInstance. An optional CancelListener is notified from the Cancel button, and setting one also
 * turns off isDialogCancelable.
 */
package com.dalvebex.tongzhuogame.ui.auth_verification;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvebex.common.base.BaseDialogFragment;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.common.utils.net.RetrofitUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.user_info.UserInfoApi;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.discussion_group_detail.DiscussionGroupDetailActivity;
import com.dalvebex.tongzhuogame.ui.discussion_group_detail.di.DiscussionGroupComponent;
import com.dalvebex.tongzhuogame.ui.dynamic.DynamicActActivity;
import com.dalvebex.tongzhuogame.ui.dynamic.di.DynamicActComponent;
import com.dalvebex.tongzhuogame.ui.feed_list.FeedListActivity;
import com.dalvebex.tongzhuogame.ui.feed_list.di.FeedListComponent;
import com.dalvebex.tongzhuogame.ui.home.HomeActivity;
import com.dalvebex.tongzhuogame.ui.home.HomeConfig;
import com.dalvebex.tongzhuogame.ui.home.injection.FeedComponent;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.IMConversationMessagesActivity;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.di.ConversationComponent;
import com.dalvebex.tongzhuogame.ui.live.di.LiveViewerComponent;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.LiveViewerActivity;
import com.dalvebex.tongzhuogame.ui.profile.ProfileActivity;
import com.dalvebex.tongzhuogame.ui.profile.di.ProfileComponent;
import com.dalvebex.tongzhuogame.ui.top_up.TopUpActivity;
import com.dalvebex.tongzhuogame.ui.top_up.component.TopUpComponent;
import com.dalvebex.tongzhuogame.utils.widget.TipsFragment;

import java.util.regex.Pattern;

import javax.inject.Inject;

public class AuthDialogFragment extends BaseDialogFragment {

    /**
     * Real-name input; it is read untrimmed, so a leading or trailing space makes the name pattern
     * fail.
     */
    @BindView(R.id.mNameTV)
    EditText mName;
    @BindView(R.id.mInputTv)
    EditText mInputTv;

    /**
     * Stays null when injectDependencies finds no matching host activity.
     */
    @Inject
    UserInfoApi userInfoApi;

    // Chinese characters, optionally joined by middle dots
    String nameRegex = "^[\\u4e00-\\u9fa5]+(·[\\u4e00-\\u9fa5]+)*$";
    // 18-digit or 15-digit ID card number
    String idCardRegex = "(^[1-9]\\d{5}(18|19|20)\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]$)|(^[1-9]\\d{5}\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}$)";

    /**
     * When set, it is notified only from the Cancel button, and while it is non-null
     * isDialogCancelable returns false.
     */
    private CancelListener cancelListener;

    /**
     * Tag read from the arguments and passed as the refer value to every tracking event here; it
     * stays null when there are no arguments.
     */
    private String type;

    /**
     * Stores type under the "type" key so that initView can read it back from the arguments.
     */
    public static AuthDialogFragment newInstance(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        AuthDialogFragment fragment = new AuthDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View view) {
        if (getArguments() != null) {
            type = getArguments().getString("type");
        }
        AppLike.getTrackManager().trackEvent("auth_page_view", StatisticJsonBuilder.referJson(type));
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.auth_dialog_fragment;
    }

    /**
     * Fixed dialog of 285 by 393 dp, with both sides converted to pixels for the current screen
     * density.
     */
    @Override
    protected int getDialogHeight() {
        return DisplayUtils.dpToPx(393);
    }

    @Override
    protected int getDialogWidth() {
        return DisplayUtils.dpToPx(285);
    }

    @Override
    protected void injectDependencies() {
        // Each host activity exposes its own component with its own inject method, so the first
        // matching instanceof picks it; an unlisted host leaves userInfoApi null.
        if (getActivity() instanceof HomeActivity) {
            getComponent(FeedComponent.class).inject(this);
        } else if (getActivity() instanceof FeedListActivity) {
            getComponent(FeedListComponent.class).injectAuthDialogFragment(this);
        } else if (getActivity() instanceof TopUpActivity) {
            getComponent(TopUpComponent.class).inject(this);
        } else if (getActivity() instanceof DiscussionGroupDetailActivity) {
            getComponent(DiscussionGroupComponent.class).injectAuthDialog(this);
        } else if (getActivity() instanceof DynamicActActivity) {
            getComponent(DynamicActComponent.class).injectAuthDialogFragment(this);
        } else if (getActivity() instanceof LiveViewerActivity) {
            getComponent(LiveViewerComponent.class).inject(this);
        } else if (getActivity() instanceof IMConversationMessagesActivity) {
            getComponent(ConversationComponent.class).inject(this);
        } else if (getActivity() instanceof ProfileActivity) {
            getComponent(ProfileComponent.class).injectAuthDialog(this);
        }
    }

    @Override
    protected boolean isDialogCancelable() {
        // Without a listener the dialog can be dismissed freely; with one, it is kept from other
        // dismissal so that the Cancel button, which calls the listener, handles closing.
        return cancelListener == null;
    }

    @OnClick(R.id.mCancel)
    public void onCancel() {
        if (cancelListener != null) {
            cancelListener.onCancel();
        }
        // The close is tracked before dismissing; dismissAllowingStateLoss does not throw if the
        // state has already been saved.
        AppLike.getTrackManager().trackEvent("auth_page_close", StatisticJsonBuilder.referJson(type));
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.mDone)
    public void onDone() {

        // With no API to call, Done closes the dialog without validating or tracking anything.
        if (userInfoApi == null) {
            dismissAllowingStateLoss();
            return;
        }

        String name = mName.getText().toString();
        String idCard = mInputTv.getText().toString().trim();

        // Empty input, a malformed name and a malformed ID all show the same warning and keep the
        // dialog open.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(idCard)) {
            ToastUtils.showWarningToast(R.string.id_card_tips);
            return;
        }

        // The name must be one or more characters in the range U+4E00 to U+9FA5, optionally
        // followed by more such groups, each after a middle dot; a Latin letter, digit or space
        // anywhere fails.
        if (!Pattern.compile(nameRegex).matcher(name).matches()) {
            ToastUtils.showWarningToast(R.string.id_card_tips);
            return;
        }

        // Two forms are accepted. The 18-character form has a leading digit from 1 to 9, a year
        // from 18xx to 20xx, month 01 to 12, day 01 to 31, and ends in a digit or X/x. The
        // 15-digit form uses a two-digit year and has no final check character. For example, month
        // 13 fails because the month group allows only 0[1-9] or 10 to 12.
        if (!Pattern.compile(idCardRegex).matcher(idCard).matches()) {
            ToastUtils.showWarningToast(R.string.id_card_tips);
            return;
        }
        addSubscription(userInfoApi.postIdCardInfo(name, idCard)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(result -> {
                    // A response can arrive without an error and still report failure; the dialog
                    // then stays open for correction.
                    if (result.isSuccess()) {
                        // On success, auto-play is turned off and the submitted ID number is
                        // stored through HomeConfig.setToken before the toast, the auth_done event
                        // and the dismiss.
                        HomeConfig.setAutoPlay(false);
                        HomeConfig.setToken(idCard);
                        ToastUtils.showSuccessToast(R.string.code_submit_success);
                        AppLike.getTrackManager().trackEvent("auth_done", StatisticJsonBuilder.referJson(type));
                        dismissAllowingStateLoss();
                    } else {
                        ToastUtils.showErrorToast(R.string.id_card_failed);
                    }
                }, e -> {
                    // Code 24001 is handled like a success, except that no ID is stored and no
                    // auth_done event is tracked.
                    int errorCode = RetrofitUtils.getErrorCode(e);
                    if (errorCode == 24001) {
                        HomeConfig.setAutoPlay(false);
                        ToastUtils.showSuccessToast(R.string.code_submit_success);
                        dismissAllowingStateLoss();
                    } else if (errorCode == 24002) {
                        // Codes 24002, 24003 and 24004 each show their own error toast and leave
                        // the dialog open for another attempt.
                        ToastUtils.showErrorToast(R.string.auth_id_error_24002);
                    } else if (errorCode == 24003) {
                        ToastUtils.showErrorToast(R.string.auth_id_error_24003);
                    } else if (errorCode == 24004) {
                        ToastUtils.showErrorToast(R.string.id_card_failed);
                    } else if (errorCode == 24005) {
                        // Code 24005 shows a TipsFragment over this dialog through the child
                        // fragment manager and leaves the dialog open; any other code shows
                        // nothing.
                        new TipsFragment.Builder(getContext())
                                .setMessage("识别该身份证为未成年人，不支持绑定，若需要帮助请联系客服")
                                .setConfirmTextRes(R.string.text_i_know)
                                .show(getChildFragmentManager());
                    }
                }));
    }

    /**
     * Passing null makes the dialog cancelable again and stops notification.
     */
    public void setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public interface CancelListener {
        void onCancel();
    }
}
