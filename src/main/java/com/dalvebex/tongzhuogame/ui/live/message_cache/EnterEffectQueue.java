/*
 * Plays enter effects one at a time in the container. A message that arrives while the queue is
 * idle gets a new EnterAnimView at once, tagged with its enter effect. Messages that arrive during
 * playback wait in arrival order. Messages without an enter effect are ignored.
 */
package com.dalvebex.tongzhuogame.ui.live.message_cache;

import android.widget.LinearLayout;

import com.dalvebex.tongzhuogame.utils.widget.live.EnterAnimView;
import com.dalvebex.tongzhuogame.ws.messages.OnlineData;
import com.dalvebex.tongzhuogame.ws.messages.WsMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EnterEffectQueue {

    private LinearLayout container;
    private List<WsMessage<OnlineData>> pendingEffects;
    /**
     * True only when no animation view is attached. It is cleared before a view is shown and set
     * again in that view's completion callback.
     */
    private boolean idle = true;

    public EnterEffectQueue(LinearLayout container) {
        this.container = container;
        pendingEffects = Collections.synchronizedList(new ArrayList<>());
    }

    public void enqueue(WsMessage<OnlineData> onlineMessage) {

        if (onlineMessage == null || onlineMessage.getData().enter_effect() == null) {
            return;
        }
        if (idle) {
            idle = false;
            EnterAnimView enterAnimView = createView();
            enterAnimView.setTag(onlineMessage.getData().enter_effect());
            container.addView(enterAnimView);
            // The completion callback sets idle back to true before it calls enqueue again. That
            // lets the next waiting message start a view instead of being put back in the queue.
            enterAnimView.show(() -> {
                container.removeView(enterAnimView);
                idle = true;
                if (pendingEffects.size() > 0) {
                    enqueue(pendingEffects.remove(0));
                }
            });
        } else {
            pendingEffects.add(onlineMessage);
        }
    }

    private EnterAnimView createView() {
        return new EnterAnimView(container.getContext());
    }
}
