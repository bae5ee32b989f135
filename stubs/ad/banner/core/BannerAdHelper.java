// Stand-in for the reader's ad SDK (ad.banner.core.*, closed, not served): the reading screen's
// banner. No ad network is reachable here: no ad may show, and a load reports the banner hidden.
package ad.banner.core;

import android.app.Activity;
import android.view.ViewGroup;

public class BannerAdHelper {

    public static final String TYPE_GDP = "gdp";
    public static final String TYPE_BAIDU = "bd";
    public static final String TYPE_WM = "wm";

    private BannerAdListener listener;

    public BannerAdHelper(Activity activity, ViewGroup container) {
    }

    public void setListener(BannerAdListener listener) {
        this.listener = listener;
    }

    public boolean canShow() {
        return false;
    }

    public void load(boolean show, int platform, String type) {
        if (listener != null) {
            listener.onBannerStateChanged(-1, type);
        }
    }

    public void destroy() {
        listener = null;
    }
}
