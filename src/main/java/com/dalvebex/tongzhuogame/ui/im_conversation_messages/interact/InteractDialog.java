/*
 * An operation dialog with three actions, select image, take picture and third player, each
 * forwarded to an InteractActionListener. The listener is taken from the host Activity or, failing
 * that, from the parent fragment.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.interact;

import android.content.Context;
import android.view.View;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.utils.widget.opdialog.IMOperationDialog;

public class InteractDialog extends IMOperationDialog {

    private InteractActionListener listener;

    /**
     * The dialog reads no arguments, so the factory only creates an instance.
     */
    public static InteractDialog newInstance() {
        return new InteractDialog();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_interact;
    }

    @Override
    public void initContentView(View view) {
        view.findViewById(R.id.mSelectImageIv).setOnClickListener(v -> listener.onSelectImage());
        view.findViewById(R.id.mTakePictureIv).setOnClickListener(v -> listener.onTakePicture());
        view.findViewById(R.id.mThirdPlayer).setOnClickListener(v -> listener.onThirdPlayer());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof InteractActionListener) {
            listener = (InteractActionListener) context;
        } else if (getParentFragment() instanceof InteractActionListener) {
            listener = (InteractActionListener) getParentFragment();
        } else {
            dismissAllowingStateLoss();
        }
    }

    public interface InteractActionListener {
        void onTakePicture();

        void onSelectImage();

        void onThirdPlayer();
    }
}
