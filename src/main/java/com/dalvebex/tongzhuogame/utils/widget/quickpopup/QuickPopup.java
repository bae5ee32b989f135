/*
 * Wraps a ContainerPopup holding one content view and shows it at the bottom centre of the
 * parent's window. The builder keeps the context and the view; build creates the popup, and showAt
 * builds and shows it in one step.
 */
package com.dalvebex.tongzhuogame.utils.widget.quickpopup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

public class QuickPopup {
    private ContainerPopup popup;

    /**
     * anchor must be set to a view with no parent yet, because the view is added here as a child
     * of the popup's container.
     */
    protected QuickPopup(QuickPopupBuilder builder) {
        popup = new ContainerPopup(builder.context);
        popup.addContent(builder.anchorView);
    }

    public void show(View parent) {
        // With zero offsets, the popup sits flush with the bottom edge, centred horizontally.
        popup.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    public void dismiss() {
        popup.dismiss();
    }

    public static class QuickPopupBuilder {
        final protected Context context;
        protected View anchorView;

        public QuickPopupBuilder(Context context) {
            this.context = context;
        }

        public QuickPopupBuilder anchor(View anchor) {
            this.anchorView = anchor;
            return this;
        }

        public QuickPopup showAt(View parent) {
            QuickPopup newPop = build();
            newPop.show(parent);
            return newPop;
        }


        public QuickPopup build() {
            return new QuickPopup(this);
        }
    }
}
