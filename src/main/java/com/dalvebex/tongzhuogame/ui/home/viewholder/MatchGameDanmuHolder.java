/*
 * Runs a three-lane scrolling strip of danmu rows inside a FrameLayout. addDanmu queues items,
 * newest first and at most five. showNextPending hands them to free lanes, and showDanmu builds or
 * reuses a row, styles its text by item type and slides it from the right edge until it is
 * off-screen left. Lane state lives in slotOccupied. A row's animator clears its lane once the row
 * has moved far enough in and pulls the next queued item into that lane, then pools the view when
 * the animation ends. stop and release cancel running animators, and clicks go through
 * onDanmuClicked to a profile, game or live room.
 */
package com.dalvebex.tongzhuogame.ui.home.viewholder;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.app.FragmentManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.common.base.BaseViewHolder2;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.model.game.MatchGameDanmuData;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.auth_verification.AuthDialogFragment;
import com.dalvebex.tongzhuogame.ui.game_detail.GameDetailActivity;
import com.dalvebex.tongzhuogame.ui.home.HomeConfig;
import com.dalvebex.tongzhuogame.ui.home.LiveRoomManager;
import com.dalvebex.tongzhuogame.ui.home.challenge.adapters.AnimatorEndListener;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.IMConversationMessagesActivity;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.LiveViewerActivity;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.VoiceChatFragment;
import com.dalvebex.tongzhuogame.ui.profile.ProfileActivity;
import com.dalvebex.tongzhuogame.utils.AccountRestrictions;
import com.dalvebex.tongzhuogame.utils.DatePeriodChecker;
import com.dalvebex.tongzhuogame.utils.DeepLinkRouter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

import timber.log.Timber;

public class MatchGameDanmuHolder extends BaseViewHolder2 {
   private FrameLayout container;
   private Context context;
   /**
    * Waiting items with the newest at index 0; addDanmu caps the list at five and lanes consume
    * from the front.
    */
   private List<MatchGameDanmuData> pendingDanmu;
   private DeepLinkRouter router;
   private FragmentManager fragmentManager;
   /**
    * Never changed from 0, so each new row is added first in the container's child order and draws
    * beneath rows already there.
    */
   private int insertIndex = 0;
   /**
    * 30dp in pixels, the lower bound of both the lane-1 start offset and the gap a row must clear
    * before its lane is freed.
    */
   private int baseOffset;
   private boolean stopped;
   /**
    * A CopyOnWriteArrayList, so stop and release iterate over a snapshot even if end listeners
    * remove entries during the loop.
    */
   private CopyOnWriteArrayList<ValueAnimator> activeAnimators = new CopyOnWriteArrayList<>();
   /**
    * Lane index 0 to 2 mapped to a busy flag; the constructor puts all three keys, so get never
    * unboxes a null for these lanes.
    */
   private Map<Integer, Boolean> slotOccupied = new HashMap<>();
   /**
    * Top margin of each lane (0, 43dp, 86dp); its size is the lane count showNextPending scans.
    */
   private List<Integer> slotMargins = new ArrayList<>();

   private Random random = new Random();

   /**
    * Stays -1 until the first lane-1 row draws a random extra start distance; showDanmu then sets
    * it to 0. Only that one row starts further right, and a row shown while it is still -1 starts
    * one pixel inside the screen edge.
    */
   private int laneOffset = -1;
   /**
    * Row views taken out of the container after their animation ended, reused before inflating new
    * ones.
    */
   private List<View> recycledViews = new ArrayList<>();

   private boolean isNewUserDanmu(MatchGameDanmuData data) {
      return "new_user".equals(data.type());
   }

   private boolean isMuyuDanmu(MatchGameDanmuData data) {
      return "muyu".equals(data.type());
   }

   private void showNextPending() {
      // Every free lane is filled from here in order. A running animator's update callback then
      // refills its own slot.
      for (int slot = 0; slot < slotMargins.size() && pendingDanmu.size() > 0; slot++) {
         // Example: with two queued items and all lanes free, lanes 0 and 1 take them and the loop
         // stops before lane 2.
         if (!slotOccupied.get(slot)) {
            showDanmu(pendingDanmu.remove(0), slot);
         }
      }
   }

