/*
 * Shows the room's current red envelope in a lazily inflated stub and opens OpenRedenvelopFragment
 * for it. The envelope is read from the fragment's getRedEnvelope on each refresh. Callers change
 * it there and then call inflateEnvelopView or refreshEnvelopView. The first call inflates the
 * stub and caches its two text views. setListener must run before a dialog opens for the callback
 * to reach it.
 */
package com.dalvebex.tongzhuogame.ui.party_game.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.BindView;

import com.dalvebex.common.base.BaseViewHolder2;
import com.dalvebex.common.utils.datetime.DateUtils;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.live.LiveStateHolder;
import com.dalvebex.tongzhuogame.ui.live.screen_live.dialog.OpenRedenvelopFragment;
import com.dalvebex.tongzhuogame.ui.party_game.PartyGameFragment;
import com.dalvebex.tongzhuogame.utils.widget.UserInfoCarFragment;

public class GameRedEnvelopViewHolder extends BaseViewHolder2 {
    @BindView(R.id.mRedEnvelopesStub)
    ViewStub mRedEnvelopesStub;
    private View envelopView;
    private PartyGameFragment fragment;
    private Context context;
    private OpenRedenvelopFragment envelopFragment;
    private TextView timeView;
    private TextView contentView;
    private UserInfoCarFragment.VoiceActionListener listener;

    public GameRedEnvelopViewHolder(PartyGameFragment partyGameFragment, View itemView) {
        super(itemView);
        this.fragment = partyGameFragment;
        context = fragment.getContext();
    }

    private void showEnvelopDialog() {
        // Each open builds a new dialog for the room's uid and the fragment's envelope. On
        // dismiss, speaking is passed to the room user's uid.
        envelopFragment = OpenRedenvelopFragment.newInstance(LiveStateHolder.getRoomInfo().uid(), fragment.getRedEnvelope(), fragment.isPartyMode());
        envelopFragment.setUserInfoCallback(listener);
        envelopFragment.setDismissListener(() -> fragment.passSpeakingTo(LiveStateHolder.getRoomInfo().user().uid()));
        envelopFragment.show(fragment.getChildFragmentManager(), "OpenRedenvelopFragmentAutoBundle");
    }

    public void inflateEnvelopView() {
        // A ViewStub inflates only once, so later calls just refresh the cached view.
        if (envelopView != null) {
            refreshEnvelopView();
        } else {
            envelopView = mRedEnvelopesStub.inflate();
            timeView = (TextView) envelopView.findViewById(R.id.mTimeTv);
            contentView = (TextView) envelopView.findViewById(R.id.mContent);
            refreshEnvelopView();
        }
    }

    public void tryOpenEnvelop() {
        if (AppLike.isLogin()) {
            // Only for logged-in users, and skipped while an earlier dialog is still added, so
            // repeated calls don't stack dialogs.
            if (envelopFragment == null || !envelopFragment.isAdded()) {
                showEnvelopDialog();
            }
        }
    }

    public void refreshEnvelopView() {
        if (envelopView != null) {
            // With no envelope the view is INVISIBLE and keeps its space. A snatchable envelope
            // shows a tap hint with no time. Otherwise the coin amount and count are shown, with
            // the unpack time formatted as hour and minute from snatch_at.
            if (fragment.getRedEnvelope() == null) {
                envelopView.setVisibility(View.INVISIBLE);
            } else {
                envelopView.setVisibility(View.VISIBLE);
                if (fragment.getRedEnvelope().can_be_snatched()) {
                    contentView.setText(context.getString(R.string.red_envelop_click_tip));
                    timeView.setVisibility(View.INVISIBLE);
                } else {
                    timeView.setVisibility(View.VISIBLE);
                    contentView.setText(fragment.getResources().getString(R.string.red_envelope_coin_amount, fragment.getRedEnvelope().coin_amount(), fragment.getRedEnvelope().count()));
                    timeView.setText(fragment.getString(R.string.unpack_time, DateUtils.formatTimeHourMinute(fragment.getRedEnvelope().snatch_at())));
                }

                // The listener is set again on every refresh. The click checks the envelope again
                // because it may have been cleared since this refresh.
                envelopView.setOnClickListener(view -> {
                    fragment.safeAction(() -> {
                        if (fragment.getRedEnvelope() != null) {
                            showEnvelopDialog();
                        }
                    });
                });
            }

        }
    }

    public void setListener(UserInfoCarFragment.VoiceActionListener listener) {
        this.listener = listener;
    }
}
