/*
 * Shows a remote book page in a caching WebView and links its JavaScript to native reading, shelf,
 * sharing and navigation actions. onCreate reads the url, title and from extras, configures the
 * WebView through setupWebView, and subscribes to the event bus. A successful ShareResult there
 * triggers, one second later, either a share report or a JavaScript callback into the page. Page
 * scripts call the ItemJsBridge and FreeJsBridge objects registered as "item" and "free", and most
 * calls that touch views or the book repository hop onto the UI thread first. Shelf state is
 * shared between the inShelf flag, the repository entity type and page callbacks, and
 * refreshShelfState re-syncs it on every resume.
 */
package jb.activity.mbook.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import cachewebviewlib.CacheWebView;

import com.norrobex.AppSettings;
import com.norrobex.BaseActivity;
import com.norrobex.bookshelf.BookshelfManager;
import com.norrobex.db.BookEntity;
import com.norrobex.db.BookRepository;
import com.norrobex.fragment.BookShelfActivity;
import com.norrobex.readpage.BookReadActivity;
import com.norrobex.util.ToastUtil;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import jb.activity.mbook.R;
import jb.activity.mbook.UserModel;
import jb.activity.mbook.bean.rxbus.ShareResult;
import jb.activity.mbook.bus.EventBusHelper;
import jb.activity.mbook.net.BaseHttp;
import jb.activity.mbook.net.ResponseCallback;
import jb.activity.mbook.net.ShareApi;
import jb.activity.mbook.utils.PrefUtils;
import jb.activity.mbook.utils.ViewMaskUtil;
import jb.activity.mbook.utils.log.AppLog;

import org.json.JSONException;
import org.json.JSONObject;

