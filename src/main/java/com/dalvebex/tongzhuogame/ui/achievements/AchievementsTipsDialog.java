package com.dalvebex.tongzhuogame.ui.achievements;

import android.os.Bundle;
import android.view.View;

import com.dalvebex.common.base.BaseDialogFragment;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.tongzhuogame.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Shows the achievement notice's picture at the height the notice gives (in dp); a tap closes it.
 */
public class AchievementsTipsDialog extends BaseDialogFragment {

    private static final String ARG_IMAGE_URL = "image_url";
    private static final String ARG_HEIGHT = "height";

    public static AchievementsTipsDialog newInstance(String imageUrl, int height) {
        AchievementsTipsDialog dialog = new AchievementsTipsDialog();
        Bundle args = new Bundle();
        args.putString(ARG_IMAGE_URL, imageUrl);
        args.putInt(ARG_HEIGHT, height);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_achievements_tips;
    }

    @Override
    protected void initView(View view) {
        SimpleDraweeView image = (SimpleDraweeView) view.findViewById(R.id.mTipsImage);
        image.getLayoutParams().height = DisplayUtils.dpToPx(getArguments().getInt(ARG_HEIGHT));
        image.setImageURI(getArguments().getString(ARG_IMAGE_URL));
        image.setOnClickListener(v -> dismissAllowingStateLoss());
    }
}
