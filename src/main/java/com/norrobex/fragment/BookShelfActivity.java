/*
 * Hosts the bookshelf as a single BookShelfFragment. onCreate builds the page and loads the shelf.
 * It syncs with the server when needed, asks for login info for guests, and attaches the banner
 * helper. While the activity is started, an RxBus subscription passes ad show/hide events to the
 * shelf on the main thread. Resume refreshes the shelf, and an exit intent shuts the app down.
 */
package com.norrobex.fragment;

import ad.sdk.helper.BannerAdHelper;
import ad.sdk.helper.PageHost;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Process;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONObject;
import com.norrobex.AppSettings;
import com.norrobex.BaseActivity;
import com.norrobex.bookshelf.BookshelfManager;
import com.norrobex.font.DataLoader;
import com.norrobex.http.response.InputStreamInfo;
import com.norrobex.http.response.ResponseInfo;
import com.norrobex.request.Message2;
import com.norrobex.request.MessageListener;
import com.norrobex.db.BookEntity;
import com.norrobex.db.BookRepository;
import com.norrobex.util.ActivityHelper;
import com.norrobex.util.CacheManager;
import com.norrobex.util.DisplayUtils;
import com.norrobex.util.ShutdownHelper;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import io.reactivex.functions.Consumer;
import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

import jb.activity.mbook.R;
import jb.activity.mbook.UserModel;
import jb.activity.mbook.bean.rxbus.AdEvent;
import jb.activity.mbook.bus.RxBus;
import jb.activity.mbook.utils.TopViewUtil;
import jb.activity.mbook.utils.log.LogUtils;

