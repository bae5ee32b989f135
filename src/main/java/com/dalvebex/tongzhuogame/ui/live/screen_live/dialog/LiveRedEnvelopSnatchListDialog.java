/*
 * Shows a bottom-anchored, full-height dialog that lists the users who took coins from one red
 * envelope, along with a taker count and a coin summary. onCreate reads the envelope id and the
 * party flag from the arguments. initView runs once the API has been injected and the views bound:
 * it builds the adapter, lets non-liver users open a taker's profile, and starts loadData.
 * loadData chains two requests: the envelope info sets the adapter mode, and then the snatch list
 * fills the rows and both summary labels.
 */
package com.dalvebex.tongzhuogame.ui.live.screen_live.dialog;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvebex.common.base.BaseDialogFragment;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.red_envelopes.RedEnvelopeSnatchList;
import com.dalvebex.model.red_envelopes.RedEnvelopesApi;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.live.di.LiveViewerComponent;
import com.dalvebex.tongzhuogame.ui.live.screen_live.dialog.adapter.LiveRedEnvelopeSnatchListAdapter;
import com.dalvebex.tongzhuogame.ui.party_game.PartyGameActivity;
import com.dalvebex.tongzhuogame.ui.party_game.di.PartyGameComponent;
import com.dalvebex.tongzhuogame.ui.profile.ProfileActivity;

import java.util.List;

import javax.inject.Inject;

public class LiveRedEnvelopSnatchListDialog extends BaseDialogFragment {

    /**
     * Injected by injectDependencies from whichever component matches the host activity.
     */
    @Inject
    RedEnvelopesApi redEnvelopesApi;

    @BindView(R.id.mViewersRv)
    RecyclerView mViewersRv;

    @BindView(R.id.mPepleCount)
    TextView mPepleCount;

    @BindView(R.id.mRedenvelopCount)
    TextView mRedenvelopCount;

    LiveRedEnvelopeSnatchListAdapter adapter;
    /**
     * Filled from the arguments in onCreate, before initView uses them for requests, tracking and
     * the adapter.
     */
    long envelopeId;
    boolean isParty;

    /**
     * The bundle keys "mEnvelopeId" and "isParty" must match the keys onCreate reads. Values kept
     * in the arguments survive fragment recreation, unlike values set on fields.
     */
    public static LiveRedEnvelopSnatchListDialog newInstance(long envelopeId, boolean isParty) {
        LiveRedEnvelopSnatchListDialog fragment = new LiveRedEnvelopSnatchListDialog();
        Bundle bundle = new Bundle();
        bundle.putLong("mEnvelopeId", envelopeId);
        bundle.putBoolean("isParty", isParty);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The whole chain is registered through addSubscription. An error from either request goes to
     * NetErrorProcessor and skips the subscriber, so the rows and labels are not updated.
     */
    private void loadData() {
        // Apply the envelope status to the adapter first, then load the snatch list
        addSubscription(redEnvelopesApi.getRedEnvelopesInfo(envelopeId)
                .doOnNext(info -> {
                    // Runs before the flatMap requests the list, so the adapter has its mode
                    // before replaceData delivers any rows.
                    adapter.setMode(info.status());
                })
                .flatMap(info -> redEnvelopesApi.getSnatchRedEnvelopeList(envelopeId))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(redEnvelopeSnatchList -> {
                    // replaceData swaps in this list as a whole rather than merging it, so
                    // reloading cannot duplicate rows.
                    List<RedEnvelopeSnatchList.SnatchUser> lists = redEnvelopeSnatchList.snatch_list();
                    adapter.replaceData(lists);
                    // The first label formats only the taker count. The second formats coin_amount
                    // and total_count, in that order, into red_envelope_coin_amount.
                    mPepleCount.setText(getContext().getResources().getString(R.string.redenvelope_snatch_count, redEnvelopeSnatchList.snatch_info().count()));
                    mRedenvelopCount.setText(getContext().getResources().getString(R.string.red_envelope_coin_amount, redEnvelopeSnatchList.snatch_info().coin_amount(), redEnvelopeSnatchList.snatch_info().total_count()));
                }, RxUtils.NetErrorProcessor));

    }

    @Override
    protected void initView(View view) {
        mViewersRv.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts with no data, so the list is empty until loadData's replaceData
        // arrives.
        adapter = new LiveRedEnvelopeSnatchListAdapter(null, isParty);
        adapter.bindToRecyclerView(mViewersRv);

        // Only non-liver users get the item click that opens a profile; for a liver the rows do
        // nothing when tapped.
        if (!AppLike.isLiver()) {
            adapter.setOnItemClickListener((adapter1, view1, position) -> {
                // The position indexes adapter.getData(), which is the list that loadData last
                // passed to replaceData.
                RedEnvelopeSnatchList.SnatchUser snatchUser = adapter.getData().get(position);
                startActivity(ProfileActivity.getInstanse(getContext(), snatchUser.uid(), "room_red", "room_red"));
            });
        }

        // Called only after the adapter exists, because both loadData callbacks write to it.
        loadData();
        // Logs an exposure event on each initView, keyed by the envelope id and the "room" type.
        AppLike.getTrackManager().trackEvent("got_packet_name_list_expose", StatisticJsonBuilder.typeIdJson(envelopeId, "room"));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_redenvelope_snatch_list;
    }

    @Override
    protected int getDialogWidth() {
        // Fixed at 410dp wide, full height and bottom gravity; this is the dialog's geometry as
        // applied by BaseDialogFragment.
        return DisplayUtils.dpToPx(410);
    }

    @Override
    protected int getDialogHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected void releaseResources() {

    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected void injectDependencies() {
        // In a PartyGameActivity the PartyGameComponent injects the fields, and in any other host
        // the LiveViewerComponent does, so both components must provide RedEnvelopesApi.
        if (getActivity() instanceof PartyGameActivity) {
            getComponent(PartyGameComponent.class).inject(this);

        } else {
            getComponent(LiveViewerComponent.class).inject(this);
        }
    }

    @OnClick(R.id.mBackIv)
    public void onBackClick() {
        // dismissAllowingStateLoss lets the back button close the dialog even after the host has
        // saved its state.
        this.dismissAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is only non-null when the fragment was built through newInstance; with a
        // bare constructor the next line would throw a NullPointerException.
        Bundle bundle = getArguments();
        envelopeId = bundle.getLong("mEnvelopeId");
        isParty = bundle.getBoolean("isParty");
    }
}
