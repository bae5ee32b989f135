/*
 * Hosts a search page in a WebView and lets the page drive native navigation. The page is loaded
 * on create, and typing in the search box reloads it with a fuzzy-search URL on each change, while
 * the search button loads the same page with the whole box text as a book_name parameter. Page
 * scripts call JsBridge to open a detail screen or the book reader. Error, start and finish
 * callbacks share the loadFailed flag to decide whether the retry view stays visible. The WebView
 * is detached and destroyed when the activity is destroyed.
 */
package jb.activity.mbook.ui.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.norrobex.AppSettings;
import com.norrobex.BaseActivity;
import com.norrobex.db.BookEntity;
import com.norrobex.db.BookRepository;
import com.norrobex.readpage.BookReadActivity;

import jb.activity.mbook.R;
import jb.activity.mbook.utils.ViewMaskUtil;
import jb.activity.mbook.utils.log.AppLog;

public class SearchActivity extends BaseActivity implements View.OnClickListener {

    private WebView webView;
    private View loadFailView;
    private ProgressBar progressBar;
    private EditText searchEdit;
    /**
     * Start page, reloaded both at start-up and by the retry view after a failed load.
     */
    private String searchUrl;
    // 为true时跳过下一次输入变化触发的搜索
    private boolean suppressSearch;

