package com.dalvebex.tongzhuogame.ui.home.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalvebex.model.common.HomeDialogData;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * The home page's activity window: the activity's picture; a tap closes it and hands its link on.
 */
public class ActWindowDialog extends DialogFragment {

    public interface OnClickCallback {
        void onClick(String url);
    }

    private OnClickCallback onClickCallback;

    public static ActWindowDialog newInstance(HomeDialogData data) {
        ActWindowDialog dialog = new ActWindowDialog();
        Bundle args = new Bundle();
        args.putParcelable("data", data);
        dialog.setArguments(args);
        return dialog;
    }

    public void setOnClickCallback(OnClickCallback onClickCallback) {
        this.onClickCallback = onClickCallback;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        HomeDialogData data = getArguments().getParcelable("data");
        SimpleDraweeView picture = new SimpleDraweeView(getContext());
        if (data.pic_scale() > 0) {
            picture.setAspectRatio(data.pic_scale());
        }
        picture.setImageURI(data.background_url());
        picture.setOnClickListener(v -> {
            dismissAllowingStateLoss();
            if (onClickCallback != null) {
                onClickCallback.onClick(data.to_url());
            }
        });
        return picture;
    }
}
