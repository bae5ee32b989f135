// Stand-in for the reader's ad SDK (ad.sdk.*, closed, not served): a screen that hosts ad slots.
package ad.sdk.helper;

public interface PageHost {

    int getPageType();

    void cacheFile(int type, String url);
}
