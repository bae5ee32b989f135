/*
 * A bookshelf ad banner that asks the server which ad source to use and shows that ad through a
 * BannerAdHelper bound to the inflated container. setBannerData sends the request and handles the
 * reply on the main thread. A "failure" type posts AdEvent(false). Any other type first goes to
 * the bookshelf fragment and then picks an ad source, each shown only when canShowAd allows. The
 * helper reports results back through onBannerAdGet, which turns them into AdEvents. bind must be
 * called before a non-failure reply arrives, and refreshBanner uses the loading flag to skip calls
 * while a request is in flight.
 */
package com.norrobex.bookshelf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import ad.sdk.banner.BannerAdHelper;
import ad.sdk.banner.BannerAdListener;

import com.norrobex.BaseActivity;
import com.norrobex.fragment.BookShelfActivity;
import com.norrobex.fragment.BookShelfFragment;
import com.norrobex.util.CacheManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import jb.activity.mbook.R;
import jb.activity.mbook.bean.ApiReBean;
import jb.activity.mbook.bean.rxbus.AdEvent;
import jb.activity.mbook.bus.EventBusHelper;
import jb.activity.mbook.utils.ApiRequester;
import jb.activity.mbook.utils.log.AppLog;

public class BookShelfBannerView extends LinearLayout implements BannerAdListener {

	private BookShelfFragment bookshelf;

	private String bannerPrefsName = "sp_bookshelfbannerdata";
	private String bannerKey = "banner";
	
	private BaseActivity activity = null;
	private Context context = null;
	private SharedPreferences prefs = null;
	private CacheManager manager = CacheManager.getInstance();
	/**
	 * While false, setBannerData always requests; once true, it requests only when asked to
	 * refresh.
	 */
	private boolean hasData = false;
	
	/**
	 * Set at the start of setBannerData and cleared by both the success and error handlers;
	 * refreshBanner does nothing while it is true.
	 */
	private boolean loading;
	
    private ViewGroup bannerContainer;
    private BannerAdHelper bannerHelper;
    private String bannerTypeName;
    /**
     * Source code passed to showBannerAd: 0 for "gdp", 2 for "bd", 4 for "ht", 5 for "wm" and 6
     * for "mt".
     */
    private int bannerType;
    private boolean bannerShown;
    private Disposable ttPollingDisposable;
    /**
     * Records that polling was started, so onAttachedToWindow can restart it after
     * onDetachedFromWindow has disposed the timer and set it to null.
     */
    private boolean ttPolling;
    
