// Stand-in for DialogFragmentAnywhere's BaseDialogFragment (com.github.piasy, not served): a
// support DialogFragment of the subclass's layout, sized by it, placed next to an anchor view.
package com.github.piasy.dialogfragmentanywhere;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.github.piasy.safelyandroid.fragment.SupportFragmentTransactionDelegate;
import com.github.piasy.safelyandroid.fragment.TransactionCommitter;

public abstract class BaseDialogFragment extends DialogFragment implements TransactionCommitter {

    public static final int LOCATE_LEFT = 1;
    public static final int LOCATE_ABOVE = 2;
    public static final int LOCATE_RIGHT = 3;
    public static final int LOCATE_BELOW = 4;

    private static final String ANCHOR_X = "ANCHOR_VIEW_X";
    private static final String ANCHOR_Y = "ANCHOR_VIEW_Y";
    private static final String ANCHOR_WIDTH = "ANCHOR_VIEW_WIDTH";
    private static final String ANCHOR_HEIGHT = "ANCHOR_VIEW_HEIGHT";
    private static final String LOCATE = "LOCATE_TO_ANCHOR";
    private static final String OFFSET_X = "OFFSET_X";
    private static final String OFFSET_Y = "OFFSET_Y";

    private final SupportFragmentTransactionDelegate transactionDelegate =
            new SupportFragmentTransactionDelegate();
    private boolean dismissPending;

    /** Arguments that place the dialog beside the anchor (one of the LOCATE_ values). */
    public static Bundle anchorTo(View anchor, int locate, int offsetX, int offsetY) {
        Bundle args = new Bundle();
        int[] loc = new int[2];
        anchor.getLocationOnScreen(loc);
        args.putInt(ANCHOR_X, loc[0]);
        args.putInt(ANCHOR_Y, loc[1]);
        args.putInt(ANCHOR_WIDTH, anchor.getWidth());
        args.putInt(ANCHOR_HEIGHT, anchor.getHeight());
        args.putInt(LOCATE, locate);
        args.putInt(OFFSET_X, offsetX);
        args.putInt(OFFSET_Y, offsetY);
        return args;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), getTheme());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        getDialog().setCanceledOnTouchOutside(true);
        return inflater.inflate(getLayoutRes(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.post(this::anchorDialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = getDimAmount();
        window.setAttributes(params);
        window.setLayout(getWidth(), getHeight());
        window.setGravity(Gravity.LEFT | Gravity.TOP);
        window.setBackgroundDrawableResource(android.R.color.transparent);
    }

    @Override
    public void onResume() {
        super.onResume();
        transactionDelegate.onResumed();
        if (dismissPending) {
            dismissPending = false;
            dismiss();
        }
    }

    @Override
    public boolean isCommitterResumed() {
        return isResumed();
    }

    /** Dismisses now when resumed, else on the next resume; true when it was put off. */
    public boolean safeDismiss() {
        if (isResumed()) {
            dismiss();
            return false;
        }
        dismissPending = true;
        return true;
    }

    protected abstract int getLayoutRes();

    protected abstract int getWidth();

    protected abstract int getHeight();

    protected float getDimAmount() {
        return 0.2f;
    }

    private void anchorDialog() {
        Bundle args = getArguments();
        if (args == null || !args.containsKey(LOCATE) || getDialog() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        int anchorX = args.getInt(ANCHOR_X);
        int anchorY = args.getInt(ANCHOR_Y) - statusBarHeight();
        int anchorWidth = args.getInt(ANCHOR_WIDTH);
        int anchorHeight = args.getInt(ANCHOR_HEIGHT);
        int width = window.getDecorView().getWidth();
        int height = window.getDecorView().getHeight();
        int offsetX = args.getInt(OFFSET_X);
        int offsetY = args.getInt(OFFSET_Y);
        switch (args.getInt(LOCATE)) {
            case LOCATE_LEFT:
                params.x = anchorX - width + offsetX;
                params.y = anchorY - Math.abs(height - anchorHeight) / 2 + offsetY;
                break;
            case LOCATE_RIGHT:
                params.x = anchorX + anchorWidth + offsetX;
                params.y = anchorY - Math.abs(height - anchorHeight) / 2 + offsetY;
                break;
            case LOCATE_ABOVE:
                params.x = anchorX - Math.abs(width - anchorWidth) / 2 + offsetX;
                params.y = anchorY - height + offsetY;
                break;
            case LOCATE_BELOW:
            default:
                params.x = anchorX - Math.abs(width - anchorWidth) / 2 + offsetX;
                params.y = anchorY + anchorHeight + offsetY;
                break;
        }
        window.setAttributes(params);
    }

    private int statusBarHeight() {
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? getResources().getDimensionPixelSize(id) : 0;
    }
}
