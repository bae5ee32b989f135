/*
 * Detects screenshots by watching MediaStore external images for changes. On each change under the
 * images URI it reads the newest row and emits that file's path when the path looks like a
 * screenshot and its DATE_ADDED is within 10 seconds of now. Each subscription registers its own
 * ContentObserver and unregisters it on the main thread when the subscription ends. The listener
 * variant also posts a ScreenshotEvent to the EventBus at that point. Every observer removes
 * itself after 100 change callbacks without completing its subscriber.
 */
package com.dalvebex.tongzhuogame.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.subscriptions.Subscriptions;
import timber.log.Timber;

public final class ScreenshotDetector {

    private static final String LOG_TAG = "RxScreenshotDetector";

    /**
     * Used as a regex prefix in onChange; matches() must cover the whole URI, so ".*" is appended
     * to allow any row-id suffix.
     */
    static final String IMAGES_URI = MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString();

    /**
     * Only DATA (the file path) and DATE_ADDED are read from the query result.
     */
    static final String[] PROJECTION = new String[]{
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DATE_ADDED
    };

    /**
     * Newest first, so moveToFirst lands on the most recently added image.
     */
    private static final String SORT_ORDER = MediaStore.Images.Media.DATE_ADDED + " DESC";

    // If the last image taken is within the tolerance value, it should be fine to assume that it is a screenshot.
    // Otherwise, it is a false screenshot.
    private static final long TIME_TOLERANCE_SECONDS = 10;

    private ScreenshotDetector() {
    }

    /**
     * The English match ignores case, while the Chinese word is matched as is. A null path throws
     * here, inside onChange's try block, so it ends in the catch and nothing is emitted.
     */
    private static boolean isScreenshotPath(String path) {
        return (path.toLowerCase().contains("screenshot")) || (path.contains("截屏"));
    }

    /**
     * DATE_ADDED is in seconds, matching the caller's currentTimeMillis / 1000. With now = 1000, a
     * value of 990 gives 10 and passes, while 989 gives 11 and fails; abs also accepts timestamps
     * slightly ahead of now.
     */
    static boolean isWithinTolerance(long currentTime, long dateAdded) {
        return (Math.abs(currentTime - dateAdded) <= TIME_TOLERANCE_SECONDS);
    }


    /**
     * Returns a subscription that runs the action on the main thread when unsubscribed.
     */
    private static Subscription runOnMainThread(final Action0 action) {
        return Subscriptions.create(new Action0() {
            @Override
            public void call() {
                // Unsubscribing on the main thread runs the action at once. Otherwise it is posted
                // to a main-thread worker, which unsubscribes itself after running the action
                // once.
                if (Looper.getMainLooper() == Looper.myLooper()) {
                    action.call();
                } else {
                    final Scheduler.Worker worker = AndroidSchedulers.mainThread().createWorker();
                    worker.schedule(new Action0() {
                        @Override
                        public void call() {
                            action.call();
                            worker.unsubscribe();
                        }
                    });
                }
            }
        });
    }

    /**
     * Initializes a new RxScreenshotDetector {@link Observable} which fires when screenshot is taken
     *
     * @param context A context
     * @return New {@link Observable} which fires when screenshot is taken
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public static Observable<String> observeScreenshots(Activity context) {
        // The cast selects the private Context overload. Without it this call would resolve to
        // itself and recurse forever.
        return ScreenshotDetector.observeScreenshots((Context) context);
    }

    /**
     * Initializes a new RxScreenshotDetector {@link Observable} which fires when screenshot is taken
     *
     * @param context A context
     * @return New {@link Observable} which fires when screenshot is taken
     */
    private static Observable<String> observeScreenshots(Context context) {
        final ContentResolver contentResolver = context.getContentResolver();
        // Observable.create runs the OnSubscribe on every subscribe, so each subscriber gets its
        // own observer and its own change counter.
        return Observable.create(new ScreenshotOnSubscribe(contentResolver));
    }

    /**
     * Initializes a new RxScreenshotDetector {@link Observable} which fires when screenshot is taken
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public static Observable<String> observeScreenshotsWithListener(Activity context, EventBus eventBus) {
        // The cast selects the private Context overload, as in observeScreenshots.
        return ScreenshotDetector.observeScreenshotsWithListener((Context) context, eventBus);
    }

    /**
     * Initializes a new RxScreenshotDetector {@link Observable} which fires when screenshot is taken
     */
    private static Observable<String> observeScreenshotsWithListener(Context context, EventBus eventBus) {
        final ContentResolver contentResolver = context.getContentResolver();
        // Behaves like observeScreenshots, but unsubscribing also posts a ScreenshotEvent to the
        // given bus.
        return Observable.create(new ListenerScreenshotOnSubscribe(contentResolver, eventBus));
    }

    static final class ScreenshotOnSubscribe implements Observable.OnSubscribe<String> {

        final ContentResolver contentResolver;

        ScreenshotOnSubscribe(ContentResolver resolver) {
            contentResolver = resolver;
        }

