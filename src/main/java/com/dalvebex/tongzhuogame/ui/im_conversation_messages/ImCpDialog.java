/*
 * Shows a fixed-size dialog for a target user id passed in through fragment arguments. Its cancel
 * button only closes it. Its done button opens DynamicActActivity with the CP advertisement letter
 * URL and that id, then closes. The id travels from newInstance to onCreate through the "uid"
 * bundle key.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.dalvebex.common.base.BaseDialogFragment;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.dynamic.DynamicActActivity;
import com.dalvebex.tongzhuogame.utils.widget.WebUrls;

public class ImCpDialog extends BaseDialogFragment {

    /**
     * Stays 0 when the dialog is created without arguments, because onCreate returns before
     * reading it.
     */
    private long targetUid;

    public static ImCpDialog newInstance(long targetUid) {
        Bundle args = new Bundle();
        // This key must match the one read in onCreate.
        args.putLong("uid", targetUid);
        ImCpDialog fragment = new ImCpDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_im_cp;
    }

    @Override
    protected int getDialogWidth() {
        // The dialog is 245 by 318 dp, converted to pixels for the current screen density.
        return DisplayUtils.dpToPx(245);
    }

    @Override
    protected int getDialogHeight() {
        return DisplayUtils.dpToPx(318);
    }

    @OnClick(R.id.mCancel)
    public void onCancelClick() {
        // dismissAllowingStateLoss closes the dialog even after the host's state has been saved,
        // where a plain dismiss would throw.
        dismissAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle == null)
            return;
        targetUid = bundle.getLong("uid");
    }

    @Override
    protected void releaseResources() {

    }

    @Override
    protected void initView(View view) {

    }

    protected void setupInjector() {

    }

    @OnClick(R.id.mDone)
    public void onDoneClick() {
        // The activity is started before dismissing, while getContext still returns the host
        // context.
        startActivity(DynamicActActivity.newOtherCpIntent(getContext(), WebUrls.cpAdvertisementLetterUrl(), targetUid));
        dismissAllowingStateLoss();
    }

}
