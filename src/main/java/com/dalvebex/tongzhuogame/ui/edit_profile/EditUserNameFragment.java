/*
 * Lets the user change their username within a 14-character budget, and manages rename cards and
 * past rename records. bindViews fills the field from AppLike.selfInfo() and installs a length
 * filter and a text watcher that share remainingLength. It then wires back, save and keyboard
 * Done, and asks the presenter for rename info. showRenameInfo stores the RenameInfo and card
 * count that submit and onRenameCardAddClick depend on, and for a repeat rename it also requests
 * the rename records. Choosing a card buys it through the presenter and showRenameCount updates
 * the count; a successful rename posts a SelfUpdateParamEvent and pops back through the host
 * EditProfileActivity.
 */
package com.dalvebex.tongzhuogame.ui.edit_profile;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.utils.datetime.DateUtils;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.dimen.SoftKeyboardUtils;
import com.dalvebex.model.user_info.RenameInfo;
import com.dalvebex.model.user_info.RenameRecord;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.edit_profile.injection.EditProfileComponent;
import com.dalvebex.tongzhuogame.ui.edit_profile.view.RenameView;
import com.dalvebex.tongzhuogame.ui.edit_profile.view.RenameListView;
import com.dalvebex.tongzhuogame.ui.edit_profile.entity.SelfUpdateParamEvent;
import com.dalvebex.tongzhuogame.utils.TextLengthUtils;
import com.dalvebex.tongzhuogame.utils.widget.TipsFragment;
import com.dalvebex.tongzhuogame.utils.widget.bottommenu.BottomMenuFragment;
import com.dalvebex.tongzhuogame.utils.widget.bottommenu.MenuItemFactory;

import com.jakewharton.rxbinding.widget.RxTextView;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the presenter's RenameListView and as the CardSelectListener given to RenameCardDialog.
 */
public class EditUserNameFragment extends BaseFragment<RenameListView, RenameView> implements RenameListView, RenameCardDialog.CardSelectListener {

    public static final int FOCUS_DELAY_MS = 100;

    @Inject
    Resources resources;
    @Inject
    EventBus eventBus;
    @BindView(R.id.mBack)
    ImageButton mBack;
    @BindView(R.id.mSave)
    TextView mSave;
    @BindView(R.id.mEtContent)
    EditText mEtContent;
    @BindView(R.id.mTipsTv)
    TextView mTipsTv;
    @BindView(R.id.mRenameCardCount)
    TextView mRenameCardCountTv;
    @BindView(R.id.mRenameRecordContainer)
    View mRenameRecordContainer;
    @BindView(R.id.mRenamecardContainer)
    View mRenamecardContainer;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;


    EditProfileController controller;
    String originalName;

