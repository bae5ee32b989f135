/*
 * Shows one red envelope's details: the sender, the message, the current user's own take or the
 * envelope's end state, and the list of users who grabbed it. The envelope id arrives through
 * fragment arguments, and bindViews sets up the list and asks the presenter to load the detail.
 * Results are shown through showDetail and showSnatchList, and tapping a row opens that user's
 * profile. Dependencies and the presenter come from the component the host activity exposes.
 */
package com.dalvebex.tongzhuogame.ui.im_red_envelope;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.felix.supertoolbar.toolbar.FelixToolbar;
import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.common.utils.statusbar.StatusBarUtils;
import com.dalvebex.model.red_envelopes.RedEnvelopeSnatchList;
import com.dalvebex.model.red_envelopes.RedEnvelopesDetailInfo;
import com.dalvebex.model.red_envelopes.RedEnvelopesSnatchResult;
import com.dalvebex.model.user_info.types.UserInfoModel;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.im_red_envelope.adapter.RedEnvelopeReceivedAdapter;
import com.dalvebex.tongzhuogame.ui.im_red_envelope.d0.RedEnvelopeComponent;
import com.dalvebex.tongzhuogame.ui.im_red_envelope.presenter.RedEnvelopeDetailPresenter;
import com.dalvebex.tongzhuogame.ui.im_red_envelope.presenter.RedEnvelopeDetailView;
import com.dalvebex.tongzhuogame.ui.profile.ProfileActivity;
import com.dalvebex.tongzhuogame.ui.top_up.TopUpActivity;
import com.dalvebex.tongzhuogame.utils.EllipsisUtils;
import com.dalvebex.tongzhuogame.utils.widget.PendantView;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * 红包详情
 */
