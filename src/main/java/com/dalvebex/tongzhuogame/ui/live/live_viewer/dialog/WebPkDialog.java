/*
 * Hosts a web page for the live PK feature inside a fixed-size dialog. It is created through
 * newInstance with a RoomInfo. When the views are ready, it builds a URL from the user's profile
 * and the room owner, loads it into an X5WebView, and registers itself as the script object "TZ".
 * The page calls back through the three script methods: one closes the dialog, one follows links,
 * and one reports a sent gift to the optional listener. releaseResources removes the script object
 * and destroys the web view.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.tencent.smtt.export.external.extension.interfaces.IX5WebViewExtension;
import com.dalvebex.common.base.BaseDialogFragment;
import com.dalvebex.common.utils.AppVersionUtils;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.model.game_live.RoomInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.live.di.LiveViewerComponent;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.LiveViewerActivity;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.VoiceChatFragment;
import com.dalvebex.tongzhuogame.ui.tencent_x5.X5WebView;
import com.dalvebex.tongzhuogame.utils.DeepLinkRouter;
import com.dalvebex.tongzhuogame.utils.UrlBuilder;
import com.dalvebex.tongzhuogame.utils.ViewAnimations;
import com.dalvebex.tongzhuogame.utils.widget.WebUrls;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class WebPkDialog extends BaseDialogFragment {

  @BindView(R.id.webViewContainer)
  FrameLayout webViewContainer;
  /**
   * Covers the page until loading finishes, then fades out.
   */
  @BindView(R.id.mMaskView)
  View mMaskView;

  @Inject
  DeepLinkRouter router;

  /**
   * Created in code by initWebView, not bound from the layout, and set to null again by
   * releaseResources.
   */
  X5WebView webView;
  private WebPkListener listener;
  /**
   * Set only through newInstance. It is not stored anywhere the framework restores, so a recreated
   * dialog has none, and initViews dismisses it.
   */
  private RoomInfo roomInfo;

  public static WebPkDialog newInstance(RoomInfo roomInfo) {
    WebPkDialog webPkDialog = new WebPkDialog();
    webPkDialog.setRoomInfo(roomInfo);
    return webPkDialog;
  }

  private void setRoomInfo(RoomInfo roomInfo) {
    this.roomInfo = roomInfo;
  }

  /**
   * Must run before loadUrl in initViews, because it creates the webView that loadUrl uses.
   */
  private void initWebView() {
    webView = new X5WebView(getActivity());
    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT);
    webViewContainer.addView(webView, layoutParams);
    // The extension object may be absent, in which case the plain view API hides the vertical
    // scroll bar instead.
    IX5WebViewExtension ix5 = webView.getX5WebViewExtension();
    if (ix5 != null) {
      ix5.setScrollBarFadingEnabled(false);
    } else {
      webView.setVerticalScrollBarEnabled(false);
    }
    webView.onResume();
    // Captured once, so both log lines show milliseconds since setup, not since the previous
    // event.
    long start = System.currentTimeMillis();
    webView.setLoadAction(loadAction -> {
      if (loadAction == 1) {
        Timber.d("web start:" + (System.currentTimeMillis() - start));
      }
      // A load action of 2 fades the mask over 200 ms. Action 1 only logs.
      if (loadAction == 2) {
        Timber.d("web finish:" + (System.currentTimeMillis() - start));
        ViewAnimations.fadeOutView(mMaskView, 200);
      }
    });
  }

  public void setListener(WebPkListener listener) {
    this.listener = listener;
  }

  @Override
  protected int getWidth() {
    // Together with getHeight this gives a fixed 480 by 315 dp dialog, converted to pixels for the
    // current screen density.
    return DisplayUtils.dpToPx(480);
  }

  @Override
  protected int getHeight() {
    return DisplayUtils.dpToPx(315);
  }

  @Override
  protected void initInjector() {
    // Fills the router field. openAppToPage relies on it for links that are not room links.
    getComponent(LiveViewerComponent.class).inject(WebPkDialog.this);
  }

  /**
   * The data argument is ignored. Posting through webView makes the dismissal run on the view's
   * queue rather than inside the script callback.
   */
  @JavascriptInterface
  public void openAppToBackPage(String data) {
    webView.post(this::dismissAllowingStateLoss);
  }

  @JavascriptInterface
  public void openAppToPage(String data) {
    if (TextUtils.isEmpty(data)) {
      return;
    }
    // Nothing happens while the user holds a seat or is the room owner.
    if (VoiceChatFragment.getSeatInfo() != null || AppLike.isMyself(roomInfo.uid())) {
      return;
    }
    try {
      JSONObject jsonObject = new JSONObject(data);
      if (!jsonObject.isNull("to_page")) {
        // Room links switch rooms inside the viewer; other links go through the router.
        String regex = "exampleapp://rooms/(\\w*)$";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher((String) jsonObject.get("to_page"));
        if (matcher.find()) {
          long roomId = Long.parseLong(matcher.group(1));
          // Switching to the room already shown would do nothing, so the user gets a toast
          // instead.
          if (roomId == roomInfo.id()) {
            ToastUtils.showWarningToast(getContext().getResources().getString(R.string.web_pk_current_room_tips));
          } else {
            ((LiveViewerActivity) getActivity()).tzRouterRoom(roomId);
          }
          // Room links stop here, so the router only sees links that are not room links.
          return;
        }
        router.routeUri(getActivity(), (String) jsonObject.get("to_page"));
      }
    } catch (JSONException e) {
      // Malformed JSON is printed and then ignored; the dialog stays open.
      e.printStackTrace();
    }
  }

  @Override
  protected void releaseResources() {
    // Both views must still exist. After the first run both fields are null, so a repeated call
    // skips the teardown.
    if (webView != null && webViewContainer != null) {
      // Uses the same "TZ" name that initViews registers.
      webView.removeJavascriptInterface("TZ");
      webView.removeAllViews();
      webViewContainer.removeView(webView);
      webView.destroy();
    }
    webView = null;
    webViewContainer = null;
  }

  /**
   * The gift data is not read. The call only notifies the listener, if one is set.
   */
  @JavascriptInterface
  public void sendLiveGift(String data) {
    if (listener != null) {
      listener.onGiftSent();
    }
  }

  @Override
  protected void initViews(View view) {
    // Without room info there is no room_uid for the URL and no room id to compare links against,
    // so the dialog closes at once.
    if (roomInfo == null) {
      dismissAllowingStateLoss();
      return;
    }
    initWebView();
    // The page receives the user's uid, token, name, avatar, gender, VIP flag (1 or 0), app
    // version code, a fixed pkg value and the room owner's uid. Name and avatar are passed with
    // the extra true flag.
    UrlBuilder.Builder urlBuilder = new UrlBuilder.Builder(WebUrls.livePkUrl())
        .addParam("uid", String.valueOf(AppLike.selfUid()))
        .addParam("token", String.valueOf(AppLike.token()))
        .addParam("username", AppLike.selfName(), true)
        .addParam("avatar_url", AppLike.selfInfo().avatar_url(), true)
        .addParam("gender", String.valueOf(AppLike.selfInfo().gender()))
        .addParam("is_vip", String.valueOf(AppLike.isVip() ? 1 : 0))
        .addParam("appVersion", String.valueOf(AppVersionUtils.getVersionCode(AppLike.getContext())))
        .addParam("pkg", "exampleapp")
        .addParam("room_uid", String.valueOf(roomInfo.uid()));
    UrlBuilder url = urlBuilder.build();
    String urlStr = url.toUrl();
    webView.loadUrl(urlStr);
    // Registered after loadUrl; releaseResources removes the same name.
    webView.addJavascriptInterface(this, "TZ");
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_dynamic_act;
  }

  /**
   * Notified by sendLiveGift each time the page reports a gift.
   */
  public interface WebPkListener {
    void onGiftSent();
  }
}
