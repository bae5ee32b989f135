/*
 * Lets the user type a place name, search AMap POIs for it and pick one for a post. Typing only
 * updates a "search …" hint row and hides old results; the search itself starts from the
 * keyboard's search action or a tap on the hint. startSearch resets to page 1, then either
 * requests location permission when no location is known or runs a keyword search within 30 km of
 * latLonPoint in the location's city. onPoiSearched replaces the list on page 1 and appends on
 * later pages. Tapping a result posts a LocationSelectedEvent and calls callback.backToPublish().
 */
package com.dalvebex.tongzhuogame.ui.feed;

import android.Manifest;
import android.app.Activity;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.dimen.SoftKeyboardUtils;
import com.dalvebex.common.views.SimpleTextWatcher;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.base.BaseTZFragment;
import com.dalvebex.tongzhuogame.ui.feed.adapter.SearchLocationAdapter;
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

public class FeedSearchLocationFragment extends BaseTZFragment implements PoiSearch.OnPoiSearchListener {

    @Inject
    EventBus eventBus;

    @BindView(R.id.mEditText)
    EditText mEditText;
    @BindView(R.id.mCloseImage)
    ImageView mCloseImage;
    @BindView(R.id.mTvSearchHint)
    TextView mTvSearchHint;
    @BindView(R.id.mLocationRv)
    RecyclerView mLocationRv;
    @BindView(R.id.mNoResultTV)
    TextView mNoResultTV;
    private LatLonPoint latLonPoint;
    private AMapLocation location;
    private PublishCallback callback;
    /**
     * Next page to request, counting from 1; startSearch resets it, and onPoiSearched advances it
     * after each non-empty page.
     */
    private int pageNum = 1;
    private static final int PAGE_SIZE = 20;

    /**
     * Search radius in meters (30 km) around latLonPoint.
     */
    private static final int SEARCH_RADIUS = 30000;

    private SearchLocationAdapter searchAdapter;

    // AMap POI category codes used to filter the search
    private static final String TYPE_CODES = "050000|060000|080000|110000|120000|140000|170000";

    @Inject
    LocationProvider locationHelper;

