package com.dalvebex.model.game_live;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * Uses ScreenLiveApi to check whether users are live. It splits large uid lists into requests of
 * at most 20 and merges the replies back into a single list.
 */
public class ScreenLiveRepo {

    private final ScreenLiveApi mScreenLiveApi;

    @Inject
    public ScreenLiveRepo(ScreenLiveApi screenLiveApi) {
        mScreenLiveApi = screenLiveApi;
    }

    /**
     * Null or empty input returns an empty list at once, without any request.
     */
    public Observable<List<LiveCheckResult>> checkLive(long... uids) {
        if (uids == null || uids.length == 0) {
            return Observable.just(Collections.<LiveCheckResult>emptyList());
        }

        List<Observable<List<LiveCheckResult>>> observables = new ArrayList<>();
        // 分批请求
        int size = 20;
        // Example: 45 uids give ceil(2.25) = 3 batches of 20, 20 and 5.
        int batchCount = (int) Math.ceil(uids.length / (size * 1.0));

        for (int i = 0; i < batchCount; i++) {
            // Only the final batch can be shorter than size, so its array is sized from the
            // remaining count.
            if (i == batchCount - 1) {
                // 最后一批
                long[] temp = new long[uids.length - i * size];
                System.arraycopy(uids, i * size, temp, 0, temp.length);
                observables.add(mScreenLiveApi.checkLive(temp));
            } else {
                long[] temp = new long[size];
                System.arraycopy(uids, i * size, temp, 0, size);
                observables.add(mScreenLiveApi.checkLive(temp));
            }
        }

        // zip emits once every batch has answered and passes the results in batch order, so the
        // merged list keeps the order of the input uids. If any batch fails, the whole result
        // becomes an empty list.
        return Observable.zip(observables, (Object... args) -> {
            List<LiveCheckResult> ret = new ArrayList<>(uids.length);
            for (Object arg : args) {
                //noinspection unchecked
                ret.addAll((List<LiveCheckResult>) arg);
            }
            return ret;
        }).onErrorReturn((Throwable throwable) -> Collections.emptyList());
    }
}
