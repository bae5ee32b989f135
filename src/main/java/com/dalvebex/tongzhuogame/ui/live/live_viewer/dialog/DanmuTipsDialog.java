/*
 * Shows a tip image with one confirm button that closes the dialog. Back presses and outside
 * touches do not dismiss it, so the confirm button is the dialog's own way to close. The image,
 * and its height, come from the live config's room_danmu entry when it is present.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.common.base.BaseDialogFragment;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.resource.FileDownloader;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.live.LiveConfigHolder;

public class DanmuTipsDialog extends BaseDialogFragment {

    @BindView(R.id.mIcon)
    SimpleDraweeView mIcon;

    public static DanmuTipsDialog newInstance() {
        return new DanmuTipsDialog();
    }


    @Override
    protected void initView(View rootView) {
        // Falls back to the bundled image when no danmu config is available
        if (LiveConfigHolder.getLiveConfig() == null || LiveConfigHolder.getLiveConfig().room_danmu() == null) {
            mIcon.setImageURI(FileDownloader.getResUri(R.drawable.danmu_tips));
        } else {
            // Only the icon height is overridden, with the configured value passed through dpToPx.
            // It is set on the existing layout params before the image URL loads.
            mIcon.getLayoutParams().height= DisplayUtils.dpToPx(LiveConfigHolder.getLiveConfig().room_danmu().description_icon_height());
            mIcon.setImageURI(LiveConfigHolder.getLiveConfig().room_danmu().description_icon_url());
        }
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_danmu_tips;
    }

    @Override
    protected int getDialogHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected void initializeInjector() {

    }


    @OnClick(R.id.mSureBtn)
    public void onSureClick(){
        dismissDialog();
    }


    /**
     * Together with cancelOnTouchOutside returning false, this keeps the dialog open until
     * onSureClick dismisses it.
     */
    @Override
    protected boolean isDialogCancelable() {
        return false;
    }

    @Override
    protected boolean cancelOnTouchOutside() {
        return false;
    }

    @Override
    protected void releaseResources() {

    }

    @Override
    protected int getDialogWidth() {
        return DisplayUtils.dpToPx(318);
    }
}
