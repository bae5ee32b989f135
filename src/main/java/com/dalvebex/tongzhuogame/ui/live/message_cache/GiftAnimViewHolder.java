/*
 * Shows gift messages as combo animations in a bound container. Incoming gifts first go to a
 * GiftComboCache. A gift the cache does not accept is merged into a combo already on screen. After
 * each message, playNextGift moves cached groups into the GiftComboContainer while it reports
 * room. Each view it adds calls playNextGift again when finished, so the cache drains one view at
 * a time.
 */
package com.dalvebex.tongzhuogame.ui.live.message_cache;

import android.view.View;
import android.widget.LinearLayout;

import java.util.List;

import butterknife.BindView;

import com.dalvebex.common.base.BaseViewHolder2;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ws.messages.GiftData;
import com.dalvebex.tongzhuogame.ws.messages.WsMessage;

import rx.functions.Action1;

public class GiftAnimViewHolder extends BaseViewHolder2 {

  @BindView(R.id.mGiftAniContainer)
  LinearLayout mGiftAniContainer;

  private GiftComboContainer giftAnimator;
  private GiftComboCache giftCache;

  public GiftAnimViewHolder(View view) {
    super(view);
    giftAnimator = new GiftComboContainer(mGiftAniContainer);
    giftCache = new GiftComboCache();
  }

  // Shows the next cached gift while there is room; each finished view pulls the next one.
  private void playNextGift(Action1<GiftData> onFinish) {
    // With no room the group stays in the cache; the next finished view or the next message
    // retries.
    if (!giftAnimator.hasRoom()) {
      return;
    }
    List<WsMessage<GiftData>> giftData = giftCache.removeFirstGroup();
    // The last argument re-enters playNextGift with the same onFinish, so every gift view in the
    // chain reports to the caller's callback.
    giftAnimator.addGiftView(giftData, onFinish, () -> playNextGift(onFinish));
  }

  public void setAnimationEnabled(boolean enabled) {
    giftAnimator.setAnimEnabled(enabled);
  }

  public void onGiftMessage(WsMessage<GiftData> wsMessage, Action1<GiftData> onFinish) {
    // When addGift returns false the message is not queued; mergeCombo applies it to the on-screen
    // combo, and a slot is still checked afterwards.
    if (!giftCache.addGift(wsMessage)) {
      giftAnimator.mergeCombo(wsMessage);
    }
    playNextGift(onFinish);
  }

  public void setContainerVisibility(int i) {
    mGiftAniContainer.setVisibility(i);
  }

  /**
   * Passes maxCount straight to the container, which sets how many gift views hasRoom allows.
   */
  public void setAnimationMode(int maxCount) {
    giftAnimator.setMaxCount(maxCount);
  }
}
