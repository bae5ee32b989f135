/*
 * Static facade that hands app context, locale, language and skin queries straight to ReadSDK, so
 * each value reflects whatever ReadSDK.init stored.
 */
package jb.activity.mbook;

import android.app.Application;
import android.content.Context;

public class NorroBexApplicationLike extends Application {
	private static boolean initialized = true;

	/**
	 * Stays null until ReadSDK.init has run with a non-null context.
	 */
	public static Context getAppContext() {
		return ReadSDK.applicationContext;
	}

	public static void log(String msg) {
	}

        public static final String getLocale() {
            return ReadSDK.copyLocale();
        }

        public static final boolean isLocale(String local) {
            return ReadSDK.sameLocal(local);
        }
        
        public static String getLanguage() {
            return ReadSDK.getLanguage();
        }

	public static int getSkinId() {
		return ReadSDK.getSkinID();
	}

	public static int getSkinType() {
		return ReadSDK.getSkinType();
	}
}
