// Stand-in for the reader's ad SDK (ad.sdk.*, closed, not served): the shelf banner of an ad
// network. No network is reachable here: no ad may show, and a request reports -1 (nothing).
package ad.sdk.banner;

import android.content.Context;
import android.view.ViewGroup;

public class BannerAdHelper {

    public static final String GDP_AD_ID = "gdp";
    public static final String BD_AD_ID = "bd";
    public static final String HT_AD_ID = "ht";
    public static final String WM_AD_ID = "wm";

    private BannerAdListener listener;

    public BannerAdHelper(Context context, ViewGroup container) {
    }

    public void setListener(BannerAdListener listener) {
        this.listener = listener;
    }

    public boolean canShowAd() {
        return false;
    }

    public void showBannerAd(boolean show, int type, String adId) {
        if (listener != null) {
            listener.onBannerAdGet(-1, null);
        }
    }
}