    /**
     * On a message with what 1001, puts the bundle's "title" in the search box and loads the
     * bundle's "url" into the WebView. Returning false lets the Handler's own handleMessage also
     * run.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg){
            switch(msg.what){
                case 1001:
                    Bundle bundle = msg.getData();
                    searchEdit.setText(bundle.getString("title"));
                    webView.loadUrl(bundle.getString("url"));
                    break;
            }
            return false;
        }
    });

    public class JsBridge{

        @JavascriptInterface
        public void clickItem(String title, String url){
            Log.e("SearchActivity", "title:" + title);
            // Stops the next change to the search box from firing a fuzzy search, so the search
            // text can change without reloading the results.
            suppressSearch = true;

            Intent intent = new Intent(SearchActivity.this, DetailActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("title", title);

            startActivity(intent);
            Log.e("Detail", "JsInteration,url:"+url);
        }

        @JavascriptInterface
        public void clickMenu(int bookId){//目录
            // A bookId of 0 is ignored, so no reader opens and nothing is stored.
            if(bookId!=0){
                BookEntity bookEntity= BookRepository.getInstance().findBook(bookId);
                long lastReadChapter = 0;
                if(bookEntity != null) {
                    lastReadChapter = bookEntity.recordId;
                } else {
                    // A book not yet stored is added first, and the value addBook returns is
                    // passed to the reader as the starting chapter in place of a saved recordId.
                    lastReadChapter = BookRepository.getInstance().addBook(bookId, "", AppSettings.getAccount(), 8);
                }
                // clickRead does the same lookup and add and opens the reader with the same
                // arguments, so its pos and src do not change where reading starts.
                BookReadActivity.startReadPage(SearchActivity.this, 4009, bookId, lastReadChapter, "", 1,0);
            }

        }

        @JavascriptInterface
        public void clickRead(int bookId, int pos, String src){//立即阅读
            if(bookId!=0){
                BookEntity bookEntity= BookRepository.getInstance().findBook(bookId);
                long lastReadChapter = 0;
                if(bookEntity != null) {
                    lastReadChapter = bookEntity.recordId;
                } else {
                    lastReadChapter = BookRepository.getInstance().addBook(bookId, "", AppSettings.getAccount(), 8);
                }
                BookReadActivity.startReadPage(SearchActivity.this, 4009, bookId, lastReadChapter, "", 1,0);
            }
        }
    }

    /*加载页面失败标志位*/
    private boolean loadFailed = false;
    /**
     * Plain view filled with a translucent colour that ViewMaskUtil lays over the activity,
     * created in onCreate and reused on each theme change.
     */
    private View overlayView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, which Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_search);

        webView = (WebView) findViewById(R.id.webview);
        loadFailView = findViewById(R.id.rl_loading_fail);
        progressBar = (ProgressBar) findViewById(R.id.myProgressBar);
        searchEdit = (EditText) findViewById(R.id.ed_book_search);

        View backView = findViewById(R.id.iv_back);
        View searchView = findViewById(R.id.ibt_book_search);
        searchView.setOnClickListener(this);
        backView.setOnClickListener(this);

        searchUrl = "http://app.reader.example/xuan/webApp/freeRead/search.html";

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                // Each keystroke rebuilds the URL from the current box text, so typing "ab" loads
                // once with keyword=a and again with keyword=ab.
                if(!suppressSearch){
                    String url = setUrl("http://app.reader.example/xuan/webApp/freeRead/fuzzySearch.html");
                    url += "&keyword="+charSequence;

                    Log.e("search", "url1:"+url+",u:"+"http://app.reader.example/xuan/webApp/freeRead/fuzzySearch.html");
                    webView.loadUrl(url);
                }else{
                    // Resets the flag so that only this one change is skipped and later typing
                    // searches again.
                    suppressSearch = false;
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // Runs after the search box and the views it uses are found, because the WebView callbacks
        // use loadFailView and progressBar.
        initWebView();
        overlayView = new View(this);
        overlayView.setBackgroundColor(getResources().getColor(R.color._B5000000));
        ViewMaskUtil.setMask(this, overlayView, false);
    }

    @Override
    protected void onThemeChanged() {
        super.onThemeChanged();
        // Calls the mask helper again with the flag set to true, using the overlay made in
        // onCreate.
        ViewMaskUtil.setMask(this, overlayView, true);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Sets up the WebView, loads the start page, then installs the page client, the progress
     * client and the JS bridge.
     */
    @TargetApi(21)
    private void initWebView() {
        webView.setVerticalScrollBarEnabled(false);
        // webSettings
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(false);
        webSettings.setSupportZoom(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.supportMultipleWindows();
        webSettings.setDomStorageEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAllowFileAccess(true); // 设置可以访问文件
        webSettings.setNeedInitialFocus(true); // 当webview调用requestFocus时为webview设置节点
        webSettings.setBuiltInZoomControls(true); // 设置支持缩放
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLoadsImagesAutomatically(true);

        String showUrl = setUrl(searchUrl);
        webView.loadUrl(showUrl);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link the page follows is passed through setUrl and loaded in this same
                // WebView, and returning true stops the WebView from also loading the raw URL.
                String newUrl = setUrl(url);
                view.loadUrl(newUrl);
                Log.e("ShowGirl", "url:" + newUrl);
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                AppLog.log("onReceivedError=>" + description);
                // The failed flag keeps onPageFinished from hiding the retry view. Tapping that
                // view shows the loading state and reloads the start page, not the URL that
                // failed.
                loadFailed = true;
                loadFailView.setVisibility(View.VISIBLE);
                loadFailView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showLoading();
                        webView.loadUrl(setUrl(searchUrl));
                    }
                });
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                AppLog.log("onReceivedError=>" + error.toString());
                // Only main-frame failures show the retry view, so a failed image or script does
                // not cover a page that otherwise loaded.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && request.isForMainFrame()) {
                    AppLog.log("isForMainFrame=>" + request.isForMainFrame());
                    loadFailed = true;
                    loadFailView.setVisibility(View.VISIBLE);
                    loadFailView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showLoading();
                            webView.loadUrl(setUrl(searchUrl));
                        }
                    });
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling makes a page with a certificate error stop loading rather than be
                // shown.
                handler.cancel(); // 拒绝无效证书
                AppLog.log("onReceivedSslError=>");
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // onPageFinished still runs after a failed load, which is why the retry view is
                // hidden only when loadFailed stayed false.
                hideLoading();
                webView.getSettings().setBlockNetworkImage(false);
                if (!loadFailed) {
                    loadFailView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Clearing the flag at each start means an earlier failure does not keep the retry
                // view up after a later successful load.
                loadFailed = false;
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar hides at 100; for any lower value it is made visible again if hidden and
                // set to that value, so a new load brings it back.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.INVISIBLE);
                } else {
                    if (View.INVISIBLE == progressBar.getVisibility()) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                    progressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }

            // 对话框
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

        });

        // The page reaches the bridge as window.item, e.g. item.clickItem(title, url).
        webView.addJavascriptInterface(new JsBridge(), "item");
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        switch (viewId){
            case R.id.ibt_book_search://搜索
                hideKeyboard();

                String searchTag = searchEdit.getText().toString();
                // An empty box loads nothing, though the keyboard is still hidden.
                if(!TextUtils.isEmpty(searchTag)){
                    String url = setUrl("http://app.reader.example/xuan/webApp/freeRead/fuzzySearch.html");
                    // The button searches by book_name, while typing searches by keyword.
                    url += "&book_name="+searchTag;

                    Log.e("SearchActivity", "url:"+url);
                    webView.loadUrl(url);
                }
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.RESULT_UNCHANGED_SHOWN, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the WebView after the superclass teardown.
        releaseWebView();
    }

    public void releaseWebView() {
        if (webView != null) {
            // The view is removed from its parent before destroy(), and the field is nulled so a
            // second call does nothing.
            webView.removeAllViews();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.setTag(null);
            webView.clearHistory();
            webView.destroy();
            webView = null;
        }
    }
}
