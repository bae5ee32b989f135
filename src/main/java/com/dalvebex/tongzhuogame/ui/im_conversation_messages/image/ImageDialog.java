/*
 * An operation dialog that offers take-picture and select-image actions, plus a flash-image action
 * outside group chats. Each action is forwarded to a listener found when the dialog attaches. The
 * group flag travels in the arguments Bundle and is read back in onCreate, so it survives
 * re-creation of the fragment.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.image;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.utils.widget.opdialog.IMOperationDialog;

public class ImageDialog extends IMOperationDialog {

    private ImageActionListener listener;

    boolean isGroup;

    /**
     * The flag is stored under the same key that onCreate reads, so the two strings must stay in
     * sync.
     */
    public static ImageDialog newInstance(boolean isGroup) {
        ImageDialog dialog = new ImageDialog();
        Bundle bundle = new Bundle();
        bundle.putBoolean("mIsGroup", isGroup);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_image;
    }

    @Override
    public void initContentView(View view) {
        view.findViewById(R.id.mTakePictureIv).setOnClickListener(v -> listener.onTakePictureClick());
        view.findViewById(R.id.mSelectImageIv).setOnClickListener(v -> listener.onSelectImageClick());
        // In group mode the flash view is hidden and never wired, so onFlashImage cannot fire
        // there.
        if (isGroup) {
            view.findViewById(R.id.mFlashImageIv).setVisibility(View.GONE);
        } else {
            view.findViewById(R.id.mFlashImageIv).setOnClickListener(v -> listener.onFlashImage());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ImageActionListener) {
            listener = (ImageActionListener) context;
        } else if (getParentFragment() instanceof ImageActionListener) {
            listener = (ImageActionListener) getParentFragment();
        } else {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isGroup = getArguments().getBoolean("mIsGroup");
    }

    public interface ImageActionListener {
        void onTakePictureClick();

        void onSelectImageClick();

        void onFlashImage();
    }
}
