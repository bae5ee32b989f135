/*
 * Runs the book reading screen: a horizontal two-screen layout whose screen 0 is a ReadPageView
 * and screen 1 a frame holding the reading controller's pages and the ReadMenuViewEx menu. The
 * "url" intent extra becomes readUrl, and its "funid" query value decides in createController
 * whether a local or an online controller is built and opened; onResume builds one whenever
 * pageController is null, so onNewIntent and switchBook only have to set readUrl and drop the old
 * controller. Lifecycle callbacks, key events and five registered broadcasts are forwarded to that
 * controller to save progress, redraw status or page. A banner ad is fetched and shown below the
 * text, and every change in its visibility resets the BannerAdManager margin and relayouts the
 * page. Static helpers build content and local-book URLs and start the reader.
 */
package com.norrobex.readpage;

import ad.banner.core.BannerAdHelper;
import ad.banner.core.BannerAdListener;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.norrobex.AppSettings;
import com.norrobex.BaseActivity;
import com.norrobex.DialogHost;
import com.norrobex.bookshelf.BookshelfManager;
import com.norrobex.db.BookEntity;
import com.norrobex.db.BookRepository;
import com.norrobex.protocol.FunidUtil;
import com.norrobex.util.ActivityHelper;
import com.norrobex.util.LogUtil;
import com.norrobex.util.ToastUtil;
import com.norrobex.util.UrlUtil;
import com.norrobex.view.HorizonScrollLayout;
import com.norrobex.view.dialog.ConfirmDialog;
import com.jb.ad.AdStatus;
import com.jb.ad.BannerAdManager;
import com.jb.controller.BookReadController;
import com.jb.controller.OnlineBookReadController;
import com.jb.reader.settings.SettingConstants;
import com.jb.reader.theme.ThemeConfig;
import com.jb.page.PageView;
import com.jb.page.ThemeManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import jb.activity.mbook.R;
import jb.activity.mbook.bean.ApiReBean;
import jb.activity.mbook.business.timerschedule.TimerSchedule;
import jb.activity.mbook.net.ResponseCallback;
import jb.activity.mbook.ui.activity.DetailActivity;
import jb.activity.mbook.utils.ApiRequester;
import jb.activity.mbook.utils.PermissionUtils;
import jb.activity.mbook.utils.PrefUtils;
import jb.activity.mbook.utils.ViewMaskUtil;
import jb.activity.mbook.utils.log.AppLog;

/**
 * The banner helper reports to onBannerStateChanged, and scrollLayout reports state changes and
 * offsets to onScrollStateChanged and onScrollPosition through the interfaces listed here.
 */
