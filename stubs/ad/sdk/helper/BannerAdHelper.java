// Stand-in for the reader's ad SDK (ad.sdk.*, closed, not served): the shelf's bottom banner slot.
// No ad network is reachable here, so the slot stays empty.
package ad.sdk.helper;

import android.app.Activity;
import android.view.ViewGroup;

public class BannerAdHelper {

    private final ViewGroup container;

    public BannerAdHelper(Activity activity, ViewGroup container) {
        this.container = container;
    }

    /** Whether an ad shows in the slot. */
    public boolean isShowing() {
        return container.getChildCount() > 0;
    }
}
