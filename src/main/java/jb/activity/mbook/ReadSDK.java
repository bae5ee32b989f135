/*
 * Process-wide SDK entry point that keeps app id, locale, skin and application context in static
 * fields. init must run first and runs once: it stores the context, starts config, ads and app
 * setup, then loads locale and skin preferences and restores the bookshelf. setup attaches an
 * activity, starts services and fires the login request. start opens the book screen when the app
 * id matches and permissions pass.
 */
package jb.activity.mbook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;

import com.norrobex.util.ActivityHelper;
import com.norrobex.config.ConfigInitializer;
import com.norrobex.fragment.BookFragmentActivity;
import com.norrobex.manager.ServiceManager;
import com.norrobex.util.ToastUtil;
import com.jb.ad.BannerAdManager;

import java.util.Locale;

import jb.activity.mbook.dao.BookShelfDao;
import jb.activity.mbook.utils.app.AppInitializer;
import jb.activity.mbook.utils.LocaleManager;
import jb.activity.mbook.utils.PermissionUtils;
import jb.activity.mbook.utils.PrefUtils;

public class ReadSDK {

	private static String LOG = ReadSDK.class.getSimpleName();

	private static String mAppId = "0000";

	private static boolean init = false;

	private static String nickname = "";

	private static Locale mLocal;

    private static int mSkinId;

	private static int mSkinType;

    /*application context*/
    public static Context applicationContext = null;

	private static boolean DEBUG = false;

	public static String getAppId() {
		return mAppId;
	}

	/**
	 * The init flag is set before the context check, so a call with a null context still uses up
	 * the one-time init and later calls are ignored; synchronized keeps two threads from both
	 * running it.
	 */
	public synchronized static void init(Context context, String appid, boolean debug) {
		if (!init) {
			init = true;
			mAppId = appid;
			DEBUG = debug;
			applicationContext = toApplicationContext(context);
			if (applicationContext == null) {
				Log.e(LOG, "init arg 'context' should not be null!");
			}else{
				new ConfigInitializer().init(applicationContext, null);
				BannerAdManager.getInstance().initialize(applicationContext);

				AppInitializer.init(applicationContext);


				mLocal = PrefUtils.getLocale(applicationContext);
				// Tests LocaleManager's locale, not the preference just loaded: if it is neither
				// Chinese variant, mLocal becomes traditional Chinese and is pushed into the
				// resource configuration.
				if(!LocaleManager.getInstance().getLocale().equals(Locale.SIMPLIFIED_CHINESE)
				&& !LocaleManager.getInstance().getLocale().equals(Locale.TRADITIONAL_CHINESE)){
					mLocal = Locale.TRADITIONAL_CHINESE;
					updateConfigurationWithLocale();//更新语言选择
				}
				mSkinId = PrefUtils.getSkinId(applicationContext);;
				mSkinType = PrefUtils.getSkinType(applicationContext);
				BookShelfDao.getInstance().restore(applicationContext);
                Log.e("SDK Application","init");
			}
		}
	}

	public static void setup(Activity mContext) {
		ActivityHelper.getInstance().attach(mContext);
		ServiceManager.getInstance().start();
		UserModel.fetchMsg();
	}

	private static void updateConfigurationWithLocale() {
		Configuration config = applicationContext.getResources().getConfiguration();
		config.locale = mLocal;
		applicationContext.getResources().updateConfiguration(config, null);
	}

	/**
	 * Country then language with no separator, e.g. Locale.TRADITIONAL_CHINESE gives "TW" + "zh" =
	 * "TWzh"; throws NullPointerException while mLocal is null.
	 */
	public static final String copyLocale() {
		return mLocal.getCountry() + mLocal.getLanguage();
	}

	/**
	 * Same key as copyLocale, but returns false instead of throwing when mLocal is null.
	 */
	public static final boolean sameLocal(String local) {
		return mLocal != null && (mLocal.getCountry() + mLocal.getLanguage()).equals(local);
	}
	
	/**
	 * Besides the null case only simplified Chinese yields "zh-CN"; every other locale yields
	 * "zh-TW".
	 */
	public static String getLanguage() {
		if(mLocal == null){
			return "zh-CN";
		}
		String language = "zh-CN";
		if(mLocal.equals(Locale.SIMPLIFIED_CHINESE)){
			language = "zh-CN";
		}else if(mLocal.equals(Locale.TRADITIONAL_CHINESE)){
			language = "zh-TW";
		}else{
			language  = "zh-TW";
		}
		return language;
	}

    public static int getSkinID() {
		return mSkinId;
	}

	public static int getSkinType() {
		return mSkinType;
	}

    /**
     * Returns the application context when one exists, else the argument itself; null in gives
     * null out.
     */
    public static Context toApplicationContext(Context context) {
        if (null != context) {
            Context temp = context.getApplicationContext();
            if (null != temp) {
                context = temp;
            }
        }
    
        return context;
    }
    
	/**
	 * Compares the decimal hashCode of the package name with the app id, e.g. a hash of -12345
	 * must equal "-12345". The && means the storage check runs only after the phone-state check
	 * returns true.
	 */
	public static void start(Activity context){
		//test appid auth
		if(String.valueOf(context.getPackageName().hashCode()).equals(getAppId())){
			//start
			if(PermissionUtils.checkPhoneStatePermission(context, "阅读小说需要读取手机信息权限",
                    163, true)
                    &&PermissionUtils.checkStoragePermission(context, "阅读小说需要读取文件权限",
                            163, true)) {
                context.startActivity(new Intent(context, BookFragmentActivity.class));
            }
		}else{
			Log.e("sdk", "please use correct appId");
			if(DEBUG){
				ToastUtil.show(context, "请检查appid是否正确");
			}
		}
	}
}
