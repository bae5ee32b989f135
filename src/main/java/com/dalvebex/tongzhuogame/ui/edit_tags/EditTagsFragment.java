/*
 * Lets the user choose up to ten tags from a wrapping grid of toggleable labels and save them. The
 * working list, tags, comes from the fragment arguments. Label clicks and the custom-tag input
 * panel edit it in place, and renderTags rebuilds the grid from it. The save button sends it
 * through the presenter, whose onTagsSaved callback closes the activity. Injected fields and the
 * presenter come from the host's EditTagsComponent in initView.
 */
package com.dalvebex.tongzhuogame.ui.edit_tags;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.flexbox.FlexboxLayout;
import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.dimen.SoftKeyboardUtils;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.common.views.SimpleTextWatcher;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.edit_tags.di.EditTagsComponent;
import com.dalvebex.tongzhuogame.ui.edit_tags.mvp.EditTagsPresenter;
import com.dalvebex.tongzhuogame.ui.edit_tags.mvp.EditTagsView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class EditTagsFragment extends BaseFragment<EditTagsView, EditTagsPresenter> implements EditTagsView {

    @Inject
    EventBus eventBus;
    @Inject
    Resources resources;

    @BindView(R.id.mBack)
    ImageView mBack;
    @BindView(R.id.mSave)
    TextView mSave;
    @BindView(R.id.mTagsView)
    FlexboxLayout mTagsView;
    @BindView(R.id.mCreateTags)
    Button mCreateTags;
    @BindView(R.id.mInputLl)
    LinearLayout mInputLl;
    @BindView(R.id.mInputEt)
    EditText mInputEt;
    @BindView(R.id.mAddBtn)
    Button mAddBtn;

    /**
     * Selected tags, newest first, read from the arguments and mutated directly. Every add path
     * checks that fewer than ten are already chosen.
     */
    ArrayList<String> tags;
    /**
     * Fifteen built-in tags, always drawn after the user's custom tags.
     */
    private String[] defaultTags = {"萌萌哒", "逗比", "乖", "游戏高手", "吃货", "幼稚", "天才", "美少女", "魔法师", "学霸", "学渣", "东北汉子", "南方姑娘", "王者荣耀", "吃鸡"};
    /**
     * Every label currently drawn, in display order. renderTags rebuilds it, and onAddTagClick
     * checks it to reject duplicates.
     */
    private ArrayList<String> allTags = new ArrayList<>();

    public static EditTagsFragment newInstance(ArrayList<String> tags) {
        Bundle args = new Bundle();
        args.putStringArrayList("mTags", tags);
        EditTagsFragment fragment = new EditTagsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The keyboard hides and the panel disappears and clears at once. The create button reappears
     * only after 200 ms.
     */
    private void hideInputPanel() {
        SoftKeyboardUtils.hideSoftInput(mInputEt);
        mInputLl.setVisibility(View.GONE);
        mInputEt.setText("");
        mCreateTags.postDelayed(() -> mCreateTags.setVisibility(View.VISIBLE), 200);
    }

    private void addInputWatcher() {
        mInputEt.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Add is enabled only when the text has non-whitespace content. Input of just
                // spaces keeps it disabled.
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    mAddBtn.setEnabled(true);
                } else {
                    mAddBtn.setEnabled(false);
                }
            }
        });
    }

    private void renderTags() {
        // Both the list and the views are cleared, so a rerender replaces the grid instead of
        // appending to it.
        allTags.clear();
        mTagsView.removeAllViews();
        // the user's own tags first, then the default tags without duplicates
        allTags.addAll(tags);
        // Selected tags that are also defaults are removed here, because the default block is
        // appended whole below. Example: tags [X, Y] with Y a default gives allTags [X], then X
        // plus the 15 defaults, so 16 labels are drawn, with X and Y selected.
        for (Iterator<String> it = allTags.iterator(); it.hasNext(); ) {
            String s = it.next();
            if (Arrays.asList(defaultTags).contains(s)) {
                it.remove();
            }
        }
        allTags.addAll(Arrays.asList(defaultTags));
        for (int i = 0, size = allTags.size(); i < size; i++) {
            TextView textView = new TextView(getContext());
            textView.setTextColor(getResources().getColorStateList(R.color.tags_text_color_selector));
            textView.setBackgroundResource(R.drawable.bg_tag_selector);
            textView.setPadding(
                    DisplayUtils.dpToPx(12),
                    DisplayUtils.dpToPx(9),
                    DisplayUtils.dpToPx(12),
                    DisplayUtils.dpToPx(9));
            textView.setTextSize(14);
            textView.setText(allTags.get(i));
            // Selection state is taken from tags, so a default the user already chose starts
            // highlighted.
            if (tags.contains(allTags.get(i))) {
                textView.setSelected(true);
            }
            textView.setOnClickListener(v -> {
                if (!textView.isSelected()) {
                    // Selecting is refused once ten are chosen. With nine selected, one more click
                    // makes ten, and the next unselected click only shows the limit toast. New
                    // selections go to the front of the list.
                    if (tags.size() < 10) {
                        tags.add(0, textView.getText().toString());
                        textView.setSelected(true);
                    } else {
                        ToastUtils.showWarningToast(R.string.edit_tags_tips_exceed);
                    }
                } else {
                    // Deselecting removes the tag by its text. The label stays in the grid until
                    // the next render, so it can be reselected.
                    tags.remove(textView.getText().toString());
                    textView.setSelected(false);
                }
            });
            mTagsView.addView(textView);
        }
    }

    private void bindClicks() {
        addClickListener(mBack, v -> getActivity().finish());

        // Sends the current list for the signed-in uid. The screen closes only when the presenter
        // reports success through onTagsSaved.
        addClickListener(mSave, v -> presenter.saveTags(AppLike.selfUid(), tags));
    }

    @OnClick(R.id.mBg)
    public void onBgClick() {
        hideInputPanel();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before bindViews, because renderTags reads tags; the key matches the one
        // newInstance writes.
        tags = getArguments().getStringArrayList("mTags");
    }

    @OnClick(R.id.mCreateTags)
    public void onCreateTagsClick() {
        // The input panel opens only below the limit, so at ten tags no new custom tag can be
        // typed.
        if (tags.size() < 10) {
            mCreateTags.setVisibility(View.GONE);
            mInputLl.setVisibility(View.VISIBLE);
            SoftKeyboardUtils.showKeyboard(mInputEt);
        } else {
            ToastUtils.showWarningToast(R.string.edit_tags_tips_exceed);
        }
    }

    @OnClick(R.id.mAddBtn)
    public void onAddTagClick() {
        // The duplicate check is an exact text match against every drawn label, so a tag already
        // in the grid is refused whether or not it is selected. A new tag goes to the front and
        // the grid is rebuilt so it shows first.
        if (!allTags.contains(mInputEt.getText().toString())) {
            if (tags.size() < 10) {
                tags.add(0, mInputEt.getText().toString());
                renderTags();
            } else {
                ToastUtils.showWarningToast(R.string.edit_tags_tips_exceed);
            }
        } else {
            ToastUtils.showWarningToast(R.string.edit_tags_repeat);
        }
        // The panel closes whatever the outcome, including after a warning toast.
        hideInputPanel();
    }

    @Override
    public void onTagsSaved() {
        getActivity().finish();
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_edit_tags;
    }

    @Override
    protected void initView() {
        // Injects the fields and takes the presenter from the same component, so both share its
        // scope.
        EditTagsComponent component = getComponent(EditTagsComponent.class);
        component.inject(this);
        presenter = component.getPresenter();
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        // Clicks are wired before the grid is drawn, and the input watcher is attached last.
        bindClicks();
        renderTags();
        addInputWatcher();
    }
}
