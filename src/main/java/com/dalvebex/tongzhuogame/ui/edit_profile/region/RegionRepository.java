/*
 * Serves region lookups from a JSON asset that is read lazily: loadRegions fills the region list
 * and a code-to-name map the first time any query is subscribed. Each query wraps its work in
 * Observable.defer, so loading happens at subscription, not when the method is called. Region
 * codes are hierarchical, with segments joined by underscores, and searchByPrefix, getRegionName
 * and getRegion depend on that layout.
 */
package com.dalvebex.tongzhuogame.ui.edit_profile.region;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func0;

import timber.log.Timber;

public class RegionRepository {
    private final Context context;
    private final Gson gson;
    /**
     * Both stay null until loadRegions runs; every query checks regions before use.
     */
    private List<RegionItem> regions;
    private Map<String, String> regionNames;

    @Inject
    public RegionRepository(Context context, Gson gson) {
        this.context = context;
        this.gson = gson;
    }

    private void loadRegions() {
        BufferedReader reader = null;
        try {
            InputStream is = context.getAssets().open("tz_region_zh_CN_parsed.json");
            reader = new BufferedReader(new InputStreamReader(is, "utf-8"));
            // Only the first line is read, so the whole JSON array has to sit on one line.
            String tempString = reader.readLine();
            regions = gson.fromJson(tempString, new TypeToken<List<RegionItem>>() {
            }.getType());
            regionNames = new ArrayMap<>();
            int size = regions.size();
            for (int i = 0; i < size; i++) {
                regionNames.put(regions.get(i).getCode(), regions.get(i).getName());
            }
        } catch (Exception e) {
            // Any failure, such as a missing asset or bad JSON, is printed and swallowed, leaving
            // whatever was assigned before the error.
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        }
    }

    // 前缀为空时返回顶级地区，否则返回该前缀的直接下级地区
    public Observable<List<RegionItem>> searchByPrefix(final String prefix) {
        Timber.e("prefix = " + prefix);
        // toList emits a single list, which is empty when nothing matches.
        return regionsObservable()
                .filter(regionItem -> {
                    if (TextUtils.isEmpty(prefix)) {
                        // An empty or null prefix keeps codes with no underscore, which is the top
                        // level.
                        return regionItem.getCode().split("_").length == 1;
                    }
                    // Example: prefix "11" keeps "11_01", which has one more segment, but drops
                    // "11" and "11_01_02".
                    return regionItem.getCode().startsWith(prefix)
                            && prefix.split("_").length + 1 == regionItem.getCode().split("_").length;
                })
                .toList();
    }


    public Observable<String> getRegionName(String province, String city, String district) {

        return Observable.defer((Func0<Observable<String>>) () -> {
            if (regions == null) {
                loadRegions();
            }
            // Example: province "11", city "01" and an empty district give "11_01"; three empty
            // values give an empty string.
            String code = "";
            if (!TextUtils.isEmpty(province)) {
                code += province;
            }
            if (!TextUtils.isEmpty(city)) {
                code += "_" + city;
            }
            if (!TextUtils.isEmpty(district)) {
                code += "_" + district;
            }
            if (TextUtils.isEmpty(code)) {
                return Observable.just("");
            }
            // An unknown code gives null from the map, and that null is emitted as the value.
            return Observable.just(regionNames.get(code));
        });
    }

    public Observable<RegionItem> getRegion(String code) {
        return Observable
                .defer((Func0<Observable<RegionItem>>) () -> {
                    if (regions == null) {
                        loadRegions();
                    }
                    // first errors with NoSuchElementException when no code matches, unlike
                    // findByName, which completes empty.
                    return Observable.from(regions)
                            .filter(regionItem -> TextUtils.equals(regionItem.getCode(), code))
                            .first();
                });
    }

    @NonNull
    private Observable<RegionItem> regionsObservable() {
        return Observable
                .defer((Func0<Observable<RegionItem>>) () -> {
                    if (regions == null) {
                        loadRegions();
                    }
                    return Observable.from(regions);
                });
    }

    public Observable<RegionItem> findByName(@NonNull final String name) {
        // Compares the full stored name ignoring case; take(1) stops after the first match, or
        // completes with no item.
        return regionsObservable()
                .filter(regionItem -> name.equalsIgnoreCase(regionItem.getName()))
                .take(1);
    }
}
