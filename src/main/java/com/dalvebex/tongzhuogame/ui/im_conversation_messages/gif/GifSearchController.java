/*
 * Searches GIFs as the user types into an input field and shows the hits in a GifPopupWindow above
 * an anchor. Each qualifying text change raises requestSeq and starts a request tagged with that
 * value. A response is shown only if its tag still matches, so an older reply that arrives late is
 * dropped. The popup is created on the first results and discarded when dismissed. Requests are
 * registered through addSubscription from BaseViewHolder2.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.gif;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.dalvebex.common.base.BaseViewHolder2;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.prefs.FileNameHasher;
import com.dalvebex.common.views.SimpleTextWatcher;
import com.dalvebex.model.common.CommonApi;
import com.dalvebex.model.common.WeshineInfo;

import java.util.List;

import timber.log.Timber;

public class GifSearchController extends BaseViewHolder2 {

    /**
     * The page size passed for searches started by the text watcher.
     */
    private static final int PAGE_SIZE = 30;

    // Weshine app id (placeholder)
    private static final long WESHINE_APP_ID = 0L;

    private GifPopupWindow popup;
    private Context context;

    private View anchor;

    private CommonApi api;

    private int requestSeq;
    private GifPopupWindow.OnGifSelectedListener gifListener;
    /**
     * Checked on each text change, so setTextWatchEnabled can pause searching. The watcher is
     * attached only if enabled was true at construction.
     */
    private boolean enabled = false;

    public GifSearchController(View contentView, View anchor, EditText etInput, GifPopupWindow.OnGifSelectedListener gifListener, CommonApi api, boolean enabled) {
        super(contentView);
        this.context = contentView.getContext();
        this.anchor = anchor;
        this.gifListener = gifListener;
        this.api = api;
        this.enabled = enabled;

        if (enabled) {
            etInput.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (!GifSearchController.this.enabled) return;
                    // Trimmed input of 1 to 5 characters starts a search, and 6 or more closes the
                    // popup. Empty or whitespace-only input closes it and resets the counter.
                    // Typing "cat" runs a search, while "catfish" does not.
                    if (!TextUtils.isEmpty(s.toString().trim())) {
                        if (s.toString().trim().length() < 6) {
                            requestSeq++;
                            searchGifs(s.toString(), 1, PAGE_SIZE, requestSeq);
                        } else {
                            dismissPopup();
                        }
                    } else {
                        dismissPopup();
                        requestSeq = 0;
                    }
                }
            });
        }
    }

    public void dismissPopup() {
        // An IllegalArgumentException from dismiss is ignored. The finally block drops the popup
        // either way, so the next results build a new one.
        try {
            if (popup != null && popup.isShowing()) {
                popup.dismiss();
            }
        } catch (IllegalArgumentException e) {
            // ignore
        } finally {
            popup = null;
        }
    }

    /**
     * Sets the counter back to 0, the same as clearing the input does.
     */
    public void resetSeq() {
        requestSeq = 0;
    }

    /**
     * Builds the request signature by hashing the decimal string of the timestamp with
     * FileNameHasher.md5 and upper-casing the result. The same timestamp is sent alongside it.
     */
    private String sign(long ts) {
        return FileNameHasher.md5(ts + "").toUpperCase();
    }

    /**
     * Any request already in flight no longer matches after this, so its results will not be
     * shown.
     */
    public void bumpSeq() {
        requestSeq++;
    }

    /**
     * Results arrive through RxUtils.rxSchedulerHelper. A non-empty list goes to showResults,
     * while an empty list or an error closes the popup.
     */
    public void searchGifs(String keyword, int page, int pageSize, int seq) {
        Timber.d("search gif keyword:" + keyword);
        long now = System.currentTimeMillis();
        addSubscription(
                api.searchGifsWithKey(WESHINE_APP_ID, now, sign(now), keyword, pageSize)
                        .map(weshineData -> weshineData.data())
                        .compose(RxUtils.rxSchedulerHelper())
                        .subscribe(weshineInfos -> {
                            Timber.d("search gif result:" + weshineInfos.size());
                            if (weshineInfos.size() > 0) {
                                showResults(seq, weshineInfos);
                            } else {
                                dismissPopup();
                            }
                        }, throwable -> {
                            dismissPopup();
                        })
        );
    }

    private void showResults(int seq, List<WeshineInfo> infos) {
        // The popup is created even for an out-of-date response, but it is filled only when seq
        // equals requestSeq. For example, typing "a" and then "ab" issues seq 1 and then 2, and a
        // late reply for seq 1 is ignored.
        if (popup == null) {
            popup = new GifPopupWindow(context);
            popup.setAnchor(anchor);
            popup.setOnGifSelectedListener(gifListener);
        }
        // only the latest request's results are shown
        if (seq == requestSeq) {
            popup.showGifs(infos);
        }
    }

    @Override
    public void release() {
        super.release();
        // Drops the popup reference after the base release has run.
        popup = null;
    }

    /**
     * Turns the watcher's searching on or off without removing the watcher.
     */
    public void setTextWatchEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
