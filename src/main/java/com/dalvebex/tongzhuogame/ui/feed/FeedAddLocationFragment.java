/*
 * Shows points of interest near the user so one can be picked as the location for a post. Binding
 * the views sets up the toolbar, a paged list with a search header, and a request for fine and
 * coarse location permission. Granting the permission starts the injected location provider, and
 * denying it shows a dialog that points to settings. Nearby searches go to AMap's asynchronous POI
 * search within 5000 m of latLonPoint, filtered by category codes. onPoiSearched appends each page
 * and advances pageNum, and the send button posts a LocationSelectedEvent on the event bus before
 * popping back through the host's PublishCallback.
 */
package com.dalvebex.tongzhuogame.ui.feed;

import android.Manifest;
import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.felix.supertoolbar.toolbar.FelixToolbar;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.base.BaseTZFragment;
import com.dalvebex.tongzhuogame.ui.feed.adapter.AddLocationAdapter;
import com.dalvebex.tongzhuogame.ui.feed.di.FeedActivityComponent;
import com.dalvebex.tongzhuogame.ui.feed.event.LocationSelectedEvent;
import com.dalvebex.tongzhuogame.utils.PermissionDialogs;
import com.dalvebex.tongzhuogame.utils.location.LocationChangedEvent;
import com.dalvebex.tongzhuogame.utils.location.LocationProvider;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FeedAddLocationFragment extends BaseTZFragment implements PoiSearch.OnPoiSearchListener {

    /**
     * Id of the synthetic "my city" entry that onPoiSearched inserts at data position 1 of the
     * first page, so a receiver can tell it from a real POI.
     */
    public static final String ID_MY_LOCATION_VALUE = "ID_MY_LOCATION";
    /**
     * Id of the synthetic "don't show" entry that onPoiSearched inserts at data position 0 of the
     * first page.
     */
    public static final String ID_NULL_VALUE = "ID_NULL";

    @Inject
    EventBus eventBus;

    @Inject
    LocationProvider locationHelper;

    @BindView(R.id.mTitleBar)
    FelixToolbar mTitleBar;
    @BindView(R.id.mLocationRv)
    RecyclerView mLocationRv;

    /**
     * Center of the nearby search; loadMore sends nothing while this is null.
     */
    private LatLonPoint latLonPoint;
    private PublishCallback callback;
    private AMapLocation location;
    /**
     * Next page to request, counting from 1; only onPoiSearched increments it, and only after a
     * non-empty page.
     */
    private int pageNum = 1;
    private static final int PAGE_SIZE = 20;
    /**
     * Search radius around latLonPoint, in meters.
     */
    private static final int SEARCH_RADIUS = 5000;

    private AddLocationAdapter adapter;

    // AMap POI category codes used to filter the search
    private static final String TYPE_CODES = "050000|060000|080000|110000|120000|140000|170000";

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement PublishCallback, or this cast throws
        // ClassCastException; back, send and search navigation all go through it.
        callback = (PublishCallback) activity;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_feed_add_location;
    }

    @Override
    protected void initView() {
        // Fills the @Inject fields eventBus and locationHelper from the activity's feed component.
        getComponent(FeedActivityComponent.class).inject(this);
    }

    @Override
    protected void bindViews(View rootView) {
        super.bindViews(rootView);
        mTitleBar.setLeftButtonClickListener(this::onBackClick);
        mTitleBar.setRightButtonClickListener(this::onSendClick);

        mLocationRv.setLayoutManager(new LinearLayoutManager(getContext()));
        // The list starts empty; rows arrive only through onPoiSearched.
        adapter = new AddLocationAdapter(null);
        adapter.openLoadAnimation();
        adapter.bindToRecyclerView(mLocationRv);
        // Registers loadMore as the callback the adapter runs when the list reaches its end.
        adapter.setOnLoadMoreListener(this::loadMore, mLocationRv);
        View header = LayoutInflater.from(getContext()).inflate(R.layout.layout_add_location_header, null);
        // The header row holds the search entry, and a tap on it hands off to
        // callback.searchLocation().
        adapter.addHeaderView(header);
        addClickListener(header.findViewById(R.id.mSearchTv), this::onSearchClick);
        // Location permission is requested each time the views are bound.
        requestLocationPermission();
    }

    private void onBackClick(View view) {
        callback.popBackStack();
    }

    private void onSendClick(View view) {
        // An event is posted only when a row is checked, and it pairs the current location with
        // the chosen item; with nothing checked the screen still closes.
        if (adapter.getCheckedItem() != null) {
            eventBus.post(new LocationSelectedEvent(location, adapter.getCheckedItem()));
        }
        callback.popBackStack();
    }

    private void loadMore() {
        // Without a search center there is nothing to page through, so the request is dropped.
        if (latLonPoint != null) {
            searchNearbyPois();
        }
    }

    private void onSearchClick(Void aVoid) {
        callback.searchLocation();
    }

    private void requestLocationPermission() {
        // The request emits true only when both permissions are granted; any error goes to
        // RxUtils.IgnoreErrorProcessor.
        addSubscription(new RxPermissions(getActivity()).request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onPermissionResult, RxUtils.IgnoreErrorProcessor));
    }

    private void onPermissionResult(Boolean isGranted) {
        if (isGranted){
            locationHelper.startLocation();
        }else {
            PermissionDialogs.showGoSettingDialog(getActivity(), R.string.permission_location_request_fail, getChildFragmentManager());
        }
    }


    private void searchNearbyPois(){
        // The empty keyword makes this a category-only search, limited by TYPE_CODES and scoped to
        // location's city code, so location must be non-null here.
        PoiSearch.Query query = new PoiSearch.Query("", TYPE_CODES, location.getCityCode());
        query.setPageSize(PAGE_SIZE);
        query.setPageNum(pageNum);

        PoiSearch poiSearch = new PoiSearch(getContext(), query);
        poiSearch.setOnPoiSearchListener(this);
        // The true flag asks AMap to sort the results by distance from the center.
        PoiSearch.SearchBound bound = new PoiSearch.SearchBound(latLonPoint, SEARCH_RADIUS, true);
        poiSearch.setBound(bound);
        // The call returns at once, and the result comes back in onPoiSearched through the
        // listener set above.
        poiSearch.searchPOIAsyn();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationChanged(LocationChangedEvent event){

    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        // On a non-success code the failure is only logged and pageNum stays the same, so a later
        // loadMore asks for the same page again.
        if (i == AMapException.CODE_AMAP_SUCCESS) {
            // A page with no POIs ends paging through loadMoreEnd.
            if (poiResult != null && poiResult.getPois().size() > 0) {
                adapter.addData(poiResult.getPois());
                // Example: a first page of 20 POIs becomes 22 rows, with "don't show" at 0, "my
                // city" at 1 and then the 20 results; both synthetic items reuse latLonPoint as
                // their coordinates.
                if (pageNum == 1){
                    // first page: put the "don't show" and "my city" entries on top
                    adapter.addData(0, new PoiItem(ID_NULL_VALUE, latLonPoint, getString(R.string.feed_search_location_not_show), ""));
                    adapter.addData(1, new PoiItem(ID_MY_LOCATION_VALUE, latLonPoint, location.getCity(), ""));

                } else if (pageNum > 1){
                    // Only later pages close the load-more indicator.
                    adapter.loadMoreComplete();
                }
                // After page 1 succeeds pageNum becomes 2, so the next loadMore fetches page 2.
                pageNum ++;

            } else {
                adapter.loadMoreEnd();
            }
        } else {
            timber.log.Timber.e("search failed");
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        // Hands the injected bus to BaseTZFragment.
        return eventBus;
    }
}
