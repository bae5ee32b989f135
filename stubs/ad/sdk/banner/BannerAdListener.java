// Stand-in for the reader's ad SDK (ad.sdk.*, closed, not served): what a banner slot reports.
package ad.sdk.banner;

public interface BannerAdListener {

    /** type -1 nothing to show, 0 an ad shows. */
    void onBannerAdGet(int type, String data);
}