public class BookReadActivity extends BaseActivity implements BannerAdListener, HorizonScrollLayout.OnScrollListener,
        HorizonScrollLayout.OnScrollPositionListener {
    /**
     * Period in milliseconds, 120000 being two minutes, given to every TimerSchedule built in
     * onCreate and onNewIntent; being static and public, a change only affects schedules created
     * afterwards.
     */
    public static long timerInterval = 120000L;
    /**
     * Built once by registerReceivers and registered for five filters; the null check there keeps
     * repeated onResume calls from registering it again, and onDestroy unregisters it only when it
     * exists.
     */
    private BroadcastReceiver receiver;
    private Disposable bannerTimer;
    /**
     * Exists only when the URL and the user id are non-empty and funid is not -8; started in
     * onResume, paused in onPause unless the "show"/"ad" preference is 1, and stopped in
     * onDestroy.
     */
    private TimerSchedule timerSchedule;
    private ImageView bannerClose;
    private RelativeLayout bannerContainer;
    private LinearLayout bannerLayout;
    private BannerAdHelper bannerAdHelper;
    /**
     * Screen 1 of scrollLayout; onCreate adds the menu to it, and it is exposed through
     * getContentContainer.
     */
    protected ViewGroup contentContainer = null;
    private BookReadController pageController = null;
    /**
     * The book URL currently read; its "funid" query value picks the controller in
     * createController and is also what openBook and getFunid read.
     */
    private String readUrl = null;
    private ReadMenuViewEx readMenu = null;
    private ReadPageView readPageView = null;
    private HorizonScrollLayout scrollLayout = null;
    /**
     * Set when onKeyDown hands Back to handleBack and it reports handled; onKey for dialog -2043
     * consumes this flag once instead of closing the reader.
     */
    private boolean backHandled = false;
    private String adSource = null;
    /**
     * Screen index to open on, read from the "openIndex" URL parameter with default 1, the reading
     * screen; scrollToScreen also records its target here so onScrollEnd knows where a snap was
     * heading.
     */
    private int openIndex = 1;
    /**
     * Value of the "p" URL parameter, default 1; shown on the ReadPageView by onScrollEnd when the
     * reader scrolled to screen 0.
     */
    private int openPage = 1;
    /**
     * Counts page turns made in portrait only; onPageTurned passes the running total to
     * onLoadFinished.
     */
    int pageTurnCount = 0;
    /**
     * Stays -1 until onResume reads the system SCREEN_OFF_TIMEOUT; onPause hands this value back
     * to ActivityHelper.setScreenOffTimeout.
     */
    int screenOffTimeout = -1;
    /**
     * Number of touch events seen on the banner close button, compared with
     * bannerBean.invalid_click; reset to 0 when the banner is shown again.
     */
    private int closeClickCount = 0;
    /**
     * False while the user has closed the banner; loadBannerAd returns at once in that state, and
     * showBannerRunnable sets it back to true.
     */
    private boolean bannerEnabled = true;
    /**
     * Built with no looper argument, so it binds to the thread creating the activity and the
     * posted runnables run on the UI thread.
     */
    Handler handler = new Handler();
    /**
     * Posted by the close-button listener after ad_shutdown minutes; it restores the banner and
     * the 50.5 margin and relayouts the page so the text no longer covers the banner area.
     * onDestroy removes it if still pending.
     */
    Runnable showBannerRunnable = new Runnable() {
        @Override
        public void run() {
            //关闭时长到后执行此段代码,重新显示出广告
            AppLog.debug("running");
            closeClickCount = 0;
            bannerContainer.setVisibility(View.VISIBLE);
            bannerEnabled = true;
            BannerAdManager.getInstance().setMargin(BetweenMargin);
            if (pageController != null) {
                pageController.getPageLayout().relayout();
            }
        }
    };
    private boolean extraFlag = false;


    /**
     * Page margin used while a banner is shown; onBannerStateChanged compares the current margin
     * with 50.0 to tell this shown value from the hidden values 0.5 and 0.
     */
    public static final float BetweenMargin = 50.5f;
    private ApiReBean bannerBean;//来自api的广告实体类
    private View rootView;
    /**
     * True between onResume and onPause; onBannerStateChanged relayouts at once only while this is
     * true.
     */
    private boolean inForeground;
    /**
     * Set when the banner changes while the activity is in the background; onResume clears it and
     * relayouts the page 500 ms later.
     */
    private boolean pendingAdRefresh;
    /**
     * Incremented when dialog -2043 ends with result 1; shelfSkipCount below counts every other
     * result.
     */
    private int shelfAddCount;
    private int shelfSkipCount;

    @Override
    public int checkPermission(String s, int i, int i1) {
        return super.checkPermission(s, i, i1);
    }

    public ViewGroup getContentContainer() {
        return contentContainer;
    }

    public ReadPageView getReadPageView() {
        return readPageView;
    }

    /**
     * Does nothing beyond showing the system bars unless the reading screen is current or there is
     * no scroll layout. With goHome false and a paused controller it resumes reading instead of
     * opening the menu; otherwise auto-scroll is stopped, the menu is shown and refreshed, and the
     * window leaves full screen.
     */
    public void toggleMenu(boolean goHome) {
        showSystemUi();
        if (scrollLayout == null || scrollLayout.getCurScreen() == 1) {
            if (pageController != null && !goHome && pageController.isPaused()) {
                pageController.resumeReading();
            } else {
                if (pageController != null && pageController.isAutoScrolling()) {
                    pageController.stopAutoScroll();
                }
                readMenu.setVisibility(View.VISIBLE);
                readMenu.updateMenu();
                ActivityHelper.setFullScreen(this, false);
            }
        }
    }

    /**
     * Relies on readMenu, which onCreate creates, so it must not run before onCreate has built the
     * menu.
     */
    public boolean isMenuVisible() {
        return readMenu.getVisibility() == View.VISIBLE;
    }

    /**
     * Returns whatever tryShowDialog reports for dialog id 69907.
     */
    public boolean showFreeDialog() {
        return tryShowDialog(69907);
    }

    /**
     * Reverse of toggleMenu: hides the system bars and menu, goes full screen and resumes the
     * controller. Always returns false; onCreate calls it right after adding the menu so the
     * reader starts with the menu hidden.
     */
    public boolean hideMenu() {
        hideSystemUi();
        readMenu.setVisibility(View.GONE);
        ActivityHelper.setFullScreen(this, true);
        if (pageController != null) {
            pageController.resumeReading();
        }
        return false;
    }

    /**
     * Shows dialog 69911 and re-enables touches on the menu; always returns false.
     */
    public boolean showMenuDialog(boolean goHome) {
        showDialogById(69911);
        enableMenuTouch();
        return false;
    }

    /**
     * Returns -1 when there is no scroll layout, so callers comparing with 0 or 1 get neither.
     */
    public int getCurScreen() {
        return scrollLayout == null ? -1 : scrollLayout.getCurScreen();
    }

    /**
     * Runs after a snap; only when the target was screen 0 does it show openPage on the
     * ReadPageView.
     */
    public void onScrollEnd() {
        if (openIndex == 0) {
            updateReadPage(openPage);
        }
    }

    /**
     * Returns false when there is no layout or the target is already current; handleBack relies on
     * that false to pass Back on to the controller. openIndex is set before snapping so
     * onScrollEnd sees the new target.
     */
    public boolean scrollToScreen(int nScreen) {
        boolean lSucc = false;
        if (scrollLayout != null && scrollLayout.getCurScreen() != nScreen) {
            openIndex = nScreen;
            scrollLayout.snapToScreen(nScreen);
            lSucc = true;
        }

        return lSucc;
    }

    public boolean openBook(String bookUrl) {
        // Dialog 69911 is shown before the book is reopened; start, startReader and showMenuDialog
        // use the same id.
        showDialog(69911);
        int funid = UrlUtil.getInt(readUrl, "funid");
        // Online books and funid -9 reopen in the existing controller when there is one. Every
        // other case tears down any controller and builds one suited to the new URL. funid is
        // taken from the current readUrl, not from bookUrl.
        if (pageController != null && (FunidUtil.isOnline(funid) || funid == -9)) {
            pageController.open(bookUrl);
        } else {
            switchBook(bookUrl);
        }
        return true;
    }

    /**
     * The old controller is closed before the reference is dropped, and readUrl must be set before
     * createController, which reads funid from it. Ends on the reading screen and always returns
     * true.
     */
    boolean switchBook(String bookUrl) {
        if (pageController != null) {
            pageController.close();
        }
        pageController = null;
        readUrl = bookUrl;

        createController();
        scrollToScreen(1);
        return true;
    }

    @Override
    public void onScrollStateChanged(int nStartIndex, int nCount, int nNewState, int nLastState, int nCurScreen, int nCurPageXOff) {
        if (nNewState != nLastState) {
            if (isMenuVisible()) hideMenu();
            AdStatus.dismiss();
        }
    }

    @Override
    public void onScrollPosition(int pageXOff, int slop) {
        if (pageXOff != slop && pageController != null && pageXOff == 0) {
            pageController.stopAutoScroll();
            updateReadPage(-1);
        }
    }

    /**
     * A value of -1 shows the controller's pid; any other value is shown as its decimal text, so
     * openPage 12 becomes "12". It reads getPid from pageController, so it needs a controller when
     * percent is -1.
     */
    private void updateReadPage(int percent) {
        if (readPageView != null) {
            String url = pageController.getPid();
            String content = null;
            if (percent == -1) {
                content = url;
            } else {
                content = String.valueOf(percent);
            }
            readPageView.showInfo(this, content);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        inForeground = false;
        if (pageController != null) {
            pageController.stopAutoScroll();
            int lRet = pageController.getState();

            // Only in controller state 4 is the current pid broadcast with action "br_pid".
            if (lRet == 4) {
                Intent intent = new Intent();
                intent.setAction("br_pid");
                intent.putExtra("pid", pageController.getPid());
                sendBroadcast(intent);
            }

            PageView page = pageController.getPageView();
            if (page != null) {
                page.saveProgress();
                pageController.setReadState(0, false);
            }
        }

        // Restores the timeout that onResume read from the system before applyScreenTimeout
        // changed it.
        ActivityHelper.setScreenOffTimeout(this, screenOffTimeout);

        // The "show"/"ad" preference at 1 keeps the schedule running across this pause; onResume
        // also skips start for it and then writes 0, so the flag covers one pause and resume pair.
        int showAd = PrefUtils.getInt(BookReadActivity.this, "show", "ad", 0);
        if (timerSchedule != null && showAd != 1)
            timerSchedule.pause();
    }

    public BookReadController getPageController() {
        return pageController;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        ActivityHelper.setFullScreen(this, true);
    }

    /**
     * Every path that leaves the reader, from key handling, dialog results and controller
     * creation, ends here.
     */
    private void closeReader() {
        finish();
    }

    public void enableMenuTouch() {
        if (readMenu != null)
            readMenu.enableTouch();
    }

    /**
     * Landscape turns are not counted. The total is forwarded only when adSource is "AD_OUPENG"
     * and the controller is an online one.
     */
    public void onPageTurned() {
        if (pageController != null) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                pageTurnCount++;
                if (!TextUtils.isEmpty(adSource)) {
                    if (adSource.equals("AD_OUPENG") && pageController instanceof OnlineBookReadController) {
                        onLoadFinished(pageController.getBookId(), pageTurnCount);
                    }
                }
            }
        }
    }

    /**
     * Fetches banner data for "api_read_banner_new" and handles it on the main thread by type:
     * "failure" or null hides the container, a known SDK type is loaded through bannerAdHelper
     * when canShow allows, and "api" builds an image banner here. Types not listed leave the
     * container as it was.
     */
    public void loadBannerAd() {
        AppLog.debug("loadBannerAd......");
        // Parsed as (visible and has children) or not enabled; for example a visible container
        // with one child returns, and so does a hidden one while bannerEnabled is false.
        if (bannerContainer.getVisibility() == View.VISIBLE && bannerLayout.getChildCount() > 0 || !bannerEnabled) {  //可见时不重复加载
            return;
        }
        Observable<ApiReBean> bannerObservable = ApiRequester.fetch(ApiReBean.class, "api_read_banner_new");

        bannerObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ApiReBean>() {
            @Override
            public void accept(final ApiReBean bean) throws Exception {

                if (bean == null) {
                    bannerContainer.setVisibility(View.GONE);
                } else {
                    if (bean.type.equals("failure")) {
                        bannerContainer.setVisibility(View.GONE);
                    } else {
                        // Kept so the close-button listener can read invalid_click and ad_shutdown
                        // from it.
                        bannerBean = bean;//把广告数据实体类保存为成员变量
                        // The close button is hidden when is_invalid_click is false; when it is
                        // true its visibility is left unchanged.
                        if (!bannerBean.is_invalid_click && bannerClose != null) {
                            bannerClose.setVisibility(View.GONE);
                        }
                        if (bean.type.equals("gdp")) {//广点通
                            // Each SDK branch shows the container only when canShow allows;
                            // otherwise the container keeps its previous visibility and nothing is
                            // loaded.
                            if (bannerAdHelper.canShow()) {
                                bannerContainer.setVisibility(View.VISIBLE);
                                bannerAdHelper.load(true, 0, BannerAdHelper.TYPE_GDP);
                            }
                        } else if (bean.type.equals("jrtt")) {//今日头条
                            if (bannerAdHelper.canShow()) {
                                bannerContainer.setVisibility(View.VISIBLE);
                                // Unlike the other SDK types, this branch starts the 30-second
                                // banner timer instead of calling bannerAdHelper.load.
                                startBannerTimer();
                            }
                        } else if (bean.type.equals("bd")) {//百度
                            if (bannerAdHelper.canShow()) {
                                bannerContainer.setVisibility(View.VISIBLE);
                                bannerAdHelper.load(true, 2, BannerAdHelper.TYPE_BAIDU);
                            }
                        } else if ("wm".equals(bean.type)) {
                            if (bannerAdHelper.canShow()) {
                                bannerContainer.setVisibility(View.VISIBLE);
                                bannerAdHelper.load(true, 5, BannerAdHelper.TYPE_WM);
                            }
                        } else if ("mt".equals(bean.type)) {
                            if (bannerAdHelper.canShow()) {
                                bannerContainer.setVisibility(View.VISIBLE);
                                bannerAdHelper.load(true, 6, null);
                            }
                        } else if ("api".equals(bean.type)) {
                            // The "api" type is shown without a canShow check.
                            bannerContainer.setVisibility(View.VISIBLE);
                            final ImageView imageView = new ImageView(BookReadActivity.this);
                            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

                            // Each run of this branch creates a new ImageView and adds it to
                            // bannerLayout; the guard at the top keeps a visible banner with
                            // children from being loaded again.
                            Glide.with(BookReadActivity.this).load(bean.imgurl).into(new DrawableImageViewTarget(imageView) {
                                @Override
                                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                    super.onResourceReady(resource, transition);
                                    // The count URL is requested only after Glide has delivered
                                    // the image, once per delivery; success and failure are both
                                    // only logged.
                                    ApiRequester.get(bean.count_url, new ResponseCallback() {
                                        @Override
                                        public void onSuccess(Object response, int id) {
                                            AppLog.debug("feedback:" + response.toString());
                                        }

                                        @Override
                                        public void onError(okhttp3.Call call, Exception e, int id) {
                                            AppLog.debug("feedback:" + e.getMessage());
                                        }
                                    });
                                }
                            });
                            // A click first reports click_url, then opens gotourl with ACTION_VIEW
                            // in whatever app handles that URI.
                            imageView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    ApiRequester.report(bean.click_url);
                                    Intent intent = new Intent();
                                    intent.setAction(Intent.ACTION_VIEW);
                                    Uri content_url = Uri.parse(bean.gotourl);
                                    intent.setData(content_url);
                                    startActivity(intent);
                                }
                            });
                            bannerLayout.addView(imageView);
                        }
                    }
                }
            }
        }, new Consumer<Throwable>() {
            // Fetch errors are only logged; the container keeps its current visibility.
            @Override
            public void accept(Throwable throwable) throws Exception {
                AppLog.debug("setBannerData accept 2>>" + throwable.getMessage());
            }
        });
    }

    /**
     * Type 6 looks the book up with findBook and type 9 with findCopyrightBook; for any other type
     * no lookup runs, so a new row is always added. An existing row only gets its type updated.
     * lBookid must parse as an int or NumberFormatException is thrown. Only type 6 marks the shelf
     * changed and refreshes it.
     */
    public static void addToShelf(Activity activity, String lBookid, String lName, int nType) {
        BookEntity bookentity = null;
        if (nType == 6)
            bookentity = BookRepository.getInstance().findBook(Integer.parseInt(lBookid));
        else if (nType == 9)
            bookentity = BookRepository.getInstance().findCopyrightBook(Integer.parseInt(lBookid));

        if (bookentity == null) {
            BookRepository.getInstance().addBook(Integer.parseInt(lBookid), lName, AppSettings.getAccount(), nType);
        } else {
            BookRepository.getInstance().updateType(bookentity.id, nType);
        }

        if (nType == 6) {
            BookshelfManager.getInstance().setNeedRefresh(true);
            BookshelfManager.setChanged(true);
            BookshelfManager.getInstance().refresh(activity, false);
        }
    }

    @Override
    public void onDialogResult(DialogInterface dlg, int dlgId, int nResult, String value) {
        dlg.cancel();
        if (dlgId == -2043) {
            if (nResult == 1) {
                buyBook();
                Toast toast = Toast.makeText(BookReadActivity.this, getString(R.string.bookreadactivity_1), Toast.LENGTH_SHORT);
                toast.show();
                shelfAddCount++;
                PrefUtils.putInt(this, "book", "shelf", 1);
            } else {
                shelfSkipCount++;
            }
            closeReader();
        }
    }

    /**
     * Only an online controller is added to the shelf, as type 6, but setInShelf(true) is called
     * on any controller, so pageController must not be null here.
     */
    public void buyBook() {
        if (pageController instanceof OnlineBookReadController) {
            OnlineBookReadController controller = (OnlineBookReadController) pageController;
            addToShelf(this, controller.getBookId(), controller.getBookName(), 6);
        }
        pageController.setInShelf(true);
    }

    @Override
    protected void onDestroy() {
        //解除所有我注册的广播接收者
        if (pageController != null) {
            pageController.close();
        }

        if (PrefUtils.getPrefs(BookReadActivity.this).getBoolean("adBanner", false)) {
            BannerAdManager.getInstance().setMargin(BetweenMargin);
        }
        ThemeManager.getInstance(this).release();
        pageController = null;
        // The receiver only exists once onResume has registered it; unregistering one never
        // registered would throw IllegalArgumentException.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        if (readPageView != null) {
            readPageView.release();
        }
        ActivityHelper.setFullScreen(BookReadActivity.this, false);

        if (timerSchedule != null) {
            timerSchedule.stop();
        }
        if (bannerBean != null) {
            bannerBean = null;
        }
        // Without this a pending reshow could run after destroy and touch views of the finished
        // activity.
        handler.removeCallbacks(showBannerRunnable);
        if (bannerAdHelper != null) {
            bannerAdHelper.destroy();
        }
        bannerAdHelper = null;
        if (bannerTimer != null && !bannerTimer.isDisposed()) {
            bannerTimer.dispose();
        }
        super.onDestroy();
    }

    /**
     * Maps funid to a type: online gives 8 on the "go" edition and 4 otherwise, -8 gives 7, -9
     * gives 9, anything else -1. Type 7 builds a BookReadController and 4 an
     * OnlineBookReadController; 9 only shows a toast and builds none; every other value, 8
     * included, closes the reader. For example an online funid on the "go" edition yields 8 and
     * finishes the activity. The new controller opens readUrl only when one was built.
     */
    private void createController() {
        int nFunid = UrlUtil.getInt(readUrl, "funid");
        int nType = -1;
        if (FunidUtil.isOnline(nFunid)) {
            nType = AppSettings.getEdition().equals("go") ? 8 : 4;
        } else if (-8 == nFunid) {
            nType = 7;
        } else if (nFunid == -9) {
            nType = 9;
        }

        switch (nType) {
            case 7:
                pageController = new BookReadController(this, this, readUrl);
                break;
            case 4:
                pageController = new OnlineBookReadController(this, this, readUrl);
                break;
            case 9:
                ToastUtil.show(BookReadActivity.this, "该书已下架!!");
                break;
            default:
                closeReader();
                break;
        }

        if (pageController != null) {
            pageController.open(readUrl);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        inForeground = true;
        if (BannerAdManager.isImmersive(this) && readMenu.getVisibility() == View.GONE) {
            hideSystemUi();
        }
        registerReceivers();
        ActivityHelper.setFullScreen(this, !isMenuVisible());
        if (AppSettings.autoBrightness) {
            ActivityHelper.setBrightness(BookReadActivity.this, -1.0F);
        } else {
            if (AppSettings.readMode == 1) {
                ActivityHelper.setBrightness(BookReadActivity.this, (float) AppSettings.nightBrightness);
            } else {
                ActivityHelper.setBrightness(BookReadActivity.this, (float) AppSettings.dayBrightness);
            }
        }

        // An existing controller is refreshed and its pid shown; when there is none, as after
        // onNewIntent or at first start, one is built from readUrl.
        if (pageController != null) {
            PageView page = pageController.getPageView();
            if (page != null) {
                page.refresh(this, null);
                updateReadPage(-1);
            }
        } else {
            createController();
        }
        try {
            // Read before applyScreenTimeout changes it so onPause can restore it; if the setting
            // is missing the previous value, -1 at first, stays.
            int defTime = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT);
            screenOffTimeout = defTime;
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        ActivityHelper.applyScreenTimeout(this);

        int showAd = PrefUtils.getInt(BookReadActivity.this, "show", "ad", 0);
        if (timerSchedule != null && showAd != 1) {
            timerSchedule.start();
        }
        PrefUtils.putInt(this, "show", "ad", 0);
        onReadLoaded();
        if (DetailActivity.reading) {
            // When DetailActivity.reading is set, the layout is snapped to screen 0 after the next
            // layout pass, when its size is known.
            scrollLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener removes itself first so the snap happens only once and later
                    // layouts leave the screen alone.
                    scrollLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    scrollLayout.snapToScreen(0);
                }
            });
        }
        if (pendingAdRefresh) {//回到前台后刷新广告位置
            pendingAdRefresh = false;
            // The relayout runs 500 ms later on the handler and is skipped if the controller is
            // gone by then.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Log.e("BookReadActivity", "MeasureTool_refresh banner111");
                    if (pageController != null)
                        pageController.getPageLayout().relayout();
                }
            }, 500);
        }
    }

    /**
     * Between Honeycomb and KitKat View.GONE is passed as the flag value. From KitKat on the
     * sticky immersive flags hide the status and navigation bars; a swipe shows them briefly and
     * they hide again. Earlier versions are left unchanged.
     */
    protected void hideSystemUi() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            View v = getWindow().getDecorView();
            v.setSystemUiVisibility(View.GONE);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //for new api versions.
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LOW_PROFILE;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    /**
     * Clears the fullscreen and hide-navigation flags but keeps the layout flags, so the content
     * does not move when the bars come back.
     */
    private void showSystemUi() {
        final View v = getWindow().getDecorView();
        v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        applyTheme();
        setupWindowFlags(this);
        setContentView(R.layout.activity_book_read);
        rootView = findViewById(R.id.view_read_root);
        scrollLayout = (HorizonScrollLayout) findViewById(R.id.main_layout);
        ViewGroup.LayoutParams rp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        readPageView = new ReadPageView(this);
        readPageView.setLayoutParams(rp);
        contentContainer = new FrameLayout(this);
        contentContainer.setLayoutParams(rp);
        scrollLayout.addView(readPageView);
        scrollLayout.addView(contentContainer);
        scrollLayout.setShadow(getResources().getDrawable(R.drawable.mb_slide_shadow_left));
        scrollLayout.setShadowWidth(getResources().getDimensionPixelSize(R.dimen.shadow_width));
        scrollLayout.setIsShadowRight(false);
        scrollLayout.setBounceScroll(false);
        scrollLayout.setTouchScroll(false);
        scrollLayout.setOnScrollListener(this);
        scrollLayout.setOnScrollPositionListenser(this);
        scrollLayout.setDoubleTouchForse2Scroll(true);
        String openUrl = getIntent().getStringExtra("url");
        // Without these parameters the reader opens on screen 1 with openPage 1.
        openIndex = UrlUtil.getInt(openUrl, "openIndex", 1);
        openPage = UrlUtil.getInt(openUrl, "p", 1);
        scrollLayout.setCurScreen(openIndex);
        bannerLayout = findViewById(R.id.banner_layout);   //条幅
        bannerContainer = findViewById(R.id.rl_layout);
        bannerClose = findViewById(R.id.iv_banner_close);
        // onTouch gets every MotionEvent, so a tap of down and up counts twice. While the count is
        // below invalid_click it is raised and false returned; at equality with the banner visible
        // it hides the banner, sets margin 0, relayouts and schedules the reshow. With
        // invalid_click 2, events one and two are counted and the third closes the banner.
        bannerClose.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                AppLog.debug("onTouch....");
                if (closeClickCount < bannerBean.invalid_click) {
                    closeClickCount++;
                } else if (closeClickCount == bannerBean.invalid_click) {
                    if (bannerContainer.getVisibility() == View.VISIBLE) {
                        //关闭banner广告,该广告将在ad_shutdown分钟后再次显示
                        closeClickCount++;
                        bannerContainer.setVisibility(View.GONE);
                        bannerEnabled = false;
                        BannerAdManager.getInstance().setMargin(0.f);
                        if (pageController != null) {
                            pageController.getPageLayout().relayout();
                        }
                        // Minutes become milliseconds in int arithmetic; ad_shutdown 5 gives 5 ×
                        // 60 × 1000 = 300000 ms.
                        handler.postDelayed(showBannerRunnable, bannerBean.ad_shutdown * 60 * 1000);
                    }
                    return true;
                }
                return false;
            }
        });
        String strBookid = UrlUtil.getString(openUrl, "bookid");
        LogUtil.log(getClass().getSimpleName(), "bid=" + strBookid);
        // For users who are not VIP, the "show"/"bookid_<id>" preference is reset to 0 on every
        // open.
        if (!PrefUtils.isVip(this)) {
            PrefUtils.putInt(this, "show", "bookid_" + strBookid, 0);
        }
        // After recreation, a saved book id that differs from the one in the URL closes the
        // reader; a match reloads the saved position into the URL.
        if (savedInstanceState != null) {
            String lOldBookid = savedInstanceState.getString("lastReadBookid");
            if (lOldBookid != null && lOldBookid.length() > 0) {
                if (strBookid.compareTo(lOldBookid) != 0) {
                    closeReader();
                    return;
                }
                openUrl = restoreUrl(savedInstanceState, openUrl);
            }
        }
        // Set here so the createController call in the following onResume opens this URL.
        readUrl = openUrl;
        ThemeManager.getInstance(this);
        readMenu = new ReadMenuViewEx(this, null);
        contentContainer.addView(readMenu);
        hideMenu();

        initCommon();

        // Read by onResume: 1 selects night brightness, 2 day brightness.
        if (ViewMaskUtil.isNightMode(this)) {
            AppSettings.readMode = 1;
        } else {
            AppSettings.readMode = 2;
        }

        // Needs a non-empty URL and user id; local books with funid -8 get no timer.
        if (!TextUtils.isEmpty(openUrl) && !TextUtils.isEmpty(AppSettings.getUserId())) {
            if (UrlUtil.getInt(openUrl, "funid") != -8) {
                timerSchedule = new TimerSchedule(BookReadActivity.this, 1, timerInterval);
                timerSchedule.bookId = strBookid;
            }
        }
        bannerAdHelper = new BannerAdHelper(this, bannerLayout);
        bannerAdHelper.setListener(this);
        // A theme color of 0 leaves the layout's own background in place.
        int color = ThemeManager.getTheme(this).getBackgroundColor();
        if (color != 0) {
            rootView.setBackgroundColor(color);
        }
    }

    /** Leaves the book for the shelf. */
    public void goToBookshelf() {
        startActivity(new Intent(this, com.norrobex.fragment.BookShelfActivity.class));
    }

    /**
     * Called at the end of every onResume; the body here is empty.
     */
    public void onReadLoaded() {

    }

    @Override
    protected void refresh() {
        super.refresh();
    }

    /**
     * Each view is themed only if it already exists, so the call is harmless before
     * setContentView.
     */
    public void applyTheme() {
        ThemeConfig tc = ThemeManager.getTheme(this);
        Drawable dr = tc.getBackground();
        if (dr != null) {
            if (scrollLayout != null) {
                scrollLayout.setBackgroundDrawable(dr);
            }
        }
        if (readPageView != null) {
            readPageView.applyTheme(tc);
        }
    }

    /**
     * Reads the row saved under "lastReadBookPK", -1 when absent. Online funids overwrite "p" and
     * "fwi" with its chapter and offset; other books get "cid", "ciic", "seg" and "percent" put
     * into the URL.
     */
    private String restoreUrl(Bundle savedInstanceState, String openUrl) {
        int oldpk = savedInstanceState.getInt("lastReadBookPK", -1);
        BookEntity entity = BookRepository.getInstance().findByPk((long) oldpk);
        int funid = UrlUtil.getInt(openUrl, "funid");
        if (FunidUtil.isOnline(funid)) {
            openUrl = UrlUtil.set(openUrl, "p", entity.chapter);
            openUrl = UrlUtil.set(openUrl, "fwi", entity.chapterOffset);
        } else {
            openUrl = UrlUtil.put(openUrl, "cid", entity.chapter);
            openUrl = UrlUtil.put(openUrl, "ciic", entity.chapterOffset);
            openUrl = UrlUtil.put(openUrl, "seg", entity.segment);
            openUrl = UrlUtil.put(openUrl, "percent", entity.percent);
        }
        return openUrl;
    }

    /**
     * One receiver serves five filters, and onReceive tells them apart by action. Battery and
     * time-tick events only redraw the status line, a phone state change saves progress, and the
     * two app actions refresh or redraw the page.
     */
    private void registerReceivers() {
        if (receiver == null) {
            // 监听各种广播
            IntentFilter timeTickFilter = new IntentFilter();
            timeTickFilter.addAction(Intent.ACTION_TIME_TICK);
            // 电池变化
            IntentFilter batFilter = new IntentFilter();
            batFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
            // 来电状态监听
            IntentFilter phoneFilter = new IntentFilter();
            phoneFilter.addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
            // 翻页模式切换
            IntentFilter pagemodeFilter = new IntentFilter();
            pagemodeFilter.addAction("broadcast_pagemode_change");
            IntentFilter readDataFilter = new IntentFilter();
            readDataFilter.addAction("broadcast_read_data_chg");
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    String action = intent.getAction();
                    boolean lRedraw = false;
                    if ("broadcast_pagemode_change".equals(action)) {
                        if (pageController != null) {
                            // A fixed-layout book cannot switch to the vertical swipe mode named
                            // by this string, so a toast is shown instead of refreshing the page.
                            if (pageController.isFixedLayout() && "上下滑屏".equals(AppSettings.pageMode)) {
                                Toast toast = Toast.makeText(BookReadActivity.this, getString(R.string.bookreadactivity_2) + "上下滑屏", Toast.LENGTH_SHORT);
                                toast.show();
                            } else {
                                PageView page = pageController.getPageView();
                                if (page != null) {
                                    page.refresh(BookReadActivity.this, null);
                                }
                            }
                        }
                    } else if ("broadcast_read_data_chg".equals(action)) {
                        if (pageController != null) {
                            PageView page = pageController.getPageView();
                            if (page != null) {
                                page.redraw();
                            }
                        }
                    } else if (TelephonyManager.ACTION_PHONE_STATE_CHANGED.equals(action)) {
                        if (pageController != null && pageController.getPageView() != null) {
                            pageController.getPageView().saveProgress();
                        }
                    } else if (Intent.ACTION_BATTERY_CHANGED.equals(action)) {
                        {
                            final String Action_Level = "level";
                            final String Action_Scale = "scale";
                            int level = intent.getIntExtra(Action_Level, -1);
                            int scale = intent.getIntExtra(Action_Scale, -1);
                            // Invalid extras (-1) and scale 0 are skipped, which also prevents
                            // division by zero; level 45 of scale 50 gives (45 × 100) / 50 = 90
                            // percent.
                            if (level >= 0 && scale > 0) {
                                SettingConstants.batteryLevel = (level * 100) / scale;
                                lRedraw = true;
                            }
                        }
                    } else if (Intent.ACTION_TIME_TICK.equals(action)) {
                        // The time tick comes once a minute, so the status clock is redrawn on
                        // that schedule.
                        lRedraw = true;
                    }

                    // if redraw
                    if (lRedraw && pageController != null) {
                        pageController.redrawStatus();
                    }
                }
            };
            registerReceiver(receiver, timeTickFilter);
            registerReceiver(receiver, batFilter);
            registerReceiver(receiver, phoneFilter);
            registerReceiver(receiver, pagemodeFilter);
            registerReceiver(receiver, readDataFilter);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);

        readUrl = intent.getStringExtra("url");
        if (pageController != null) {
            readPageView.reset();
            openIndex = UrlUtil.getInt(readUrl, "openIndex", 1);
            scrollLayout.setToScreen(openIndex);
            pageController.close();
            pageController = null;
        }

        if (!TextUtils.isEmpty(readUrl) && !TextUtils.isEmpty(AppSettings.getUserId())) {
            // A schedule is made only if none exists yet, and not for local books with funid -8.
            if (timerSchedule == null) {
                if (UrlUtil.getInt(readUrl, "funid") != -8) {
                    timerSchedule = new TimerSchedule(BookReadActivity.this, 1, timerInterval);
                }
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (readUrl == null || readUrl.length() == 0 || pageController == null)
            return;
        PageView pv = pageController.getPageView();
        if (pv == null)
            return;
        pv.saveProgress();

        outState.putString("lastReadBookid", pageController.getBookId());
        outState.putInt("lastReadBookPK", pageController.getBookPk());
    }

    @Override
    public boolean onKey(DialogInterface dlg, int keyCode, KeyEvent arg2) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (dlg instanceof ConfirmDialog) {
                ConfirmDialog d = (ConfirmDialog) dlg;
                if (d.getDialogId() == -2043) {
                    if (backHandled) {
                        backHandled = false;
                    } else {
                        closeReader();
                    }
                }
            }
        }

        return super.onKey(dlg, keyCode, arg2);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean lRetValue = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (handleBack(true)) {
                backHandled = true;
            } else if (!isMenuVisible()) {
                closeReader();
            } else {
                hideMenu();
            }
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_DPAD_UP || keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
            if (isMenuVisible()) {
                return super.onKeyDown(keyCode, event);
            }
            if (pageController != null && (AppSettings.volumeKeyPaging || pageController.isAutoScrolling())) {
                if (pageController.isAutoScrolling()) {
                }
                AdStatus.getInstance().setEnabled(false);
                AdStatus.dismiss();
                pageController.onPageKey(keyCode);
            } else {
                lRetValue = super.onKeyDown(keyCode, event);
            }
            return lRetValue;
        } else {
            lRetValue = super.onKeyDown(keyCode, event);
        }

        return lRetValue;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean lRetValue = true;
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            if (PageView.getInstance() != null && isMenuVisible()) {
                hideMenu();
            } else {
                toggleMenu(true);
            }
        } else if (keyCode == KeyEvent.KEYCODE_SEARCH) {
            hideMenu();
            lRetValue = super.onKeyUp(keyCode, event);
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_DPAD_UP || keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
            // The key-up of a paging key is consumed too, so it does not also reach the default
            // volume handling.
            if (!isMenuVisible() && (AppSettings.volumeKeyPaging || pageController != null && pageController.isAutoScrolling())) {
                return lRetValue;
            }
            lRetValue = super.onKeyUp(keyCode, event);
        } else {
            lRetValue = super.onKeyUp(keyCode, event);
        }

        return lRetValue;
    }

    /**
     * Priority: hide the menu unless an ad dismissal will recall it, else stop auto-scroll, else
     * let screen 0 handle Back, then return to screen 1. Example: on screen 1 with menu hidden, no
     * auto-scroll and no ad, scrollToScreen(1) returns false and the result is the controller's
     * onBack. Every other branch returns true.
     */
    public boolean handleBack(boolean ignoreSlideScreen) {
        boolean res = true;
        boolean willRecall = AdStatus.dismiss();
        AdStatus.getInstance().setEnabled(true);
        if (isMenuVisible() && !willRecall) {
            hideMenu();
        } else if (pageController != null && pageController.isAutoScrolling()) {
            pageController.stopAutoScroll();
        } else {
            boolean needAutoScroll = true;
            if (getCurScreen() == 0) {
                if (readPageView.handleBack()) {
                    needAutoScroll = false;
                }
            } else {
                if (willRecall)
                    needAutoScroll = false;
            }

            if (needAutoScroll && !scrollToScreen(1)) {
                res = pageController != null && pageController.onBack();
            }
        }

        return res;
    }

    @Override
    public int getFunid() {
        return UrlUtil.getInt(readUrl, "funid", -1);
    }


    /**
     * Starts the reader only when PermissionUtils.request returns true for request code 163;
     * otherwise nothing is started here.
     */
    public static void startWithPermission(Activity activity, String path) {
        if (PermissionUtils.request(activity, "阅读小说需要读取文件权限", 163, true)) {
            startReader(activity, path);
        }
    }

    /**
     * The context must be an Activity because of the cast below. Instead of launching this
     * activity, it builds an online controller with a null listener and opens the path, after
     * showing dialog 69911 unless the activity is finishing.
     */
    public static void startReader(Context context, String path) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (!activity.isFinishing()) {
                activity.showDialog(69911);
            }
        }

        OnlineBookReadController RC = new OnlineBookReadController((Activity) context, null, path);
        RC.open(path);
    }

    /**
     * The URL carries no openIndex, so onCreate falls back to screen 1.
     */
    public static void startReadPage(Activity activity, int funid, Object bookid, long bpky, String bookname, int p, int fwi) {
        String url = buildContentUrlNoIndex(funid, bookid, bpky, bookname, p, fwi, -1);
        startWithPermission(activity, url);
    }

    public static void startReadPageWithMark(Activity activity, int funid, Object bookid, long bpky, String bookname, int p, int fwi, int openIndex) {
        String url = buildContentUrl(funid, bookid, bpky, bookname, p, fwi, -1, openIndex);
        startWithPermission(activity, url);
    }

    /**
     * Starts from the content API base with user id, vps and channel, then adds book, chapter and
     * position parameters; the funid parameter is always 4009 and both "chapter_id" and "p" take
     * the value p. "ishtml" is 1 in HTML mode and removed otherwise.
     */
    public static String buildContentUrl(int funid, Object bookid, long bpky, String bookname, int p, int fwi, int isbookMark, int openIndex) {
        String strUrl = "http://reader.example/index.php?c=home&m=api&a=content&userid=" + AppSettings.getUserId()
                + "&vps=" + AppSettings.vps + "&channel=" + AppSettings.channel;
        strUrl = UrlUtil.put(strUrl, "bookid", bookid);
        strUrl = UrlUtil.put(strUrl, "funid", 4009);
        strUrl = UrlUtil.put(strUrl, "chapter_id", p);
        strUrl = UrlUtil.put(strUrl, "bpky", bpky);
        strUrl = UrlUtil.put(strUrl, "bookname", bookname);
        strUrl = UrlUtil.put(strUrl, "p", p);
        strUrl = UrlUtil.put(strUrl, "fwi", fwi);
        strUrl = UrlUtil.put(strUrl, "isuser", 1);
        strUrl = UrlUtil.put(strUrl, "iprt", 0);
        strUrl = UrlUtil.put(strUrl, "isbookMark", isbookMark);
        strUrl = UrlUtil.put(strUrl, "openIndex", openIndex);
        strUrl = UrlUtil.put(strUrl, "pft", 0);

        if (AppSettings.isHtmlMode()) {
            strUrl = UrlUtil.put(strUrl, "ishtml", 1);
        } else {
            strUrl = UrlUtil.remove(strUrl, "ishtml");
        }

        return strUrl;
    }

    /**
     * Same parameters as buildContentUrl, with no "openIndex", so the reader opens on screen 1.
     */
    public static String buildContentUrlNoIndex(int funid, Object bookid, long bpky, String bookname, int p, int fwi, int isbookMark) {
        String strUrl = "http://reader.example/index.php?c=home&m=api&a=content&userid=" + AppSettings.getUserId()
                + "&vps=" + AppSettings.vps + "&channel=" + AppSettings.channel;
        strUrl = UrlUtil.put(strUrl, "bookid", bookid);
        strUrl = UrlUtil.put(strUrl, "funid", 4009);
        strUrl = UrlUtil.put(strUrl, "chapter_id", p);
        strUrl = UrlUtil.put(strUrl, "bpky", bpky);
        strUrl = UrlUtil.put(strUrl, "bookname", bookname);
        strUrl = UrlUtil.put(strUrl, "p", p);
        strUrl = UrlUtil.put(strUrl, "fwi", fwi);
        strUrl = UrlUtil.put(strUrl, "isuser", 1);
        strUrl = UrlUtil.put(strUrl, "iprt", 0);
        strUrl = UrlUtil.put(strUrl, "isbookMark", isbookMark);
        strUrl = UrlUtil.put(strUrl, "pft", 0);
        if (AppSettings.isHtmlMode()) {
            strUrl = UrlUtil.put(strUrl, "ishtml", 1);
        } else {
            strUrl = UrlUtil.remove(strUrl, "ishtml");
        }

        return strUrl;
    }

    public static void startContent(Activity activity, Object bookid, long bpky, String bookname, int p, int fwi) {
        // Fixed funid 4009 is passed through to startReadPage.
        startReadPage(activity, 4009, bookid, bpky, bookname, p, fwi);
    }

    /**
     * Based on funid -8, which createController maps to the local BookReadController. cid -1, seg
     * -1 and percent -2 mean absent; for cid 3, seg -1 and percent -2 only "cid" is added.
     * "isbookMark" and "ciic" are always put.
     */
    public static String buildBookUrl(long bookid, String flph, int bktp, int cid, int seg, int isbookMark, int ciic, float percent) {
        String url = UrlUtil.buildUrl(-8);
        url = UrlUtil.put(url, "bookid", bookid);
        url = UrlUtil.put(url, "flph", flph);
        url = UrlUtil.put(url, "bktp", bktp);

        if (cid != -1)
            url = UrlUtil.put(url, "cid", cid);
        if (seg != -1)
            url = UrlUtil.put(url, "seg", seg);
        if (percent != -2f)
            url = UrlUtil.put(url, "percent", percent);

        url = UrlUtil.put(url, "isbookMark", isbookMark);
        url = UrlUtil.put(url, "ciic", ciic);
        return url;
    }

    /**
     * A context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK to start an activity. The URL
     * is passed as the "url" extra read by onCreate and onNewIntent.
     */
    public static void start(Context context, String url) {
        if (context instanceof DialogHost) {
            DialogHost dh = (DialogHost) context;
            dh.showDialogById(69911);
        }
        Intent intent = new Intent();
        intent.setClass(context, BookReadActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /**
     * Receives the book id and the portrait page-turn count from onPageTurned; the body here is
     * empty.
     */
    public void onLoadFinished(String url, int result) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (pageController != null) {
            pageController.resumeReading();
        }
    }

    @Override
    public void onBannerStateChanged(int height, String platform) {

        if (height == -1) {//广告隐藏
            bannerContainer.setVisibility(View.GONE);
            BannerAdManager manager = BannerAdManager.getInstance();
            //判断活动是否在前台
            if (inForeground) {
                if (manager.getMargin() > 50.0F) {
                    manager.setMargin(0.5f);
                    if (pageController != null) {
                        pageController.getPageLayout().relayout();
                    }
                }
            } else {
                //非前台在onResume时处理数据更新
                manager.setMargin(0.5f);
                pendingAdRefresh = true;
            }


        } else if (height == 0) {//广告显示
            BannerAdManager manager = BannerAdManager.getInstance();
            if (inForeground) {
                //判断活动是否在前台
                if (manager.getMargin() < 50.0F) {
                    manager.setMargin(BetweenMargin);
                    if (pageController != null) {
                        pageController.getPageLayout().relayout();
                    }
                }
            } else {
                //非前台在onResume时处理数据更新
                manager.setMargin(BetweenMargin);
                pendingAdRefresh = true;
            }

        }
    }

    /**
     * 满屏设置
     */
    public static void setupWindowFlags(Activity context) {
        // Below KitKat the window is left unchanged. Lollipop and later draw the bar backgrounds,
        // with light status bar icons and content laid out under the status bar; KitKat makes the
        // status and navigation bars translucent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = context.getWindow();
                WindowManager.LayoutParams winParams = window.getAttributes();
                window.setAttributes(winParams);
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            } else {
                Window window = context.getWindow();
                WindowManager.LayoutParams winParams = window.getAttributes();
                final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                winParams.flags |= bits;
                final int bits2 = WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
                winParams.flags |= bits2;
                window.setAttributes(winParams);
            }
        }
    }

    /**
     * Emits at once and then every 30 seconds, counted on the io scheduler and delivered on the
     * main thread; the subscription is kept so onDestroy can dispose it.
     */
    private void startBannerTimer() {
        bannerTimer = Observable.interval(0, 30, TimeUnit.SECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long along) throws Exception {
                    }
                });
    }


}
