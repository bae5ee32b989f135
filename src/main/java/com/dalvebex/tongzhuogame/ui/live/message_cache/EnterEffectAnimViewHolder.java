/*
 * Turns enter messages into animations inside a view holder: it holds the bound container layout
 * and an EnterEffectQueue built on it, and hands each incoming message to that queue.
 */
package com.dalvebex.tongzhuogame.ui.live.message_cache;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.dalvebex.common.base.BaseViewHolder2;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ws.messages.OnlineData;
import com.dalvebex.tongzhuogame.ws.messages.WsMessage;

public class EnterEffectAnimViewHolder extends BaseViewHolder2 {

  @BindView(R.id.mEnterAnimContainer)
  LinearLayout mEnterAnimContainer;

  private EnterEffectQueue enterAnimator;

  public EnterEffectAnimViewHolder(View view) {
    super(view);
    // The queue gets whatever mEnterAnimContainer holds once the superclass constructor has
    // returned.
    enterAnimator = new EnterEffectQueue(mEnterAnimContainer);
  }

  public void onEnterMessage(WsMessage<OnlineData> wsMessage) {
    enterAnimator.enqueue(wsMessage);
  }
}
