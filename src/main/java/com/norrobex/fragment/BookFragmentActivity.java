/*
 * Hosts the web-based book city page and sets up the app-wide wiring around it. onCreate first
 * handles any launch intent, then routes the intent's data URI. The launch intent may hold a
 * deferred jump to an external link or, on one channel, a jump straight into the only shelved
 * book. It then builds the single CityFragment, registers broadcast receivers, asks for login info
 * when no user is logged in, attaches the banner helper and sends two ad API requests. Between
 * onStart and onStop an RxBus subscription handles shelf-switch, ad-wall and ad events on the main
 * thread. Key presses, dialogs and page-type queries go to currentFragment first.
 */
package com.norrobex.fragment;

import ad.sdk.helper.BannerAdHelper;
import ad.sdk.helper.GdpHelper;
import ad.sdk.helper.PageHost;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Process;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.norrobex.AppSettings;
import com.norrobex.BaseActivity;
import com.norrobex.bookshelf.BookItem;
import com.norrobex.bookshelf.BookshelfManager;
import com.norrobex.font.DataLoader;
import com.norrobex.http.response.InputStreamInfo;
import com.norrobex.http.response.ResponseInfo;
import com.norrobex.net.NetworkManager;
import com.norrobex.recharge.RechargeActivity;
import com.norrobex.request.Message2;
import com.norrobex.request.MessageListener;
import com.norrobex.util.ActivityHelper;
import com.norrobex.util.CacheManager;
import com.norrobex.util.DisplayUtils;
import com.norrobex.util.ShutdownHelper;
import com.norrobex.view.HorizonScrollLayout;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jb.ad.BannerAdManager;

import io.reactivex.functions.Consumer;
import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import jb.activity.mbook.R;
import jb.activity.mbook.UserModel;
import jb.activity.mbook.bean.ApiReBean;
import jb.activity.mbook.bean.rxbus.AdEvent;
import jb.activity.mbook.bean.rxbus.AdWallEvent;
import jb.activity.mbook.bean.rxbus.ShelfSwitchEvent;
import jb.activity.mbook.bus.RxBus;
import jb.activity.mbook.ui.city.CityFragment;
import jb.activity.mbook.utils.AdWallHelper;
import jb.activity.mbook.utils.ApiRequester;
import jb.activity.mbook.utils.PrefUtils;
import jb.activity.mbook.utils.UriRouter;
import jb.activity.mbook.utils.log.LogUtils;

