/*
 * Wraps VipApi's batch endpoints so callers can pass any number of user ids. Each method splits
 * the ids into chunks of at most LOAD_VIP_MAX_COUNT and sends one request per chunk. The replies
 * are combined into one result with zip. Any error becomes an empty result.
 */
package com.dalvebex.model.vip;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

public class VipRepo {

    private final VipApi mVipApi;

    @Inject
    public VipRepo(VipApi vipApi) {
        mVipApi = vipApi;
    }

    /**
     * See {@link VipApi#vipCheck(long[])}
     */
    public Observable<List<Long>> vipCheck(long... uids) {
        // Null or empty input makes no request and emits an empty list at once.
        if (uids == null || uids.length == 0) {
            return Observable.just(Collections.emptyList());
        }

        List<Observable<List<Long>>> requestList = new ArrayList<>();

        // The chunk count is rounded up. For example, 41 ids with a chunk size of 20 gives
        // ceil(2.05) = 3 chunks, and the last one holds 41 - 40 = 1 id.
        int count = (int) Math.ceil(uids.length / (double) VipApi.LOAD_VIP_MAX_COUNT);

        for (int i = 0; i < count; i++) {
            if (i == (count - 1)) {
                long[] data = new long[uids.length - (i * VipApi.LOAD_VIP_MAX_COUNT)];
                System.arraycopy(uids, i * VipApi.LOAD_VIP_MAX_COUNT, data, 0, data.length);
                requestList.add(mVipApi.vipCheck(data));
            } else {
                long[] data = new long[VipApi.LOAD_VIP_MAX_COUNT];
                System.arraycopy(uids, i * VipApi.LOAD_VIP_MAX_COUNT, data, 0, data.length);
                requestList.add(mVipApi.vipCheck(data));
            }
        }

        // zip emits only after every chunk has replied. The replies are concatenated in chunk
        // order. onErrorReturn replaces any failure with an empty list.
        return Observable.zip(requestList, objects -> {
            List<Long> vipList = new ArrayList<>(uids.length);
            for (Object object : objects) {
                vipList.addAll((List<Long>) object);
            }
            return vipList;
        }).onErrorReturn(throwable -> Collections.emptyList());
    }

    /**
     * see {@link VipApi#vipInfoCheck(long[])}
     */
    public Observable<Map<Long, VipInfo>> vipInfoCheck(long... uids) {
        // Null or empty input emits an empty map without calling the API.
        if (uids == null || uids.length == 0) {
            return Observable.just(Collections.emptyMap());
        }

        List<Observable<List<VipInfo>>> gs = new ArrayList<>();

        // The chunk count and the sizes follow the same rounding as vipCheck. Every chunk except
        // the last is full.
        int count = (int) Math.ceil(uids.length / (double) VipApi.LOAD_VIP_MAX_COUNT);

        for (int i = 0; i < count; i++) {
            if (i == (count - 1)) {
                long[] data = new long[uids.length - (i * VipApi.LOAD_VIP_MAX_COUNT)];
                System.arraycopy(uids, i * VipApi.LOAD_VIP_MAX_COUNT, data, 0, data.length);
                gs.add(mVipApi.vipInfoCheck(data));
            } else {
                long[] data = new long[VipApi.LOAD_VIP_MAX_COUNT];
                System.arraycopy(uids, i * VipApi.LOAD_VIP_MAX_COUNT, data, 0, data.length);
                gs.add(mVipApi.vipInfoCheck(data));
            }
        }
        // All chunk replies are flattened into one list and then keyed by uid.
        return Observable.zip(gs, objects -> {
            List<VipInfo> vipInfoList = new ArrayList<>(uids.length);
            for (Object object : objects) {
                vipInfoList.addAll((List<VipInfo>) object);
            }
            // If the same uid appears more than once across replies, the later entry replaces the
            // earlier one in the map.
            Map<Long, VipInfo> result = new HashMap<>();
            for (VipInfo info : vipInfoList) {
                result.put(info.uid(), info);
            }
            return result;
        }).onErrorReturn(throwable -> Collections.emptyMap());
    }
}
