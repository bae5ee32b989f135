/*
 * Shows a centered dialog card for an AI user whose uid newInstance stores in the arguments;
 * populateViews looks that uid up in AiUserCache and dismisses at once when the cache has no
 * entry. Otherwise it fills the name, age, constellation, gender icon, signature, level icon and a
 * background image with rounded top corners, and wires taps on the avatar and name to
 * openAiProfile. A mention button is shown only for AI users that allow room mentions and are
 * friends. Its click reports the uid and name to the listener given to setMentionListener, which
 * releaseListener clears.
 */
package com.dalvebex.tongzhuogame.utils.widget;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.dalvebex.common.base.BaseDialogFragment;
import com.dalvebex.common.utils.datetime.DateUtils;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.model.user_info.types.AiUserInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.live.di.LiveViewerComponent;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.LiveViewerActivity;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.VoiceChatFragment;
import com.dalvebex.tongzhuogame.ui.live.screen_live.ScreenLiveActivity;
import com.dalvebex.tongzhuogame.ui.party_game.PartyGameActivity;
import com.dalvebex.tongzhuogame.ui.party_game.di.PartyGameComponent;
import com.dalvebex.tongzhuogame.ui.profile.AIProfileActivity;
import com.dalvebex.tongzhuogame.utils.AiUserCache;
import com.dalvebex.tongzhuogame.utils.FixedSizePostprocessor;
import com.dalvebex.tongzhuogame.utils.IconResources;

public class VoiceAiInfoCardFragment extends BaseDialogFragment {
    @BindView(R.id.mAvatar)
    SimpleDraweeView mAvatar;
    @BindView(R.id.mLevelIv)
    SimpleDraweeView mLevelIv;

    @BindView(R.id.mGenderIv)
    ImageView mGenderIv;
    /**
     * Constellation icon, an ImageView despite the Tv suffix; the constellation text goes to
     * mConstellationTV, whose name differs only in letter case.
     */
    @BindView(R.id.mConstellationTv)
    ImageView mConstellationTv;

    @BindView(R.id.mUserName)
    TextView mUserName;
    @BindView(R.id.mAgeTV)
    TextView mAgeTV;
    @BindView(R.id.mConstellationTV)
    TextView mConstellationTV;

    @BindView(R.id.mDescTv)
    TextView mDescTv;

    @BindView(R.id.mMention)
    TextView mMention;
    /**
     * Set in populateViews from the cache; openAiProfile and the mention click read it later, so
     * both rely on populateViews having found an entry.
     */
    private AiUserInfo aiUserInfo;
    private UserInfoCarFragment.UserCardListener mentionListener;

    private void openAiProfile() {
        // While getSeatInfo returns a value, the card stays open and no profile is started.
        if (VoiceChatFragment.getSeatInfo() != null) {
            return;
        }

        // The profile is opened by ai_id, while the cache lookup and the mention use uid.
        startActivity(AIProfileActivity.getInstanse(getContext(), aiUserInfo.ai_id()));
    }

    public static VoiceAiInfoCardFragment newInstance(long uid) {
        VoiceAiInfoCardFragment frag = new VoiceAiInfoCardFragment();
        Bundle args = new Bundle();
        args.putLong("uid", uid);
        frag.setArguments(args);
        return frag;
    }

    @Override
    protected void populateViews(View view) {
        // Arguments are expected from newInstance; a fragment built without them has no uid to
        // read.
        aiUserInfo = AiUserCache.getUserByUid(getArguments().getLong("uid"));
        if (aiUserInfo == null) {
            // The state-loss variant dismisses even after the host has saved its state, where
            // plain dismiss would throw; the return keeps the views from being filled.
            dismissAllowingStateLoss();
            return;
        }
        mUserName.setText(aiUserInfo.name());

        // Age 0 is shown as the unknown-age string rather than as "0".
        if (aiUserInfo.age() == 0) {
            mAgeTV.setText(R.string.unknow_age);
        } else {
            mAgeTV.setText(String.valueOf(aiUserInfo.age()));
        }

        // Only a constellation name exactly 3 characters long counts as known and gets both text
        // and grey icon; any other length shows the unknown string and leaves the icon as the
        // layout sets it.
        if (aiUserInfo.constellation().length() == 3) {
            mConstellationTV.setText(aiUserInfo.constellation());
            mConstellationTv.setImageResource(IconResources.getDrawableId(getContext(), DateUtils.getConstellationIconGreyByName(aiUserInfo.constellation())));
        } else {
            mConstellationTV.setText(R.string.unknown_xingzuo);
        }
        // Gender 1 picks the male icon; every other value, 0 included, shows the female icon.
        int genderResId = aiUserInfo.gender() == 1 ? R.drawable.ic_profile_male : R.drawable.ic_profile_female;
        mGenderIv.setImageResource(genderResId);
        mDescTv.setText(aiUserInfo.signature());

        // The button is only ever made visible here, so when this check fails its visibility is
        // whatever the layout sets.
        if (aiUserInfo.can_room_at() && AiUserCache.isFriend(aiUserInfo.uid())) {
            mMention.setVisibility(View.VISIBLE);
            mMention.setOnClickListener(v -> {
                if (mentionListener != null) {
                    mentionListener.onAtUser(aiUserInfo.uid(), aiUserInfo.name());
                }
                dismissAllowingStateLoss();
            });
        }

        // Arguments run top-left, top-right, bottom-right, bottom-left, so the top corners get a
        // 12 dp radius and the bottom corners stay square.
        RoundingParams roundingParams = RoundingParams.fromCornersRadii(
                DisplayUtils.dpToPx(12),
                DisplayUtils.dpToPx(12),
                0, 0);
        mAvatar.getHierarchy().setRoundingParams(roundingParams);
        // The avatar view shows background_url, passed through a FixedSizePostprocessor built with
        // 345 by 391 dp converted to pixels.
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(aiUserInfo.background_url()))
                .setPostprocessor(new FixedSizePostprocessor(DisplayUtils.dpToPx(345), DisplayUtils.dpToPx(391))).build();

        final PipelineDraweeController controller = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setOldController(mAvatar.getController())
                .build();

        mAvatar.setController(controller);

        mLevelIv.setImageURI(aiUserInfo.level_icon());

        mAvatar.setOnClickListener(v -> openAiProfile());
        mUserName.setOnClickListener(v -> openAiProfile());
    }

    @Override
    protected int getDialogWidth() {
        return DisplayUtils.dpToPx(417);
    }

    @Override
    protected int getDialogHeight() {
        return DisplayUtils.dpToPx(276);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_voice_ai_info_card;
    }

    @Override
    protected void injectComponent() {
        FragmentActivity activity = getActivity();
        // Both live activities share LiveViewerComponent, PartyGameActivity uses its own
        // component, and any other host gets no injection.
        if (activity instanceof LiveViewerActivity || activity instanceof ScreenLiveActivity) {
            getComponent(LiveViewerComponent.class).inject(this);
        } else if (activity instanceof PartyGameActivity) {
            getComponent(PartyGameComponent.class).inject(this);
        }
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    @OnClick(R.id.mCloseIv)
    public void onCloseClick() {
        dismissAllowingStateLoss();
    }

    @Override
    protected void releaseListener() {
        mentionListener = null;
    }

    public void setMentionListener(UserInfoCarFragment.UserCardListener mLister) {
        mentionListener = mLister;
    }


}