public class DetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Read by refreshShelfState, which does nothing while this is zero or negative.
     */
    private int bookId;
    /**
     * Set once the page has been told the book is shelved; addBookShelf checks it so repeated
     * calls add the book and show the toast only once.
     */
    private boolean inShelf;
    private CacheWebView webView;
    private ProgressBar progressBar;
    private String url;
    /**
     * Set by either onReceivedError overload and cleared in onPageStarted; onPageFinished hides
     * the failure view only while this is false.
     */
    private boolean loadError = false;
    private String title;
    private String from;
    private TextView titleView;
    /**
     * Static, so every DetailActivity instance shares it; the code here only ever resets it to
     * false, in clickRead and onDestroy.
     */
    public static boolean reading = false;
    public static boolean active = false;
    private View loadFailView;

    private EmptyHolder holder = null;
    private View maskView;

    /**
     * Chooses the share-success path in the bus subscriber: true reports the share over the
     * network, false hands it to the page script.
     */
    private boolean loggedIn = false;
    /**
     * Holds the event bus subscription so onDestroy can dispose it and stop further callbacks into
     * a released activity.
     */
    io.reactivex.disposables.CompositeDisposable disposables;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 去掉标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // requestWindowFeature above must run before this call, or Android throws.
        setContentView(R.layout.activity_detail);
        progressBar = (ProgressBar) findViewById(R.id.myProgressBar);
        webView = (CacheWebView) findViewById(R.id.webview);
        titleView = (TextView) findViewById(R.id.tv_title);
        loadFailView = findViewById(R.id.rl_loading_fail);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.iv_search).setOnClickListener(this);
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        from = getIntent().getStringExtra("from");
        titleView.setText(title);
        // setupWebView starts the first page load, so url has to be read from the intent before
        // this call.
        setupWebView();
        maskView = new View(this);
        maskView.setBackgroundColor(getResources().getColor(R.color._B5000000));
        // The same mask view is applied again by applyTheme, there with the flag set to true.
        ViewMaskUtil.setMask(this, maskView, false);
        disposables = new io.reactivex.disposables.CompositeDisposable();
        // onBackpressureBuffer queues every bus event instead of dropping them when the main
        // thread falls behind.
        Flowable<Object> observable = EventBusHelper.getInstance().getBus().onBackpressureBuffer();
        disposables.add(observable.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Only ShareResult events with result true act; any other bus object is ignored.
                if (o instanceof ShareResult && ((ShareResult) o).result) {
                    AppLog.debug("分享成功了->");
                    // Because observeOn delivers on the main thread, this Handler binds to the
                    // main looper and the runnable runs there one second later.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (loggedIn) {
                                // Without a ggid nothing is reported and the page is not notified
                                // either.
                                if (!TextUtils.isEmpty(UserModel.ggid)) {
                                    new BaseHttp().create(ShareApi.class, new ResponseCallback() {
                                        @Override
                                        public void onResponse(Object obj, int requestCode) {
                                            AppLog.debug(obj);
                                        }
                                    }).reportShare(UserModel.ggid);
                                }
                            } else if (webView != null) {
                                // The null check matters because onDestroy nulls webView and this
                                // delayed runnable can still fire afterwards.
                                webView.loadUrl("javascript:nativeShareSuccessCallback();");
                            }
                        }
                    }, 1000);
                }
            }
        }));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onPause turns JavaScript off, so it must be re-enabled before the javascript: URLs below
        // can run.
        webView.getSettings().setJavaScriptEnabled(true);
        // Runs on every resume, including the first, when the page may still be loading.
        webView.loadUrl("javascript:redBagRain();");
        refreshShelfState();
        // The "shelf" flag in the "book" preferences is consumed once: it is reset to 0 before
        // changetext runs, so only the first resume that sees 1 updates the page.
        if (PrefUtils.getInt(this, "book", "shelf", 0) == 1) {
            PrefUtils.putInt(this, "book", "shelf", 0);
            webView.loadUrl("javascript:changetext();");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops page scripts while the activity is in the background; onResume switches them back
        // on.
        webView.getSettings().setJavaScriptEnabled(false);
    }

    @Override
    protected void applyTheme() {
        super.applyTheme();
        ViewMaskUtil.setMask(this, maskView, true);
    }

    /**
     * 初始化设置webview
     */
    private void setupWebView() {
        webView.setVerticalScrollBarEnabled(false);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        showLoading();
        // Downloads never happen inside the WebView; the URL is handed to whichever app handles
        // ACTION_VIEW.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A link stays in this WebView only if it starts with "http" and has the same host
                // as buildUrl of the starting url; for example a same-host link loads here, while
                // another host or a custom scheme goes to openExternalUrl. The parameter shadows
                // the field, hence DetailActivity.this.url.
                if (url.startsWith("http") && DetailActivity.this.url != null
                        && TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(buildUrl(DetailActivity.this.url)).getHost())) {
                    view.loadUrl(url);
                } else {
                    openExternalUrl(url);
                }
                Log.e("Detail", "url:" + url);
                // Returning true in both branches means the WebView never handles the navigation
                // by itself.
                return true;

            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                AppLog.debug("onReceivedError=>" + description);
                loadError = true;
                loadFailView.setVisibility(View.VISIBLE);
                loadFailView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showLoading();
                        webView.loadUrl(buildUrl(url));
                    }
                });
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                AppLog.debug("onReceivedError=>" + error.toString());
                // Only main-frame failures flag the page; a failed image or script is logged and
                // otherwise ignored.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                    if (request.isForMainFrame()) {
                        AppLog.debug("isForMainFrame=>" + request.isForMainFrame());
                        loadError = true;
                        loadFailView.setVisibility(View.VISIBLE);
                        loadFailView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showLoading();
                                webView.loadUrl(buildUrl(url));
                            }
                        });
                    }
                }


            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Every certificate error cancels the load; loadError is not set here, so the
                // failure view is not shown by this path.
                handler.cancel();
                AppLog.debug("onReceivedSslError=>");
            }

            @Override
            public void onPageFinished(WebView view, String paramString) {
                super.onPageFinished(view, paramString);
                hideLoading();
                // Network images are allowed again whenever any page finishes.
                webView.getSettings().setBlockNetworkImage(false);
                // If an error arrived since the last onPageStarted, the failure view stays visible
                // even though the page finished.
                if (!loadError) {
                    loadFailView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Each new load clears the error flag, so a successful retry ends with the failure
                // view hidden in onPageFinished.
                loadError = false;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar hides; any lower value shows it again if hidden, so a later
                // navigation brings the bar back before updating it.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    if (View.GONE == progressBar.getVisibility()) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                    progressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }
        });
        // Both bridges are added before the first loadUrl so the initial page can already call
        // item.* and free.*.
        webView.addJavascriptInterface(new ItemJsBridge(), "item");
        webView.addJavascriptInterface(new FreeJsBridge(), "free");
        webView.loadUrl(buildUrl(url));
    }

    /**
     * Null or empty URLs are ignored, and when no installed app can view the URI a toast is shown
     * instead of crashing.
     */
    private void openExternalUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            try {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri uri = Uri.parse(url);
                intent.setData(uri);
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                ToastUtil.show(DetailActivity.this, "您没有安装客户端");
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search:
                Intent intent = new Intent(DetailActivity.this, SearchActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    /**
     * Three cases: no entity means the book is added and a toast shown; an entity of another type
     * is switched to type 6 with a toast; an entity already of type 6 gets no toast, but the shelf
     * is still reloaded.
     */
    protected void addBookToShelf(int bookId, String bookName, String imgUrl) {
        AppSettings.setCoverUrl(imgUrl);
        boolean showToast = false;

        BookEntity bookEntity = BookRepository.getInstance().findBook(bookId);
        if (bookEntity == null) {
            // The cover passed here is the one just stored by setCoverUrl, i.e. imgUrl.
            BookRepository.getInstance().addBook(bookId, bookName, AppSettings.getCoverUrl());
            showToast = true;
        } else {
            // 类型不是6的书籍改为6
            if (bookEntity.type != 6) {
                BookRepository.getInstance().updateType(bookEntity.localId, 6);
                showToast = true;
            }
        }
        if (showToast) {
            Toast.makeText(DetailActivity.this, getResources().getString(R.string.bookintroductionview_17), Toast.LENGTH_SHORT).show();
        }
        // Marking the shelf changed and reloading it lets shelf screens pick up the new book;
        // refreshShelfState then re-syncs the page.
        BookshelfManager.getInstance().markChanged(true);
        BookshelfManager.setNeedReload(true);
        BookshelfManager.getInstance().reload(this, false);
        refreshShelfState();
    }

    /**
     * Methods called by page JavaScript; WebView invokes them on its own background thread, which
     * is why most bodies post to runOnUiThread.
     */
    public class ItemJsBridge {
        @JavascriptInterface
        public void clickItem(String title, String url) {
            AppLog.debug("clickItem>>");
            // Opens another DetailActivity stacked on this one, without a "from" extra.
            Intent intent = new Intent(DetailActivity.this, DetailActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("title", title);
            startActivity(intent);
            Log.e("Detail", "JsInteration,url:" + url);
        }

        @JavascriptInterface
        public void payForAlipaySDK(String param, String name) {
            AppLog.debug("payForAlipaySDK>>");
        }

        @JavascriptInterface
        public void payForWechartSDK(String param) {
            AppLog.debug("payForWechartSDK>>");
        }

        @JavascriptInterface
        public void clickMenu(final int bookId, String url) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A bookId of 0 is ignored. A known book opens at its saved chapter; an
                    // unknown one gets a placeholder row with empty name, the current global cover
                    // and type 8, and opens at section 1.
                    if (bookId != 0) {
                        long bkid;
                        int sectionIndex = 1;
                        BookEntity bookEntity = BookRepository.getInstance().findBook(bookId);
                        if (bookEntity != null) {
                            bkid = bookEntity.localId;
                            sectionIndex = bookEntity.chapter;
                        } else {
                            bkid = BookRepository.getInstance().insertBook(bookId, "", AppSettings.getCoverUrl(), 8);
                        }
                        BookReadActivity.startReadPageWithMark(DetailActivity.this, 4009, bookId, bkid, "", sectionIndex, 0, 0);
                    }
                }
            });
        }

        @JavascriptInterface
        public void clickRead(final int bookId, final int menuId, final String readUrl) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // menuId is the starting section, except that menuId 1 on a known book is
                    // replaced by its saved chapter; e.g. menuId 1 with chapter 12 opens at 12,
                    // while menuId 5 opens at 5.
                    reading = false;
                    AppLog.debug("clickRead>>bookId:" + bookId + ">>menuId:" + menuId + ">>readUrl:" + readUrl);
                    if (bookId != 0) {
                        long bkid = 0;
                        int sectionIndex = menuId;
                        BookEntity bookEntity = BookRepository.getInstance().findBook(bookId);
                        if (bookEntity != null) {
                            bkid = bookEntity.localId;
                            if (menuId == 1) {
                                sectionIndex = bookEntity.chapter;
                            }
                        } else {
                            // Unknown books get the same placeholder row as in clickMenu, so the
                            // reader always has a local id.
                            bkid = BookRepository.getInstance().insertBook(bookId, "", AppSettings.getCoverUrl(), 8);
                        }
                        BookReadActivity.startReadPage(DetailActivity.this, 4009, bookId, bkid, "", sectionIndex, 0);
                    }
                }
            });
        }

        @JavascriptInterface
        public void addBookShelf(final int bookId, final String bookName, final String imgUrl) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The check and the set both happen on the UI thread, so two quick calls
                    // cannot both add the book.
                    if (!inShelf) {
                        inShelf = true;
                        addBookToShelf(bookId, bookName, imgUrl);
                        // The page is told at once; refreshShelfState inside addBookToShelf may
                        // send the same callback again a second later.
                        webView.loadUrl("javascript:addBookShelfCallback();");
                    }
                }
            });
        }

        @JavascriptInterface
        public void getName(String str) {
            Log.e("DetailAcitity", "name:" + str);
        }

        @JavascriptInterface
        public void getImgUrl(String url) {
            Log.e("DetailAcitity", "url:" + url);
            // This global cover is what clickMenu and clickRead store when they insert a
            // placeholder book.
            AppSettings.setCoverUrl(url);
        }
    }

    public class FreeJsBridge {
        @JavascriptInterface
        public void repostShareInfo(String specialTitle, String Detail, String ImgUrl, String Url, String mBookId) {
            AppLog.debug("repostShareInfo>>specialTitle:" + specialTitle + ">>Detail:" + Detail + ">>ImgUrl:" + ImgUrl + ">>Url:" + Url + ">>mBookId:" + mBookId);
        }

        @JavascriptInterface
        public void shareWechat(String specialTitle, String Detail, String ImgUrl, String Url) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });
        }

        @JavascriptInterface
        public void shareWechatMoments(String specialTitle, String Detail, String ImgUrl, String Url) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });

        }

        @JavascriptInterface
        public void shareBook(String specialTitle, String Detail, String ImgUrl, String Url) {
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
                    // Posted to the UI thread because the bridge call arrives on WebView's thread.
                    toMainPage();
                }
            });

        }

        @JavascriptInterface
        public void getUserInfo() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // With org.json, putting a null value removes the key, so a missing avatar
                        // or ggid is simply left out of the object.
                        JSONObject userObject = new JSONObject();
                        userObject.put("loginType", UserModel.logintype)
                                .put("avatar", UserModel.avatarurl)
                                .put("ggid", UserModel.ggid)
                                .put("nickName", UserModel.nickname);
                        // The JSON text is spliced in as a literal argument, so the page receives
                        // an object rather than a string.
                        webView.loadUrl("javascript:getUserInfoCallback(" + userObject.toString() + ")");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            });

        }

        @JavascriptInterface
        public void jumpToBookShelf() {
            // Unlike the other bridge calls, this one starts the activity directly from the bridge
            // thread.
            Intent intent = new Intent(DetailActivity.this, BookShelfActivity.class);
            startActivity(intent);
        }
    }

    //刷新书籍在书架的状态
    public void refreshShelfState() {
        if (bookId <= 0) {
            return;
        }
        BookEntity entity = BookRepository.getInstance().findBook(bookId);
        // Any entity whose type is not 8 counts as shelved; type-8 placeholder rows from clickMenu
        // and clickRead do not.
        if (entity != null && entity.type != 8) {
            webView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The delayed runnable may fire after onDestroy has released the WebView,
                    // hence the null check.
                    if (webView != null) {
                        webView.loadUrl("javascript:addBookShelfCallback();");
                        inShelf = true;
                    }
                }
            }, 1000);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        reading = false;
        // The WebView is released before the bus subscription is disposed; a delayed share
        // callback that still fires sees webView as null and skips the page call.
        releaseWebView();
        disposables.dispose();

    }

    public void releaseWebView() {
        if (webView != null) {
            // The WebView is detached from its parent before destroy, and the field is cleared so
            // delayed callbacks skip it.
            webView.removeAllViews();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.setTag(null);
            webView.clearHistory();
            webView.destroy();
            webView = null;
        }
    }

    class EmptyHolder {
    }
}
