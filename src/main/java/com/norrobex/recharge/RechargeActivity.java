/*
 * Hosts a WebView that loads the page named by the "url" intent extra, with optional "custom",
 * "centerText" and "rightText" extras. onCreate configures the view and registers three JavaScript
 * bridges unless the page is custom and HttpManager.route changes its url. It appends app
 * parameters to non-custom urls and loads the page. RechargeWebViewClient reports page finish,
 * load errors and close requests back through the Listener methods here; a load error swaps in
 * about:blank and shows the retry view, whose button reloads currentUrl. The bridges let the page
 * send an SMS, reshape the top bar, show a share button and receive user info through a JavaScript
 * callback.
 */
package com.norrobex.recharge;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.norrobex.BaseActivity;
import com.norrobex.view.NetFailShowView;
import com.norrobex.view.TopView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import jb.activity.mbook.R;
import jb.activity.mbook.UserModel;
import jb.activity.mbook.bean.rxbus.IntegralEvent;
import jb.activity.mbook.bus.EventBusHelper;
import jb.activity.mbook.business.setting.helper.ReadSettingHelper;
import jb.activity.mbook.net.HttpManager;
import jb.activity.mbook.ui.share.ShareDialogFragment;
import jb.activity.mbook.utils.NorroBexContact;
import jb.activity.mbook.utils.ViewMaskUtil;
import jb.activity.mbook.utils.log.AppLog;
import jb.activity.mbook.utils.web.WebTopViewHelper;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.HttpUrl;