        @Override
        public void call(Subscriber<? super String> subscriber) {
            // With a null Handler, onChange is called directly on the thread that dispatches the
            // notification, so onNext is called on that thread as well.
            final ContentObserver observer = new ScreenshotObserver(null, subscriber);
            // notifyForDescendants is true, so changes to individual image rows under the
            // collection URI also trigger onChange.
            contentResolver.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, observer);
            // Ties unregistration to the subscription, so it happens on the main thread whenever
            // the subscriber unsubscribes.
            subscriber.add(runOnMainThread(new Action0() {
                @Override
                public void call() {
                    contentResolver.unregisterContentObserver(observer);
                }
            }));
        }

        class ScreenshotObserver extends ContentObserver {

            final Subscriber subscriber;
            /**
             * Counts callbacks for this observer only; it is never reset.
             */
            int changeCount = 0;

            ScreenshotObserver(Handler handler, Subscriber subscriber1) {
                super(handler);
                subscriber = subscriber1;
            }

            @Override
            public void onChange(boolean selfChange, Uri uri) {
                Timber.d("onChange: " + selfChange + ", " + uri.toString());
                // The 100th callback unregisters the observer and returns before querying, so at
                // most 99 changes are examined. The subscriber is not completed and simply stops
                // receiving paths.
                changeCount++;
                // 监听100次就够了。
                if (changeCount >= 100) {
                    try {
                        // Any exception from unregistering is ignored, and the method returns
                        // either way.
                        contentResolver.unregisterContentObserver(this);
                    } catch (Exception e) { /* do nothing */ }
                    return;
                }

                // Notifications for non-image URIs skip the query and go straight to the super
                // call.
                if (uri.toString().matches(IMAGES_URI + ".*")) {
                    Cursor cursor = null;
                    try {
                        // Queries the changed URI itself, sorted so the newest row comes first.
                        cursor = contentResolver.query(uri, PROJECTION, null, null, SORT_ORDER);


                        // A null or empty cursor emits nothing.
                        if (cursor != null && cursor.moveToFirst()) {
                            final String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                            final long dateAdded = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.DATE_ADDED));

                            // Converts milliseconds to seconds to match DATE_ADDED.
                            final long currentTime = System.currentTimeMillis() / 1000;

                            Timber.d("path: " + path + ", dateAdded: " + dateAdded + ", currentTime: " + currentTime);
                            // Both tests must pass. A screenshot-named file added 30 seconds ago,
                            // for example, is ignored.
                            if (isScreenshotPath(path) && isWithinTolerance(currentTime, dateAdded)) {
                                subscriber.onNext(path);
                            }
                        }
                    } catch (Exception e) {
                        // Query and read failures are only logged, so the Observable never signals
                        // onError from here.
                        Log.d(LOG_TAG, "open cursor fail");
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                }
                super.onChange(selfChange, uri);
            }
        }
    }

    /**
     * Same detection as ScreenshotOnSubscribe, plus an EventBus notice when the subscription ends.
     */
    static final class ListenerScreenshotOnSubscribe implements Observable.OnSubscribe<String> {

        final ContentResolver contentResolver;
        final EventBus eventBus;

        ListenerScreenshotOnSubscribe(ContentResolver resolver, EventBus bus) {
            contentResolver = resolver;
            eventBus = bus;
        }

        @Override
        public void call(Subscriber<? super String> subscriber) {
            final ContentObserver observer = new ListenerScreenshotObserver(null, subscriber);
            contentResolver.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, observer);
            subscriber.add(runOnMainThread(new Action0() {
                @Override
                public void call() {
                    contentResolver.unregisterContentObserver(observer);
                    // Posted after the observer is removed, once per unsubscribe. It is not posted
                    // when the observer removes itself after 100 changes.
                    eventBus.post(new ScreenshotEvent());
                }
            }));
        }

        /**
         * Follows the same steps as ScreenshotObserver, including the 100-callback limit and the
         * 10-second check.
         */
        class ListenerScreenshotObserver extends ContentObserver {

            final Subscriber subscriber;
            int changeCount = 0;

            ListenerScreenshotObserver(Handler handler, Subscriber subscriber1) {
                super(handler);
                subscriber = subscriber1;
            }

            @Override
            public void onChange(boolean selfChange, Uri uri) {
                Timber.d("onChange: " + selfChange + ", " + uri.toString());
                changeCount++;
                // 监听100次就够了。
                if (changeCount >= 100) {
                    try {
                        contentResolver.unregisterContentObserver(this);
                    } catch (Exception e) { /* do nothing */ }
                    return;
                }

                if (uri.toString().matches(IMAGES_URI + ".*")) {
                    Cursor cursor = null;
                    try {
                        cursor = contentResolver.query(uri, PROJECTION, null, null, SORT_ORDER);


                        if (cursor != null && cursor.moveToFirst()) {
                            final String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                            final long dateAdded = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.DATE_ADDED));

                            final long currentTime = System.currentTimeMillis() / 1000;

                            Timber.d("path: " + path + ", dateAdded: " + dateAdded + ", currentTime: " + currentTime);
                            if (isScreenshotPath(path) && isWithinTolerance(currentTime, dateAdded)) {
                                subscriber.onNext(path);
                            }
                        }
                    } catch (Exception e) {
                        Log.d(LOG_TAG, "open cursor fail");
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                }
                super.onChange(selfChange, uri);
            }
        }
    }

}
