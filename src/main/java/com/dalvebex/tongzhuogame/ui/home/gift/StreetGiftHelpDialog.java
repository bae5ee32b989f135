/*
 * Shows a 285 dp wide dialog describing street gifts. Tapping a link in the description opens the
 * meet rank page in a full-screen activity, and the close icon dismisses the dialog. It needs no
 * injection and no preparation.
 */
package com.dalvebex.tongzhuogame.ui.home.gift;

import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvebex.common.base.BaseDialogFragment;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.dynamic.DynamicActFullScreenActivity;
import com.dalvebex.tongzhuogame.utils.widget.AutoLinkStyleTextView;
import com.dalvebex.tongzhuogame.utils.widget.WebUrls;

public class StreetGiftHelpDialog extends BaseDialogFragment {

    @BindView(R.id.mTvGiftDesc)
    AutoLinkStyleTextView mTvGiftDesc;

    @Override
    protected void injectDependencies() {

    }

    @Override
    protected void initViews(View view) {
        // The tapped url is not used; every link opens the same page.
        mTvGiftDesc.setOnClickCallBack(url -> {
            getContext().startActivity(DynamicActFullScreenActivity.newDecorationIntent(getContext(), WebUrls.meetRankUrl()));
        });
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_street_gift_help;
    }

    @Override
    protected int getDialogWidth() {
        // 285 dp is converted to pixels for the current screen density.
        return DisplayUtils.dpToPx(285);
    }

    @Override
    protected int getDialogHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected void onPrepare() {

    }

    @OnClick(R.id.mIvClose)
    public void onCloseClick() {
        dismissDialog();
    }
}