public class RedEnvelopeDetailFragment extends BaseFragment<RedEnvelopeDetailView, RedEnvelopeDetailPresenter>
        implements RedEnvelopeDetailView {

    @Inject
    Resources resources;
    @Inject
    EventBus eventBus;
    @BindView(R.id.mTitleBar)
    FelixToolbar mTitleBar;
    @BindView(R.id.mSenderPendant)
    PendantView mSenderPendant;
    @BindView(R.id.mSenderAvatar)
    SimpleDraweeView mSenderAvatar;
    @BindView(R.id.mSenderName)
    TextView mSenderName;
    @BindView(R.id.mRedEnvelopeDescTv)
    TextView mRedEnvelopeDescTv;
    @BindView(R.id.mResultVs)
    ViewStub mResultVs;
    @BindView(R.id.mReceivedCountTv)
    TextView mReceivedCountTv;
    @BindView(R.id.mAllBeanCountTv)
    TextView mAllBeanCountTv;
    @BindView(R.id.mReceivedRv)
    RecyclerView mReceivedRv;

    /**
     * Read from the arguments in onCreate, and 0 if the argument is missing.
     */
    long envelopeId;

    private RedEnvelopeReceivedAdapter adapter;

    public static RedEnvelopeDetailFragment newInstance(long envelopeId) {
        RedEnvelopeDetailFragment fragment = new RedEnvelopeDetailFragment();
        Bundle args = new Bundle();
        args.putLong("mEnvelopeId", envelopeId);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected void bindViews(View rootView) {
        super.bindViews(rootView);
        setUpToolBar();
        mTitleBar.setLeftButtonClickListener(view -> getActivity().finish());
        mReceivedRv.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts with no data and is filled later by showSnatchList through
        // replaceData.
        adapter = new RedEnvelopeReceivedAdapter(null);
        adapter.bindToRecyclerView(mReceivedRv);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // The clicked position indexes the adapter's current data, which holds snatch users
            // once showSnatchList has run.
            RedEnvelopeSnatchList.SnatchUser user = (RedEnvelopeSnatchList.SnatchUser) adapter.getData().get(position);
            startActivity(ProfileActivity.getInstanse(getContext(), user.uid(), "group_red", null,
                    null, false, "group_red"));
        });

        // Uses the envelopeId that onCreate has already read from the arguments.
        presenter.loadDetail(envelopeId);

        AppLike.getTrackManager().trackEvent("got_packet_name_list_expose",
                StatisticJsonBuilder.typeIdJson(envelopeId, "group"));
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    protected void initView() {
        // Resolves the component the host activity builds in injectDependencies, injects this
        // fragment's fields from it and takes the presenter it supplies.
        RedEnvelopeComponent component = getComponent(RedEnvelopeComponent.class);
        component.injectRedEnvelopeDetailFragment(this);
        presenter = component.getSenderPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_red_envelope_detail;
    }

    public void setUpToolBar() {
        StatusBarUtils.applyToolbarPadding(getActivity(), mTitleBar);
    }

    @Override
    public void onCreate(Bundle args) {
        super.onCreate(args);
        // Relies on the arguments bundle written by newInstance.
        envelopeId = getArguments().getLong("mEnvelopeId");
    }

    @Override
    public void showDetail(RedEnvelopesDetailInfo detailInfo) {
        // Fills the sender header, then picks what the result stub shows. A snatch record shows
        // the user's coin amount with a top-up link, and otherwise any nonzero status shows an
        // end-state notice.
        UserInfoModel user = detailInfo.user();
        mSenderPendant.setPendantURI(user.pendant_decoration_url());
        // The avatar is requested as a circular thumbnail sized to 50dp in pixels, and the name
        // goes through EllipsisUtils.ellipsize with a limit of 10 before formatting.
        mSenderAvatar.setImageURI(ImageUtils.getCircleThumbUrl(user.avatar_url(), DisplayUtils.dpToPx(50)));
        mSenderName.setText(getString(R.string.red_envelope_sender_name_text,
                EllipsisUtils.ellipsize(user.username(), 10)));
        mRedEnvelopeDescTv.setText(detailInfo.content());
        RedEnvelopesSnatchResult snatchResult = detailInfo.snatch_record();
        if (snatchResult != null) {
            mResultVs.setLayoutResource(R.layout.layout_red_envelope_got_beans);
            // A ViewStub can be inflated only once, so each branch here expects showDetail to run
            // once per view.
            View view = mResultVs.inflate();
            TextView mBeanTv = ((TextView) view.findViewById(R.id.mBeanTv));
            TextView mMoneyTv = ((TextView) view.findViewById(R.id.mMoneyTv));
            mBeanTv.setText(String.valueOf(snatchResult.coin_amount()));
            mMoneyTv.setOnClickListener(v -> startActivity(TopUpActivity.newIntent(getContext())));
        } else {
            // Status 0 with no snatch record leaves the stub uninflated. Status 2 sets the expiry
            // text, and any other nonzero status keeps the null layout's own text.
            if (detailInfo.status() != 0) {
                mResultVs.setLayoutResource(R.layout.layout_red_envelope_null);
                TextView statusTv = ((TextView) mResultVs.inflate());
                if (detailInfo.status() == 2) {
                    statusTv.setText(R.string.red_envelope_expires);
                }
            }
        }
        // The adapter mode follows the envelope status in every case, including when the stub was
        // not inflated.
        adapter.setMode(detailInfo.status());
    }

    @Override
    public void showSnatchList(RedEnvelopeSnatchList snatchList) {
        RedEnvelopeSnatchList.SnatchInfo info = snatchList.snatch_info();
        // Example: count 3, coin amount 120 and total count 5 put 3 into the snatched-count string
        // and 120 then 5 into the coin string.
        mReceivedCountTv.setText(getString(R.string.red_envelope_snatch_amount, info.count()));
        mAllBeanCountTv.setText(getString(R.string.red_envelope_coin_amount, info.coin_amount(), info.total_count()));
        List<RedEnvelopeSnatchList.SnatchUser> users = snatchList.snatch_list();
        // replaceData swaps the whole list, so a later call shows only the newest users.
        adapter.replaceData(users);
    }
}