	/**
	 * 构造函数
	 * @param context
	 * @param attrs
	 */
	public BookShelfBannerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		prefs = context.getSharedPreferences(bannerPrefsName, Context.MODE_PRIVATE);
		inflate(getContext(), R.layout.mb_book_shelf_banner_layout, this);
		bannerContainer = (ViewGroup) findViewById(R.id.bannerContainer);
        // The cast requires an Activity context; any other Context throws ClassCastException here.
        bannerHelper = new BannerAdHelper((Activity) context, bannerContainer);
        bannerHelper.setListener(this);
	}
	
	/**
	 * 构造函数
	 * @param context
	 */
	public BookShelfBannerView(Context context) {
		this(context,null);
	}
	
	/**
	 * Sets the fragment that setBannerData's success handler calls, so this must run before the
	 * first non-failure reply.
	 */
	public void bind(BookShelfActivity activity, BookShelfFragment bookshelf) {
		this.activity = activity;
		this.bookshelf = bookshelf;
	}
	
	public void setBannerData(boolean refresh) {
		loading = true;
		Log.e("BookShelfBannerView", "setBannerData");
		// For example, the first call with refresh false still requests because hasData is false;
		// later calls request only with refresh true.
		if (!hasData || refresh) {
			// Replies are moved to the main thread before the handler touches the fragment and the
			// banner views.
			ApiRequester.request(ApiReBean.class, "api_shl_banner_new")
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new Consumer<ApiReBean>() {
						@Override
						public void accept(ApiReBean rep) throws Exception {
							loading = false;
							if (rep != null) {
								AppLog.print("type->" + rep.type);
								if (rep.type.equals("failure")) {
									EventBusHelper.getInstance().post(new AdEvent(false));
								} else {
									// The fragment gets every non-failure reply, including types
									// no branch below handles, before any ad is shown.
									bookshelf.onBannerLoaded(rep);
									bannerTypeName = rep.type;
									if (rep.type.equals("gdp")) {
										if (bannerHelper.canShowAd()) {
											bannerType = 0;
											bannerShown = true;
											bannerHelper.showBannerAd(bannerShown, bannerType, BannerAdHelper.GDP_AD_ID);
										}
									} else if (rep.type.equals("jrtt")) {
										if (bannerHelper.canShowAd()) {
											// Unlike the other sources, this one sets neither
											// bannerType nor bannerShown; it only starts the
											// timer.
											startTtPolling();
										}
									} else if (rep.type.equals("bd")) {
										if (bannerHelper.canShowAd()) {
											bannerType = 2;
											bannerShown = true;
											bannerHelper.showBannerAd(bannerShown, bannerType, BannerAdHelper.BD_AD_ID);
										}
									} else if ("ht".equals(rep.type)){
										if (bannerHelper.canShowAd()) {
											bannerType = 4;
											bannerShown = true;
											bannerHelper.showBannerAd(bannerShown, bannerType, BannerAdHelper.HT_AD_ID);
										}
									} else if("wm".equals(rep.type)) {
										if (bannerHelper.canShowAd()) {
											bannerType = 5;
											bannerShown = true;
											bannerHelper.showBannerAd(bannerShown, bannerType, BannerAdHelper.WM_AD_ID);
										}
									} else if("mt".equals(rep.type)) {
										if (bannerHelper.canShowAd()) {
											bannerType = 6;
											bannerShown = true;
											// This source is shown with a null ad id, unlike the
											// other sources.
											bannerHelper.showBannerAd(bannerShown, bannerType, null);
										}
									} else if (rep.type.equals("H5")) {
	
									}
								}
							}
						}
					}, new Consumer<Throwable>() {
						@Override
						public void accept(Throwable t) throws Exception {
							// Clearing the flag on error lets a later refreshBanner try again.
							loading = false;
							AppLog.print("setBannerData accept 2>>" + t.getMessage());
						}
					});
		}
	}

	/**
	 * 刷新banner 
	 * @param force 
	 */
	public void refreshBanner(boolean force) {
		// Prevents overlapping requests.
		if (!loading) {
			setBannerData(force);
		}
	}

	private void startTtPolling() {
		Log.e("BookShelfBannerView", "loadTT()");

		// Ticks right away and then every 30 seconds; a previous timer is disposed first, and the
		// timer is stopped on detach and started again on attach.
		if (ttPollingDisposable != null) {
			ttPollingDisposable.dispose();
		}
		ttPolling = true;
		ttPollingDisposable = Observable.interval(0L, 30L, TimeUnit.SECONDS)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Consumer<Long>() {
					@Override
					public void accept(Long num) throws Exception {

					}
				});
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Restarts only when polling was started earlier and a detach has since disposed the timer
		// and set it to null.
		if (ttPolling && ttPollingDisposable == null) {
			startTtPolling();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		// Disposing here keeps the timer from running while the view is off screen. Setting the
		// field to null is what lets onAttachedToWindow know a restart is needed.
		if (ttPollingDisposable != null) {
			ttPollingDisposable.dispose();
			ttPollingDisposable = null;
		}
		super.onDetachedFromWindow();
	}

	@Override
	public void onBannerAdGet(int type, String data) {
		// -1 posts AdEvent(false) and 0 posts AdEvent(true); any other code posts nothing.
		if (type == -1) {
			EventBusHelper.getInstance().post(new AdEvent(false));
		} else if (type == 0) {
			EventBusHelper.getInstance().post(new AdEvent(true));
		}
	}

}
