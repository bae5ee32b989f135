/*
 * A fixed-size dialog that confirms removing an AI friend. It reads the AiUserInfo from the "info"
 * argument in onCreate and shows its name once the view exists. Its right button calls an optional
 * DeleteListener and then dismisses; its left button only dismisses.
 */
package com.dalvebex.tongzhuogame.ui.profile;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvebex.common.base.BaseDialogFragment;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.model.user_info.types.AiUserInfo;
import com.dalvebex.tongzhuogame.R;

public class AIFriendDeleteDialog extends BaseDialogFragment {
    @BindView(R.id.mName)
    TextView mName;
    /**
     * Parcelled into the arguments by newInstance and read back in onCreate, before onViewCreated
     * uses it.
     */
    private AiUserInfo aiUserInfo;
    private DeleteListener deleteListener;

    /**
     * The "info" key must match the one read in onCreate.
     */
    public static AIFriendDeleteDialog newInstance(AiUserInfo aiUserInfo) {
        Bundle args = new Bundle();
        args.putParcelable("info", aiUserInfo);
        AIFriendDeleteDialog fragment = new AIFriendDeleteDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Optional; if it is never set, a delete tap only dismisses the dialog.
     */
    public void setDeleteListener(DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    /**
     * The dialog size is fixed in dp, 130 wide by 278 high, converted to pixels for the device.
     */
    @Override
    protected int getDialogWidth() {
        return DisplayUtils.dpToPx(130);
    }

    @Override
    protected int getDialogHeight() {
        return DisplayUtils.dpToPx(278);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_ai_delete;
    }

    @Override
    protected void setupListeners() {

    }

    @Override
    protected void setupData() {

    }

    /**
     * dismissAllowingStateLoss allows the dialog to close even after the host's state has been
     * saved.
     */
    @OnClick(R.id.mLeftButton)
    public void onCancelClick() {
        dismissAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        aiUserInfo = getArguments().getParcelable("info");
    }

    /**
     * The listener runs before the dialog is dismissed.
     */
    @OnClick(R.id.mRightButton)
    public void onDeletClick() {
        if (deleteListener != null) {
            deleteListener.delete();
        }
        dismissAllowingStateLoss();
    }

    /**
     * Assumes onCreate already loaded aiUserInfo from the arguments.
     */
    @Override
    protected void onViewCreated(View view) {
        mName.setText(aiUserInfo.name());
    }

    /**
     * Package-private, so only classes in this package can supply the delete callback.
     */
    interface DeleteListener {
        void delete();
    }
}