   /**
    * The lanes start free, and the dp sizes are converted to pixels once here.
    */
   public MatchGameDanmuHolder(FrameLayout container, FragmentManager fragmentManager, DeepLinkRouter router) {
      super(container);
      this.container = container;
      this.context = container.getContext();
      this.pendingDanmu = new ArrayList<>();
      this.baseOffset = DisplayUtils.dp2px(30);
      this.fragmentManager = fragmentManager;
      this.router = router;
      slotOccupied.put(0, false);
      slotOccupied.put(1, false);
      slotOccupied.put(2, false);

      slotMargins.add(0);
      slotMargins.add(DisplayUtils.dp2px(43));
      slotMargins.add(DisplayUtils.dp2px(86));
   }

   /**
    * Only lets addDanmu accept items again; nothing is shown until the next addDanmu call.
    */
   public void resume() {
      stopped = false;
   }

   /**
    * New-user and muyu items open the sender's profile. Items with game info open a game unless
    * the HomeConfig and promotion-window checks block it. Any other item opens its live room,
    * unless a voice chat fragment is current.
    */
   private void onDanmuClicked(MatchGameDanmuData data, boolean isMatchGame) {
      if (isNewUserDanmu(data) || isMuyuDanmu(data)) {
         context.startActivity(ProfileActivity.getInstanse(context, data.user().uid(), null));
      } else {
         if (isMatchGame) {
            // A seat-up state shows the auth dialog instead of the game; the next branch blocks
            // with a toast and a tracking event.
            if (HomeConfig.isRoomSeatUp()) {
               AuthDialogFragment.newInstance("live")
                     .show(fragmentManager, "AuthDialogFragment");
            } else if (HomeConfig.isTipsShown() && DatePeriodChecker.isInPromotionWindow()) {
               ToastUtils.showToast(R.string.teenager_fobbiden_game);
               AppLike.getTrackManager().trackEvent("teenager_mode_intercept", StatisticJsonBuilder.referJson("game"));
            } else {
               // One fixed game id is routed by deep link; for others the item type picks the
               // single or fight mode of the game detail screen.
               if ("AmongSchoolMulti".equals(data.game_info().id())) {
                  router.routeUri((Activity) context, "dalvebex://games/AmongSchoolMulti/start");
               } else if ("single_game".equals(data.type())) {
                  Context ctx = context;
                  ctx.startActivity(GameDetailActivity.newIntent(ctx, "single", data.game_info().id()));
               } else {
                  Context ctx = context;
                  ctx.startActivity(GameDetailActivity.newIntent(ctx, "fight", data.game_info().id()));
               }
               AppLike.getTrackManager().trackEvent("match_game_danmu_click", StatisticJsonBuilder.referJson(data.user() != null));
            }
         } else if (VoiceChatFragment.current() != null) {
            ToastUtils.showToast(R.string.live_voice_room_tips);
         } else {
            // stepDown runs only when the item points at a room other than the one LiveRoomManager
            // reports.
            if (data.room_id() != LiveRoomManager.getInstance().getRoomId()) {
               LiveRoomManager.getInstance().stepDown();
            }

            Context ctx = context;
            ctx.startActivity(LiveViewerActivity.newInstance(ctx, data.room_id(), "dalvebex"));
            AppLike.getTrackManager().trackEvent("live_danmu_click", StatisticJsonBuilder.idJson(data.room_id()));
         }
      }
   }

   /**
    * While stopped, items are dropped. Otherwise the new item goes first and the oldest is dropped
    * past five, so eight quick calls with all lanes busy leave the last five.
    */
   public void addDanmu(MatchGameDanmuData data) {
      if (stopped) {
         return;
      }

      pendingDanmu.add(0, data);
      if (pendingDanmu.size() > 5) {
         pendingDanmu.remove(pendingDanmu.size() - 1);
      }
      Timber.d("size:" + pendingDanmu.size(), new Object[0]);
      showNextPending();
   }

   /**
    * Clears the container and cancels animators. The lane flags are reset only if at least one
    * animator was running, and the pending queue is kept.
    */
   public void stop() {
      stopped = true;

      if (container != null) {
         container.removeAllViews();
      }
      if (activeAnimators != null && activeAnimators.size() > 0) {

         for (ValueAnimator animator : activeAnimators) {
            animator.cancel();
            animator.removeAllUpdateListeners();
         }
         activeAnimators.clear();

         slotOccupied.put(0, false);
         slotOccupied.put(1, false);
         slotOccupied.put(2, false);
      }
   }

   /**
    * 200dp in pixels, the width of the random spread added to baseOffset for the lane-1 start and
    * the lane-free gap.
    */
   private int randomRange = DisplayUtils.dp2px(200);