public class RechargeActivity extends BaseActivity implements RechargeWebViewClient.Listener,
		NetFailShowView.TryAgainListener {

	/**
	 * The url being shown: the "url" extra, with parameters appended when the page is not custom.
	 * Retries reload it, and setupSignInTitle tests it, so pages reached by in-page navigation
	 * never change it.
	 */
	private String currentUrl;

	/**
	 * Set to this in onCreate; FreeJsInterface reaches the activity and its top bar through it.
	 */
	private Activity activity = null;
	/**
	 * Intent extra key whose value is read into payType in onCreate. It is static and not final,
	 * so any reassignment changes the key for every instance.
	 */
	public static String payTypeKey = "adfb";
	public static final String COUNT_URL_KEY = "count_url";
	private ProgressBar progressBar = null;
	private NetFailShowView netFailView;
	private boolean isLoaded = false;
	private String payType = null;
	/**
	 * Optional titles from the intent; each is applied to the top bar only when it is non-empty.
	 */
	private String centerText = null;
	private String rightText = null;
	/**
	 * The "custom" extra. When false, the url gets app parameters and its top bar may be hidden;
	 * when true, onDestroy posts an IntegralEvent.
	 */
	private boolean isCustomUrl = false;

	/**
	 * Passes only the "url" extra, so the started page is non-custom: it gets parameters and
	 * bridges, and no custom titles.
	 */
	public static void start(Context mContext, String url) {
		Intent intent = new Intent(mContext, RechargeActivity.class);
		intent.putExtra("url", url);
		mContext.startActivity(intent);
	}

	public WebView webView = null;
	public RechargeWebViewClient webClient = null;
	public TopView topView;
	private View maskView;

	/**
	 * Bridges are registered before the first loadUrl, since a WebView only exposes added
	 * interfaces to pages loaded afterwards.
	 */
	@SuppressLint({ "SetJavaScriptEnabled", "NewApi" })
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mb_book_recharge);

		activity = this;
		centerText = getIntent().getStringExtra("centerText");
		rightText = getIntent().getStringExtra("rightText");
		topView = (TopView) findViewById(R.id.topview);

		webView = (WebView) findViewById(R.id.recharge_wv_recharge);
		netFailView = (NetFailShowView) findViewById(R.id.net_fail);
		progressBar = (ProgressBar) findViewById(R.id.myProgressBar);

		// The activity is both the client's context and its listener, receiving onPageFinished,
		// onReceivedError and onClose.
		webClient = new RechargeWebViewClient(this);
		webClient.setListener(this);
		webView.setWebViewClient(webClient);

		netFailView.setOnTryAgainClickListener(this);
		topView.setBaseActivity(this);

		webView.setBackgroundColor(getResources()
				.getColor(R.color.sys_view_bg));

		if (!TextUtils.isEmpty(centerText)) {
			topView.setCenterTitle(centerText);
		}
		if (!TextUtils.isEmpty(rightText)) {
			topView.setCustomText(rightText);
		}



		// setMixedContentMode exists only from API 21, so older devices keep the WebView default.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			webView.getSettings().setMixedContentMode(
					WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
		}
		webView.getSettings().setJavaScriptEnabled(true);

		webView.getSettings().setSupportZoom(true);
		// 缓存设置
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		webView.requestFocusFromTouch();

		// the bridges serve the reader's own pages only (a url that is not custom is routed there): a
		// custom page of another site gets none
		if (!getIntent().getBooleanExtra("custom", false) || isReaderPage(getIntent().getStringExtra("url"))) {
			// Three objects are exposed to page scripts under three names; when the condition
			// fails, the page can call none of them.
			webView.addJavascriptInterface(new NorroBexContact(this, webClient,
					new WebTopViewHelper(webView, topView)), "ggbookcontact");
			webView.addJavascriptInterface(new ChargingSmsBridge(), "ZhangYueJS");
			webView.addJavascriptInterface(new FreeJsInterface(), "free");
		}

		// Returning false lets the WebView still handle the touch itself (scrolling, link taps)
		// after focus is taken.
		webView.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				webView.requestFocus();
				return false;
			}
		});

		// A download started by the page is not fetched in place; its url is handed to whatever
		// app answers ACTION_VIEW.
		webView.setDownloadListener(new DownloadListener() {

			public void onDownloadStart(String url, String userAgent,
					String contentDisposition, String mimetype,
					long contentLength) {
				Uri romteUri = Uri.parse(url);
				Intent implicitintent = new Intent(Intent.ACTION_VIEW,
						romteUri);
				// 启动intent
				startActivity(implicitintent);
			}
		});

		WebChromeClient wvcc = new WebChromeClient() {
			public void onProgressChanged(WebView view, int newProgress) {
				// Only an INVISIBLE bar is made visible. Once a load reaches 100 the bar is GONE,
				// so later loads update its value without showing it again.
				if (newProgress == 100) {
					progressBar.setVisibility(View.GONE);
				} else {
				if (View.INVISIBLE == progressBar.getVisibility()) {
						progressBar.setVisibility(View.VISIBLE);
					}
					progressBar.setProgress(newProgress);
				}
			};

			@Override
			public void onReceivedTitle(WebView view, String title) {
				// The page's title becomes the back title of the top bar.
				topView.setBacktTitle(title);
			}
		};
		webView.setWebChromeClient(wvcc);
		// Every WebView call in this class is followed by this check; when it passes, the same
		// call is passed to VdsAgent with the same arguments.
		if (VdsAgent.isRightClass("android/webkit/WebView", "setWebChromeClient",
				"(Landroid/webkit/WebChromeClient;)V", "android/webkit/WebView")) {
			VdsAgent.setWebChromeClient(webView, wvcc);
		}


		Intent intent = getIntent();
		intent.getIntExtra("p_paytype", 0);
		currentUrl = intent.getStringExtra("url");
		payType = intent.getStringExtra(payTypeKey);
		isCustomUrl = intent.getBooleanExtra("custom", false);
		// A missing or empty url finishes the activity before anything loads. initTopView and the
		// night mask are then never set up.
		if (currentUrl == null || currentUrl.equals("")) {
			finish();
		} else {
			if (!isCustomUrl) {
				// A non-custom url containing this host loses its top bar until a load error shows
				// it again.
				if(currentUrl.contains("ac.qq.com")){
					topView.setVisibility(View.GONE);
				}
				// The parameterized url replaces currentUrl, so both the first load and every
				// retry use it.
				currentUrl = UrlParamHelper.appendParams(currentUrl, null, null, this);
			}

			// The loading state started here ends in onPageFinished.
			showLoading();
			webView.loadUrl(currentUrl);
			if (VdsAgent.isRightClass("android/webkit/WebView", "loadUrl", "(Ljava/lang/String;)V",
					"android/webkit/WebView")) {
				VdsAgent.loadUrl((View) webView, currentUrl);
			}
			initTopView();

			maskView = new View(this);
			maskView.setBackgroundColor(getResources().getColor(
					R.color._B5000000));
			// The mask view is created once per activity; onResumeRefresh applies the night mask
			// to it again.
			ViewMaskUtil.updateNightMask(this, maskView, false);

			AppLog.debug("url:" + currentUrl);
		}
	}



	/** A page of the reader's own server (the "mbook.server" setting, where HttpManager routes its pages). */
	private static boolean isReaderPage(String url) {
		// HttpUrl.parse gives null for a url that is not http or https, so such urls and a null
		// url are never reader pages. Otherwise the url qualifies only when route returns exactly
		// the parsed url's normalized text.
		HttpUrl page = url == null ? null : HttpUrl.parse(url);
		return page != null && page.toString().equals(HttpManager.route(url));
	}

	/**
	 * Runs on every page finish but tests currentUrl, so the top bar depends on the url the
	 * activity was started with, not on the page now shown.
	 */
	private void setupSignInTitle() {
		if (currentUrl
				.contains("http://free.books.example/xuan/webApp/freeRead/SignInWelfare/index.html?")) {
			topView.setBackTitleVisibility(View.VISIBLE);

			topView.setBacktTitle("任务中心");
			topView.setCustom1String("金币明细");

			// The custom button opens a second instance of this activity on the coin detail list,
			// as a non-custom page.
			topView.getViewCustom1().setOnClickListener(
					new View.OnClickListener() {
						@Override
						@Instrumented
						public void onClick(View v) {
							VdsAgent.onClick(this, v);

							Intent mIntent = new Intent(RechargeActivity.this, RechargeActivity.class);
							if (!currentUrl.endsWith("?")) {
							currentUrl += "?";
							}
							mIntent.putExtra("url",
									"http://free.books.example/xuan/webApp/freeRead/SignInWelfare/moneyList.html?");

							startActivity(mIntent);
						}

					});

		} else {
			// A page whose url contains the list address gets only the back title, and no custom
			// button.
			if (currentUrl
					.contains("http://free.books.example/xuan/webApp/freeRead/SignInWelfare/moneyList.html?")) {
				topView.setBackTitleVisibility(View.VISIBLE);

				topView.setBacktTitle("金币明细");

			}
		}
	}


	@Override
	protected void onDestroy() {
		// The WebView is destroyed before the superclass teardown.
		webView.destroy();
		super.onDestroy();
		// Only custom pages notify on close, and only while the bus has observers.
		if (isCustomUrl) {
			if (EventBusHelper.getInstance().hasObservers()) {
				EventBusHelper.getInstance().post(new IntegralEvent());
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Keys other than back go straight to the default handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK)) {
			if (TextUtils.isEmpty(webView.getUrl())) {
				finish();
				return true;
			}
			// On either index page, back closes the activity instead of walking the web history.
			if (-1 < webView.getUrl().indexOf("/newfeeserver/webcontent/html2/indexnew.jsp")
					|| -1 < webView.getUrl().indexOf("/newfeeserver/webcontent/html2/index.jsp")) {
				finish();
				return true;
			} else if (goBackInWebView()) {
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void tryAgainClickListener(View v) {
		// A retry reloads currentUrl, not the about:blank the error handler left in the view.
		if (!TextUtils.isEmpty(currentUrl)) {
			netFailView.setVisibility(View.GONE);
			webView.loadUrl(currentUrl);
			if (VdsAgent.isRightClass("android/webkit/WebView", "loadUrl", "(Ljava/lang/String;)V",
					"android/webkit/WebView")) {
				VdsAgent.loadUrl((View) webView, currentUrl);
			}
		}
	}

	@Override
	public int getPageId() {
		return 4022;
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description,
			String failingUrl) {
		// The top bar is forced visible so the user can leave even on a page that hid it at start.
		netFailView.setVisibility(View.VISIBLE);
		topView.setVisibility(View.VISIBLE);
		topView.setBacktTitle("返回");
		// Loading about:blank replaces whatever the failed load left in the view behind the retry
		// view.
		webView.loadUrl("about:blank");
		if (VdsAgent.isRightClass("android/webkit/WebView", "loadUrl", "(Ljava/lang/String;)V",
				"android/webkit/WebView")) {
			VdsAgent.loadUrl((View) webView, "about:blank");
		}
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		if (!TextUtils.isEmpty(payType)) {
		}
		AppLog.debug(url);
		// The title setup runs before the loading state ends.
		setupSignInTitle();
		hideLoading();
	}

	@Override
	public void onClose() {
		// Invoked through RechargeWebViewClient's listener when the page asks to close.
		finish();
	}

	/**
	 * 网页可后退且当前不是支付相关页面时后退
	 * @return 是否已后退
	 */
	private boolean goBackInWebView() {
		// The url is not null-checked here, so onKeyDown's empty-url test must keep running before
		// this call.
		if (webView.canGoBack()) {
			String url = webView.getUrl();
			// On any of these payment-related markers, the history is not walked. For example, a
			// url ending in validator.jsp returns false, and the back press reaches the
			// superclass.
			if (-1 != url.indexOf("http://wappaygw.alipay.com")
					|| -1 != url.indexOf("validator.jsp")
					|| -1 != url.indexOf("cmcccard/req.jsp")
					|| -1 != url.indexOf("norrobex_android_pay_end.jsp")
					|| -1 != url.indexOf("main.jsp")
					|| -1 != url.indexOf("http://203.0.113.18:8080/bpss/index.jsp")) {
				return false;
			}
			webView.goBack();
			return true;
		}

		return false;
	}

	@Override
	protected void initTopView() {
		super.initTopView();
		// Colors come from the reader settings, applied after the superclass has set up the bar.
		topView.applyBackground(
				ReadSettingHelper.getTopViewBackground(RechargeActivity.this),
				ReadSettingHelper.getTopViewTextColor(RechargeActivity.this));
	}

	@Override
	protected void onResumeRefresh() {
		super.onResumeRefresh();
		// onCreate made the first call for this mask with false; each resume refresh repeats it
		// with true.
		ViewMaskUtil.updateNightMask(this, maskView, true);
	}

	/**
	 * Expects params shaped as {"Data":{"Charging":{"SmsAddress":…,"SmsContent":…}}}.
	 */
	public final class ChargingSmsBridge extends JsCommandHandler {

		@Override
		public void do_command(String params) {
			try {
				JSONObject mTestJsonObject = new JSONObject(params);
				JSONObject data = mTestJsonObject.getJSONObject("Data");
				JSONObject charging = data.getJSONObject("Charging");
				final String smsAddress = (String) charging.get("SmsAddress");
				final String smsContent = (String) charging.get("SmsContent");
				// The SMS is sent on the UI thread through the web client.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						webClient.sendSms(smsAddress, smsContent);
					}
				});
			} catch (JSONException e) {
				// A missing Data, Charging or field key throws JSONException, which is printed
				// here, and no SMS is sent.
				e.printStackTrace();
			}
		}
	}

	public class FreeJsInterface {
		@JavascriptInterface
		public void isCoinWebView() {
			// Bridge methods run on a WebView background thread, so all top-bar changes are posted
			// to the UI thread.
			if (activity instanceof RechargeActivity) {
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						((RechargeActivity) activity).topView
								.setSearchVisibility(View.GONE);
						((RechargeActivity) activity).topView
								.setSelcetorVisibility(View.GONE);
						((RechargeActivity) activity).topView
								.setCustom2Resource(R.drawable.ico_topview_info);
						((RechargeActivity) activity).topView
								.getViewCustom1().setOnClickListener(
										new View.OnClickListener() {
											@Override
											@Instrumented
											public void onClick(View v) {
												VdsAgent.onClick(this, v);
												// Both custom buttons open the same help page as a
												// new non-custom instance, one through start and one
												// through an explicit intent.
												start(RechargeActivity.this,
														"http://coin.books.example/front/webApp/CoinCommercialCity/help.html");
											}
										});
						((RechargeActivity) activity).topView
								.getViewCustom2().setOnClickListener(
										new View.OnClickListener() {
											@Override
											@Instrumented
											public void onClick(View v) {
												VdsAgent.onClick(this, v);
												Intent mIntent;
												mIntent = new Intent(
														activity,
														RechargeActivity.class);
												mIntent.putExtra(
														"url",
														"http://coin.books.example/front/webApp/CoinCommercialCity/help.html");
												activity.startActivity(mIntent);
											}
										});
					}
				});
			}
		}

		/**
		 * 分享
		 *
		 * @param specialTitle
		 *            标题
		 * @param Detail
		 *            描述
		 * @param ImgUrl
		 *            图片地址
		 * @param Url
		 *            分享的地址
		 */
		@JavascriptInterface
		public void repostShareInfo(final String specialTitle,
									final String Detail, final String ImgUrl, final String Url) {
			// Each call overwrites the share button's listener, so the last values the page sent
			// are the ones shared.
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					AppLog.debug("repostShareInfo specialTitle=>" + specialTitle);
					AppLog.debug("repostShareInfo Detail=>" + Detail);
					AppLog.debug("repostShareInfo ImgUrl=>" + ImgUrl);
					AppLog.debug("repostShareInfo Url=>" + Url);

					findViewById(R.id.iv_share).setVisibility(View.VISIBLE);
					findViewById(R.id.iv_share).setOnClickListener(
							new View.OnClickListener() {
								@Override
								@Instrumented
								public void onClick(View v) {
									VdsAgent.onClick(this, v);
									ShareDialogFragment share = new ShareDialogFragment.Builder()
											.setUrl(Url).setDetail(Detail).setImageUrl(ImgUrl)
											.setTitle(specialTitle).build();
									FragmentManager fm = getFragmentManager();
									// The dialog is shown under the tag "share_detail" through the
									// activity's framework FragmentManager.
									share.show(fm, "share_detail");
									if (VdsAgent.isRightClass("jb/activity/mbook/ui/b/b", "show",
											"(Landroid/app/FragmentManager;Ljava/lang/String;)V",
											"android/app/DialogFragment")) {
										VdsAgent.showDialogFragment((DialogFragment) share, fm, "share_detail");
									}

								}
							});
				}
			});

		}

		/**
		 * 分享到微信好友
		 *
		 * @param specialTitle
		 *            标题
		 * @param Detail
		 *            描述
		 * @param ImgUrl
		 *            图片地址
		 * @param Url
		 *            分享的地址
		 */
		@JavascriptInterface
		public void shareWechat(String specialTitle, String Detail,
								String ImgUrl, String Url) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {

				}
			});

		}

		/**
		 * 分享到微信朋友圈
		 *
		 * @param specialTitle
		 *            标题
		 * @param Detail
		 *            描述
		 * @param ImgUrl
		 *            图片地址
		 * @param Url
		 *            分享的地址
		 */
		@JavascriptInterface
		public void shareWechatMoments(final String specialTitle,
									   final String Detail, final String ImgUrl, String Url) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
				}
			});

		}

		/**
		 * 分享书籍
		 *
		 * @param specialTitle
		 *            标题
		 * @param Detail
		 *            描述
		 * @param ImgUrl
		 *            图片地址
		 * @param Url
		 *            分享的地址
		 */
		@JavascriptInterface
		public void shareBook(final String specialTitle, final String Detail,
							  final String ImgUrl, final String Url) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {



				}
			});

		}

		@JavascriptInterface
		public void toUserDetail() {

		}

		@JavascriptInterface
		public void toMainIndex() {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// Runs on the UI thread, since the bridge call arrives on a WebView background
					// thread.
					goToMainIndex();
				}
			});
		}

		@JavascriptInterface
		public void getUserInfo() {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					try {
						// org.json drops a key whose put value is null, so an absent user field is
						// missing from the object rather than set to null.
						JSONObject userInfo = new JSONObject();
						userInfo.put("loginType", UserModel.logintype)
								.put("avatar", UserModel.avatarurl)
								.put("ggid", UserModel.ggid)
								.put("nickName", UserModel.nickname);
						// Hands the data back by calling the page's getUserInfoCallback with the
						// object literal, e.g.
						// javascript:getUserInfoCallback({"loginType":…,"ggid":…}).
						String jsFun = "javascript:getUserInfoCallback("
								+ userInfo.toString() + ")";
						webView.loadUrl(jsFun);
						if (VdsAgent.isRightClass("android/webkit/WebView", "loadUrl", "(Ljava/lang/String;)V",
								"android/webkit/WebView")) {
							VdsAgent.loadUrl((View) webView, jsFun);
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			});

		}

	}
}
