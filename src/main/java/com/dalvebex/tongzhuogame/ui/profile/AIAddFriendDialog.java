/*
 * A fragment that shows an AI's card and lets the user buy that AI as a friend. The AI id comes
 * from the fragment arguments in onCreate. bindViews() starts a network load whose result fills
 * the views and arms the confirm button. A confirm tap shows progress on the host, buys the AI and
 * refreshes the cached friend list. On success it posts a TextHolder event and turns the button
 * into a shortcut to the AI conversation.
 */
package com.dalvebex.tongzhuogame.ui.profile;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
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
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.ai.AiApi;
import com.dalvebex.model.user_info.types.AiUserInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.base.BaseTZFragment;
import com.dalvebex.tongzhuogame.ui.ai_conversation.AIConversationMessagesActivity;
import com.dalvebex.tongzhuogame.ui.ai_conversation.ProgressView;
import com.dalvebex.tongzhuogame.ui.home.TextHolder;
import com.dalvebex.tongzhuogame.ui.ai_conversation.di.AiConversationComponent;
import com.dalvebex.tongzhuogame.utils.AiUserCache;
import com.dalvebex.tongzhuogame.utils.FixedSizePostprocessor;
import com.dalvebex.tongzhuogame.utils.VipViewUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class AIAddFriendDialog extends BaseTZFragment {
  @BindView(R.id.mUserNameTV)
  TextView mUserNameTV;
  @BindView(R.id.mAvatar)
  SimpleDraweeView mAvatar;
  @BindView(R.id.mLevelIv)
  SimpleDraweeView mLevelIv;
  @BindView(R.id.mContent)
  TextView mContent;
  @BindView(R.id.mVipIv)
  ImageView mVipIv;
  @BindView(R.id.mRightButton)
  TextView mSureBtn;
  /**
   * Set in onCreate from the "aiId" argument that newInstance stores.
   */
  private String aiId;
  /**
   * Null until loadAiUserInfo succeeds; the confirm button has no listener set here before then.
   */
  private AiUserInfo aiUserInfo;
  /**
   * The attached Context cast in onAttach; the host must implement ProgressView or the cast throws
   * ClassCastException.
   */
  private ProgressView progressHost;

  @Inject
  AiApi aiApi;
  @Inject
  EventBus eventBus;

  /**
   * The parameter shadows the aiId field; the caller passes aiUserInfo.ai_id(). On success the
   * friend cache is refreshed before the subscriber runs. The subscriber stops the progress with
   * the result flag and rewires the confirm button. On error it stops the progress with false.
   */
  private void buyAi(String aiId) {
    addSubscription(aiApi.buyAi(aiId)
        .doOnNext(result -> {
          if (result.isSuccess()) {
            AiUserCache.setFriends(aiApi.getMyAiFriends().toBlocking().first());
          }
        })
        .compose(RxUtils.rxSchedulerHelper())
        .subscribe(result -> {
          // progressHost is null-checked here, since the fragment may be detached by the time the
          // result arrives.
          if (progressHost != null) {
            progressHost.stopProgress(result.isSuccess());
          }
          // Replaces the buy listener, so further taps navigate instead of buying again.
          if (result.isSuccess()) {
            eventBus.post(new TextHolder(aiId));
            mSureBtn.setText(R.string.switch_voice_room);
            mSureBtn.setOnClickListener(view -> {
              // The current activity is finished before the conversation activity is started; both
              // use this fragment's activity and context.
              getActivity().finish();
              startActivity(AIConversationMessagesActivity.getInstanse(getContext(), aiUserInfo.uid(), aiUserInfo
                  .name(), aiUserInfo.avatar_url(), aiUserInfo.ai_id(), aiUserInfo.background_url()));
            });
          }
        }, error -> {
          RxUtils.IgnoreErrorProcessor.call(error);
          if (progressHost != null) {
            progressHost.stopProgress(false);
          }
        }));
  }

  /**
   * Tapping the outer container closes the whole host activity, not just this fragment.
   */
  @OnClick(R.id.mContainer)
  public void touchOutSide() {
    getActivity().finish();
  }

  /**
   * The "aiId" key must match the one read in onCreate.
   */
  public static AIAddFriendDialog newInstance(String aiId) {
    AIAddFriendDialog d = new AIAddFriendDialog();
    Bundle bundle = new Bundle();
    bundle.putString("aiId", aiId);
    d.setArguments(bundle);
    return d;
  }

  /**
   * Errors go to NetErrorProcessor, and the views are then left unbound.
   */
  private void loadAiUserInfo() {
    addSubscription(aiApi.getAiUserInfo(aiId)
        .compose(RxUtils.rxSchedulerHelper())
        .subscribe(aiUserInfo -> {
          this.aiUserInfo = aiUserInfo;
          bindAiUserInfo();
        }, RxUtils.NetErrorProcessor));
  }

  private void bindAiUserInfo() {
    mUserNameTV.setText(aiUserInfo.name());
    // The radii run top-left, top-right, bottom-right, bottom-left, so only the top two corners
    // are rounded at 10dp.
    mAvatar.getHierarchy().setRoundingParams(RoundingParams.fromCornersRadii(DisplayUtils.dpToPx(10), DisplayUtils.dpToPx(10), 0, 0));
    mLevelIv.setImageURI(aiUserInfo.level_icon());
    // Shows the coin amount, a slash, the day count and a fixed suffix, for example 30 coins and 7
    // days give "30/7" plus the suffix.
    mContent.setText(aiUserInfo.coin_amount() + "/" + aiUserInfo.days() + "天");
    // A level of 0 or less leaves mVipIv as the layout set it.
    if (aiUserInfo.vip_level() > 0) {
      mVipIv.setImageResource(VipViewUtils.getVipIcon(aiUserInfo.vip_level()));
    }
    // The postprocessor sizes the background image to 285 by 310 dp before it is drawn into
    // mAvatar.
    ImageRequest imageRequest =
      ImageRequestBuilder.newBuilderWithSource(Uri.parse(aiUserInfo.background_url()))
        .setPostprocessor(new FixedSizePostprocessor(DisplayUtils.dpToPx(285), DisplayUtils.dpToPx(310)))
        .build();
    PipelineDraweeController controller =
      (PipelineDraweeController) Fresco.newDraweeControllerBuilder().setImageRequest(imageRequest)
        .setOldController(mAvatar.getController())
        .build();
    mAvatar.setController(controller);
    // Buys the id from the loaded info, not the argument id.
    mSureBtn.setOnClickListener(view -> {
      progressHost.showProgress();
      buyAi(aiUserInfo.ai_id());
    });
  }

  @Override
  protected int getLayoutId() {
    return R.layout.dialog_ai_friend_add;
  }

  @Override
  protected void bindViews(View view) {
    super.bindViews(view);
    // The load starts only after the base class binds the views, so the callback can write into
    // them.
    loadAiUserInfo();
  }

  @NonNull
  @Override
  protected EventBus getEventBus() {
    return eventBus;
  }

  @Override
  protected void initView() {
    // Fills aiApi and eventBus; they must be injected before bindViews triggers loadAiUserInfo.
    getComponent(AiConversationComponent.class).injectAiAddFriendDialog(this);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    progressHost = (ProgressView) context;
  }

  @OnClick(R.id.mAvatarContainer)
  public void onAvatarClick() {
    // The id from the arguments, so a tap before loading finishes opens the same profile.
    startActivity(AIProfileActivity.getInstanse(getContext(), aiId));
    // Finishing runs after startActivity, and overridePendingTransition(0, 0) turns off the
    // transition animation.
    getActivity().finish();
    getActivity().overridePendingTransition(0, 0);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    aiId = getArguments().getString("aiId");
  }
}