   /**
    * Returns at once if the lane is busy; otherwise claims it before any view work, so a reentrant
    * call for the same lane stops here.
    */
   private void showDanmu(MatchGameDanmuData data, int slot) {

      if (slotOccupied.get(slot)) {
         return;
      } else {
         slotOccupied.put(slot, true);
      }
      // game_info being present is what marks a game item, both for styling and for the click
      // route.
      boolean isMatchGame = data.game_info() != null;
      View danmuView;
      if (recycledViews.size() > 0) {
         danmuView = recycledViews.remove(0);
         ((TextView) danmuView.findViewById(R.id.mGotoTv)).setVisibility(View.GONE);
      } else {
         danmuView = View.inflate(context, R.layout.ui_match_game_danmu, null);
      }
      // The row is 500dp wide, anchored right with a -500dp right margin, so it is laid out past
      // the right edge until the animator sets its X.
      FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(DisplayUtils.dp2px(500), DisplayUtils.dp2px(35));
      params.gravity = Gravity.RIGHT;

      if (slot == 1 && laneOffset == -1) {
         laneOffset = random.nextInt(randomRange) + baseOffset;
      }
      params.setMargins(0, slotMargins.get(slot), DisplayUtils.dp2px(-500), 0);

      container.addView(danmuView, insertIndex, params);

      View danmaView = danmuView.findViewById(R.id.mDanmaView);
      SimpleDraweeView avatar = danmuView.findViewById(R.id.mAvatar);
      TextView content = danmuView.findViewById(R.id.mContent);
      SimpleDraweeView tagImage = danmuView.findViewById(R.id.mTagImage);

      // Game and new-user items get a white bubble with dark text, muyu items an outlined bubble
      // with orange text, and the rest a pink bubble with an animated tag image.
      if (isMatchGame || isNewUserDanmu(data)) {

         danmaView.setBackgroundResource(R.drawable.bg_white_corner_18);
         content.setTextColor(Color.parseColor("#352F43"));
         tagImage.setVisibility(View.GONE);
      } else {
         if (isMuyuDanmu(data)) {
            danmaView.setBackgroundResource(R.drawable.shape_white_corner_ffb325_stroke);
            content.setTextColor(Color.parseColor("#FFB325"));
            tagImage.setVisibility(View.GONE);
         } else {
            danmaView.setBackgroundResource(R.drawable.shape_ff1a6e);
            tagImage.setVisibility(View.VISIBLE);
            Uri uri = new Uri.Builder().scheme("res").path(String.valueOf(R.drawable.damu_room_type)).build();
            tagImage.setController(Fresco.newDraweeControllerBuilder()
                  .setUri(uri) // 设置uri
                  .setAutoPlayAnimations(true)
                  .build());
            content.setTextColor(Color.WHITE);
         }
      }

      danmaView.setOnClickListener(v -> AccountRestrictions.runIfNotRestricted(context, fragmentManager, AppLike.selfInfo(),
            () -> onDanmuClicked(data, isMatchGame)));

      String avatarUrl;
      String contentStr = "";

      // Without a user, the game icon is used, so such items need non-null game_info.
      avatarUrl = data.user() != null ? data.user().avatar_url() : data.game_info().icon_url();
      avatar.setImageURI(ImageUtils.getCircleThumbUrl(avatarUrl, DisplayUtils.dp2px(28)));

      if (data.user() != null) {
         String authorName = data.user().username();
         // A ten-character name becomes its first seven characters plus three dots.
         if (authorName.length() > 7) {
            authorName = authorName.substring(0, 7) + "...";
         }

         if (isMatchGame) {
            contentStr = context.getString(R.string.match_game_danmu_invite, authorName, data.game_info().name());
         } else if ("new_user".equals(data.type())) {
            contentStr = context.getString(R.string.room_danmu_new_user, authorName);
            TextView gotoView = danmuView.findViewById(R.id.mGotoTv);
            gotoView.setVisibility(View.VISIBLE);
            gotoView.setOnClickListener(v -> {
               if (!AppLike.isMyself(data.user().uid())) {
                  context.startActivity(IMConversationMessagesActivity.getInstanse(context,
                        String.valueOf(data.user().uid()), data.user().username(),
                        data.user().avatar_url(),
                        7));
               }
            });
         } else {
            if ("muyu".equals(data.type())) {
               contentStr = authorName + data.data().content();
            } else {
               if (TextUtils.isEmpty(data.room_game_name())) {
                  contentStr = context.getString(R.string.room_danmu_match, authorName);
               } else {
                  contentStr = context.getString(R.string.room_danmu_game_match, authorName, data.room_game_name());
               }
            }
         }
      } else {
         if ("single_game".equals(data.type())) {
            contentStr = context.getString(R.string.room_danmu_single_game, data.game_info().name());
         } else {
            contentStr = context.getString(R.string.match_game_danmu_match, "", data.game_info().name());
         }
      }

      SpannableString spannableString = new SpannableString(contentStr);
      // Colors the last (game name length + 2) characters of the text; the spans below also use
      // fixed offsets that rely on how each string resource lays out its text.
      if (isMatchGame) {
         spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFF1A6E")),
               contentStr.length() - 2 - data.game_info().name().length(),
               contentStr.length(),
               Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

      } else {
         if (isNewUserDanmu(data)) {
            // Colors from index 2 up to three characters before the end.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#21D3AB")),
                  2,
                  contentStr.length() - 3,
                  Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
         } else {

            if (isMuyuDanmu(data)) {
               // Colors the name prefix, capped at seven to match the truncation above, so an
               // added ellipsis stays uncolored.
               spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF352F43")),
                     0,
                     data.user().username().length() <= 7 ? data.user().username().length() : 7,
                     Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            } else if (!isNewUserDanmu(data)) {
               // Colors the last five characters.
               spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFF2C5")),
                     contentStr.length() - 5, contentStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
         }
      }

      content.setText(spannableString);

      // Set when the update callback frees the lane early, so the end listener does not clear a
      // lane that a newer row has already claimed.
      final boolean[] freed = new boolean[1];
      // Ends at -500dp, the row's full width, so the row has left the screen when the animation
      // finishes.
      ValueAnimator animator = ValueAnimator.ofFloat(DisplayUtils.getScreenWidth() + laneOffset,
            DisplayUtils.dp2px(-500.0F));

      if (laneOffset > 0) {
         laneOffset = 0;
      }

      // Between 11 and just under 16 seconds, so rows in different lanes move at different speeds.
      animator.setDuration(11000 + random.nextInt(5000));
      animator.setInterpolator(new LinearInterpolator());
      // Gap this row must open past its bubble width before the lane is freed, drawn once per row.
      int offset = baseOffset + random.nextInt(randomRange);
      animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
         boolean done;

         @Override
         public void onAnimationUpdate(ValueAnimator animation) {

            if (danmuView == null) {
               slotOccupied.put(slot, false);
               return;
            }

            float value = (float) animation.getAnimatedValue();

            danmuView.setX(value);

            // done makes the release happen once per row. Example: screen 1080px, bubble 300px,
            // offset 150px: the lane frees once value drops below 1080 - 450 = 630.
            if (!done) {
               // Free the slot for the next danmu once this one has moved far enough in
               if (slotOccupied.get(slot) && danmaView.getMeasuredWidth() > 0
                     && DisplayUtils.getScreenWidth() - value > danmaView.getMeasuredWidth() + offset) {
                  done = true;
                  slotOccupied.put(slot, false);
                  freed[0] = true;
                  if (pendingDanmu.size() > 0) {
                     // The same lane takes the next queued item; showDanmu sees the flag just
                     // cleared and claims it again.
                     showDanmu(pendingDanmu.remove(0), slot);
                  }
               }
            }
         }
      });

      animator.addListener(new AnimatorEndListener() {
         @Override
         public void onAnimationEnd(Animator animation) {
            // Pools the view and drops this animator; the lane is cleared here only if it was not
            // freed early.
            container.removeView(danmuView);
            recycledViews.add(danmuView);
            animator.removeAllUpdateListeners();
            activeAnimators.remove(animator);
            if (!freed[0]) {
               slotOccupied.put(slot, false);
            }
         }
      });
      animator.start();
      // Tracked so stop and release can cancel it.
      activeAnimators.add(animator);
   }

   @Override
   public void release() {
      Timber.d("unbind", new Object[0]);
      if (activeAnimators != null && activeAnimators.size() > 0) {
         for (ValueAnimator animator : activeAnimators) {
            animator.cancel();
            animator.removeAllUpdateListeners();
         }
         activeAnimators.clear();
      }
      container = null;
      fragmentManager = null;
      super.release();
   }
}