public class BookShelfActivity extends BaseActivity implements PageHost {
    private BookShelfActivity self = this;
    /**
     * The only page; it also sets currentFragment and is the only entry of fragments.
     */
    private BookShelfFragment bookFragment = null;
    private PageFragment currentFragment = null;//当前显示的Fragment
    private List<PageFragment> fragments = new ArrayList<>();//所有的页面
    private Handler handler = new Handler();
    protected boolean autoLoad = true;
    /**
     * Recreated in every onStart because the one from the last onStop is already disposed.
     */
    private io.reactivex.disposables.CompositeDisposable disposable;
    private BannerAdHelper layoutHelper;
    private boolean userInfoChanged = false;//用户信息是否变化

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mb_book_shelf_activity);
        // Cleared before applyDefaultSetup() so the base-class setup runs with this flag off.
        useDefaultSetup = false;
        applyDefaultSetup();

        //加载布局
        initFragments();
        LinearLayout container = (LinearLayout) findViewById(R.id.container_);
        layoutHelper = new BannerAdHelper(this, container);

        initCache();
    }

    private void initCache() {
        DataLoader.getInstance().preload();
    }

    @Override
    protected void onStart() {
        super.onStart();
        disposable = new io.reactivex.disposables.CompositeDisposable();
        Flowable<Object> mFlowable = RxBus.getInstance().getBus().onBackpressureBuffer();
        // Only AdEvent is handled; all other bus events are logged and dropped.
        disposable.add(mFlowable.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        LogUtils.debug("i am on the way ++++++++++++" + o);
                        if (o instanceof AdEvent) {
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
        disposable.dispose();
    }

    /*----------------------------------------------------------------------Fragment相关----------------------------------------------------------------------*/
    private void initFragments() {
        //书架
        if (bookFragment == null) {
            // The null guard keeps repeated calls from adding the shelf twice.
            createBookFragment((ViewGroup) findViewById(R.id.lyBookCity));
            fragments.add(bookFragment);
            currentFragment = bookFragment;
        }

        // loadShelf runs twice on creation: once in createBookFragment and again here through
        // initViews.
        initViews();
        //书架列表初始化
        loadBookshelf();
        //登录
        if (!UserModel.isLogin()) {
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
                            JSONObject json = JSONObject.parseObject(content);
                            if (json != null) {
                                String ggid = json.getString("ggid");
                                json.getString("name");
                                json.getString("last_name");
                                UserModel.broadcastLoginSucc(ggid);
                                // After a guest login the shelf is flagged for reload and
                                // refreshed, so the user's own books replace the guest view.
                                com.norrobex.bookshelf.BookshelfManager.setNeedReload(true);
                                //登录后刷新书架
                                if (bookFragment != null) {
                                    bookFragment.refresh();
                                }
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

    @Override
    protected void initViews() {
        super.initViews();
        if (bookFragment != null) {
            bookFragment.loadShelf();
        }
    }

    @Override
    protected void initData() {
        super.initData();
    }

    private void createBookFragment(ViewGroup container) {
        bookFragment = new BookShelfFragment(self, container);
        // The top view is adjusted before the first shelf load.
        TopViewUtil.adjust(self, bookFragment.getRootView().findViewById(R.id.topview));
        bookFragment.loadShelf();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (bookFragment != null) {
        }
        if (currentFragment != null) {
            showFragment(currentFragment);
        }
    }

    /**
     * Guests sync every time when syncGuestShelf is on. Otherwise the sync runs only when the
     * local repository is empty. Example: a logged-in user with 3 stored books skips the sync;
     * with 0 books it syncs.
     */
    public void loadBookshelf() {
        // 如果没有登陆帐号，每次进入程序都需要从服务器读取书架信息
        if (AppSettings.syncGuestShelf && ((AppSettings.getGgNum() == null || AppSettings.getGgNum().length() <= 0))) {
        } else {
            List<BookEntity> books = BookRepository.getInstance().getAll();
            if (books != null && books.size() > 0)
                return;
        }
        com.norrobex.bookshelf.BookshelfManager.getInstance().sync(this, false);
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
        // Sides 1 to 5 leave the old intent in place; only other values (such as the default 0)
        // replace it.
        int side = intent.getIntExtra("bookFragment_side", 0);
        // An exit request finishes, shuts down shared services and, unless the settings keep the
        // process alive, restores the screen-off timeout and kills the process.
        if (intent.getBooleanExtra("book_exit", false)) {
            finish();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ShutdownHelper.getInstance().shutdown();
                    if (!AppSettings.keepsProcessAlive()) {
                        try {
                            ActivityHelper.setScreenOffTimeout(BookShelfActivity.this, Settings.System.getInt(getContentResolver(), "screen_off_timeout"));
                        } catch (Settings.SettingNotFoundException e) {
                            e.printStackTrace();
                        }
                        Process.killProcess(Process.myPid());
                    }
                }
            });
        } else if (side != 1 && side != 2 && side != 4 && side != 5 && side != 3) {
            setIntent(intent);
        }
    }

    @Override
    protected void onDestroy() {
        // The shelf page is destroyed after the base class has finished its own teardown.
        super.onDestroy();
        if (bookFragment != null) {
            bookFragment.destroy();
        }
    }

    @Override
    public void onPause() {
        DisplayUtils.onActivityPause(this);
        super.onPause();
    }

    private PageFragment getCurrentFragment() {
        return currentFragment;
    }

    @Override
    public int getPageType() {
        PageFragment fragment = getCurrentFragment();
        return fragment != null ? fragment.getType() : 0;
    }

    public int getTabIndex() {
        // Returns 0 while the shelf page is current, and 1 for any other page.
        return this.currentFragment instanceof BookShelfFragment ? 0 : 1;
    }

    @Override
    protected void onBookshelfReload() {
        super.onBookshelfReload();
        BookshelfManager.setNeedReload(true);
        BookshelfManager.getInstance().sync(self, false);
    }


    @Override
    public void cacheFile(int type, String url) {
        try {
            // Downloads only when the url is not cached yet; type is ignored and exceptions are
            // only logged.
            if (CacheManager.getInstance().get(AppSettings.cachePath, url) == null) {
                CacheManager.getInstance().download(AppSettings.cachePath, url, (CacheManager.Callback) null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
