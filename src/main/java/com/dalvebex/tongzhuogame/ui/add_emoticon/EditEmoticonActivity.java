/*
 * Lets the user select custom emoticons in a four-column grid, then delete the selection or move
 * it to the front, and save the resulting order. The list loads from CustomEmoticonStore on an io
 * thread; the selection is held as grid positions in selectedPositions, in tap order. Each delete
 * or move rebuilds emoticons locally and bumps changeCount, and nothing is persisted until Done
 * saves the whole list and finishes with RESULT_OK and a true CHANGE extra. Done with no changes
 * simply finishes; Done with a selection pending shows a toast instead.
 */
package com.dalvebex.tongzhuogame.ui.add_emoticon;

import rx.android.schedulers.AndroidSchedulers;
import rx.Subscription;
import timber.log.Timber;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.common.utils.statusbar.StatusBarUtils;
import com.dalvebex.model.emoticon.CustomEmoticon;
import com.dalvebex.model.emoticon.EmoticonRepo;
import com.dalvebex.model.multimedia.MultiMediaApi;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.base.BaseTZActivity;
import com.dalvebex.tongzhuogame.ui.add_emoticon.adapter.EditEmoticonAdapter;
import com.dalvebex.tongzhuogame.ui.add_emoticon.di.DaggerActivityComponent;
import com.dalvebex.tongzhuogame.utils.CustomEmoticonStore;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.schedulers.Schedulers;

public class EditEmoticonActivity extends BaseTZActivity {

    @BindView(R.id.mDone)
    TextView mDone;
    @BindView(R.id.mBack)
    ImageView mBack;
    @BindView(R.id.mGoAhead)
    TextView mGoAhead;
    @BindView(R.id.mDelete)
    TextView mDelete;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    /**
     * Grid column count passed to the GridLayoutManager in onCreate.
     */
    private int spanCount = 4;
    /**
     * Replaced by the loaded list in onCreate, then edited in place by refreshEmoticons; it is
     * also the adapter's data.
     */
    List<CustomEmoticon> emoticons = new ArrayList<>();
    /**
     * Indexes into emoticons in tap order, with no duplicates because a second tap removes the
     * entry; cleared on every refresh since the indexes shift.
     */
    List<Integer> selectedPositions = new ArrayList<>();
    EditEmoticonAdapter adapter;
    private TextView emptyTipsView;
    private boolean isSubmitting = false;
    /**
     * Counts delete and move operations; onDone saves only when it is above zero.
     */
    private int changeCount = 0;

    @Inject
    MultiMediaApi multiMediaApi;
    @Inject
    EmoticonRepo emoticonRepo;

    @Override
    protected void injectDependencies() {
        DaggerActivityComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .injectEditEmoticonActivity(this);
    }

    Resources resources;

    @Nullable
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @OnClick(R.id.mDone)
    public void onDone() {
        // Saving is refused while a selection is pending, so the user must delete or move the
        // selection before the list is written.
        if (changeCount > 0) {
            if (!hasSelection()) {
                submitChanges();
            } else {
                ToastUtils.showInfoToast(R.string.edit_emoticon_toast_no_action);
            }
        } else {
            finish();
        }
    }

    @OnClick(R.id.mGoAhead)
    public void onGoAhead() {
        if (hasSelection()) {
            keepSelected();
        } else {
            ToastUtils.showInfoToast(R.string.edit_emoticon_toast_null);
        }
    }

    @OnClick(R.id.mDelete)
    public void onDelete() {
        if (hasSelection()) {
            restoreBigTopNotify();
        } else {
            ToastUtils.showInfoToast(R.string.edit_emoticon_toast_null);
        }
    }

    /**
     * Deleting keeps only the unselected emoticons; nothing leaves the store until Done saves.
     */
    private void restoreBigTopNotify() {
        setButtonsClickable(false);
        refreshEmoticons(getUnselectedEmoticons());
    }

    // Moves the selected emoticons to the front, keeping the rest in their order
    private void keepSelected() {
        setButtonsClickable(false);
        // Example: emoticons A,B,C,D with taps on D then B gives positions [3,1]; the new list is
        // D,B,A,C, selected items in tap order followed by the rest in their original order.
        List<CustomEmoticon> removeEmoticons = new ArrayList<>();
        for (Integer position : selectedPositions) {
            removeEmoticons.add(emoticons.get(position));
        }
        removeEmoticons.addAll(getUnselectedEmoticons());
        refreshEmoticons(removeEmoticons);
    }

    @NonNull
    private List<CustomEmoticon> getUnselectedEmoticons() {
        List<CustomEmoticon> removeEmoticons = new ArrayList<>();
        for (int i = 0, len = emoticons.size(); i < len; i++) {
            boolean b = false;
            for (Integer position : selectedPositions) {
                // position is an Integer compared with the int i, so it is unboxed and compared by
                // value, not by reference.
                if (position == i) {
                    b = true;
                    break;
                }
            }
            if (!b) {
                removeEmoticons.add(emoticons.get(i));
            }
        }
        return removeEmoticons;
    }

