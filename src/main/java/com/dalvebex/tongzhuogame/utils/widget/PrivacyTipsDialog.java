/*
 * Modal privacy consent dialog that the user cannot cancel. initView turns two character ranges of
 * the inflated tips text into purple links, and each link opens a web page through an ACTION_VIEW
 * intent. Confirming requires the checkbox to be ticked. On success it runs the app's first-time
 * initialization, stores a preference flag, notifies the listener and dismisses itself, while the
 * exit button finishes the host activity instead.
 */
package com.dalvebex.tongzhuogame.utils.widget;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvebex.common.base.BaseDialogFragment;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;

public class PrivacyTipsDialog extends BaseDialogFragment {

    private OnAgreeListener listener;
    @BindView(R.id.mContentTV)
    TextView mContentTV;
    @BindView(R.id.mCheckedIv)
    CheckBox mCheckedIv;

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_privacy_tips;
    }

    @Override
    protected void onPrepare() {

    }

    @Override
    protected void initView(View self) {

        // Copies the layout's text so spans can be attached to it; the hard-coded ranges need that
        // text to be at least 32 characters long, otherwise setSpan throws.
        SpannableStringBuilder text = new SpannableStringBuilder();
        text.append(mContentTV.getText().toString());
        ClickableSpan member = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                openUserAgreement();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#9A4CFF"));
            }
        };
        //隐私协议
        ClickableSpan privacy = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                openPrivacyPolicy();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#9A4CFF"));
            }
        };
        // Character ranges of the two links inside the tips text
        text.setSpan(member, 19, 25, 33);
        text.setSpan(privacy, 26, 32, 33);
        mContentTV.setText(text);
        // Without LinkMovementMethod the ClickableSpans are drawn in colour but never receive
        // taps.
        mContentTV.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void release() {

    }


    @Override
    protected float getDimAmount() {
        return 0.7f;
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected int getDialogWidth() {
        // Converts 282 dp to pixels, rounding to the nearest pixel, e.g. at density 2.0: 282 * 2.0
        // + 0.5 = 564.5, which the cast turns into 564.
        return (int) (this.getResources().getDisplayMetrics().density * 282 + 0.5);
    }

    @Override
    protected int getDialogHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /**
     * Back presses and outside touches do not close the dialog, so the user has to choose either
     * exit or confirm.
     */
    @Override
    protected boolean cancelable() {
        return false;
    }

    @Override
    protected boolean cancelOnTouchOutside() {
        return false;
    }

    private void openUserAgreement() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("http://debug.web.activity.app.example/app/userAgreementTz.html"));
        startActivity(intent);
    }

    //隐私协议
    private void openPrivacyPolicy() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("http://debug.web.activity.app.example/app/privacyPolicyTz.html"));
        startActivity(intent);
    }

    /**
     * Finishes the host activity, so declining closes the whole screen that showed the dialog, not
     * just the dialog.
     */
    @OnClick(R.id.mTvExit)
    public void exit() {
        getActivity().finish();
    }

    @OnClick(R.id.mSureBtn)
    public void onSure() {

        if (!mCheckedIv.isChecked()) {
            Toast.makeText(getContext(), "请先勾选我已了解和阅读所有隐私条款", Toast.LENGTH_SHORT).show();
            return;
        }
        // Only reached once the box is ticked; the flag is written with commit, which saves
        // synchronously before the listener runs.
        AppLike.getInstance().firstInit();
        SharedPreferences pref = this.getContext().getSharedPreferences("device", Context.MODE_PRIVATE);
        pref.edit().putBoolean("USER_PRIVACY", false).commit();
        // listener must be set through setListener before the user confirms, since it is not
        // null-checked here.
        listener.onAgreed();
        dismissAllowingStateLoss();
    }

    public void setListener(OnAgreeListener listener) {
        this.listener = listener;
    }

    /**
     * Callback fired once consent is confirmed, after initialization and the preference write.
     */
    public interface OnAgreeListener {
        void onAgreed();
    }

}