public class BookFragmentActivity extends BaseActivity implements PageHost, HorizonScrollLayout.ScrollListener {
    /**
     * Alias for the activity, used inside anonymous classes where `this` would mean the inner
     * class.
     */
    private BookFragmentActivity self = this;
    /**
     * Always points at an entry of fragments, because showFragment only makes visible the list
     * entry equal to it.
     */
    private PageFragment currentFragment = null;//当前显示的Fragment
    private CityFragment cityFragment = null;
    /**
     * Every page that showFragment toggles; here it only ever holds cityFragment.
     */
    private List<PageFragment> fragments = new ArrayList<>();//所有的页面
    private BroadcastReceiver receiver;
    private Handler handler = new Handler();
    private ImageView foundDot;
    private ImageView accountDot;
    protected boolean autoLoad = true;
    /**
     * Recreated in every onStart and disposed in onStop, so it holds only the bus subscription of
     * the current started period.
     */
    private io.reactivex.disposables.CompositeDisposable disposable;
    private BannerAdHelper layoutHelper;
    private boolean userInfoChanged = false;//用户信息是否变化
    /**
     * Set true when the exit API reply has type "failure" or any type other than "gdp" and "api".
     */
    private boolean loginFailed;
    /**
     * Keeps the last exit API reply whose type was "api".
     */
    private ApiReBean apiBean;
    /**
     * Created in initAdObservers and shown when the exit API reply has type "gdp".
     */
    private GdpHelper gdpHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mb_book_fragment_activity);
        // Cleared before applyDefaultSetup() so the base-class setup runs with this flag off.
        useDefaultSetup = false;
        applyDefaultSetup();
        // Runs before the fragments exist, so any jump it starts (the one-second timer, or opening
        // a shelved book) does not wait for the page; its result is ignored here.
        handleStartedIntent();
        handleIntent(getIntent());
        //加载布局
        foundDot = (ImageView) findViewById(R.id.bookstore_iv_found_dot);
        accountDot = (ImageView) findViewById(R.id.bookstore_iv_account_dot);

        // Besides building the page, this registers the receivers and, for guests, starts the
        // login fetch.
        initFragments();
        LinearLayout container = (LinearLayout) findViewById(R.id.container_);
        // Must be created before initAdObservers, because the banner callback calls
        // layoutHelper.isShowing().
        layoutHelper = new BannerAdHelper(this, container);
        initAdObservers();
        initCache();
    }

    private void initCache() {
        DataLoader.getInstance().preload();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A disposed CompositeDisposable disposes anything added to it later, so a fresh one is
        // needed after each onStop.
        disposable = new io.reactivex.disposables.CompositeDisposable();
        // Buffers bus events that arrive faster than the main thread handles them, instead of
        // failing with a backpressure error.
        Flowable<Object> mFlowable = RxBus.getInstance().getBus().onBackpressureBuffer();
        disposable.add(mFlowable.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        LogUtils.debug("i am on the way ++++++++++++" + o);
                        if (o instanceof ShelfSwitchEvent) {
                            // A shelf-switch event closes this activity.
                            finish();
                        } else if (o instanceof AdWallEvent) {
                            AdWallHelper.show(BookFragmentActivity.this);
                        } else if (o instanceof AdEvent) {
                            // Ad show/hide is only passed on when the visible page is a
                            // BookShelfFragment; other pages ignore the event.
                            if (currentFragment instanceof BookShelfFragment) {
                                ((BookShelfFragment) currentFragment).showAd(((AdEvent) o).show);
                            }
                        }
                    }
                }));
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops event handling while the activity is not visible.
        disposable.dispose();
    }

    /*--------------------------------------------------------------------Fragment相关----------------------------------------------------------------------*/
    private void initFragments() {
        //书城
        if (cityFragment == null) {
            // The null guard keeps repeated calls from adding a second city page to the list.
            createCityFragment((ViewGroup) findViewById(R.id.lyBookCity));
            fragments.add(cityFragment);
            currentFragment = cityFragment;
        }
        initViews();

        //接收广播
        registerReceivers();
        //未登录时获取登录信息
        if (!UserModel.isLogin()) {
            // Guests get their login info from the server; only replies tagged "login" that carry
            // a stream body are parsed.
            UserModel.fetchMsg(new MessageListener() {
                @Override
                public void onStart(Message2 reqInfo) {
                }

                @Override
                public void onResponse(Message2 reqInfo, ResponseInfo respInfo) {
                    if ("login".equals(reqInfo.getTag())) {
                        if (respInfo instanceof InputStreamInfo) {
                            String content = ((InputStreamInfo) respInfo).getContent();
                            Log.e("UserLogin", "login>>>" + content);
                            // A null parse result skips the success path, so no login broadcast is
                            // sent.
                            JSONObject json = JSONObject.parseObject(content);
                            if (json != null) {
                                String ggid = json.getString("ggid");
                                json.getString("name");
                                json.getString("last_name");
                                // Announces the login and then flags the bookshelf for reload so
                                // the next sync picks up that user's books.
                                UserModel.broadcastLoginSucc(ggid);
                                com.norrobex.bookshelf.BookshelfManager.setNeedReload(true);
                            }
                        }
                    }
                }

                @Override
                public void onFinish(Message2 reqInfo) {
                }

                @Override
                public void onFailure(Message2 reqInfo) {
                }

                @Override
                public boolean isCancelled() {
                    return false;
                }
            });
        }
    }

    /**
     * The data URI may be null (a plain launch); it is passed on to UriRouter as is.
     */
    protected void handleIntent(Intent intent) {
        if (intent != null) {
            Uri uri = intent.getData();
            UriRouter.getInstance().route(this, uri);
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
    }

    @Override
    protected void initData() {
        super.initData();
    }

    private void createCityFragment(ViewGroup container) {
        cityFragment = new CityFragment(self, container);
        // Loads a fixed page, passing 1 as the first argument.
        cityFragment.loadUrl(1, "http://freeapk.readerapp.example/xuan/webApp/freeRead/sdkIndex.html");
    }

    //自动跳转到充值页面
    private boolean handleStartedIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            final String href = intent.getStringExtra("start_intent_href");//获取外部跳转的url
            if (href != null && href.length() > 0) {
                //判断是否可以获取到值
                String apiData = PrefUtils.getString(this, "api_screen_newcontent");
                if (!TextUtils.isEmpty(apiData)) {
                    ApiReBean bean = null;
                    // A parse failure, a null bean, or an empty click_url or gotourl all return
                    // false without navigating.
                    try {
                        bean = JSON.parseObject(apiData, ApiReBean.class);
                    } catch (Exception e) {
                        LogUtils.debug(e.getMessage());
                        return false;
                    }
                    if (bean == null || TextUtils.isEmpty(bean.click_url) || TextUtils.isEmpty(bean.gotourl)) {
                        return false;
                    }
                    // The bean is copied into a final local so the anonymous consumer can read it.
                    final ApiReBean finalBean = bean;
                    // Waits one second on a new thread, then runs the jump on the main thread.
                    Observable.timer(1, TimeUnit.SECONDS).subscribeOn(io.reactivex.schedulers.Schedulers.newThread()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            onTimer(aLong);
                        }

                        public void onTimer(Long aLong) throws Exception {
                            // The click is reported first. A click_url containing "adinall" opens
                            // RechargeActivity with the href and count_url; any other value hands
                            // the href to the system as an ACTION_VIEW intent.
                            ApiRequester.report(finalBean.click_url);
                            if (finalBean.click_url != null && finalBean.click_url.contains("adinall")) {
                                Intent intent = new Intent(BookFragmentActivity.this, RechargeActivity.class);
                                intent.putExtra("url", href);
                                intent.putExtra(RechargeActivity.COUNT_URL_KEY, finalBean.count_url);
                                startActivity(intent);
                                LogUtils.debug("handleStartedIntent>>ha??");
                            } else {
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse(href));
                                startActivity(intent);
                            }
                        }
                    });
                    return true;
                }
                return false;
            }
        }

        //打开此页面,判断一下 是否需要跳转到最后观看的书籍
        if ("sgl".equals(AppSettings.getChannel())) {
            com.norrobex.bookshelf.BookshelfManager mgr = com.norrobex.bookshelf.BookshelfManager.getInstance();
            mgr.reload(true);
            if (mgr.getBookCount() == 1) {
                //显示最后展示的书籍
                List<BookItem> books = mgr.getBooks();
                mgr.openBook(self, books.get(0));
                return true;
            }
        }

        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-showing the page on every resume also refreshes it, so the city page reloads each
        // time the activity comes back.
        if (currentFragment != null) {
            showFragment(currentFragment);
        }
    }

    //注册广播接收者
    protected void registerReceivers() {
        // Ten filters are registered to the same receiver. Only version update (ignored), ggnum
        // change, connectivity change and user-info change are acted on; the other actions arrive
        // and do nothing.
        IntentFilter s_intentFilter = new IntentFilter();
        s_intentFilter.addAction("action_msgcount");
        IntentFilter s_update_intentFilter = new IntentFilter();
        s_update_intentFilter.addAction("action_version_update");
        IntentFilter ggnumIntentFilter = new IntentFilter();
        ggnumIntentFilter.addAction("action_ggnum_chg");

        IntentFilter connectionChangeIntentFilter = new IntentFilter();
        connectionChangeIntentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);

        IntentFilter slideMenuMsgChangeFilter = new IntentFilter();
        slideMenuMsgChangeFilter.addAction("action_slidemeu_msg_change");

        IntentFilter slideMenuMsgChangeReGetFilter = new IntentFilter();
        slideMenuMsgChangeReGetFilter.addAction("action_slidemeu_msg_change_reget");

        IntentFilter filterWXBuy = new IntentFilter();
        filterWXBuy.addAction("broadcast_buy");

        IntentFilter filterUpdate = new IntentFilter();
        filterUpdate.addAction("action_slidemeu_update_app");

        IntentFilter filterSign_ischang = new IntentFilter();
        filterSign_ischang.addAction("action_slidemeu_sign_ischang");

        IntentFilter filterUserInfo_ischang = new IntentFilter();
        filterUserInfo_ischang.addAction("action_userinfo_ischange");

        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent broadcastIntent) {
                String action = broadcastIntent.getAction();
                if ("action_version_update".equals(action)) {
                    //版本更新不做处理
                } else if ("action_ggnum_chg".equals(action)) {
                    String lodggnum = broadcastIntent.getStringExtra("oldggnum");
                    Log.e("Login", "lodggnum:" + lodggnum);
                    // A reload is flagged when the old number is missing or empty, or differs from
                    // the current one. Example: old "" flags a reload; old equal to
                    // AppSettings.getGgNum() does not.
                    if (lodggnum == null || lodggnum.length() == 0 || !lodggnum.equals(AppSettings.getGgNum())) {
                        com.norrobex.bookshelf.BookshelfManager.setNeedReload(true);
                    }
                } else if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                    ConnectivityManager conMan = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                    // 检查网络连接，如果无网络可用，就不需要进行连网操作等
                    NetworkInfo mobileInfo = conMan.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                    NetworkInfo wifiInfo = conMan.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                    // Network work resumes only when mobile or Wi-Fi is connected; losing the
                    // connection triggers nothing here.
                    if ((mobileInfo != null && mobileInfo.isConnected()) || (wifiInfo != null && wifiInfo.isConnected())) {
                        NetworkManager mgr = NetworkManager.getInstance(self);
                        mgr.resume(false);
                    }
                }
                //用户信息变化
                else if ("action_userinfo_ischange".equals(action)) {
                    // Set on a user-info broadcast; this class does not read it back.
                    userInfoChanged = true;
                }
            }
        };
        // unregisterReceiver removes every filter registered for this receiver, so the single call
        // in onDestroy undoes all ten registrations.
        registerReceiver(receiver, s_intentFilter);
        registerReceiver(receiver, s_update_intentFilter);
        registerReceiver(receiver, ggnumIntentFilter);
        registerReceiver(receiver, connectionChangeIntentFilter);
        registerReceiver(receiver, slideMenuMsgChangeFilter);
        registerReceiver(receiver, slideMenuMsgChangeReGetFilter);
        registerReceiver(receiver, filterWXBuy);
        registerReceiver(receiver, filterUpdate);
        registerReceiver(receiver, filterSign_ischang);
        registerReceiver(receiver, filterUserInfo_ischang);
    }

    //页面显示
    private void showFragment(PageFragment fragment) {
        for (PageFragment fm : fragments) {
            if (fm.equals(fragment)) {
                fm.setVisibility(View.VISIBLE);
                fm.refresh();
                fm.onShown();
            } else {
                fm.setVisibility(View.GONE);
            }
        }
    }

    @Override
    @Instrumented
    protected void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
        intent.getIntExtra("bookFragment_side", 0);
        // An exit request finishes the activity, then on the UI thread shuts down shared services.
        // Unless the settings keep the process alive, it restores the screen-off timeout from the
        // system setting and kills the process. A missing setting is only logged; the process is
        // still killed.
        if (intent.getBooleanExtra("book_exit", false)) {
            finish();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ShutdownHelper.getInstance().shutdown();
                    if (!AppSettings.keepsProcessAlive()) {
                        try {
                            ActivityHelper.setScreenOffTimeout(BookFragmentActivity.this, Settings.System.getInt(getContentResolver(), "screen_off_timeout"));
                        } catch (Settings.SettingNotFoundException e) {
                            e.printStackTrace();
                        }
                        Process.killProcess(Process.myPid());
                    }
                }
            });
        } else {
            // setIntent must come first so that getIntent() in handleStartedIntent sees the new
            // intent and not the launch one.
            setIntent(intent);
            handleStartedIntent();
        }
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog = null;
        if (currentFragment != null) {
            dialog = currentFragment.createDialog(id);
        }
        return dialog == null ? super.onCreateDialog(id) : dialog;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean handled = false;
        if (currentFragment != null) {
            handled = currentFragment.onKeyUp(keyCode, event);
        }
        // The page gets the first chance; the base class handles the key only when the page does
        // not.
        return !handled ? super.onKeyUp(keyCode, event) : handled;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;
        if (currentFragment != null) {
            handled = currentFragment.onKeyDown(keyCode, event);
        }
        if (!handled) {
            // An unhandled back key closes this activity instead of using the default handling.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                handled = true;
            } else {
                handled = super.onKeyDown(keyCode, event);
            }
        }
        return handled;
    }

    /**
     * Sends two ad config requests and handles both results on the main thread. The exit reply
     * sets loginFailed or apiBean, or shows gdpHelper; the banner reply sets the banner height.
     */
    public void initAdObservers() {
        gdpHelper = new GdpHelper(this);
        //exit gdp
        Consumer resultCallback = new Consumer<ApiReBean>() {
            @Override
            public void accept(ApiReBean apiReBean) throws Exception {
                onApiResult(apiReBean);
            }

            public void onApiResult(ApiReBean apiReBean) throws Exception {
                // A null reply is ignored and leaves loginFailed and apiBean unchanged.
                if (apiReBean != null) {
                    if (apiReBean.type.equals("failure")) {
                        loginFailed = true;
                    } else if (apiReBean.type.equals("gdp")) {
                        gdpHelper.show(BookFragmentActivity.this, GdpHelper.DEFAULT_MODE);
                    } else if ("api".equals(apiReBean.type)) {
                        apiBean = apiReBean;
                    } else {
                        loginFailed = true;
                    }
                }
            }
        };
        Consumer errorCallback = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                onApiError(throwable);
            }

            public void onApiError(Throwable throwable) throws Exception {
                LogUtils.debug("accept 2>>" + throwable.getMessage());
            }
        };
        Consumer bannerApiCallback = new Consumer<ApiReBean>() {
            @Override
            public void accept(ApiReBean bean) throws Exception {
                onBannerResult(bean);
            }

            public void onBannerResult(ApiReBean bean) throws Exception {
                BannerAdManager manager = BannerAdManager.getInstance();
                // A null or "failure" banner reply sets the banner height to 0.
                if (bean == null) {
                    manager.setBannerHeight(0.0f);
                    return;
                }
                if (bean.type.equals("failure")) {
                    manager.setBannerHeight(0.0f);
                    return;
                }
                LogUtils.debug("BookFragment...READ_BANNER_API");
                // commit() writes the flag synchronously, before the height is set.
                PrefUtils.getPrefs(BookFragmentActivity.this).edit().putBoolean("adBanner", true).commit();
                // The 50.5 height is set only while the banner layout is showing; otherwise the
                // height is left as it was.
                if (layoutHelper.isShowing()) {
                    manager.setBannerHeight(50.5f);
                }
            }
        };
        Consumer bannerErrorCallback = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                onBannerError(throwable);
            }

            public void onBannerError(Throwable throwable) throws Exception {
                LogUtils.debug("READ_BANNER_API accept 2>>" + throwable.getMessage());
            }
        };
        //exit gdp
        ApiRequester.request(ApiReBean.class, "api_home_exit_new").observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(resultCallback, errorCallback);
        //banner
        ApiRequester.request(ApiReBean.class, "api_read_banner_new").observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(bannerApiCallback, bannerErrorCallback);
    }

    @Override
    protected void onDestroy() {
        // The city page is released before super.onDestroy(), and the receiver is unregistered
        // after it; the receiver is null only if initFragments never ran.
        if (cityFragment != null) {
            cityFragment.release();
        }
        super.onDestroy();
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }

    @Override
    public void onPause() {
        // DisplayUtils is told about the pause before the base class pauses.
        DisplayUtils.onActivityPause(this);
        super.onPause();
    }

    private PageFragment getCurrentFragment() {
        return currentFragment;
    }

    @Override
    public int getPageType() {
        PageFragment fragment = getCurrentFragment();
        // Returns 0 when no page is current.
        return fragment != null ? fragment.getType() : 0;
    }

    @Override
    public boolean onScroll(float startX, float translationX, int newScreen, int index) {
        // Always reports the scroll as handled and ignores its values.
        return true;
    }

    @Override
    protected void onBookshelfReload() {
        // Flags the shelf as stale and syncs it at once with the server.
        super.onBookshelfReload();
        BookshelfManager.setNeedReload(true);
        BookshelfManager.getInstance().sync(self, false);
    }


    @Override
    public void cacheFile(int type, String url) {
        try {
            if (CacheManager.getInstance().get(AppSettings.cachePath, url) == null) {
                CacheManager.getInstance().download(AppSettings.cachePath, url, (CacheManager.Callback) null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
