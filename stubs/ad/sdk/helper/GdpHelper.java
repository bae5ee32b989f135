// Stand-in for the reader's ad SDK (ad.sdk.*, closed, not served): the exit interstitial. No ad
// network is reachable here, so nothing shows.
package ad.sdk.helper;

import android.app.Activity;

public class GdpHelper {

    public static final int DEFAULT_MODE = 0;

    public GdpHelper(Activity activity) {
    }

    public void show(Activity activity, int mode) {
    }
}