    Subscription subscription;

    @Inject
    CustomEmoticonStore emoticonService;
    @Inject
    EventBus eventBus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_emoticon);
        ButterKnife.bind(this);
        StatusBarUtils.setColor(this, getStatusBarColor(), 60);

        resources = getResources();
        mBack.setOnClickListener(v -> finish());

        updateDeleteText();

        GridLayoutManager layoutManager = new GridLayoutManager(this, spanCount);
        mRecyclerView.setLayoutManager(layoutManager);
        // setHasStableIds must come before setAdapter, because RecyclerView rejects the change
        // once the adapter has observers.
        adapter = new EditEmoticonAdapter(R.layout.item_edit_emoticon);
        adapter.setHasStableIds(true);
        // A tap toggles the position: present entries are removed, absent ones appended.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            boolean isHave = false;
            for (int i = 0, len = selectedPositions.size(); i < len; i++) {
                if (selectedPositions.get(i) == position) {
                    isHave = true;
                    // remove(i) takes the int index, so it drops the matched entry rather than
                    // searching for a value.
                    selectedPositions.remove(i);
                    break;
                }
            }
            if (!isHave) {
                selectedPositions.add(position);
            }
            adapter.setSelectedPositions(selectedPositions);
            updateDeleteText();
            Timber.e(selectedPositions.toString());
        });

        // Inflated without a parent; its tips text is replaced when the loaded list is empty.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.item_add_emoticon_empty, null);
        emptyTipsView = (TextView) emptyView.findViewById(R.id.mTips);
        mRecyclerView.setAdapter(adapter);
        adapter.setEmptyView(emptyView);

        // On a non-empty list the grid shows it and the empty view is turned off; load errors are
        // ignored, leaving the empty view on screen.
        subscription = emoticonService.loadEmoticons(this, AppLike.selfUid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(customEmoticons -> {
                    emoticons = customEmoticons;
                    if (emoticons.size() > 0) {
                        adapter.setNewData(emoticons);
                        adapter.isUseEmpty(false);
                    } else {
                        emptyTipsView.setText(resources.getString(R.string.add_emoticon_loading_null));
                    }
                    Timber.e("mEmoticons = " + emoticons.toString());
                }, RxUtils.IgnoreErrorProcessor);
    }

    /**
     * Writes the whole current order, deletions included, on an io thread; controls stay locked
     * and back is blocked until it ends.
     */
    private void submitChanges() {
        showProgress();
        isSubmitting = true;
        setButtonsClickable(false);
        subscription = emoticonService.saveEmoticons(this, AppLike.selfUid(), emoticons)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    stopProgress(true);
                    Intent intent = new Intent();
                    intent.putExtra(CHANGE, true);
                    setResult(RESULT_OK, intent);
                    finish();
                }, e -> {
                    stopProgress(false);
                    isSubmitting = false;
                    setButtonsClickable(true);
                });
    }

    private boolean hasSelection() {
        return selectedPositions.size() > 0;
    }

    private void updateDeleteText() {
        // The label formats the selection count, e.g. two selected emoticons fill the string with
        // 2.
        mDelete.setText(resources.getString(R.string.edit_emoticon_delete, selectedPositions.size()));
    }

    @Override
    public void onBackPressed() {
        // While saving, the back key only shows a loading toast.
        if (isSubmitting) {
            ToastUtils.showInfoToast(R.string.loading);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Result extra key, set to true only after a successful save.
     */
    public static final String CHANGE = "CHANGE";

    private void setButtonsClickable(boolean b) {
        mBack.setClickable(b);
        mDone.setClickable(b);
        mGoAhead.setClickable(b);
        mDelete.setClickable(b);
    }

    /**
     * The argument must be a separate list: emoticons is cleared before addAll, so passing
     * emoticons itself would empty it; both callers build fresh lists.
     */
    private void refreshEmoticons(List<CustomEmoticon> removeEmoticons) {
        changeCount++;
        emoticons.clear();
        // Positions no longer match once the list is rebuilt, so the selection and the delete
        // label are reset with it.
        selectedPositions.clear();
        emoticons.addAll(removeEmoticons);
        adapter.setNewData(emoticons);
        adapter.setSelectedPositions(selectedPositions);
        updateDeleteText();
        Timber.e("changeDone " + emoticons.toString());
        setButtonsClickable(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mBack.setOnClickListener(null);
        subscription = null;
        mBack = null;
        mDelete = null;
        mGoAhead = null;
        mDone = null;
        mRecyclerView = null;
    }
}
