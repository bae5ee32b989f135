// Stand-in for the reader's ad SDK (ad.banner.core.*, closed, not served): what the reading
// screen's banner reports.
package ad.banner.core;

public interface BannerAdListener {

    /** height -1 the banner hides, 0 it shows. */
    void onBannerStateChanged(int height, String platform);
}
