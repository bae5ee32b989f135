/*
 * Result dialog for a red-envelope rain. It receives a RedenvelopeRainResult either through its
 * arguments or later through setRainResult, and shows the coin amount and envelope count from it.
 * While no result is present it shows an empty coin line and an opening message, so it can be
 * displayed first and filled in once the result arrives. Its size is fixed at 285 by 380 dp.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvebex.common.base.BaseDialogFragment;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ws.messages.RedenvelopeRainResult;

public class RedEnvelopeRainResDialog extends BaseDialogFragment {

    @BindView(R.id.mIvClose)
    ImageView mIvClose;

    @BindView(R.id.mTvCoins)
    TextView mTvCoins;
    @BindView(R.id.mTvResult)
    TextView mTvResult;

    /**
     * Null until a result is supplied; updateResultViews branches on this.
     */
    RedenvelopeRainResult rainResult;

    public static RedEnvelopeRainResDialog newInstance(RedenvelopeRainResult redenvelopeRain) {

        RedEnvelopeRainResDialog redEnvelopeDialog = new RedEnvelopeRainResDialog();
        Bundle bundle = new Bundle();
        // putParcelable needs RedenvelopeRainResult to be Parcelable. The argument Bundle survives
        // fragment recreation, but a value set later through setRainResult does not.
        bundle.putParcelable("mRainResult", redenvelopeRain);
        redEnvelopeDialog.setArguments(bundle);
        return redEnvelopeDialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_redenvelope_rain_result;
    }

    @Override
    protected int getHeight() {
        return DisplayUtils.dpToPx(380);
    }

    @Override
    protected int getWidth() {
        return DisplayUtils.dpToPx(285);
    }

    @Override
    protected void initViews(View v) {
        updateResultViews();
    }

    /**
     * Returning false stops an outside tap from closing the dialog, so it is closed through the
     * close icon instead.
     */
    @Override
    protected boolean isCanceledOnTouchOutside() {
        return false;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }
        rainResult = arguments.getParcelable("mRainResult");
    }

    @OnClick(R.id.mIvClose)
    public void onCloseClick() {
        dismissDialog();
    }

    /**
     * This stores the result and redraws at once, so the bound TextViews must already exist when
     * it is called.
     */
    public void setRainResult(RedenvelopeRainResult rainResult) {
        this.rainResult = rainResult;
        updateResultViews();
    }

    private void updateResultViews() {

        if (rainResult == null) {
            mTvCoins.setText("");
            mTvResult.setText(getString(R.string.party_red_envelope_rain_opening));
        } else {
            // bind_coins feeds both views: the short coin line and the result sentence, which also
            // carries redenvelope_count.
            mTvCoins.setText(getString(R.string.text_quan, rainResult.bind_coins()));
            mTvResult.setText(getString(R.string.party_red_envelope_rain_result, rainResult.redenvelope_count(), rainResult.bind_coins()));
        }
    }
}
