/*
 * Shows a user's personal image in a chat row by loading a web page into an X5WebView held in a
 * frame container. Callers set the image key and variant, then call refreshImage, which builds the
 * view on demand and loads now or, if the fragment is not resumed, marks the load pending for
 * resumeWebView. The page calls personalImageClick through the "TzAndroid" JavaScript bridge to
 * open a profile, and destroyWebView tears the view down so the next refreshImage builds a new
 * one.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages;

import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.base.BaseViewHolder2;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.App;
import com.dalvebex.tongzhuogame.ui.personal_image.utils.PersonalImageUrls;
import com.dalvebex.tongzhuogame.ui.profile.ProfileActivity;
import com.dalvebex.tongzhuogame.ui.tencent_x5.X5WebView;

public class PersonalityImageHolder extends BaseViewHolder2 {

    @BindView(R.id.mPersonalImageContainer)
    FrameLayout mPersonalImageContainer;
    private final View rootView;
    /**
     * Profile id opened when the page reports a click on the other user.
     */
    private final long uid;

    private String imageKey;

    private String imageVariant;
    private BaseFragment fragment;

    X5WebView webView;
    /**
     * Set when refreshImage runs while the fragment is not resumed; resumeWebView consumes and
     * clears it.
     */
    private boolean pendingLoad;

    protected PersonalityImageHolder(View itemView, long uid, BaseFragment fragment) {
        super(itemView);
        rootView = itemView;
        this.uid = uid;
        this.fragment = fragment;
    }

    private void initWebView() {
        // The view is built on the application context and added to the container with -1 for both
        // sizes, the MATCH_PARENT value; colour 0 gives a transparent background.
        webView = new X5WebView(rootView.getContext().getApplicationContext());
        webView.setBackgroundColor(0);
        webView.addJavascriptInterface(this, "TzAndroid");

        mPersonalImageContainer.addView(webView, -1, -1);
    }

    public void loadImage(String imageKey) {
        // Does nothing until refreshImage has created the web view.
        if (webView != null) {
            String url = PersonalImageUrls.imageUrl(imageKey, null);
            webView.loadUrl(url);
        }
    }

    public void loadImageWithStyle(String imageKey, String style) {
        if (webView != null) {
            String url = PersonalImageUrls.imageUrl(imageKey, style);
            webView.loadUrl(url);
        }
    }


    public void loadStandImage(String imageKey) {
        if (webView != null) {
            String url = PersonalImageUrls.poseImageUrl(imageKey, "stand");
            webView.loadUrl(url);
        }
    }

    public void refreshImage() {
        if (mPersonalImageContainer.getChildCount() == 0 || webView == null) {
            initWebView();
        }

        if (!fragment.isResumed()) {
            pendingLoad = true;
        } else {
            String url = PersonalImageUrls.personalImageUrl(imageKey, imageVariant);
            webView.loadUrl(url);
        }
    }

    public void setImageKey(String imageKey) {
        this.imageKey = imageKey;
    }

    public void setImageVariant(String imageVariant) {
        this.imageVariant = imageVariant;
    }

    public void pauseWebView() {
        if (webView != null) {
            webView.onPause();
        }
    }

    public void resumeWebView() {
        if (webView != null) {
            webView.onResume();

            if (pendingLoad) {
                // A pending load is dropped if the key or variant is still empty, but the flag is
                // cleared either way, so a later resume does not retry it.
                if (!TextUtils.isEmpty(imageKey) && !TextUtils.isEmpty(imageVariant)) {
                    String url = PersonalImageUrls.personalImageUrl(imageKey, imageVariant);
                    webView.loadUrl(url);
                }

                pendingLoad = false;
            }
        }
    }

    public void destroyWebView() {
        if (mPersonalImageContainer != null && webView != null) {
            webView.removeJavascriptInterface("TzAndroid");
            webView.removeAllViews();
            webView.destroy();
            mPersonalImageContainer.removeView(webView);
            webView = null;
        }

        pendingLoad = false;
    }

    @JavascriptInterface
    public void personalImageClick(int type) {
        // Type 1 opens the signed-in user's own profile; any other value opens the profile for
        // uid.
        if (type == 1) {
            openProfile(App.selfUid());
        } else {
            openProfile(uid);
        }
    }

    private void openProfile(long uid) {
        rootView.getContext().startActivity(ProfileActivity.getInstanse(rootView.getContext(), uid, null));
    }
}
