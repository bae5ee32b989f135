/*
 * Shows a red envelope entry in a viewer room and opens the envelope dialog. The envelope data and
 * room info are read from fields on the fragment, so updateEnvelopeView has to run again whenever
 * that data changes. The stub is inflated on the first inflateEnvelope call; until then
 * updateEnvelopeView does nothing.
 */
package com.dalvebex.tongzhuogame.ui.live.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.BindView;

import com.dalvebex.common.base.BaseViewHolder2;
import com.dalvebex.common.utils.datetime.DateUtils;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.BasicViewerFragment;
import com.dalvebex.tongzhuogame.ui.live.screen_live.dialog.OpenRedenvelopFragment;
import com.dalvebex.tongzhuogame.utils.widget.VoiceUserInfoCarFragment;

public class RedEnvelopViewHolder extends BaseViewHolder2 {

    @BindView(R.id.mRedEnvelopesStub)
    ViewStub mRedEnvelopesStub;
    private BasicViewerFragment fragment;
    private View envelopView;
    private Context context;
    private OpenRedenvelopFragment openDialog;
    private VoiceUserInfoCarFragment.VoiceCardListener carListener;
    private TextView timeText;
    private TextView contentText;

    public RedEnvelopViewHolder(BasicViewerFragment fragment, View view) {
        super(view);
        this.fragment = fragment;
        context = this.fragment.getContext();
    }

    /**
     * The user-info callback ignores its index and uid and always shows the room owner's card.
     */
    private void openEnvelope() {
        openDialog = OpenRedenvelopFragment.newInstance(fragment.roomInfo.uid(), fragment.redEnvelopDetail, fragment.isParty());
        openDialog.setVoiceUserInfoCallback(carListener);
        openDialog.setUserInfoCallback((index, uid) -> fragment.showUserCard(fragment.roomInfo.user().uid(), fragment.roomInfo.id(), false));
        openDialog.show(fragment.getChildFragmentManager(), "OpenRedenvelopFragmentAutoBundle");
    }

    public void inflateEnvelope() {
        if (envelopView != null) {
            updateEnvelopeView();
        } else {
            envelopView = mRedEnvelopesStub.inflate();
            timeText = (TextView) envelopView.findViewById(R.id.mTimeTv);
            contentText = (TextView) envelopView.findViewById(R.id.mContent);
            updateEnvelopeView();
        }
    }

    /**
     * Opens only for a logged-in user and only when no dialog from this holder is currently added,
     * so repeated calls do not stack dialogs.
     */
    public void tryOpenEnvelope() {
        if (AppLike.isLogin() &&
                (openDialog == null || !openDialog.isAdded())) {
            openEnvelope();
        }
    }

    /**
     * With no data, the envelope is hidden. Snatchable data shows the tap tip and hides the timer.
     * Otherwise the view shows the coin amount and count, plus the time from now until snatch_at,
     * formatted by DateUtils.
     */
    public void updateEnvelopeView() {
        if (envelopView == null) {
            return;
        }
        if (fragment.redEnvelopDetail == null) {
            envelopView.setVisibility(View.INVISIBLE);
        } else {
            envelopView.setVisibility(View.VISIBLE);
            if (fragment.redEnvelopDetail.can_be_snatched()) {
                contentText.setText(context.getString(R.string.red_envelop_click_tip));
                timeText.setVisibility(View.INVISIBLE);
            } else {
                timeText.setVisibility(View.VISIBLE);
                contentText.setText(fragment.getResources().getString(R.string.red_envelope_coin_amount,
                        fragment.redEnvelopDetail.coin_amount(), fragment.redEnvelopDetail.count()));
                timeText.setText(fragment.getString(R.string.unpack_time, DateUtils.formatSecondsDurationHms(org.threeten.bp.Duration.between(org.threeten.bp.ZonedDateTime.now(), fragment.redEnvelopDetail.snatch_at()).getSeconds())));
            }
            // The listener is set again on each refresh, and it rechecks the data at tap time
            // because the data may be cleared in between.
            envelopView.setOnClickListener(v -> fragment.safeAction(() -> {
                if (fragment.redEnvelopDetail != null) {
                    openEnvelope();
                }
            }));
        }
    }

    public void setCarListener(VoiceUserInfoCarFragment.VoiceCardListener listener) {
        carListener = listener;
    }

}
