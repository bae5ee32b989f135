/*
 * Dialog that shows a text message and a button; the button opens a web page in
 * DynamicActActivity, records a tracking event and closes the dialog. The two-argument constructor
 * stores the text and a tracking source both in fields and in the arguments bundle. onCreate reads
 * them back from the bundle, so a dialog recreated through the empty constructor keeps them.
 * initView fills in the text and logs the same "party_download_dialog" event, so both showing the
 * dialog and tapping the button are tracked under one event name.
 */
package com.dalvebex.tongzhuogame.utils.widget;

import android.os.Bundle;
import android.support.annotation.StyleRes;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvebex.common.base.BaseDialogFragment;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.dynamic.DynamicActActivity;

public class PartyTipsFragment extends BaseDialogFragment {

    @OnClick(R.id.mRightButton)
    public void onRightButton(View view) {
        startActivity(DynamicActActivity.newIntent(getContext(), WebUrls.partyRoomUrl()));
        AppLike.getTrackManager().trackEvent("party_download_dialog", StatisticJsonBuilder.referJson(trackSource));
        dismissSafely();
    }

    /**
     * 关闭对话框，忽略关闭时抛出的异常
     */
    private void dismissSafely() {
        // Allowing state loss lets the dialog close even after the host has saved its state, where
        // a plain dismiss would throw; any other exception is printed and swallowed.
        try {
            dismissAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    String content;
    private String trackSource;
    @BindView(R.id.mContentTV)
    TextView mContentTV;

    /**
     * The system recreates fragments through this empty constructor, which is why the values are
     * also kept in the arguments.
     */
    public PartyTipsFragment() {
    }

    public PartyTipsFragment(String content, String trackSource) {
        this.content = content;
        this.trackSource = trackSource;
        Bundle args = new Bundle();
        args.putString("content", content);
        args.putString("trackSource", trackSource);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on arguments having been set, as the two-argument constructor does; otherwise
        // getArguments returns null.
        content = getArguments().getString("content");
        trackSource = getArguments().getString("trackSource");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_party_tips;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View rootView) {
        // Null or empty content leaves whatever text the layout defines.
        if (!TextUtils.isEmpty(content)) {
            mContentTV.setText(content);
        }
        AppLike.getTrackManager().trackEvent("party_download_dialog", StatisticJsonBuilder.referJson(trackSource));
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected int getDialogWidth() {
        // The dialog is 290 dp wide and as tall as its content, centred over a 40 percent dim.
        return DisplayUtils.dpToPx(290);
    }

    @Override
    protected int getDialogHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected float getDimAmount() {
        return 0.4f;
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    @StyleRes
    protected int getAnimStyle() {
        return R.style.fade_dialog_anim;
    }
}