    /**
     * Used only to read the prefix string of the hint row.
     */
    @Inject
    Resources resources;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must implement PublishCallback, or this cast throws ClassCastException.
        callback = (PublishCallback) activity;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_feed_search_location;
    }

    @Override
    protected void initView() {
        getComponent(FeedActivityComponent.class).inject(this);
    }

    @Override
    protected void bindViews(View rootView) {
        super.bindViews(rootView);

        mEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                super.onTextChanged(text, start, before, count);
                // Every edit hides the no-result text and the result list, so results from an
                // older query never show under new text.
                mNoResultTV.setVisibility(View.GONE);
                mLocationRv.setVisibility(View.GONE);
                String searchText = text.toString().trim();
                // Text made only of spaces counts as empty and hides the hint.
                if (!TextUtils.isEmpty(searchText)) {
                    // The hint is the prefix string followed by the untrimmed text, so typing "
                    // cafe" shows the prefix plus " cafe".
                    String hintText = resources.getString(R.string.add_friend_search) + text.toString();
                    mTvSearchHint.setText(hintText);
                    mTvSearchHint.setVisibility(View.VISIBLE);
                } else {
                    mTvSearchHint.setVisibility(View.GONE);
                }
            }
        });
        mEditText.setOnEditorActionListener(this::onEditorAction);
        // The keyboard opens 400 ms later, which is why showKeyboard checks mEditText for null in
        // case the views were unbound by then.
        mEditText.postDelayed(this::showKeyboard, 400);

        mCloseImage.setOnClickListener(this::onCloseClick);
        mTvSearchHint.setOnClickListener(this::onHintClick);

        mLocationRv.setLayoutManager(new LinearLayoutManager(getContext()));
        searchAdapter = new SearchLocationAdapter(null);
        searchAdapter.openLoadAnimation();
        searchAdapter.bindToRecyclerView(mLocationRv);
        searchAdapter.setOnItemClickListener(this::onItemClick);
        searchAdapter.setOnLoadMoreListener(this::loadMore, mLocationRv);
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            startSearch();
        }
        // Returning false leaves the editor action to the widget's default handling as well.
        return false;
    }

    private void showKeyboard() {
        if (mEditText != null) {
            SoftKeyboardUtils.showSoftInput(mEditText);
        }
    }

    private void onCloseClick(View view) {
        String content = mEditText.getText().toString().trim();
        // The close button works in two steps: with empty or blank text it hides the keyboard and
        // leaves the screen; otherwise it clears the text and hides the hint and list.
        if (TextUtils.isEmpty(content)) {
            SoftKeyboardUtils.hideSoftInput(mEditText);
            callback.popBackStack();
        } else {
            // Setting empty text also fires onTextChanged, which hides the hint and list; the
            // lines below then reset the hint text as well.
            mEditText.setText("");
            mTvSearchHint.setVisibility(View.GONE);
            mTvSearchHint.setText("");
            mLocationRv.setVisibility(View.GONE);
        }
    }

    private void onHintClick(View view) {
        startSearch();
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int index) {
        // The index is used directly as a position in the adapter's data list.
        PoiItem poiItem = searchAdapter.getData().get(index);
        eventBus.post(new LocationSelectedEvent(location, poiItem));
        callback.backToPublish();
    }

    private void loadMore() {
        // Paging runs only once a search center is known.
        if (latLonPoint != null) {
            searchPois();
        }
    }

    private void startSearch() {
        // Each new search starts at page 1, so onPoiSearched replaces the old rows instead of
        // appending to them.
        pageNum = 1;
        if (location == null) {
            // No search is sent on this call; a granted permission only starts the location
            // provider.
            requestLocationPermission();
        } else {
            searchPois();
        }
        mTvSearchHint.setVisibility(View.GONE);
        mNoResultTV.setVisibility(View.GONE);
        SoftKeyboardUtils.hideSoftInput(mEditText);
    }

    private void requestLocationPermission() {
        addSubscription(new RxPermissions(getActivity()).request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onPermissionResult, RxUtils.IgnoreErrorProcessor));
    }

    private void onPermissionResult(Boolean isGranted) {
        if (isGranted) {
            locationHelper.startLocation();
        } else {
            PermissionDialogs.showGoSettingDialog(getActivity(), R.string.permission_location_request_fail, getChildFragmentManager());
        }
    }


    private void searchPois() {
        // The keyword is read untrimmed from the field at call time, so a later load-more uses
        // whatever text the field holds then; location must be non-null for the city code.
        PoiSearch.Query query = new PoiSearch.Query(mEditText.getText().toString(), TYPE_CODES, location.getCityCode());
        query.setPageSize(PAGE_SIZE);
        query.setPageNum(pageNum);

        PoiSearch poiSearch = new PoiSearch(getContext(), query);
        // The true flag asks AMap to sort the results by distance from latLonPoint.
        PoiSearch.SearchBound bound = new PoiSearch.SearchBound(latLonPoint, SEARCH_RADIUS, true);
        poiSearch.setBound(bound);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationChanged(LocationChangedEvent event) {
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        if (i == AMapException.CODE_AMAP_SUCCESS) {
            if (poiResult != null && poiResult.getPois().size() > 0) {
                mNoResultTV.setVisibility(View.GONE);
                // The list may have been hidden by an edit, so it is shown again once results
                // arrive.
                if (mLocationRv.getVisibility() == View.GONE) {
                    mLocationRv.setVisibility(View.VISIBLE);
                }
                // Example: after searching "A" and then "B", B's first page replaces A's rows, and
                // B's second page is appended below them.
                if (pageNum == 1) {
                    searchAdapter.replaceData(poiResult.getPois());
                } else {
                    searchAdapter.addData(poiResult.getPois());
                }
                // Only later pages close the load-more indicator.
                if (pageNum > 1) {
                    searchAdapter.loadMoreComplete();
                }
                pageNum++;

            } else if (pageNum == 1) {
                mNoResultTV.setVisibility(View.VISIBLE);
            } else {
                searchAdapter.loadMoreEnd();
            }
        } else {
            // On failure the error is only logged; pageNum and the list stay as they were.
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