    /**
     * Null until showRenameInfo runs; onRenameCardAddClick dereferences it without a check.
     */
    private RenameInfo renameInfo;
    /**
     * Card count from the last rename info or purchase; submit needs it above 0 unless this is the
     * first rename.
     */
    private int renameCards;
    private RecordAdapter recordAdapter;
    /**
     * Name passed in with the chosen card in onCardChosen and shown in the purchase success toast.
     */
    private String newName;
    /**
     * Room left in the 14-character budget, written by the text watcher and read by the input
     * filter; 0 until the first text event.
     */
    private int remainingLength = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_edit_username;
    }

    @Override
    protected void initView() {
        EditProfileComponent component = getComponent(EditProfileComponent.class);
        component.injectEditUserNameFragment(this);
        presenter = component.getUserNamePresenter();
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);

        addClickListener(mBack, aVoid -> exit());
        addClickListener(mSave, aVoid -> submit());

        String oldName = AppLike.selfInfo().username();
        // Text is set before the filter below exists, because TextView runs setText through its
        // InputFilters and a remainingLength of 0 would blank it.
        mEtContent.setText(oldName);
        // Selection uses the length of originalName; when that is null or empty, the cursor stays
        // where setText put it.
        if (!TextUtils.isEmpty(originalName)) {
            mEtContent.setSelection(originalName.length());
        }

        mEtContent.setFilters(new InputFilter[]{(source, start, end, dest, dstart, dend) -> {
            // With remainingLength 0, every insert is rejected, including one that replaces
            // selected text, since the replaced length is not counted here.
            if (remainingLength <= 0) return "";
            String input = source.toString();
            boolean isAllEnglishNumber = TextLengthUtils.countEmoji(input) > 0
                    && input.length() <= 2;
            // Compares end rather than end - start; an insert of at most two chars with a positive
            // countEmoji passes whole.
            if (isAllEnglishNumber || end <= remainingLength) {
                return source;
            } else {
                // Keeps the first remainingLength chars of source: remainingLength 4 and a pasted
                // "abcdefg" (start 0, end 7) yield "abcd".
                return source.toString().substring(0, remainingLength);
            }
        }});


        addSubscription(RxTextView.textChanges(mEtContent).subscribe(charSequence -> {
            String content = charSequence.toString();
            int wordCount = TextLengthUtils.countEmoji(content);
            // The countEmoji result is added back: 10 characters with a count of 0 leave 14 - 10 +
            // 0 = 4, and negative results are held at 0.
            remainingLength = 14 - content.length() + wordCount;
            remainingLength = Math.max(remainingLength, 0);
            // Save is re-enabled or disabled on every text change.
            updateSaveButton(content);
        }, RxUtils.IgnoreErrorProcessor));
        addSubscription(RxTextView.editorActions(mEtContent).subscribe(integer -> {
            if (integer == EditorInfo.IME_ACTION_DONE) {
                submit();
                SoftKeyboardUtils.hideSoftInput(mEtContent);
            }
        }, RxUtils.IgnoreErrorProcessor));

        // Requested last, once the field and its listeners are set up.
        presenter.loadRenameInfo();

    }

    @Override
    public void success() {
        // Posts update type 0 with no update param, then stops progress and leaves.
        eventBus.post(SelfUpdateParamEvent.builder().setUpdateType(0).build());
        stopProgress(true);
        exit();
    }

    @Override
    public void onBuyRenameCardFailed() {
        // Only ends the progress shown by onCardChosen; the card count is left unchanged.
        stopProgress(false);
    }

    @Override
    public void showRenameFailed() {
        stopProgress(false);
        // Confirming the failure tip reopens the keyboard on mEtContent after FOCUS_DELAY_MS.
        new TipsFragment.Builder(getContext())
                .setMessageRes(R.string.edit_profile_username_fail)
                .setConfirmTextRes(R.string.text_ok)
                .setRightListener(v -> mEtContent.postDelayed(() ->
                        SoftKeyboardUtils.showKeyboard(mEtContent), FOCUS_DELAY_MS))
                .show(getChildFragmentManager());
    }

    private void updateSaveButton(String content) {
        // Save is disabled when the trimmed text equals AppLike.selfName(), or when the text is
        // blank once full-width spaces are turned into plain spaces that trim can remove;
        // otherwise it is enabled in the theme color.
        String originName = AppLike.selfName();
        if (originName.equals(content.trim())
                || TextUtils.isEmpty(content.replace('　', ' ').trim())) {
            // setClickable(false) only blocks the save button; keyboard Done still calls submit.
            mSave.setClickable(false);
            mSave.setTextColor(Color.parseColor("#FFBEBDC1"));
        } else {
            mSave.setClickable(true);
            mSave.setTextColor(resources.getColor(R.color.tz_theme));
        }
    }

    /**
     * Clears only these views and the controller; the other bound views stay set.
     */
    @Override
    protected void releaseHolders() {
        super.releaseHolders();
        mBack = null;
        mSave = null;
        mEtContent = null;
        controller = null;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Only an EditProfileActivity host is accepted; the cast relies on it also being an
        // EditProfileController.
        if (!(activity instanceof EditProfileActivity)) {
            throw new IllegalStateException("Parent activity must implement EditProfileController.");
        }
        controller = (EditProfileController) activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        controller = null;
    }

    @Override
    @NonNull
    protected EventBus getEventBus() {
        return eventBus;
    }

    private void exit() {
        SoftKeyboardUtils.hideSoftInput(mEtContent);
        controller.popBackStack();
    }

    /**
     * Needs renameInfo, which is set in showRenameInfo. Before that, submit does nothing.
     */
    private void submit() {
        // This local shadows the newName field, which keeps the name from onCardChosen.
        String newName = mEtContent.getText().toString().trim();
        if (!TextUtils.isEmpty(newName) && renameInfo != null) {
            // A first rename needs no card and a later one needs at least one; otherwise the
            // buy_rename_card_tips warning is shown.
            if (renameInfo.is_first_rename() || renameCards > 0) {
                showProgress();
                presenter.rename(newName);
            } else {
                ToastUtils.showWarningToast(R.string.buy_rename_card_tips);
            }
        }
    }

    @Override
    public void showRenameCount(int rename_cards) {
        // Stops the progress from onCardChosen, then shows the new card count and a success toast
        // with the newName field.
        stopProgress(true);
        renameCards = rename_cards;
        mRenameCardCountTv.setText(resources.getString(R.string.edit_nickname_rename_card_count, renameCards));
        ToastUtils.showSuccessToast(resources.getString(R.string.rename_card_buy_success, this.newName));
    }

    @Override
    public void showRenameInfo(RenameInfo renameInfo) {
        // A first rename shows only the tip; otherwise records are requested and the card row with
        // its count is shown.
        if (renameInfo.is_first_rename()) {
            mTipsTv.setText(R.string.edit_profile_username_tip);
        } else {
            presenter.loadRenameRecords();
            mTipsTv.setText(R.string.edit_profile_username_card_tip);
            mRenamecardContainer.setVisibility(View.VISIBLE);
            mRenameCardCountTv.setText(resources.getString(R.string.edit_nickname_rename_card_count, renameInfo.rename_cards()));
        }
        // Stored on both paths; submit and onRenameCardAddClick read these afterwards.
        renameCards = renameInfo.rename_cards();
        this.renameInfo = renameInfo;
    }

    @Override
    public void showRenameHistory(List<RenameRecord> rename) {
        // For a null or empty list, no adapter is created and the container is not made visible.
        // removeRenameRecord needs the adapter made here.
        if (rename != null && rename.size() > 0) {
            mRenameRecordContainer.setVisibility(View.VISIBLE);
            recordAdapter = new RecordAdapter(rename);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            mRecyclerView.setLayoutManager(layoutManager);
            recordAdapter.bindToRecyclerView(mRecyclerView);
        }
    }

    @Override
    public void removeRenameRecord(RenameRecord record) {
        // The index is taken before removal, so notifyItemRemoved gets the row the record
        // occupied.
        int index = recordAdapter.getData().indexOf(record);
        recordAdapter.getData().remove(record);
        recordAdapter.notifyItemRemoved(index);
        // The records section is hidden once its last record is gone.
        if (recordAdapter.getData().size() == 0) {
            mRenameRecordContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCardChosen(String renameCardId, String newName) {
        // newName is kept for the success toast in showRenameCount; the progress ends there or in
        // onBuyRenameCardFailed.
        showProgress();
        this.newName = newName;
        presenter.buyRenameCard(renameCardId);
    }

    @OnClick(R.id.mRenameCardAdd)
    public void onRenameCardAddClick() {
        RenameCardDialog dialog = new RenameCardDialog();
        // Needs renameInfo from showRenameInfo; this fragment is passed as the CardSelectListener,
        // whose onCardChosen starts a purchase.
        dialog.setCards(renameInfo.card_list(), this);
        dialog.show(getChildFragmentManager(), "RenameCardDialog");
    }

    /**
     * Shows each RenameRecord in rename_record_item with its name, its Y-M-D creation date and
     * continue_days in the rename_record_time string; tapping a row opens the delete menu.
     */
    class RecordAdapter extends BaseQuickAdapter<RenameRecord, BaseViewHolder> {
        public RecordAdapter(List<RenameRecord> rename) {
            super(R.layout.rename_record_item, rename);
        }

        @Override
        protected void convert(BaseViewHolder helper, RenameRecord item) {
            helper.<TextView>getView(R.id.mTitle).setText(item.username());
            helper.<TextView>getView(R.id.mTimeTv).setText(DateUtils.formatDateYmd(item.created_at()));
            helper.<TextView>getView(R.id.mTvSubTitle).setText(EditUserNameFragment.this.getContext().getResources().getString(R.string.rename_record_time, item.continue_days()));
            helper.getConvertView().setOnClickListener(view -> showRecordMenu(item));
        }
    }

    public void showRecordMenu(RenameRecord record) {
        new BottomMenuFragment.Builder(getChildFragmentManager())
                .addItem(MenuItemFactory.createRed(R.string.rename_record_delete))
                .addItem(MenuItemFactory.createWhite(R.string.text_cancel))
                .setListener(index -> {
                    // Index 0 is the red delete item, added first; any other index, such as
                    // cancel, does nothing here.
                    if (index == 0) {
                        presenter.deleteRenameRecord(record);
                    }
                })
                .show();
    }
}
