/*
 * Looks up colorful-name data for any number of user ids. It splits the ids into chunks of at most
 * VipApi.LOAD_VIP_MAX_COUNT, sends one nameCheck request per chunk, and merges the replies into
 * one list. The VipApi is injected and shared by all calls.
 */
package com.dalvebex.model.vip;

import com.dalvebex.model.user_info.types.ColorfulName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class ColorfulNameRepo {

    private final VipApi mVipApi;

    @Inject
    public ColorfulNameRepo(VipApi vipApi) {
        mVipApi = vipApi;
    }

    /**
     * See {@link VipApi#nameCheck(long[])}
     */
    public Observable<List<ColorfulName>> nameCheck(long... uids) {
        // A null or empty input makes no request and emits a single empty list.
        if (uids == null || uids.length == 0) {
            return Observable.just(Collections.emptyList());
        }

        List<Observable<List<ColorfulName>>> gs = new ArrayList<>();

        // The number of chunks is rounded up. For example, 45 ids with a chunk size of 20 gives
        // ceil(2.25) = 3.
        int count = (int) Math.ceil(uids.length / (double) VipApi.LOAD_VIP_MAX_COUNT);

        for (int i = 0; i < count; i++) {
            // The last chunk takes the remainder, 45 - 2*20 = 5 ids in the example. Every earlier
            // chunk takes a full 20.
            if (i == (count - 1)) {
                long[] data = new long[uids.length - (i * VipApi.LOAD_VIP_MAX_COUNT)];
                System.arraycopy(uids, i * VipApi.LOAD_VIP_MAX_COUNT, data, 0, data.length);
                gs.add(mVipApi.nameCheck(data));
            } else {
                long[] data = new long[VipApi.LOAD_VIP_MAX_COUNT];
                System.arraycopy(uids, i * VipApi.LOAD_VIP_MAX_COUNT, data, 0, data.length);
                gs.add(mVipApi.nameCheck(data));
            }
        }
        // zip waits for a reply from every chunk and concatenates them in chunk order.
        // onErrorReturn turns any failure into one empty list, so subscribers never receive the
        // error.
        return Observable.zip(gs, objects -> {
            List<ColorfulName> colorfulNameList = new ArrayList<>(uids.length);
            for (Object object : objects) {
                colorfulNameList.addAll((List<ColorfulName>) object);
            }
            return colorfulNameList;
        }).onErrorReturn(throwable -> Collections.emptyList());
    }
}
