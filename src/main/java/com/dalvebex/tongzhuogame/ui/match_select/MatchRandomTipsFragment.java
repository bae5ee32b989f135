/*
 * Shows a dialog with two lines of match tip text, picking which pair of strings to show from a
 * type set through setType before the view is built. The binder fills both text fields and routes
 * the back button to a dismiss.
 */
package com.dalvebex.tongzhuogame.ui.match_select;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvebex.common.base.BaseDialogFragment;
import com.dalvebex.model.privilege.PrivilegeApi;
import com.dalvebex.tongzhuogame.R;

import javax.inject.Inject;

public class MatchRandomTipsFragment extends BaseDialogFragment {

    public static final int TYPE_NONE = 1;
    public static final int TYPE_LIMIT_TIME = 2;
    @BindView(R.id.textView1)
    TextView mTextView1;
    @BindView(R.id.textView2)
    TextView mTextView2;

    @Inject
    PrivilegeApi privilegeApi;

    /**
     * Starts at 0, which matches neither constant, so an unset type falls to the default branch
     * and shows the same texts as TYPE_NONE.
     */
    private int type = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_match_random_none;
    }

    @Override
    protected void initInjector() {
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
    protected void initView(View rootView) {
        // Reads type only when the view is built, so setType must come before the dialog is shown:
        // setType(TYPE_LIMIT_TIME) gives the limit-time tips, while 1 or any other value gives the
        // none tips.
        switch (type) {
            case TYPE_LIMIT_TIME:
                mTextView1.setText(getResources().getString(R.string.match_limit_time_tip_1));
                mTextView2.setText(getResources().getString(R.string.match_limit_time_tip_2));
                break;
            default:
                mTextView1.setText(getResources().getString(R.string.match_radom_none));
                mTextView2.setText(getResources().getString(R.string.match_radom_none_summary_2));
                break;
        }
    }

    /**
     * Returns this so the call can be chained onto construction.
     */
    public MatchRandomTipsFragment setType(int type) {
        this.type = type;
        return this;
    }

    @Override
    protected float getDimAmount() {
        return 0.4f;
    }

    @Override
    protected void onPrepare() {

    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Sets the window animation before the base class builds the content, which needs
        // getDialog() to already exist here.
        getDialog().getWindow().setWindowAnimations(R.style.bottom_dialog_anim);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @OnClick(R.id.mBack)
    public void onBackClick() {
        // Dismisses even after instance state is saved, where a plain dismiss would throw.
        dismissAllowingStateLoss();
    }
}
