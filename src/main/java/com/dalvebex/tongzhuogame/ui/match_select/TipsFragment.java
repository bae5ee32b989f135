/*
 * A bottom dialog that shows a short message chosen by an int type, with a back button and a
 * positive button. Callers create it, call setType and optionally setDismissCallback, then show
 * it. initView reads type once to fill the text and adjust the buttons. On a positive click,
 * TYPE_NONE opens the VIP page, TYPE_NOTIFICATION opens the app settings, and every other type
 * only dismisses. setupInjection is empty in this class.
 */
package com.dalvebex.tongzhuogame.ui.match_select;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvebex.common.base.BaseDialogFragment;
import com.dalvebex.model.privilege.PrivilegeApi;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.App;
import com.dalvebex.tongzhuogame.ui.vip.VipActivity;
import com.dalvebex.tongzhuogame.utils.ActivityLauncher;

import javax.inject.Inject;

public class TipsFragment extends BaseDialogFragment {

    @Inject
    PrivilegeApi privilegeApi;

    @BindView(R.id.textView1)
    TextView mTextView1;

    @BindView(R.id.textView2)
    TextView mTextView2;

    @BindView(R.id.textView3)
    TextView mTextView3;

    @BindView(R.id.mBack)
    TextView mBackView;
    @BindView(R.id.mPositiveView)
    TextView mPositiveView;

    /**
     * The default of 0 matches no case, so without setType, initView changes nothing and the
     * positive button only dismisses.
     */
    private int type = 0;
    public static final int TYPE_NONE = 1;
    public static final int TYPE_TIME_LIMIT = 2;
    public static final int TYPE_AGAIN = 3;
    public static final int TYPE_GREETED = 4;
    public static final int TYPE_NOTIFICATION = 5;

    /**
     * This callback runs only from the back click, not from the positive click.
     */
    DismissCallback dismissCallback;


    @OnClick(R.id.mBack)
    public void onBackClick() {
        // The dialog is dismissed first, and then the callback, if one is set, is notified.
        dismissAllowingStateLoss();
        if(dismissCallback != null) {
            dismissCallback.onDismiss();
        }
    }


    @OnClick(R.id.mPositiveView)
    public void onPositiveClick() {
        // TYPE_TIME_LIMIT, TYPE_AGAIN and TYPE_GREETED have no case here, so for them this button
        // just closes the dialog.
        switch (type) {
            case TYPE_NONE:
                startActivity(VipActivity.newIntent(getContext().getApplicationContext()));
                break;
            case TYPE_NOTIFICATION:
                ActivityLauncher.openAppSettings(getContext().getApplicationContext());
                break;
        }
        dismissAllowingStateLoss();
    }

    @Override
    protected void initView(View view) {
        // type must be set before the view is created, because it is read only here.
        switch (type) {
            case TYPE_NONE:
                mTextView1.setText(getResources().getString(R.string.match_radom_none));
                mTextView2.setText(getResources().getString(R.string.match_radom_none_summary));
                // For TYPE_NONE, the positive button is made visible only for non-VIP users,
                // matching its VIP-page action above.
                if (!App.isVip()) {
                    mPositiveView.setVisibility(View.VISIBLE);
                }
                break;
            case TYPE_AGAIN:
                mTextView1.setText(getResources().getString(R.string.again_more_times));
                // TYPE_AGAIN shows a single line, so the second text view is hidden.
                mTextView2.setVisibility(View.GONE);
                break;
            case TYPE_TIME_LIMIT:
                mTextView1.setText(getResources().getString(R.string.match_limit_time_tip_1));
                mTextView2.setText(getResources().getString(R.string.match_limit_time_tip_2));
                break;
            case TYPE_GREETED:
                mTextView1.setText(getResources().getString(R.string.greeted_tips_title));
                mTextView2.setText(getResources().getString(R.string.greeted_tips_summary));
                break;
            case TYPE_NOTIFICATION:
                mTextView1.setText(R.string.notification_tip_title);
                mTextView2.setText(R.string.notification_tip_sub_title);
                // TYPE_NOTIFICATION is the only type that shows the third line and relabels both
                // buttons.
                mTextView3.setVisibility(View.VISIBLE);
                mBackView.setText(R.string.next_time);
                mPositiveView.setText(R.string.text_go_setting);
                mPositiveView.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    protected void releaseResources() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().getWindow().setWindowAnimations(R.style.bottom_dialog_anim);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tips;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected void setupInjection() {

    }

    @Override
    protected int getDialogWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getDialogHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected float getDimAmount() {
        return 0.4f;
    }

    /**
     * This returns this so it can be chained with new TipsFragment().setType(...) before show.
     */
    public TipsFragment setType(int type) {
        this.type = type;
        return this;
    }

    /**
     * Like setType, this returns this for chaining.
     */
    public TipsFragment setDismissCallback(DismissCallback dismissCallback) {
        this.dismissCallback = dismissCallback;
        return this;
    }

    /**
     * The caller implements this to hear when the user closes the dialog with the back button.
     */
    public interface DismissCallback {
        void onDismiss();
    }

}
